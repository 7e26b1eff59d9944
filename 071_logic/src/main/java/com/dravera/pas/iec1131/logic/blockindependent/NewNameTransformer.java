/*
 * Renames a POU in place by looking up its lower-cased name in an old-to-new map and setting its
 * name, interface name and display name to the mapped value. It returns true only when a rename
 * happened, and false for objects that are not POUs or names without an entry.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Map;
import java.util.function.Function;

public class NewNameTransformer implements Function<PBaseObject, Boolean>
{
   private Map<String, String> _oldNewNameMap;
   
   public NewNameTransformer(Map<String, String> oldNewNameMap)
   {
      _oldNewNameMap = oldNewNameMap;
   }
   
   @Override
   public Boolean apply(PBaseObject o)
   {
      if (o instanceof POU)
      {
         POU pou = (POU) o;
         // Only the lookup key is lower-cased, so the map's keys must be lower-case while the
         // values are applied exactly as given.
         String newName = _oldNewNameMap.get(((POU) o).getName().toLowerCase());
         if (newName != null)
         {
            pou.setName(newName);
            pou.setInterfaceName(newName);
            pou.setDisplayName(newName);
            return true;
         }
      }
      return false;
   }
}
