/*
 * Holds the node creation type given at construction and returns it unchanged, because the field
 * is final.
 */
package com.ur.urcap.html;

import com.ur.urcap.api.contribution.program.CreationContext;

public class ProgramNodeCreationContextImpl implements CreationContext {

    private final NodeCreationType nodeCreationType;

    public ProgramNodeCreationContextImpl(NodeCreationType nodeCreationType) {
        this.nodeCreationType = nodeCreationType;
    }

    @Override
    public NodeCreationType getNodeCreationType() {
        return nodeCreationType;
    }

}
