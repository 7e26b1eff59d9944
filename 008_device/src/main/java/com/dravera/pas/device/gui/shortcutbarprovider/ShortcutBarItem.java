package com.dravera.pas.device.gui.shortcutbarprovider;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

/**
 * Shortcut-bar item of the device plug-in, backed by the device meta model.
 *
 */
public class ShortcutBarItem extends AbstractShortcutBarItem {

   /**
    * Resource path inside the bundle, matching the one in DeviceMetaProvider, so both classes
    * point at the same meta model file.
    */
   private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/device/meta/sspobjects.xml"; //$NON-NLS-1$

   /**
    * Returns the path of the meta model file
    *
    * @return the meta model resource path
    */
   public String getMetaModelUrl() {
      return SSP_OBJECTS_FILE;
   }


   /**
   * String array of filter elements.
   * @return array of filter description strings
   */
   @Override
   public String[] getValidFilterElements() {
      // Returns the filter elements of the superclass unchanged.
      return super.getValidFilterElements();
   }
   }
