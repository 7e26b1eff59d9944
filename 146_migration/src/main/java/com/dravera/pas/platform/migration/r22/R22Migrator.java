/*
 * Registers the two R22 steps with the PostSWRMigrator base.
 */
package com.dravera.pas.platform.migration.r22;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R22Migrator extends PostSWRMigrator {

    @Override
    protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
        // Appended first, so the robotic block check comes before the delay rewrite in the list.
        migratorList.add(new RoboticBlocksMigrator());
        migratorList.add(new MaxTransDelayMigrator());
    }
}
