// Stand-in for the host program: com.ur.view.io.IOService, plain.
package com.ur.view.io;

public class IOService {}
