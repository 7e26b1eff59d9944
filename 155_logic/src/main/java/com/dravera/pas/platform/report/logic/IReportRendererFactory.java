/*
 * Supplies the BIRT render options used to render a report of a given report type.
 */
package com.dravera.pas.platform.report.logic;

import com.dravera.pas.platform.report.core.ReportType;

import org.eclipse.birt.report.engine.api.IRenderOption;

public interface IReportRendererFactory {

	IRenderOption getReportRenderer(ReportType reportType);
}
