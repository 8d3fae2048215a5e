// Stand-in for the host program: com.ur.util.persist.TypedOptionsSection, plain.
package com.ur.util.persist;

public class TypedOptionsSection {}
