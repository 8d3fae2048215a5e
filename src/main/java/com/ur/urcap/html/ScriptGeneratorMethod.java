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
			// The writer is passed as the only argument. Any Throwable from the call is thrown on,
			// so the caller reports it and the script generation fails.
			try {
				method.invoke(writer);
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Throwable e) {
				throw new RuntimeException(e);
			}
		}
	}
}
