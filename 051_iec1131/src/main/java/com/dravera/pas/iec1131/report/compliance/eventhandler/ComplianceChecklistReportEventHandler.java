/*
 * Turns a project's compliance checklist into one HTML string and puts it into a BIRT text item
 * when it renders. onRender takes the "pasProject" entry from the report's app context and passes
 * it to populateComplChecklistReportContent. That method gets a ComplianceController from
 * CRModelPlugin and reads every value through getChecklistProperty. It writes intro text, a
 * signoff table, and then one outer table for each checklist section, with nested tables for
 * subsections, items and notes. getTableStart and getTableEnd open and close a row, cell and
 * nested table, so each start needs a matching end. The other lifecycle callbacks do nothing.
 */
package com.dravera.pas.iec1131.report.compliance.eventhandler;

import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistItemWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistSectionWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistSubsectionWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistSubsectionWidgetInstance;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistTable;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistWidgetInstance.Column;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;

/**
 * Compliance Checklist event handler which processes the Compliance Checklist element of the report.
 * <p>
 * The report template is the house of the reporting elements while the total logic of preparing and populating 
 * the content of the elements is done using event handlers. BIRT supports the use of event handlers to populate the 
 * report element content. They can be attached both to the whole report in order to customize the report logic and 
 * even to individual elements in the report. In our context we have a couple of elements which are bound with the event handlers, 
 * one of which is the present event handler to process the AMP ADT Compliance Checklist element.  
 * </p>
 */
public class ComplianceChecklistReportEventHandler implements ITextItemEventHandler {

	private static final String BOLD_START = "<b>";

	private static final String BOLD_END = "</b>";

	private static final String END_PARAGRAPH = "</p>";

	private static final String BR_TAG = "<br>";

	private static final String NBSP_TAG = "&nbsp;";

	private static final String EMPTY_STRING = "";

	/**
	 * Ends with "'>", which closes both the style attribute and the start tag, so whatever is
	 * appended just before it must open a "style='" attribute.
	 */
	private static final String FONT_STYLE = "font-family: \"Courier New\", monospace;'>";

	/**
	 * A complete opening tag for a full-width bordered table, built by adding FONT_STYLE to the
	 * open style attribute.
	 */
	private static final String BORDERED_TABLE = "<table width='100%' style='border: 1px solid #999; padding: 2px; "
			+ FONT_STYLE;

	private static final String CLOSE_TABLE_TAG = "</table>";

	private static final String TR_TAG = "<tr>";

	private static final String CLOSE_TR_TAG = "</tr>";

	private static final String TD_TAG = "<td>";

	private static final String CLOSE_TD_TAG = "</td>";

	/**
	 * Line ends stored in checklist properties are matched against this pair, so a bare "\n" in a
	 * value is not turned into a line break.
	 */
	private static final String CRLF = "\r\n";

	/**
	 * Only makes the generated markup easier to read; HTML rendering ignores these line breaks.
	 */
	private static final String LSEP = System.lineSeparator();

	/**
	 * Resource messages break lines with "\n", and the intro swaps each one for BR_TAG.
	 */
	private static final String JAVA_LINE_SEP = "\n";

	private static final String BG_LIGHT_GRAY = "background: #f1f1f1;";

	private static final String BG_DARK_GRAY = "background: #ddd;";

	private static final String BG_WHITE = "background: #fff;";

