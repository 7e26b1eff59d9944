/*
 * Chooses one of four SS1 images from the ramp-monitoring and auto-STO flags. Both are read from
 * the wrapped safety function under fixed SafetyParameterNames constants.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SS1
 */
public class SS1ImageChooser extends ADynamicImageChooser {

    public SS1ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SS1/SS1_-RM_-ASTO.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // A read failure throws InvalidSafeParameterException, and no path is returned.
        boolean isRampMon = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SS1_RAMP_MON.getParamName());

        boolean isAutoSto = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SS1_AUTO_STO.getParamName());

        // The order of the tests matters. The both-off and both-on cases are tested first, so the
        // later single-flag tests only see exactly one flag set. For example, isRampMon false and
        // isAutoSto true skips the first three tests and gives SS1_-RM_+ASTO.png.
        if (!isRampMon && !isAutoSto) {
            imagePath = "/images/safetyfunctions/SS1/SS1_-RM_-ASTO.png";
        } else if (isRampMon && isAutoSto) {
            imagePath = "/images/safetyfunctions/SS1/SS1_+RM_+ASTO.png";
        } else if (isRampMon) {
            imagePath = "/images/safetyfunctions/SS1/SS1_+RM_-ASTO.png";
        } else if (isAutoSto) {
            imagePath = "/images/safetyfunctions/SS1/SS1_-RM_+ASTO.png";
        }

        return imagePath;
    }
}
