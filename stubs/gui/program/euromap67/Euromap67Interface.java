// Stand-in for the host program: gui.program.euromap67.Euromap67Interface, plain.
package gui.program.euromap67;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

import java.util.Collections;
import java.util.List;

/**
 * The pins of the Euromap67 interface; the stand-in robot has none.
 */
public class Euromap67Interface {

	public static List<Pin<?>> getInputs() {
		return Collections.emptyList();
	}

	public static List<Pin<?>> getOutputs() {
		return Collections.emptyList();
	}
}
