package app.tv.recycler.delegates.cards

/** The sport screen's name for the program cell delegate ([SportProgramDelegate]). */
typealias ProgramDelegate = SportProgramDelegate
