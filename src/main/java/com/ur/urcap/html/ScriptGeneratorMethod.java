package com.ur.urcap.html;

import com.ur.bean.InvokeMethod;
import com.ur.urcap.api.domain.script.ScriptWriter;

public interface ScriptGeneratorMethod {

	/**
	 * Shared instance that writes no script.
	 */
	public final static ScriptGeneratorMethod DUMMY = new DummyScriptGeneratorMethod();

	void generateScript(ScriptWriter writer);

	public class DummyScriptGeneratorMethod implements ScriptGeneratorMethod {

		@Override
		public void generateScript(ScriptWriter writer) {
		}
	}
	
	public class ScriptGeneratorMethodImpl implements ScriptGeneratorMethod {

		private InvokeMethod method;

		ScriptGeneratorMethodImpl(InvokeMethod method) {
			this.method = method;
		}

		@Override
		public void generateScript(ScriptWriter writer) {
			// The writer is passed as the only argument. Any Throwable from the call is discarded,
			// so script generation carries on.
			try {
				method.invoke(new Object[] { writer });
			} catch (Throwable e) {
			}
		}
	}
}
