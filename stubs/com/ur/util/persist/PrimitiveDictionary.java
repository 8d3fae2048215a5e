// Stand-in for the host program: com.ur.util.persist.PrimitiveDictionary, plain.
package com.ur.util.persist;

public class PrimitiveDictionary {}
