/*
 * Builds an HTML compliance-rules report when a BIRT text item renders, and sets it as the item's
 * text. onRender takes the project from the report's app context and calls
 * populateComplRulesReportContent. That method fetches the project's compliance controller and
 * stores the controller's rule-type marker map in a static field. It then writes a description
 * paragraph, a sign-off table made by getSignoffTable and getSignoffTableRow, and one block of
 * rows for each CRuleType. getStatus reads that static map, so the map must be set before the rule
 * loop runs. getTRStyles alternates row backgrounds through a second static field, which is reset
 * at the start of each build.
 */
package com.dravera.pas.iec1131.report.compliance.eventhandler;

import com.dravera.pas.iec1131.gui.compliance.editor.rules.ComplianceRuleWidget;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.MarkerWrapper;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.emf.common.util.EMap;

public class ComplianceRulesReportEventHandler implements ITextItemEventHandler {
	
	private static final String END_PARAGRAPH = "</p>"; //$NON-NLS-1$
	private static final String BR_TAG = "<br>"; //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	/**
	 * Opens the sign-off table; CLOSE_TABLE_TAG closes it at the end of getSignoffTable.
	 */
	private static final String BORDERED_TABLE = "<table width='100%' style='border: 1px solid #999; padding: 2px; font-family: \"Courier New\", monospace;'>"; //$NON-NLS-1$
	private static final String CLOSE_TABLE_TAG = "</table>"; //$NON-NLS-1$
	private static final String CLOSE_TR_TAG = "</tr>"; //$NON-NLS-1$
	private static final String CLOSE_TD_TAG = "</td>"; //$NON-NLS-1$
	private static final String BG_LIGHT_GRAY = "background: #f1f1f1;"; //$NON-NLS-1$
	private static final String BG_DARK_GRAY = "background: #ddd;"; //$NON-NLS-1$
	private static final String BG_WHITE = "background: #fff;"; //$NON-NLS-1$
	/**
	 * A rule attribute's label key is this prefix plus the attribute key, so key "X" is looked up
	 * as "ComplianceReport_X".
	 */
	private static final String ATTRIBUTE_LABEL_KEY_PREFIX = "ComplianceReport_"; //$NON-NLS-1$
	private static final String HTML_TAG_BR = "<br>"; //$NON-NLS-1$
	/**
	 * Platform line separator, used only to break lines in the generated HTML source;
	 * JAVA_LINE_SEP is the "\n" that is swapped for <br> in the page description.
	 */
	private static final String LSEP = System.lineSeparator();
	private static final String JAVA_LINE_SEP = "\n"; //$NON-NLS-1$

	/**
	 * Ends with "'>", so appending it after "<p style='" closes both the style attribute and the
	 * opening tag.
	 */
	private static final String FONT_STYLE = "font-family: \"Courier New\", monospace;'>"; //$NON-NLS-1$
	private static final String TABLE_STYLE = " style='padding: 3px; font-family: \"Courier New\", monospace;'>"; //$NON-NLS-1$
	/**
	 * Each plain style has a _WITH_BORDER twin with the same background; the twin is used only for
	 * the spacer row that ends a rule's block.
	 */
	private static final String TR_STYLE_1 = " style='background-color: #ffffff'"; //$NON-NLS-1$
	private static final String TR_STYLE_1_WITH_BORDER = " style='border-bottom: 1px solid #999; background-color: #ffffff'"; //$NON-NLS-1$
	private static final String TR_STYLE_2 = " style='background-color: #f1f1f1'"; //$NON-NLS-1$
	private static final String TR_STYLE_2_WITH_BORDER = " style='border-bottom: 1px solid #999; background-color: #f1f1f1'"; //$NON-NLS-1$
	
	/**
	 * Static, so it is shared by every handler instance. getTRStyles compares it by reference, so
	 * it must only ever hold TR_STYLE_1 or TR_STYLE_2.
	 */
	private static String _last_tr_style_used;
	/**
	 * Marker collections per rule type, taken from the controller; getStatus reads a null entry as
	 * disabled and an empty one as passed.
	 */
	private static Map<CRuleType, Collection<MarkerWrapper>> _cRuleTypeMarkers;

	private enum RuleStatus {
		Passed, Failed, Disabled;
	}

