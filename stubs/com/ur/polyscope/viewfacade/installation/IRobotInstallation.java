// Stand-in for the host program: com.ur.polyscope.viewfacade.installation.IRobotInstallation, plain.
package com.ur.polyscope.viewfacade.installation;

public interface IRobotInstallation {
}
