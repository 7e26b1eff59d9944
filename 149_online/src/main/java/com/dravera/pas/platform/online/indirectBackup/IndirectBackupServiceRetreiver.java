/*
 * Supplies the file-system service used for backups. A static override set through setOverride
 * takes precedence; otherwise the service with FILE_SYSTEM_SERVICE_ID is fetched from the
 * ServiceProvider singleton.
 */
package com.dravera.pas.platform.online.indirectBackup;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;

public class IndirectBackupServiceRetreiver
{

    private static IndirectBackupServiceRetreiver _override;

    public static void setOverride(IndirectBackupServiceRetreiver serviceRetreiver)
    {
      _override = serviceRetreiver;
    }

    public IService getWriteBackupService()
    {
        if(_override != null)
        {
            return _override.getWriteBackupService();
        }
        
        return ServiceProvider.getInstance().getService(IndirectBackupServiceMessages.FILE_SYSTEM_SERVICE_ID);
    }
}
