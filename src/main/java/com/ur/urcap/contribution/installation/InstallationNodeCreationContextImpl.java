/*
 * Immutable CreationContext carrying the creation type that AbstractURCapInstallation chooses: NEW
 * when the model is absent or cleared, LOAD when a model is given.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.installation.CreationContext;

public class InstallationNodeCreationContextImpl implements CreationContext {

    private final NodeCreationType nodeCreationType;

    public InstallationNodeCreationContextImpl(NodeCreationType nodeCreationType) {
        this.nodeCreationType = nodeCreationType;
    }

    public NodeCreationType getNodeCreationType() {
        return nodeCreationType;
    }

}
