// Stand-in for the host program: com.ur.util.Waiting, plain.
package com.ur.util;

public class Waiting {
    public static class ItHappens {
    }
}
