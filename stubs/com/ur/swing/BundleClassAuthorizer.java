// Stand-in for the host program: com.ur.swing.BundleClassAuthorizer, plain.
package com.ur.swing;

public class BundleClassAuthorizer {}
