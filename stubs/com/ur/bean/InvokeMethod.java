// Stand-in for the host program: com.ur.bean.InvokeMethod, plain.
package com.ur.bean;

public class InvokeMethod {}
