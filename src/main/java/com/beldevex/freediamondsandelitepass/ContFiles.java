/*
 * Mutable static ad settings shared by every screen. Extrabonus and HomeActivity read admode and
 * these ids to pick the ad path.
 */
package com.beldevex.freediamondsandelitepass;

public class ContFiles {

    public static boolean isShow = false;

    public static String startupid = "123";
    public static String facebook_inter1 = "123";
    public static String facebook_inter2 = "123";
    public static String facebook_inter3 = "123";
    public static String native_banner = "123";
    public static String facebook_native = "123";
    /**
     * Starts empty. Any value other than "facebook", compared case-insensitively, sends screens
     * down the StartApp branch.
     */
    public static String admode = "";

    public static String ad_appid = "";
}
