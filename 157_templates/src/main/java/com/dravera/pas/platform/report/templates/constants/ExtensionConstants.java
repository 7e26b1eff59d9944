/*
 * Names the report core's reportContentProposal extension point: its namespace, the full id built
 * by appending to that namespace, its simple name and the class attribute key.
 */
package com.dravera.pas.platform.report.templates.constants;

public interface ExtensionConstants {

	/*
	 * com.dravera.pas.platform.report.core.reportContentProposal extension
	 * constants
	 */

	static final String REPORT_PROPOSAL_PROVIDER_NAMESPACE = "com.dravera.pas.platform.report.core";
	static final String REPORT_PROPOSAL_PROVIDER_ID = REPORT_PROPOSAL_PROVIDER_NAMESPACE + ".reportContentProposal";
	static final String REPORT_PROPOSAL_PROVIDER_NAME = "reportContentProposal";
	static final String REPORT_PROPOSAL_PROVIDER_CLASS_ATTRIBUTE = "classAttribute";
}
