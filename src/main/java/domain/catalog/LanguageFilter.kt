/*
 * Keeps only the RUS and ENG enum names when either is present, otherwise the first two entries,
 * e.g. [FRA, ENG, RUS] gives [ENG, RUS].
 */
package domain.catalog

import ru.fenvinor.sdk.domain.entity.ContentLanguage

abstract class LanguageFilter {

    private val languageRus = ContentLanguage.RUS.name
    private val languageEng = ContentLanguage.ENG.name

    fun filterSupportedLanguages(languages: List<String>): List<String> {
        return if (languages.contains(languageRus) || languages.contains(languageEng)) {
            languages.filter { it == languageRus || it == languageEng }
        } else {
            languages.take(2)
        }
    }
}
