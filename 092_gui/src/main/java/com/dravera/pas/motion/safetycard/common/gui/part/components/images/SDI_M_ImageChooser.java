/*
 * Maps three boolean parameters of the SDI_M safety function, namely hysteresis, constant
 * monitoring and direction, to one of six diagrams or to an invalid-combination picture.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * The {@code SDI_M_ImageChooser} class enables the dynamic image chooser for the safety function SDI_M. <br>
 * This class is part of the package: {@code com.dravera.pas.motion.safetycard.common.gui.part.components.images}
 */
public class SDI_M_ImageChooser extends ADynamicImageChooser {

    /**
     * Protected access limits creation to this package, which includes DynamicImageChooserFactory,
     * and to subclasses.
     */
    protected SDI_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SDI_M/SDI_M_neg_-PM_-Hyst.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();
        // All three reads happen before any check; a failing read throws
        // InvalidSafeParameterException, and getImage then shows the default neg, -PM, -Hyst
        // image.
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SDI_M_HYST_ACTIVE.getParamName());
        boolean isConstMonActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SDI_M_CONST_MON.getParamName());
        boolean isDirectionActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SDI_M_DIRECTION.getParamName());

        // Direction selects neg or pos, and constant monitoring is accepted only together with
        // hysteresis. For example, hysteresis true, monitoring true and direction false give
        // SDI_M_neg_+PM_+Hyst.png.
        if (!isHysteresisActive && !isConstMonActive && !isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_neg_-PM_-Hyst.png";
        } else if (isHysteresisActive && !isConstMonActive && !isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_neg_-PM_+Hyst.png";
        } else if (isHysteresisActive && isConstMonActive && !isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_neg_+PM_+Hyst.png";
        } else if (!isHysteresisActive && !isConstMonActive && isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_pos_-PM_-Hyst.png";
        } else if (isHysteresisActive && !isConstMonActive && isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_pos_-PM_+Hyst.png";
        } else if (isHysteresisActive && isConstMonActive && isDirectionActive) {
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_pos_+PM_+Hyst.png";
        } else {
            // Reached only when hysteresis is off and constant monitoring is on, in either
            // direction; these are the two combinations not covered by the branches above.
            imagePath = "/images/safetyfunctions/SDI_M/SDI_M_invalid_combination.png";
        }

        return imagePath;
    }
}
