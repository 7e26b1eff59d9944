package com.dravera.pas.motion.common.gui.report.provider;

import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.report.ICommonReportProperties;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.model.impl.ConfigurationModelFactoryImpl;
import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.customize.proposal.internal.ReportContentProposal;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;

/**
 * Abstract Extention provider for report. This provider is added as extension of
 * IReportProposalProvider in report extension.
 *
 * This class provides implemented methods required by the
 * IReportProposalProvider Subclasses must implement the abstract methods
 * inherited from IReportProposalProvider which are specific to the specific
 * 'design' file the user wishes to use
 */
public abstract class AReportProposalProvider implements IReportProposalProvider, ICommonReportProperties {



    /**
     * {@inheritDoc}
     */
    @Override
    public abstract IReportContentProposal[] getProposals(boolean isPrintNotPreview);

    /**
     * Adds a series of report items to List of reportContentProposals.
     *
     * @param reportItems
     *            the list of the report proposals
     * @param itemsToAdd
     *            the items to be added
     * @param currentProperties
     *            the current report properties
     * @return list of properties for Master Page
     */
    protected List<IReportContentProposal> buildListOfReportProposals(List<IReportContentProposal> reportItems,
            String[] itemsToAdd, Properties currentProperties) {

        // Items are added in array order, so the proposal order follows the order of itemsToAdd;
        // an empty array leaves reportItems unchanged.
        for (int i = 0; i < itemsToAdd.length; i++) {
            reportItems.add(createReportProposal(itemsToAdd[i], currentProperties));
        }

        // The same list that was passed in is returned, after being modified in place.
        return reportItems;
    }

    /**
     * This is common method used in creating various report proposal.
     *
     * @param tagAndPropertyName
     *            name of the label tag and of the property which contains the
     *            value to show
     * @param allReportProperties
     *            container that holds actual values
     *
     * @return a report proposal
     */
    protected IReportContentProposal createReportProposal(String tagAndPropertyName, Properties allReportProperties) {

        // The wrapped name serves as both content and display string, while the raw name is the
        // lookup key; a missing property yields a null value, not an exception.
        IReportContentProposal reportContentProposal = new ReportContentProposal(
                modifyString(tagAndPropertyName), // content
                modifyString(tagAndPropertyName), // displayString
                "", // description
                null, // image
                0, // relevance
                allReportProperties.getProperty(tagAndPropertyName)); // propertyValue

        return reportContentProposal;
    }

    /**
     * Convert a String which is passed into ${ x }.
     *
     * @param string
     *            string to be converted.
     * @return string after conversion.
     */
    private String modifyString(String string) {
        // Example: "AUTHOR_LABEL" becomes "${AUTHOR_LABEL}", the placeholder form the report
        // template replaces.
        string = new StringBuilder("${").append(string).append("}").toString();
        return string;
    }

    /**
     * Returns the MotionProject of the item selected in the Project Manager.
     * When no project is selected, a dummy MotionProject for the report
     * preview is returned.
     *
     * @return the selected or dummy MotionProject
     */
    protected MotionProject getMotionProject() {
        MotionProject motionProject;
        // A null result means nothing is selected in the Project Manager tree, which is the case
        // that falls back to the preview project.
        PMC model = ProjectManagerTreeUtils.getPMCOfSelectedTreeItem();
        if (model != null) {
            motionProject = MotionProjectManager.getMotionProject(model);
        } else {
            motionProject = getReportPreviewProject();
        }
        return motionProject;
    }

    /**
     * Creates a dummy project for the printing preview.
     *
     * @return the report preview motion project
     */
    public static MotionProject getReportPreviewProject() {
        // A fresh model is built on every call, so each preview gets the current time as its
        // creation date.
        PMC model = ConfigurationModelFactoryImpl.eINSTANCE.createPMC();
        model.setAuthor(USER_NAME);
        model.setCreationdate(Calendar.getInstance().getTime());
        model.setVersion("1.0");

        // The preview project has no workspace, so only values set here or overridden in
        // ReportPreviewProject are meaningful.
        ReportPreviewProject reportProject = new ReportPreviewProject();
        MotionProject motionProject = new MotionProject(reportProject, model);
        return motionProject;
    }
}
