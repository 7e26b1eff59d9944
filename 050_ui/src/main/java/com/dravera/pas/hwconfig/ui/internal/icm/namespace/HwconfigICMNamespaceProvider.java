/*
 * Builds a display name for hardware-configuration interface variables in answer to the general
 * namespace-name operation. The framework calls provides() first, and getGeneralNamespaceName does
 * the work after that. It walks from the variable to its structure, IO point, module and hardware
 * device. It then binds five of their values into a localized text pattern.
 */
package com.dravera.pas.hwconfig.ui.internal.icm.namespace;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.osgi.util.NLS;

/**
 * Implementation of the IICMNamespaceProvider for the GetGeneralNamespaceNameOperation for the HwConfig aspect
 * 
 */
public class HwconfigICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider
{
  /**
   * Accepts only a GetGeneralNamespaceNameOperation whose interface reports aspect ID 3; any other
   * operation type or aspect ID falls through to false.
   */
  @Override
  public boolean provides(IOperation operation)
  {
    if (operation instanceof GetGeneralNamespaceNameOperation)
    {
      GetGeneralNamespaceNameOperation getNamespaceOperation = (GetGeneralNamespaceNameOperation) operation;
      
      // aspect id of the HwConfig aspect
      if (getNamespaceOperation.getIMInterface().getAspectID() == 3)
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Returns null for any object that is not a HwconfigIMVariable. The pattern placeholders
   * receive, in order, the device name, the module name, the sync slot number, the clamp text and
   * the ICM name; for example, sync slot 2 is passed as the string "2".
   */
  public String getGeneralNamespaceName(IMInterface domainObj)
  {
    if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(domainObj))
    {
      HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) domainObj;

      Structure struct = HwconfigModelUtils.getStructure(hwconfigIMVariable);
      IOPoint ioPoint = HwconfigModelUtils.getIOPoint(hwconfigIMVariable);
      // Module and device are looked up from the IO point rather than from the variable, and both
      // are dereferenced below without a null check.
      Module module = HwconfigModelUtils.getModule(ioPoint);
      HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(ioPoint);

      String syncSlotNumberString = Integer.toString(module.getSyncSlotNumber());
      String moduleName = module.getMetaData().getModuleName();
      String positionString  = hwDevice.getName();

      String icmName = hwconfigIMVariable.getDefinedNamePASApplication();
      
      // Complex variables are named by their interface name instead of their defined application
      // name.
      if (hwconfigIMVariable.isComplexVariable())
      {
        icmName = hwconfigIMVariable.getInterfaceName();
      }
      
      // The clamp text is parsed from the variable's structure, not from the IO point.
      String clampInfoName = HwconfigModelUtils.parseClampFromStructure(struct);
      
      String structString = NLS.bind(PluginTexts.Mapping_Editor_IODataName, new Object[] { positionString, moduleName, syncSlotNumberString, clampInfoName, icmName } );

      return structString;
      
    }
    
    return null;
  }
}
