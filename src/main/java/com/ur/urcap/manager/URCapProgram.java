/*
 * A URCap that also exposes the ProgramContribution it supplies.
 */
package com.ur.urcap.manager;

import com.ur.urcap.ui.ProgramContribution;

public abstract interface URCapProgram
  extends URCap
{
  public abstract ProgramContribution getProgramContribution();
}
