/*
 * Stands in for a program node whose URCap contribution is unavailable, showing a details panel
 * with the stored node type, URCap name and developer. Because refreshURCapInfo is emptied, the
 * values given to setURCapInfo are kept instead of being replaced by the base class's title and
 * blank bundle attributes.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.urcap.domain.variable.VariableFactoryImpl;

import gui.commandpanels.DetailsPanelBuilder;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JComponent;

public class MissingProgramContribution extends BaseProgramContribution {
  private final Provider<DetailsPanelBuilder> detailsPanelBuilderProvider;
  private static final String MISSING_CONTRIBUTION = "Missing contribution";

  @Inject
  public MissingProgramContribution(Provider<DetailsPanelBuilder> detailsPanelBuilderProvider,
      VariableFactoryImpl variableFactory) {
    super(variableFactory);
    this.detailsPanelBuilderProvider = detailsPanelBuilderProvider;
    // Fixed id for every missing node; the inherited setId can still replace it.
    id = MISSING_CONTRIBUTION;
  }

  public JComponent getView() {
    // hasDetails picks between the missing and broken wording of the statement and the suggestion.
    boolean hasDetails = hasURCapDetails(node);
    return detailsPanelBuilderProvider.get()
        .setPrologue(getLabelStatement(hasDetails))
        .addDetails(getLabelUrcapType(), getURCapProgramNodeType())
        .addDetails(getLabelUrcapName(), getURCapName())
        .addDetails(getLabelDeveloper(), getURCapDeveloper())
        .setEpilogue(getLabelSuggestion(hasDetails))
        .build();
  }

  /**
   * MissingURCap does not record third party info changes.
   */
  @Override
  public void refreshURCapInfo() {
  }
}
