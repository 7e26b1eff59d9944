/*
 * Imports a sensor block by running CreateSensorBlockCommand on the block's page at its grid
 * position, with its name, type name and comment, and returns the created block only when the
 * command result has OK status.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateSensorBlockCommand;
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
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

/**
 * A Helper class to import a sensor block type
 */
public class SensorBlockImporter extends AbstractPredefinedBlockImporter {

	private static Logger _logger = PlatformCorePlugin.getLogger(SensorBlockImporter.class);
	/**
	 * Constructs a SensorBlockImporter
	 * @param project The project to write the block into.
	 */
	public SensorBlockImporter(Project project) {
		super(project);
	}

	@Override
	protected AbstractBlock createBlock(MBlock block) {
		// The page and grid position come from helpers in the base class.
		Page page = findPage(block);

		GridPosition gp = createGridPosition(block);
		
		String name = block.getName();
		String blockTypePath = block.getBlockType().getName();
		CreateSensorBlockCommand createSensorBlockCmd = new CreateSensorBlockCommand(
				getEditingDomain(), 
				page, 
				blockTypePath, 
				name,
				block.getInfo().getComment(),
				gp);
		try {
			// An execution failure is only logged, and the result check below then decides whether
			// the block is returned.
			createSensorBlockCmd.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			_logger.error(e);
		}

		CommandResult result = createSensorBlockCmd.getCommandResult();
		// Returns null if there is no result, the status is not OK, or the return value is not an
		// AbstractBlock; importBlock then saves no comments.
		if(result != null && result.getStatus().getSeverity() == IStatus.OK){
			Object rv = result.getReturnValue();
			if(rv instanceof AbstractBlock){
				return (AbstractBlock)rv;
			}
		}
		return null;
	}
	@Override
	protected CompositeTransactionalCommand updateBlock(
			CompositeTransactionalCommand compositeCommand,
			TransactionalEditingDomain ed, AbstractBlock block, MBlock mBlock) {
		// Sensor blocks add no update steps, so the composite command is returned unchanged.
		return compositeCommand;
	}
}
