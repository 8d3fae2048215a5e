/*
 * Drives the host's on-screen keyboards the way an operator would and checks what each validator
 * lets through. Each test queues show on the Swing event thread. The helpers then find the open
 * dialog among all windows, read or set its text field and click a button. The callback puts the
 * accepted value, or "cancelled", into a shared queue that result() reads. A dialog that is still
 * open after OK means the input was refused, and its first label holds the error message.
 */
package com.ur.urcap.domain.userinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ur.i18n.TextResource;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import gui.tools.LanguagePack;

import java.awt.Component;
import java.awt.Window;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class KeyboardInputTest {

	/**
	 * Filled only by the callback from callback(). An accepted value goes in as itself, a cancel
	 * as the string "cancelled", so one queue serves integer, double and text inputs.
	 */
	private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
	private final TextResource texts = LanguagePack.getTextResource();
	/**
	 * The component the number keyboards are shown for; the text keyboard test passes a new button
	 * instead.
	 */
	private final JTextField field = new JTextField();

	/**
	 * Generic so the same queue collects Integer, Double and String results from the different
	 * input kinds.
	 */
	private <T> KeyboardInputCallback<T> callback() {
		return new KeyboardInputCallback<T>() {
			@Override
			public void onOk(T value) {
				results.add(value);
			}

			@Override
			public void onCancel() {
				results.add("cancelled");
			}
		};
	}

	/**
	 * Returns the first showing JDialog that contains a text field, or null when none is open.
	 * type() reads that null as the keyboard having closed.
	 */
	private static JDialog keyboard() {
		for (Window each : Window.getWindows()) {
			if (each instanceof JDialog && each.isShowing()
					&& !SwingUtil.getAllComponents((JDialog) each, JTextField.class).isEmpty()) {
				return (JDialog) each;
			}
		}
		return null;
	}

	/**
	 * The text the shown keyboard holds.
	 */
	private static String shown() throws Exception {
		// One-element array so the lambda on the event thread can hand the text back to the test
		// thread.
		final String[] text = new String[1];
		SwingUtilities.invokeAndWait(
				() -> text[0] = ((JTextField) SwingUtil.getAllComponents(keyboard(), JTextField.class).get(0)).getText());
		return text[0];
	}

	/**
	 * The operator types the text and presses OK (button 0) or Cancel (button 1); gives the error the keyboard shows
	 * then, or null when it closed.
	 */
	private static String type(final String text, final int button) throws Exception {
		final String[] error = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			JDialog keyboard = keyboard();
			((JTextField) SwingUtil.getAllComponents(keyboard, JTextField.class).get(0)).setText(text);
			((JButton) SwingUtil.getAllComponents(keyboard, JButton.class).get(button)).doClick();
		});
		// A separate task queued after the click, so the dialog's reaction to the button has run
		// before its state is read.
		SwingUtilities.invokeAndWait(() -> {
			// A closed keyboard or a dialog without labels gives null. Otherwise the first label's
			// text is taken as the error shown.
			List<Component> labels = keyboard() == null ? null : SwingUtil.getAllComponents(keyboard(), JLabel.class);
			error[0] = labels == null || labels.isEmpty() ? null : ((JLabel) labels.get(0)).getText();
		});
		return error[0];
	}

	private Object result() throws InterruptedException {
		// Waits at most five seconds. It gives null if the callback never fired, which makes the
		// following assertEquals fail.
		return results.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void aPlugInAsksForAnIntegerAndGetsOnlyAValidOne() throws Exception {
		UserInteraction userInteraction = TestHost.get(UserInterfaceAPI.class).getUserInteraction();
		final KeyboardNumberInput<Integer> input = userInteraction.getKeyboardInputFactory().createIntegerKeypadInput()
				.setErrorValidator(userInteraction.getInputValidationFactory().createIntegerRangeValidator(1, 10))
				.setInitialValue(3);
		// show is queued with invokeLater. The invokeAndWait inside shown() is queued after it on
		// the same event thread, so it reads the dialog that show opened.
		SwingUtilities.invokeLater(() -> input.show(field, this.<Integer>callback()));
		assertEquals("3", shown());
		// 11 is above the range 1 to 10. The keyboard stays open and its label shows the range
		// message, which is compared trimmed.
		assertEquals(texts.wholeNumberOutOfRange(1, "", 10).trim(), type("11", 0));
		// 2.5 is rejected as not a whole number before the range is checked.
		assertEquals(texts.notANumber(), type("2.5", 0));
		// 10 is the upper bound and is accepted, so the dialog closes and onOk receives 10.
		assertNull(type("10", 0));
		assertEquals(10, result());
	}

	@Test
	public void defaultValidatorsCheckEachKeyboardsInput() throws Exception {
		KeyboardInputFactory factory = TestHost.get(KeyboardInputFactory.class);
		final KeyboardNumberInput<Double> positive = factory.createPositiveDoubleKeypadInput().setInitialValue(1.123456789);
		SwingUtilities.invokeLater(() -> positive.show(field, this.<Double>callback()));
		// The initial value 1.123456789 is shown rounded to eight decimals as 1.12345679, with the
		// default locale's decimal separator.
		assertEquals("1" + DecimalFormatSymbols.getInstance().getDecimalSeparator() + "12345679", shown());
		// -0.5 is below the positive validator's lower bound of 0.
		assertEquals(texts.valueOutOfRange(0, "", Double.MAX_VALUE).trim(), type("-0.5", 0));
		// Zero is accepted, so the positive double keypad's range includes its lower bound.
		assertNull(type("0", 0));
		assertEquals(0.0, result());

		final KeyboardTextInput address = factory.createIPAddressKeyboardInput();
		SwingUtilities.invokeLater(() -> address.show(field, this.<String>callback()));
		// one case a rule: four parts, one to three digits each, digits only, at most 255
		for (String each : new String[] { "1.2.3", "1..3.4", "1.2.3.a", "1.2.3.256" }) {
			assertEquals(each, texts.invalidIPAddress(), type(each, 0));
		}
		// 255 is the highest part value that is accepted; 256 above was refused.
		assertNull(type("1.2.3.255", 0));
		assertEquals("1.2.3.255", result());

		final KeyboardTextInput text = factory.createStringKeyboardInput()
				.setErrorValidator(TestHost.get(InputValidationFactory.class).createStringLengthValidator(2, 3));
		// Shown for a new button rather than the text field, so the keyboard does not depend on
		// the component being a text field.
		SwingUtilities.invokeLater(() -> text.show(new JButton(), this.<String>callback()));
		// Four characters exceed the maximum of 3 set by the length validator.
		assertEquals(texts.maximumTextLength(3), type("abcd", 0));
		// Cancel (button 1) closes the keyboard with the same invalid text and no error, and
		// onCancel is called instead of onOk.
		assertNull(type("abcd", 1));
		assertEquals("cancelled", result());
	}

	@Test
	public void inACommaDecimalLocaleTheDoubleKeypadAcceptsItsOwnInitialValue() throws Exception {
		Locale locale = Locale.getDefault();
		// The default locale is changed for the whole JVM, so the finally block puts the old one
		// back for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			final KeyboardNumberInput<Double> input = TestHost.get(KeyboardInputFactory.class).createDoubleKeypadInput()
					.setInitialValue(1.5);
			SwingUtilities.invokeLater(() -> input.show(field, this.<Double>callback()));
			// The initial value is formatted with the German comma, and typing that text back must
			// parse to the same 1.5.
			assertEquals("1,5", shown());
			assertNull(type("1,5", 0));
			assertEquals(1.5, result());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
