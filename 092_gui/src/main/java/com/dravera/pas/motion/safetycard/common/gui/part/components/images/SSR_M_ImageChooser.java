package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Image chooser based on {@link ADynamicImageChooser} for sub component SSR_M.
 *
 * The de-/activation state of parameters will result in a different image to be shown.
 *
 * The SSR-M image reflects the parameters Hysteresis_active, constant monitoring and
 * Tolerance_active.
 */
public class SSR_M_ImageChooser extends ADynamicImageChooser {

    /**
     * {@inheritDoc}
     *
     * @param sf
     */
    protected SSR_M_ImageChooser(SafetyFunction sf) {
        super(sf);
    }

    /**
     * Returns the path to the default image for the SSR-M component
     */
    @Override
    protected String getDefaultImagePath() {
        return "/images/safetyfunctions/SSR_M/SSR_M_-PM_-TOL_-Hyst.png";
    }

    /**
     * Gets SSR-M image depending on activate SSR-M parameters.
     */
    @Override
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {

        // Set image path to default by default
        String imagePath = getDefaultImagePath();

        // Retrieve status of parameters
        boolean isHysteresisActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SSR_M_HYST_ACTIVE.getParamName());
        // All three parameters are read up front; if any of them is missing,
        // InvalidSafeParameterException is raised before a path is chosen.
        boolean isConstMonActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SSR_M_CONST_MON.getParamName());
        boolean isToleranceActive = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction,
                SafetyParameterNames.SSR_M_TOL_ACTIVE.getParamName());

        // Find correct image depending of SSR parameter configuration
        if (!isConstMonActive && !isToleranceActive && !isHysteresisActive) {
            // Six of the eight combinations have their own image. Constant monitoring without
            // hysteresis (+PM/-Hyst, with or without tolerance) falls through to the
            // invalid-combination image.
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_-PM_-TOL_-Hyst.png";
        } else if (!isConstMonActive && !isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_-PM_-TOL_+Hyst.png";
        } else if (!isConstMonActive && isToleranceActive && !isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_-PM_+TOL_-Hyst.png";
        } else if (!isConstMonActive && isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_-PM_+TOL_+Hyst.png";
        } else if (isConstMonActive && !isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_+PM_-TOL_+Hyst.png";
        } else if (isConstMonActive && isToleranceActive && isHysteresisActive) {
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_+PM_+TOL_+Hyst.png";
        } else {
            // Reached only for constant monitoring active with hysteresis inactive.
            imagePath = "/images/safetyfunctions/SSR_M/SSR_M_invalid_combination.png";
        }
        return imagePath;
    }
}
