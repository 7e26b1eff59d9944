/*
 * Chooses the brake-control image showing whether coupling is on. The coupling parameter is read
 * either as an integer through the brake-control controller or as a boolean from the safety
 * function. If the lookup throws InvalidSafeParameterException, getImage falls back to the
 * uncoupled image.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafeBrakeControlController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

public class SBCImageChooser extends ADynamicImageChooser {
    /**
     * Held as the generic interface but cast to SafeBrakeControlController before each use.
     */
    private IBaseComponentController _controller;

    public SBCImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        super(sf);
        _controller = controller;
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SBC/SBC_-COUPL.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String parameterName = SafetyParameterNames.SBC_COUPLING.getParamName();
        boolean pmVal = false;
        ParameterMapHolder parameterMap = getController().getParameterMapHolder();
        SafeParameter parameter = SafetyCardConfigUtil.getParameter(parameterMap, parameterName);
        // The parameter's type in the map decides the path. An integer coupling value means
        // coupled when the controller's string value parses to more than zero, so "2" gives true
        // and "0" gives false. Any other parameter type is read as a safe boolean from the safety
        // function.
        if (parameter instanceof SafeInteger) {
            ((SafeInteger) parameter).getValue();
            pmVal = (Integer.parseInt(getController().getSafeIntegerValue(parameterName)) > 0) ? true : false;
        } else {
            pmVal = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, parameterName);
        }
        if (pmVal) {
            return "/images/safetyfunctions/SBC/SBC_+COUPL.png";
        } else {
            return "/images/safetyfunctions/SBC/SBC_-COUPL.png";
        }
    }

    /**
     * The cast throws ClassCastException when the chooser was built with a controller of another
     * kind.
     */
    private SafeBrakeControlController getController() {
        return (SafeBrakeControlController) _controller;
    }
}
