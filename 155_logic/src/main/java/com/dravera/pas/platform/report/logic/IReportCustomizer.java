package com.dravera.pas.platform.report.logic;

import com.dravera.pas.platform.report.templates.core.BlockType;

import java.io.File;

/**
 * Puts the content of a report template (header, footer, cover page) into a report design before
 * the report builder opens it.
 */
public interface IReportCustomizer {

	/**
	 * @param designFile
	 *            the design the report is made from
	 * @return the customized design to open in its place
	 * @throws ReportCustomizationException
	 *             if the design or the header and footer library cannot be read or written
	 */
	File customizeDesignFile(File designFile) throws ReportCustomizationException;

	/**
	 * @return the height of the template's block in pixels, 0 if the template gives none
	 */
	int getBlockHeight(BlockType blockType);
}
