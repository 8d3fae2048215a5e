// Stand-in for the host program: its start. Starts the OSGi framework with the plug-in API exported, installs and starts
// the plug-ins of the plug-in folder, starts the project's Activator on the framework's bundle context, binds its services
// and opens one window with four plain host screens: Program, Installation, Setup and Move.
package gui.main;

import com.ur.domain.Settings;
import com.ur.injection.Builder;
import com.ur.injection.InjectionFactory;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.polyscope.move.MoveTab;
import com.ur.polyscope.version.Version;
import com.ur.polyscope.version.VersionSite;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.urcap.URCapSettings;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.impl.osgi.Activator;
import com.ur.urcap.installation.io.CustomIOModel;
import com.ur.urcap.installation.persistance.ModelPersistence;
import com.ur.util.logging.Log;
import com.ur.util.persist.Options;
import com.ur.view.domain.installation.PreSetInstallation;
import com.ur.view.io.IOService;
import com.ur.view.polyscope.module.BindingModule;
import com.ur.view.polyscope.module.InstallationContributionsProvider;
import com.ur.view.polyscope.module.InstallationModule;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.SetupContributionsProvider;
import com.ur.view.polyscope.module.SetupModule;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.urcaps.BaseProgramContribution;
import com.ur.view.polyscope.module.urcaps.MissingProgramContribution;
import com.ur.view.polyscope.module.urcaps.URCapContribution;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import gui.installation.RobotInstallation;
import gui.installation.VariableLookupService;
import gui.polyscope.DashBoard;
import gui.polyscope.program.ProgramPanel;
import gui.polyscope.setup.urcaps.URCapsInstallationTab;
import gui.program.ContributableProgramNode;
import gui.program.EntityFactory;
import gui.program.ProgramRootNode;
import gui.program.ProgramVariable;
import gui.program.TypedProgramNodeModel;
import gui.program.persistence.ProgramBranchNodeImporterExporter;
import gui.program.services.GeomFeatureVariable;
import gui.program.services.ProgramReferenceService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class Launcher {

	private final Framework framework;
	private final Builder builder;
	private final File serviceDir;
	private final Process runsvdir;
	/**
	 * The installation the host holds; a new one is created in the running version.
	 */
	private RobotInstallation installation = new RobotInstallation(new VersionSite().getUrSoftwareVersion(),
			new VersionSite().getUrSoftwareVersion());

	private Launcher(Framework framework, Builder builder, File serviceDir, Process runsvdir) {
		this.framework = framework;
		this.builder = builder;
		this.serviceDir = serviceDir;
		this.runsvdir = runsvdir;
	}

	public static void main(String[] args) throws Exception {
		final Launcher launcher = start();
		final JFrame window = launcher.createWindow();
		// A restart stops the framework, closes the window and starts anew with the plug-ins the folder holds now.
		ShutdownManager.setRestartAction(() -> {
			try {
				window.dispose();
				launcher.stop();
				DashBoard.setProgram(new ProgramRootNode());
				main(args);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		window.setVisible(true);
		URGUI.setInitialized(true);
	}

	/**
	 * The start up to the window: the framework with the plug-ins, the Activator, the bindings. Off the robot the host
	 * also runs the runit supervisor on the plug-in daemons' service folder.
	 */
	public static Launcher start() throws Exception {
		File serviceDir = null;
		Process runsvdir = null;
		if (!Settings.isOnRobot()) {
			File home = new File(Settings.isOnURSimVM() ? System.getProperty("user.home") : "/home/" + System.getProperty("user.name"));
			serviceDir = new File(home, "service");
			serviceDir.mkdirs();
			runsvdir = new ProcessBuilder("runsvdir", serviceDir.getPath()).inheritIO().start();
		}
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi-cache").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, apiPackages());
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		BundleContext context = framework.getBundleContext();

		// Each plug-in jar tried, with the time it was changed then: one that fails is logged and the start goes on, and the
		// folder watch tries a jar again only when it has changed.
		final Map<String, Long> tried = new HashMap<String, Long>();
		List<Bundle> bundles = new ArrayList<Bundle>();
		File[] jars = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR).listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				tried.put(location(jar), jar.lastModified());
				try {
					bundles.add(context.installBundle(location(jar)));
				} catch (BundleException e) {
					Log.warning("Failed to install plug-in " + jar, e);
				}
			}
		}
		for (Bundle bundle : bundles) {
			try {
				bundle.start();
			} catch (BundleException e) {
				Log.warning("Failed to start plug-in " + bundle.getLocation(), e);
			}
		}
		// The host watches the plug-in folder: a jar added to it is installed into the running framework, not started, and
		// an installed plug-in whose jar changed is updated from it: the framework stops a started plug-in (its daemons
		// stop with it) and starts the new version at once. The watch ends with the framework.
		new Timer("plug-in folder", true).schedule(new TimerTask() {
			@Override
			public void run() {
				File[] now = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR).listFiles();
				for (File jar : now == null ? new File[0] : now) {
					String location = location(jar);
					long modified = jar.lastModified();
					Long before = tried.put(location, modified);
					try {
						if (jar.getName().endsWith(".jar") && (before == null || before != modified)) {
							Bundle bundle = context.getBundle(location);
							if (bundle == null) {
								context.installBundle(location);
							} else if (before != null) {
								bundle.update();
							}
						}
					} catch (IllegalStateException stopped) {
						cancel();
						return;
					} catch (BundleException e) {
						Log.warning("Failed to install plug-in " + jar, e);
					}
				}
			}
		}, 1000, 1000);

		new Activator().start(context);
		InjectionFactory.ModuleAggregator aggregator = InjectionFactory.createModuleAggregator(null);
		aggregator.add(context.getService(context.getServiceReference(ServicesBinder.class)));
		BindingModule bindingModule = context.getService(context.getServiceReference(BindingModule.class));
		final Launcher launcher = new Launcher(framework, bindingModule.bindService(aggregator.createBuilder()), serviceDir, runsvdir);
		// The host reads a saved variable back as its own: a program variable as the one it holds under the name, else as a
		// new one registered under it, and a feature's variable as that of the installation's feature of the name.
		VariableLookupService variableLookup = launcher.builder.get(VariableLookupService.class);
		PersistReader.registerConverter(ProgramVariable.class, name -> {
			for (NamedEntity each : variableLookup.getVariablesByName(name)) {
				if (each instanceof ProgramVariable) {
					return each;
				}
			}
			return launcher.builder.get(EntityFactory.class).createVariable(name);
		});
		PersistReader.registerConverter(GeomFeatureVariable.class,
				name -> launcher.builder.get(ProgramReferenceService.class).getGeomFeatureVariable(variableLookup.featureByName(name)));
		// The host keeps the installation modules that the plug-in framework registers.
		launcher.builder.get(InstallationContributionsProvider.class)
				.registerModule(context.getService(context.getServiceReference(InstallationModule.class)));
		Runtime.getRuntime().addShutdownHook(new Thread(launcher::stop));
		return launcher;
	}

	/**
	 * The location a plug-in jar is installed at: the one URCapsServiceImpl.uninstallURCap reads the jar's path back from.
	 */
	private static String location(File jar) {
		return "file:" + jar.getAbsolutePath();
	}

	/**
	 * Stops the framework, then the runit supervisor and the service supervisors it started, and removes this start's
	 * temporary framework cache: the daemons' service links into it are then broken, and the next start removes them.
	 */
	public synchronized void stop() {
		try {
			Path cache = null;
			if (framework.getState() == Bundle.ACTIVE) {
				cache = Paths.get(framework.getBundleContext().getProperty(Constants.FRAMEWORK_STORAGE));
				framework.stop();
				framework.waitForStop(0);
			}
			if (runsvdir != null && runsvdir.isAlive()) {
				runsvdir.destroy();
				File[] services = serviceDir.listFiles();
				for (File service : services == null ? new File[0] : services) {
					new ProcessBuilder("sv", "exit", service.getPath()).inheritIO().start().waitFor();
				}
			}
			if (cache != null) {
				try (Stream<Path> paths = Files.walk(cache)) {
					paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every package of the plug-in API, as the system bundle exports them to the plug-ins.
	 */
	private static String apiPackages() throws Exception {
		Path source = Paths.get(URCapAPIFacade.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names = new ArrayList<String>();
		if (Files.isDirectory(source)) {
			try (Stream<Path> paths = Files.walk(source)) {
				paths.forEach(path -> names.add(source.relativize(path).toString().replace(File.separatorChar, '/')));
			}
		} else {
			try (JarFile jar = new JarFile(source.toFile())) {
				jar.stream().forEach(entry -> names.add(entry.getName()));
			}
		}
		Set<String> packages = new TreeSet<String>();
		for (String name : names) {
			if (name.startsWith("com/ur/urcap/api/") && name.endsWith(".class")) {
				packages.add(name.substring(0, name.lastIndexOf('/')).replace('/', '.'));
			}
		}
		return String.join(",", packages);
	}

	public Framework getFramework() {
		return framework;
	}

	public Builder getBuilder() {
		return builder;
	}

	public JFrame createWindow() {
		final JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Program", createProgramScreen());
		tabs.addTab("Installation", createInstallationScreen());
		final JComponent setupScreen = createSetupScreen();
		tabs.addTab("Setup", setupScreen);
		MoveTab moveTab = new MoveTab();
		tabs.addTab("Move", moveTab);
		builder.get(FlipManager.class).addCard(moveTab);
		tabs.addChangeListener(event -> {
			if (tabs.getSelectedComponent() == setupScreen && setupScreen.getComponentCount() > 0) {
				builder.get(FlipManager.class).showCard((CardPanel) setupScreen.getComponent(0), null);
			}
		});
		JFrame frame = new JFrame("Teach pendant");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(tabs);
		frame.setSize(1024, 768);
		return frame;
	}

	/**
	 * The program tree with the contributed nodes, the selected node's view, save and load.
	 */
	private JComponent createProgramScreen() {
		final ProgramModule programModule = builder.get(ProgramModule.class);
		final DefaultTreeModel treeModel = new DefaultTreeModel(DashBoard.getProgram());
		final JTree tree = builder.get(ProgramPanel.class).getTree();
		tree.setModel(treeModel);
		tree.setName("programTree");
		// A node whose data changed is measured again, so that its row shows its new title. The event names the node
		// itself, not its index under its parent, as the tree does not hear of the children a plug-in adds through the API.
		DashBoard.setNodeChangeListener(node -> {
			for (TreeModelListener each : treeModel.getTreeModelListeners()) {
				each.treeNodesChanged(new TreeModelEvent(treeModel, treeModel.getPathToRoot(node)));
			}
		});
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				Object title = value instanceof ContributableProgramNode
						? ((BaseProgramContribution) ((ContributableProgramNode) value).getContribution()).getTreeTitle()
						: value instanceof ProgramRootNode ? "Robot Program" : value.getClass().getSimpleName();
				return super.getTreeCellRendererComponent(tree, title, selected, expanded, leaf, row, hasFocus);
			}
		});
		final JComboBox<String> nodeTypes = new JComboBox<String>(programModule.getContributions().keySet().toArray(new String[0]));
		nodeTypes.setName("programNodeTypes");
		final JPanel view = new JPanel(new BorderLayout());
		final ContributableProgramNode[] shown = new ContributableProgramNode[1];

		tree.addTreeSelectionListener(event -> {
			if (shown[0] != null) {
				((BaseProgramContribution) shown[0].getContribution()).closeView();
			}
			Object selected = tree.getLastSelectedPathComponent();
			shown[0] = selected instanceof ContributableProgramNode ? (ContributableProgramNode) selected : null;
			view.removeAll();
			if (shown[0] != null) {
				BaseProgramContribution contribution = (BaseProgramContribution) shown[0].getContribution();
				contribution.openView();
				view.add(contribution instanceof URCapContribution ? ((URCapContribution) contribution).getView()
						: ((MissingProgramContribution) contribution).getView());
			}
			view.revalidate();
			view.repaint();
		});

		JButton insert = new JButton("Insert");
		insert.setName("insertProgramNode");
		insert.addActionListener(event -> {
			ProgramModule.ContributableProgramNodeFactory factory = programModule.getContributions().get(nodeTypes.getSelectedItem());
			if (factory != null) {
				ContributableProgramNode node = factory.createNode(new TypedProgramNodeModel());
				treeModel.insertNodeInto(node, DashBoard.getProgram(), DashBoard.getProgram().getChildCount());
				tree.setSelectionPath(new TreePath(treeModel.getPathToRoot(node)));
			}
		});
		JButton save = new JButton("Save");
		save.addActionListener(event -> {
			File file = chooseFile(save, true);
			if (file != null) {
				writeFile(file, saveProgram(programModule));
			}
		});
		JButton load = new JButton("Load");
		load.addActionListener(event -> {
			File file = chooseFile(load, false);
			if (file != null) {
				tree.clearSelection();
				loadProgram(programModule, readFile(file));
				treeModel.setRoot(DashBoard.getProgram());
			}
		});

		JButton script = new JButton("Script");
		script.addActionListener(event -> JOptionPane.showMessageDialog(script, new JScrollPane(new JTextArea(writeScript(), 20, 60)),
				"Script", JOptionPane.PLAIN_MESSAGE));

		JPanel buttons = new JPanel();
		buttons.add(nodeTypes);
		buttons.add(insert);
		buttons.add(save);
		buttons.add(load);
		buttons.add(script);
		JPanel screen = new JPanel(new BorderLayout());
		screen.add(buttons, BorderLayout.NORTH);
		screen.add(new JScrollPane(tree), BorderLayout.WEST);
		screen.add(view, BorderLayout.CENTER);
		return screen;
	}

	/**
	 * The program's script as the host writes it when the program runs: the preamble of the registered installation
	 * modules, then the program's nodes in tree order, each contributed node writing its children where its script
	 * asks for them.
	 */
	public String writeScript() {
		ScriptWriter writer = new ScriptWriter();
		for (InstallationModule each : builder.get(InstallationContributionsProvider.class).getModules()) {
			each.generatePreambleScript(writer);
		}
		writeChildren(DashBoard.getProgram(), writer);
		return writer.generateScript();
	}

	/**
	 * The script of the node's children; the host's own nodes write none of their own here, only their children's.
	 */
	private static void writeChildren(TreeNode node, ScriptWriter writer) {
		for (int i = 0; i < node.getChildCount(); i++) {
			TreeNode child = node.getChildAt(i);
			if (child instanceof ContributableProgramNode) {
				((BaseProgramContribution) ((ContributableProgramNode) child).getContribution()).generateScriptCode(writer,
						() -> writeChildren(child, writer));
			} else {
				writeChildren(child, writer);
			}
		}
	}

	/**
	 * The program's contributed top-level nodes, as XML; the module writes the contributed nodes below them as well.
	 */
	public static String saveProgram(ProgramModule programModule) {
		ProgramBranchNodeImporterExporter.setProgramModule(programModule);
		PersistWriter writer = new PersistWriter();
		writer.startNode("program");
		for (Enumeration<?> children = DashBoard.getProgram().children(); children.hasMoreElements();) {
			Object child = children.nextElement();
			if (child instanceof ContributableProgramNode) {
				writer.startNode("node");
				programModule.marshal((ContributableProgramNode) child, writer);
				writer.endNode();
			}
		}
		writer.endNode();
		return writer.toXML();
	}

	/**
	 * A new program of the nodes read from the XML; the module reads the contributed nodes below them as well.
	 */
	public static void loadProgram(ProgramModule programModule, String xml) {
		ProgramBranchNodeImporterExporter.setProgramModule(programModule);
		ProgramRootNode program = new ProgramRootNode();
		DashBoard.setProgram(program);
		ProgramRootNode.setProgramLoadingInProgress(true);
		try {
			PersistReader reader = new PersistReader(xml);
			while (reader.hasMoreNodes()) {
				reader.moveToChildNode();
				program.add(programModule.unmarshal(reader));
				reader.moveToParentNode();
			}
		} finally {
			ProgramRootNode.setProgramLoadingInProgress(false);
		}
	}

	/**
	 * The plug-ins' installation data and the custom IOs' options as XML, with the version the installation was created
	 * in and the running one.
	 */
	public String saveInstallation() {
		PersistWriter writer = new PersistWriter();
		writer.startNode("installation");
		writer.addAttribute("createdIn", installation.getCreatedInVersion().toString());
		writer.addAttribute("lastSavedIn", new VersionSite().getUrSoftwareVersion().toString());
		builder.get(URCapInstallationModule.class).marshal(writer);
		Options customIOs = new Options();
		builder.get(ModelPersistence.class).copyTo(customIOs);
		customIOs.write(writer, "customIOs");
		writer.endNode();
		return writer.toXML();
	}

	/**
	 * Reads the installation from the XML, the custom IOs in place of those held, lets the PreSetInstallation extensions
	 * act on it, then holds it.
	 */
	public void loadInstallation(String xml) {
		PersistReader reader = new PersistReader(xml);
		builder.get(URCapInstallationModule.class).unmarshal(reader);
		Options customIOs = new Options();
		customIOs.read(new PersistReader(xml), "customIOs");
		builder.get(CustomIOModel.class).clearAllCustomIOs();
		builder.get(ModelPersistence.class).readFrom(customIOs);
		RobotInstallation loaded = new RobotInstallation(version(reader, "createdIn"), version(reader, "lastSavedIn"));
		for (PreSetInstallation each : builder.getExtensions(PreSetInstallation.class)) {
			each.preLoad(installation, loaded);
		}
		installation = loaded;
	}

	/**
	 * A version attribute of the installation; the running version when it is absent.
	 */
	private static Version version(PersistReader reader, String attribute) {
		String text = reader.getStringAttribute(attribute);
		return text == null ? new VersionSite().getUrSoftwareVersion() : Version.parse(text);
	}

	/**
	 * The plug-ins' installation nodes, the selected one's page, save and load.
	 */
	private JComponent createInstallationScreen() {
		final URCapInstallationModule installationModule = builder.get(URCapInstallationModule.class);
		final URCapsInstallationTab installationTab = builder.get(URCapsInstallationTab.class);
		final DefaultListModel<URCapInstallation> nodes = new DefaultListModel<URCapInstallation>();
		final Runnable refresh = () -> {
			nodes.clear();
			for (UIInstallationNode each : installationModule.getInstallationNodes()) {
				nodes.addElement(((URCapInstallationModule.URCapNode) each).getURCapInstallation());
			}
		};
		refresh.run();
		final JList<URCapInstallation> list = new JList<URCapInstallation>(nodes);
		list.setName("installationNodes");
		list.setCellRenderer((jList, value, index, selected, focus) -> new DefaultListCellRenderer()
				.getListCellRendererComponent(jList, value.getTitle(), index, selected, focus));
		list.addListSelectionListener(event -> {
			if (!event.getValueIsAdjusting()) {
				installationTab.enter(list.getSelectedValue());
			}
		});

		JButton save = new JButton("Save");
		save.addActionListener(event -> {
			File file = chooseFile(save, true);
			if (file != null) {
				writeFile(file, saveInstallation());
			}
		});
		JButton load = new JButton("Load");
		load.addActionListener(event -> {
			File file = chooseFile(load, false);
			if (file != null) {
				list.clearSelection();
				loadInstallation(readFile(file));
				refresh.run();
			}
		});

		JPanel buttons = new JPanel();
		buttons.add(save);
		buttons.add(load);
		JPanel screen = new JPanel(new BorderLayout());
		screen.add(buttons, BorderLayout.NORTH);
		screen.add(new JScrollPane(list), BorderLayout.WEST);
		screen.add(installationTab, BorderLayout.CENTER);
		screen.add(new InstallationDataPanel(builder.get(FeaturesLookup.class),
				builder.get(IOService.class)), BorderLayout.SOUTH);
		return screen;
	}

	/**
	 * The cards of the registered setup modules; the flip manager switches between them.
	 */
	private JComponent createSetupScreen() {
		FlipManager flipManager = builder.get(FlipManager.class);
		JPanel cards = new JPanel(new CardLayout());
		for (SetupModule module : builder.get(SetupContributionsProvider.class).getModules()) {
			List<CardPanel> panels = new ArrayList<CardPanel>();
			panels.add(module.getCardPanel());
			panels.addAll(module.getHiddenCardPanels());
			for (CardPanel panel : panels) {
				if (panel.getName() == null) {
					panel.setName(module.getActionName());
				}
				cards.add(panel, panel.getName());
				flipManager.addCard(panel);
			}
		}
		return cards;
	}

	private static File chooseFile(Component parent, boolean save) {
		JFileChooser chooser = new JFileChooser();
		int answer = save ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
		return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	private static void writeFile(File file, String text) {
		try {
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String readFile(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
