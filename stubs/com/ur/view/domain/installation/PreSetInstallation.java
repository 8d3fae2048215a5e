// Stand-in for the host program: com.ur.view.domain.installation.PreSetInstallation, plain.
package com.ur.view.domain.installation;

public interface PreSetInstallation {}
