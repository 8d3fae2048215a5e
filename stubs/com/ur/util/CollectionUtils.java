// Stand-in for the host program: com.ur.util.CollectionUtils, plain.
package com.ur.util;

public class CollectionUtils {}
