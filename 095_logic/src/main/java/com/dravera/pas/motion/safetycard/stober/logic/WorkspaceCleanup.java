/*
 * Deletes snapshot files from the state directory of the Eclipse core resources bundle. It looks
 * only at entries directly inside that directory, collects the regular files whose names match the
 * snap pattern, then deletes them one by one. A failed delete is logged and the loop carries on;
 * any other failure ends the cleanup with one logged error.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.EnumSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class WorkspaceCleanup {

	public static void deleteWorkspaceSnapFiles() {

		try {

			Bundle eclipseCoreResourcesBundle = FrameworkUtil.getBundle(IProject.class);
			String coreResourcesBundleStateLocation = Platform.getStateLocation(eclipseCoreResourcesBundle)
					.toOSString();

			// Without a state directory there is nothing to delete.
			if (!Files.exists(Paths.get(coreResourcesBundleStateLocation))) {
				return;
			}

			FileSystem fileSystem = FileSystems.getDefault();

			// Matches a file named ".snap" or one digit followed by ".snap", e.g. "1.snap" but not
			// "12.snap".
			final PathMatcher snappiFilePathMatcher = fileSystem.getPathMatcher("glob:**/{[0-9].snap,.snap}");

			final ArrayList<Path> snappiFilePathsList = new ArrayList<>();

			SimpleFileVisitor<Path> fileVisitor = new SimpleFileVisitor<Path>() {

				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {

					if (attrs.isRegularFile()) {
						if (snappiFilePathMatcher.matches(file)) {
							snappiFilePathsList.add(file);
						}
					}

					return FileVisitResult.CONTINUE;
				}

			};

			// Depth 1 keeps the walk to the directory's direct entries; subdirectories reach
			// visitFile as non-regular files and are skipped there.
			Files.walkFileTree(Paths.get(coreResourcesBundleStateLocation), EnumSet.noneOf(FileVisitOption.class), 1,
					fileVisitor);

			// Paths are collected first and deleted after the walk, so the directory does not
			// change while it is being walked.
			for (Path snapFile : snappiFilePathsList) {

				try {
					Files.deleteIfExists(snapFile);

				} catch (IOException e) {

					MotionLogger.logError(
							"Failed to delete snap file: " + snapFile, //$NON-NLS-1$
							"com.dravera.pas.motion.safetycard.stober.logic", e); //$NON-NLS-1$
				}
			}

		} catch (Exception ex) {
			// Errors are only logged, never rethrown, so callers cannot tell whether cleanup
			// succeeded.
			MotionLogger.logError(
					"Failed to clean up snap files", //$NON-NLS-1$
					"com.dravera.pas.motion.safetycard.stober.logic", ex); //$NON-NLS-1$
		}
	}
}
