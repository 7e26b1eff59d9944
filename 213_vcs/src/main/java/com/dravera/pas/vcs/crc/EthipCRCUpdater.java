/*
 * Refreshes the project CRC for the .ethip file that belongs to an EthipConfiguration;
 * canUpdateCRC checks the type, and updateCRC reaches caseEthipConfiguration through the generated
 * switch.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.util.EthipSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;

public class EthipCRCUpdater extends EthipSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	public EthipCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public PBaseObject caseEthipConfiguration(final EthipConfiguration ethipConfiguration) {
		// The folder comes from the parent link rather than from the configuration, so a parent
		// link is needed; ".ethip" is also one of the names DeviceCRCUpdater checks.
		final IFolder folder = ethipConfiguration.getParentLink().getFolder();
		this._pasProject.updateCRC(folder.getFile(".ethip"));
		return ethipConfiguration;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return EthipConfiguration.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
