/*
 * Describes a daemon shipped inside an OSGi bundle: its executable, owning bundle and name,
 * service and working directory.
 */
package com.ur.urcap.view.impl;

import com.ur.urcap.api.contribution.DaemonService;

import java.io.IOException;
import java.net.URL;

import org.osgi.framework.Bundle;

public interface Daemon {

  URL getExecutable();

  String getBundleSymbolicName();

  Bundle getBundle();

  DaemonService getDaemonService();

  String getWorkingDir() throws IOException;
}
