package com.dravera.pas.motion.common.logic.report.html;

import com.dravera.pas.motion.common.logic.report.provider.data.ReportDataSection;

import java.util.List;
import java.util.Map;

/**
 * Builds HTML fragments (tables and rows) for reports.
 */
public class HTMLBuilder implements IHTMLConstants {

	/**
	 * Creates the HTML table for the required parameters
	 * 
	 * @param dataSection
	 *            - {@link ReportDataSection} which contains the attributes as {@link Map}
	 * @param sectionHeadingTagWithStyle
	 *            - Opening heading tag placed before the section title
	 * @return sb - {@link String} variable containing HTML construct
	 */
	public static String buildSectionHTMLTable(ReportDataSection dataSection, String sectionHeadingTagWithStyle) {

		StringBuilder sb = new StringBuilder();

		if (dataSection != null) {
			sb.append(sectionHeadingTagWithStyle);
			sb.append(dataSection.getTitle());
			// The caller's heading tag must open a div, because CLOSE_DIV is what closes it.
			sb.append(CLOSE_DIV);

			sb.append(OPEN_TABLE_TAG);
			sb.append(OPEN_TBODY_TAG);

			int rowIndexForColor = 0;

			Map<String, String> paramaterData = dataSection.getParameters();
			// Row order follows the map's iteration order.
			for (Map.Entry<String, String> attributeToValue : paramaterData.entrySet()) {

				String parameterRow = ""; //$NON-NLS-1$
				// Keys that start with $subtitle are rendered as a full-width subtitle row using
				// only the value. They do not advance the stripe counter, so striping restarts
				// cleanly around subtitles.
				if (attributeToValue.getKey().startsWith("$subtitle")) { //$NON-NLS-1$
					parameterRow = buildSubtitleRow(attributeToValue.getValue(), OPEN_TR_TAG_SUBTITLE);
				} else {
					// Even indexes get the plain row and odd indexes the grey row. For example,
					// data rows 0, 1, 2 render plain, grey, plain.
					boolean doesValuesContainsOddRow = ((rowIndexForColor % 2) == 0);
					String rowTagWithColor = (doesValuesContainsOddRow) ? OPEN_TR_TAG : OPEN_TR_TAG_ODD_ROW;

					parameterRow = buildKeyValueRow(attributeToValue.getKey(), attributeToValue.getValue(), rowTagWithColor);
					rowIndexForColor++;
				}

				sb.append(parameterRow);
			}

			sb.append(CLOSE_TBODY_TAG);
			sb.append(CLOSE_TABLE_TAG);
		}
		return sb.toString();
	}

	/**
	 * Creates a single HTML table row
	 * 
	 * @param rowIndex
	 *            - Used to differentiate the row color
	 * @param rowDetails
	 *            - {@link List} of cell values
	 * @return {@link String} variable containing HTML row construct
	 */
	public static String buildTableRow(int rowIndex, List<String> rowDetails) {

		StringBuilder rowBuilder = new StringBuilder();

		// Same striping rule as in buildSectionHTMLTable, where an even rowIndex gets the plain
		// tag.
		boolean doesValuesContainsOddRow = ((rowIndex % 2) == 0);
		String rowTagWithColor = (doesValuesContainsOddRow) ? OPEN_TR_TAG : OPEN_TR_TAG_ODD_ROW;
		rowBuilder.append(rowTagWithColor);
		for (String currentDetail : rowDetails) {
			rowBuilder.append(OPEN_TD_TAG_HEIGHT);
			// Cell text is inserted as-is without HTML escaping, so markup in the values is
			// rendered.
			rowBuilder.append(currentDetail);
			rowBuilder.append(CLOSE_TD_TAG);
		}
		rowBuilder.append(CLOSE_TR_TAG);
		return rowBuilder.toString();
	}

	/**
	 * Constructs the HTML construct for a single row with key and values
	 * 
	 * @param specificConfigName
	 *            - {@link String} variable havng the attributes mapped to it
	 * @param connectedAttr
	 *            - {@link String} of connected Attributes
	 * @param rowOpeningTag
	 *            - Opening row tag
	 * @return specificRowDetails - {@link String} variable containing HTML construct
	 */
	private static String buildKeyValueRow(String specificConfigName, String connectedAttr, String rowOpeningTag) {

		StringBuilder specificRowDetails = new StringBuilder();
		specificRowDetails.append(rowOpeningTag);

		specificRowDetails.append(OPEN_TD__RIGHT_ALIGN_TAG);
		// Neither key nor value is escaped, so they are emitted as raw HTML.
		specificRowDetails.append(specificConfigName);
		specificRowDetails.append(CLOSE_TD_TAG);

		connectedAttr = splitLongLine(connectedAttr);
		specificRowDetails.append(OPEN_TD_TAG);
		specificRowDetails.append(connectedAttr);
		specificRowDetails.append(CLOSE_TD_TAG);

		specificRowDetails.append(CLOSE_TR_TAG);
		return specificRowDetails.toString();
	}

