// Stand-in for the host program: gui.program.WaitNode, plain.
package gui.program;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.view.domain.program.expression.ExpressionBranchNode;

import gui.program.services.PinReference;

public class WaitNode extends ProgramNode {

	public enum Type {
		UNDEFINED, NO_WAIT, TIMER_WAIT, DIGITAL_SENSOR_WAIT, ANALOG_SENSOR_WAIT, EXPRESSION_WAIT
	}

	private Type type = Type.UNDEFINED;
	private double waitTime;
	private Pin<?> digitalInput;
	private PinReference digitalPinReference;
	private int digitalValue;
	private Pin<?> analogInput;
	private int analogComparison;
	private double analogValue;
	private ExpressionBranchNode expression = new ExpressionBranchNode("");

	public WaitNode() {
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
	 * Sets the type and clears the inputs, values and expression of the other types.
	 */
	public void setTypeAndResetOthers(Type type) {
		this.type = type;
		waitTime = 0;
		digitalInput = null;
		digitalPinReference = null;
		digitalValue = 0;
		analogInput = null;
		analogComparison = 0;
		analogValue = 0;
		expression = new ExpressionBranchNode("");
	}

	public double getWaitTime() {
		return waitTime;
	}

	public void setWaitTimeAndType(double waitTime) {
		this.waitTime = waitTime;
		this.type = Type.TIMER_WAIT;
	}

	public Pin<?> getDigitalInput() {
		return digitalInput;
	}

	/**
	 * The node refers to the pin it is given through a pin reference.
	 */
	public void setDigitalInput(Pin<?> digitalInput) {
		this.digitalInput = digitalInput;
		this.digitalPinReference = digitalInput == null ? null : new PinReference(digitalInput);
	}

	public void setDigitalInputAndType(Pin<?> digitalInput) {
		setDigitalInput(digitalInput);
		this.type = Type.DIGITAL_SENSOR_WAIT;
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

	public void setDigitalValue(int digitalValue) {
		this.digitalValue = digitalValue;
	}

	public Pin<?> getAnalogInput() {
		return analogInput;
	}

	public void setAnalogInput(Pin<?> analogInput) {
		this.analogInput = analogInput;
	}

	public void setAnalogInputAndType(Pin<?> analogInput) {
		this.analogInput = analogInput;
		this.type = Type.ANALOG_SENSOR_WAIT;
	}

	public int getAnalogComparison() {
		return analogComparison;
	}

	public void setAnalogComparison(int analogComparison) {
		this.analogComparison = analogComparison;
	}

	public double getAnalogValue() {
		return analogValue;
	}

	public void setAnalogValue(double analogValue) {
		this.analogValue = analogValue;
	}

	public ExpressionBranchNode getExpression() {
		return expression;
	}

	public void setExpressionAndType(ExpressionBranchNode expression) {
		this.expression = expression;
		this.type = Type.EXPRESSION_WAIT;
	}
}
