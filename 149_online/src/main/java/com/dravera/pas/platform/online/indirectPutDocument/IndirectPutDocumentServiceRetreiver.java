/*
 * Supplies the service that put document requests are sent to, with a static override for
 * replacing the lookup.
 */
package com.dravera.pas.platform.online.indirectPutDocument;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadService;

public class IndirectPutDocumentServiceRetreiver
{
    /**
     * Static, shared by all instances.
     */
    private static IndirectPutDocumentServiceRetreiver _override = null;

    public static void setOverride(IndirectPutDocumentServiceRetreiver serviceRetreiver)
    {
        _override = serviceRetreiver;
    }

    /**
     * Retrieve the Indirect Download Service from the ServiceProvider.
     *
     * @return IndirectDownloadService.
     */
    public IService getPutDocumentService()
    {

        if (_override != null)
        {
            return _override.getPutDocumentService();
        }

        // Put document uses the same service ID as indirect download; its requests and replies are
        // told apart by message ID 4.
        return ServiceProvider.getInstance().getService(
                IndirectDownloadService.INDIRECT_DOWNLOAD_SERVICE_ID);
    }
}
