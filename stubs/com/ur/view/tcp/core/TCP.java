// Stand-in for the host program: com.ur.view.tcp.core.TCP, plain.
package com.ur.view.tcp.core;

public class TCP {}
