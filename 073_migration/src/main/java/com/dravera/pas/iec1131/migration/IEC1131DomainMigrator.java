/*
 * Supplies the project migration framework with a table that maps each model version from R1 to R6
 * to the domain migrator that handles projects saved at that version. The inherited delegation
 * logic in ProjectMigratorDelegator decides how the table is used.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Overall project migrator.
 */
public class IEC1131DomainMigrator extends ProjectMigratorDelegator {
    
    public IEC1131DomainMigrator() {
        super();
    }

    @Override
    public Map<ModelVersion, IProjectMigrator> getMigrationDelegates() {
        // A new map and new migrator instances are built on every call, so callers never share
        // migrator state between calls.
        Map<ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ModelVersion, IProjectMigrator>();
        migrationDelegates.put(ModelVersion.R1_VERSION,
                               new IEC1131DomainR1Migrator());
        migrationDelegates.put(ModelVersion.R2_VERSION,
                               new IEC1131DomainR2Migrator());
        migrationDelegates.put(ModelVersion.R3_VERSION,
                               new IEC1131DomainR3Migrator());
        migrationDelegates.put(ModelVersion.R4_VERSION,
                               new IEC1131DomainR6Migrator());
        migrationDelegates.put(ModelVersion.R5_VERSION,
                               new IEC1131DomainR7Migrator());
        migrationDelegates.put(ModelVersion.R6_VERSION,
                               new IEC1131DomainR8Migrator());
        
        return migrationDelegates;
    }
}
