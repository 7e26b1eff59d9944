package com.dravera.pas.motion.common.gui.report.provider;

import com.dravera.pas.motion.common.gui.report.util.ReportUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Extention provider for report. This provider is added as extension of
 * IReportProposalProvider in report extension.
 */
public class ReportProposalProvider extends AReportProposalProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public IReportContentProposal[] getProposals(final boolean activeEditor) {

        List<IReportContentProposal> reportProposals = new ArrayList<IReportContentProposal>();

        // Headings, values and their labels are listed together because each entry becomes one
        // ${...} proposal resolved from the same Properties; each name must match a key set by
        // ReportUtils, or its value is null.
        String[] projectWideProjectDataItems = { "PROJECT_DETAILS_HEADING",
                "PROJECTWIDE_PROJECT_NAME", "PROJECT_NAME_LABEL",
                "PROJECTWIDE_PROJECT_AUTHOR", "AUTHOR_LABEL",
                "PROJECTWIDE_PROJECT_VERSION", "TOOL_VERSION_LABEL", "TOOL_VERSION",
                "PROJECTWIDE_PROJECT_CREATION_DATE", "CREATION_DATE_LABEL",
                "PROJECTWIDE_PROJECT_MODIFIED_DATE", "MODIFIED_DATE_LABEL",
                "PROJECTWIDE_PROJECT_COMMENT", "COMMENT_LABEL",
                "PROJECTWIDE_PROJECT_DIRECTORY", "PROJECT_DIR_LABEL" };

        // The flag passed to getProposals selects real selection versus preview data.
        Properties projectWideProperties = createMasterPageProperties(activeEditor);
        reportProposals = buildListOfReportProposals(reportProposals, projectWideProjectDataItems, projectWideProperties);

        // Sizing the array exactly makes toArray fill it instead of allocating a new one.
        return reportProposals.toArray(new IReportContentProposal[reportProposals
                .size()]);
    }

    /**
     * Helper method that creates the list of status of Project Wide report parameters on the
     * master page of the report.
     *
     * @param isPrintNotPreview boolean value to check if the preview mode
     * @return list of properties for Master Page
     */
    private Properties createMasterPageProperties(final boolean isPrintNotPreview) {

        Properties properties = new Properties();
        MotionProject motionproject = null;
        // In print mode the selected tree item is used directly, without the null fallback in
        // getMotionProject.
        if (isPrintNotPreview) {
            motionproject = MotionProjectManager.getMotionProject(ProjectManagerTreeUtils.getPMCOfSelectedTreeItem());
        }
        else {
            motionproject = getReportPreviewProject();
        }
        // Labels are set first, then the project values, both into the same Properties instance.
        properties = ReportUtils.setProjectDetailLabelProperties(properties);
        properties = ReportUtils.setProjectDetailProperties(properties, motionproject);

        return properties;
    }

}
