package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SRL
 */
public class SRLImageChooser extends ADynamicImageChooser {

    public SRLImageChooser(SafetyFunction sf) {
        super(sf);
    }

    /**
     * Only the default path is supplied for SRL; there is no override that depends on the
     * configuration.
     */
    @Override
    public String getDefaultImagePath() {
        return "";
    }

}
