/*
 * Navigates and maintains a hardware configuration model. Lookups climb the EMF containment chain
 * through getAncestor, or scan a hardware device's logical modules or its rows. The renumbering
 * methods first check whether anything differs. They then write inside a recording command on the
 * configuration's transactional editing domain, or directly when it has none.
 * getSetAllModulesCommand only builds a compound command of base module changes, which the caller
 * executes.
 */
package com.dravera.pas.hwconfig.model.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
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
 */
public final class HwconfigModelUtils {

	private HwconfigModelUtils() {
	}

	/** The nearest container of the given type, the object itself included, or null. */
	private static <T> T getAncestor(EObject object, Class<T> type) {
		// The walk starts at the object itself, so an object of the wanted type returns itself; a
		// null object, or a chain without such a container, ends with null.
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
		// Only the first hardware device among the container's children is returned; any later one
		// is not looked at.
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
		// The parent must be a Device; a parent of any other type gives null, as a missing parent
		// does.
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
		// Devices without a hardware configuration are skipped, so the list can be shorter than
		// the device list; a null project gives an empty list, not null.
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
		// hasModel guards getModel, so a project whose model is not loaded gives an empty list.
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
		// The scan follows the device's logical module order, so with several head modules the
		// first in that order wins.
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
		// A plain BasicEList is built apart from the model's lists, so adding the points leaves
		// their containment untouched and the caller may change the list freely.
		EList<IOPoint> result = new BasicEList<IOPoint>();
		if (module instanceof IOModule) {
			result.addAll(((IOModule) module).getInputs());
			result.addAll(((IOModule) module).getOutputs());
		}
		// Any module, not only an IOModule, contributes its communication points; a null module
		// gives an empty list.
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
			// The first match in logical order is returned, so when two modules share a position
			// the earlier one wins.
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
			// Slot numbers are compared for equality, so a slot inside a multi-slot module's span
			// matches no module. With a module at slot 1 of weight 3, asking for slot 2 gives
			// null.
			if (module.getSlotNumber() == slotNumber) {
				return module;
			}
		}
		return null;
	}

	/**
	 * Numbers the logical positions of the modules again 0, 1, 2 ... in their logical order, so
	 * that no gap or double position is left (after a module was removed or added), in a write
	 * transaction of the configuration's editing domain when it has one. Nothing is changed when
	 * they are numbered so already.
	 */
	public static void executeRefreshHardwareDeviceCommand(final HardwareDevice hardwareDevice) {
		// Checking first keeps an already numbered configuration from putting an empty command on
		// the command stack.
		if (hardwareDevice == null || !needsRefresh(hardwareDevice)) {
			return;
		}
		// Without an editing domain the model is changed directly. With one, model writes must
		// happen in a write transaction, which executing a RecordingCommand on its command stack
		// opens; it also makes the change undoable.
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(hardwareDevice);
		if (domain == null) {
			refresh(hardwareDevice);
			return;
		}
		domain.getCommandStack().execute(new RecordingCommand(domain, "Refresh Hardware Device") { //$NON-NLS-1$
			@Override
			protected void doExecute() {
				refresh(hardwareDevice);
			}
		});
	}

	private static boolean needsRefresh(HardwareDevice hardwareDevice) {
		int position = 0;
		for (Module module : hardwareDevice.getLogicalModules()) {
			// Each module is compared with its index in logical order; positions 0, 2, 3 fail at
			// the second module, where 2 is compared with 1.
			if (module.getLogicalPosition() != position++) {
				return true;
			}
		}
		return false;
	}

	private static void refresh(HardwareDevice hardwareDevice) {
		int position = 0;
		for (Module module : hardwareDevice.getLogicalModules()) {
			// Positions are reassigned by list order, so 0, 2, 3 becomes 0, 1, 2 and duplicates
			// are split up.
			module.setLogicalPosition(position++);
		}
	}

	/**
	 * Whether the build cannot schedule the configuration's module bus: it has I/O modules, but none
	 * of them has an input or an output, so no data would be exchanged with them.
	 */
	public static boolean isHardwareDeviceGoingToFailScheduling(HardwareDevice hardwareDevice) {
		boolean hasIOModules = false;
		// Returns false at the first IO module with any input or output. True needs at least one
		// IO module and none with points, so a configuration without IO modules gives false.
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module instanceof IOModule) {
				hasIOModules = true;
				IOModule ioModule = (IOModule) module;
				if (!ioModule.getInputs().isEmpty() || !ioModule.getOutputs().isEmpty()) {
					return false;
				}
			}
		}
		return hasIOModules;
	}

	/**
	 * Numbers the slots of the modules in the order of the rows and of the modules in them: each
	 * module's slot (and synchronised slot) follows the slots its predecessors take (their slot
	 * weights, at least one each). The numbers are set in a write transaction of the
	 * configuration's editing domain when it has one, and only when they change.
	 *
	 * @return whether the configuration could be numbered (false only without a configuration)
	 */
	public static boolean syncSlotNumbers(final HardwareDevice hardwareDevice) {
		if (hardwareDevice == null) {
			return false;
		}
		// An already numbered configuration returns true without opening a transaction.
		if (!needsSlotSync(hardwareDevice)) {
			return true;
		}
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(hardwareDevice);
		if (domain == null) {
			numberSlots(hardwareDevice);
			return true;
		}
		domain.getCommandStack().execute(new RecordingCommand(domain, "Synchronize Slot Numbers") { //$NON-NLS-1$
			@Override
			protected void doExecute() {
				numberSlots(hardwareDevice);
			}
		});
		return true;
	}

	private static int slotWeight(Module module) {
		// Missing meta data and weights below one count as one slot, so every module advances the
		// counter and no two modules share a start slot.
		return module.getMetaData() == null ? 1 : Math.max(1, module.getMetaData().getSlotWeight());
	}

	private static boolean needsSlotSync(HardwareDevice hardwareDevice) {
		// Slots run on across rows instead of restarting, and both the slot and the synchronised
		// slot must equal the running count. With weights 1, 3, 1 the expected slots are 0, 1 and
		// 4.
		int slot = 0;
		for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				if (module.getSlotNumber() != slot || module.getSyncSlotNumber() != slot) {
					return true;
				}
				slot += slotWeight(module);
			}
		}
		return false;
	}

	private static void numberSlots(HardwareDevice hardwareDevice) {
		int slot = 0;
		for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				// The slot and the synchronised slot always get the same value here.
				module.setSlotNumber(slot);
				module.setSyncSlotNumber(slot);
				slot += slotWeight(module);
			}
		}
	}

	/**
	 * @return the command that gives every module with a base module the supported base module of
	 *         the C-rail type that otherwise is like its present one
	 */
	public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleCRailType type) {
		return getSetAllModulesCommand(hardwareDevice, type, null, null);
	}

	/**
	 * @return the command that gives every module with a base module the supported base module of
	 *         the terminal (connector) type that otherwise is like its present one
	 */
	public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleConnectorType type) {
		return getSetAllModulesCommand(hardwareDevice, null, type, null);
	}

	/**
	 * @return the command that gives every module with a base module the supported base module of
	 *         the extended type that otherwise is like its present one
	 */
	public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleExtendedType type) {
		return getSetAllModulesCommand(hardwareDevice, null, null, type);
	}

	private static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleCRailType crail,
			BaseModuleConnectorType connector, BaseModuleExtendedType extended) {
		CompoundCommand command = new CompoundCommand();
		// The compound is only assembled here, so nothing changes until the caller executes it; it
		// stays empty when no module needs a different base module.
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(hardwareDevice);
		for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				BaseModule present = module.getBaseModule();
				if (present == null) {
					continue;
				}
				// The given type replaces its own attribute; the other two are taken from the
				// present base module, so only that one property differs.
				BaseModuleCRailType wantedCrail = crail != null ? crail : present.getCrail();
				BaseModuleConnectorType wantedConnector = connector != null ? connector : present.getConnectorType();
				BaseModuleExtendedType wantedExtended = extended != null ? extended : present.getExtendedType();
				// Modules whose base module already has the wanted combination are skipped, so no
				// set command is appended for them.
				if (present.getCrail() == wantedCrail && present.getConnectorType() == wantedConnector
						&& present.getExtendedType() == wantedExtended) {
					continue;
				}
				// The first supported base module with all three values is chosen; when none
				// matches, the module keeps its base module and nothing is appended.
				for (BaseModule candidate : module.getSupportedBaseModules()) {
					if (candidate.getCrail() == wantedCrail && candidate.getConnectorType() == wantedConnector
							&& candidate.getExtendedType() == wantedExtended) {
						command.append(SetCommand.create(domain, module, HwconfigPackage.Literals.MODULE__BASE_MODULE,
								candidate));
						break;
					}
				}
			}
		}
		return command;
	}

	/**
	 * Whether the input is one of a module's fast structure I/O points, which follow its regular
	 * inputs and are not listed with them. The model marks no I/O point as such (the catalogue's
	 * module descriptions, which would, are not part of it), so no input is one.
	 */
	public static boolean isFastStructIO(Input input) {
		return false;
	}

	/**
	 * Whether the output is one of a module's fast structure I/O points (see
	 * {@link #isFastStructIO(Input)}); no output is one.
	 */
	public static boolean isFastStructIO(Output output) {
		return false;
	}

	/**
	 * Whether the thermo filter of the input is shown with its doubled time ("Double_" literals).
	 * The model marks no module as doubling its filter times, so no input's filter is doubled.
	 */
	public static boolean isFilterToBeDoubled(Input input) {
		return false;
	}

	/**
	 * Whether the module is a compact module, which takes several base module places: the FAU,
	 * FCU and KFEI modules and the standard 16 DI, 16 DO and 8 DI/8 DO modules.
	 */
	public static boolean isCompactModule(Module module) {
		if (module == null || module.getMetaData() == null) {
			return false;
		}
		// The test goes by device id only, through HwconfigDeviceIDUtils; the EFAI ids of family
		// 0x0F are not among the ids checked.
		int deviceId = module.getMetaData().getDeviceId();
		return HwconfigDeviceIDUtils.isFAUModule(deviceId) || HwconfigDeviceIDUtils.isFCUModule(deviceId)
				|| HwconfigDeviceIDUtils.isKFEIModule(deviceId) || HwconfigDeviceIDUtils.is16DIModule(deviceId)
				|| HwconfigDeviceIDUtils.is16DOModule(deviceId) || HwconfigDeviceIDUtils.is8DI8DOModule(deviceId);
	}

	/**
	 * @return the clamp a structure belongs to: its name up to the last colon ("X1 : value" gives
	 *         "X1"), else the clamp of its I/O point
	 */
	public static String parseClampFromStructure(Structure structure) {
		String name = structure.getName();
		// lastIndexOf > 0 requires text before the colon, so a name starting with a colon falls
		// back to the I/O point. With several colons, everything before the last one is kept:
		// "A:B:C" gives "A:B".
		if (name != null && name.lastIndexOf(':') > 0) {
			return name.substring(0, name.lastIndexOf(':')).trim();
		}
		IOPoint ioPoint = getIOPoint(structure);
		// An empty string, never null, is returned when there is no I/O point or it has no clamp.
		return ioPoint == null || ioPoint.getClamp() == null ? "" : ioPoint.getClamp(); //$NON-NLS-1$
	}
}
