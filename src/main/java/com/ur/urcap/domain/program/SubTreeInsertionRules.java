/*
 * Checks whether a node may be inserted under a parent at a given index. It runs three rules in
 * the order the constructor adds them and fails on the first that rejects.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.util.logging.Log;

import gui.polyscope.program.AbstractInsertNodeStrategy;
import gui.polyscope.program.IfNodeContextInsertRule;
import gui.polyscope.program.NoChildrenForLeafNodes;
import gui.polyscope.program.ProgramNodeInsertionRule;
import gui.program.EntityFactory;
import gui.program.ProgramNode;

import javax.inject.Inject;

public class SubTreeInsertionRules extends AbstractInsertNodeStrategy {

    @Inject
    public SubTreeInsertionRules(EntityFactory entityFactory) {
        super(entityFactory);
        // Rule order decides which error message is reported when several rules would reject the
        // same insert.
        addRule(new NoChildrenForLeafNodes());
        addRule(new IfNodeContextInsertRule());
        addRule(new CompatibleWaypointNodeUnderMoveNode());
    }

    public boolean insert(ProgramNode toInsert, ProgramNode pivot) {
        // Returns false and changes neither node.
        return false;
    }

    /**
     * Returns true only when every rule accepts. Otherwise the first rejecting rule's message is
     * logged and thrown as a TreeStructureException, so the method never returns false.
     */
    public boolean canInsertEx(ProgramNode childNode, ProgramNode parentNode, int index) throws TreeStructureException {
        for (ProgramNodeInsertionRule each : rules) {
            if (!each.canInsert(childNode, parentNode, index)) {
                String errorMessage = each.getErrorMessage(childNode, parentNode, index);
                Log.error(errorMessage);
                throw new TreeStructureException(errorMessage);
            }
        }
        return true;
    }
}
