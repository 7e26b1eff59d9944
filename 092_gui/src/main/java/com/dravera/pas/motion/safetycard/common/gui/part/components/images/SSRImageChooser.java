package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeSpeedRangeController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Implementation of {@link ADynamicImageChooser} for {@link SafetyFunctionType#SSR} and
 * {@link SafetyFunctionType#SSR_M}. The image is resolved depending on activation state of tolerance
 * and continuous monitoring.
 */
public class SSRImageChooser extends ADynamicImageChooser {

    /** Associated part controller */
    private IBaseComponentController _controller;

    /**
     * Standard constructor
     *
     * @param sf
     *            Associated safety function (SSR or SSR-M)
     * @param controller
     *            Associated safe speed range controller
     */
    public SSRImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        // The controller is kept as the interface type; getController() casts it to
        // SafeSpeedRangeController, so passing any other implementation only fails once an image
        // is resolved.
        super(sf);
        _controller = controller;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.motion.safetycard.common.gui.part.components.images.ADynamicImageChooser#getDefaultImagePath()
     */
    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SSR/SSR_-TOL_-PM.png";
    }

    /**
     * {@inheritDoc}
     *
     * @throws InvalidSafeParameterException
     * @see com.dravera.pas.motion.safetycard.common.gui.part.components.images.ADynamicImageChooser#getConfiguredImagePath()
     */
    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {

        // Set image path to default by default
        String imagePath = getDefaultImagePath();

        // Resolve image depending on settings regardless of SSR or SSR-M image

        // Identify tolerance parameter name (different for SSR and SSR_M)
        String toleranceParam = getTolaranceParameterName();

        // With no safety function the default image is returned, but getTolaranceParameterName()
        // above has already dereferenced _safetyFunction, so a null function fails before this
        // check is reached.
        if (_safetyFunction != null) {
            // Both flags are read before choosing a path, so a missing parameter raises
            // InvalidSafeParameterException instead of quietly falling back to the default image.
            boolean isToleranceActive = isToleranceActive(toleranceParam);
            boolean isPermanentMonitoring = isPermanentMonitoringActive();

            // Find correct image depending of SSR parameter configuration
            if (isToleranceActive && isPermanentMonitoring) {
                // The four branches cover every combination of the two flags, so the default
                // assigned above is only kept when _safetyFunction is null.
                imagePath = "/images/safetyfunctions/SSR/SSR_+TOL_+PM.png";
            } else if (isToleranceActive && !isPermanentMonitoring) {
                imagePath = "/images/safetyfunctions/SSR/SSR_+TOL_-PM.png";
            } else if (!isToleranceActive && isPermanentMonitoring) {
                imagePath = "/images/safetyfunctions/SSR/SSR_-TOL_+PM.png";
            } else if (!isToleranceActive && !isPermanentMonitoring) {
                imagePath = "/images/safetyfunctions/SSR/SSR_-TOL_-PM.png";
            }
        }
        return imagePath;
    }

    /**
     * Checks if continuous monitoring is current active in the safe parameter configuration.
     *
     * @return True, if continuous monitoring is active, otherwise false.
     * @throws InvalidSafeParameterException
     *             If continuous monitoring parameter not found.
     */
    private boolean isPermanentMonitoringActive() throws InvalidSafeParameterException {
        // The continuous monitoring parameter name comes from the controller and not from the
        // function type, so SSR and SSR-M share this lookup.
        return SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, getController()
                .getContMonParameter().getParamName());
    }

    /**
     * Gets the underlying safe speed range controller.
     *
     * @return Underlying safe speed range controller.
     */
    protected SafeSpeedRangeController getController() {
        // Unchecked cast: a ClassCastException is thrown here if the constructor received a
        // controller of another type.
        return (SafeSpeedRangeController) _controller;
    }

    /**
     * Gets the tolerance parameter name depending on SSR type.
     *
     * @return Tolerance parameter name
     */
    private String getTolaranceParameterName() {

        // Stays empty for any type other than SSR or SSR_M; the error is only logged and the empty
        // name is still passed to the tolerance lookup.
        String paramName = "";
        // Check safety function type
        SafetyFunctionType funcType = ((SafetyFunctionInformation) _safetyFunction.getInformation())
                .getFunctionType();
        if (funcType == SafetyFunctionType.SSR) {
            paramName = SafetyParameterNames.SSR_TOL_ACTIVE.getParamName();
        } else if (funcType == SafetyFunctionType.SSR_M) {
            paramName = SafetyParameterNames.SSR_M_TOL_ACTIVE.getParamName();
        } else {
            // Logged and not thrown, so image resolution carries on with the empty parameter name.
            MotionLogger.logError(new RuntimeException(
                    "Safety Function Type could not be determined: " + funcType.toString()));
        }
        return paramName;
    }

}
