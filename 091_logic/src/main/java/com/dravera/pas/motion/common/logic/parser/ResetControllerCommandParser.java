/*
 * Wraps a controller reset command whose reply is only used to update the progress monitor's task
 * name. The reply text is never read; the command alone decides the message: "RS1" shows the
 * reboot message, and any other command shows the resetting message.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;

import org.eclipse.core.runtime.IProgressMonitor;

public class ResetControllerCommandParser implements IBasicCommandResponseParser {

	private String command;
	private IProgressMonitor progressMonitor;
	
	public ResetControllerCommandParser(String command, IProgressMonitor monitor) {
		this.command = command;
		this.progressMonitor = monitor;
	}

	@Override
	public void parseData(String data) {
		String commandPrefix = "RS";
		
		// String concatenation makes this "RS1".
		String systemRestart = commandPrefix + 1;
		
		// The monitor passed to the constructor must be non-null here.
		if (getCommand().equals(systemRestart)) {
			// system restart command
			this.progressMonitor.setTaskName(Messages.ResetController_System_Reboot_Progress_Information);
		} else {
			// reset command
			this.progressMonitor.setTaskName(Messages.ResetController_Resetting);
		}
	}

	@Override
	public void setStatus(ConnectionState state) {
	}

	@Override
	public Object getParsedResult() {
		// Reset produces no value, so callers get null; getParameters likewise returns null.
		return null;
	}

	@Override
	public String getCommand() {
		return command;
	}

	@Override
	public String getCommandWithParamaters() {
		return command;
	}

	@Override
	public String[] getParameters() {
		return null;
	}

	@Override
	public boolean isValidResponse() {
		// Always true, since the reply content is not checked.
		return true;
	}

}
