package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IResource;

/**
 * Facade for CRC updaters.
 */
public class ProjectCRCUpdater {

	/**
	 * The order matters: the first updater whose canUpdateCRC matches handles the resource.
	 */
	List<IStaticNamesCRCUpdater> crcUpdaterList = null;

	public ProjectCRCUpdater(final IPasProject pasProject) {
		crcUpdaterList = Arrays.asList(new IStaticNamesCRCUpdater[] {
				new SrcFolderStaticNamesCRCUpdater(pasProject),
				new ProjectFolderStaticNamesCRCUpdater(pasProject),
				new FileExtensionsCRCUpdater(pasProject) });
	}

	/**
	 * Updates the CRC of the given resource using the first updater that can handle it.
	 *
	 * @param resource the IResource object for which CRC update is to be performed.
	 */
	public void updateCRC(final IResource resource) {

		// At most one updater runs, so a resource matching several name sets is handled only by
		// the earliest.
		for (final IStaticNamesCRCUpdater crcUpdater : crcUpdaterList) {
			if (crcUpdater.canUpdateCRC(resource)) {
				crcUpdater.updateCRC(resource);
				break;
			}
		}
	}
}
