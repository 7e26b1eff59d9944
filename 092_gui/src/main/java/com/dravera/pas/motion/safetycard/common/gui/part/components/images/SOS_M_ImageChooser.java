/*
 * Chooses one of four SOS_M images from the hysteresis and auto-SOS flags. Both are read from the
 * wrapped safety function under fixed SafetyParameterNames constants. The default is the image for
 * both flags off.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SOS_M
 */
public class SOS_M_ImageChooser extends ADynamicImageChooser {

    protected SOS_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SOS_M/SOS_M_-Hyst_-ASOS.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SOS_M_HYST_ACTIVE.getParamName());

        // Both reads come before the branching, so an InvalidSafeParameterException from either
        // one aborts the call.
        boolean isAutoSOS = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SOS_M_AUTO_SOS.getParamName());

        // The four tests cover every pair of flag values, so each call returns one of the named
        // images. For example, hysteresis on and auto-SOS off reaches the third test and gives
        // SOS_M_+Hyst_-ASOS.png.
        if (!isHysteresisActive && !isAutoSOS)
            imagePath = "/images/safetyfunctions/SOS_M/SOS_M_-Hyst_-ASOS.png";
        else if (!isHysteresisActive && isAutoSOS)
            imagePath = "/images/safetyfunctions/SOS_M/SOS_M_-Hyst_+ASOS.png";
        else if (isHysteresisActive && !isAutoSOS)
            imagePath = "/images/safetyfunctions/SOS_M/SOS_M_+Hyst_-ASOS.png";
        else if (isHysteresisActive && isAutoSOS)
            imagePath = "/images/safetyfunctions/SOS_M/SOS_M_+Hyst_+ASOS.png";

        return imagePath;
    }

}
