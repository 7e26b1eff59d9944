/*
 * Picks an SLS_M image from three boolean parameters: hysteresis, constant monitoring and
 * tolerance. Each is read from the wrapped safety function under a fixed SafetyParameterNames
 * constant on every call. The branch chain follows the same pattern as SLP_M_ImageChooser, with
 * tolerance in place of the range flag.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLS_M
 */
public class SLS_M_ImageChooser extends ADynamicImageChooser {

    protected SLS_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        // Same file as the all-off branch below.
        return "/images/safetyfunctions/SLS_M/SLS_M_-PM_-TOL_-Hyst.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // All three reads happen before any branch, so an InvalidSafeParameterException from any
        // of them ends the call without a path.
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLS_M_HYST_ACTIVE.getParamName());

        boolean isConstMonActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLS_M_CONST_MON.getParamName());

        boolean isToleranceActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLS_M_TOL_ACTIVE.getParamName());

        // Six combinations are named explicitly. For example, constant monitoring false, tolerance
        // true and hysteresis true reaches the fourth test and gives SLS_M_-PM_+TOL_+Hyst.png.
        if (!isConstMonActive && !isToleranceActive && !isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_-PM_-TOL_-Hyst.png";
        } else if (!isConstMonActive && !isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_-PM_-TOL_+Hyst.png";
        } else if (!isConstMonActive && isToleranceActive && !isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_-PM_+TOL_-Hyst.png";
        } else if (!isConstMonActive && isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_-PM_+TOL_+Hyst.png";
        } else if (isConstMonActive && !isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_+PM_-TOL_+Hyst.png";
        } else if (isConstMonActive && isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_+PM_+TOL_+Hyst.png";
        } else {
            // Reached only for the two combinations with constant monitoring on and hysteresis
            // off, such as true, true, false.
            imagePath = "/images/safetyfunctions/SLS_M/SLS_M_invalid_combination.png";
        }

        return imagePath;
    }

}
