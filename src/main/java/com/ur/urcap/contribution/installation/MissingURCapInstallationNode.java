/*
 * Installation node for a URCap that has no installation contribution. It lazily builds one
 * MissingInstallationContribution, filled with the title (or the id when the title is empty) and
 * the URCap's name and vendor. The removal runnable it hands over notifies the callback, switches
 * the view to a removed message, and then writes to a data model.
 */
package com.ur.urcap.contribution.installation;

import com.ur.lang.StringUtils;
import com.ur.urcap.manager.DataModelAdapter;
import com.ur.util.persist.TypedOptionsSection;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;

import gui.installation.TypedInstallationNodeModel;

import javax.inject.Inject;
import javax.inject.Provider;

public class MissingURCapInstallationNode extends URCapInstallationNodeHtml {

    private final Provider<MissingInstallationContribution> contributionProvider;
    /**
     * Created on first request and reused, so setup runs once per node.
     */
    private MissingInstallationContribution installationContribution;

    public interface Callback {

        void remove(UIInstallationNode uiInstallationNode);

    }

    /**
     * Defaults to a no-op, so removal still updates the view when setCallback was never called.
     */
    private Callback callback = new Callback() {
        @Override
        public void remove(UIInstallationNode uiInstallationNode) {
            //no-op
        }
    };

    @Inject
    public MissingURCapInstallationNode(Provider<MissingInstallationContribution> contributionProvider) {
        // Passes no contribution provider to the base class; this class creates its own
        // contribution in getInstallationContribution.
        super(null);
        this.contributionProvider = contributionProvider;
    }

    @Override
    public void clearErrors() {
        //no-op
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private MissingInstallationContribution createInstallationContribution() {
        MissingInstallationContribution contribution = contributionProvider.get();
        contribution.setup(getTitleOrId(), getURCapInformation().getName(),
                getURCapInformation().getVendor(),
                getRemoveFromInstallationRunnable());
        return contribution;
    }

    @Override
    public MissingInstallationContribution getInstallationContribution() {
        if (installationContribution == null) {
            installationContribution = createInstallationContribution();
        }
        return installationContribution;
    }

    public Runnable getRemoveFromInstallationRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Notifies the callback and updates the view before the data-model write in the
                // next line.
                MissingURCapInstallationNode.this.removeFromInstallation();
                setRobotInstallationDirty();
            }
        };
    }

    @Override
    public boolean hasInstallationContribution() {
        return true;
    }

    @Override
    public String getTitle() {
        // May be null or empty, unlike the panel title and the removed view, which fall back to
        // the id.
        return getURCapInformation().getInstallationContributionTitle();
    }

    private void removeFromInstallation() {
        // The callback receives a URCapNode that wraps this node, which is passed as both
        // arguments.
        callback.remove(new URCapInstallationModule.URCapNode(this, this));
        getInstallationContribution().showAsRemoved(getTitleOrId());
    }

    private String getTitleOrId() {
        String contributionTitle = getTitle();
        // For example, a null or empty contribution title yields getId(), and a title such as
        // "Gripper" is used as is.
        return StringUtils.isNullOrEmpty(contributionTitle) ? getId() : contributionTitle;
    }

    private void setRobotInstallationDirty() {
        // Writes a "dummy" boolean through a DataModelAdapter over a newly created, empty options
        // section, after each confirmed removal.
        new DataModelAdapter(new TypedInstallationNodeModel(new TypedOptionsSection())).set("dummy", true);
    }
}
