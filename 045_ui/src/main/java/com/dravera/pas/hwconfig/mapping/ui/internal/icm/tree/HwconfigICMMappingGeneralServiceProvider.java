/*
 * Converts between HWCONFIG IO points and the dot-separated names used by the ICM mapping
 * operations. provides accepts only the DDT-name, new-DDT-name and IO-point-from-name operations
 * for aspect 3, and the other methods answer them. getDDTName and getNewDDTName both start from
 * the HwconfigIMVariable wrapped by an ICM interface and reach its hardware device and module
 * through HwconfigModelUtils. getIOPoint goes the other way: it filters all aspect-3 interfaces of
 * the active project by the parts of the given name. No state is kept between calls.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.icm.tree;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.AbstractICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.GetDDTNameICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.GetIOPointFromNameICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.GetNewDDTNameICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.ICMMappingGeneralServiceProvider;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.platform.runtime.integration.utils.CollectionFilter;
import com.dravera.platform.runtime.integration.utils.DeviceNameIOPointerInterfaceFilterCriteria;
import com.dravera.platform.runtime.integration.utils.ModuleTypeIOPointInterfaceFilterCriteria;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * 
 *         Provides the general ICM mapping operations of the HWCONFIG aspect.
 *         The methods are for converting to or from EFB names to HWCONFIG IO point names.   
 * 
 * 
 */
public class HwconfigICMMappingGeneralServiceProvider extends AbstractProvider implements ICMMappingGeneralServiceProvider {
	@Override
	public Integer getNumberOfDevices(List<IMInterface> possibleDevices, int aspectId) {
		// we are not using this method
		return null;
	}

	/**
	 * True only when the operation has aspect id 3 and is one of the three listed operation types;
	 * any other AbstractICMMappingGeneralOperation subclass is declined.
	 */
	@Override
	public boolean provides(IOperation operation) {
		// if the passed operation has the supported aspect (HWCONFIG, AspectID 3)
		if (operation instanceof AbstractICMMappingGeneralOperation && ((AbstractICMMappingGeneralOperation) operation).getAspectId() == 3
				&& (operation instanceof GetDDTNameICMMappingGeneralOperation || operation instanceof GetNewDDTNameICMMappingGeneralOperation || operation instanceof GetIOPointFromNameICMMappingGeneralOperation)) {
			return true;
		}
		return false;

	}

	/**
	 * Returns the name of the IO in the <Device Name>.<in/out>.<Index> format,
	 * where the index is the position of the IO among the device's IO points of the same direction
	 */
	@Override
	public String getDDTName(ICMInterface icmInterface, int aspectId) {
		// The direction word is used twice, in the returned name and as the module type filter
		// value, so both use the same "in" or "out" spelling.
		String direction;
		if (icmInterface.isInput()) {
			direction = "in"; //$NON-NLS-1$
		}
		else {
			direction = "out"; //$NON-NLS-1$
		}
		// The contained domain object is cast without a check, so the interface must wrap a
		// HwconfigIMVariable.
		HwconfigIMVariable imvar = (HwconfigIMVariable) icmInterface.getContainedDomainObject();
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(imvar);
		IAMServicesController iamController = IAMServicesControllerImpl.getInstance(imvar);
		// Filter AspectID 3 (HWCONFIG)
		List<IMInterface> allIOInterfaces = iamController.getInterfacesByAspectID(3);
		DeviceNameIOPointerInterfaceFilterCriteria filter1 = new DeviceNameIOPointerInterfaceFilterCriteria(hardwareDevice.getName());
		ModuleTypeIOPointInterfaceFilterCriteria filter2 = new ModuleTypeIOPointInterfaceFilterCriteria(direction);
		CollectionFilter ioPointCollectionFilter = new CollectionFilter();
		ioPointCollectionFilter.addFilterCriteria(filter1);
		ioPointCollectionFilter.addFilterCriteria(filter2);
		// The filtered list holds only interfaces of the same device and direction, and the loop
		// counts positions within it.
		List<IMInterface> resultantList = (List) ioPointCollectionFilter.filter(allIOInterfaces);
		int i = 0;
		for (IMInterface inter : resultantList) {
			// The index is formatted before it is incremented, so it is the zero-based position:
			// for device "D1", an output interface that is third in the filtered list gives
			// "D1.out.2".
			String result = String.format("%s." + direction + ".%s", hardwareDevice.getName(), i); //$NON-NLS-1$ //$NON-NLS-2$
			i++;
			// Interfaces are matched by comparing ids, not by object identity.
			if (inter.getId().compareTo(imvar.getId()) == 0) {
				return result;
			}
		}
		// Reached when the variable is not in the filtered list, for example when that list is
		// empty.
		return "Could find name..."; //$NON-NLS-1$
	}

