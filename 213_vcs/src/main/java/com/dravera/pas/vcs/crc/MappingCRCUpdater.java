/*
 * Refreshes the project CRC for the fixed mapping.mapxmi file in a MappingsContainer's folder;
 * canUpdateCRC checks the type, and updateCRC dispatches through the generated switch to
 * caseMappingsContainer.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.MappingSwitch;

import org.eclipse.emf.ecore.EObject;

public class MappingCRCUpdater extends MappingSwitch<EObject> implements ICRCUpdater {

	private final IPasProject _pasProject;

	public MappingCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public EObject caseMappingsContainer(final MappingsContainer object) {

		// Every container maps to the same file name and differs only by folder.
		this._pasProject.updateCRC(object.getFolder().getFile("mapping.mapxmi"));
		return object;

	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return MappingsContainer.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
