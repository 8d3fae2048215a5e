/*
 * Serves as one injected object behind several URCap API interfaces. Most getters hand back
 * collaborators fixed at construction. getSoftwareVersion and getSystemSettings produce their
 * results per call. getInstallationNode searches the installation contributions that URCapProvider
 * currently reports.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.version.VersionSite;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.ApplicationAPI;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SoftwareVersion;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.robot.RobotModel;
import com.ur.urcap.api.domain.system.SystemSettings;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.variable.VariableModel;
import com.ur.urcap.contribution.installation.InstallationContribution;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.manager.URCapProvider;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * With javax.inject's Singleton scope, the injector reuses one instance for every interface it is
 * requested as.
 */
@Singleton
public class URCapAPIImpl implements URCapAPI, ApplicationAPI, ProgramAPI,
		InstallationAPI, SystemAPI, UserInterfaceAPI {

	private final IOModel ioModel;
	private final FeatureModel featureModel;
	private final FunctionModel functionModel;
	private final ProgramModel programModel;
	private final ValueFactoryProvider valueFactoryProvider;
	private final RobotModel robotModel;
	private final URCapProvider urCapProvider;
	private final VersionSite versionSite;
	/**
	 * The Provider is kept instead of a SystemSettings object, so each getSystemSettings call asks
	 * it anew; whether that yields a shared or fresh object depends on its binding.
	 */
	private final Provider<SystemSettings> systemSettingsProvider;
	private final VariableModel variableModel;
	private final UserInteraction userInteraction;
	private final UndoRedoManager undoRedoManager;

	/**
	 * All twelve collaborators come from the injector; the parameter order differs from the field
	 * order, which matters only to code calling this constructor directly.
	 */
	@Inject
	public URCapAPIImpl(IOModel ioModel, FeatureModel featureModel,
			FunctionModel functionModel, ProgramModel programModel,
			ValueFactoryProvider valueFactoryProvider, RobotModel robotModel,
			VariableModel variableModel, URCapProvider urCapProvider,
			VersionSite versionSite, Provider<SystemSettings> systemSettingsProvider,
			UserInteraction userInteraction, UndoRedoManager undoRedoManager) {
		this.ioModel = ioModel;
		this.featureModel = featureModel;
		this.functionModel = functionModel;
		this.programModel = programModel;
		this.valueFactoryProvider = valueFactoryProvider;
		this.robotModel = robotModel;
		this.variableModel = variableModel;
		this.urCapProvider = urCapProvider;
		this.versionSite = versionSite;
		this.systemSettingsProvider = systemSettingsProvider;
		this.userInteraction = userInteraction;
		this.undoRedoManager = undoRedoManager;
	}

	public IOModel getIOModel() {
		return ioModel;
	}

	public FeatureModel getFeatureModel() {
		return featureModel;
	}

	/**
	 * Deprecated alias that delegates to getIOModel, so both return the same object.
	 */
	@Deprecated
	public IOModel getIOs() {
		return getIOModel();
	}

	/**
	 * Deprecated alias that delegates to getFeatureModel, so both return the same object.
	 */
	@Deprecated
	public FeatureModel getFeatures() {
		return getFeatureModel();
	}

	public FunctionModel getFunctionModel() {
		return functionModel;
	}

	public ProgramModel getProgramModel() {
		return programModel;
	}

	public ValueFactoryProvider getValueFactoryProvider() {
		return valueFactoryProvider;
	}

	public VariableModel getVariableModel() {
		return variableModel;
	}

	public UserInteraction getUserInteraction() {
		return userInteraction;
	}

	public UndoRedoManager getUndoRedoManager() {
		return undoRedoManager;
	}

	public RobotModel getRobotModel() {
		return robotModel;
	}

	public SoftwareVersion getSoftwareVersion() {
		// A new wrapper is built on each call. It reads version numbers live from versionSite.
		return new SoftwareVersionImpl(versionSite);
	}

	public SystemSettings getSystemSettings() {
		return systemSettingsProvider.get();
	}

	/**
	 * Returns the first user contribution, in the provider's order, that is an instance of
	 * installationType, subclasses included. Installations without a contribution are skipped, and
	 * null is returned when nothing matches. If two URCaps contribute nodes of the requested type,
	 * the earlier one wins.
	 */
	public <T extends InstallationNodeContribution> T getInstallationNode(
			Class<T> installationType) {
		for (URCapInstallation each : urCapProvider
				.getInstallationContributions()) {
			if (each.hasInstallationContribution()) {
				InstallationContribution installationContribution = each
						.getInstallationContribution();
				InstallationNodeContribution userContribution = installationContribution
						.getUserContribution();
				// isInstance is false for a null user contribution, so such entries never match.
				if (installationType.isInstance(userContribution))
					return installationType.cast(userContribution);
			}
		}
		return null;
	}

}
