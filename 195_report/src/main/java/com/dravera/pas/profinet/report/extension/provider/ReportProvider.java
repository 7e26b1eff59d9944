/*
 * Registers the PROFINET configuration report with the platform. It places the report in the
 * PROFINET_CONFIGURATION slot of the report order, names it from the bundle messages, and resolves
 * the design file next to this class.
 */
package com.dravera.pas.profinet.report.extension.provider;

import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.profinet.report.internal.resources.Messages;

import java.net.URL;

/**
 * Implements {@link IReportProvider} interface which 
 * provides the possibility to add a Report support.
 * 
 */
public class ReportProvider implements IReportProvider {

	private static final String PROJECT_REPORT_FILE = "profinet.rptdesign"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
	 */
	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.PROFINET_CONFIGURATION;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportURL(java.lang.Object)
	 */
	@Override
	public URL getReportURL(
			Object pObject) {
		// A null object yields no report URL; any non-null object gets the same design, whatever
		// its type.
		if(pObject != null) {
			return this.getClass().getResource(PROJECT_REPORT_FILE);
		}
		else {
			return null;
		}
	}
	
	@Override
	public String getProviderName() {
		return Messages.ReportProvider_Profinet; 
	}
}
