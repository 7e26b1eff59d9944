/*
 * Starts a process, drains its combined output to the end and waits for it to exit, returning the
 * text it wrote.
 */
package com.dravera.pas.platform.logic.shellit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs command line programs.
 */
public class CommanLineUtilities {

	private CommanLineUtilities() {
	}

	/**
	 * Runs the command and waits until it ends.
	 *
	 * @param cmdArray the program and its arguments
	 * @return what the program wrote, its error output following its standard output
	 * @throws IOException if the program cannot be started or read
	 * @throws InterruptedException if the wait was interrupted
	 */
	public static String runProcessAndWait(String[] cmdArray) throws IOException, InterruptedException {
		ProcessBuilder builder = new ProcessBuilder(cmdArray);
		// Merging error into standard output lets one reader drain both, so the process cannot
		// stall on a full, unread error pipe.
		builder.redirectErrorStream(true);
		Process process = builder.start();
		// Closing standard input gives the program end-of-input, so one that reads input does not
		// wait forever.
		process.getOutputStream().close();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			byte[] buffer = new byte[4096];
			int read;
			// Output is read to the end before waitFor; waiting first could hang when the program
			// fills the pipe buffer.
			while ((read = in.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		}
		// The exit code is not checked, so a failing program still returns its output normally.
		process.waitFor();
		// Decoded with the platform's default charset.
		return output.toString();
	}
}
