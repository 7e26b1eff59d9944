/*
 * Locates the internal.properties file of a project, either as a workspace file in a given NonCRC
 * folder or as a java.io.File built from the project folder on disk.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Where a project keeps its internal properties: the checksums of its files and the values that
 * no user edits. The file lies in the folder src/NonCRC, which its own checksums leave out.
 */
public class PASInternalProperties {

	public static final String INTERNAL_PROPERTIES_FILE = "internal.properties"; //$NON-NLS-1$

	/**
	 * Only static helpers; no instances.
	 */
	private PASInternalProperties() {
	}

	/**
	 * @return the internal properties file of the project in its NonCRC folder
	 */
	public static IFile getInternalPropertiesFile(PasProject project, IFolder nonCRCFolder) {
		return nonCRCFolder.getFile(INTERNAL_PROPERTIES_FILE);
	}

	/**
	 * The project was just linked into the workspace, so the workspace may not know the file yet:
	 * it is read again from disk first.
	 *
	 * @return the internal properties file of the linked project
	 */
	public static IFile getInternalPropertiesFileForLinkedProject(PasProject project, IFolder nonCRCFolder) {
		IFile file = nonCRCFolder.getFile(INTERNAL_PROPERTIES_FILE);
		try {
			// DEPTH_ZERO refreshes the file alone, not its folder. A failed refresh is logged and
			// the handle is still returned, so callers must check that it exists.
			file.refreshLocal(IResource.DEPTH_ZERO, null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return file;
	}

	/**
	 * @param projectPath the folder of a project on disk
	 * @return the internal properties file of that project
	 */
	public static File getProjectProperties(String projectPath) {
		// For the project folder "/ws/p1" this gives "/ws/p1/src/NonCRC/internal.properties" on a
		// system whose separator is "/". Nothing checks whether the file exists.
		return new File(projectPath + File.separator + "src" + File.separator + "NonCRC" //$NON-NLS-1$ //$NON-NLS-2$
				+ File.separator + INTERNAL_PROPERTIES_FILE);
	}
}
