/*
 * Picks the brake-control diagram showing whether the FBK input of the safety function is active,
 * with separate pictures for the SBC and SBC2 types.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

public class SBCFeedbackOverInputImageChooser extends ADynamicImageChooser {

    public SBCFeedbackOverInputImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SBC/IO/SBC_-FBK.png";
    }

    @Override
    protected String getConfiguredImagePath() {
        // Looks up the IO named FBK; only its isActive flag selects between the +FBK and -FBK
        // variants.
        FunctionIO io = SafetyFunctionInspector.getSafetyFunctionIO(_safetyFunction, "FBK");
        boolean fbkActive = io.isActive();

        switch (_safetyFunction.getSafetyFunctionType()) {
            case SBC:
                return fbkActive ? "/images/safetyfunctions/SBC/IO/SBC_+FBK.png" : "/images/safetyfunctions/SBC/IO/SBC_-FBK.png";
            case SBC2:
                return fbkActive ? "/images/safetyfunctions/SBC/IO/SBC2_+FBK.png" : "/images/safetyfunctions/SBC/IO/SBC2_-FBK.png";
            default:
                // Any other function type throws an unchecked exception that getImage does not
                // catch, because getImage only handles InvalidSafeParameterException.
                throw new RuntimeException("No image found");
        }
    }
}
