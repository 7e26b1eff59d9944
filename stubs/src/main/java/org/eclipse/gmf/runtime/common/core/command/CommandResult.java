// Stand-in for org.eclipse.gmf.runtime.common.core.command.CommandResult of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The result of executing a command: a status and an optional return value.
 */
public final class CommandResult {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.common.core"; //$NON-NLS-1$

	private final IStatus status;

	private final Object returnValue;

	public CommandResult(IStatus status, Object returnValue) {
		this.status = status;
		this.returnValue = returnValue;
	}

	public CommandResult(IStatus status) {
		this(status, null);
	}

	public IStatus getStatus() {
		return status;
	}

	public Object getReturnValue() {
		return returnValue;
	}

	public static CommandResult newOKCommandResult() {
		return new CommandResult(Status.OK_STATUS);
	}

	public static CommandResult newOKCommandResult(Object returnValue) {
		return new CommandResult(Status.OK_STATUS, returnValue);
	}

	public static CommandResult newErrorCommandResult(String errorMessage) {
		return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, errorMessage));
	}

	public static CommandResult newErrorCommandResult(Throwable throwable) {
		return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(throwable.getMessage()), throwable));
	}

	public static CommandResult newCancelledCommandResult() {
		return new CommandResult(Status.CANCEL_STATUS);
	}
}
