/*
 * Registers the R21 step by appending a NetworkConfigMigrator to the list supplied by the
 * PostSWRMigrator base.
 */
package com.dravera.pas.platform.migration.r21;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R21Migrator extends PostSWRMigrator {

    @Override
    protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
       migratorList.add(new NetworkConfigMigrator());
    }
}
