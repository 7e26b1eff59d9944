/*
 * A getters-only view of the choices made in the print report wizard, filled in when the wizard
 * finishes.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.templates.core.ITemplate;

import java.util.List;

/**
 * What the user chose in the print report wizard.
 */
public interface IReportConfiguration {

	/**
	 * @return the template giving header, footer and cover page
	 */
	ITemplate getTemplate();

	/**
	 * @return the folder the report is written to
	 */
	String getOutputDirectory();

	/**
	 * The report's output type, taken from the layout page.
	 */
	ReportType getReportType();

	/**
	 * @return the sections of the report, in the order chosen
	 */
	List<IReportProvider> getReportContents();

	/**
	 * @return the name the report file starts with
	 */
	String getReportName();
}
