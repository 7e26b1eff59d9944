/*
 * Imports a component block instance. It finds the page that contains the migration block and
 * creates the block at its grid position through a create command. If that succeeds, it applies
 * instance name, author, creation date, comment and parameters through an update command. It
 * returns the created block, or null if creation did not report OK or an ExecutionException
 * occurred.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateComponentBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateComponentBlockCommand;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.util.ImportUtils;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * This importer creates the component blocks for a page
 *
 */
public class ComponentBlockImporter extends AbstractBlockImporter {

	public ComponentBlockImporter(Project project) {
		super(project);
	}
	private static Logger _logger = PlatformCorePlugin.getLogger(ComponentBlockImporter.class);

	@Override
	public PObject doImport(MBlock mBlock){
		try {
			// Null when the block's container is not a program or component page. The value is
			// passed to the create command as it is.
			Page pPage = findPage(mBlock);
			
			GridPosition gp = createGridPosition(mBlock);
			String typeName = mBlock.getBlockType().getName();
			
			TransactionalEditingDomain ed = getEditingDomain();
			

			
			CreateComponentBlockCommand createBlockCommand = new CreateComponentBlockCommand(ed, pPage, typeName, mBlock.getName(),mBlock.getInfo().getComment(), gp);
			createBlockCommand.execute(new NullProgressMonitor(), null);
			CommandResult result = createBlockCommand.getCommandResult();
			// Only an OK severity continues. Any other severity from creation returns null, and no
			// update is made.
			if (result.getStatus().getSeverity() == IStatus.OK) {
				CompoundBlock block = (CompoundBlock) result.getReturnValue();

				MInfo info = mBlock.getInfo();
				String author = info.getAuthor();
				Date date = ImportUtils.parseDate(info.getCreationDate());
				String comment = info.getComment(); 
				String instanceName = mBlock.getName();
				// Parameters go to the update command as a plain map. The update's result is not
				// checked, so the block is returned even if that command fails.
				Map<String,String> params = mBlock.getParameters().map();
				
				UpdateComponentBlockCommand updateBlockCommand = new UpdateComponentBlockCommand(ed, block, instanceName, author, date, comment, params);
				updateBlockCommand.execute(new NullProgressMonitor(),null);
				
				return block;
			}
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		return null;
	}
	
}
