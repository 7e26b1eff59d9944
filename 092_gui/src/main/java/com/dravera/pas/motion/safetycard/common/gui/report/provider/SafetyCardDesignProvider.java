/*
 * Report provider that hands the reporting framework the safetyCardParameters.rptdesign design and
 * places it under the USERPROGRAM_61131 report order. The design is resolved as a class resource
 * relative to this class's package, and its file name doubles as the provider name.
 */
package com.dravera.pas.motion.safetycard.common.gui.report.provider;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Report Design Provider for Safety Card
 * 
 */
public class SafetyCardDesignProvider implements IReportProvider {

    /** The report design file. */
    private static final String REPORT_DESIGN_FILE = "safetyCardParameters.rptdesign"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
     */
    public IReportProvider.ReportOrder getReportOrderIdentifier() {
        return ReportOrder.USERPROGRAM_61131;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportURL(java.lang.Object)
     */
    public URL getReportURL(final Object activeProject) {
        // activeProject is ignored; getResource returns null when the file is not found beside the
        // class on the classpath.
        return SafetyCardDesignProvider.this.getClass().getResource(REPORT_DESIGN_FILE);

    }

    public String getProviderName() {
        return REPORT_DESIGN_FILE;
    }

}
