/*
 * Chooses between two SOS images using the auto-SOS flag. The parameter name comes from the
 * controller passed to the constructor, which must therefore be a SafeOperatingStopController. The
 * flag is then read from the wrapped safety function.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeOperatingStopController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SOS
 */
public class SOSImageChooser extends ADynamicImageChooser {

    private IBaseComponentController _controller;

    public SOSImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        super(sf);
        _controller = controller;
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SOS/SOS_-ASOS.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();
        // getController() is cast before the read. A controller of another type throws
        // ClassCastException here, and a failed read throws InvalidSafeParameterException.
        boolean isAutoSOS = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                getController().getAutoSOSParameter().getParamName());

        // A true flag gives SOS_+ASOS.png; a false flag gives the same file as the default.
        if (isAutoSOS)
            imagePath = "/images/safetyfunctions/SOS/SOS_+ASOS.png";
        else
            imagePath = "/images/safetyfunctions/SOS/SOS_-ASOS.png";

        return imagePath;
    }

    /**
     * Returns the SOS controller
     */
    protected SafeOperatingStopController getController() {
        return (SafeOperatingStopController) _controller;
    }

}
