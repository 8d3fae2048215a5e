/*
 * Contract for a source of URCap contributions, which lists installation and program contributions
 * and finds the URCapInformation for a contribution class.
 */
package com.ur.urcap.manager;

import com.ur.urcap.contribution.installation.MissingURCapInstallationNode;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.util.persist.TypedOptionsSection;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.util.List;

public abstract interface URCapProvider
{
  public abstract List<URCapInstallation> getInstallationContributions();
  
  public abstract List<URCapProgram> getProgramContributions();
  
  public abstract URCapInformation getURCapInformation(Class<?> contributionClass);
  
  /**
   * Builds an installation entry for a URCap whose contribution is missing, from its id,
   * information, persisted options section and a callback.
   */
  public abstract URCapInstallation createMissingUrcap(String id, URCapInformation urCapInformation, TypedOptionsSection optionsSection, MissingURCapInstallationNode.Callback callback);
  
  /**
   * Builds a program node for a missing contribution from the node model and its id.
   */
  public abstract ContributableProgramNode createMissingProgramContribution(TypedProgramNodeModel model, String id);
}
