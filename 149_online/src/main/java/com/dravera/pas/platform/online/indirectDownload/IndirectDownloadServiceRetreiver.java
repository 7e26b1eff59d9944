/*
 * Supplies the service that indirect download requests are sent to, with a static hook for
 * replacing the lookup.
 */
package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;

public class IndirectDownloadServiceRetreiver {

    /**
     * Static, so one override set through setOverride applies to every instance until it is set
     * back to null.
     */
    private static IndirectDownloadServiceRetreiver _override = null;

    public static void setOverride(IndirectDownloadServiceRetreiver serviceRetreiver) {
        _override = serviceRetreiver;
    }

    /**
     * Retrieve the Indirect Download Service from the ServiceProvider.
     *
     * @return IndirectDownloadService.
     */
    public IService getDownloadService() {

        if (_override != null) {
            return _override.getDownloadService();
        }
        // Default lookup by service ID 19.
        return ServiceProvider.getInstance().getService(IndirectDownloadService.INDIRECT_DOWNLOAD_SERVICE_ID);
    }
}
