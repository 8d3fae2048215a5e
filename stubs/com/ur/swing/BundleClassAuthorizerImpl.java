// Stand-in for the host program: com.ur.swing.BundleClassAuthorizerImpl, plain.
package com.ur.swing;

public class BundleClassAuthorizerImpl {}