	/**
	 * This method processes the report checklist content populated from the
	 * <code>ComplianceChecklistSectionWidget</code> values.
	 *
	 * @param pasProject
	 *            the PasProject used to get the checklist content
	 * @return returns the checklist report content as html string.
	 * 
	 * @see ComplianceChecklistSectionWidget
	 */
	private Optional<String> populateComplChecklistReportContent(IPasProject pasProject) {

		// Stays empty when no controller exists for the project, and onRender then leaves the
		// item's text unchanged.
		Optional<String> complRulesContentOptional = Optional.empty();
		StringBuilder htmlContent = null;

		// A null controller means no content at all: not even the intro or the signoff table is
		// produced.
		ComplianceController cRuleController = CRModelPlugin.getDefault().getCRuleController(pasProject);

		if (cRuleController != null) {

			htmlContent = new StringBuilder();

			// Iterate through the complete checklist:

			// Add intro description:
			htmlContent.append("<p style='").append(FONT_STYLE).append(LSEP)
					.append(ResourceMessages.ComplianceChecklistsPage_Description_0.replace(JAVA_LINE_SEP, BR_TAG))
					.append(BR_TAG).append(BR_TAG).append(LSEP)
					.append(ResourceMessages.ComplianceChecklistsPage_Description_1.replace(JAVA_LINE_SEP, BR_TAG))
					.append(BR_TAG).append(BR_TAG).append(LSEP)
					.append(ResourceMessages.ComplianceChecklistsPage_Description_2.replace(JAVA_LINE_SEP, BR_TAG))
					.append(BR_TAG).append(BR_TAG).append(LSEP).append(END_PARAGRAPH).append(LSEP);

			// Add Sign of information:
			htmlContent.append(getSignoffTable(cRuleController));

			// Iterate through the checklist sections:
			htmlContent.append("<!-- Checklist Sections Tables -->").append(LSEP);

			// Sections are written in the enum's declaration order, and each one gets its own
			// outer table, which is closed after all its subsections.
			for (final ComplianceChecklistSectionWidget w : ComplianceChecklistSectionWidget.values()) {

				final String title = w.getTitle();
				final String description = w.getDescription();

				// Add section title and description:
				htmlContent
						.append("<table width='100%' style='border: 1px solid white; padding: 1px; ")
						.append(FONT_STYLE)
						.append(LSEP)
						.append(TR_TAG).append(LSEP)
						.append(TD_TAG).append("<h3>").append(title).append("</h3>").append(description).append(CLOSE_TD_TAG).append(LSEP)
						.append(CLOSE_TR_TAG).append(LSEP);

				// Iterate through individual tables of each checklist section and item:
				for (final ComplianceChecklistSubsectionWidget subsectionWidget : w.getSubsectionWidgets()) {

					final String subsectionWidgetTitle = subsectionWidget.getTitle();

					htmlContent.append(TR_TAG).append(LSEP);

					// Section subtitle:
					htmlContent
							.append(TD_TAG).append("<br>").append("<h4>").append(subsectionWidgetTitle).append("</h4>").append(CLOSE_TD_TAG).append(LSEP);
					htmlContent.append(CLOSE_TR_TAG).append(LSEP);

					// Optional description:
					if (subsectionWidget == ComplianceChecklistSubsectionWidget.REQUIREMENTS_AND_INFLUENCES) {
						handleRequirementsAndInfluences(htmlContent, cRuleController, subsectionWidget);
					}

					// Optional built with PAS4000 version:
					if (subsectionWidget == ComplianceChecklistSubsectionWidget.DEVELOPMENT_TOOL) {
						handleProjectBuiltWithVersion(htmlContent, cRuleController);
					}

					// A zero-based table index within the current subsection, set back to 0 for
					// each subsection; getNotesContent uses it to choose which notes property to
					// read. For example, the second table reads index 1.
					int tableCounter = 0;
					for (final ComplianceChecklistTable table : subsectionWidget.getTables()) {

						// Start table:
						htmlContent.append(getTableStart());

						// Print header row:
						htmlContent.append(getHeaderRow(table));

						Collection<Column> columns = Arrays.asList(table.getColumns());
						// Only non-checkbox columns carry text; each checkbox choice is shown as a
						// status row below the item instead.
						List<Column> labelColumns = columns.stream().filter(c -> !c.isCheckbox())
								.collect(Collectors.toList());

						// Print content rows:
						for (final ComplianceChecklistItemWidget w2 : table.getItemWidgets()) {

							htmlContent.append("<tr>").append(LSEP);

							// getTexts() is indexed by position among the label columns, so it
							// must have at least labelColumns.size() entries, or an
							// ArrayIndexOutOfBoundsException is thrown.
							for (int i = 0; i < labelColumns.size(); i++) {
								final String text = w2.getTexts()[i];
								htmlContent
										.append("<td style='border-top: 1px solid #999; ").append(BG_LIGHT_GRAY)
										.append("'>").append(text).append("</td>").append(LSEP);
							}
							htmlContent.append(CLOSE_TR_TAG).append(LSEP);

							// Checkbox selected text row:
							final String status = getCheckedSelectionText(w2, cRuleController);
							htmlContent.append("<tr>").append(LSEP);
							htmlContent.append("<td style='padding-left: 10px; ").append(BG_WHITE).append("'>")
									.append(BOLD_START).append(status);
							htmlContent.append(BOLD_END).append("</td>").append(LSEP);
							htmlContent.append(CLOSE_TR_TAG).append(LSEP);
						}
						htmlContent.append(getTableEnd());

						// The notes table is opened and closed for every checklist table, even
						// when getNotesContent returns empty and no row is written inside it.
						htmlContent.append(getTableStart());

						// Notes table:
						{
							// Print notes header row:
							Optional<String> notesRowNotes = getNotesContent(subsectionWidget, tableCounter,
									cRuleController);

							if (notesRowNotes.isPresent()) {
								htmlContent.append("<tr>").append(LSEP);
								// The notes cell spans all label columns, so it is as wide as the
								// item rows above it.
								htmlContent.append("<td colspan='").append(labelColumns.size());
								htmlContent
										.append("' style='text-align: left; border-top: 2px solid #999;'><b><u>")
										.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceChecklistSubsection_Notes);
								htmlContent.append("</u></b>").append(BR_TAG).append(notesRowNotes.get()).append(CLOSE_TD_TAG).append(LSEP);
								htmlContent.append(CLOSE_TR_TAG).append(LSEP);
							}
						}
						htmlContent.append(getTableEnd());

						tableCounter++;
					}
				}

				// End of table:
				htmlContent.append(CLOSE_TABLE_TAG).append(LSEP);

			}

			complRulesContentOptional = Optional.of(htmlContent.toString());
		}

