/*
 * Lets one migrator contribution serve many steps by choosing a delegate per source version.
 */
package com.dravera.pas.platform.logic.migration;

import java.util.Map;

/**
 * A migrator that hands each step to the migrator registered for the source version of the step.
 * A version without a migrator leaves the domain as it is.
 */
public abstract class ProjectMigratorDelegator implements IProjectMigrator {

	/**
	 * @return the migrator of each source version
	 */
	public abstract Map<ModelVersion, IProjectMigrator> getMigrationDelegates();

	@Override
	public void migrate(MigrationContext context) throws MigrationException {
		// The map is asked again on every step; with no entry for the source version the step
		// leaves this domain unchanged. A project passing several versions has each step use the
		// delegate of its own source version.
		IProjectMigrator delegate = getMigrationDelegates().get(context.getSourceVersion());
		if (delegate != null) {
			delegate.migrate(context);
		}
	}
}
