/*
 * Contract for a contributed item that carries a string id and a URCapInformation, each of which
 * can be read and replaced.
 */
package com.ur.urcap.manager;

import com.ur.view.polyscope.urcap.URCapInformation;

public abstract interface URCap
{
  public abstract String getId();
  
  public abstract void setId(String id);
  
  public abstract void setURCapInformation(URCapInformation urCapInformation);
  
  public abstract URCapInformation getURCapInformation();
}
