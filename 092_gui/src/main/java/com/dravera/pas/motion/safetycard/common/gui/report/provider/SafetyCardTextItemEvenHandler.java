/*
 * Fills a BIRT text item with HTML for the safety card report. onPrepare builds the whole HTML on
 * the SWT UI thread and stores it in the report context under the SafetyParameters parameter.
 * onRender and onPageBreak read that parameter back into the item's text, so they depend on
 * onPrepare having run first. createSafetyCardReportHTML assembles the HTML from the per-part
 * section maps of SafetyCardReportDataBuilder. For each part in turn it emits the identification
 * table, the parameter tables, the image pages and an I/O connection table.
 */
package com.dravera.pas.motion.safetycard.common.gui.report.provider;

import com.dravera.pas.motion.common.gui.report.util.ReportUtils;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.report.html.HTMLBuilder;
import com.dravera.pas.motion.common.logic.report.html.IHTMLConstants;
import com.dravera.pas.motion.common.logic.report.provider.data.ReportDataSection;
import com.dravera.pas.motion.safetycard.common.gui.report.ISafetyCardReportDataBuilderConsts;
import com.dravera.pas.motion.safetycard.common.gui.report.provider.data.SafetyCardConnectionDetailsBean;
import com.dravera.pas.motion.safetycard.common.gui.report.provider.data.SafetyCardReportDataBuilder;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.swt.widgets.Display;

public class SafetyCardTextItemEvenHandler implements ITextItemEventHandler {

    /**
     * Report context parameter key through which onPrepare passes the HTML to onRender and
     * onPageBreak.
     */
    public static final String PARAMATERS = "SafetyParameters";

    public void onCreate(ITextItemInstance arg0, IReportContext arg1) {
        System.out.println();

    }

    public void onPageBreak(ITextItemInstance item, IReportContext context) {

        // The cast expects the String produced by createSafetyCardReportHTML; if onPrepare never
        // set the key, the item gets whatever the context holds for it.
        String moduleList = (String)context.getParameterValue(PARAMATERS);
        item.setText(moduleList);

    }

    public void onPrepare(ITextItem item, final IReportContext context) {
        // syncExec runs the build on the display's UI thread and blocks until it finishes, so the
        // parameter is set before onPrepare returns. With no display the build is skipped and the
        // parameter is not set here.
        Display display = GUIUtils.getDisplay();
        if (display != null) {
            display.syncExec(new Runnable() {

                public void run() {
                    context.setParameterValue(PARAMATERS, createSafetyCardReportHTML());
                }
            });
        }
    }

    public void onRender(ITextItemInstance item, IReportContext context) {

        String moduleList = (String)context.getParameterValue(PARAMATERS);
        item.setText(moduleList);

    }

    /**
     * Creates the safety card report as HTML.
     * 
     * @return the safety card report HTML.
     */
    @SuppressWarnings("unchecked")
    protected Object createSafetyCardReportHTML() {
        // Each map in the list describes one part, keyed by the ISafetyCardReportDataBuilderConsts
        // keys. The I/O connections come from the same builder, keyed by safety card name.
        SafetyCardReportDataBuilder dataBuilder = new SafetyCardReportDataBuilder();
        List<HashMap<String, List<ReportDataSection>>> partsDataSections = dataBuilder.createPartDataSections();
        StringBuilder html = new StringBuilder();
        // Collect I/O connections per safety card

        Map<String, List<SafetyCardConnectionDetailsBean>> ioConnections = dataBuilder.getIOConnections();

        // For each part the output order is fixed: identification, parameters, images, then the
        // I/O table, each under a styled heading div.
        for (HashMap<String, List<ReportDataSection>> partDataSections : partsDataSections) {

            // Append identification section

            String safetyCardName = "";
            // Only the first identification section is rendered, and its name becomes the key for
            // the I/O lookup after the images. Without one, the name stays the empty string and
            // that is the key used.
            List<ReportDataSection> identificationData = partDataSections
                .get(ISafetyCardReportDataBuilderConsts.IDENTIFICATION_SAFETYCARD_DATA_KEY);
            if (identificationData != null && !identificationData.isEmpty() && identificationData.get(0) != null) {
                ReportDataSection identificationSection = identificationData.get(0);

                safetyCardName = identificationSection.get_name();
                // The page-break-before in this heading style starts each part's identification on
                // a new page.
                String idTable = HTMLBuilder
                    .buildSectionHTMLTable(
                        identificationSection,
                        "<div style=\"font-family: sans-serif; font-size: 15px; background-color: #b5bedc; margin-bottom: 15px; padding-left: 10px; line-height: 40px; height: 30px; page-break-before: always;\">");
                html.append(idTable);

            }
            // Append parameter section

            List<ReportDataSection> parameterData = partDataSections
                .get(ISafetyCardReportDataBuilderConsts.PARAMETERS_SAFETYCARD_DATA_KEY);
            // The guard checks only the first entry for null; every entry is then passed in list
            // order to buildSectionHTMLTable with a smaller grey heading style.
            if (parameterData != null && !parameterData.isEmpty() && parameterData.get(0) != null) {

                ReportDataSection paramSection = null;

                for (int s = 0; s < parameterData.size(); s++) {
                    paramSection = parameterData.get(s);

                    String sectionTable = HTMLBuilder
                        .buildSectionHTMLTable(
                            paramSection,
                            "<div style='font-family: sans-serif; font-size: 13px; background-color: #d1d1d1; margin-bottom: 15px; padding-left: 10px; line-height: 30px; height: 20px; page-break-inside: avoid !important;'>");

                    html.append(sectionTable);

                }

            }

            // Append images as section
            List<ReportDataSection> imagesSections = partDataSections
                .get(ISafetyCardReportDataBuilderConsts.IMAGES_SECTIONS_KEY);
            // An absent images list skips image pages, and an empty one adds nothing.
            if (imagesSections != null) {

                for (ReportDataSection imageSection : imagesSections) {
                    String imageSectionHtml = createImageSection(imageSection);
                    html.append(imageSectionHtml);
                }
            }

            // Append I/O connections data to HTML

            html = updateIOConnections(safetyCardName, ioConnections.get(safetyCardName), html);

        }
        return html.toString();
    }

