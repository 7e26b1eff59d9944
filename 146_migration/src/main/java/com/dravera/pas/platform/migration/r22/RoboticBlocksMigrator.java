/*
 * Walks every path under the target project's ProjectLibrary folder. It throws a
 * MigrationException when it reaches either of the two folders named by PROJECT_ROBOT_LIBRARY_PATH
 * and PROJECT_BRAKETEST_LIBRARY_PATH. The walk is sorted in reverse path order before checking, so
 * the whole tree is read first and deeper entries come before their parents. A missing
 * ProjectLibrary folder, or any other IOException during the walk, is only logged, and the
 * migration goes on.
 */
package com.dravera.pas.platform.migration.r22;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 *
 * Rejects the migration of projects whose library contains the robotic blocks.
 *
 */
public class RoboticBlocksMigrator extends ASimpleMigration {

    private final String PROJECT_ROBOT_LIBRARY_PATH     = "ProjectLibrary/fs_robotsafeguard_e8a9";
    private final String PROJECT_BRAKETEST_LIBRARY_PATH = "ProjectLibrary/fs_braketestmonitoring_8a97";
    private final String LIBRARY_PATH                   = "ProjectLibrary";

    private final Logger _logger = PlatformCorePlugin.getLogger(RoboticBlocksMigrator.class);

    @Override
    public void migrateForward(final MigrationContext context) {

        // All three paths are built from the same project folder. Walked entries share that
        // prefix, so equals can match them exactly.
        Path filesPath = Paths.get(context.getProjectFolderTo(), LIBRARY_PATH);
        Path robotPath = Paths.get(context.getProjectFolderTo(), PROJECT_ROBOT_LIBRARY_PATH);
        Path brakeTestPath = Paths.get(context.getProjectFolderTo(), PROJECT_BRAKETEST_LIBRARY_PATH);

        try {
            // Example: with both folders present, the reverse order reaches the robot folder
            // first, because its name sorts after the brake test name. Both cases throw the same
            // exception.
            Files.walk(filesPath).sorted(Comparator.reverseOrder()).forEach(dirPath -> {
                if(dirPath.equals(brakeTestPath)) {
                    _logger.error(String.format("This Project contains Robotic Blocks - this is no longer supported, Please Contact Contoso", context.getProjectFolderTo()));
                    // MigrationException escapes the lambda unchecked and is not caught by the
                    // IOException handler below.
                    throw new MigrationException(Messages.PASMigration_R22_ROBOTBLOCKS_NOT_ALLOWED, true);
                }
                else if (dirPath.equals(robotPath)) {
                    _logger.error(String.format("This Project contains Robotic Blocks - this is no longer supported, Please Contact Contoso", context.getProjectFolderTo()));
                    throw new MigrationException(Messages.PASMigration_R22_ROBOTBLOCKS_NOT_ALLOWED, true);
                }
            });
        }
        catch (final IOException e) {
            ExceptionLogger.logException(e);
        }

    }

    @Override
    public void migrateBackwards(MigrationContext context) {
        //Backward migration will not be implemented for this
    }
}
