/*
 * Member-free interface; SettingsProvider is the implementation shown here.
 */
package dranetro.tv.card.di;

public interface SettingsContract {
}
