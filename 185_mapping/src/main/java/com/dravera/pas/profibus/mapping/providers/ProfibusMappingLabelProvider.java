/*
 * Supplies the column texts of the Profibus mapping table, where each row is either a
 * ProfibusIMVariable or a bare Link. Both row kinds go through doLinkSwitch, which reads fixed
 * positions in the link's element array. It branches on whether ProfibusLinkOracle classes the
 * link as an FS link, whose array holds one element more. Index columns are looked up in
 * SLIDToIndexCache by project name, so they need a project to resolve. Background colours and the
 * data-sink checks are answered here too, and ProfibusICMSharedTableSorter calls getColumnText to
 * order rows.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusInput;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ProfibusMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider,
    ITableColorProvider {

  /**
   * These are the base names for the data column: consumption links show the input name and all
   * other links the output name.
   */
  private static final String OUTPUT_DATA = "OutputData";
  private static final String INPUT_DATA = "InputData";

  @Override
  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  @Override
  public String getColumnText(Object element, int columnIndex) {
    // A variable is resolved to its project so that the index columns can be looked up; a bare
    // Link is passed with a null project, so its columns 1 and 2 come back as UNKNOWN.
    if (element instanceof ProfibusIMVariable) {
      ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) element;
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusIMVariable);

      return doLinkSwitch(pasProject, profibusIMVariable.getLink(), columnIndex);
    } else if (element instanceof Link) {
      return doLinkSwitch(null, (Link) element, columnIndex);
    }

    return null;
  }

  /**
   * Element 1 of the link supplies the device name and element 3 a SLID. FS links carry a second
   * SLID at element 4. The last element holds the array index and the type. The array must be long
   * enough for the branch taken, or an ArrayIndexOutOfBoundsException is thrown.
   */
  private String doLinkSwitch(IPasProject pasProject, Link link, int columnIndex) {
    Link[] linkElements = link.getElements();
    boolean isConsumption = ProfibusLinkOracle.isConsumption(link);

    if (!ProfibusLinkOracle.isFSLink(link)) {
      switch (columnIndex) {
        case 0:
          return linkElements[1].getInstance();
        case 1:
          if (pasProject == null) {
            return DeviceModelConstants.UNKNOWN;
          }
          String projectName = pasProject.getName();
          String deviceName = linkElements[1].getInstance();
          String slid = linkElements[3].getInstance();
          // The cache is keyed by project name, device name, the constant 12 and the SLID; a null
          // result means no entry and is shown as UNKNOWN.
          Integer index = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slid);
          return index == null ? DeviceModelConstants.UNKNOWN : index.toString();
        case 2:
          if (pasProject == null) {
            return DeviceModelConstants.UNKNOWN;
          }
          projectName = pasProject.getName();
          deviceName = linkElements[1].getInstance();
          slid = linkElements[3].getInstance();
          index = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slid);
          String indexText = index == null ? DeviceModelConstants.UNKNOWN : index.toString();
          // For example, type "Module" with cached index 3 gives "Module[3]"; without an index the
          // brackets hold DeviceModelConstants.UNKNOWN.
          return String.format("%s[%s]", linkElements[3].getType(), indexText);
        case 3:
          // A six-element link ends with an array index at element 5, so a consumption link with
          // index 2 shows "InputData[2]"; shorter links show only the base name.
          if (linkElements.length == 6) {
            String indexElement = linkElements[5].getInstance();
            if (isConsumption) {
              return String.format("%s[%s]", INPUT_DATA, indexElement);
            } else {
              return String.format("%s[%s]", OUTPUT_DATA, indexElement);
            }
          } else {
            if (isConsumption) {
              return INPUT_DATA;
            } else {
              return OUTPUT_DATA;
            }
          }
        case 4:
          // The type is taken from the last element: element 5 for six-element links, element 4
          // otherwise.
          if (linkElements.length == 6) {
            return linkElements[5].getType();
          } else {
            return linkElements[4].getType();
          }
      }

    } else { // FS links carry a second SLID at element 4
      switch (columnIndex) {
        case 0:
          return linkElements[1].getInstance();
        case 1:
          if (pasProject == null) {
            return DeviceModelConstants.UNKNOWN;
          }
          String projectName = pasProject.getName();
          String deviceName = linkElements[1].getInstance();
          String slid = linkElements[3].getInstance();
          // Both SLIDs must resolve for a result. Indices 3 and 7 give "3:7", and if either is
          // missing the column shows UNKNOWN.
          Integer index = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slid);
          String slidToUse = linkElements[4].getInstance();
          Integer indexToUse = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slidToUse);
          
          return (index == null || indexToUse == null) ? DeviceModelConstants.UNKNOWN : String.format("%s:%s", index, indexToUse);
          
        case 2:
          if (pasProject == null) {
            return DeviceModelConstants.UNKNOWN;
          }
          projectName = pasProject.getName();
          deviceName = linkElements[1].getInstance();
          slid = linkElements[3].getInstance();
          index = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slid);
          slidToUse = linkElements[4].getInstance();
          indexToUse = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 12, slidToUse);
          String indexText = (index == null || indexToUse == null) ? DeviceModelConstants.UNKNOWN : String.format("%s:%s", index, indexToUse);
          // The type source depends on array length: element 3 for six elements, otherwise element
          // 4.
          String type = linkElements.length == 6 ? linkElements[3].getType() : linkElements[4].getType();
          return String.format("%s[%s]", type, indexText);
        case 3:
          // A seven-element FS link carries its array index at element 6. Shorter FS links show
          // the type of element 4 here instead of a data name.
          if (linkElements.length == 7) {
            String indexElement = linkElements[6].getInstance();
            if (isConsumption) {
              return String.format("%s[%s]", INPUT_DATA, indexElement);
            } else {
              return String.format("%s[%s]", OUTPUT_DATA, indexElement);
            }
          } else {
            return linkElements[4].getType();
          }
        case 4:
          if (linkElements.length == 7) {
            return linkElements[6].getType();
          } else {
            return linkElements[5].getType();
          }
      }
    }

    // Column -1 matches no case above and shows the direction: "<--" for consumption and "-->"
    // otherwise.
    if (columnIndex == -1) {
      return isConsumption ? "<--" : "-->";
    }

    // Any other column index outside 0 to 4 ends here.
    return DeviceModelConstants.UNKNOWN;
  }

  @Override
  public Color getBackground(Object element, int columnIndex) {

    // A colour is returned only for a ProfibusIMVariable that has a project and a non-empty
    // connections list. Inputs get MAPPED_AND_ENABLED and all other variables get
    // MAPPED_AND_DISABLED.
    if (element instanceof ProfibusIMVariable) {
      ProfibusIMVariable profibusIMVar = (ProfibusIMVariable) element;
      Project current = profibusIMVar.getProject();
      if (current == null) {
        return null;
      }

      List<IMInterface> connections = new ArrayList<IMInterface>();
      if (profibusIMVar instanceof ProfibusInput) {
        if (connections.size() > 0) {
          return MAPPED_AND_ENABLED;
        }
      } else {
        if (connections.size() > 0) {
          return MAPPED_AND_DISABLED;
        }
      }
    }

    return null;
  }

  @Override
  public Color getForeground(Object element, int columnIndex) {
    return null;
  }

  /**
   * Both overloads treat output variables as data sinks.
   */
  @Override
  protected final boolean isDataSink(ArrayIndexVarProxy aivp) {
    return aivp.isOutput();
  }

  @Override
  protected final boolean isDataSink(IMAbstractVariable imav) {
    return imav.isOutput();
  }
}
