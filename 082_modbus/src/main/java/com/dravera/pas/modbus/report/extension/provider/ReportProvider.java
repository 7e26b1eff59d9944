/*
 * Supplies the project-level Modbus configuration report: its ordering slot, its display name, and
 * the design file URL, given only when the project's model holds at least one Modbus
 * configuration.
 */
package com.dravera.pas.modbus.report.extension.provider;

import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.report.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

public class ReportProvider implements IReportProvider {

	/** The design file. */
	private static final String PROJECT_REPORT_FILE = "modbusconfig.rptdesign"; //$NON-NLS-1$


	/**
	 * Gets the sort identifier.
	 * @return sort identifier.
	 */
	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.MODBUS_CONFIGURATION;
	}

	@Override
	public URL getReportURL(Object project) {
		URL designFileUrl = null;
		if (project != null && project instanceof IPasProject) {
			IPasProject activeProject = (IPasProject) project;
			if(!ModbusModelUtils.getModbusConfigurations(activeProject.getModel()).isEmpty()) {
				// The design file is looked up relative to this class's package.
				designFileUrl = getClass().getResource(PROJECT_REPORT_FILE);
				return designFileUrl;
			}
		}
		// Still null here for a null or non-project argument, or a model without Modbus
		// configurations.
		return designFileUrl;

	}

	/**
	 * Method gets the provider name.
	 * @return the provider name.
	 */
	@Override
	public String getProviderName() {
		return Messages.Modbus_Report_Provider_Name;
	}
}
