/*
 * Provides a Swing program node view whose buildUI adds nothing, leaving the given panel empty.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JPanel;

public class DummyProgramNodeView implements SwingProgramNodeView {
  @Override
  public void buildUI(JPanel jPanel, ContributionProvider contributionProvider) {

  }
}