	/**
	 * Splits lines longer than 50 characters into chunks of 50 characters joined by line breaks
	 * 
	 * @param line
	 *            - {@link String} line to check for spitting
	 * @return returnLine - {@link String} line after splitting
	 */
	public static String splitLongLine(String line) {
		String returnLine = line;
		final int splitCharIndex = 50;
		// Lines of 50 characters or fewer are returned unchanged, and a null line throws.
		if (returnLine.length() > splitCharIndex) {
			// \G anchors each match at the end of the previous one, so the split falls after every
			// 50th character. For example, 120 characters become pieces of 50, 50 and 20.
			final String separator = "(?<=\\G.{" + splitCharIndex + "})";
			// Without DOTALL, "." does not match line terminators, so a newline in the text shifts
			// where the chunks break.
			String[] splittedLine = returnLine.split(separator);
			if (splittedLine.length > 1) {
				// Breaks can fall inside a word or an HTML entity, since the split counts
				// characters only.
				returnLine = String.join("<br/>", splittedLine);
			}
		}
		return returnLine;
	}

	/**
	 * Subtitles construction
	 * 
	 * @param data
	 *            - Subtitle text.
	 * @param trTag
	 *            - HTML tag <TR>
	 * @return resultBuilder - {@link String} containing necessary HTML constructs for subtitles.
	 */
	private static String buildSubtitleRow(String data, String trTag) {

		StringBuilder resultBuilder = new StringBuilder();
		resultBuilder.append(trTag);

		data = splitLongLine(data);

		resultBuilder.append(OPEN_TD_TAG_SUBTITLE);
		resultBuilder.append(data);
		resultBuilder.append(CLOSE_TD_TAG);

		resultBuilder.append(CLOSE_TR_TAG);
		return resultBuilder.toString();
	}

	/**
	 * Creates a new customized table for safety function
	 * 
	 * @param safetyFnName
	 *            -Name of the safety Function
	 * @param inputIOs
	 *            -List of input data
	 * @param outputIOs
	 *            -List of output data
	 * @return citsReportDataBuilder -Customized table data in String
	 */
	public static String createCustomizeTable(String safetyFnName, List<String> inputIOs, List<String> outputIOs) {
		StringBuilder citsReportDataBuilder = new StringBuilder();

		// find the longest input or output array size
		int maxLenghtInandOut = Math.max(inputIOs.size(), outputIOs.size());
		int heightOFTable = maxLenghtInandOut;

		// first row starts with the safety function name
		citsReportDataBuilder.append(OPEN_TR_TAG);
		// The name cell spans every row of the table, one for each entry of the longer list.
		citsReportDataBuilder.append(String.format(OPEN_TD_TAG_ROWSPAN, heightOFTable));
		citsReportDataBuilder.append(safetyFnName);
		citsReportDataBuilder.append(CLOSE_TD_TAG);

		// add the values
		for (int i = 0; i < heightOFTable; i++) {
			if (i > 0) {
				citsReportDataBuilder.append(OPEN_TR_TAG);
			}

			String tableCulmn2 = ""; //$NON-NLS-1$
			String tableCulmn3 = ""; //$NON-NLS-1$
			if (i < inputIOs.size()) {
				tableCulmn2 = inputIOs.get(i);
			}
			if (i < outputIOs.size()) {
				tableCulmn3 = outputIOs.get(i);
			}
			citsReportDataBuilder.append(OPEN_TD_TAG);
			citsReportDataBuilder.append(tableCulmn2);
			citsReportDataBuilder.append(CLOSE_TD_TAG);

			citsReportDataBuilder.append(OPEN_TD_TAG);
			citsReportDataBuilder.append(tableCulmn3);
			citsReportDataBuilder.append(CLOSE_TD_TAG);
			citsReportDataBuilder.append(CLOSE_TR_TAG);
		}
		return citsReportDataBuilder.toString();
	}
}
