package com.dravera.pas.motion.safetycard.common.gui.report;

/**
 * Provides print properties for saftey card printing.
 * 
 */
public interface ISafetyCardPrintProperties {

    /**
     * Key for the safety card name.
     */
    String SAFETY_CARD_NAME = "SAFETY_CARD_NAME"; //$NON-NLS-1$
    /**
     * Key for the card type.
     */
    String CARD_TYPE = "CARD_TYPE"; //$NON-NLS-1$

}
