/*
 * Collects project backup metadata from every device found by the last network scan. The command
 * requires the scannetwork command to have run, and then reads the device list from
 * PAS_scanNetwork._devices. It starts one thread per device; each thread checks backup support and
 * responsiveness, reads the device's meta info file, and adds a map to a shared synchronized list.
 * The calling thread then joins each worker with a 30-second timeout and returns the list.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.OnlineDownloadBackupUtils;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PAS_getProjectBackupInformation extends BasePASAPICommand {
  
  /**
   * 64 KiB, passed to the Thread constructor as the requested stack size for each worker.
   */
  private static final long MINIMUM_THREAD_STACK_SIZE = 65536L;
  
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.getProjectBackupInformation"; //$NON-NLS-1$
  }
  
  @Override
  public Map<String, Object> startCommand() {
    Activator.getLogger().debug("PAS_getProjectBackupInformation::startCommand() - Start."); //$NON-NLS-1$
    Map<String, Object> result = new HashMap<String, Object>();
    // filled concurrently by one thread per device
    List<Map<String, Object>> backupInfo =
        Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    
    IPASAPICommand scanNetworkCommand =
        this.getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
    // Without an earlier scan, the device list is not trusted, so the command fails here.
    boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
    
    if (!isExecuted) {
      result.put("MethodResult", false);
      result.put("MethodMessage",
          "You must perform a scan before attempting to get the backup details from the devices");
      // The empty list is still included, so callers always find the ProjectBackupInformation key.
      result.put("ProjectBackupInformation", backupInfo);
      return result;
    }
    List<Thread> filterThreads = new ArrayList<Thread>();
    
    for (NetworkOnlineDeviceEntry device : PAS_scanNetwork._devices) {
      // A null thread group places the worker in the current thread's group. The loop variable is
      // captured directly, so each worker reads its own device.
      Thread thread = new Thread(null, new Runnable() {
        @Override
        public void run() {
          JSONResult requestResult = new JSONResult();
          boolean deviceSupportsDownloadUploadPrjSrc =
              DownloadBackupUtils.doesDeviceSupportProjectBackup(device
                  .getDeviceOrderNumber(), device.getReleaseCycleNumber());
          // A device that fails the support check, the response check or the file read is skipped
          // silently and simply does not appear in the list.
          if (deviceSupportsDownloadUploadPrjSrc
              && DeviceResponseChecker.isDeviceResponding(device.getDeviceName())) {
            requestResult =
                OnlineDownloadBackupUtils.readMetaInfoFileFromDevice(device.getDeviceName());
            if (requestResult.getState() == JSONResult.State.SUCCESS) {
              // Index 0 is used as the project name and index 1 as the last build time, so at
              // least two entries are required.
              String[] backupDetails =
                  OnlineDownloadBackupUtils.getMetaInfoFileContents(device.getDeviceName());
              if (backupDetails != null) {
                Map<String, Object> deviceBackupInfo = new HashMap<String, Object>();
                deviceBackupInfo.put("DeviceName", device.getDeviceName());
                deviceBackupInfo.put("BackupProjectName", backupDetails[0]);
                deviceBackupInfo.put("BackupProjectLastBuildTime", backupDetails[1]);
                backupInfo.add(deviceBackupInfo);
              }
            }
          }
        }
        
      }, "Retrieving backup info for device: " + device.getDeviceName(), //$NON-NLS-1$ //$NON-NLS-2$
          MINIMUM_THREAD_STACK_SIZE);
      thread.start();
      filterThreads.add(thread);
    }
    for (Thread thread : filterThreads) {
      try {
        // The joins run one after another. With three hung workers, the wait can reach about 90 s,
        // because each join waits up to 30 s.
        final long responseTimeoutInMillis = TimeUnit.SECONDS.toMillis(30);
        thread.join(responseTimeoutInMillis);
      } catch (InterruptedException e) {
        // An interrupt is logged, and the loop moves on to the next worker.
        ExceptionLogger.logException(e);
      }
    }
    // After a valid scan the result is always true, even if no device contributed an entry.
    result.put("MethodResult", true);
    result.put("MethodMessage", "");
    result.put("ProjectBackupInformation", backupInfo);
    return result;
  }
}
