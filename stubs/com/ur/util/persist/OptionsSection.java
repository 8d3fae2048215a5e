// Stand-in for the host program: com.ur.util.persist.OptionsSection, plain.
package com.ur.util.persist;

public class OptionsSection {}
