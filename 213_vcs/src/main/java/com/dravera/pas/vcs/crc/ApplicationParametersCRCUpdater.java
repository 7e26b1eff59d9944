/*
 * Refreshes the project CRC for the application-parameters file of an APRootContainer:
 * canUpdateCRC tests the type, and updateCRC hands the object to the generated switch, whose
 * doSwitch dispatches to caseAPRootContainer.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.util.APModelSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

public class ApplicationParametersCRCUpdater extends APModelSwitch<PBaseObject>
		implements ICRCUpdater {

	private final IPasProject _pasProject;

	public ApplicationParametersCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseAPRootContainer(final APRootContainer object) {

		// The file name is fixed and is resolved in the container's own folder, so each container
		// maps to the file of that name beside it.
		this._pasProject.updateCRC(object.getFolder().getFile("app_parameters.config"));
		return object;

	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return APRootContainer.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
