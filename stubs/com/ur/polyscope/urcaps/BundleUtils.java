// Stand-in for the host program: com.ur.polyscope.urcaps.BundleUtils, plain.
package com.ur.polyscope.urcaps;

public class BundleUtils {
    enum BundleMetaField {
        CONTACT_INFO, DEVELOPER, NAME, VERSION
    }
}
