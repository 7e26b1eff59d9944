/*
 * Turns a safety-card type into its fixed order-number string and checks that the data definition
 * controller knows at least one device under that number. It also finds the drive section name for
 * a safety card by looking up its drive through the drive manager.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import org.eclipse.core.commands.ExecutionException;

public class IniUtil {
    /**
     * A null type fails before the switch. SE6 and SX6 each map to one fixed string, and any later
     * enum constant lands in the default branch and throws. A mapped number that has no device
     * definitions also throws, so every returned number has at least one device.
     */
    public static String safetyCardType2OrderNumber(final StoberSafetyCardType stoberSafetyCardType) throws IllegalArgumentException, ExecutionException {
        if (stoberSafetyCardType == null) {
            throw new IllegalArgumentException(Messages.IniUtil_NoSafetyCardType);
        }
        String result;
        switch (stoberSafetyCardType) {
            case SE6 -> result = "680110";
            case SX6 -> result = "680120";
            default ->
                    throw new IllegalArgumentException(ResourceStringFormatter.formatResource(Messages.IniUtil_UnexpectedSafetyCardTypeValue, stoberSafetyCardType.toString()));
        }

        // check, if device class is available
        final DataDefinitionFunctionController controller = DataDefinitionFunctionController.getInstance();
        // Runs only after the switch has set result. The enum check alone does not prove that the
        // running controller has a matching device class.
        if (controller.getDevices(result).size() == 0) {
            throw new IllegalArgumentException(ResourceStringFormatter.formatResource(Messages.IniUtil_NoDeviceDefinitionForOrderNumber, result));
        }

        return result;
    }

    /**
     * Runtime failures from the drive lookup or the section chain are logged here and then
     * rethrown unchanged, so callers still see the original exception.
     */
    public static String getIniDriveSectionNameForSafetyCard(SafetyCard sc) {
        try {
            StoberDrive stoberDrive = StoberDriveManager.INSTANCE.getDriveFromSafetyCard(sc);
            String driveSectionName = stoberDrive.getDriveSection().getSectionName();
            return driveSectionName;

        } catch (RuntimeException re) {
            MotionLogger.logError(re);
            throw re;
        }
    }
}
