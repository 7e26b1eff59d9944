/*
 * Controls one report run: generation, cancellation, opening and printing of its output, and
 * completion status.
 */
package com.dravera.pas.platform.report.logic;

public interface IReportTask {

	void generateReport();

	void cancel();

	void openReport();

	void printReport();

	void destroyProcess();

	boolean isGenerationProcessComplete();
	
	String getOutputFileName();

	boolean isReportGenerated();

}
