package com.dravera.pas.motion.safetycard.common.gui.report;

/**
 * Keys under which the report data builder stores section lists for each card, read back when
 * building the report HTML.
 */
public interface ISafetyCardReportDataBuilderConsts {

    /**
     * The key for the parameter sections in the safety card report data.
     */
    String PARAMETERS_SAFETYCARD_DATA_KEY = "PARAMETERS_SAFETYCARD_DATA_KEY"; //$NON-NLS-1$

    /**
     * The key for the identification section in the safety card report data.
     */
    String IDENTIFICATION_SAFETYCARD_DATA_KEY = "IDENTIFICATION_SAFETYCARD_DATA_KEY"; //$NON-NLS-1$

    /**
     * The key for the image sections in the safety card report data.
     */
    String IMAGES_SECTIONS_KEY = "SAFETYCARD_REPORT_IMAGES_SECTIONS_KEY"; //$NON-NLS-1$

    /**
     * The section name for the safety function editor images.
     */
    public static final String SAFETYFUNCTION_EDITOR_IMAGES_SECTION_NAME = "SAFETYFUNCTION_EDITOR_IMAGES_SECTION"; //$NON-NLS-1$

}
