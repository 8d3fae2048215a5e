/*
 * Lets code that needs a SwingProgramNodeService instance get one with no real program node behind
 * it.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * Placeholder service; every method returns null or does nothing.
 */
public class DummySwingProgramNodeService implements SwingProgramNodeService {
  @Override
  public String getTitle(Locale locale) {
    return null;
  }

  @Override
  public SwingProgramNodeView createView(ViewAPIProvider viewAPIProvider) {
    return null;
  }

  @Override
  public ProgramNodeContribution createNode(ProgramAPIProvider programAPIProvider, SwingProgramNodeView swingProgramNodeView, DataModel dataModel, CreationContext creationContext) {
    return null;
  }

  @Override
  public String getId() {
    // Unlike BaseProgramContribution, which turns null ids into empty strings, this id is null.
    return null;
  }

  /**
   * Leaves the configuration untouched, so it keeps whatever defaults it had.
   */
  @Override
  public void configureContribution(ContributionConfiguration contributionConfiguration) {

  }
}
