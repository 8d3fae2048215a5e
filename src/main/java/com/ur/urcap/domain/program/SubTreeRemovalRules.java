/*
 * Checks whether a node may be removed from its tree, using the if-node context rule registered in
 * the constructor.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.util.logging.Log;

import gui.polyscope.program.AbstractRemoveNodeStrategy;
import gui.polyscope.program.IfNodeContextRemoveRule;
import gui.polyscope.program.ProgramNodeRemovalRule;
import gui.program.ProgramNode;

public class SubTreeRemovalRules extends AbstractRemoveNodeStrategy {

    public SubTreeRemovalRules() {
        super();
        addRule(new IfNodeContextRemoveRule());
    }

    /**
     * Returns true when all rules accept. A rejection logs the rule's message and throws it as a
     * TreeStructureException instead of returning false.
     */
    public boolean canRemoveEx(ProgramNode childNode) throws TreeStructureException {
        for (ProgramNodeRemovalRule each : rules) {
            if (!each.canRemove(childNode)) {
                String errorMessage = each.getErrorMessage(childNode);
                Log.error(errorMessage);
                throw new TreeStructureException(errorMessage);
            }
        }
        return true;
    }
}
