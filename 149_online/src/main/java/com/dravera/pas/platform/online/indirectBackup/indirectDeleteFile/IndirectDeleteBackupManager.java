/*
 * Runs one blocking delete-file exchange over service 20. A listener and a call are built around
 * one latch and the caller's response object. The call then sends and waits, and the service is
 * released in all cases, even if the call throws. The caller reads the outcome from the response
 * it passed in.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectDeleteFile;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupResponse;

import java.util.concurrent.CountDownLatch;

public class IndirectDeleteBackupManager {

    public void deleteFile(IndirectBackupResponse response, String backupFileName, String deviceProjectRoot) {

        IService service = ServiceProvider.getInstance().getService(20);

        try {
            CountDownLatch latch = new CountDownLatch(1);

            // The listener is registered before sending so that the reply cannot arrive
            // unobserved.
            service.addListener(new IndirectDeleteBackupListener(latch, response));
            IndirectDeleteBackupCall callIndirectDeleteBackup = new IndirectDeleteBackupCall(response, service, latch, backupFileName, deviceProjectRoot);
            callIndirectDeleteBackup.sendAndWait();
        } finally {
            service.release();
        }
    }
}
