/*
 * Chooses one of four SLP images from two boolean parameters: constant position monitoring and
 * safe range. Unlike SLP_M_ImageChooser, the parameter names are not fixed here. They come from
 * the SafelyLimitedPositionController passed in, so the chooser follows whichever names that
 * controller reports. Each call to getConfiguredImagePath reads both flags afresh, and nothing is
 * cached between calls.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafelyLimitedPositionController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Determines the configuration dependent image for the safety function SLP
 */
public class SLPImageChooser extends ADynamicImageChooser {

    /**
     * Stored as the general interface but used only as a SafelyLimitedPositionController through
     * getController, so it must be of that type for image selection to work.
     */
    private final IBaseComponentController _controller;

    /**
     * Creates a new instance
     * 
     * @param sf accesses the underlying
     *           {@linkplain SafetyFunction} for the SLP safety function
     */
    public SLPImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        super(sf);
        _controller = controller;
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SLP/SLP_-PM_-SR.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
    	String path = getDefaultImagePath();
    	// The outer test picks the PM part of the file name and the inner test picks the SR part.
    	// For example, monitoring on and safe range off gives SLP_+PM_-SR.png.
    	if (isConstantMonitoring()) {
    		if (isSafeRange())
    			path = "/images/safetyfunctions/SLP/SLP_+PM_+SR.png";
    		else
    			path = "/images/safetyfunctions/SLP/SLP_+PM_-SR.png";
    	} else {
    		if (isSafeRange())
    			path = "/images/safetyfunctions/SLP/SLP_-PM_+SR.png";
    		else
    			path = "/images/safetyfunctions/SLP/SLP_-PM_-SR.png";
    	}
        return path;
    }

	private boolean isConstantMonitoring() throws InvalidSafeParameterException {
		SafelyLimitedPositionController controller = getController();
		SafetyParameterNames constantParameterName = controller.getConstMonitorParameter();
		String constantParamName = constantParameterName.getParamName();
		return SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, constantParamName);
	}

	private boolean isSafeRange() throws InvalidSafeParameterException {
		SafelyLimitedPositionController controller = getController();
		SafetyParameterNames safeRangeParameter = controller.getSafeRangeParameter();
		String safeRangeName = safeRangeParameter.getParamName();
		return SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, safeRangeName);
	}

    /**
     * Returns the SLP controller
     */
    private SafelyLimitedPositionController getController() {
        // This is an unchecked downcast. A controller of any other type makes it throw
        // ClassCastException, which surfaces from getConfiguredImagePath. A null controller passes
        // through as null.
        return (SafelyLimitedPositionController) _controller;
    }
}
