/*
 * Declares a report contributor that returns a report URL for a given object, gives its provider
 * name, and identifies itself with a ReportOrder constant.
 */
package com.dravera.pas.platform.report.core.extension;

import java.net.URL;

public interface IReportProvider {

	public enum ReportOrder {

		//  UserProgram
		USERPROGRAM_61131,
		USERPROGRAM_MULTI,
		HARDWARE_CONFIGURATION,
		MODBUS_CONFIGURATION,
		PROFIBUS_CONFIGURATION,
		ETHIP_CONFIGURATION,
		CROSS_REFERENCE_LIST,
		PROCESS_DIAGNOSTICS,
		DEPLOYMENTS
	};

	public URL getReportURL(Object obj);

	public ReportOrder getReportOrderIdentifier();

	public String getProviderName();
}
