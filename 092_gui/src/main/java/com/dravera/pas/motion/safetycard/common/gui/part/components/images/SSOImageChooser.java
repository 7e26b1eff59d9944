package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SSO
 */
public class SSOImageChooser extends ADynamicImageChooser {

    public SSOImageChooser(SafetyFunction sf) {
        super(sf);
    }

    /**
     * Only the default path is supplied for SSO; there is no override that depends on the
     * configuration.
     */
    @Override
    protected String getDefaultImagePath() {
        return "";
    }

}
