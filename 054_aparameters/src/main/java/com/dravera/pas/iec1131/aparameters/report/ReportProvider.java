/*
 * Contributes the application parameter report to the platform report extension by supplying its
 * order slot, a display name and the design file URL. The URL is returned only when the context is
 * a project whose controller exists and holds at least one parameter; otherwise the result is
 * null.
 */
package com.dravera.pas.iec1131.aparameters.report;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

public class ReportProvider implements IReportProvider {

	private static final String PROJECT_REPORT_FILE = "app_parameters.rptdesign";

	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.APPLICATION_PARAMETERS;
	}

	@Override
	public URL getReportURL(Object context) {
		URL url = null;
		if (context != null && context instanceof IPasProject) {
			IPasProject activeProject = (IPasProject) context;
			APController apController = APModelPlugin.getDefault().getAPController(activeProject);
			if (apController != null)
				if (!apController.getModelRootContainer().getAllParameters().isEmpty())
					url = this.getClass().getResource(PROJECT_REPORT_FILE);
			return url;
		}
		return url;
	}

	@Override
	public String getProviderName() {
		return Messages.ApplicationParameters_ProjectReportTitle;
	}
}
