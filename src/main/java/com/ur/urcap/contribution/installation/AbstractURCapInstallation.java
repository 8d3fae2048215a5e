/*
 * Base installation node for a URCap. It gets its InstallationContribution lazily from an injected
 * provider and feeds it a data model built over the stored TypedOptionsSection. Setting or
 * clearing the model wraps the section in a new TypedInstallationNodeModel and DataModelAdapter
 * and passes it to the contribution with a NEW or LOAD creation context. Error state combines the
 * node's own script errors with the contribution's. Script errors for third-party URCaps are
 * labelled with the URCap's name and vendor. setURCapInformation must be called before
 * createScriptError, getBundleInfo or isThirdPartyURCap, because they read info without a null
 * check.
 */
package com.ur.urcap.contribution.installation;

import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.urcap.URCapSettings;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.manager.DataModelAdapter;
import com.ur.util.persist.TypedOptionsSection;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.installation.InstallationNode;
import gui.installation.TypedInstallationNodeModel;
import gui.program.ScriptError;
import gui.tools.LanguagePack;

import javax.inject.Provider;

abstract class AbstractURCapInstallation extends InstallationNode implements URCapInstallation {

    private final Provider<InstallationContribution> contributionProvider;

    TypedOptionsSection installationModel;
    private String id;
    private URCapInformation info;
    InstallationContribution contribution;

    AbstractURCapInstallation(Provider<InstallationContribution> contributionProvider) {
        this.contributionProvider = contributionProvider;
    }

    @Override
    public void clearErrors() {
        super.clearErrors();
        getInstallationContribution().clearError();
    }

    public boolean hasError() {
        return getScriptGenerator().hasScriptError() || getInstallationContribution().hasError();
    }

    public String getTypeName() {
        return getTitle();
    }

    @Override
    public final ScriptError createScriptError(ScriptWriter.ScriptPosition scriptPosition) {
        // Without a contribution, the error is built from the program-node text and the title
        // instead of the inherited one.
        ScriptError scriptError = hasInstallationContribution() ? super.createScriptError(scriptPosition) : new ScriptError(LanguagePack.getTextResource().programNode(), getTitle());
        if (isThirdPartyURCap()) {
            String name = info.getName();
            String vendor = info.getVendor();
            String urcapColon = LanguagePack.getTextResource().URCapColon();
            scriptError.addLabel(urcapColon, name);
            // If the name is empty, the vendor line carries the URCap label instead. With name
            // "Gripper" and vendor "V" the labels are (URCap:, Gripper) and ("", V); with name ""
            // they are (URCap:, "") and (URCap:, V).
            String vendorLabel = name.isEmpty() ? urcapColon : "";
            scriptError.addLabel(vendorLabel, vendor);
        }
        return scriptError;
    }

    public final ScriptWriter generatePreambleScript(ScriptWriter writer) {
        // The writer is returned as given; this node adds no preamble of its own.
        return writer;
    }

    @Override
    public final String getBundleInfo() {
        String name = info.getName();
        String version = info.getVersion();
        String vendor = info.getVendor();
        // For example, name Gripper, version 2 and vendor V give "Gripper, 2, V", and a null part
        // appears as "null".
        return name + ", " + version + ", " + vendor;
    }

    @Override
    public InstallationContribution getInstallationContribution() {
        // On the first call the contribution is created and prepareUI runs once. With the debug
        // setting on, prepareUI also runs again on every later call.
        if (contribution == null) {
            contribution = contributionProvider.get();
            prepareUI();
        } else if (URCapSettings.isRunningDebugURCaps()) {
            prepareUI();
        }
        return contribution;
    }

    /**
     * Called after contribution has been assigned, so implementations can read that field.
     */
    protected abstract void prepareUI();

    @Override
    public final URCapInformation getURCapInformation() {
        return info;
    }

    @Override
    public final boolean isThirdPartyURCap() {
        return info.isThirdParty();
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public void setURCapInformation(URCapInformation info) {
        this.info = info;
    }

    @Override
    public void configureInstallation(ContributionConfiguration contributionConfiguration) {
    }

    private void updateInstallationContribution(InstallationNodeCreationContextImpl context) {
        // This call may create the contribution and run prepareUI before any model reaches it.
        InstallationContribution contribution = getInstallationContribution();
        if (contribution != null) {
            // getInstallationModel supplies an empty section when the field is null, so a new or
            // cleared node gets a fresh, empty model.
            // As on the program side, the adapter is told of the values added, so a stored variable gets its real one.
            TypedInstallationNodeModel model = new TypedInstallationNodeModel(getInstallationModel());
            DataModelAdapter dataModelAdapter = new DataModelAdapter(model);
            model.setCallback(dataModelAdapter);
            // The contribution receives the adapter, not the raw model.
            contribution.setModel(dataModelAdapter, context);
        }
    }

    @Override
    public TypedOptionsSection getInstallationModel() {
        // The section created here is stored in the field, so later calls and the contribution's
        // model share it.
        if (installationModel == null) {
            installationModel = new TypedOptionsSection();
        }
        return installationModel;
    }

    @Override
    public void setInstallationModel(TypedOptionsSection model) {
        CreationContext.NodeCreationType creationType;
        // A null model is reported as NEW, and any other model as LOAD.
        if (model == null) {
            creationType = CreationContext.NodeCreationType.NEW;
        } else {
            creationType = CreationContext.NodeCreationType.LOAD;
        }
        // The field is assigned before the update, so getInstallationModel returns this model
        // while the contribution is being rebuilt.
        this.installationModel = model;
        updateInstallationContribution(new InstallationNodeCreationContextImpl(creationType));
    }

    @Override
    public void clearInstallationModel() {
        this.installationModel = null;
        // Always reported as NEW, because the stored data has just been discarded.
        updateInstallationContribution(new InstallationNodeCreationContextImpl(CreationContext.NodeCreationType.NEW));
    }

    @Override
    public String getInstallationContributionTitle() {
        String title = "";
        // Returns "" when there is no contribution, null when its title is null, and otherwise the
        // trimmed title. getInstallationContribution is called twice here, so with the debug
        // setting on prepareUI runs twice.
        if (getInstallationContribution() != null) {
            title = getInstallationContribution().getTitle();
            title = title == null ? null : title.trim();
        }
        return title;
    }
}
