// Stand-in for the host program: com.ur.util.persist.TypedDictionary, plain.
package com.ur.util.persist;

public class TypedDictionary {
    public static interface Callback {
    }
}
