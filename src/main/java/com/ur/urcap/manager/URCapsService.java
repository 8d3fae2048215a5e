/*
 * Contract for adding a URCap from its archive file and for removing one, given its OSGi Bundle.
 */
package com.ur.urcap.manager;

import java.io.File;

import org.osgi.framework.Bundle;

public abstract interface URCapsService
{
  public abstract void installURCap(File urCapFile);
  
  public abstract void uninstallURCap(Bundle bundle);
}
