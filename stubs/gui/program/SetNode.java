// Stand-in for the host program: gui.program.SetNode, plain.
package gui.program;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.view.domain.program.expression.ExpressionBranchNode;
import com.ur.view.io.pin.AnalogIOPin;

import gui.program.services.PinReference;

public class SetNode extends ProgramNode {

	public enum Type {
		UNDEFINED, NO_ACTION, DIGITAL_OUTPUT_ACTION, ANALOG_OUTPUT_ACTION, EXPRESSION_OUTPUT_ACTION, INCREMENT_VARIABLE
	}

	private Type type = Type.UNDEFINED;
	private Pin<?> digitalOutput;
	private PinReference digitalPinReference;
	private int digitalValue;
	private Pin<?> analogOutput;
	private double analogValue;
	private Pin<?> digitalExpressionOutput;
	private PinReference digitalExpressionPinReference;
	private ExpressionBranchNode expression = new ExpressionBranchNode("");

	public SetNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Sets the type and clears the outputs, values and expression of the other types.
	 */
	public void setTypeAndResetOthers(Type type) {
		this.type = type;
		digitalOutput = null;
		digitalPinReference = null;
		digitalValue = 0;
		analogOutput = null;
		analogValue = 0;
		digitalExpressionOutput = null;
		digitalExpressionPinReference = null;
		expression = new ExpressionBranchNode("");
	}

	public Pin<?> getDigitalOutput() {
		return digitalOutput;
	}

	/**
	 * The node refers to the pin it is given through a pin reference; so does setDigitalExpressionOutput.
	 */
	public void setDigitalOutput(Pin<?> digitalOutput) {
		this.digitalOutput = digitalOutput;
		this.digitalPinReference = digitalOutput == null ? null : new PinReference(digitalOutput);
	}

	public PinReference getDigitalPinReference() {
		return digitalPinReference;
	}

	public void setDigitalPinReference(PinReference digitalPinReference) {
		this.digitalPinReference = digitalPinReference;
	}

	public int getDigitalValue() {
		return digitalValue;
	}

	public void setDigitalValueAndType(int digitalValue) {
		this.digitalValue = digitalValue;
		this.type = Type.DIGITAL_OUTPUT_ACTION;
	}

	public Pin<?> getAnalogOutput() {
		return analogOutput;
	}

	public void setAnalogOutput(Pin<?> analogOutput) {
		this.analogOutput = analogOutput;
	}

	/**
	 * The domain of the analog output pin: 0 for electric current (also with no pin), 1 for voltage.
	 */
	public int getAnalogOutputDomain() {
		if (analogOutput instanceof AnalogIOPin) {
			return ((AnalogIOPin) analogOutput).getAnalogOutputDomain();
		}
		return 0;
	}

	public double getAnalogValue() {
		return analogValue;
	}

	public void setAnalogValue(double analogValue) {
		this.analogValue = analogValue;
	}

	public void setAnalogValueAndType(double analogValue) {
		this.analogValue = analogValue;
		this.type = Type.ANALOG_OUTPUT_ACTION;
	}

	public Pin<?> getDigitalExpressionOutput() {
		return digitalExpressionOutput;
	}

	public void setDigitalExpressionOutput(Pin<?> digitalExpressionOutput) {
		this.digitalExpressionOutput = digitalExpressionOutput;
		this.digitalExpressionPinReference = digitalExpressionOutput == null ? null : new PinReference(digitalExpressionOutput);
	}

	public PinReference getDigitalExpressionPinReference() {
		return digitalExpressionPinReference;
	}

	public void setDigitalExpressionPinReference(PinReference digitalExpressionPinReference) {
		this.digitalExpressionPinReference = digitalExpressionPinReference;
	}

	public ExpressionBranchNode getExpression() {
		return expression;
	}

	public void setExpressionAndType(ExpressionBranchNode expression) {
		this.expression = expression;
		this.type = Type.EXPRESSION_OUTPUT_ACTION;
	}
}
