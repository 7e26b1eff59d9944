/*
 * Runs one blocking write-file exchange. The service comes from the write-backup retriever rather
 * than by number. A listener and a call share one latch of count one and the caller's response.
 * The call sends and waits, and the service is released in a finally block whatever happens.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectWriteFile;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupResponse;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupServiceRetreiver;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class IndirectWriteBackupManager {

    public void writeFile(IndirectBackupResponse response, File backupFile, String deviceProjectRoot) {

        IndirectBackupServiceRetreiver serviceRetreiver = new IndirectBackupServiceRetreiver();
        IService service = serviceRetreiver.getWriteBackupService();

        try {
            CountDownLatch latch = new CountDownLatch(1);

            // Registered before the send so the reply has a receiver when it arrives.
            service.addListener(new IndirectWriteBackupListener(latch, response));
            IndirectWriteBackupCall callIndirectDownload = new IndirectWriteBackupCall(response, service, latch, backupFile, deviceProjectRoot);
            callIndirectDownload.sendAndWait();
        } finally {
            service.release();
        }
    }
}
