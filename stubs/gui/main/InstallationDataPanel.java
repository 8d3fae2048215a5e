// Stand-in for the host program: the Installation screen's plain controls for the host data that plug-ins read: the
// features, the Modbus signals and the names of the general-purpose registers.
package gui.main;

import com.ur.lang.PrimitiveUtils;
import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.controllerinterface.modbus.ModbusSignal;
import com.ur.polyscope.controllerinterface.modbus.ModbusUnit;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.view.io.IOService;
import com.ur.view.io.Register;
import com.ur.view.io.pin.AbstractPin;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InstallationDataPanel extends JPanel {

	public InstallationDataPanel(FeaturesLookup featuresLookup, IOService ioService) {
		super(new GridLayout(3, 1));
		add(featureRow(featuresLookup.getFeatureContainer()));
		add(modbusRow(ioService));
		add(registerRow(ioService));
	}

	/**
	 * Adds a point, line or plane feature: its name, kind, whether it is a variable, and the pose of each of its one,
	 * two or three points, six numbers in m and rad, the poses separated by ";". A point with no pose typed is
	 * undefined, and so is a feature with such a point.
	 */
	private static JPanel featureRow(final FeaturesLookup.FeatureContainer features) {
		final JTextField name = field("featureName", 8);
		final JComboBox<String> kind = combo("featureKind", "Point", "Line", "Plane");
		final JTextField poses = field("featurePoses", 30);
		final JCheckBox variable = new JCheckBox("Variable");
		variable.setName("featureVariable");
		JButton add = new JButton("Add");
		add.setName("addFeature");
		add.addActionListener(event -> {
			String[] typed = poses.getText().split(";");
			GeomPoseNode[] points = new GeomPoseNode[kind.getSelectedIndex() + 1];
			boolean undefined = false;
			for (int i = 0; i < points.length; i++) {
				String pose = i < typed.length ? typed[i].trim() : "";
				double[] p = pose.isEmpty() ? new double[6] : PrimitiveUtils.parseDoubleArray(pose.split("\\s+"));
				points[i] = new GeomPoseNode(points.length == 1 ? name.getText() : name.getText() + "_p" + (i + 1),
						new Pose6d(p[0], p[1], p[2], p[3], p[4], p[5]));
				points[i].setUndefined(pose.isEmpty());
				undefined |= pose.isEmpty();
			}
			GeomFeature feature = points.length == 1 ? points[0]
					: points.length == 2 ? new GeomLineNode(name.getText(), points[0], points[1])
							: new GeomPlaneNode(name.getText(), points[0], points[1], points[2]);
			feature.setUndefined(undefined);
			feature.setVariable(variable.isSelected());
			features.addGeomNode(feature);
		});
		return row("Feature", name, kind, new JLabel("Poses"), poses, variable, add);
	}

	/**
	 * Adds a Modbus signal: its name, the address of its unit and its own address, digital or register, input or
	 * output.
	 */
	private static JPanel modbusRow(final IOService ioService) {
		final JTextField name = field("modbusName", 8);
		final JTextField unit = field("modbusUnit", 10);
		final JTextField address = field("modbusAddress", 4);
		final JComboBox<String> kind = combo("modbusKind", "Digital", "Register");
		final JComboBox<String> direction = combo("modbusDirection", "Input", "Output");
		JButton add = new JButton("Add");
		add.setName("addModbusSignal");
		add.addActionListener(event -> ioService.addTypeSpecificPin(new ModbusSignal(new ModbusUnit(unit.getText()),
				PrimitiveUtils.parseInteger(address.getText(), 0), direction.getSelectedIndex() == 0, name.getText()),
				kind.getSelectedIndex() == 1));
		return row("Modbus signal", name, new JLabel("Unit"), unit, new JLabel("Address"), address, kind, direction, add);
	}

	/**
	 * Names a general-purpose register, chosen by its default name; an empty name gives it back its default one.
	 */
	private static JPanel registerRow(IOService ioService) {
		final List<Register<?>> registers = new ArrayList<Register<?>>();
		registers.addAll(ioService.getGeneralPurposeBooleanInputRegisters());
		registers.addAll(ioService.getGeneralPurposeBooleanOutputRegisters());
		registers.addAll(ioService.getGeneralPurposeIntInputRegisters());
		registers.addAll(ioService.getGeneralPurposeIntOutputRegisters());
		registers.addAll(ioService.getGeneralPurposeFloatInputRegisters());
		registers.addAll(ioService.getGeneralPurposeFloatOutputRegisters());
		final JComboBox<String> register = combo("register");
		for (Register<?> each : registers) {
			register.addItem(each.getDefaultName());
		}
		final JTextField name = field("registerName", 8);
		JButton rename = new JButton("Name");
		rename.setName("nameRegister");
		rename.addActionListener(event -> ((AbstractPin<?>) registers.get(register.getSelectedIndex())).setName(name.getText()));
		return row("Register", register, name, rename);
	}

	private static JTextField field(String name, int columns) {
		JTextField field = new JTextField(columns);
		field.setName(name);
		return field;
	}

	private static JComboBox<String> combo(String name, String... items) {
		JComboBox<String> combo = new JComboBox<String>(items);
		combo.setName(name);
		return combo;
	}

	private static JPanel row(String title, JComponent... components) {
		JPanel row = new JPanel();
		row.add(new JLabel(title));
		for (JComponent each : components) {
			row.add(each);
		}
		return row;
	}
}
