/*
 * Supplies the Contribution behavior shared by real and missing program node implementations, with
 * defaults suited to a missing one: a localized missing-URCap title, no script output, no user
 * insertion and URCap metadata (name, developer, node type) that subclasses fill in. It also holds
 * the node's typed model, from which referenced variables are collected and in which variable
 * references can be swapped for fresh wrappers made by the injected factory. setURCapInfo stores
 * the metadata and then calls refreshURCapInfo, which subclasses may override to keep or recompute
 * it.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.lang.StringUtils;
import com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.domain.variable.VariableFactoryImpl;

import gui.program.ContributableProgramNode;
import gui.program.Contribution;
import gui.program.TypedProgramNodeModel;
import gui.program.Variable;
import gui.tools.LanguagePack;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Implements a subset of Contribution methods that are common for real and missing
 * implementations of a contribution.
 */
public abstract class BaseProgramContribution implements Contribution {

  /**
   * Used only to wrap replacement variables in doSubstituteReference.
   */
  private final VariableFactoryImpl variableFactory;

  /**
   * These start as empty strings, and setURCapInfo and setId also turn null arguments into "".
   */
  protected String URCapName = "";
  protected String URCapDeveloper = "";
  protected String URCapProgramNodeType = "";
  protected String className = "";
  protected String id = "";

  /**
   * Both start null; getReferencedVariables and doSubstituteReference dereference model, so
   * setProgramNodeModel must run before them.
   */
  protected ContributableProgramNode node = null;
  protected TypedProgramNodeModel model = null;

  public BaseProgramContribution(VariableFactoryImpl variableFactory) {
    this.variableFactory = variableFactory;
  }
  
  @Override
  public void setId(String id) {
    this.id = id == null ? "" : id;
  }

  @Override
  public void setProgramNodeModel(TypedProgramNodeModel model) {
    this.model = model;
  }

  @Override
  public TypedProgramNodeModel getProgramNodeModel() {
    return model;
  }

  public void setNode(ContributableProgramNode node) {
    this.node = node;
  }

