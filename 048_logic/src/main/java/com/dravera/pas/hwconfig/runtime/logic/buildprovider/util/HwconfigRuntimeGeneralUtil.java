/*
 * Answers the module bus build's questions about a hardware configuration and its entity. It
 * decides which device type to build from the kinds of its I/O modules and whether analogue or FCU
 * modules call for the parameter document. It also gives the mark an entity's documents carry and
 * which special module kind a module is. assertStrict reports a failed check by logging it and
 * flagging the build as failed.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.model.DeviceType;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

/**
 * What the hardware configuration's build step asks of a configuration and of its module bus
 * entity.
 */
public class HwconfigRuntimeGeneralUtil {

	private HwconfigRuntimeGeneralUtil() {
	}

	/**
	 * Logs the message and marks the build failed without throwing, so the caller keeps running
	 * after a failed check.
	 */
	public static void assertStrict(boolean condition, String errorMessage) {
		if (!condition) {
			PlatformCorePlugin.getLogger(HwconfigRuntimeGeneralUtil.class).error(errorMessage);
			BuildManager.setHasBuildFailed();
		}
	}

	/** Whether modules of the type are failsafe modules. */
	public static boolean isFailsafe(ModuleType moduleType) {
		return moduleType == ModuleType.FS_DIG || moduleType == ModuleType.FS_ANA;
	}

	/** What the build makes of the configuration, by the kinds of its I/O modules. */
	public static DeviceType getHardwareDeviceTypeCreationOption(HardwareDevice hardwareDevice) {
		boolean failsafe = false;
		boolean standard = false;
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module instanceof IOModule) {
				// A module without metadata counts as standard, so an I/O module of unknown type
				// makes the device at least ST_IO.
				if (module.getMetaData() != null && isFailsafe(module.getMetaData().getModuleType())) {
					failsafe = true;
				} else {
					standard = true;
				}
			}
		}
		// Example: one FS_DIG module and one other I/O module give FS_ST_IO. Modules that aren't
		// IOModule are ignored, so a configuration with only such modules gives NO_IO.
		if (failsafe && standard) {
			return DeviceType.FS_ST_IO;
		}
		if (failsafe) {
			return DeviceType.FS_IO;
		}
		return standard ? DeviceType.ST_IO : DeviceType.NO_IO;
	}

	/** Whether the entity has analogue modules, whose parameters the module bus needs. */
	public static boolean hasAnalogModules(IOSystemEntity ioSystemEntity) {
		// Stops at the first analogue module; an entity with no modules gives false.
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			if (module.isAnalogue()) {
				return true;
			}
		}
		return false;
	}

	/** Whether the entity has FCU (speed monitoring) modules, whose parameters the module bus needs. */
	public static boolean hasFCUModules(IOSystemEntity ioSystemEntity) {
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			if (module.isFcu()) {
				return true;
			}
		}
		return false;
	}

	/** The documents' kind of an entity: failsafe unless it runs standard only. */
	public static Fsst getFsstFor(SystemEntityType systemEntityType) {
		// Every entity type other than ST, null included, maps to FS.
		return systemEntityType == SystemEntityType.ST ? Fsst.ST : Fsst.FS;
	}

	/** Whether the module is an FCU module. */
	public static boolean isFCUModule(Module module) {
		// Only caseKFFCU answers TRUE; for every other module the switch's default is compared
		// with TRUE, so a null default also gives false.
		return Boolean.TRUE.equals(new HwconfigModuleSwitch<Boolean>() {
			@Override
			public Boolean caseKFFCU() {
				return Boolean.TRUE;
			}
		}.doSwitch(module));
	}

	/** Whether the module is a PVM module (EF PVM I / U). */
	public static boolean isPVMModule(Module module) {
		// Same pattern as isFCUModule, with two cases answering TRUE.
		return Boolean.TRUE.equals(new HwconfigModuleSwitch<Boolean>() {
			@Override
			public Boolean caseEFPVMI() {
				return Boolean.TRUE;
			}

			@Override
			public Boolean caseEFPVMU() {
				return Boolean.TRUE;
			}
		}.doSwitch(module));
	}
}
