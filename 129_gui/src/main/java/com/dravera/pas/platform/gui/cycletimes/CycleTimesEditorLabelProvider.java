/*
 * Supplies the text for the four cycle time table columns from a CycleTimeInfo and returns no
 * images.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CycleTimesEditorLabelProvider extends LabelProvider implements ITableLabelProvider
{
  @Override
  public Image getColumnImage(Object element, int columnIndex)
  {
    return null;
  }

  /**
   * Indexes follow the editor's Column order. Other elements and unknown indexes return null,
   * which the filter skips and the sorter treats as empty text.
   */
  @Override
  public String getColumnText(Object element, int columnIndex)
  {
    if (element instanceof CycleTimeInfo)
    {
      CycleTimeInfo cycleTimeInfo = (CycleTimeInfo) element;
      switch (columnIndex)
      {
      case 0:
        return cycleTimeInfo.getDevice();
      case 1:
        return cycleTimeInfo.getSystemPart();
      case 2:
        String name = cycleTimeInfo.getName();
        // A missing name falls back to the system part, so column 2 then repeats column 1.
        return name == null ? cycleTimeInfo.getSystemPart() : name;
      case 3:
        // For example, -1 shows the Auto message and -2 an empty cell, while 20 shows "20", which
        // the sorter can still compare as a number.
        int cycleTime = cycleTimeInfo.getCycleTime();
        // -1: automatic cycle time, -2: no data
        return cycleTime == -1 ? PASMessages.CycleTimesEditorLabelProvider_Auto :
            cycleTime == -2 ? "" : String.valueOf(cycleTime);
      default:
        break;
      }
    }

    return null;
  }
}
