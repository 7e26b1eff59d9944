/*
 * Selects the brake-test diagram, which varies only for cards whose order number equals 680120;
 * every other card gets the default image.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

public class SBTImageChooser extends ADynamicImageChooser {
    /**
     * Used only to reach the card controller and its safety card model.
     */
    private IBaseComponentController _controller;

    /**
     * Constructor for SBTImageChooser
     * 
     * @param sf
     *            PaS safety function
     * @param controller
     *            controller
     */
    public SBTImageChooser(SafetyFunction sf, IBaseComponentController controller) {
        super(sf);
        _controller = controller;
    }

    @Override
    public String getDefaultImagePath() {
        return "/images/safetyfunctions/SBT/SBT.png";
    }

    @Override
    public String getConfiguredImagePath() throws InvalidSafeParameterException {
        String imagePath = getDefaultImagePath();
        SafetyCard safetyCard = _controller.getCardController().getSafetyCardModel();
        String orderNo = safetyCard.getInformation().getOrderNumber();
        // This is an exact string comparison, so an order number that differs in any character,
        // even only in formatting, keeps the default image.
        boolean isSX6Card = orderNo.equals("680120");
        if (isSX6Card) {
            // On that card the SBT drive parameter picks between the drive-controlled picture and
            // the input-activated picture. A failed lookup throws InvalidSafeParameterException,
            // which getImage handles by showing SBT.png.
            boolean driveAct = SafetyFunctionInspector.getSafeBooleanValue(_safetyFunction, SafetyParameterNames.SBT_DRIVE_ACT.getParamName());
            if (driveAct) {
                imagePath = "/images/safetyfunctions/SBT/SBT_DRV_CTRL.png";
            } else {
                imagePath = "/images/safetyfunctions/SBT/SBT_INPUT_SBT_ACT.png";
            }
        }
        return imagePath;
    }

}
