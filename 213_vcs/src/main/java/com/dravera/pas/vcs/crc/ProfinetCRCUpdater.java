/*
 * Refreshes the project CRC for the .profinet file of a ProfinetConfiguration, taken from the
 * folder of its parent link; updateCRC dispatches through the generated switch to
 * caseProfinetConfiguration.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.util.ProfinetSwitch;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;

public class ProfinetCRCUpdater extends ProfinetSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	public ProfinetCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseProfinetConfiguration(final ProfinetConfiguration profinetConfiguration) {
		// The parent link, not the configuration, supplies the folder, so the configuration needs
		// a parent link before this case runs.
		final IFolder folder = profinetConfiguration.getParentLink().getFolder();
		this._pasProject.updateCRC(folder.getFile(".profinet"));
		return profinetConfiguration;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return ProfinetConfiguration.class.isInstance(eObject);
	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
