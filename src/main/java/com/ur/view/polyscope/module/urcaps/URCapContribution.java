package com.ur.view.polyscope.module.urcaps;

import com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.domain.variable.VariableFactoryImpl;
import com.ur.urcap.html.ProgramNodeFactory;
import com.ur.urcap.script.URScriptWriter;
import com.ur.util.logging.Log;

import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import javax.swing.JComponent;

/**
 * The contribution behind a live URCap program node. It shows the view of the node's factory,
 * passes open and close on to the URCap's node contribution and lets it write the node's script.
 * Errors thrown by URCap code are logged and reported through ExceptionHandling.
 */
public class URCapContribution extends BaseProgramContribution {

  private final ProgramNodeFactory factory;
  private final ProgramNodeContribution nodeBackend;
  private final ExceptionHandling exceptionHandling;
  private boolean vetoOpen = false;
  private boolean vetoClose = false;

  /**
   * Factory and backend may be null, as for a node that stands in for no URCap; the id is then
   * "".
   */
  public URCapContribution(ProgramNodeFactory factory, ProgramNodeContribution nodeBackend,
      TypedProgramNodeModel model, VariableFactoryImpl variableFactory, ExceptionHandling exceptionHandling) {
    super(variableFactory);
    this.factory = factory;
    this.nodeBackend = nodeBackend;
    this.exceptionHandling = exceptionHandling;
    setProgramNodeModel(model);
    setId(factory == null ? null : factory.getId());
  }

  public ProgramNodeContribution getNodeBackend() {
    return nodeBackend;
  }

  public ProgramNodeFactory getProgramNodeFactory() {
    return factory;
  }

  /**
   * The view of the factory, shared by all nodes of the factory. It is null when the factory has
   * no view.
   */
  public JComponent getView() {
    if (factory == null || factory.getJComponentProvider() == null) {
      return null;
    }
    return factory.getJComponentProvider().get();
  }

  /**
   * The next openView and the next closeView each skip their work once; each flag resets after
   * its own use.
   */
  public void vetoCloseOpenOnce() {
    vetoOpen = true;
    vetoClose = true;
  }

  /**
   * Returns false when the URCap's openView throws.
   */
  @Override
  public boolean openView() {
    if (vetoOpen) {
      vetoOpen = false;
      return true;
    }
    if (nodeBackend == null) {
      return true;
    }
    try {
      nodeBackend.openView();
      return true;
    } catch (Throwable e) {
      Log.error("Error opening URCap view", e);
      handleThrowable(e);
      return false;
    }
  }

  @Override
  public void closeView() {
    if (vetoClose) {
      vetoClose = false;
      return;
    }
    if (nodeBackend == null) {
      return;
    }
    try {
      nodeBackend.closeView();
    } catch (Throwable e) {
      Log.error("Error closing URCap view", e);
      handleThrowable(e);
    }
  }

  /**
   * A node whose URCap fails to answer counts as undefined.
   */
  @Override
  public boolean isUndefined() {
    if (nodeBackend == null) {
      return true;
    }
    try {
      return !nodeBackend.isDefined();
    } catch (Throwable e) {
      Log.error("Error in URCap isDefined", e);
      handleThrowable(e);
      return true;
    }
  }

  /**
   * The title of the node type, as given by the URCap's node service.
   */
  @Override
  public String getTitle() {
    return factory == null ? "" : factory.getTitle();
  }

  /**
   * The title of this node in the program tree, as given by the URCap's node contribution. The
   * node type title is used when the contribution gives none.
   */
  @Override
  public String getTreeTitle() {
    String title = null;
    if (nodeBackend != null) {
      try {
        title = nodeBackend.getTitle();
      } catch (Throwable e) {
        Log.error("Error getting URCap node title", e);
        handleThrowable(e);
      }
    }
    return title == null ? getTitle() : title;
  }

  @Override
  public String getBundleAttribute(String key) {
    return factory == null ? "" : factory.getBundleAttribute(key);
  }

  @Override
  public boolean isChildrenAllowed() {
    return factory == null || factory.isChildrenAllowed();
  }

  @Override
  public boolean isThirdParty() {
    return factory == null || factory.isThirdParty();
  }

  @Override
  public boolean isNonUserInsertable() {
    return factory == null || factory.isNonUserInsertable();
  }

  /**
   * The URCap writes the node's script, its children through the given children writer. An error
   * is reported and then rethrown, so the script generation of the program fails as well.
   */
  @Override
  public ScriptWriter generateScriptCode(ScriptWriter writer, ChildrenScriptWriter proceed) {
    if (nodeBackend == null) {
      return writer;
    }
    try {
      nodeBackend.generateScript(new URScriptWriter(writer, proceed));
    } catch (Throwable e) {
      Log.error("Error generating URCap script", e);
      handleThrowable(e);
      throw new RuntimeException("Error generating URCap script", e);
    }
    return writer;
  }

  /**
   * The copy gets a node contribution of its own, created by the factory on a clone of the model.
   */
  @Override
  public ContributableProgramNode createNodeWithModelCloned() {
    if (factory == null) {
      return super.createNodeWithModelCloned();
    }
    return factory.createNode(model.clone(), true);
  }

  @Override
  public void showExceptionDialog(Exception exception) {
    handleThrowable(exception);
  }

  private void handleThrowable(Throwable e) {
    if (exceptionHandling != null) {
      Class urCapClass = nodeBackend == null ? getClass() : nodeBackend.getClass();
      exceptionHandling.showURCapExceptionDialog(e, Thread.currentThread().getStackTrace()[1], urCapClass);
    }
  }
}
