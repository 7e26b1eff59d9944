/*
 * Matches resources by file extension rather than by full name, overriding the interface default.
 * It then refreshes the project CRC for the file the project resolves from the resource's last
 * path segment and parent folder.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;

public class FileExtensionsCRCUpdater implements IStaticNamesCRCUpdater {

	private IPasProject _pasProject;

	public FileExtensionsCRCUpdater(final IPasProject project) {
		this._pasProject = project;
	}

	@Override
	public boolean canUpdateCRC(final IResource resource) {
		// A null resource, or one with no extension, never matches; "plant.networkconfiguration"
		// yields "networkconfiguration" and matches.
		return getStaticFileNames().parallelStream()
				.filter(e -> Objects.nonNull(resource) && e.equals(resource.getFileExtension())).findFirst()
				.isPresent();
	}

	@Override
	public void updateCRC(final IResource resource) {
		final IContainer container = resource.getParent();
		// A resource directly under the project has the project, not a folder, as its parent and
		// is skipped.
		if (container instanceof IFolder) {
			final IFolder folder = (IFolder) container;
			final IFile file = _pasProject.getFileFromFolder(resource.getFullPath().lastSegment(), folder);
			if (file != null) {
				_pasProject.updateCRC(file);
			}
		}
	}

	@Override
	public Set<String> getStaticFileNames() {
		final Set<String> extensions = new HashSet<>();
		extensions.add("networkconfiguration");
		return extensions;
	}

}
