// Stand-in for the host program: com.ur.util.URLUtils, plain.
package com.ur.util;

public class URLUtils {}
