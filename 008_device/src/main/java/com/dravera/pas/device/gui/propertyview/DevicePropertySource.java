/*
 * Wraps a device and its item property source so the property view can show it; all behaviour
 * comes from the platform property source, and the constructor only passes both arguments on.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.platform.gui.internal.properties.PlatformPropertySource;

import org.eclipse.emf.edit.provider.IItemPropertySource;

/**
 * The property source of a device in the property view; its descriptors come from the property
 * sheet providers as for every project object.
 */
public class DevicePropertySource extends PlatformPropertySource
{
   public DevicePropertySource(Object object, IItemPropertySource itemPropertySource)
   {
      super(object, itemPropertySource);
   }
}
