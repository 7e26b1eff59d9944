package com.dravera.pas.platform.report.logic;

import com.dravera.pas.platform.report.logic.internal.ReportManager;

/**
 * Report manager class. Use this class to generate reports from the application
 *
 */
public interface IReportManager {

	/**
	 * Created when this interface is first initialised, so every caller shares the one manager
	 * that ReportManager returns.
	 */
	public static final IReportManager INSTANCE = ReportManager.getReportManger();

	/**
	 * Creates a report task
	 * 
	 * @param config Report configuration
	 */
	public IReportTask createReportTask(com.dravera.pas.platform.report.core.ReportConfig config);

	/**
	 * Shuts down the report manager.
	 */
	public void shutdown();

	/**
	 * Indicates whether the platform has been initialised
	 * 
	 * @return true if the platform has been initialised
	 */
	public boolean isInitialised();

	/**
	 * obtains the default height of an html report footer
	 * 
	 * @return the footer height
	 */
	public int getFooterHeight();

	/**
	 * obtains the default height of an html report header
	 * 
	 * @return the header height
	 */
	public int getHeaderHeight();
}
