package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;

/**
 * abstract superclass for dynamic image chooser
 */
public abstract class ADynamicImageChooser {
    protected final SafetyFunction _safetyFunction;

    /**
     * protected constructor, the instance of this class is meant to be created via the DynamicImageChooserFactory
     * 
     * @param sf
     *            the safety function of the image chooser
     */
    protected ADynamicImageChooser(SafetyFunction sf) {
        _safetyFunction = sf;
    }

    /**
     * Returns the image according to the configuration of the respective safety function.
     * 
     * @return the image
     */
    public Image getImage() {
        // The default path is assigned before the try so that a failed lookup still yields an
        // image path rather than null.
        String imgPath = getDefaultImagePath();
        try {
            imgPath = getConfiguredImagePath();
        } catch (InvalidSafeParameterException e) {
            // An invalid parameter configuration is reported to the user and logged, then the
            // default image is shown; the exception does not propagate to the caller.
            MessageDialog.openError(GUIUtils.getActiveShell(), Messages.InvalidParameterConfig_Title, Messages.InvalidParameterConfig_Message);
            MotionLogger.logError(e);
        }
        return loadImage(imgPath);
    }

    /**
     * Returns the path to the default image.
     * 
     * @return the path to the default image
     */
    protected abstract String getDefaultImagePath();

    /**
     * Returns the path to the image according to the configuration of the respective safety function.
     * 
     * @return the path to the image
     */
    protected String getConfiguredImagePath() throws InvalidSafeParameterException {
        // return default image path in default implementation
        return getDefaultImagePath();
    }

    /**
     * Loads the image.
     * 
     * @param imagePath
     *            the path to the image
     * @return the image
     */
    protected Image loadImage(String imagePath) {
        // The path is used as the key into the plugin's image registry, so it must match the key
        // under which the image was registered; an unknown key gives null.
        return Activator.getDefault().getImageRegistry().get(imagePath);
    }

    /**
     * Returns whether the boolean safe parameter specified by the parameter name is active.
     * 
     * @param paramName
     *            the name of the parameter
     * @return true, if the tolerance is active
     * @throws InvalidSafeParameterException
     */
    public boolean isToleranceActive(String paramName) throws InvalidSafeParameterException {
        // A missing parameter name gives null here, and casting null succeeds, so the failure only
        // surfaces as a NullPointerException on the next call. A parameter of another type throws
        // ClassCastException.
        SafeParameter sParam = _safetyFunction.getSafetyParametersContainer().getSafetyParameters().get(paramName);
        SafeBoolean sb = (SafeBoolean) sParam;
        return sb.isValue();
    }
}
