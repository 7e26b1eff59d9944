/*
 * Refreshes the project CRC for the .profibus file in a ProfibusConfiguration's own folder;
 * canUpdateCRC checks the type, and updateCRC dispatches through the generated switch to
 * caseProfibusConfiguration.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.util.ProfibusSwitch;

import org.eclipse.emf.ecore.EObject;

public class ProfibusCRCUpdater extends ProfibusSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	public ProfibusCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseProfibusConfiguration(final ProfibusConfiguration profibusConfiguration) {
		// The name is a dot plus "profibus" with no base name, the same name DeviceCRCUpdater
		// looks for in a device folder.
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append("profibus");
		_pasProject.updateCRC(profibusConfiguration.getFolder().getFile(filenameBuilder.toString()));
		return profibusConfiguration;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return ProfibusConfiguration.class.isInstance(eObject);
	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
