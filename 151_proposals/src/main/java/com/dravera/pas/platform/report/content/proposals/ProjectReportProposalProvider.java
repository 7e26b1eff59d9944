/*
 * Gives report templates one tag, ${PROJECT_NAME}, whose value is the name of the project that is
 * active when the call is made. activeEditor is ignored, so project and editor reports get the
 * same value.
 */
package com.dravera.pas.platform.report.content.proposals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;

/**
 * Proposes the active project's name to the report templates as ${PROJECT_NAME}.
 */
public class ProjectReportProposalProvider implements IReportProposalProvider {

	@Override
	public IReportContentProposal[] getProposals(boolean activeEditor) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Label and inserted content are the same tag, with no image and cursor 0. With no active
		// project the value is an empty string, not null.
		return new IReportContentProposal[] { new ReportContentProposal("${PROJECT_NAME}", "${PROJECT_NAME}", "Name of the project", null, 0,
			project == null ? "" : project.getName()) };
	}
}
