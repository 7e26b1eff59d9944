/*
 * Finds the module that holds a device by getting the device's project from MotionProjectManager
 * and scanning that project model's modules in order; the containment check only tests that lookup
 * for a non-null result.
 */
package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;

import org.eclipse.emf.common.util.EList;

public class MotionDeviceModuleUtil {

	public static boolean isMotionDeviceContainedInModule(MotionDevice motionDevice) {
		MotionDeviceModule deviceModule = findMotionDeviceModule(motionDevice);
		return deviceModule != null;
	}

	public static MotionDeviceModule findMotionDeviceModule(MotionDevice motionDevice) {
		MotionDeviceModule deviceModuleToReturn = null;

		MotionProjectManager.getInstance();
		MotionProject currentMotionProject = MotionProjectManager.getMotionProject(motionDevice);
		EList<MotionDeviceModule> modules = currentMotionProject.getModel().getModules();
		// The first module whose device list contains the device is returned; if none does, the
		// result stays null.
		for (MotionDeviceModule module : modules) {
			if (module.getDevices().contains(motionDevice)) {
				deviceModuleToReturn = module;
				break;
			}
		}
		return deviceModuleToReturn;
	}

}
