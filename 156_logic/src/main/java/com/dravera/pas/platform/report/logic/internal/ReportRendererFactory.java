/*
 * Maps a report type to a BIRT render option: DOC gets an embeddable HTML option with inline
 * styles, and every other type, PDF included, gets a PDF option.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;

import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.PDFRenderOption;

/**
 * <p>
 * <code>ReportRendererFactory</code> creates the necessary
 * {@link IRenderOption} based on parameters passed.
 * 
 * 
 */
public class ReportRendererFactory implements IReportRendererFactory {

	/** {@inheritDoc} */
	@Override
	public IRenderOption getReportRenderer(ReportType reportType) {
		IRenderOption renderOption = null;
		// Switching on a null report type throws NullPointerException, so callers must pass a
		// value.
		switch (reportType) {
		case DOC:

			renderOption = new HTMLRenderOption();
			// Renders embeddable HTML with inline styles
			((HTMLRenderOption) renderOption).setEmbeddable(true);
			((HTMLRenderOption) renderOption).setEnableInlineStyle(true);
			break;

		case PDF:
		default:
			renderOption = new PDFRenderOption();
			break;
		}

		// Every branch assigns an option, so a non-null type never yields null.
		return renderOption;
	}
}
