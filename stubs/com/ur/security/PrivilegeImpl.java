// Stand-in for the host program: com.ur.security.PrivilegeImpl, plain.
package com.ur.security;

public class PrivilegeImpl<T> {}
