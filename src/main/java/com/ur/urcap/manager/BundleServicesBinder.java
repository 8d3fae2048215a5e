/*
 * Builds the injection builder for URCap services. bindService aggregates a binder of
 * interface-to-implementation mappings with the parent builder and creates a builder from them. It
 * then uses that builder to register the setup module, publish API objects to ServicesFacade, and
 * obtain the persistence and module instances. A static initializer sets the URCaps directory
 * system property when the class loads, before any instance exists.
 */
package com.ur.urcap.manager;

import com.ur.domain.Settings;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.InjectionFactory;
import com.ur.injection.ServicesBinder;
import com.ur.swing.FlipManager;
import com.ur.swing.FlipManagerProvider;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ApplicationAPI;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.robot.RobotModel;
import com.ur.urcap.api.domain.system.SystemSettings;
import com.ur.urcap.api.domain.system.localization.Localization;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.blend.BlendFactory;
import com.ur.urcap.api.domain.value.expression.ExpressionBuilder;
import com.ur.urcap.api.domain.value.jointposition.JointPositionFactory;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.variable.VariableModel;
import com.ur.urcap.contribution.ViewAPIProviderImpl;
import com.ur.urcap.contribution.installation.InstallationAPIProviderImpl;
import com.ur.urcap.contribution.program.ProgramAPIProviderImpl;
import com.ur.urcap.css.DefaultCss;
import com.ur.urcap.css.DefaultCssProvider;
import com.ur.urcap.domain.blend.BlendFactoryImpl;
import com.ur.urcap.domain.expression.ExpressionAnalyzer;
import com.ur.urcap.domain.expression.ExpressionAnalyzerImpl;
import com.ur.urcap.domain.expression.ExpressionBuilderImpl;
import com.ur.urcap.domain.function.FunctionModelImpl;
import com.ur.urcap.domain.jointposition.JointPositionFactoryImpl;
import com.ur.urcap.domain.program.InverseKinematicProvider;
import com.ur.urcap.domain.program.InverseKinematicProviderImpl;
import com.ur.urcap.domain.program.ProgramModelImpl;
import com.ur.urcap.domain.program.ProgramNodeFactoryImpl;
import com.ur.urcap.domain.program.ProgramNodeWrapperFactory;
import com.ur.urcap.domain.program.ProgramNodeWrapperFactoryImpl;
import com.ur.urcap.domain.program.RealNodeFactory;
import com.ur.urcap.domain.program.RealNodeFactoryImpl;
import com.ur.urcap.domain.undoredomanager.UndoRedoManagerImpl;
import com.ur.urcap.domain.userinteraction.KeyboardInputFactoryImpl;
import com.ur.urcap.domain.validation.ValidatorFactoryImpl;
import com.ur.urcap.domain.value.PoseFactoryImpl;
import com.ur.urcap.domain.value.SimpleValueFactoryImpl;
import com.ur.urcap.domain.value.ValueFactoryProviderImpl;
import com.ur.urcap.domain.variable.VariableModelImpl;
import com.ur.urcap.html.HtmlToSwingConverter;
import com.ur.urcap.html.UIConverter;
import com.ur.urcap.impl.ServicesFacade;
import com.ur.urcap.impl.osgi.Activator;
import com.ur.urcap.installation.feature.FeatureModelImpl;
import com.ur.urcap.installation.io.CustomIOModel;
import com.ur.urcap.installation.io.IOModelImpl;
import com.ur.urcap.installation.persistance.ModelPersistence;
import com.ur.urcap.installation.robot.RobotModelImpl;
import com.ur.urcap.systemsettings.LocalizationImpl;
import com.ur.urcap.systemsettings.SystemSettingsImpl;
import com.ur.urcap.ui.main.impl.GuiReadyEvaluator;
import com.ur.urcap.ui.main.impl.URCapAPIImpl;
import com.ur.urcap.ui.main.impl.URGuiReadyEvaluator;
import com.ur.urcap.ui.main.impl.UserInteractionImpl;
import com.ur.view.polyscope.module.BindingModule;
import com.ur.view.polyscope.module.InstallationModule;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.SetupContributionsProvider;
import com.ur.view.polyscope.module.urcaps.DataModelXMLConversionStrategy;
import com.ur.view.polyscope.module.urcaps.DataModelXMLConversionStrategyImpl;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.ExceptionHandlingImpl;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;
import com.ur.view.polyscope.module.urcaps.URCapProgramModule;
import com.ur.view.polyscope.module.urcaps.URCapSetupModule;

