/*
 * Collects the safety digital outputs or inputs of one hardware device for the FS editor pages by
 * walking every module container of the device and each module in it. Each module is tested in a
 * fixed if/else order, so the first match decides which slice of its io-points is copied, and a
 * module that matches no test adds nothing. The results keep container order, then module order,
 * then io-point order.
 */
package com.dravera.pas.hwconfig.fs.internal.common;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Helper functions for the gmf based FS-editor pages.
 */
public class HwconfigFSPagesUtils
{

	/**
	 * Returns a new list; a device without matching modules gives an empty one.
	 */
	public static List<Output> getAllFSDigitalOutputs(HardwareDevice hardwareDevice)
	{
		List<Output> list = new ArrayList<Output>();
		EList<ModuleContainer> moduleContainerList = hardwareDevice.getDeviceParts();
		EList<Module> moduleList = null;
		for (ModuleContainer container : moduleContainerList)
		{
			moduleList = container.getModules();
			for (Module module : moduleList)
			{
				if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId()))
				{
					// Takes outputs 0 to 3, since the subList end index is exclusive; the module
					// must be an IOModule with at least four outputs, or the cast or subList
					// throws.
					list.addAll(((IOModule) module).getOutputs().subList(0, 4));
				}
				else if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId()))
				{
					list.addAll(((IOModule) module).getOutputs().subList(2, 4));
				}
				else if (3872 == module.getMetaData().getDeviceId())
				{
					// Device ids 3872 and 3876 each add outputs 1 and 2.
					list.addAll(((IOModule) module).getOutputs().subList(1, 3));
				}
				else if (3876 == module.getMetaData().getDeviceId())
				{
					list.addAll(((IOModule) module).getOutputs().subList(1, 3));
				}
				else if (HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId()))
				{
					list.addAll(((IOModule) module).getOutputs());
				}
				else if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module))
				{
					list.addAll(((BSWPowerModule) module).getOutputs());
				}
			}
		}
		return list;
	}
	
	public static List<Input> getAllFSDigitalInputs(HardwareDevice hardwareDevice)
	{
		List<Input> list = new ArrayList<Input>();
		EList<ModuleContainer> moduleContainerList = hardwareDevice.getDeviceParts();
		EList<Module> moduleList = null;
		for (ModuleContainer container : moduleContainerList)
		{
			moduleList = container.getModules();
			for (Module module : moduleList)
			{
				// FCU modules give inputs 0 to 11 and FAU modules inputs 0 to 3; only FS digital
				// io modules with test pulse give all their inputs.
				if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId()))
				{
					list.addAll(((IOModule) module).getInputs().subList(0, 12));
				}
				else if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId()))
				{
					list.addAll(((IOModule) module).getInputs().subList(0, 4));
				}
				else if (HwconfigDeviceIDUtils.isFSDigitalIOModuleWithTestPulse(module.getMetaData().getDeviceId()))
				{
					list.addAll(((IOModule) module).getInputs());
				}
			}
		}
		return list;
	}
}
