/*
 * Offers the same user-management report design for project-level printing, placed in the
 * user-management slot of the report order and named from the localized messages.
 */
package com.dravera.pas.platform.usermanagement.report.extension.provider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.usermanagement.report.internal.resources.Messages;

import java.net.URL;

public class CDUReportProvider implements IReportProvider
{
	private static final String PROJECT_REPORT_FILE = "cduReport.rptdesign";

	/** {@inheritDoc}*/
	@Override
	public ReportOrder getReportOrderIdentifier()
	{
		return ReportOrder.USER_MANAGEMENT;
	}

	/** {@inheritDoc}*/
	@Override
	public URL getReportURL(Object input)
	{
		// Only a project input gets the design URL; null and any other object yield null.
		if ((input != null) && (input instanceof IPasProject))
		{
			return getClass().getResource(PROJECT_REPORT_FILE);
		}
		return null;
	}

	/** {@inheritDoc}*/
	@Override
	public String getProviderName()
	{
		return Messages.ReportProvider_Usermanagement;
	}
}
