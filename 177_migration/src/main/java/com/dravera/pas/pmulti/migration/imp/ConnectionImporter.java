/*
 * Imports a migrated connection by running a CreateConnectionCommand between its left-side and
 * right-side names on the page found for it, with validation skipped. An execution failure is
 * logged, not rethrown.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;

public class ConnectionImporter extends AbstractImporter<MConnection> {

	public ConnectionImporter (Project project) {
		super(project);
	}
	
	private static Logger _logger = PlatformCorePlugin.getLogger(ConnectionImporter.class);

	@Override
	public PObject doImport(MConnection connection) {
		Page page = findPage(connection);
		String leftSide = connection.getLeftSide();
		String rightSide = connection.getRightSide();
		CreateConnectionCommand creationCommand = new CreateConnectionCommand(getEditingDomain(), leftSide,
				rightSide, page);
		creationCommand.setSkipValidation(true);
		try {
			creationCommand.execute(null, null);
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		// No created object is handed back, so callers get null for every connection, whether or
		// not the command succeeded.
		return null;
	}
}