	/**
	 * Looks up the HWCONFIG IO point with the given dot-separated name.
	 *  {@inheritDoc}
	 */
	@Override
	public IMInterface getIOPoint(String ioPointName) {
		// Only the last four dot-separated parts are read: device name, module type filter value,
		// slot number and defined name. For example, "Dev.in.3.P" looks for device Dev, type in,
		// slot 3 and defined name P; any earlier parts are ignored.
		String[] strParts = ioPointName.split("\\."); //$NON-NLS-1$
		if (strParts.length == 0) {
			return null;
		}
		// Only a string is given here, so the controller comes from the active project rather than
		// from a model object.
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		// Filter AspectID 3 (HWCONFIG)
		List<IMInterface> allIOInterfaces = iamController.getInterfacesByAspectID(3);
		//hierarchical structure should be "HWDeviceName.Input..Output.SlotNumber.PointerName"
		DeviceNameIOPointerInterfaceFilterCriteria filter1 = new DeviceNameIOPointerInterfaceFilterCriteria(strParts[strParts.length-4]);
		ModuleTypeIOPointInterfaceFilterCriteria filter2 = new ModuleTypeIOPointInterfaceFilterCriteria(strParts[strParts.length-3]);
		CollectionFilter ioPointCollectionFilter = new CollectionFilter();
		ioPointCollectionFilter.addFilterCriteria(filter1);
		ioPointCollectionFilter.addFilterCriteria(filter2);
		List<IMInterface> filterIOPointInterfaceList = (List) ioPointCollectionFilter.filter(allIOInterfaces);
		try {
			// The first match in filter order is returned, and interfaces that are not
			// HwconfigIMVariable are skipped.
			for (IMInterface interface1 : filterIOPointInterfaceList) {
				if (interface1 instanceof HwconfigIMVariable) {
					HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) interface1;
					// The defined name is compared first, so the module lookup and slot parse run
					// only for candidates whose name already matches.
					if (hwconfigIMVariable.getDefinedNameNamespace().equals(strParts[strParts.length-1])) {
						int slot = HwconfigModelUtils.getModule(HwconfigModelUtils.getIOPoint(hwconfigIMVariable)).getSlotNumber();
						// The slot part must parse as an integer; otherwise Integer.parseInt
						// throws NumberFormatException, which is not caught here.
						if (slot == Integer.parseInt(strParts[strParts.length-2])) {
							return hwconfigIMVariable;
						}
					}
				}
			}
			// Null when no interface matches all four parts.
			return null;
		}
		catch (IndexOutOfBoundsException e) {
			// Index errors raised by the lookups inside the loop are logged and rethrown as a
			// RuntimeException naming the requested IO point.
			ExceptionLogger.logException(e);
			throw new RuntimeException("Couldn't find IO Point " + ioPointName + ". Check device and mapping names."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String getNewDDTName(ICMInterface icmInterface, int aspectId) {
		String direction;
		if (icmInterface.isInput()) {
			direction = "in"; //$NON-NLS-1$
		}
		else {
			direction = "out"; //$NON-NLS-1$
		}
		HwconfigIMVariable imvar = (HwconfigIMVariable) icmInterface.getContainedDomainObject();
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(imvar);
		int moduleSlotNumber = HwconfigModelUtils.getModule(HwconfigModelUtils.getIOPoint(imvar)).getSlotNumber();
		// The type segment is always the fixed text myModIO.
		String type = "myModIO"; //$NON-NLS-1$
		String safetyType = ""; //$NON-NLS-1$
		// The safety segment is FS when HwconfigDeviceIDUtils.isFSModule accepts the module's
		// device id, and ST otherwise.
		if (HwconfigDeviceIDUtils.isFSModule(HwconfigModelUtils.getModule(HwconfigModelUtils.getIOPoint(imvar)).getMetaData().getDeviceId())) {
			safetyType = "FS"; //$NON-NLS-1$
		}
		else {
			safetyType = "ST"; //$NON-NLS-1$
		}
		String bitType = ""; //$NON-NLS-1$
		// BitModule for digital modules and ByteModule for all others, again decided from the
		// module's device id.
		if (HwconfigDeviceIDUtils.isDigitalModule(HwconfigModelUtils.getModule(HwconfigModelUtils.getIOPoint(imvar)).getMetaData().getDeviceId())) {
			bitType = "BitModule"; //$NON-NLS-1$
		}
		else {
			bitType = "ByteModule"; //$NON-NLS-1$
		}
		String ioPointDefinedName = imvar.getDefinedNameNamespace();
		// For example, device D1, input, an FS digital module in slot 2 and defined name X give
		// "D1.in.myModIO.FS.BitModule.2.X".
		String result = hardwareDevice.getName() + "." + direction + "." + type + "." + safetyType + "." + bitType + "." + moduleSlotNumber + "." + ioPointDefinedName; //$NON-NLS-9$ //$NON-NLS-8$ //$NON-NLS-7$ //$NON-NLS-6$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
		return result;
	}
}
