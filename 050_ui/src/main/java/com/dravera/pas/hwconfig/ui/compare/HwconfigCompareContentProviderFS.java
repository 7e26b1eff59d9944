/*
 * Narrows the hardware compare tree to fail-safe content. getHardwareDeviceChildren first scans
 * the logical modules to set _isFSModulePresent. It then builds one element for module 0 that
 * holds the base class's general and PSSu elements, plus one element with its children for each FS
 * module. createOverSamplingElement reads the flag to decide whether the oversampling group is
 * added.
 */
package com.dravera.pas.hwconfig.ui.compare;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareModuleCompareElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This class provides specialized content for HardwareDevice which
 * contains exclusively fail safe information.
 * 
 *
 */
public class HwconfigCompareContentProviderFS extends HwconfigCompareContentProvider {

	private static PluginTexts HW_CONFIG_TEXTS;

	boolean _isFSModulePresent;

	public HwconfigCompareContentProviderFS(EObject model) {
		super(model);
	}

	@Override
	protected List<IDeviceCompareElement> getHardwareDeviceChildren(HardwareDevice hwDevice) {
		List<IDeviceCompareElement> hwChildren = new ArrayList<IDeviceCompareElement>();

		try {
			List<Module> logicalModules = hwDevice.getLogicalModules();

			if (logicalModules.size() > 0) {
				/*check for the presence of FSModules*/
				for (int i = 0; i < logicalModules.size(); i++) {
					// Only IOModuleImpl instances count, and the scan stops at the first match;
					// device ids 803 and 804 set the flag without being added as modules below.
					if (logicalModules.get(i) instanceof IOModuleImpl) {
						int deviceID = logicalModules.get(i).getMetaData().getDeviceId();
						/* FS modules as well as the device ids 803 and 804 count as present */
						if (HwconfigDeviceIDUtils.isFSModule(deviceID) || deviceID == 803 || deviceID == 804) {
							_isFSModulePresent = true;
							break;
						}
					}
				}
			}

			/* Interpretation: module 0 is the rootModule */
			Module headModule = logicalModules.get(0);

			// The element for module 0 is the only top-level child; all other elements are nested
			// under it.
			DeviceCompareElement rootModuleElem = new HardwareModuleCompareElement(headModule, _category);
			hwChildren.add(rootModuleElem);

			// Create children
			List<IDeviceCompareElement> headModuleChildren = new ArrayList<IDeviceCompareElement>();
			headModuleChildren.addAll(createRootModuleGenAndPSSuElements(headModule));

			// Modules with a non-FS device id are dropped from the nested list whether or not the
			// flag was set.
			logicalModules = logicalModules.stream()
					.filter(f -> HwconfigDeviceIDUtils.isFSModule(f.getMetaData().getDeviceId())).collect(Collectors.toList());

			/* Add FS modules */
			for (Module module : logicalModules) {
				IDeviceCompareElement moduleElement = new HardwareModuleCompareElement(module, _category);
				moduleElement.setChildren(createModuleChildren(module));
				headModuleChildren.add(moduleElement);
			}

			rootModuleElem.setChildren(headModuleChildren);

		} catch (Exception e) {
			// Any exception, including one from reading module 0 of an empty list, is rethrown
			// wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}

		return hwChildren;
	}

	/**
	 * Creates the oversampling group within the PSSu group, only if an FS module is present
	 */
	@Override
	protected void createOverSamplingElement(Module rootModule, Device device,
			final List<IDeviceCompareElement> pssuGroupChildren, final List<IItemPropertyDescriptor> oversamplingDescriptors,
			final int moduleLogicalPosition, List<IItemPropertyDescriptor> pssuDescriptors) {
		// Without an FS module nothing is added; otherwise rootModule serves as both the parent
		// and the property owner, with generalSystem false.
		if (_isFSModulePresent) {
			createUnorderedGroupWithChildren(rootModule, oversamplingDescriptors, rootModule, pssuGroupChildren,
					moduleLogicalPosition, false);
		}
	}

}
