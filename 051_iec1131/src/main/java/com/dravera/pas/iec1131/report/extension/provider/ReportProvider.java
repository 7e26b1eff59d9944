/*
 * Registers the IEC 61131 user-program report with the platform report framework, giving its order
 * slot, a localized provider name and the URL of its design file.
 */
package com.dravera.pas.iec1131.report.extension.provider;

import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

public class ReportProvider implements IReportProvider
{
    private final static String PROJECT_REPORT_FILE   = "iec1131."+"rptdesign";
    @Override
    public ReportOrder getReportOrderIdentifier()
    {
        return ReportOrder.USERPROGRAM_61131;
    }

    @Override
    public URL getReportURL(Object pasProject)
    {
        // The file name resolves relative to this class's package, so the design must sit beside
        // it; the URL does not depend on the argument.
        URL reportURL = this.getClass().getResource(PROJECT_REPORT_FILE);
        return reportURL;
    }

    @Override
    public String getProviderName()
    {
        return ResourceMessages.IEC61131_Report_Provider_Name;
    }    
}
