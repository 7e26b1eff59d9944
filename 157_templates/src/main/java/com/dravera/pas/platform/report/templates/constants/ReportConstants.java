package com.dravera.pas.platform.report.templates.constants;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

public interface ReportConstants {

	/**
	 * Tags a template formatter can replace; TITLE lower-cased also gives the HTML title tag name
	 * read on load.
	 */
	enum TEMPLATE_TAG {
		TITLE,
	}

	/**
	 * Factor of 100, the same as a percentage scale.
	 */
	static final int MULTIPLYER = 100;
	static final String HTML_FILE_ENCODING = "UTF-8";

	/** Auto preview report mode. */
	static final String AUTO_PREVIEW = "AUTO_PREVIEW";
	static final String DEFAULT_REPORT_TEMPLATE = "DEFAULT_REPORT_TEMPLATE";

	/**
	 * HTML page related constants.
	 */
	static final String HEIGHT_ATTRIBUTE = "height";
	/**
	 * Unit used for block heights when none is given.
	 */
	static final PrintConstants.Scale DEFAULT_HEIGHT_UNITS = PrintConstants.Scale.INCHES;

	/** HTML Header and Footer related constants */
	static final int DEFAULT_HEADER_FOOTER_HEIGHT = 1;
	/**
	 * Template name used as the default.
	 */
	static final String DEFAULT_PILZ_TEMPLATE = "Pilz";
	/**
	 * Enum constant name, so it can be turned back into the PaperSize value with valueOf.
	 */
	static final String DEFAULT_PAPER_TYPE = PrintConstants.PaperSize.A4.name();
	static final String DEFAULT_PAPER_MARGIN = PrintConstants.PaperMargin.Short.name();
	static final String HTML_ID_ATTRIBUTE_KEY = "id";

	/** True if the header and footer sections needs to be displayed */
	static final String SHOW_HEADER_FOOTER_GRID = "SHOW_HEADER_FOOTER_GRID";
	/**
	 * Report output type used when none is chosen.
	 */
	static final String DEFAULT_REPORT_TYPE = "PDF";
}
