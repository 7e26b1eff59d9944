package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * STO "image" model chooser
 */
public class STOImageChooser extends ADynamicImageChooser {
    
    
    /**
     * STO has no image. The default path is empty, and nothing here overrides the configured path.
     */
    protected STOImageChooser(SafetyFunction sf) {
        super(sf);
        //STO has no any image available
        
    }

    /**
     * Returns the path to the default image for the STO component
     */
    @Override
    protected String getDefaultImagePath() {
        // Empty path: callers must handle a chooser that yields no image.
        return "";
    }
    
}
