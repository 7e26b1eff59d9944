/*
 * Report provider with the same shape as SafetyCardDesignProvider, but pointing at
 * testok.rptdesign, resolved relative to this class's package. The file name is also returned as
 * the provider name, and the activeProject argument is not used.
 */
package com.dravera.pas.motion.safetycard.common.gui.report.provider;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

public class SafetyCardReportDesignProvider implements IReportProvider {

    /** The report design file. */
    private static final String REPORT_DESIGN_FILE = "testok.rptdesign"; //$NON-NLS-1$

    public ReportOrder getReportOrderIdentifier() {
        return ReportOrder.USERPROGRAM_61131;
    }

    public URL getReportURL(Object activeProject) {
        return SafetyCardReportDesignProvider.this.getClass().getResource(REPORT_DESIGN_FILE);

    }

    public String getProviderName() {
        return REPORT_DESIGN_FILE;
    }

}
