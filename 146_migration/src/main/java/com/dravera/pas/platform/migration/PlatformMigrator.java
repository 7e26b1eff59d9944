/*
 * Runs a project migration by handing the MigrationContext to exactly one release-specific
 * migrator, chosen by the project's source version. Each call builds a fresh migrator, so no state
 * is kept between calls. Any exception a migrator throws leaves this method as a
 * MigrationException.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.migration.r11.R11Migrator;
import com.dravera.pas.platform.migration.r12.R12Migrator;
import com.dravera.pas.platform.migration.r13.R13Migrator;
import com.dravera.pas.platform.migration.r14.R14Migrator;
import com.dravera.pas.platform.migration.r15.R15Migrator;
import com.dravera.pas.platform.migration.r16.R16Migrator;
import com.dravera.pas.platform.migration.r17.R17Migrator;
import com.dravera.pas.platform.migration.r18.R18Migrator;
import com.dravera.pas.platform.migration.r19.R19Migrator;
import com.dravera.pas.platform.migration.r20.R20Migrator;
import com.dravera.pas.platform.migration.r21.R21Migrator;
import com.dravera.pas.platform.migration.r22.R22Migrator;
import com.dravera.pas.platform.migration.r23.R23Migrator;

/**
 *
 * This class implements the one point of entry to PAS migration. The source
 * version of the project selects the single migrator that is executed.
 *
 */
public class PlatformMigrator implements IProjectMigrator {

    /**
     * Constructor.
     */
    public PlatformMigrator() {
    }

    /**
     * {@inheritDoc}
     */
    public void migrate(MigrationContext context) throws MigrationException {

        // Holds the failure so it can be thrown after the try block; it stays null when the chosen
        // migrator, or no migrator at all, finishes normally.
        MigrationException migrationEx = null;

        try {
            // Only one case runs, since every case ends with break. For example, an R12 project
            // runs R12Migrator alone, not R13 onward. A null source version makes the enum switch
            // throw NullPointerException, which the generic catch below wraps.
            switch (context.getSourceVersion()) {
                case R11_VERSION: {
                    // A new migrator instance is created for each call and receives the same
                    // context.
                    new R11Migrator().migrate(context);
                    break;
                }
                case R12_VERSION: {
                    new R12Migrator().migrate(context);
                    break;
                }
                case R13_VERSION: {
                    new R13Migrator().migrate(context);
                    break;
                }
                case R14_VERSION: {
                    new R14Migrator().migrate(context);
                    break;
                }
                case R15_VERSION: {
                    new R15Migrator().migrate(context);
                    break;
                }
                case R16_VERSION: {
                    new R16Migrator().migrate(context);
                    break;
                }
                case R17_VERSION: {
                    new R17Migrator().migrate(context);
                    break;
                }
                case R18_VERSION: {
                    new R18Migrator().migrate(context);
                    break;
                }
                case R19_VERSION: {
                    new R19Migrator().migrate(context);
                    break;
                }
                case R20_VERSION: {
                    new R20Migrator().migrate(context);
                    break;
                }
                case R21_VERSION: {
                    new R21Migrator().migrate(context);
                    break;
                }
                case R22_VERSION: {
                    new R22Migrator().migrate(context);
                    break;
                }
                case R23_VERSION: {
                    new R23Migrator().migrate(context);
                    break;
                }
                // A version without a case runs no migrator and raises no exception, so the call
                // returns as if it had succeeded.
                default:
                    break;
            }
        } catch (MigrationException me) {
            // A MigrationException is kept unchanged, so its own message and flags reach the
            // caller.
            migrationEx = me;
        } catch (Exception e) {
            // Any other exception is printed to standard error and wrapped with an empty message
            // and a false flag. Callers therefore see only MigrationException for checked and
            // unchecked exceptions.
            e.printStackTrace();
            migrationEx = new MigrationException("",e, false);
        }
        if (migrationEx != null) {
            throw migrationEx;
        }
    }

}
