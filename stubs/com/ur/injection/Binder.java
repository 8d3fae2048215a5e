// Stand-in for the host program: com.ur.injection.Binder, plain.
package com.ur.injection;

public class Binder {}
