/*
 * Maps the SLI_M hysteresis flag of the wrapped safety function to one of two images.
 * getConfiguredImagePath reads the boolean parameter through SafetyFunctionInspector and picks the
 * +HYST or the -HYST picture. getDefaultImagePath gives the -HYST picture, which is also the
 * configured result when hysteresis is off.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLI_M
 */
public class SLI_M_ImageChooser extends ADynamicImageChooser {

    protected SLI_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SLI_M/SLI_M_-HYST.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // If reading the parameter fails, InvalidSafeParameterException propagates to the caller
        // and no image path is returned.
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLI_M_HYST_ACTIVE.getParamName());

        if (isHysteresisActive)
            imagePath = "/images/safetyfunctions/SLI_M/SLI_M_+HYST.png";
        else
            imagePath = "/images/safetyfunctions/SLI_M/SLI_M_-HYST.png";
        return imagePath;
    }

}
