package com.dravera.pas.platform.report.core.extension;

/**
 * Supplies template proposals through the extension point
 * com.dravera.pas.platform.report.core.reportContentProposal.
 */
public interface IReportProposalProvider {

	/**
	 * @param activeEditor
	 *            true when the report is made for the active editor rather than for the project
	 * @return the proposals, or null if there are none
	 */
	IReportContentProposal[] getProposals(boolean activeEditor);
}
