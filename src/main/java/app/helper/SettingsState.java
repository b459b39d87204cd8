/*
 * Static flags shared by LookClickListener and SettingsActivity's Back handling.
 */
package app.helper;

/**
 * Which settings sub-screen is shown; neither flag means the main list.
 */
public class SettingsState {
    public static boolean secondScreen;
    public static boolean lookScreen;
}
