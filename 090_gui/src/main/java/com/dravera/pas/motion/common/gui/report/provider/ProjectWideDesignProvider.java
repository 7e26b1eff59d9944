/*
 * Supplies the project-wide parameters design file to the report engine. The file is found as a
 * resource beside this class, and the file name also serves as the provider name.
 */
package com.dravera.pas.motion.common.gui.report.provider;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Provider of the project wide parameters report design.
 */
public class ProjectWideDesignProvider implements IReportProvider {

    private static final String REPORT_DESIGN_FILE = "projectWideParameters.rptdesign";

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportOrder getReportOrderIdentifier() {
        return ReportOrder.USERPROGRAM_61131;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public URL getReportURL(final Object activeProject) {
        // The lookup is relative to this class's package and ignores activeProject, so every
        // project gets the same design.
        return this.getClass().getResource(REPORT_DESIGN_FILE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getProviderName() {
        return REPORT_DESIGN_FILE;
    }
}
