package com.dravera.pas.platform.report.logic;

import com.ibm.icu.util.ULocale;

import java.io.File;

/**
 * Use this class to add fine grained control over Report generation
 *
 */
public interface IReportBuilder {

	/**
	 * Configures the report engine configuration.
	 * 
	 * @param locale Report resource locale
	 * @throws ReportConfigurationException if the supplied configuration is
	 *                                      incorrect
	 */
	void configureReportEngine(ULocale locale) throws ReportConfigurationException;

	/**
	 * Creates a new report task that can be used to generate report
	 * 
	 * @param reportDesign Report design file
	 * @return the created report task
	 * @throws ReportTaskException if the design cannot be merged, opened or prepared for rendering
	 */
	IReportTask createReportTask(File reportDesign) throws ReportTaskException;

	/**
	 * Checks if the report has been generated
	 * 
	 * @return true if the report has been generated
	 */
	boolean reportGenerated();

	/**
	 * Supplies the render options used for each report type; without one, HTML rendering is used.
	 */
	void setRendereFactory(IReportRendererFactory rendererFactory);

	/**
	 * Callers should configure the engine before creating tasks, because tasks use the engine and
	 * session it builds.
	 */
	void generateReport();
}
