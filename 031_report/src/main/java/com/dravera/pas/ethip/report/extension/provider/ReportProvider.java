/*
 * Supplies the EtherNet/IP configuration report to the platform's report system, with a design
 * file URL for any non-null project, a fixed ordering slot and a localized provider name.
 */
package com.dravera.pas.ethip.report.extension.provider;

import com.dravera.pas.ethip.report.internal.resources.Messages;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Implementation of the {@link IReportProvider} interface in order to 
 * provide the EtherNet/IP configuration project report.
 * 
 */
public class ReportProvider implements IReportProvider
{
	private static final String PROJECT_REPORT_FILE = "ethip.rptdesign"; //$NON-NLS-1$
	
	@Override
	public URL getReportURL(Object pasProject)
	{
		// A null project gets no report; otherwise the project's content is unused, so every
		// project gets the same design.
		if (pasProject == null)
		{
			return null;
		}
		else 
		{
			return this.getClass().getResource(PROJECT_REPORT_FILE);
		}
	}
	
	@Override
	public ReportOrder getReportOrderIdentifier()
	{
		return ReportOrder.ETHIP_CONFIGURATION;
	}
	
	@Override
	public String getProviderName()
	{
		return Messages.Ethip_Report_Provider_Name;
	}
}
