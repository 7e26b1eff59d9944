/*
 * Reports whether the compliance editor is in use by scanning open projects. As a provider it
 * accepts only IFeatureInfo operations. getFeaturesUsed returns a list with at most one
 * FeatureInfo carrying the compliance editor label.
 */
package com.dravera.pas.platform.compliance.model.licensing;

import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class EditorCosting extends AbstractProvider implements IFeatureInfo {

	@Override
	public boolean provides(IOperation operation) {
		// Any other operation type is declined, so the service does not route it here.
		if (operation instanceof IFeatureInfo) {
			return true;
		}
		return false;

	}

	@Override
	public List<FeatureInfo> getFeaturesUsed() {
		List<FeatureInfo> featureList = new ArrayList<FeatureInfo>();

		for (IPasProject project : PlatformLogicPlugin.getProjectManager().getProjects()) {
			// Inactive projects never count toward feature use.
			if (!project.isActive())
				continue;
			ComplianceController controller = CRModelPlugin.getDefault().getCRuleController(project);
			// A non-empty rules or checklist sign-off timestamp, or either staleness flag, marks
			// the editor as used.
			if (!controller.getRulesSignoffDetail().getTimestamp().isEmpty()
					|| !controller.getChecklistSignoffDetail().getTimestamp().isEmpty()
					|| controller.getChecklistStaleness() || controller.getRulesStaleness()) {
				FeatureInfo featureUsed = new FeatureInfo();
				featureUsed.setName(Messages.PAS_Compliance_Editor_LABEL);
				featureList.add(featureUsed);
				// Stop at the first qualifying project, so the feature is reported once even if
				// several projects qualify.
				break;
			}
		}

		// The list is empty when no active project meets the condition.
		return featureList;
	}

}
