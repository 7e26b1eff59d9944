/*
 * Keeps a per-project properties file that maps lower-cased device names to safe IDs, so that a
 * device keeps the same safe ID from one build to the next. getDeviceSidsProperties reads the
 * file, and returns an empty set when the file is absent. getValidSid returns the stored ID, or
 * else the lowest positive number not used by the file or by the current runtime devices. saveSids
 * rewrites the file from the network runtime and stores a checksum of its entries as a project
 * internal property.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Single enum constant, so the file name and the local device name are shared by every caller of
 * INSTANCE.
 */
public enum DeviceSafeIdManager {
   INSTANCE;

   /**
    * Used both as the file name in the non-CRC folder and as the key of the internal property that
    * holds the checksum.
    */
   private String fileName = "devicesids.network";

   /**
    * Read only once, when INSTANCE is created, so a later change of the local device name is not
    * seen here.
    */
   private String localDeviceName = RuntimeUtils.getLocalDeviceName();

   /**
    * Upper bound for a newly chosen safe ID; going past it fails the build but does not stop
    * getValidSid from returning the value.
    */
   private static int sidRange = 20147;

   /**
    * Returns a new Properties object on each call; read or close failures are logged and rethrown
    * unchecked.
    */
   public Properties getDeviceSidsProperties(IPasProject pasProject) {
      Properties deviceSids = new Properties();
      File file = getDeviceSidsFile(pasProject);
      if (!file.exists()) {
         return deviceSids;
      }

      InputStream fileStream = null;
      try {
         fileStream = new FileInputStream(file);
         deviceSids.load(fileStream);
      } catch (Exception e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      } finally {
         if (fileStream != null) {
            try {
               fileStream.close();
            } catch (IOException e) {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }
         }
      }

      return deviceSids;
   }

   public int getValidSid(Properties deviceSidsOnFile, String deviceName, EList<PilzDevice> networkRuntimetDevices) {
      // The lookup is lower-cased to match the keys that saveSids writes; a stored value that is
      // not a number makes Integer.valueOf throw NumberFormatException.
      String sidStr = deviceSidsOnFile.getProperty(deviceName.toLowerCase());

      if (sidStr != null) {
         return Integer.valueOf(sidStr);
      }

      // Merges the IDs from the file with the safe IDs of the runtime devices as strings, so that
      // a new ID clashes with neither set.
      Collection<Object> sidStringValues = deviceSidsOnFile.values();
      List<Object> allDeviceSidIDs = new ArrayList<>(sidStringValues);
      for (PilzDevice devices : networkRuntimetDevices) {
         String id = Integer.toString(devices.getSafeID());
         if (!allDeviceSidIDs.contains(id)) {
            allDeviceSidIDs.add(id);
         }
      }

      Integer[] sidValues = allDeviceSidIDs.stream().map(Object::toString).map(Integer::valueOf).toArray(Integer[]::new);

      // Example: the file holds 1 and 3 and the devices have 2 and 5, so the sorted values are
      // [1,2,3,5] and the result is 4. The result is not written back, so the same inputs give the
      // same number again.
      int result = getMissingNo(sidValues);

      // Adds an error marker with the result, 1 and sidRange bound into the message, and flags the
      // build as failed.
      if (result > sidRange) {
         String buildFailMessage = NLS.bind(Messages.NetworkBuildProvider_NoNetworkDefinitionFound, new String[] {
               result + "", "1", sidRange + "" });
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, buildFailMessage, -1, BuildManager.isBuildRunning());
         BuildManager.setHasBuildFailed();
      }

