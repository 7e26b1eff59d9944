/*
 * Supplies the migration delegate for each ethip model version: R6 maps to the migrator that sets
 * a SLID on every copied EthipModule, and R7 maps to a migrator whose hooks are all empty.
 */
package com.dravera.pas.ethip.migration;

import com.dravera.pas.ethip.migration.r7.EthipDomainR6Migrator;
import com.dravera.pas.ethip.migration.r7.EthipDomainR7Migrator;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

public class EthipProjectMigrator extends ProjectMigratorDelegator{

	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		// A new map with new delegate instances is built on each call, so calls share no delegate
		// state.
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new EthipDomainR6Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R7_VERSION, new EthipDomainR7Migrator());
		return migrationDelegates;
	}


}
