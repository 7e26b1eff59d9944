package com.dravera.pas.network.pasconnect.report.extension.impl;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnect.report.internal.resources.Messages;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Report provider of the PASconnect Variables report.
 * <p>
 * The PASconnect Variables report is added automatically if the following conditions are fulfilled:
 * <ul>
 * 		<li> The user has opened a PAS project.
 * 		<li> The PAS project contains a PASconnect sub project with PASconnect variables.
 * </ul>
 */
public class ReportProvider implements IReportProvider {

	private static final String REPORT_FILE = "pasconnectvars.rptdesign"; //$NON-NLS-1$

	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.PASCONNECT_VARIABLES;
	}

	@Override
	public URL getReportURL(Object pasProject) {
		URL url = null;
		
		// Anything other than a PAS project yields no report.
		if (!(pasProject instanceof IPasProject))
			return url;		
		
		IPasProject activeProject = (IPasProject)pasProject;
		
		// The report is offered only for a PASconnect sub project that has at least one variable,
		// so it never prints empty.
		if (PASconnectUtils.isPASconnectSubProject(activeProject)) {
			PasconnectInterfaceController pasconnectCtrl = 
					PasconnectInterfaceController.getInstance(activeProject);
			if (!pasconnectCtrl.getPasconnectInterfaceContainer().getVariables().isEmpty()) 
				url = getClass().getResource(REPORT_FILE);
		}
		
		return url;
	}

	@Override
	public String getProviderName() {
		return Messages.PASconnectVars_Report_Provider_Name;
	}
}
