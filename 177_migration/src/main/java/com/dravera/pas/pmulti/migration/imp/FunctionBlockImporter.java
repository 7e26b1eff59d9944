/*
 * Creates a function block on a diagram page from a migrated block template. The page, grid
 * position, type name, name and comment taken from the template are passed to a
 * CreateFunctionBlockCommand, which is executed directly. The block is read from the command's
 * result, and null stands for any failure.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateFunctionBlockCommand;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class FunctionBlockImporter extends AbstractPredefinedBlockImporter {

	public FunctionBlockImporter(Project project) {
		super(project);
	}

	private static Logger _logger = PlatformCorePlugin.getLogger(FunctionBlockImporter.class);

	@Override
	protected AbstractBlock createBlock(MBlock template) {
		Page page = findPage(template);
		GridPosition gp = createGridPosition(template);
		String typeName = template.getBlockType().getName();
		TransactionalEditingDomain ed = getEditingDomain();
		String name = template.getName();
		String comment = template.getInfo().getComment();
		CreateFunctionBlockCommand command = new CreateFunctionBlockCommand(ed, page, typeName, name, comment, gp);
		try {
			// An ExecutionException is only logged. The command result is still inspected below,
			// so a failed run ends in null rather than an exception.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		CommandResult result = command.getCommandResult();
		// A block is returned only when a result exists, its status severity is OK and its return
		// value is an AbstractBlock; any other outcome falls through to null.
		if (result != null && result.getStatus().getSeverity() == IStatus.OK) {
			Object returnValue = result.getReturnValue();
			if (returnValue instanceof AbstractBlock) {
				return (AbstractBlock) returnValue;
			}
		}
		return null;
	}
}
