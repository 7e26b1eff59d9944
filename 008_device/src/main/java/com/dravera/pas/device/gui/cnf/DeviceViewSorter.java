/*
 * Orders the elements of the device tree. Two devices compare by their lower-cased names. Other
 * pairs compare by a fixed rank looked up from each element's exact runtime class name. A pair
 * where either rank is missing compares as equal, after a warning is logged.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts devices by name and other tree elements by a fixed class order.
 */
public class DeviceViewSorter extends ViewerSorter
{
   /**
    * Maps fully qualified class names to ranks; a lower rank sorts earlier.
    */
   private static final Map<String, Integer> CLASS_ORDER = new HashMap<String, Integer>();
   
   static
   {
      CLASS_ORDER.put(PLCResource.class.getName(),                                      0);
      CLASS_ORDER.put("com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl",            1);
      CLASS_ORDER.put("com.dravera.pas.modbus.model.impl.ModbusConfigurationImpl",         2);
      CLASS_ORDER.put("com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl",     3);
      CLASS_ORDER.put("com.dravera.pas.ethip.model.impl.EthipConfigurationImpl",           4);
      CLASS_ORDER.put("com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl", 5);
   }
   

   /**
    * 
    * Constructor.
    * 
    */
   public DeviceViewSorter()
   {
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers
    * .Viewer, java.lang.Object, java.lang.Object)
    */
   @Override
   public int compare(Viewer viewer, Object e1, Object e2)
   {
      if (e1 instanceof Device && e2 instanceof Device)
      {
         // Lower-casing both names makes the order ignore case, so "abc" and "ABC" compare as
         // equal.
         String name1 = ((Device) e1).getName().toLowerCase();
         String name2 = ((Device) e2).getName().toLowerCase();

         return name1.compareTo(name2);
      }
      
      // For example, a PLCResource (rank 0) against a HardwareDeviceImpl (rank 1) gives 0 - 1 =
      // -1, so the resource sorts first; a subclass of a listed class gets no rank because the
      // exact class name is used.
      Integer i = CLASS_ORDER.get(e1.getClass().getName());
      Integer j = CLASS_ORDER.get(e2.getClass().getName());
      if(i != null && j != null)
      {
         return i - j;
      }
      
      String warning  = String.format("One of the following 2 classes could not be interpreted? '%s', '%s'; \nDefaulting to 0 for sorting algorithm", e1.getClass().getName(), e2.getClass().getName()); 
      PlatformCorePlugin.getLogger(DeviceViewSorter.class).warn(warning);
      // The warning is logged on every such comparison, so one unranked element can produce
      // several warnings during a single sort.
      return 0;
      
   }
}
