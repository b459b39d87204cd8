/*
 * SettingsActivity reads it before super.onCreate to pick its theme.
 */
package app.helper;

/**
 * Follows the dark_theme preference.
 */
public class ThemeState {
    public static boolean darkTheme;
}
