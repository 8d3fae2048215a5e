/*
 * Exposes two URCap settings: a bundle install folder under the user's home directory, and a debug
 * flag read from the shared settings properties.
 */
package com.ur.urcap;

import com.ur.domain.Settings;
import com.ur.util.NiceProperties;

import java.io.File;

public class URCapSettings {

    public final static String THIRD_PARTY_BUNDLE_INSTALL_DIR = System.getProperty("user.home") + File.separator + ".urcaps";

    private static NiceProperties getProperties() {
        return Settings.getProperties();
    }

    /**
     * The second argument to getBoolean is false, so an absent property reads as false.
     */
    public static boolean isRunningDebugURCaps() {
        return getProperties().getBoolean("isRunningDebugURCaps", false);
    }

}
