// Stand-in for the host program: com.ur.view.io.pin.GeneralPurposeFloatRegister, plain.
package com.ur.view.io.pin;

/**
 * A general purpose float register, input or output.
 */
public class GeneralPurposeFloatRegister extends AbstractRegister<Float> {
	public GeneralPurposeFloatRegister(int index, boolean input) {
		super(index, input, (input ? "GP_float_in[" : "GP_float_out[") + index + "]", 0f);
	}
}
