/*
 * Maps each safety function's type to the image chooser subclass that draws its diagram, so
 * callers get the right chooser without knowing the subclasses. The controller given at
 * construction is kept for the factory's lifetime and handed to the choosers that read values
 * through it. The other choosers get only the safety function. A type with no case yields null,
 * which DynamicImageComposite tolerates by leaving its label empty.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

public class DynamicImageChooserFactory {

    /**
     * Shared by every controller-based chooser this factory creates; the constructor does not
     * check it for null.
     */
    private IBaseComponentController _controller;

    public DynamicImageChooserFactory(IBaseComponentController controller) {
        _controller = controller;
    }

    public ADynamicImageChooser getChooser(SafetyFunction sf) {
        ADynamicImageChooser chooser = null;
        // The switch dereferences sf and its type, so both must be non-null or a
        // NullPointerException is thrown before any chooser is built.
        switch (sf.getSafetyFunctionType()) {
            case SS1:
                chooser = new SS1ImageChooser(sf);
                break;
            case SS2:
                chooser = new SS2ImageChooser(sf);
                break;
            case SOS:
                chooser = new SOSImageChooser(sf, _controller);
                break;
            case SLS:
                chooser = new SLSImageChooser(sf, _controller);
                break;
            case SSR:
                chooser = new SSRImageChooser(sf, _controller);
                break;
            case SDI:
                chooser = new SDIImageChooser(sf);
                break;
            // SBC and SBC2 share one chooser; SBCImageChooser casts the controller to
            // SafeBrakeControlController, so the controller given for these types must be of that
            // kind.
            case SBC:
            case SBC2:
                chooser = new SBCImageChooser(sf, _controller);
                break;
            case SLP:
                chooser = new SLPImageChooser(sf, _controller);
                break;
            case SLI:
                chooser = new SLIImageChooser(sf);
                break;
            case SBT:
                chooser = new SBTImageChooser(sf, _controller);
                break;

            case SOS_M:
                chooser = new SOS_M_ImageChooser(sf);
                break;
            case SLS_M:
                chooser = new SLS_M_ImageChooser(sf);
                break;
            case SSR_M:
                chooser = new SSR_M_ImageChooser(sf);
                break;
            case SDI_M:
                chooser = new SDI_M_ImageChooser(sf);
                break;
            case SLP_M:
                chooser = new SLP_M_ImageChooser(sf);
                break;
            case SLI_M:
                chooser = new SLI_M_ImageChooser(sf);
                break;
            case SSO:
                chooser = new SSOImageChooser(sf);
                break;
            case SRL:
                chooser = new SRLImageChooser(sf);
                break;
            case STO:
                chooser = new STOImageChooser(sf);
                break;
            // Any type without a case ends here and the method returns null, so callers must check
            // the result.
            default:
            	break;
        }

        return chooser;
    }
}
