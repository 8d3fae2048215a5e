// Stand-in for the plug-in API type com.ur.urcap.api.domain.ApplicationAPI: only the members this project uses.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.variable.VariableModel;

/**
 * The models that program and installation contributions share.
 */
public interface ApplicationAPI {

	IOModel getIOModel();

	FeatureModel getFeatureModel();

	FunctionModel getFunctionModel();

	ValueFactoryProvider getValueFactoryProvider();

	VariableModel getVariableModel();

	UndoRedoManager getUndoRedoManager();

	<T extends InstallationNodeContribution> T getInstallationNode(Class<T> installationType);
}