	/**
	 * Returns empty when the project has no compliance controller; otherwise returns the whole
	 * report as one HTML string.
	 */
	private Optional<String> populateComplRulesReportContent(IPasProject pasProject) {
		Optional<String> complRulesContentOptional = Optional.empty();
		StringBuilder htmlContent = null;

		ComplianceController cRuleController = CRModelPlugin.getDefault().getCRuleController(pasProject);

		if (cRuleController != null) {
			// Must be set before the rule loop, because getStatus and the violation rows read this
			// field and not the controller.
			_cRuleTypeMarkers = cRuleController.getCRuleTypeMarkers();

			// Resetting to style 1 makes the first getTRStyles call flip to style 2, so the first
			// rule gets the #f1f1f1 background, the second white, and so on.
			_last_tr_style_used = TR_STYLE_1;

			htmlContent = new StringBuilder();
			htmlContent.append("<p style='") //$NON-NLS-1$
					.append(FONT_STYLE)
					.append(LSEP)
					.append(ResourceMessages.ComplianceRulesPage_Description.replace(JAVA_LINE_SEP, BR_TAG))
					.append(BR_TAG)
					.append(BR_TAG)
					.append(LSEP);
			
			htmlContent.append(getSignoffTable(cRuleController));

			htmlContent.append(BR_TAG)
					.append(LSEP)
					.append("<table width='100%' style='padding: 3px; font-family: \"Courier New\", monospace;'>") //$NON-NLS-1$
					.append(LSEP);

			// One block per rule type in enum declaration order: a title cell with attributes, a
			// status cell, violation rows for a failed rule, then a bordered spacer row.
			for (CRuleType cRule : CRuleType.values()) {
				String cRuleTitle = ComplianceRuleWidget.getCRuleTypeGuiName(cRule);
				// Fetched once per rule, so all of a rule's rows share one background; index 0 is
				// the plain style and index 1 the bordered one.
				String[] ruleStyles = getTRStyles();
				htmlContent.append("<tr") //$NON-NLS-1$
						.append(ruleStyles[0])
						.append(">") //$NON-NLS-1$
						.append(System.lineSeparator());

				htmlContent.append("<td><b>") //$NON-NLS-1$
						.append(cRuleTitle)
						.append("</b>"); //$NON-NLS-1$

				EMap<String, Object> attributes = cRuleController.getCRule(cRule).getAttributes();
				List<String> allKeys = new ArrayList<>(attributes.keySet());
				// Attribute keys are sorted with the enum's comparator, so their order in the
				// report does not depend on the map's iteration order.
				Collections.sort(allKeys, ComplianceRuleAttributesEnum.getKeysComparator());

				for (Iterator<String> iter = allKeys.iterator(); iter.hasNext();) {
					String key = iter.next();
					String attributeLabelKey = ATTRIBUTE_LABEL_KEY_PREFIX.concat(key);
					String attributeLabel = com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.getString(attributeLabelKey);

					// Only attributes with a label in the report messages are shown
					if (!attributeLabel.equalsIgnoreCase(new StringBuilder("!").append(attributeLabelKey).append('!').toString())) { //$NON-NLS-1$
						Object value = attributes.get(key);
						// StringBuilder.append(Object) writes a null value as the text "null".
						htmlContent.append(BR_TAG)
								.append(new StringBuilder(attributeLabel).append(" ").toString()) //$NON-NLS-1$
								.append(value);
					}
				}

				htmlContent.append(CLOSE_TD_TAG)
						.append(LSEP);

				htmlContent.append("<tr") //$NON-NLS-1$
						.append(ruleStyles[0])
						.append('>')
						.append(LSEP);

				htmlContent.append("<td align='right'><font color=\""); //$NON-NLS-1$

				// The switch picks the font color and label: green for passed, red for failed,
				// gray for disabled.
				RuleStatus status = getStatus(cRule, pasProject);
				switch (status) {
					case Passed: {
						htmlContent.append("green\"><b>") //$NON-NLS-1$
								.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_RuleStatus_Passed);
						break;
					}
					case Failed: {
						htmlContent.append("red\"><b>") //$NON-NLS-1$
								.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_RuleStatus_Failed);
						break;
					}
					case Disabled: {
						htmlContent.append("gray\"><b>") //$NON-NLS-1$
								.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_RuleStatus_Disabled);
						break;
					}
					default:
						break;
				}

				htmlContent.append("</b></font></td>") //$NON-NLS-1$
						.append(LSEP)
						.append(CLOSE_TR_TAG)
						.append(LSEP);

