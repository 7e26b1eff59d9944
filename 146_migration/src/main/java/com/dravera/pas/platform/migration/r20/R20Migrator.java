/*
 * Registers the R20 forward migration with the PostSWRMigrator base by appending a
 * CPU2RailDeviceMigrator to the list that the base passes in.
 */
package com.dravera.pas.platform.migration.r20;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;
import com.dravera.pas.platform.migration.r20.device.CPU2RailDeviceMigrator;

import java.util.List;

public class R20Migrator extends PostSWRMigrator {
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.migration.PostSWRMigrator#addMigrationClassesToList(java.util.List)
     */
    @Override
    protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
        
        // R20 registers only this one step.
        migratorList.add(new CPU2RailDeviceMigrator());
    }
}
