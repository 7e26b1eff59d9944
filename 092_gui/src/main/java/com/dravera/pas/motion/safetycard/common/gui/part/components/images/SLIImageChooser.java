/*
 * Supplies image paths for the SLI safety function. The configured path reads no safety parameter
 * and returns the same resource as the default, so the SLI image shown does not change with the
 * configuration.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLI
 */
public class SLIImageChooser extends ADynamicImageChooser {

    public SLIImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SLI/SLI_-Auto.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = "/images/safetyfunctions/SLI/SLI_+Auto.png";
        imagePath = "/images/safetyfunctions/SLI/SLI_-Auto.png";
        return imagePath;
    }

}
