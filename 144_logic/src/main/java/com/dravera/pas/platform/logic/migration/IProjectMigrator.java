package com.dravera.pas.platform.logic.migration;

/**
 * Migrates the data of a domain of a project from one model version to the next; contributed
 * through the extension point of the project migrator.
 */
public interface IProjectMigrator {

	/**
	 * @param context the project being migrated, from its source version to the next
	 */
	public void migrate(MigrationContext context) throws MigrationException;
}
