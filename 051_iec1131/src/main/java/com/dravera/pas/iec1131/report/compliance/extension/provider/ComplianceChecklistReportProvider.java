/*
 * Supplies the compliance checklist report to the report framework: a fixed order slot, a display
 * name from the resource messages, and the location of the compliance_checklist.rptdesign design,
 * which is given out only for a project object.
 */
package com.dravera.pas.iec1131.report.compliance.extension.provider;

import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Compliance Checklist report provider.
 */
public class ComplianceChecklistReportProvider implements IReportProvider{

	private static final String PROJECT_REPORT_FILE = "compliance_checklist.rptdesign";
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
	 */
	@Override
	public ReportOrder getReportOrderIdentifier() {		
		return ReportOrder.COMPLIANCE_CHECKLIST;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportURL(java.lang.Object)
	 */
	@Override
	public URL getReportURL(Object pasProject) {
        URL url = null;
		// An argument that is null or not an IPasProject gets a null URL; the relative name is
		// resolved by Class.getResource in this class's package, which also yields null if the
		// design file is absent there.
		if(pasProject  != null && pasProject instanceof IPasProject){
				return getClass().getResource(PROJECT_REPORT_FILE);
        }
		return url;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getProviderName()
	 */
	@Override
	public String getProviderName() {
		return ResourceMessages.Compliance_Checklist_Report_Provider_Name;
	}
}
