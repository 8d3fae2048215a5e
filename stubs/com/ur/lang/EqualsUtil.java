// Stand-in for the host program: com.ur.lang.EqualsUtil, plain.
package com.ur.lang;

public class EqualsUtil {}
