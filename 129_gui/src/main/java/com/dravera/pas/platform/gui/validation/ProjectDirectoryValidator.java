/*
 * Validates a directory and project name pair, given as the first and second values of the Pair,
 * for creating a project outside the workspace. Checks run in order and stop at the first failure,
 * which sets a message and error code 3 and returns false; a true result means every check passed.
 */
package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logic.validation.AbstractValidator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.osgi.util.NLS;

public class ProjectDirectoryValidator extends AbstractValidator<Pair<String>> {

	@Override
	public boolean isValid(Pair<String> projectDirectoryAndNamePair) {
		String projectDirectory = projectDirectoryAndNamePair.getFirst();
		String projectName = projectDirectoryAndNamePair.getSecond();

		// directory path exists
		File dir = new File(projectDirectory);
		// isDirectory is false both for a missing path and for a path naming a regular file, so
		// both get the invalid-directory message.
		if (!dir.isDirectory()) {
			// directory path doesn't exist
			setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
					new Object[] { SaveAsProjectDialog.MSG_DIR }));
			setErrorCode(3);
			return false;
		}

		// directory path is writable (by user)

		if (!Files.isWritable(Paths.get(projectDirectory))) {
			// directory path is not writable
			setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir,
					new Object[] { SaveAsProjectDialog.MSG_DIR }));
			setErrorCode(3);
			return false;
		}

		// external directory path doesn't contain workspace path
		String sWsp = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString().toUpperCase();
		// Uppercasing both strings makes the prefix test case-insensitive; for example, a
		// workspace at C:\ws rejects c:\ws\projects.
		if (projectDirectory.toUpperCase().startsWith(sWsp)) {
			// external directory path doesn't contain workspace path
			setMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
					new Object[] { SaveAsProjectDialog.MSG_DIR }));
			setErrorCode(3);
			return false;
		}

		// external directory path doesn't contain any other project
		File projectDir = new File(projectDirectory);

		if (!projectDir.canWrite()) {

			setMessage(PASMessages.NewProjectCreateFailedDialog_MESSAGE_DirNotAccessible);
			setErrorCode(3);

			return false;
		}
		// The project folder is the directory plus the name, so an existing file or folder with
		// that name blocks creation.
		String projectPath = projectDirectory + File.separator + projectName;

		File projectFile = new File(projectPath);

		if (projectFile.exists()) {
			setMessage(NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject, new Object[] { projectDirectory }));
			setErrorCode(3);
			return false;
		}

		// Also rejects a directory whose hierarchy, as reported by FileDirectoryManager, contains
		// an Eclipse project description file.
		if (FileDirectoryManager.hierarchyContains(projectDirectory, IProjectDescription.DESCRIPTION_FILE_NAME)) {
			setMessage(NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject, new Object[] { projectDirectory }));
			setErrorCode(3);
			return false;
		}

		return true;
	}

}
