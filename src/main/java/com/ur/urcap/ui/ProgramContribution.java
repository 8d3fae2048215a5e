/*
 * Declares the single query through which a contributor supplies the factories that create its
 * program nodes.
 */
package com.ur.urcap.ui;

import com.ur.urcap.html.ProgramNodeFactory;

import java.util.Collection;

public interface ProgramContribution {
    public Collection<ProgramNodeFactory> getProgramNodeFactories();
}
