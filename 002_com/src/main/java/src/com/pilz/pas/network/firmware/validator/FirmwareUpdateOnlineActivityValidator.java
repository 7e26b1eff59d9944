/*
 * Tells the online-activity framework whether a firmware update is running, by fetching the
 * IFirmwareManager service from PASServicePlugin on each call and asking it. Callers can pass
 * FIRMWARE_UPDATE as an exclusion to have the update ignored. The activity cannot be stopped
 * through this validator, since canStopOnlineActivity returns false.
 */
package src.com.pilz.pas.network.firmware.validator;

import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import java.util.HashSet;
import java.util.Set;

public class FirmwareUpdateOnlineActivityValidator implements IOnlineActivityValidator
{
    public static final String FirmwareUpdateServiceId = "com.dravera.pas.network.firmware1.service";

    @Override
    public boolean isOnlineActivityInProgress()
    {
        IFirmwareManager firmwareUpdateService = PASServicePlugin.getPASService(IFirmwareManager.class);
        boolean isRunning = firmwareUpdateService.isUpdateFirmwareInProgress();
        return isRunning;
    }

    @Override
    public boolean isOnlineActivityInProgress(Set<ExclusionType> exclusionTypes)
    {
        // An excluded firmware update counts as no activity, and the service is not queried.
        if (exclusionTypes.contains(ExclusionType.FIRMWARE_UPDATE))
        {
            return false;
        }

        return isOnlineActivityInProgress();
    }

    @Override
    public String getWarningMesssage()
    {
        return PluginTexts.firmwareUpdating_MESSAGE_TEXT;
    }

    @Override
    public HashSet<String> openOnlineActivityIds()
    {
        // A new set is built on each call and holds only the service id.
        HashSet<String> view = new HashSet<String>();
        view.add(FirmwareUpdateServiceId);
        return view;
    }


    @Override
    public void stopOnlineActivity()
    {
    }

    @Override
    public boolean canStopOnlineActivity()
    {
       return false;
    }
}
