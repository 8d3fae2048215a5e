// Stand-in for the host program: com.ur.bean.InvokeField, plain.
package com.ur.bean;

public class InvokeField {}
