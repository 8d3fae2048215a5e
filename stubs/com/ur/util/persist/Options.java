// Stand-in for the host program: com.ur.util.persist.Options, plain.
package com.ur.util.persist;

public class Options {}
