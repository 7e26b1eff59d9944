package com.dravera.pas.hwconfig.fs.internal.custom.editor.sorter;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders IO points so that a master control row comes first, then by module slot number, then by
 * IO position within the same slot. Subclasses only supply the IO position.
 */
public abstract class AbstractPointViewerSorter extends ViewerSorter
{
   private static final int LESS_SIGNIFICANT = -1;

   private static final int MORE_SIGNIFICANT = 1;

   /**
    * Both elements must be IOPoint instances, or the casts throw ClassCastException. This method
    * returns 0 only for points with equal slot and IO position. When both or neither are master
    * control rows, the slot and position decide
    * the order.
    */
   public int compare(Viewer viewer, Object e1, Object e2)
   {
      IOPoint obj1 = (IOPoint) e1;
      IOPoint obj2 = (IOPoint) e2;
      Module module1 = HwconfigModelUtils.getModule(obj1);
      Module module2 = HwconfigModelUtils.getModule(obj2);
      boolean isObject1MasterCtrlRow = isMasterCtrlRow(obj1);
      boolean isObject2MasterCtrlRow = isMasterCtrlRow(obj2);
      if (isObject1MasterCtrlRow && !isObject2MasterCtrlRow)
      {
         return LESS_SIGNIFICANT;
      }
      else if (!isObject1MasterCtrlRow && isObject2MasterCtrlRow)
      {
         return MORE_SIGNIFICANT;
      }
           
      // Module and Terminal numbers are verified separately.
      int val = module1.getSlotNumber();
      int val2 = module2.getSlotNumber();
      // With equal slots, a smaller position on the first point returns -1 and an equal position
      // returns 0. A larger position in the same slot falls through and returns MORE_SIGNIFICANT.
      if(val == val2)
      {
        // The terminal positions are compared.
        int offset1 = getIOPosition(obj1, module1);
        int offset2 = getIOPosition(obj2, module2);
        if(offset1 < offset2) return -1;
        if(offset1 == offset2) return 0;
      }

      if (val < val2)
      {
         return LESS_SIGNIFICANT;         
      }
      
      return MORE_SIGNIFICANT;      
   }
   
   /**
    * Resolves the IO position of the Point.
    * 
    * @param point
    *           the <code>IOPoint</code>.
    * @param module
    *           the <code>Module</code>.
    * @return the IO position of the Point.
    */
   protected abstract int getIOPosition(IOPoint point, Module module);

   /**
    * Checks whether the point is a Master Control Row.
    * 
    * @param point
    *           the <code>IOPoint</code>.
    * @return <code>true</code> if the point is the master control row.
    */
   private boolean isMasterCtrlRow(IOPoint point)
   {
      // A point with a null name is never treated as a master control row.
      if (point.getName() != null && point.getName().compareTo(
            "MASTER_CTRL_ROW") == 0)
      {
         return true;
      }
      return false;
   }
}
