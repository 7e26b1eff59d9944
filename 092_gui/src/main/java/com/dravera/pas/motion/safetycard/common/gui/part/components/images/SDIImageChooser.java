/*
 * Chooses the safe-direction image from two boolean parameters of the safety function, giving four
 * possible pictures.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

public class SDIImageChooser extends ADynamicImageChooser {

    public SDIImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SDI/SDI_pos_-PM.png";
    }

    /**
     * Both parameters are read before branching, so a missing or invalid one throws
     * InvalidSafeParameterException and getImage falls back to SDI_pos_-PM.
     */
    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        // check if direction positive is chosen
        boolean posVal = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SDI_DIRECTION.getParamName());

        // check if parameter for up/down movements are allowed is chosen
        boolean pmVal = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SDI_CONST_MON.getParamName());

        // logic to identify the image to use
        if (posVal) {
            // Direction picks pos or neg, and the constant-monitoring flag picks +PM or -PM; for
            // example direction false with monitoring true gives SDI_neg_+PM.png.
            if (pmVal) {
                return "/images/safetyfunctions/SDI/SDI_pos_+PM.png";
            } else {
                return "/images/safetyfunctions/SDI/SDI_pos_-PM.png";
            }
        } else {
            if (pmVal) {
                return "/images/safetyfunctions/SDI/SDI_neg_+PM.png";
            } else {
                return "/images/safetyfunctions/SDI/SDI_neg_-PM.png";
            }
        }

    }

}
