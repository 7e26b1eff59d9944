/*
 * Chooses one of four images for the STO inputs and outputs of SS1 from two flags: use of STOACT
 * and use of SIL3 STO. The SIL3 flag is optional. When the safety function's parameter map lacks
 * its key it counts as false, so such a function only ever shows the -STO2 images.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the STO inputs and outputs
 * of the safety function SS1
 */
public class SS1StoIOsImageChooser extends ADynamicImageChooser {

    public SS1StoIOsImageChooser(SafetyFunction sf) {
        super(sf);
    }

    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SS1/IO/SS1_-STOACT_-STO2.png";
    }

    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        // STOACT is read without a key check, unlike the SIL3 flag below.
        boolean stoAct = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SS1_USE_STOACT.getParamName());
        // Stays false unless the key exists and its value reads as true.
        boolean sil3Sto = false;
        // the SIL3 STO parameter is only read if the safety function provides it
        boolean supportsSil3Sto = SafetyCardConfigUtil
                .containsParamKey(_safetyFunction.getSafetyParametersContainer().getSafetyParameters().map(),
                        SafetyParameterNames.SS1_USE_SIL3STO);
        if (supportsSil3Sto) {
            sil3Sto = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                    SafetyParameterNames.SS1_USE_SIL3STO.getParamName());
        }
        // Each branch returns directly, with no shared path variable. For example, stoAct true
        // with the SIL3 key absent gives SS1_+STOACT_-STO2.png.
        if (stoAct) {
            if (sil3Sto) {
                return "/images/safetyfunctions/SS1/IO/SS1_+STOACT_+STO2.png";
            } else {
                return "/images/safetyfunctions/SS1/IO/SS1_+STOACT_-STO2.png";
            }
        } else {
            if (sil3Sto) {
                return "/images/safetyfunctions/SS1/IO/SS1_-STOACT_+STO2.png";
            } else {
                return "/images/safetyfunctions/SS1/IO/SS1_-STOACT_-STO2.png";
            }
        }
    }

}
