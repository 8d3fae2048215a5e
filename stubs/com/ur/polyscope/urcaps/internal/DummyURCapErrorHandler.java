// Stand-in for the host program: com.ur.polyscope.urcaps.internal.DummyURCapErrorHandler, plain.
package com.ur.polyscope.urcaps.internal;

public class DummyURCapErrorHandler {}
