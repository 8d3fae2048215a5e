/*
 * Carries one URCap installation entry read from persistence. It comes in two forms, with identity
 * (name, vendor, service title) and a fresh empty data model, or without identity, wrapping an
 * existing options section. hasCapInfo records which constructor was used. The data model is the
 * only field that can be replaced after construction.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.util.persist.TypedOptionsSection;

/**
 * Holds information about a URCap that has been unmarshalled
 */
class UnmarshalledURCapInstallationData {
    private final boolean hasCapInfo;
    private final String name;
    private final String vendor;
    private final String installationNodeServiceTitle;
    private UnmarshalledDataModel unmarshalledDataModel;

    UnmarshalledURCapInstallationData(String name, String vendor, String installationNodeServiceTitle) {
        this.hasCapInfo = true;
        this.name = name;
        this.vendor = vendor;
        this.installationNodeServiceTitle = installationNodeServiceTitle;
        this.unmarshalledDataModel = new UnmarshalledDataModel();
    }

    /**
     * In this form name, vendor and the service title are all null, so callers should check
     * hasCapInfo before using them.
     */
    UnmarshalledURCapInstallationData(TypedOptionsSection optionsSection) {
        this.hasCapInfo = false;
        this.name = null;
        this.vendor = null;
        this.installationNodeServiceTitle = null;
        this.unmarshalledDataModel = new UnmarshalledDataModel(optionsSection);
    }

    public void setUnmarshalledDataModel(UnmarshalledDataModel unmarshalledDataModel) {
        this.unmarshalledDataModel = unmarshalledDataModel;
    }

    public UnmarshalledDataModel getUnmarshalledDataModel() {
        return unmarshalledDataModel;
    }

    String getName() {
        return name;
    }

    String getVendor() {
        return vendor;
    }

    String getInstallationNodeServiceTitle() {
        return installationNodeServiceTitle;
    }

    boolean hasCapInfo() {
        return this.hasCapInfo;
    }
}
