// Stand-in for the host program: com.ur.lang.Defense, plain.
package com.ur.lang;

public class Defense {}
