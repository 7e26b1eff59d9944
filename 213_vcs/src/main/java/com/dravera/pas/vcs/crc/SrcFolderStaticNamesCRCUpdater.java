/*
 * Handles a fixed set of names, including a cost file whose name PersistenceUtils supplies. It
 * refreshes the project CRC for the file the project resolves from the resource's name and parent
 * folder, and matching uses the interface's default exact-name test.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;

/**
 * CRC updater for static file names in the source folder.
 */
public class SrcFolderStaticNamesCRCUpdater implements IStaticNamesCRCUpdater {

	private IPasProject _pasProject;

	public SrcFolderStaticNamesCRCUpdater(final IPasProject project) {
		this._pasProject = project;
	}

	@Override
	public void updateCRC(final IResource resource) {

		final IContainer container = resource.getParent();
		// Only resources whose parent is a folder are handled, so one directly under the project
		// is ignored; a null lookup result is also skipped.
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
		final Set<String> srcFolderFileNames = new HashSet<>();
		srcFolderFileNames.add("usermanagement.platformxmi");
		srcFolderFileNames.add("pasproject.config");
		srcFolderFileNames.add(PersistenceUtils.getProjectCostFileName());
		return srcFolderFileNames;
	}

}
