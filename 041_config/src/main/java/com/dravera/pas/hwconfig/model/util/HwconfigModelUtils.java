package com.dravera.pas.hwconfig.model.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;

/**
 * Finding one's way in a hardware configuration: from any of its objects to the hardware device,
 * its device, module, I/O point or structure, and from a device or project to its hardware
 * devices.
 * <p>
 * Not written yet (their callers in 042-050 still miss them): isCompactModule, isFastStructIO,
 * isFilterToBeDoubled, isHardwareDeviceGoingToFailScheduling, syncSlotNumbers,
 * getSetAllModulesCommand, executeRefreshHardwareDeviceCommand, parseClampFromStructure.
 */
public final class HwconfigModelUtils {

	private HwconfigModelUtils() {
	}

	/** The nearest container of the given type, the object itself included, or null. */
	private static <T> T getAncestor(EObject object, Class<T> type) {
		EObject current = object;
		while (current != null) {
			if (type.isInstance(current)) {
				return type.cast(current);
			}
			current = current.eContainer();
		}
		return null;
	}

	/** The hardware device holding the object (a module, point, variable ...), or null. */
	public static HardwareDevice getHardwareDevice(EObject object) {
		return getAncestor(object, HardwareDevice.class);
	}

	/** The hardware device linked to a device's configuration container, or null. */
	public static HardwareDevice getHardwareDevice(DeviceConfigContainer container) {
		if (container == null) {
			return null;
		}
		for (ChildSideOfReference child : container.getChildrenLink()) {
			if (child instanceof HardwareDevice) {
				return (HardwareDevice) child;
			}
		}
		return null;
	}

	/** The hardware device of a device, or null (PCs, operator terminals). */
	public static HardwareDevice getHardwareDeviceFromParent(Device device) {
		return device == null ? null : getHardwareDevice(device.getDeviceConfigContainer());
	}

	/** The device a hardware device belongs to, or null. */
	public static Device getDevice(HardwareDevice hardwareDevice) {
		if (hardwareDevice != null && hardwareDevice.getParent() instanceof Device) {
			return (Device) hardwareDevice.getParent();
		}
		return null;
	}

	/** The hardware devices of the devices of a project model. */
	public static List<HardwareDevice> getHardwareDevices(Project project) {
		List<HardwareDevice> result = new ArrayList<HardwareDevice>();
		if (project == null) {
			return result;
		}
		for (Device device : DeviceModelUtils.getDevicesFromProject(project)) {
			HardwareDevice hardwareDevice = getHardwareDeviceFromParent(device);
			if (hardwareDevice != null) {
				result.add(hardwareDevice);
			}
		}
		return result;
	}

	/** The hardware devices of a project (none when it has no model loaded). */
	public static ArrayList<HardwareDevice> getHardwareDevices(IPasProject pasProject) {
		ArrayList<HardwareDevice> result = new ArrayList<HardwareDevice>();
		if (pasProject != null && pasProject.hasModel()) {
			result.addAll(getHardwareDevices(pasProject.getModel()));
		}
		return result;
	}

	/** The head module of a hardware device (the first of its logical modules that is one), or null. */
	public static HeadModule getHeadModule(HardwareDevice hardwareDevice) {
		if (hardwareDevice == null) {
			return null;
		}
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module instanceof HeadModule) {
				return (HeadModule) module;
			}
		}
		return null;
	}

	/** The module holding the object (an I/O point, structure, variable ...), or null. */
	public static Module getModule(EObject object) {
		return getAncestor(object, Module.class);
	}

	/** The row holding a module, or null. */
	public static ModuleContainer getModuleContainer(EObject module) {
		return getAncestor(module, ModuleContainer.class);
	}

	/** The I/O point holding a structure or variable, or null. */
	public static IOPoint getIOPoint(EObject variable) {
		return getAncestor(variable, IOPoint.class);
	}

	/** The structure holding a variable (the variable itself when it is one), or null. */
	public static Structure getStructure(HwconfigIMVariable variable) {
		return getAncestor(variable, Structure.class);
	}

	/** The inputs, outputs and communication points of a module, in that order. */
	public static EList<IOPoint> getIOPoints(Module module) {
		EList<IOPoint> result = new BasicEList<IOPoint>();
		if (module instanceof IOModule) {
			result.addAll(((IOModule) module).getInputs());
			result.addAll(((IOModule) module).getOutputs());
		}
		if (module != null) {
			result.addAll(module.getCommunications());
		}
		return result;
	}

	/** The module at the logical position, or null. */
	public static Module getModuleAtLogicalPosition(HardwareDevice hardwareDevice, int logicalPosition) {
		if (hardwareDevice == null) {
			return null;
		}
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module.getLogicalPosition() == logicalPosition) {
				return module;
			}
		}
		return null;
	}

	/** The module in the slot (slot numbers count through all rows), or null. */
	public static Module getModuleAtSlot(HardwareDevice hardwareDevice, int slotNumber) {
		if (hardwareDevice == null) {
			return null;
		}
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module.getSlotNumber() == slotNumber) {
				return module;
			}
		}
		return null;
	}
}
