// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeIntRegister, plain.
package com.ur.view.io.pin;

/**
 * A general purpose int register, input or output.
 */
public class GeneralPurposeIntRegister extends AbstractRegister<Integer> {
	public GeneralPurposeIntRegister(int index, boolean input) {
		super(index, input, (input ? "GP_int_in[" : "GP_int_out[") + index + "]", 0);
	}
}
