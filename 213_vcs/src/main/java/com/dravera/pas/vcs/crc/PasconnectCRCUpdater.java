/*
 * Refreshes the project CRC for both files of a PasconnectInterfaceContainer, the interface model
 * and its mapping. Each has a fixed name in the container's folder, and updateCRC reaches them
 * through the generated switch.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.util.ModelSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EObject;

public class PasconnectCRCUpdater extends ModelSwitch<EObject>
		implements ICRCUpdater {

	private final IPasProject _pasProject;

	public PasconnectCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public EObject casePasconnectInterfaceContainer(final PasconnectInterfaceContainer object) {
		// The interface file is updated before the mapping file, and neither is checked for
		// existence.
		this._pasProject.updateCRC(object.getFolder().getFile("pasconnect_interface.xmi"));
		this._pasProject.updateCRC(object.getFolder().getFile("pasconnectmapping.mapxmi"));

		return object;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return PasconnectInterfaceContainer.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