    /**
     * Creates the image html section for the given image section.
     * 
     * @param imageSection
     *            the image section as data section.
     * @return the html string formatted for the given image section.
     */
    private String createImageSection(ReportDataSection imageSection) {
        // Emits a page-breaking paragraph with the section title, then one img for each parameter
        // value that names an existing file. Null values and missing files are skipped without
        // notice, and images follow the key order of the parameters map.
        StringBuilder htmlStringBuilder = new StringBuilder();

        htmlStringBuilder.append("<p style=\"page-break-before: always;\">");
        htmlStringBuilder
            .append("<div style=\"font-family: sans-serif; font-size: 15px; background-color: #b5bedc; margin-bottom: 15px; padding-left: 10px; line-height: 40px; height: 30px; page-break-before: always;\">");
        String title = imageSection.getTitle();
        htmlStringBuilder.append(title);
        htmlStringBuilder.append("</div>");

        for (String imageParamKey : imageSection.getParameters().keySet()) {

            String imageParam = (String)imageSection.getParameters().get(imageParamKey);
            if (imageParam != null) {
                File imageFile = new File(imageParam);
                if (imageFile.exists()) {
                    String htmlFile = imageFile.getAbsolutePath();
                    // The absolute file path becomes the src, and each image is forced to 830px
                    // high.
                    String imageTry = "<img src=\"" + htmlFile + "\" style=\"height:830px\">";
                    htmlStringBuilder.append(imageTry);
                    htmlStringBuilder.append("<br/>");
                    htmlStringBuilder.append("<br/>");
                }

            }
        }
        htmlStringBuilder.append("</p>");

        return htmlStringBuilder.toString();
    }

    /**
     * Adds I/O connection values to print definition
     * 
     * @param safetyCardName
     *            name of the safety card
     * @param list
     *            I/O connections
     * @param html
     *            string builder
     * @return string builder
     */
    private StringBuilder updateIOConnections(String safetyCardName, List<SafetyCardConnectionDetailsBean> list,
        StringBuilder html) {

        // Appends to and returns the caller's own builder. Expects a non-null list; an empty list
        // still yields the title and a table holding only the header.
        html.append("<p style=\"page-break-before: always;\">");
        html.append("<div style=\"font-family: sans-serif; font-size: 15px; background-color: #b5bedc; margin-bottom: 15px; padding-left: 10px; line-height: 40px; height: 30px; page-break-before: always;\">");
        String title = getFormattedTitle(safetyCardName, Messages.SafetyFunctionIO);
        html.append(title);
        html.append("</div>");
        html.append(IHTMLConstants.OPEN_CUSTOM_TABLE_HEADER);

        // Rows are numbered from one, so the connection at index 0 becomes row 1.
        for (int i = 0; i < list.size(); i++) {
            String buildTableRow = HTMLBuilder.buildTableRow(i + 1, list.get(i).getIOConnectionValuesAsList());
            html.append(buildTableRow);
        }

        html.append("</table>");
        html.append("<br>");
        html.append("<br>");
        html.append("<br>");
        html.append("</p>");

        return html;
    }

    /**
     * Gets the formatted title cortrected with safety card name.
     * 
     * @param safetyCardName
     *            safety card name
     * @param part
     *            the part appended after the safety card name
     * @return formatted title
     */
    private String getFormattedTitle(String safetyCardName, String part) {
        // formatSafetyCardName first formats the card name with the Safety_Card label, and
        // createPipeBetweenStrings then joins it to part. For the I/O heading, part is
        // Messages.SafetyFunctionIO.
        return ReportUtils.createPipeBetweenStrings(
            ReportUtils.formatSafetyCardName(Messages.Safety_Card, safetyCardName), part);
    }
}
