/*
 * Chooses one of four SLS images from two boolean parameters, tolerance and constant monitoring,
 * read under fixed SafetyParameterNames constants. The controller given to the constructor is kept
 * and exposed through the protected getController, cast to SafelyLimitedSpeedController. Image
 * selection itself reads only the wrapped safety function.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedSpeedController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLS
 */
public class SLSImageChooser extends ADynamicImageChooser {

    private IBaseComponentController _controller;

    public SLSImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        super(sf);
        _controller = controller;
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SLS/SLS_-PM_-TOL.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();

        // A failed read throws InvalidSafeParameterException out of this method before any path is
        // chosen.
        boolean tolActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLS_TOL_ACTIVE.getParamName());

        boolean pmActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SLS_CONST_MON.getParamName());

        // Constant monitoring sets the PM token and tolerance sets the TOL token. For example,
        // pmActive false and tolActive true gives SLS_-PM_+TOL.png.
        if (pmActive) {
            if (tolActive)
                imagePath = "/images/safetyfunctions/SLS/SLS_+PM_+TOL.png";
            else
                imagePath = "/images/safetyfunctions/SLS/SLS_+PM_-TOL.png";
        } else {
            if (tolActive)
                imagePath = "/images/safetyfunctions/SLS/SLS_-PM_+TOL.png";
            else
                imagePath = "/images/safetyfunctions/SLS/SLS_-PM_-TOL.png";
        }
        return imagePath;
    }

    /**
     * Returns the SLS controller
     */
    protected SafelyLimitedSpeedController getController() {
        // This is an unchecked downcast. It throws ClassCastException if the stored controller is
        // of another type, and a null controller comes back as null.
        return (SafelyLimitedSpeedController) _controller;
    }

}
