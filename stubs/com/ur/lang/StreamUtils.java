// Stand-in for the host program: com.ur.lang.StreamUtils, plain.
package com.ur.lang;

public class StreamUtils {}
