/*
 * Single shared INSTANCE that carries a public about_controller reference for other code to set
 * and read.
 */
package app.about;

import com.spacedev.turbo.vpn.master.aboutManager.about_controller;

public class AboutHolder {

    public about_controller controller;
    public static final AboutHolder INSTANCE = new AboutHolder();
}
