/*
 * Stores a greeting typed into an HTML installation page in the node's data model, shows it in a
 * label and writes it as a script assignment. The annotated fields are bound to the page elements
 * with matching ids; edits arrive through onGreetingChange, and openView refills both components
 * from the model.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.ui.annotation.Input;
import com.ur.urcap.api.ui.annotation.Label;
import com.ur.urcap.api.ui.component.InputEvent;
import com.ur.urcap.api.ui.component.InputTextField;
import com.ur.urcap.api.ui.component.LabelComponent;

/**
 * Keeps a greeting typed into the page and defines it in the program preamble.
 */
public class SampleInstallationNodeContribution implements InstallationNodeContribution {

	private static final String GREETING_KEY = "greeting";

	private final DataModel model;

	@Input(id = "greetingInput")
	private InputTextField greetingInput;

	@Label(id = "greetingLabel")
	private LabelComponent greetingLabel;

	public SampleInstallationNodeContribution(DataModel model) {
		this.model = model;
	}

	@Input(id = "greetingInput")
	public void onGreetingChange(InputEvent event) {
		if (event.getEventType() == InputEvent.EventType.ON_CHANGE) {
			model.set(GREETING_KEY, greetingInput.getText());
			greetingLabel.setText("Greeting: " + getGreeting());
		}
	}

	private String getGreeting() {
		// An unset greeting reads as an empty string, so the label then shows "Greeting: ".
		return model.get(GREETING_KEY, "");
	}

	@Override
	public void openView() {
		greetingInput.setText(getGreeting());
		greetingLabel.setText("Greeting: " + getGreeting());
	}

	@Override
	public void closeView() {
	}

	@Override
	public void generateScript(ScriptWriter writer) {
		// For a stored greeting hi the line written is sample_greeting = "hi".
		writer.appendLine("sample_greeting = \"" + getGreeting() + "\"");
	}
}
