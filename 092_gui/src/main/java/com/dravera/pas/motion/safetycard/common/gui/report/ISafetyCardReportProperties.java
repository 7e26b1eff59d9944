package com.dravera.pas.motion.safetycard.common.gui.report;

/**
 * Provides report properties for saftey card configuration.
 * 
 */
public interface ISafetyCardReportProperties {

    /**
     * Key for the the safety card project name
     */
    String SAFETYCARD_PROJECT_NAME = "SAFETYCARD_PROJECT_NAME";

    /**
     * Key for the the safety card project author
     */
    String SAFETYCARD_PROJECT_AUTHOR = "SAFETYCARD_PROJECT_AUTHOR";

    /**
     * Key for safety card project creation date
     */
    String SAFETYCARD_PROJECT_CREATION_DATE = "SAFETYCARD_PROJECT_CREATION_DATE";

    /**
     * Key for safety card project creation tool version
     */
    String SAFETYCARD_PROJECT_TOOL_VERSION = "SAFETYCARD_PROJECT_TOOL_VERSION";

    /**
     * Key for safety card details heading
     */
    String SAFETY_CARD_DETAILS_HEADING = "SAFETY_CARD_DETAILS_HEADING";

    /**
     * Key for safety card parameters heading
     */
    String SAFETY_CARD_PARAMETERS_HEADING = "SAFETY_CARD_PARAMETERS_HEADING";

    /**
     * Key for the the safety card name.
     */
    String SAFETY_CARD_NAME = "SAFETY_CARD_NAME"; //$NON-NLS-1$

    /**
     * Key for name
     */
    String SAFETY_CARD_NAME_LABEL = "SAFETY_CARD_NAME_LABEL";

    /**
     * Key for safety card version
     */
    String SAFETY_CARD_VERSION = "SAFETY_CARD_VERSION";

    /**
     * Key for safety card version label
     */
    String SAFETY_CARD_VERSION_LABEL = "SAFETY_CARD_VERSION_LABEL";

    /**
     * Key for safety card order number
     */
    String SAFETY_CARD_ORDER_NUMBER = "SAFETY_CARD_ORDER_NUMBER";

    /**
     * Key for safety card order label
     */
    String SAFETY_CARD_ORDER_NUMBER_LABEL = "SAFETY_CARD_ORDER_NUMBER_LABEL";

    /**
     * Key for safety card software type
     */
    String SAFETY_CARD_TYPE = "SAFETY_CARD_TYPE";

    /**
     * Key for safety card type label
     */
    String SAFETY_CARD_TYPE_LABEL = "SAFETY_CARD_TYPE_LABEL";

    /**
     * Key for safety card report footer text
     */
    String SAFETY_CARD_REPORT_FOOTER_TEXT = "SAFETY_CARD_REPORT_FOOTER_TEXT";

    /**
     * Key for safety card parameters
     */
    String SAFETY_CARD_PARAMETERS = "SAFETY_CARD_PARAMETERS";

}
