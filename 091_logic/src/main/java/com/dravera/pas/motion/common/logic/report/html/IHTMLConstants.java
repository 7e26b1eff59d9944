/*
 * Holds inline-styled HTML fragments that report builders concatenate into pages, with open and
 * close constants paired around content. Many row and cell tags set page-break-inside: avoid so
 * that printed output keeps a row together. SANS_SERIF is spliced into the table and heading
 * styles, so changing it changes all of those fragments.
 */
package com.dravera.pas.motion.common.logic.report.html;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;

/**
 * HTML (like CSS) snippets used to build report HTML pages.
 */
public interface IHTMLConstants {

	String SANS_SERIF = "font-family: sans-serif;"; //$NON-NLS-1$
	
	String OPEN_TABLE_TAG = "<table style='"+SANS_SERIF+" font-size: 12px; margin-bottom: 30px;'>"; //$NON-NLS-1$ //$NON-NLS-2$
	String CLOSE_TABLE_TAG = "</table>"; //$NON-NLS-1$
	
	String OPEN_TR_TAG = "<tr style='page-break-inside: avoid !important'>"; //$NON-NLS-1$
	String OPEN_TR_TAG_SUBTITLE = "<tr style='page-break-inside: avoid !important;'>"; //$NON-NLS-1$
	String CLOSE_TR_TAG = "</tr>"; //$NON-NLS-1$
	
	String OPEN_TD_TAG = "<td style='page-break-inside: avoid !important'>"; //$NON-NLS-1$
	/**
	 * Spans two columns to match the key and value cells of a normal row.
	 */
	String OPEN_TD_TAG_SUBTITLE = "<td colspan=2 style='text-align: center; background-color: #d1d1d1;  line-height: 20px'>"; //$NON-NLS-1$
	/**
	 * This is a String.format pattern whose %d takes the row count; for example, 3 gives
	 * rowspan="3", so one cell covers three rows.
	 */
	String OPEN_TD_TAG_ROWSPAN = "<td rowspan=\"%d\">"; //$NON-NLS-1$
	String OPEN_TD__RIGHT_ALIGN_TAG = "<td style='text-align: right; padding-right: 5pt; color: gray; page-break-inside: avoid !important;'>"; //$NON-NLS-1$
	String CLOSE_TD_TAG = "</td>"; //$NON-NLS-1$
	
	String OPEN_TBODY_TAG = "<tbody>"; //$NON-NLS-1$
	String CLOSE_TBODY_TAG = "</tbody>"; //$NON-NLS-1$
	
	/**
	 * Starts each ID heading on a new page through page-break-before, whereas the parameters
	 * heading only avoids a break inside itself.
	 */
	String OPEN_ID_HEADING_DIV = "<div style=\""+SANS_SERIF+" font-size: 15px; background-color: #b5bedc; margin-bottom: 15px; padding-left: 10px; line-height: 40px; height: 30px; page-break-before: always;\">"; //$NON-NLS-1$ //$NON-NLS-2$
	String OPEN_PARAMETERS_HEADING_DIV = "<div style='"+SANS_SERIF+" font-size: 13px; background-color: #d1d1d1; margin-bottom: 15px; padding-left: 10px; line-height: 30px; height: 20px; page-break-inside: avoid !important;'>"; //$NON-NLS-1$ //$NON-NLS-2$
	String CLOSE_DIV = "</div>"; //$NON-NLS-1$
	
	/**
	 * Grey background that alternates with OPEN_TR_TAG to stripe table rows.
	 */
	String OPEN_TR_TAG_ODD_ROW = "<tr style='background-color: #ebebeb; page-break-inside: avoid !important;'>"; //$NON-NLS-1$
	String OPEN_TD_TAG_FIRST_DOMAIN = "<td class=\"row-first\">"; //$NON-NLS-1$
	String OPEN_TD_TAG_HEIGHT = "<td height =\"70\">"; //$NON-NLS-1$
	String CUSTOM_COLOR_TABLE = "<table border=\"1\" style=\""+SANS_SERIF+" font-size: 12px;" //$NON-NLS-1$ //$NON-NLS-2$
			+ "background-color:#d4e3e5;" //$NON-NLS-1$
			+ "border:1px dotted black;" //$NON-NLS-1$
			+ "width:100%;\">"; //$NON-NLS-1$
	
	String STRONG_OPEN_TAG = "<strong>"; //$NON-NLS-1$
	String STRONG_CLOSE_TAG = "</strong>"; //$NON-NLS-1$
	String STRONG_CLOSE_TAG_WITH_COLON = ":</strong> "; //$NON-NLS-1$

	
	/**
	 * Interface fields are static and final, so the Messages texts are read once, when this
	 * interface is initialized. The header row has five columns and leaves the table open for data
	 * rows and a later CLOSE_TABLE_TAG.
	 */
	String OPEN_CUSTOM_TABLE_HEADER = CUSTOM_COLOR_TABLE
			+ "<tr style=\"background-color:#333333;color:white;\">" //$NON-NLS-1$
			+ "<th style=\"width:20%;\" \"padding:3px;\">" + Messages.ReportTable_SafetyFunction + "</th>" //$NON-NLS-1$ //$NON-NLS-2$
			+ "<th style=\"padding:3px;\">" + Messages.ReportTable_IOName + "</th>" //$NON-NLS-1$ //$NON-NLS-2$
			+ "<th style=\"width:15%;\" \"padding:3px;\">" + Messages.ReportTable_IOType + "</th>" //$NON-NLS-1$ //$NON-NLS-2$
			+ "<th style=\"padding:3px;\">"+ Messages.ReportTable_SafetyModuleIO +"</th>" //$NON-NLS-1$ //$NON-NLS-2$
			+ "<th style=\"width:30%;\" style=\"padding:3px;\">" + Messages.ReportTable_EquipmentID + "</th>" //$NON-NLS-1$ //$NON-NLS-2$
			+ "</tr>"; //$NON-NLS-1$
	
	/**
	 * Wraps content that must begin on a new printed page; close it with PAGE_BREAK_END.
	 */
	String PAGE_BREAK_START = "<p style=\"page-break-before: always;\">"; //$NON-NLS-1$
	String PAGE_BREAK_END = "</p>"; //$NON-NLS-1$
}
