package com.dravera.pas.motion.common.gui.report;

import com.dravera.pas.motion.common.gui.report.util.ReportGeneratorUtil;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import java.net.URL;
import java.util.LinkedList;

import org.eclipse.core.commands.AbstractHandler;

/**
 * Abstract launch handler class for generating text reports.
 */
public abstract class AReportWizardLaunchHandler extends AbstractHandler {

    /**
     * Launches the report wizard and generates the report from the design
     * files of this handler.
     *
     * @param project
     *            the currently active MotionProject
     * @param reportName
     *            the name of the generated report
     */
    protected void launchReportWizard(MotionProject project, String reportName) {
        // A new utility is created per launch, so no wizard or report state carries over between
        // launches.
        ReportGeneratorUtil reportGenUtil = new ReportGeneratorUtil();
        // The design URLs are fetched from the subclass at each launch, so a subclass may return a
        // different list every time.
        reportGenUtil.openWizardAndGenerateReport(project, reportName, getReportDesignURLs());
    }

    /**
     * Returns a list of Report Design file URLs indicating which design files
     * should be used in generating the report
     *
     * @return a list of Report Design file URLs
     */
    protected abstract LinkedList<URL> getReportDesignURLs();


}
