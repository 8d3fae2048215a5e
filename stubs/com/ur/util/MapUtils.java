// Stand-in for the host program: com.ur.util.MapUtils, plain.
package com.ur.util;

public class MapUtils {
    public static class MapPredicate {
    }
}
