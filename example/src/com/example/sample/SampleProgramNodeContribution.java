/*
 * Program node that stores a name typed into its HTML page in the data model and greets it: the
 * label shows Hello plus the name, the title includes it, and the generated script prints it with
 * textmsg. The node counts as defined only once a non-empty name is stored.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.ui.annotation.Input;
import com.ur.urcap.api.ui.annotation.Label;
import com.ur.urcap.api.ui.component.InputEvent;
import com.ur.urcap.api.ui.component.InputTextField;
import com.ur.urcap.api.ui.component.LabelComponent;

/**
 * Keeps a name typed into the page and shows it in a label.
 */
public class SampleProgramNodeContribution implements ProgramNodeContribution {

	private static final String NAME_KEY = "name";

	private final DataModel model;

	@Input(id = "nameInput")
	private InputTextField nameInput;

	@Label(id = "nameLabel")
	private LabelComponent nameLabel;

	public SampleProgramNodeContribution(DataModel model) {
		this.model = model;
	}

	@Input(id = "nameInput")
	public void onNameChange(InputEvent event) {
		if (event.getEventType() == InputEvent.EventType.ON_CHANGE) {
			model.set(NAME_KEY, nameInput.getText());
			nameLabel.setText("Hello " + getName());
		}
	}

	private String getName() {
		// An unset name reads as empty, which keeps isDefined false and gives the title "Sample:
		// ".
		return model.get(NAME_KEY, "");
	}

	@Override
	public void openView() {
		nameInput.setText(getName());
		nameLabel.setText("Hello " + getName());
	}

	@Override
	public void closeView() {
	}

	@Override
	public String getTitle() {
		return "Sample: " + getName();
	}

	@Override
	public boolean isDefined() {
		return !getName().isEmpty();
	}

	@Override
	public void generateScript(ScriptWriter writer) {
		// For the name Ada this writes textmsg("Hello Ada").
		writer.appendLine("textmsg(\"Hello " + getName() + "\")");
	}
}
