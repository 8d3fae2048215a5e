// Stand-in for the host program: com.ur.injection.Builder, plain.
package com.ur.injection;

public class Builder {}
