// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeBooleanRegister, plain.
package com.ur.view.io.pin;

/**
 * A general purpose bool register, input or output.
 */
public class GeneralPurposeBooleanRegister extends AbstractRegister<Boolean> {
	public GeneralPurposeBooleanRegister(int index, boolean input) {
		super(index, input, (input ? "GP_bool_in[" : "GP_bool_out[") + index + "]", false);
	}
}
