/*
 * Static helpers that turn an interface-model variable into the text of mapping table cells: its
 * direction, the name of the POU instance that owns it, and its display name.
 */
package com.dravera.pas.iec1131.logic.icm.table;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import org.eclipse.core.runtime.Assert;

public class IEC1131ICMTableUtils {

  public static String getDirection(IMAbstractVariable pouMarkerInstance) {
        
    // Input is tested before output, so a variable that reports both is shown as a data sink, and
    // one that reports neither is shown as "-".
    if (pouMarkerInstance.isInput()) {
      return PluginTexts.MappingDirection_DataSink;
    } else if (pouMarkerInstance.isOutput()) {
      return PluginTexts.MappingDirection_DataSource;
    }
    
    return "-";
  }
  
  
  public static String getPouInstanceName(IMAbstractVariable pouMarkerInstance) {
    String pouName = "No POU !!!";
    if (pouMarkerInstance instanceof IEC1131DomainObject) {
      // Drops the first element of the variable's link and reads the instance of the new head; any
      // variable that is not an IEC1131DomainObject keeps the placeholder text.
      pouName = pouMarkerInstance.getLink().removeHead().getHead().getInstance();
    }
    return pouName;
  }

  public static String getVariableName(IMAbstractVariable pouMarkerInstance) {
    Assert.isNotNull(pouMarkerInstance);
    // A null name returns "" before the assertions run, so only an empty name reaches
    // Assert.isTrue and fails it.
    if (pouMarkerInstance.getInterfaceName() == null){
      return "";
    }
    Assert.isNotNull(pouMarkerInstance.getInterfaceName());
    Assert.isTrue(!pouMarkerInstance.getInterfaceName().isEmpty());
    String varInstName = pouMarkerInstance.getInterfaceName();
    // Strips one leading "RTP", so "RTPSpeed" becomes "Speed" and a bare "RTP" becomes an empty
    // string.
    if(varInstName.startsWith("RTP")){
      varInstName = varInstName.substring(3, varInstName.length());
    }
    return varInstName;
  }
  
}