		return complRulesContentOptional;

	}

	/**
	 * Writes a nested table with the version label in a gray cell and the controller's build tool
	 * version in bold.
	 */
	private void handleProjectBuiltWithVersion(StringBuilder htmlContent, ComplianceController cRuleController) {
		// Description:
		htmlContent.append(getTableStart());

		htmlContent.append("<tr>").append(LSEP);
		htmlContent.append("<td style='border-top: 1px solid #999; ").append(BG_LIGHT_GRAY).append("'>")
				.append(ResourceMessages.ComplianceChecklistItem_ProjectBuiltWithPAS4000Version).append(CLOSE_TD_TAG)
				.append(LSEP);

		htmlContent.append("<tr>").append(LSEP);
		htmlContent.append("<td style='padding-left: 10px; ").append(BG_WHITE).append("'>").append(BOLD_START)
				.append(cRuleController.getProjectBuildToolVersion());
		htmlContent.append(BOLD_END).append(CLOSE_TD_TAG).append(LSEP);
		htmlContent.append(CLOSE_TR_TAG).append(LSEP);

		htmlContent.append(getTableEnd());
	}

	/**
	 * Adds a HTML table to get the signed off info from the users about the AMP ADT compliance.
	 * 
	 * @param cRuleController
	 *            The controller containing the compliance data.
	 * @return the string containing the signoff details in HTML.
	 */
	private Appendable getSignoffTable(ComplianceController cRuleController) {

		// The result is a StringBuilder typed as Appendable; the caller's
		// StringBuilder.append(Object) uses its toString(), which is how the markup reaches the
		// report.
		StringBuilder sb = new StringBuilder();

		// Start signoff table:
		sb.append("<br>").append("<!-- Signoff Table -->").append(LSEP)
				.append("<table width='100%' style='border: 1px solid #999; padding: 2px; ").append(FONT_STYLE)
				.append(LSEP);

		// Get title and content of signoff table:
		final Optional<String> authorOptional = cRuleController.getChecklistProperty("SIGNOFF_AUTHOR");
		final Optional<String> timestampOptional = cRuleController.getChecklistProperty("SIGNOFF_DATE");
		final Optional<String> fsCrcOptional = cRuleController.getChecklistProperty("SIGNOFF_FSCRC");

		// The title row shows the signoff error message in red only when getChecklistStaleness()
		// is true, and an empty string otherwise.
		sb.append(getSignoffTableRow(
				ResourceMessages.ComplianceChecklistSignoffDetailsTitle, cRuleController.getChecklistStaleness()
						? ResourceMessages.ComplianceEditor_Signoff_Error_Message : EMPTY_STRING,
				true, BG_DARK_GRAY));
		// The author name is HTML-escaped before insertion; the timestamp and checksum are
		// appended as they are stored.
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Author_Name,
				authorOptional.map(ComplianceChecklistReportEventHandler::escapeHtml).orElse(NBSP_TAG), false, BG_LIGHT_GRAY));
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Timestamp,
				timestampOptional.orElse(NBSP_TAG), false, BG_WHITE));
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Project_FS_Checksum,
				fsCrcOptional.orElse(NBSP_TAG), false, BG_LIGHT_GRAY));

		// End of table:
		sb.append(CLOSE_TABLE_TAG).append(LSEP).append(LSEP);

		return sb;

	}

	/**
	 * Writes the intro rows for the requirements subsection: a description, the required reaction
	 * time with its unit, a box with the task cycle time data, and a nested table with the
	 * jump-condition notes.
	 */
	private void handleRequirementsAndInfluences(StringBuilder htmlContent, ComplianceController cRuleController,
			ComplianceChecklistSubsectionWidget subsectionWidget) {
		// Description:
		htmlContent.append(TR_TAG).append(TD_TAG).append(LSEP);
		htmlContent.append(ResourceMessages.ComplianceChecklistSubsection_RequirementsAndInfluencesDescription)
				.append(LSEP);
		htmlContent.append(CLOSE_TD_TAG).append(CLOSE_TR_TAG).append(LSEP);

		// Required reaction time:
		htmlContent.append(TR_TAG).append(TD_TAG).append(LSEP);
		htmlContent.append(BR_TAG).append(BOLD_START)
				.append(ResourceMessages.ComplianceChecklistItem_RequiredReactionTime).append(BOLD_END).append(LSEP);
		// When no reaction time is stored, a non-breaking space stands in its place, and the unit
		// label is still printed after it.
		final Optional<String> requiredReactionTimeInMs = cRuleController.getChecklistProperty("REQUIRED_REACTION_TIME");
		htmlContent.append(BR_TAG).append(requiredReactionTimeInMs.orElse(NBSP_TAG)).append(NBSP_TAG)
				.append(ResourceMessages.ComplianceChecklistItem_CycleTimeMs).append(BR_TAG).append(NBSP_TAG)
				.append(LSEP);
		htmlContent.append(CLOSE_TD_TAG).append(CLOSE_TR_TAG).append(LSEP);

		// Cycle time:
		htmlContent.append(TR_TAG).append(TD_TAG).append(LSEP);
		htmlContent.append(BOLD_START).append(ResourceMessages.ComplianceChecklistItem_CycleTime).append(BOLD_END)
				.append(LSEP);
		htmlContent.append(CLOSE_TD_TAG).append(CLOSE_TR_TAG).append(LSEP);

		htmlContent.append(TR_TAG)
				.append("<td style='border: 2px solid #999; width: 98%;").append(BG_LIGHT_GRAY).append("'>")
				.append(LSEP);
		final Optional<String> taskCycleTimeTableDataHtml = cRuleController.getChecklistProperty("TASK_CYCLE_TIMES_DATA_KEY");

		// replaceAll takes a regex, but "\r\n" holds no special characters, so only literal CRLF
		// pairs become "<br>".
		final Optional<String> taskCycleTimeTableDataOptional = taskCycleTimeTableDataHtml.isPresent()
				? Optional.of(taskCycleTimeTableDataHtml.get().replaceAll(CRLF, BR_TAG)) : Optional.empty();
		htmlContent.append(taskCycleTimeTableDataOptional.isPresent() ? taskCycleTimeTableDataOptional.get() : NBSP_TAG)
				.append(LSEP);
		htmlContent.append(CLOSE_TD_TAG).append(CLOSE_TR_TAG).append(LSEP);
		htmlContent.append(getTableStart());

		// Jump condition:
		htmlContent.append(TR_TAG).append(TD_TAG).append(LSEP);
		htmlContent.append(BOLD_START).append(ResourceMessages.ComplianceChecklistItem_JumpsConditionalCalls)
				.append(BOLD_END);
		htmlContent.append(BR_TAG).append(LSEP);

		Optional<String> jumpConditionNotesContent = getNotesContent(subsectionWidget,
				subsectionWidget.getTables().length + 1, cRuleController);
		htmlContent.append(jumpConditionNotesContent.isPresent() ? jumpConditionNotesContent.get() : NBSP_TAG)
				.append(LSEP);
		htmlContent.append(getTableEnd());
	}

	private String getCheckedSelectionText(final ComplianceChecklistItemWidget w,
			ComplianceController cRuleController) {
		// Selections are stored under the item enum's name() as the property key.
		return cRuleController.getChecklistProperty(w.name())
				.orElse(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceChecklistNoSelection);
	}

	/**
	 * Returns the notes for one table of a subsection as HTML, with user text escaped and CRLF
	 * pairs turned into line breaks.
	 */
	private Optional<String> getNotesContent(ComplianceChecklistSubsectionWidget w, int tableCounter,
			ComplianceController cRuleController) {
		String notesKey = ComplianceChecklistSubsectionWidgetInstance.getNotesPropertyKey(w, tableCounter);
		Optional<String> notesContent = cRuleController.getChecklistProperty(notesKey);

		// If not present or empty don't print any notes:
		if (notesContent.isPresent()) {
			final String notes = notesContent.get();
			// Notes made only of whitespace count as missing; for example "  \r\n" trims to length
			// 0, so no notes row is written.
			if (notes.trim().length() == 0) {
				return Optional.empty();
			} else {
				// Escaping runs before the "<br>" substitution, so the inserted tags are not
				// themselves escaped into "&lt;br&gt;".
				notesContent = Optional.of(escapeHtml(notes).replaceAll(CRLF, BR_TAG));
			}
		}
		return notesContent;
	}

	/**
	 * "&" has to be replaced first; if it came later, the "&" inside "&lt;" would be escaped again
	 * into "&amp;lt;". For example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * Builds a two-cell row with the given background style. A title row shows the label as h2 and
	 * the value as red bold text, and any other row shows the label in bold and the value plain.
	 */
	private Appendable getSignoffTableRow(String title, String value, boolean isTitle, String style) {
		StringBuilder sb = new StringBuilder();
		sb.append("<tr style='border-bottom: 1px solid #999; ").append("'>").append(LSEP);
		sb.append("<td style='vertical-align: middle; ").append(style).append("'>");
		sb.append(isTitle ? "<h2>" : BOLD_START).append(title).append(isTitle ? "</h2>" : BOLD_END);
		sb.append("</td>").append(LSEP);
		sb.append("<td style='vertical-align: middle; ").append(style).append("'>");
		sb.append(isTitle ? "<b><div style='color: red;'>" : "<div>").append(value).append(isTitle ? "</div></b>" : "</div>");
		sb.append("</td>").append(LSEP);
		sb.append(CLOSE_TR_TAG).append(LSEP);
		return sb;
	}

	/**
	 * @return HTML string for start of a table
	 */
	private Appendable getTableStart() {

		final StringBuilder sb = new StringBuilder();
		sb.append(TR_TAG).append(LSEP);
		sb.append(TD_TAG).append(LSEP);
		sb.append("<table width='98%' style='border: 1px solid #999; padding: 2px; ").append(FONT_STYLE);
		sb.append(LSEP);

		return sb;
	}

	/**
	 * @return HTML string for end of a table
	 */
	private Appendable getTableEnd() {

		final StringBuilder sb = new StringBuilder();
		// Closes the nested table, then the cell and the row that getTableStart opened.
		sb.append(CLOSE_TABLE_TAG).append(LSEP);
		sb.append(CLOSE_TD_TAG).append(LSEP);
		sb.append(CLOSE_TR_TAG).append(LSEP);

		return sb;
	}

	/**
	 * @return HTML string for header row containing column names
	 */
	private Appendable getHeaderRow(ComplianceChecklistTable table) {

		final StringBuilder sb = new StringBuilder();

		// The header row uses the darker gray background.
		sb.append("<tr style='").append(BG_DARK_GRAY).append("'>").append(LSEP);

		for (final Column col : table.getColumns()) {

			// Only DESCRIPTION, DESIGNATION and CHARACTERISTICS columns get a header cell, and any
			// other column is skipped. The header therefore lines up with the item rows only when
			// the table's non-checkbox columns are of these kinds.
			switch (col) {
			case DESCRIPTION:
			case DESIGNATION:
			case CHARACTERISTICS:
				sb.append("<th style='text-align: left;'><b>");
				sb.append(col.getName()).append("</b></th>").append(LSEP);
				break;
			default:
				break;
			}
		}

		sb.append(CLOSE_TR_TAG).append(LSEP);

		return sb;
	}

	/**
	 * @param columns
	 *            the columns
	 * @return the number of checkbox columns in the given column array.
	 */
	protected int getCheckBoxCount(final Column[] columns) {
		// Each checkbox column adds 1 to the sum, so an empty array gives 0.
		return Arrays.asList(columns).stream().filter(c -> c.isCheckbox()).mapToInt(c -> 1).sum();
	}

	@Override
	public void onRender(final ITextItemInstance itemInstance, final IReportContext reportContext)
			throws ScriptException {

		// The project must be stored under the app-context key "pasProject"; if that entry is
		// missing or not an IPasProject, the instanceof check fails and the item's text is left as
		// it is.
		final Object _pasprject = reportContext.getAppContext().get("pasProject");
		if (_pasprject instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) _pasprject;

			final Optional<String> checklistHtmlContentOptional = populateComplChecklistReportContent(pasProject);

			if (checklistHtmlContentOptional.isPresent()) {

				// Set the text of the report item:
				itemInstance.setText(checklistHtmlContentOptional.get());
			}
		}

	}

	/**
	 * onCreate, onPageBreak and onPrepare are empty; all content is produced in onRender.
	 */
	@Override
	public void onCreate(ITextItemInstance itemInstance, IReportContext reportContext) throws ScriptException {
	}

	@Override
	public void onPageBreak(ITextItemInstance itemInstance, IReportContext reportContext) throws ScriptException {
	}

	@Override
	public void onPrepare(ITextItem itemInstance, IReportContext reportContext) throws ScriptException {
	}

}