  public boolean isChildrenAllowed() {
    return true;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Returns "" for every key here, so the base refreshURCapInfo clears the URCap name and
   * developer.
   */
  public String getBundleAttribute(String key) {
    return "";
  }

  public String getTitle() {
    return LanguagePack.getTextResource().missingUrcap();
  }

  /**
   * The node type already falls back to className; the generic URCap label is used only when both
   * are empty.
   */
  public String getTreeTitle() {
    String name = getURCapProgramNodeType();
    if (name.isEmpty()) {
      name = LanguagePack.getTextResource().URCap();
    }

    return LanguagePack.getTextResource().missingUrcapName(name);
  }

  public JComponent getErrorView() {
    return null;
  }

  protected boolean hasURCapDetails(ContributableProgramNode node) {
    String type = StringUtils.trim(getURCapProgramNodeType());
    String name = StringUtils.trim(getURCapName());
    String vendor = StringUtils.trim(getURCapDeveloper());
    return !(type + name + vendor).isEmpty();
  }

  protected String getLabelStatement(boolean hasDetails) {
    return hasDetails ? LanguagePack.getTextResource().urcapMissingStatement()
        : LanguagePack.getTextResource().urcapBrokenStatement();
  }

  protected String getLabelUrcapType() {
    return LanguagePack.getTextResource().programNodeTypeRaw();
  }

  protected String getLabelUrcapName() {
    return LanguagePack.getTextResource().urcapNameColon();
  }

  protected String getLabelDeveloper() {
    return LanguagePack.getTextResource().urcapDeveloper();
  }

  protected String getLabelSuggestion(boolean hasDetails) {
    return hasDetails ? LanguagePack.getTextResource().urcapMissingSuggestion()
        : LanguagePack.getTextResource().urcapBrokenSuggestion();
  }

  public boolean openView() {
    return true;
  }

  public void closeView() {
  }

  public boolean isUndefined() {
    return true;
  }

  public boolean isThirdParty() {
    return true;
  }

  public ScriptWriter generateScriptCode(ScriptWriter writer, ChildrenScriptWriter proceed) {
    return writer;
  }

  public boolean isNonUserInsertable() {
    return true;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares node and model with this instance;
   * CloneNotSupportedException is turned into an Error.
   */
  @Override
  public Contribution clone() {
    BaseProgramContribution copy = null;
    try {
      copy = (BaseProgramContribution)super.clone();
    }
    catch(CloneNotSupportedException e)  {
      throw new Error(e.toString());
    }

    return copy;
  }

  public ContributableProgramNode createNodeWithModelCloned() {
    return new ContributableProgramNode(this.clone());
  }

  /**
   * Copies only the four metadata strings, and only into BaseProgramContribution targets; id, node
   * and model stay as they are, and other Contribution types are ignored.
   */
  public void cloneMetaInfo(Contribution dest) {
    if (dest instanceof BaseProgramContribution) {
      BaseProgramContribution urCapContribution = (BaseProgramContribution) dest;
      urCapContribution.URCapName = this.URCapName;
      urCapContribution.URCapDeveloper = this.URCapDeveloper;
      urCapContribution.URCapProgramNodeType = this.URCapProgramNodeType;
      urCapContribution.className = this.className;
    }
  }

  public String getURCapDeveloper() {
    return URCapDeveloper;
  }

  // Falls back to the class name when no program node type is set
  public String getURCapProgramNodeType() {
    String type = URCapProgramNodeType;
    if (StringUtils.isNullOrEmpty(type)) {
      type = className;
    }

    return type;
  }

  public String getURCapName() {
    return URCapName;
  }

  /**
   * After storing the null-safe values, refreshURCapInfo overwrites three of them: in this class
   * the type becomes the missing-URCap title and the name and developer become "", so only
   * className survives unless a subclass overrides refreshURCapInfo.
   */
  public void setURCapInfo(String className, String URCapName, String URCapDeveloper,
      String URCapProgramNodeType) {
    this.className = className == null ? "" : className;
    this.URCapName = URCapName == null ? "" : URCapName;
    this.URCapDeveloper = URCapDeveloper == null ? "" : URCapDeveloper;
    this.URCapProgramNodeType = URCapProgramNodeType == null ? "" : URCapProgramNodeType;

    refreshURCapInfo();
  }

  public void refreshURCapInfo() {
    this.URCapProgramNodeType = this.getTitle();
    this.URCapName = this.getBundleAttribute("Bundle-Name");
    this.URCapDeveloper = this.getBundleAttribute("Bundle-Vendor");
  }

  /**
   * Collects the underlying variable of each AbstractVariable value in the typed model; other
   * values are skipped, and a variable held under several keys appears once because of the set.
   */
  public Collection<Variable> getReferencedVariables() {
    Set<Variable> variableSet = new HashSet<>();
    for (Iterator<Map.Entry<String, Object>> iterator = model.getTypedIterator();
         iterator.hasNext();) {
      Map.Entry<String, Object> entry = iterator.next();
      final Object value = entry.getValue();
      if (value instanceof AbstractVariable) {
        AbstractVariable variable = (AbstractVariable)value;
        variableSet.add(variable.getRealVariable());
      }
    }

    return variableSet;
  }

  public boolean doSubstituteReference(Object originalRef, Object newRef) {
    // Walks the entries of a clone of the model and writes replacements into the live model under
    // the same keys.
    TypedProgramNodeModel cloneModel = model.clone();
    Iterator<Map.Entry<String, Object>> iterator = cloneModel.getTypedIterator();

    boolean renamedSomething = false;
    while (iterator.hasNext()) {
      Map.Entry<String, Object> currentVariableEntry = iterator.next();
      Object currentVariable = currentVariableEntry.getValue();

      // Every matching key is replaced, each with its own newly created wrapper; when newRef is
      // not a Variable, originalRef is null or the two are equal, nothing changes and false is
      // returned.
      if (isCorrectValue(originalRef, currentVariable) && isSubstituteCorrectType(newRef)
          && isSubstituteDifferentFromOriginal(originalRef, newRef)) {
        model.setObject(currentVariableEntry.getKey(),
            variableFactory.createVariable((Variable)newRef));
        renamedSomething = true;
      }
    }

    return renamedSomething;
  }

  /**
   * True only for an AbstractVariable whose real variable is non-null and equals originalRef.
   */
  private boolean isCorrectValue(Object originalRef, Object currentVariable) {
    if (currentVariable instanceof AbstractVariable) {
      AbstractVariable proxyToOldVar = (AbstractVariable)currentVariable;
      if (proxyToOldVar.getRealVariable() != null && proxyToOldVar.getRealVariable()
          .equals(originalRef)) {
        return true;
      }
    }

    return false;
  }

  private boolean isSubstituteCorrectType(Object newRef) {
    return newRef instanceof Variable;
  }

  private boolean isSubstituteDifferentFromOriginal(Object originalRef, Object newRef) {
    return !(originalRef == null || originalRef.equals(newRef));
  }

  public void showExceptionDialog(Exception exception) {}
}
