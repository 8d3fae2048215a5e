/*
 * Text keyboard input whose value type is already String, so the adapt, prepare and valueOf hooks
 * pass values through unchanged. The setters delegate to AbstractKeyboardInput and return this for
 * chaining. Each show overload does not open the keyboard directly. It packs its arguments and a
 * join point into a closure and hands it to NotNullArgumentAspect, and the closure reaches
 * showKeyboard through the matching static show helper. The static join-point descriptors must be
 * built during class initialization, before any show call.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.api.input.UserInput;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.view.polyscope.interception.NotNullArgumentAspect;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import gui.program.NotNull;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KeyboardTextInputImpl extends AbstractKeyboardInput<String> implements KeyboardTextInput {

	/**
	 * Static descriptors, one per show overload, filled in by ajc$preClinit and passed to
	 * Factory.makeJP on every call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	static {
		// Runs during class initialization so the descriptors are set before any show builds a
		// join point; without it, makeJP would receive a null descriptor.
		ajc$preClinit();
	}

	public KeyboardTextInputImpl(ExceptionHandling exceptionHandling, InputValidator<String> defaultValidator, UserInput userInput, UserInputType type) {
		super(exceptionHandling, defaultValidator, userInput, type);
	}

	@Override
	public KeyboardTextInput setErrorValidator(InputValidator<String> validator) {
		super.setInputErrorValidator(validator);
		return this;
	}

	@Override
	public KeyboardTextInput setInitialValue(String initialValue) {
		super.setInitialInputValue(initialValue);
		return this;
	}

	// The show methods run through NotNullArgumentAspect, which checks the arguments before the body is invoked
	@Override
	public void show(@NotNull JTextField component, @NotNull KeyboardInputCallback<String> callback) {
		// A new join point and state array are built on every call; the order of the state entries
		// must match the casts in KeyboardTextInputImpl$AjcClosure1.run.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, component, callback);
		Object[] state = new Object[] {this, component, callback, point};
		// The closure is linked to its join point before the aspect receives it; the JButton and
		// JLabel overloads repeat this with their own closure class and descriptor.
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new KeyboardTextInputImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	@Override
	public void show(@NotNull JButton component, @NotNull KeyboardInputCallback<String> callback) {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, component, callback);
		Object[] state = new Object[] {this, component, callback, point};
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new KeyboardTextInputImpl$AjcClosure3(state).linkClosureAndJoinPoint(69648));
	}

	@Override
	public void show(@NotNull JLabel component, @NotNull KeyboardInputCallback<String> callback) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, component, callback);
		Object[] state = new Object[] {this, component, callback, point};
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new KeyboardTextInputImpl$AjcClosure5(state).linkClosureAndJoinPoint(69648));
	}

    /**
     * Validators already work on strings, so none needs wrapping, and a null validator stays null.
     */
    @Override
    protected InputValidator<String> adaptValidator(InputValidator<String> validator) {
        return validator;
    }

    @Override
    protected String prepareInitialValue(String initialValue) {
        return initialValue;
    }


    @Override
    protected String valueOf(String userInputValue) {
        return userInputValue;
    }

	/**
	 * Called from KeyboardTextInputImpl$AjcClosure1.run once the aspect proceeds; the inherited
	 * showKeyboard does the actual display.
	 */
	static final void showTextField(KeyboardTextInputImpl instance, JTextField component, KeyboardInputCallback callback, JoinPoint point) {
		instance.showKeyboard(component, callback);
	}

	static final void showButton(KeyboardTextInputImpl instance, JButton component, KeyboardInputCallback callback, JoinPoint point) {
		instance.showKeyboard(component, callback);
	}

	static final void showLabel(KeyboardTextInputImpl instance, JLabel component, KeyboardInputCallback callback, JoinPoint point) {
		instance.showKeyboard(component, callback);
	}

	/**
	 * Builds one method-execution descriptor per show overload, keyed by parameter types, so each
	 * join point names the right overload.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("KeyboardTextInputImpl.java", KeyboardTextInputImpl.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "show", "com.ur.urcap.domain.userinteraction.KeyboardTextInputImpl",
				"javax.swing.JTextField:com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback",
				"component:callback", "", "void"), 33);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "show", "com.ur.urcap.domain.userinteraction.KeyboardTextInputImpl",
				"javax.swing.JButton:com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback",
				"component:callback", "", "void"), 39);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "show", "com.ur.urcap.domain.userinteraction.KeyboardTextInputImpl",
				"javax.swing.JLabel:com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback",
				"component:callback", "", "void"), 45);
	}
}
