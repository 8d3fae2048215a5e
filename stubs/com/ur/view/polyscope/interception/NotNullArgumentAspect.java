// Stand-in for the host program: com.ur.view.polyscope.interception.NotNullArgumentAspect, plain.
package com.ur.view.polyscope.interception;

public class NotNullArgumentAspect {}
