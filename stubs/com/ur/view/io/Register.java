// Stand-in for the host program: com.ur.view.io.Register, plain.
package com.ur.view.io;

public class Register<T> {}
