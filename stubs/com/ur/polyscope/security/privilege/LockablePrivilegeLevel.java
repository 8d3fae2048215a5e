// Stand-in for the host program: com.ur.polyscope.security.privilege.LockablePrivilegeLevel, plain.
package com.ur.polyscope.security.privilege;

public class LockablePrivilegeLevel {
}
