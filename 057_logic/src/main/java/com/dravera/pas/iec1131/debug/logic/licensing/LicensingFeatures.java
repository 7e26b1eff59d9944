/*
 * Reports, as FeatureInfo entries, which IEC1131 editor languages are used by the programs
 * deployed in the active project. It gathers the deployed IEC1131 leaf links and passes them to
 * LicensingUtils, which turns each used language into an editor label.
 */
package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class LicensingFeatures extends AbstractProvider implements IFeatureInfo {

	@Override
	public boolean provides(IOperation operation) {
		// Claims only operations that are IFeatureInfo instances.
		if (operation instanceof IFeatureInfo)
			return true;
		else
			return false;
	}

	@Override
	public List<FeatureInfo> getFeaturesUsed() {
		return getListOf1131Features();
	}

	private List<FeatureInfo>  getListOf1131Features () {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		List<Link> links = DeploymentUtilities.getDeployedLeafLinks(pasProject, Domain.IEC1131);
		return LicensingUtils.getListOfFeatures(pasProject, links);
	}

}
