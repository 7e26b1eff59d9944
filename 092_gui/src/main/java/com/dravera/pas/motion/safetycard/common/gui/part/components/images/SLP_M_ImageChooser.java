/*
 * Picks an SLP_M image from three boolean parameters: constant monitoring, safe range (the Inv
 * token in the file names) and hysteresis. The parameter names are fixed SafetyParameterNames
 * constants, and each call reads the values from the wrapped safety function.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLP_M
 */
public class SLP_M_ImageChooser extends ADynamicImageChooser {

    protected SLP_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        // Same file as the all-flags-off branch below.
        return "/images/safetyfunctions/SLP_M/SLP_M_-PM_-Inv_-Hyst.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // All three flags are read before any branching, so an InvalidSafeParameterException from
        // any one of them aborts the whole call.
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLP_M_HYST_ACTIVE.getParamName());

        boolean isConstMonActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLP_M_CONST_MON.getParamName());

        boolean isPosRangeInvActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLP_M_SAFE_RANGE.getParamName());

        // Six of the eight flag combinations have their own image. The two with constant
        // monitoring on and hysteresis off match no branch and reach the final else. For example,
        // constant monitoring true, range false and hysteresis false gives
        // SLP_M_invalid_combination.png.
        if (!isConstMonActive && !isPosRangeInvActive && !isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_-PM_-Inv_-Hyst.png";
        } else if (!isConstMonActive && !isPosRangeInvActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_-PM_-Inv_+Hyst.png";
        } else if (!isConstMonActive && isPosRangeInvActive && !isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_-PM_+Inv_-Hyst.png";
        } else if (!isConstMonActive && isPosRangeInvActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_-PM_+Inv_+Hyst.png";
        } else if (isConstMonActive && !isPosRangeInvActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_+PM_-Inv_+Hyst.png";
        } else if (isConstMonActive && isPosRangeInvActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_+PM_+Inv_+Hyst.png";
        } else {
            // Reached only when constant monitoring is on and hysteresis is off, whatever the
            // range flag is.
            imagePath = "/images/safetyfunctions/SLP_M/SLP_M_invalid_combination.png";
        }

        return imagePath;
    }

}