				// Failed means the marker collection is non-null and non-empty, so the get here
				// returns a collection.
				if (status == RuleStatus.Failed) {
					for (MarkerWrapper marker : _cRuleTypeMarkers.get(cRule)) {
						String message = marker.getMessage();

						// Markers with a null message produce no row. The other rows show the
						// message, then the resource, the location and the suppression status,
						// separated by <br>.
						if (message != null) {
							String source = getSource(marker);
							String location = getLocation(marker);
							String suppressionStatus = getSuppression(marker);
							htmlContent.append("<tr") //$NON-NLS-1$
									.append(ruleStyles[0])
									.append("><td><div>") //$NON-NLS-1$
									.append(BR_TAG)
									.append(message)
									.append(BR_TAG)
									.append(source)
									.append(BR_TAG)
									.append(location)
									.append(BR_TAG)
									.append(suppressionStatus);
							htmlContent.append("</div></td></tr>")
									.append(System.lineSeparator());
						}
					}
				}

				// The empty spacer row uses the bordered style, so a bottom border separates this
				// rule's block from the next.
				htmlContent.append("<tr") //$NON-NLS-1$
						.append(ruleStyles[1])
						.append("><td><div></div></td></tr>")
						.append(System.lineSeparator());
			}

			htmlContent.append(CLOSE_TABLE_TAG)
					.append(LSEP);

			complRulesContentOptional = Optional.of(htmlContent.toString());
			return complRulesContentOptional;
		}
		return complRulesContentOptional;
	}

	/**
	 * Builds four rows: a header, then author, timestamp and file-system checksum. The header's
	 * value cell shows the sign-off error message only when the controller reports the rules as
	 * stale, and is empty otherwise.
	 */
	private Appendable getSignoffTable(ComplianceController cRuleController) {
		StringBuilder sb = new StringBuilder();
		sb.append(BR_TAG)
				.append("<!-- Signoff Table -->") //$NON-NLS-1$
				.append(LSEP)
				.append(BORDERED_TABLE)
				.append(LSEP);
		
		boolean isStale = cRuleController.getRulesStaleness();
		SignOffDetail rulesSignoffDetail = cRuleController.getRulesSignoffDetail();
		String author = rulesSignoffDetail.getAuthorName();
		// A null author shows as empty. Timestamp and checksum are passed through unchanged.
		author = Objects.isNull(author) ? EMPTY_STRING : author;
		String timestamp = rulesSignoffDetail.getTimestamp();
		String fsCrc = rulesSignoffDetail.getFSChecksum();
		// The header row uses the dark background; the detail rows alternate light, white, light.
		sb.append(getSignoffTableRow(ResourceMessages.ComplianceChecklistSignoffDetailsTitle, isStale ? ResourceMessages.ComplianceEditor_Signoff_Error_Message : EMPTY_STRING, true, BG_DARK_GRAY));
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Author_Name, author, false, BG_LIGHT_GRAY));
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Timestamp, timestamp, false, BG_WHITE));
		sb.append(getSignoffTableRow(ResourceMessages.Compliance_SignOff_Project_FS_Checksum, fsCrc, false, BG_LIGHT_GRAY));
		sb.append(CLOSE_TABLE_TAG)
				.append(LSEP)
				.append(LSEP);
		return sb;
	}

	/**
	 * Writes a two-cell bordered row with the given background on both cells. A header row puts
	 * the label in <h2> and the value in a bold red div; other rows use <b> for the label and a
	 * plain div for the value.
	 */
	private Appendable getSignoffTableRow(String label, String value, boolean isHeader, String bgColor) {
		StringBuilder sb = new StringBuilder();
		sb.append("<tr") //$NON-NLS-1$
				.append(" style='") //$NON-NLS-1$
				.append("border-bottom: 1px solid #999; ") //$NON-NLS-1$
				.append("'>")
				.append(LSEP)
				.append("<td style='vertical-align: middle; ") //$NON-NLS-1$
				.append(bgColor)
				.append("'>") //$NON-NLS-1$
				.append(isHeader ? "<h2>" : "<b>") //$NON-NLS-1$//$NON-NLS-2$
				.append(label)
				.append(isHeader ? "</h2>" : "</b>") //$NON-NLS-1$ //$NON-NLS-2$
				.append(CLOSE_TD_TAG)
				.append(LSEP)
				.append("<td style='vertical-align: middle; ") //$NON-NLS-1$
				.append(bgColor)
				.append("'>") //$NON-NLS-1$
				.append(isHeader ? "<b><div style='color: red;'>" : "<div>") //$NON-NLS-1$//$NON-NLS-2$
				.append(value)
				.append(isHeader ? "</div></b>" : "</div>") //$NON-NLS-1$//$NON-NLS-2$
				.append(CLOSE_TD_TAG)
				.append(LSEP)
				.append(CLOSE_TR_TAG)
				.append(LSEP);
		return sb;
	}

	/**
	 * The status comes only from the stored marker map: no entry means Disabled, an empty
	 * collection Passed, anything else Failed.
	 */
	private RuleStatus getStatus(CRuleType cRule, IPasProject pasProject) {
		Collection<MarkerWrapper> markers = _cRuleTypeMarkers.get(cRule);

		if (markers == null) {
			return RuleStatus.Disabled;
		} else if (markers.isEmpty()) {
			return RuleStatus.Passed;
		} else {
			return RuleStatus.Failed;
		}
	}

	// Alternates the row background from one rule to the next
	private String[] getTRStyles() {
		// The reference comparison works because the field only ever holds the constants
		// themselves. The returned pair is the plain style and its bordered twin.
		if (_last_tr_style_used == TR_STYLE_1) {
			_last_tr_style_used = TR_STYLE_2;
			return new String[] { TR_STYLE_2, TR_STYLE_2_WITH_BORDER };
		}
		_last_tr_style_used = TR_STYLE_1;
		return new String[] { TR_STYLE_1, TR_STYLE_1_WITH_BORDER };
	}

	@Override
	public void onRender(ITextItemInstance itemInstance, IReportContext reportContext) throws ScriptException {
		// The project must be stored under "pasProject" in the app context; if it is missing or of
		// another type, the item's text is left unchanged.
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		if (object instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) object;
			Optional<String> crHtmlContentOptional = populateComplRulesReportContent(pasProject);
			// With no compliance controller the result is empty, and the text item keeps its
			// design-time text.
			if (crHtmlContentOptional.isPresent()) {
				itemInstance.setText(crHtmlContentOptional.get());
			}
		}
	}

	/**
	 * No work is done at create, page break or prepare time; all report content is produced in
	 * onRender.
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

	/**
	 * Gives the resource label, ": ", then the marker's source; a null source leaves only the
	 * label and separator.
	 */
	private String getSource(MarkerWrapper marker) {
		StringBuilder builder = new StringBuilder(PASMessages.ProblemView_LABEL_Resource).append(": "); //$NON-NLS-1$

		if(marker.getSource() != null) {
			builder.append(marker.getSource());
		}
		return builder.toString();
	}

	/**
	 * The location is appended without a null check, so a null location shows as "null".
	 */
	private String getLocation(MarkerWrapper marker) {
		StringBuilder builder = new StringBuilder(PASMessages.ProblemView_LABEL_Location).append(": ") //$NON-NLS-1$
				.append(marker.getLocation());
		return builder.toString();
	}

	/**
	 * Both branches write the violation-status label; a suppressed marker gets a bold orange
	 * "suppressed" text, any other marker a bold red "not suppressed" text.
	 */
	private String getSuppression(MarkerWrapper marker) {
		String orange = "orange"; //$NON-NLS-1$
		String red = "red"; //$NON-NLS-1$
		if (marker.isSupressed()) {
			StringBuilder builder = new StringBuilder(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_ViolationStatus).append(": ") //$NON-NLS-1$
					.append("<font color=\"") //$NON-NLS-1$
					.append(orange)
					.append("\">") //$NON-NLS-1$
					.append("<b>") //$NON-NLS-1$
					.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_ViolationStatus_Suppressed)
					.append("</b>") //$NON-NLS-1$
					.append("</font>"); //$NON-NLS-1$
			return builder.toString();
		} else {
			StringBuilder builder = new StringBuilder(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_ViolationStatus).append(": ") //$NON-NLS-1$
					.append("<font color=\"") //$NON-NLS-1$
					.append(red)
					.append("\">") //$NON-NLS-1$
					.append("<b>") //$NON-NLS-1$
					.append(com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages.ComplianceReport_ViolationStatus_Not_Suppressed)
					.append("</b>") //$NON-NLS-1$
					.append("</font>"); //$NON-NLS-1$
			return builder.toString();
		}
	}
}
