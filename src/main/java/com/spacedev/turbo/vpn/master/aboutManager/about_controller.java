package com.spacedev.turbo.vpn.master.aboutManager;

/**
 * The type that AboutHolder holds; nothing calls a member of it.
 */
public class about_controller {
}
