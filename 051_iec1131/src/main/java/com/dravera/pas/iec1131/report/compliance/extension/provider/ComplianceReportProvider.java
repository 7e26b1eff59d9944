/*
 * Supplies the compliance rules report to the report framework: its order slot, its display name
 * from the resource messages, and the URL of compliance_rules.rptdesign, given only when a project
 * object is passed.
 */
package com.dravera.pas.iec1131.report.compliance.extension.provider;

import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Compliance Rules Report Provider.
 */
public class ComplianceReportProvider implements IReportProvider {

	private static final String PROJECT_REPORT_FILE = "compliance_rules.rptdesign";
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
	 */
	public ReportOrder getReportOrderIdentifier() {		
		return ReportOrder.COMPLIANCE_RULES;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportURL(java.lang.Object)
	 */
	public URL getReportURL(Object pasProject) {
        URL url = null;
		// Null and non-project arguments get null; the relative file name is resolved in this
		// class's package, so the design file has to sit beside the class for the lookup to
		// succeed.
		if(pasProject != null && pasProject instanceof IPasProject){
				return getClass().getResource(PROJECT_REPORT_FILE);
        }
		return url;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getProviderName()
	 */
	public String getProviderName() {
		return ResourceMessages.Compliance_Rules_Report_Provider_Name;
	}
}
