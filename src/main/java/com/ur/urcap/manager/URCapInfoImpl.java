/*
 * Adapts a URCapInformation to the URCapInfo interface by keeping it in a final field and passing
 * queries through to it.
 */
package com.ur.urcap.manager;

import com.ur.urcap.api.domain.URCapInfo;
import com.ur.view.polyscope.urcap.URCapInformation;

public class URCapInfoImpl
  implements URCapInfo
{
  private final URCapInformation urCapInformation;
  
  public URCapInfoImpl(URCapInformation urCapInformation)
  {
    this.urCapInformation = urCapInformation;
  }
  
  /**
   * Returns the bundle symbolic name of the wrapped information; the constructor accepts null, and
   * in that case this call throws NullPointerException.
   */
  public String getSymbolicName()
  {
    return this.urCapInformation.getBundleSymbolicName();
  }
  
  public URCapInformation getURCapInformation()
  {
    return this.urCapInformation;
  }
}
