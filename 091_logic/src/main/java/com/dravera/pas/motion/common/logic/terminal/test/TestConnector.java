/*
 * Simulates a terminal connection without a remote side. Typed text is echoed back through
 * processReceivedBytes and collected into a command line until a lone carriage return arrives.
 * Then help prints a help page and a line starting with run starts a RunTest thread. connect only
 * marks the operation control as connected.
 */
package com.dravera.pas.motion.common.logic.terminal.test;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.Connector;

import java.io.OutputStream;

/**
 * FakeConnector for demo /testing
 * 
 */
public class TestConnector extends Connector {

	@Override
	public OutputStream getTerminalToRemoteStream() {
		return null;
	}

	private String commandLine = "";

	@Override
	public String getSettingsSummary() {
		return "Connected to Testconnector ...";
	}

	@Override
	public void sendText(String text) {
		this.buffer += text;

		// Only a text of exactly "\r" ends a command; any other text is added to the command line.
		if (text.equals("\r")) {
			if (this.commandLine.equals("help")) {
				// echo keys back to terminal control
				processReceivedBytes(text.getBytes(), text.length());

				printHelp();
			}

			if (this.commandLine.startsWith("run")) {
				RunTest runTest = new RunTest();
				runTest.setTestConnector(this);

				// For "run 20" this gives ["run", "20"] and 20 lines; a bare "run" keeps the
				// default count, and a non-numeric count throws NumberFormatException.
				String[] parts = this.commandLine.split(" ");
				if (parts.length > 1) {
					runTest.setRuns(new Integer(parts[1]));
				}

				new Thread(runTest, "Fake connector - run test").start();
			}

			// echo keys back to terminal control
			this.processReceivedBytes(text.getBytes(), text.length());
			// Cleared after each carriage return, so every command starts fresh.
			this.commandLine = "";
		}
		else {
			this.commandLine += text;
			// echo keys back to terminal control
			this.processReceivedBytes(text.getBytes(), text.length());
		}

	}

	private void printHelp() {
		String out = "This is the fake connector help\r\n";
		out += "===============================\r\n";
		out += "help - displays this page\r\n";
		out += "run value - generate data to fill the terminal, value == number of lines\r\n";
		out += "            if empty = MAXINT\r\n";

		processReceivedBytes(out.getBytes(), out.length());
	}

	@Override
	public void connect() {
		// update the operation control
		this.operationControl.setConnectionState(new ConnectionState(ConnectionState.State.CONNECTED));
	}

	@Override
	public String toString() {
		return "Testconnector";
	}

}
