// Stand-in for the host program: com.ur.polyscope.viewfacade.installation.InstallationStateListener, plain.
package com.ur.polyscope.viewfacade.installation;

public class InstallationStateListener {
    public static class Template {
    }
}
