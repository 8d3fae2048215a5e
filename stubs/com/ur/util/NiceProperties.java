// Stand-in for the host program: com.ur.util.NiceProperties, plain.
package com.ur.util;

public class NiceProperties {}
