package com.dravera.pas.hwconfig.fs.internal.automap.providers;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.IAutoMappingProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * This <code>IAutoMappingProvider</code> returns auto mappings built from
 * the mapping variables of the io-points of FS/ST digital io, FAU and
 * KFEI modules.
 */
public class DeviceAutoMappingProvider
	implements IAutoMappingProvider
{
	/**
	 * Result order follows device, module, io-point, structure and interface order. Empty when
	 * nothing qualifies.
	 */
	@Override
	public List<AutoMapping> getAutoMappings(IPasProject pasProject, Map<String, Object> context)
	{
		List<AutoMapping> autoMappings = new LinkedList<AutoMapping>();
		
		// Try to get a specific hardware device from the assignment context.
		final Object object = context == null ? null : context.get("hardwareDevice");
		List<HardwareDevice> devices;
		if (object instanceof HardwareDevice)
		{
			// Calculate mappings for this device only.
			devices = Collections.singletonList((HardwareDevice) object);
		}
		else
		{
			// Calculate mapping for all devices.
			devices = HwconfigModelUtils.getHardwareDevices(pasProject.getModel());
		}
		
		
		
		for (HardwareDevice hardwareDevice : devices)
		{
			// check logical modules
			EList<Module> moduleList = hardwareDevice.getLogicalModules();
			for (Module module : moduleList)
			{
				// allow mapping only on FS/ST digital io, FAU and KFEI modules
				if (HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId())
						|| HwconfigDeviceIDUtils.isSTDigitalIOModule(module.getMetaData().getDeviceId())
						|| HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())
						|| HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId()))
				{
					// Only logical modules of the four accepted kinds contribute mappings.
					List<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
					for (IOPoint ioPoint : ioPoints)
					{
						// get mapping variable from io-point
						String mappingVariable = "";
						// Io-points that are neither Input nor Output keep the empty variable and
						// are skipped.
						if (ioPoint instanceof Input)
						{
							mappingVariable  = ((Input) ioPoint).getMappingVariable();
						}
						else if (ioPoint instanceof Output)
						{
							mappingVariable  = ((Output) ioPoint).getMappingVariable();
						}
						
						// Null and empty mapping variables produce no mappings.
						if ((null != mappingVariable) && !mappingVariable.equals(""))
						{
							// take all interfaces of the io-point's structures, excluding the structure itself
							for (Structure structure : ioPoint.getStructures())
							{
								// Each interface is cast to IMAbstractVariable, so any other
								// interface type throws here and aborts the whole call.
								for (IMInterface interf : HwconfigIMModelUtils.getAllIMInterfacesExcludingSelfFrom(structure))
								{
									IMAbstractVariable interfaceElement = (IMAbstractVariable) interf;
									autoMappings.add(new AutoMapping(interfaceElement, mappingVariable));
								}
							}							
						}
					}
				}
			}
		}
		return autoMappings;
	}
}
