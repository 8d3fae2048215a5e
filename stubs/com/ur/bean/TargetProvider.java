// Stand-in for the host program: com.ur.bean.TargetProvider, plain.
package com.ur.bean;

public interface TargetProvider<T> {}