      return result;
   }

   // Returns the smallest positive number that is not taken in the sorted sid values
   int getMissingNo(Integer[] sidValues) {
      // Sorts the caller's array in place. Duplicates and values below 1 match neither branch and
      // are skipped: [0,1,1,2,4] gives 3.
      Arrays.sort(sidValues);
      int n = sidValues.length;
      int next = 1;
      for (int i = 0; i < n; i++) {
         if (sidValues[i] == next) {
            next++;
         } else if (sidValues[i] > next) {
            return next;
         }
      }
      // Reached when no gap was found, which gives 1 for an empty array and 4 for [1,2,3].
      return next;
   }

   /**
    * Returns 0 for an empty list or when no safe ID is positive.
    */
   public int getHighestSid(List<PilzDevice> rtDevices) {
      int highestSid = 0;
      for (PilzDevice device : rtDevices) {
         int sid = device.getSafeID();
         if (sid > highestSid) {
            highestSid = sid;
         }
      }
      return highestSid;
   }

   /**
    * Replaces the whole file with the current devices, so devices no longer in the runtime lose
    * their entries. A null runtime, or one holding only the skippable local device, leaves the
    * file and the checksum as they are.
    */
   public void saveSids(IPasProject pasProject, NetworkRuntime networkRuntime) {

      if (networkRuntime == null) {
         return;
      }

      if (justLocalDevice(networkRuntime)) {
         // nothing to save when only the skippable local device is present
         return;
      }

      Properties deviceSids = new Properties();

      EList<PilzDevice> devices = networkRuntime.getDevices();

      boolean localDeviceFound = false;
      for (PilzDevice device : devices) {

         String deviceName = device.getDeviceName();

         // Only the first device whose name matches the local device name is tested for skipping;
         // later devices with that name are stored. Keys are lower-cased, so devices whose names
         // differ only in case share one entry and the last one wins.
         if (!localDeviceFound) {
            if (deviceName.equalsIgnoreCase(localDeviceName)) {
               localDeviceFound = true;
               if (NetworkManagerSystemEntityUtils.canSkipLocalDevice(device)) {
                  continue;
               }
            }

            deviceSids.put(deviceName.toLowerCase(), device.getSafeID() + "");
         } else {
            deviceSids.put(deviceName.toLowerCase(), device.getSafeID() + "");
         }
      }

      FileOutputStream outputStream = null;
      try {
         // FileOutputStream truncates any existing file before the properties are written.
         outputStream = new FileOutputStream(getDeviceSidsFile(pasProject));
         deviceSids.store(outputStream, null);

         // The checksum is taken from the in-memory properties just stored, not from a read-back
         // of the file.
         String crc = calculateCRC(deviceSids);
         pasProject.setInternalProperty(fileName, String.valueOf(crc));

      } catch (Exception e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      } finally {
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException e) {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }
         }
      }
   }

   /**
    * True only for exactly one device that can be skipped; an empty device list gives false.
    */
   private boolean justLocalDevice(NetworkRuntime networkRuntime) {
      EList<PilzDevice> devices = networkRuntime.getDevices();
      // we have just one device and that device is the skippable local device
      if (devices.size() == 1) {
         PilzDevice device = devices.get(0);
         if (NetworkManagerSystemEntityUtils.canSkipLocalDevice(device)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Resolves the file in the project's non-CRC folder to an absolute file-system path; a
    * CoreException from the folder lookup is logged and rethrown unchecked.
    */
   private File getDeviceSidsFile(IPasProject pasProject) {
      IFolder nonCRCFolder;
      try {
         nonCRCFolder = pasProject.getNonCRCFolder();
      } catch (CoreException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
      IFile file = nonCRCFolder.getFile(fileName);

      IPath path = file.getRawLocation().makeAbsolute();
      return path.toFile();
   }

   /**
    * XOR of one value per entry makes the result independent of the Properties iteration order. An
    * empty set gives "0", and toHexString prints the bits unsigned with no leading zeros, so -1
    * becomes "ffffffff".
    */
   private String calculateCRC(Properties deviceSids) {
      int crc = 0;
      Iterator<Map.Entry<Object, Object>> iterator = deviceSids.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry<Object, Object> entry = iterator.next();
         String deviceName = (String) entry.getKey();
         String sidStr = (String) entry.getValue();
         crc ^= calculateCrcFromString(deviceName + sidStr);
      }

      String crcStr = Integer.toHexString(crc);
      return crcStr;
   }

   private int calculateCrcFromString(String str) {
      // ByteBuffer reads big-endian by default, so the int is the first four bytes of the digest.
      byte[] bytes = MD5Calculator.toMD5(str);
      ByteBuffer bb = ByteBuffer.wrap(bytes);
      int crc = bb.getInt();
      return crc;
   }
}
