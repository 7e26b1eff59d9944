/*
 * Chooses BIRT render options from the report type: DOC becomes embeddable HTML with inline
 * styles, and every other type becomes PDF.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;

import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.PDFRenderOption;

/**
 * See {@link IReportRendererFactory} for documentation.
 */
public class ReportRendererFactory implements IReportRendererFactory {
	
	@Override
	public IRenderOption getReportRenderer(final ReportType reportType) {
		IRenderOption renderOption = null;
		// A null report type makes this switch throw a NullPointerException.
		switch (reportType) {
		case DOC:
			HTMLRenderOption htmlOption = new HTMLRenderOption();
			htmlOption.setEmbeddable(true);
			htmlOption.setEnableInlineStyle(true);
			renderOption = htmlOption;
			break;
		default:
			// Any type not matched above, including ones added later, falls back to PDF output.
			renderOption = new PDFRenderOption();
			break;
		}
		return renderOption;
	}
}
