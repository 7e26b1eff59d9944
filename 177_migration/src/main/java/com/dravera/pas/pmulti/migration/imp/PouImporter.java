/*
 * Creates an aspect block on a diagram page from a migrated block by running a
 * CreateAspectBlockCommand. The command is given the template's page, grid position, type name,
 * name, author and comment. The created AspectBlock is returned, and null covers every other
 * outcome.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateAspectBlockCommand;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class PouImporter extends AbstractBlockImporter {

	private static Logger _logger = PlatformCorePlugin.getLogger(PouImporter.class);

	public PouImporter(Project project) {
		super(project);
	}

	@Override
	public PObject doImport(MBlock mBlock) {
		Page page = findPage(mBlock);
		GridPosition gp = createGridPosition(mBlock);
		String typeName = mBlock.getBlockType().getName();
		MInfo info = mBlock.getInfo();
		String author = info.getAuthor();
		String comment = info.getComment();
		// The try covers both building and executing the command. An ExecutionException is logged
		// and the method falls through to return null.
		try {
			CreateAspectBlockCommand command = new CreateAspectBlockCommand(getEditingDomain(), page, typeName,
					mBlock.getName(), gp, author, comment);
			command.execute(null, null);
			CommandResult result = command.getCommandResult();
			// A non-OK severity and a return value that is not an AspectBlock both end in null, so
			// callers need only a null check.
			if (result.getStatus().getSeverity() != IStatus.OK) {
				return null;
			}
			Object returnValue = result.getReturnValue();
			if (!(returnValue instanceof AspectBlock)) {
				return null;
			}
			return (AspectBlock) returnValue;
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		return null;
	}
}
