/*
 * Collects Substitution entries and applies them to an ExpressionBranchNode, replacing each
 * from/to range with its node.
 */
package com.ur.urcap.domain.expression;

import com.ur.view.domain.program.expression.ExpressionBranchNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Substitutions {

	private class SubstitutionComparator implements Comparator<Substitution> {
		@Override
		public int compare(Substitution o1, Substitution o2) {
			// Orders by descending start index.
			return o2.getFrom() - o1.getFrom();
		}
	}

	private List<Substitution> list = new ArrayList<>();

	public void add(Substitution substitution) {
		list.add(substitution);
	}
	
	public void performSubstitutions(ExpressionBranchNode original) {
		// Replacing the rightmost range first keeps earlier indices valid: with ranges starting at
		// 2 and 7, the one at 7 goes first, so index 2 has not moved. This sort also reorders the
		// stored list.
		Collections.sort(list , new SubstitutionComparator());
		for(Substitution substitution : list) {
			original.removeRange(substitution.getFrom(), substitution.getTo());
			original.insertElementAt(substitution.getNode(), substitution.getFrom());
		}
	}
	
	
}
