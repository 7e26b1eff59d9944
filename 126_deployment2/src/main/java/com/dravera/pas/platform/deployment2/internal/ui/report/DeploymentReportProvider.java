/*
 * Offers the deployment report to the report framework: the design file, resolved next to this
 * class, only for an IPasProject argument and null otherwise, placed in the DEPLOYMENTS slot under
 * a localized name.
 */
package com.dravera.pas.platform.deployment2.internal.ui.report;

import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

public class DeploymentReportProvider implements IReportProvider
{
	private static final String PROJECT_REPORT_FILE = "deployment.rptdesign"; //$NON-NLS-1$

	public URL getReportURL(Object project)
	{
		URL url = null;
		
		if (project != null && project instanceof IPasProject)
		{
			url = getClass().getResource(PROJECT_REPORT_FILE);
		}
		
		return url;
	}

	public ReportOrder getReportOrderIdentifier()
	{
		return ReportOrder.DEPLOYMENTS;
	}

	public String getProviderName()
	{
		return Messages.DeploymentReport_Tree_Checkbox_LABEL;
	}	
}
