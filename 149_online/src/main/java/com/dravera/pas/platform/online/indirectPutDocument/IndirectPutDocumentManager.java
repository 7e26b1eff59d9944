package com.dravera.pas.platform.online.indirectPutDocument;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one put document request synchronously on the calling thread.
 */
public class IndirectPutDocumentManager {
    
    private CountDownLatch _latch = null;

    /**
     * Send the put document request for this project and device and wait for the response.
     *
     * @param response receives the result of the request.
     * @param project the project to put the document for.
     * @param device the device providing the download directory and document data.
     */
    public void downloadToDisk(final IndirectDownloadResponse response, final IndirectDownloadProject project,
            final IndirectDownloadDevice device) {
                
        // Each call fetches its own service and releases it in finally, even if sending throws.
        IService service = new IndirectPutDocumentServiceRetreiver().getPutDocumentService();

        try {
            // A new latch for each call, so a count left over from an earlier request cannot
            // release this wait.
            _latch = new CountDownLatch(1);
            
            // The listener is registered before the request is sent, so a fast reply cannot arrive
            // before anyone is listening.
            service.addListener(new IndirectPutDocumentServiceListener(_latch, response));

            IndirectPutDocumentMessageCall callIndirectPutDocument = new IndirectPutDocumentMessageCall(service, _latch, response, project, device);
            callIndirectPutDocument.sendAndWait();

        } finally {
            service.release();
        }
    }
}
