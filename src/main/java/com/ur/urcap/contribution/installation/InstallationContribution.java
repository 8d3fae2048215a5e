/*
 * Contract through which installation nodes drive a URCap contribution: title, view entry and
 * exit, preamble script, data model setup, error state and display components. Implementations
 * wrap the URCap's own InstallationNodeContribution, which getUserContribution exposes.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import javax.swing.JComponent;

public interface InstallationContribution {

    String getTitle();

    /*
     * @return true if the view was successfully opened
     */

    boolean enterView();

    void exitView();

    void generatePreambleScript(ScriptWriter writer);

    /**
     * The context tells the implementation whether the node is NEW or LOAD.
     */
    void setModel(DataModel model, InstallationNodeCreationContextImpl context);

    void clearError();

    boolean hasError();

    JComponent getErrorView();

    JComponent getComponent();

    InstallationNodeContribution getUserContribution();

    Class getInstallationNodeServiceClass();

    void setError(Throwable e);

}
