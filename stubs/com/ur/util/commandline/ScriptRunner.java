// Stand-in for the host program: com.ur.util.commandline.ScriptRunner, plain: runs a command and keeps its output.
package com.ur.util.commandline;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class ScriptRunner implements Runnable {

	private final File workingDirectory;
	private final Map<String, String> environment;
	private String outputString = "";
	private int returnVal = -1;

	protected ScriptRunner(File workingDirectory, Map<String, String> environment) {
		this.workingDirectory = workingDirectory;
		this.environment = environment;
	}

	protected abstract List<String> getCommandLine();

	/**
	 * Runs the command to its end; stderr goes to the console.
	 */
	public void execute() throws IOException {
		ProcessBuilder builder = new ProcessBuilder(getCommandLine());
		builder.directory(workingDirectory);
		if (environment != null) {
			builder.environment().putAll(environment);
		}
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process process = builder.start();
		process.getOutputStream().close();
		outputString = read(process.getInputStream());
		try {
			returnVal = process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}

	/**
	 * As execute, with a failure to start left as an empty output and return value -1.
	 */
	public void run() {
		try {
			execute();
		} catch (IOException e) {
			outputString = "";
			returnVal = -1;
		}
	}

	public String getOutputString() {
		return outputString;
	}

	public int getReturnVal() {
		return returnVal;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
