/*
 * PlaybackState2 built from two null arguments, reusable through the shared INSTANCE.
 */
package app.domain.entry;

public final class EmptyContent extends PlaybackState2 {
	public static final EmptyContent INSTANCE = new EmptyContent();

	public EmptyContent() {
		super(null, null);
	}
}
