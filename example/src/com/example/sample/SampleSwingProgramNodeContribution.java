/*
 * Program node that counts presses of its view's Add one button in its data model and exposes the
 * count as an IntSupplier. Each increment is recorded through the undo-redo manager and then the
 * view's label is refreshed; the title and the script include the count, and the script goes on
 * with the node's children.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.function.IntSupplier;

/**
 * Counts the presses of the view's button; other nodes read the count through getAs(IntSupplier.class).
 */
public class SampleSwingProgramNodeContribution implements ProgramNodeContribution, IntSupplier {

	private static final String COUNT_KEY = "count";

	private final ProgramAPIProvider apiProvider;
	private final SampleSwingProgramNodeView view;
	private final DataModel model;

	public SampleSwingProgramNodeContribution(ProgramAPIProvider apiProvider, SampleSwingProgramNodeView view, DataModel model) {
		this.apiProvider = apiProvider;
		this.view = view;
		this.model = model;
	}

	public void increment() {
		apiProvider.getProgramAPI().getUndoRedoManager().recordChanges(new UndoableChanges() {
			@Override
			public void executeChanges() {
				// The model change is made inside recordChanges so it forms one undoable step;
				// getCount reads the stored value here, so a count of 2 becomes 3.
				model.set(COUNT_KEY, getCount() + 1);
			}
		});
		view.setCount(getCount());
	}

	private int getCount() {
		return model.get(COUNT_KEY, 0);
	}

	@Override
	public int getAsInt() {
		return getCount();
	}

	@Override
	public void openView() {
		view.setCount(getCount());
	}

	@Override
	public void closeView() {
	}

	@Override
	public String getTitle() {
		return "Sample Swing: " + getCount();
	}

	@Override
	public boolean isDefined() {
		return true;
	}

	@Override
	public void generateScript(ScriptWriter writer) {
		writer.appendLine("sample_count = " + getCount());
		writer.writeChildren();
	}
}
