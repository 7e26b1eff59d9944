/*
 * Fills a BIRT text item with HTML listing every application parameter of the project found in the
 * report's application context. On render, populateAPReportContent builds one table per parameter
 * with one row per entry type, and getContent fills each row, wrapping long texts through
 * getWrappedText. With no project, no controller or no parameters, the text item is left
 * unchanged.
 */
package com.dravera.pas.iec1131.aparameters.report.eventhandler;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.emf.common.util.EList;

public class APReportEventHandler implements ITextItemEventHandler {

	/**
	 * Used both to separate parameter tables and as the forced break after each wrapped chunk.
	 */
	private static final String HTML_TAG_BR = "<br>";
	private static final String TD_STYLE_DEFAULT = " style='border-bottom: 1px solid #999; "
			+ "padding: 3px;'";
	private static final String TD_STYLE_MONOSPACE = " style='border-bottom: 1px solid #999; "
			+ "padding: 3px; font-family: \"Courier New\", monospace;'";
	/**
	 * Given the entry order, getTRStyle makes rows alternate: group, data type and comment get
	 * this shade, while instance path and value get the next one.
	 */
	private static final String TR_STYLE_1 = " style='background-color: #f2f2f2'";
	private static final String TR_STYLE_2 = " style='background-color: #d6e6f5'";

	/**
	 * Declaration order fixes the row order of every table, because values() is iterated in that
	 * order; each constant carries its localized row label.
	 */
	private enum APReportEntryType {
		GROUP_NAME(Messages.ApplicationParameters_ProjectReportColumn1), INSTANCE_PATH(
				Messages.ApplicationParameters_ProjectReportColumn2), DATA_TYPE(
						Messages.ApplicationParameters_ProjectReportColumn3), VALUE(
								Messages.ApplicationParameters_ProjectReportColumn4), COMMENT(
										Messages.ApplicationParameters_ProjectReportColumn5);

		private String _label;

		private APReportEntryType(String label) {
			_label = label;
		}

		public String getLabel() {
			return _label;
		}
	}

	/**
	 * Returns empty when there is no controller or no parameters, so onRender keeps the item's
	 * existing text.
	 */
	private Optional<String> populateAPReportContent(IPasProject project) {
		Optional<String> apContentOptional = Optional.empty();
		StringBuilder htmlContent = null;
		APController apController = APModelPlugin.getDefault().getAPController(project);
		if (apController != null) {
			if (!apController.getModelRootContainer().getAllParameters().isEmpty()) {
				htmlContent = new StringBuilder();
				EList<ApplicationParameter> allParameters = apController.getModelRootContainer()
						.getAllParameters();
				// Each parameter gets its own full-width table after a break, with a bold label
				// cell and a three-column value cell per entry type.
				for (ApplicationParameter apParam : allParameters) {
					htmlContent.append(HTML_TAG_BR).append("<table width='100%'>").append(System.lineSeparator());
					for (APReportEntryType apRepEntry : APReportEntryType.values()) {
						htmlContent.append("<tr").append(getTRStyle(apRepEntry)).append(">").append(System.lineSeparator());
						htmlContent.append("<td").append(TD_STYLE_DEFAULT).append(" colspan='1'><b>").append(apRepEntry.getLabel())
								.append("</b></td>");
						htmlContent.append("<td").append(TD_STYLE_MONOSPACE).append(" colspan='3'>")
								.append(getContent(project, apParam, apRepEntry)).append("</td>").append(System.lineSeparator());
						htmlContent.append("</tr>").append(System.lineSeparator());
					}
					htmlContent.append("</table>").append(System.lineSeparator());
				}
				apContentOptional = Optional.of(htmlContent.toString());
			}
		}
		return apContentOptional;
	}

	private String getContent(IPasProject pasProject, ApplicationParameter apParam, APReportEntryType apRepEntry) {

		switch (apRepEntry) {
		case GROUP_NAME:
			// Only parameters directly contained in an APGroup show a group name; all others get
			// an empty cell.
			return apParam.eContainer() instanceof APGroup
					? getWrappedText(((APGroup) apParam.eContainer()).getName()) : "";
		case INSTANCE_PATH:
			// The instance link is shown in the resolver's USER_PRG display format.
			String path = pasProject != null ? LinkResolverService.getInstance()
					.getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.USER_PRG, apParam.getInstanceLink()) : null;
			path = getWrappedText(path);
			return path;
		case DATA_TYPE:
			return apParam.getInstanceLink().getType();
		case VALUE:
			// A null value becomes an empty cell; the comment below is handled the same way.
			return apParam.getValue() != null ? apParam.getValue() : "";
		case COMMENT:
			return apParam.getComment() != null ? getWrappedText(apParam.getComment()) : "";
		}
		// Reached only if an entry type is added without a matching case above.
		return null;
	}

	/**
	 * Text longer than 62 characters is cut into 62-character chunks, each followed by a break
	 * tag. For example, 130 characters give chunks of 62, 62 and 6, each with its own break.
	 * Shorter text is returned unchanged.
	 */
	private String getWrappedText(String lineContent) {

		StringBuilder forcedWrapTextContent = new StringBuilder(lineContent);
		if (lineContent.length() > 62) {
			forcedWrapTextContent.setLength(0);
			int chunkSize = 62;
			// The lookbehind anchored at the previous match end splits right after each full run
			// of chunkSize characters, so no characters are lost.
			String[] splitParts = lineContent.split("(?<=\\G.{" + chunkSize + "})");
			for (String sg : splitParts) {
				forcedWrapTextContent.append(sg).append(HTML_TAG_BR);
			}
		}
		return forcedWrapTextContent.toString();
	}

	private String getTRStyle(APReportEntryType apReportEntryType) {
		switch (apReportEntryType) {
		case INSTANCE_PATH:
		case VALUE:
			return TR_STYLE_2;

		default:
			return TR_STYLE_1;
		}
	}

	@Override
	public void onCreate(ITextItemInstance textItem, IReportContext reportContext) throws ScriptException {

	}

	@Override
	public void onPageBreak(ITextItemInstance textItem, IReportContext reportContext) throws ScriptException {

	}

	@Override
	public void onPrepare(ITextItem textItem, IReportContext reportContext) throws ScriptException {

	}

	@Override
	public void onRender(ITextItemInstance textItem, IReportContext reportContext) throws ScriptException {
		// The project must be stored under this key by whoever runs the report; any other value
		// leaves the text item as it is.
		Object context = reportContext.getAppContext().get("pasProject");
		if (context instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) context;
			Optional<String> apHtmlContentOptional = populateAPReportContent(pasProject);
			if (apHtmlContentOptional.isPresent()) {
				textItem.setText(apHtmlContentOptional.get());
			}
		}
	}
}
