/*
 * Handles pasproject.properties at the project root. The interface's default exact-name match
 * selects it, and updateCRC clears the project's properties before it refreshes the CRC of the
 * root file with that name.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/**
 * CRC updater for static file names in the project folder.
 */
public class ProjectFolderStaticNamesCRCUpdater implements IStaticNamesCRCUpdater {

	private IPasProject _pasProject;

	public ProjectFolderStaticNamesCRCUpdater(final IPasProject project) {
		_pasProject = project;
	}

	@Override
	public void updateCRC(final IResource resource) {
		// The file is looked up in the project root by name alone, whatever folder the given
		// resource sits in.
		final IFile file = _pasProject.getEclipseProject().getFile(resource.getFullPath().lastSegment());
		if (file != null) {
			_pasProject.clearProperties();
			_pasProject.updateCRC(file);
		}
	}

	@Override
	public Set<String> getStaticFileNames() {
		final Set<String> projectFolderFileNames = new HashSet<>();
		projectFolderFileNames.add("pasproject.properties");
		return projectFolderFileNames;
	}

}
