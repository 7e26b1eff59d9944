package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;

import java.util.List;

/**
 * Holds the list passed in without copying, so changes made by the caller show through getPorts.
 */
public class IOPortGroups
{

   private final String _name;
   private final List<IOPortInfo> _ports;
   private final IOPortGroupType _type;

   /**
    * A group of {@link IOPortInfo}s.
    * 
    * @param name
    *    The name of the group
    * @param type 
    * @param ports 
    */
   public IOPortGroups(String name, IOPortGroupType type, List<IOPortInfo> ports)
   {
      _name = name;
      _type = type;
      _ports = ports;
   }

   public String getName()
   {
      return _name;
   }
   
   public IOPortGroupType getType()
   {
      return _type;
   }

   public List<IOPortInfo> getPorts()
   {
      return _ports;
   }
}