import gui.main.setup.urcaps.LayoutStrategyProvider;
import gui.main.setup.urcaps.ManageURCapsView;

import java.io.File;

public class BundleServicesBinder implements BindingModule {

	/**
	 * System property key under which the static initializer stores the URCaps directory path.
	 */
	public static final String URCAPS_DIRECTORY = "urcap.directory";
	private final URCapProvider provider;
	private final URCapInstallationModule installationModule;
	private final URCapProgramModule programModule;
	/**
	 * Holds the builder made by the latest bindService call; each call replaces it.
	 */
	private Builder builder;
	
	static {
		// The path names a ".urcaps" directory inside the parent of the configuration and settings
		// directory, reached through "..".
		System.setProperty(URCAPS_DIRECTORY, Settings.getConfigurationAndSettingsPath()+File.separator
				+".."+File.separator+".urcaps");
	}
	
	/**
	 * Only stores the three objects; bindService later binds them as instances, so lookups of
	 * those types get these same objects.
	 */
	public BundleServicesBinder(URCapProvider provider, URCapInstallationModule installationModule,
			URCapProgramModule programModule) {
		this.provider = provider;
		this.installationModule = installationModule;
		this.programModule = programModule;
	}

	/**
	 * Aggregates the mappings below with parentBuilder, creates a builder from them, and then runs
	 * start-up steps that need that builder. The order matters because every lookup must come
	 * after the builder exists.
	 */
	public Builder bindService(Builder parentBuilder) {
		InjectionFactory.ModuleAggregator aggregator = InjectionFactory.createModuleAggregator(parentBuilder);
		aggregator.add(new ServicesBinder() {

			// load contributes nothing; all of this binder's work is in bind.
			@Override
			public void load(Builder builder) {
				// do nothing
			}

			@Override
			public void bind(Binder binder) {
				// Instance bindings hand out the objects given to the constructor instead of
				// creating new ones.
				binder.bindInstance(URCapProvider.class, provider);
				binder.bindInstance(InstallationModule.class, installationModule);
				// The same installation module object is bound under both InstallationModule and
				// URCapInstallationModule.
				binder.bindInstance(URCapInstallationModule.class, installationModule);
				binder.bindInstance(ProgramModule.class, programModule);
				binder.bindClass(URCapsService.class, URCapsServiceImpl.class);
				binder.bindClass(FeatureModel.class, FeatureModelImpl.class);
				binder.bindClass(FunctionModel.class, FunctionModelImpl.class);
				binder.bindClass(ProgramModel.class, ProgramModelImpl.class);
				binder.bindClass(VariableModel.class, VariableModelImpl.class);
				binder.bindClass(ProgramNodeFactory.class, ProgramNodeFactoryImpl.class);
				binder.bindClass(RealNodeFactory.class, RealNodeFactoryImpl.class);
				binder.bindClass(ProgramNodeWrapperFactory.class, ProgramNodeWrapperFactoryImpl.class);
				// IOModelImpl is bound for both IOModel and CustomIOModel, so the CustomIOModel
				// that ModelPersistence receives comes from the same implementation class as the
				// public IOModel.
				binder.bindClass(IOModel.class, IOModelImpl.class);
				binder.bindClass(RobotModel.class, RobotModelImpl.class);
				binder.bindClass(CustomIOModel.class, IOModelImpl.class);
				// URCapAPIImpl backs the aggregate URCapAPI and each of the five narrower API
				// interfaces below.
				binder.bindClass(URCapAPI.class, URCapAPIImpl.class);
				binder.bindClass(ApplicationAPI.class, URCapAPIImpl.class);
				binder.bindClass(InstallationAPI.class, URCapAPIImpl.class);
				binder.bindClass(ProgramAPI.class, URCapAPIImpl.class);
				binder.bindClass(SystemAPI.class, URCapAPIImpl.class);
				binder.bindClass(UserInterfaceAPI.class, URCapAPIImpl.class);
				binder.bindClass(InstallationAPIProvider.class, InstallationAPIProviderImpl.class);
				binder.bindClass(ProgramAPIProvider.class, ProgramAPIProviderImpl.class);
				binder.bindClass(UIConverter.class, HtmlToSwingConverter.class);
				binder.bindClass(SystemSettings.class, SystemSettingsImpl.class);
				binder.bindClass(Localization.class, LocalizationImpl.class);
				binder.bindClass(SimpleValueFactory.class, SimpleValueFactoryImpl.class);
				binder.bindClass(ExpressionBuilder.class, ExpressionBuilderImpl.class);		
				binder.bindClass(ExpressionAnalyzer.class, ExpressionAnalyzerImpl.class);
				binder.bindClass(BlendFactory.class, BlendFactoryImpl.class);
				binder.bindClass(JointPositionFactory.class, JointPositionFactoryImpl.class);
				binder.bindClass(PoseFactory.class, PoseFactoryImpl.class);
				binder.bindClass(ValueFactoryProvider.class, ValueFactoryProviderImpl.class);
				binder.bindClass(UserInteraction.class, UserInteractionImpl.class);
				binder.bindClass(InputValidationFactory.class, ValidatorFactoryImpl.class);
				binder.bindClass(KeyboardInputFactory.class, KeyboardInputFactoryImpl.class);
				binder.bindClass(DataModelXMLConversionStrategy.class, DataModelXMLConversionStrategyImpl.class);
				// Types bound with bindProvider get their instances from the named provider class,
				// not from an implementation class.
				binder.bindProvider(FlipManager.class, FlipManagerProvider.class);
				binder.bindClass(InverseKinematicProvider.class, InverseKinematicProviderImpl.class);
				binder.bindProvider(DefaultCss.class, DefaultCssProvider.class);
				binder.bindProvider(ManageURCapsView.LayoutStrategy.class, LayoutStrategyProvider.class);
				binder.bindClass(UndoRedoManager.class, UndoRedoManagerImpl.class);
				binder.bindClass(ExceptionHandling.class, ExceptionHandlingImpl.class);
				binder.bindClass(ViewAPIProvider.class, ViewAPIProviderImpl.class);
				binder.bindClass(GuiReadyEvaluator.class, URGuiReadyEvaluator.class);
			}
		});
		// The bindings are fixed once the builder is created, so every lookup below must follow
		// this line.
		builder = aggregator.createBuilder();

		// The setup module receives this builder and the bundle context, read from Activator's
		// static field at the moment of the call.
		SetupContributionsProvider contributionsProvider = builder.get(SetupContributionsProvider.class);
		contributionsProvider.registerModule(new URCapSetupModule(builder, Activator.bundleContext));

		// Publishes the URCapAPI and SystemAPI objects from this builder through ServicesFacade's
		// static setters.
		ServicesFacade.setURCapAPI(builder.get(URCapAPI.class));
		ServicesFacade.setSystemAPI(builder.get(SystemAPI.class));
		// The results are discarded; these calls only make the builder produce ModelPersistence
		// and the two modules during bindService.
		builder.get(ModelPersistence.class);
		builder.get(InstallationModule.class);
		builder.get(ProgramModule.class);
		
		// Returned so the caller can resolve further services against the combined bindings.
		return builder;
	}
}
