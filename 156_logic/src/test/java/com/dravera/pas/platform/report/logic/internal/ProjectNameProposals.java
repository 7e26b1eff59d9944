/*
 * Test proposal provider that, whatever activeEditor says, returns a new array with one proposal.
 * The proposal's label and content are the tag ${PROJECT_NAME}, and its value is the fixed
 * PROJECT_NAME text.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;

import org.eclipse.swt.graphics.Image;

/**
 * Proposes the project's name as ${PROJECT_NAME}, as a project plug-in does through the
 * reportContentProposal extension point.
 */
public class ProjectNameProposals implements IReportProposalProvider {

	/**
	 * The report test expects this text wherever a ${PROJECT_NAME} tag stood in the template.
	 */
	static final String PROJECT_NAME = "Press line 4";

	@Override
	public IReportContentProposal[] getProposals(boolean activeEditor) {
		return new IReportContentProposal[] { new IReportContentProposal() {
			public String getLabel() {
				return "${PROJECT_NAME}";
			}

			public String getContent() {
				return "${PROJECT_NAME}";
			}

			public String getDescription() {
				return "Name of the project";
			}

			public Image getImage() {
				return null;
			}

			public int getCursorPosition() {
				return 0;
			}

			// This value replaces the tag in the report. The content is the tag itself, which the
			// editor inserts.
			public String getValue() {
				return PROJECT_NAME;
			}
		} };
	}
}
