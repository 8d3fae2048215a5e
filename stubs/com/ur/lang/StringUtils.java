// Stand-in for the host program: com.ur.lang.StringUtils, plain.
package com.ur.lang;

public class StringUtils {}
