// Stand-in for the host program: com.ur.lang.PrimitiveUtils, plain.
package com.ur.lang;

public class PrimitiveUtils {}
