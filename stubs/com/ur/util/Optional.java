// Stand-in for the host program: com.ur.util.Optional, plain.
package com.ur.util;

public class Optional<T> {}
