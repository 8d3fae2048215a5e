// Stand-in for the host program: com.ur.polyscope.security.Privileges, plain.
package com.ur.polyscope.security;

public class Privileges {}
