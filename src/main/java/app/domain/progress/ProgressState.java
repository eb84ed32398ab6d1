/*
 * Three progress states, declared in order NOT_STARTED, STARTED, FINISHED.
 */
package app.domain.progress;

public enum ProgressState {
	NOT_STARTED,
	STARTED,
	FINISHED;
}
