package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddOrMoveMotionDeviceToModuleModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CreateModuleModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.RemoveDeviceFromModuleModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.RemoveModuleFromProjectModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;

/**
 * Contains Methods which work with and on projects on a superior level. <br/>
 * Example:
 * <ul>
 * <li>add a device to a module (which may need to be created when it does not exist)
 * </ul>
 */
public class ProjectUtils {
	/**
	 * Adds a device to a named module in a project, creates it if necessary
	 * 
	 * @param motionProject
	 *            - project to add the module to
	 * @param motionDevice
	 *            - device to add to a module in the project (device must already exist in the project)
	 * @param moduleName
	 *            - name of module in project the device will be added to. If the module does not exist it will be created
	 * @return the module the device was added to
	 * @throws ExecutionException
	 */
	public static MotionDeviceModule addOrMoveMotionDeviceToModule(MotionProject motionProject, MotionDevice motionDevice, String moduleName) throws ExecutionException
	{
		// Check device is part of project
		if (!ProjectInspectorUtils.doesDeviceExistInProject(motionDevice, motionProject))
			throw new IllegalArgumentException("Can not add device " + motionDevice.getName() + //$NON-NLS-1$
					" to module " + moduleName + " in project " + motionProject.getDisplayName() + " as it is not part of this project"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Check moduleName is set
		if (moduleName == null || moduleName.isBlank())
			throw new IllegalArgumentException("Can not create module without name"); //$NON-NLS-1$

		// Looks the module up by name; a null result means the project has no module with that
		// name yet.
		MotionDeviceModule motionDeviceModule = ProjectInspectorUtils.getMotionDeviceModule(motionProject, moduleName);
		if (motionDeviceModule == null)
		{
			// Create module if necessary
			EMFResourceModifier.modifyWithoutUndoRedoSupport(new CreateModuleModifier(motionProject.getModel(), moduleName));
			// The module is read back from the project after creation so that the device is added
			// to the instance held in the model.
			motionDeviceModule = ProjectInspectorUtils.getMotionDeviceModule(motionProject, moduleName);
		}

		// Add device to module
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddOrMoveMotionDeviceToModuleModifier(motionDevice, motionDeviceModule));

		// The returned module is either the one that already existed or the one just created.
		return motionDeviceModule;
	}

	/**
	 * Removes the given device from the module it is contained in
	 * 
	 * @param motionDevice
	 * @throws ExecutionException
	 */
	public static void removeDeviceFromModule(MotionDevice motionDevice) throws ExecutionException
	{
		// When the device is in no module, nothing is changed and no exception is thrown.
		MotionDeviceModule module = MotionDeviceModuleUtil.findMotionDeviceModule(motionDevice);
		if (module != null)
			EMFResourceModifier.modifyWithoutUndoRedoSupport(new RemoveDeviceFromModuleModifier(motionDevice, module));
	}

	/**
	 * Removes every module that holds no devices and returns the removed modules, so the list is
	 * empty when nothing was removed.
	 */
	public static List<MotionDeviceModule> removeAllEmptyModules(MotionProject motionProject) throws ExecutionException
	{
		// Empty modules are first collected in a separate list, so that the module list of the
		// model is not changed while it is iterated.
		List<MotionDeviceModule> emptyModules = new ArrayList<>();
		for (MotionDeviceModule module : motionProject.getModel().getModules())
		{
			if (module.getDevices().isEmpty())
				emptyModules.add(module);
		}

		for (MotionDeviceModule module : emptyModules)
		{
			EMFResourceModifier.modifyWithoutUndoRedoSupport(new RemoveModuleFromProjectModifier(motionProject.getModel(), module));
		}

		return emptyModules;
	}

	/**
	 * Builds the file name "devices/<deviceId>.device" with the platform separator, either
	 * relative to the project or as an absolute path.
	 */
	public static String createDeviceProjectResourceFileName(MotionProject project, MotionDevice device, boolean subDir) throws ExecutionException
	{
		String deviceFile = "devices" + File.separator + device.getDeviceId() + ".device"; //$NON-NLS-1$ //$NON-NLS-2$
		// With subDir set, only the project-relative path is returned and the project location is
		// not read.
		if (subDir)
			return deviceFile;

		// Get the absolute path to the device file in the project
		IPath location = project.getEclipseProject().getLocation();
		// A project with no location on disk cannot yield an absolute path, so this case is
		// reported as an ExecutionException.
		if (location == null)
			throw new ExecutionException("Failed to create Resource and Save. Project is invalid - It has no location or Resource!!!!"); //$NON-NLS-1$

		return location.append(deviceFile).toOSString();
	}
}
