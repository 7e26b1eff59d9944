/*
 * Immutable value holding what the copy handler records for each copied device; all four fields
 * are set once in the constructor and only read through the getters.
 */
package com.dravera.pas.device.gui.cnf;

/**
 * A device copied to the clipboard: the project it was copied from, its name and its id, by which
 * the paste finds it again, and whether it may be pasted.
 */
public class DeviceCopyPasteBean
{
   private final String _projectName;

   private final String _deviceName;

   private final String _deviceUUID;

   /**
    * Set at copy time from the object type; a bean is made even when this is false.
    */
   private final boolean _deviceCopyable;

   public DeviceCopyPasteBean(String projectName, String deviceName, String deviceUUID, boolean deviceCopyable)
   {
      _projectName = projectName;
      _deviceName = deviceName;
      _deviceUUID = deviceUUID;
      _deviceCopyable = deviceCopyable;
   }

   public String getProjectName()
   {
      return _projectName;
   }

   public String getDeviceName()
   {
      return _deviceName;
   }

   public String getDeviceUUID()
   {
      return _deviceUUID;
   }

   public boolean isDeviceCopyable()
   {
      return _deviceCopyable;
   }
}
