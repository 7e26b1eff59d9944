package com.dravera.pas.iec1131.migration.interaspect;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Migrates files of the Interaspect Domain from previous releases to the next
 * version. This class extends {@link ProjectMigratorDelegator}. It only
 * instantiates and returns the required delegates that are responsible for the
 * particular migration.
 *
 */
public class InteraspectDomainMigrator extends ProjectMigratorDelegator {

	/**
	 * @see ProjectMigratorDelegator#getMigrationDelegates()
	 */
	@Override
	protected Map<ModelVersion, IProjectMigrator> getMigrationDelegates() {
		// A fresh map and fresh delegates are built on every call, so no migrator state is shared
		// between calls.
		final Map<ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<>();
		// Each model version maps to exactly one delegate; a second put for the same version would
		// replace the first. R1 has no entry here, so no delegate is registered for it.
		migrationDelegates.put(ModelVersion.R2_VERSION, new InteraspectDomainR2Migrator());
		migrationDelegates.put(ModelVersion.R3_VERSION, new InteraspectDomainR3Migrator());
		return migrationDelegates;
	}

}
