// Stand-in for the host program: com.ur.bean.ReflectUtils, plain.
package com.ur.bean;

public class ReflectUtils {}
