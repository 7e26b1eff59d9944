// Stand-in for org.eclipse.gmf.runtime.common.core.command.ICommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * An undoable operation that keeps the result of its last execution and names the workspace
 * files it changes.
 */
public interface ICommand extends IUndoableOperation {

	/**
	 * @return the result of the last execution, undo or redo, or null before it ran
	 */
	CommandResult getCommandResult();

	/**
	 * @return the workspace files this command changes
	 */
	List getAffectedFiles();
}
