/*
 * Chooses one of four SS2 images from the ramp-monitoring and auto-SOS flags of the wrapped safety
 * function. Both are read under fixed SafetyParameterNames constants.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SS2
 */
public class SS2ImageChooser extends ADynamicImageChooser {

    public SS2ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    public String getDefaultImagePath() {
        // Same file as the both-off branch below.
        return "/images/safetyfunctions/SS2/SS2_-RM_-ASOS.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // Both flags are read before branching, and a failed read throws
        // InvalidSafeParameterException from this method.
        boolean isRampMon = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SS2_RAMP_MON.getParamName());

        boolean isAutoSOS = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SS2_AUTO_SOS.getParamName());

        // The four tests cover every flag pair, each with its own file. For example, isRampMon
        // true and isAutoSOS false fails the first two tests and gives SS2_+RM_-ASOS.png.
        if (isRampMon && isAutoSOS) {
            imagePath = "/images/safetyfunctions/SS2/SS2_+RM_+ASOS.png";
        } else if (!isRampMon && !isAutoSOS) {
            imagePath = "/images/safetyfunctions/SS2/SS2_-RM_-ASOS.png";
        } else if (isRampMon && !isAutoSOS) {
            imagePath = "/images/safetyfunctions/SS2/SS2_+RM_-ASOS.png";
        } else if (!isRampMon && isAutoSOS) {
            imagePath = "/images/safetyfunctions/SS2/SS2_-RM_+ASOS.png";
        }

        return imagePath;
    }

}
