package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.Capability;
import com.dravera.pas.motion.common.logic.IPropertyProvider;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DriveParameterListCopyModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DriveParameterModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DriveParameterRemover;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.MotionTaskCopyModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.MotionTaskModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.MotionTaskRemoverAll;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.MotionTaskRemoverSingle;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.ReplaceAllDriveParameterModifier;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Display;

/**
 * Allows easy manipulation of a DriveMotionCapability object.
 */
public class DriveMotionCapabilityHelper {

	protected MotionDevice _device;
	Map<String, String> nameValueDeviceParamMap = new HashMap<String, String>();

	public DriveMotionCapabilityHelper(MotionDevice device) {
		setDevice(device);
	}

	private void setDevice(MotionDevice device) {
		_device = device;
	}

	/**
	 * Sets a drive parameter to the given value
	 * 
	 * If the given DriveParamater doesn't exist, it is automatically added
	 */
	public void setDriveParameter(DriveParameter driveParameter) throws ExecutionException {
		this.setDriveParameter(driveParameter.getCommandText(), driveParameter.getCommandValue(),
				driveParameter.getSaveType(), false, null);
	}

	public void setDriveParameterWithUndoSupport(String driveParameterName, String driveParameterValue,
			IUndoContext undoContext) throws ExecutionException {
		this.setDriveParameter(driveParameterName, driveParameterValue, DriveParamaterSaveType.NORMAL, true, undoContext);
	}

	/**
	 * Sets a drive parameter to the given value
	 * 
	 * If the given DriveParamater doesn't exist, it is automatically added
	 */
	public void setDriveParameter(String driveParameterName, String driveParameterValue) throws ExecutionException {
		this.setDriveParameter(driveParameterName, driveParameterValue, DriveParamaterSaveType.NORMAL, false, null);
	}

	/**
	 * Sets a drive parameter to the given value
	 * 
	 * If the given DriveParamater doesn't exist, it is automatically added
	 */
	public void setDriveParameter(String driveParameterName, String driveParameterValue,
			DriveParamaterSaveType driveParameterSaveType, boolean insertUsingSortOrder, IUndoContext undoContext)
					throws ExecutionException {
		// Reads the capability once and hands it to the modifier, so the modifier always works on
		// the capability held when the call began; the device must be non-null or this throws.
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		DriveParameterModifier dpm = new DriveParameterModifier(driveParameterName, driveParameterValue,
				driveParameterSaveType, driveMotionCapability, _device, insertUsingSortOrder);

		// Do not modify the underlying model if the current value of the
		// parameter is
		// equal to the value that it would be set to - prevents the model
		// from being
		// marked 'dirty'
		String currentValue = getDriveParameterValue(driveParameterName);

		if (!currentValue.equals(driveParameterValue)) {
			// Only this path can record an undoable operation; every other mutator in this class
			// goes through modifyWithoutUndoRedoSupport.
			EMFResourceModifier.modify(dpm, undoContext);
		}

	}

	/**
	 * Removes all the drive parameters, optionally leaving comments
	 * 
	 */
	public void removeAllDriveParameters(boolean leaveComments) throws ExecutionException {
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		EMFResourceModifier.modifyWithoutUndoRedoSupport(new DriveParameterRemover(driveMotionCapability, leaveComments));

	}

	/**
	 * Removes all motion tasks
	 * 
	 */
	public void removeAllMotionTasks() throws ExecutionException {
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		EMFResourceModifier.modifyWithoutUndoRedoSupport(new MotionTaskRemoverAll(driveMotionCapability, this._device));

	}

	/**
	 * Remove a motion task
	 * 
	 */
	public void removeMotionTask(MotionTask mt, boolean undoAble) throws ExecutionException {
		// The undoAble flag is not read here; removal is never undoable.
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		EMFResourceModifier.modifyWithoutUndoRedoSupport(new MotionTaskRemoverSingle(driveMotionCapability, mt, this._device));

	}

	/**
	 * Modify a motion task
	 * 
	 */
	public void setMotionTask(int number, String order, boolean undoAble) throws ExecutionException {
		MotionTask motionTask = ConfigurationModelFactory.eINSTANCE.createMotionTask();
		motionTask.setNumber(number);
		motionTask.setOrderString(order);
		setMotionTask(motionTask, undoAble);
	}

	/**
	 * Modify a motion task
	 * 
	 */
	public void setMotionTask(MotionTask mt, boolean undoAble) throws ExecutionException {
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new MotionTaskModifier(driveMotionCapability, mt, this._device));

	}

	public void copyMotionTasks(List<MotionTask> motionTaskListToCopy, boolean clearAnyExistingTasks)
			throws ExecutionException {
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();
		EMFResourceModifier.modifyWithoutUndoRedoSupport(
				new MotionTaskCopyModifier(motionTaskListToCopy, driveMotionCapability, clearAnyExistingTasks));

	}

	/**
	 * Gets the motion task for a given MotionTask number
	 * 
	 */
	public MotionTask getMotionTask(int number) {
		EList<MotionTask> motionTasks = this._device.getDriveMotionCapability().getMotionTasks();
		for (MotionTask t : motionTasks) {
			if (t.getNumber() == number)
				return t;
		}
		return null;
	}

	/**
	 * Gets the drive parameter value for the given drive parameter
	 * 
	 * If the given DriveParamater doesn't exist, an empty string is returned
	 * 
	 * Command name is not case sensitive.
	 */
	public String getDriveParameterValue(String driveParameterName) {
		String driveParameterValue = "";
		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		if (null != driveMotionCapability) {

			EList<DriveParameter> driveParams = driveMotionCapability.getDriveParameters();

			if (null != driveParams) {

				try {

					// Iterates a snapshot so a concurrent change to the model list cannot break
					// the loop; a change during the copy itself lands in the catch and yields "".
					CopyOnWriteArrayList<DriveParameter> driveParamsCopy = new CopyOnWriteArrayList<DriveParameter>(
							driveParams);

					if (null != driveParamsCopy) {

						for (DriveParameter parameter : driveParamsCopy) {

							// First case-insensitive match wins, so "vlimp" and "VLIMP" read the
							// same entry. A parameter with null command text throws, is caught and
							// logged, and "" is returned.
							if (parameter.getCommandText().equalsIgnoreCase(driveParameterName)) {
								driveParameterValue = parameter.getCommandValue();
								break;
							}

						}

					}

				} catch (Exception e) {
					String msg = "Failed to find parameter for: " + driveParameterName
							+ " !!!!!!. Configuration was modified while attempting to retrieve DriveParameter from model.";
					MotionLogger.logWarning(msg);
				}

			}

		}

		return driveParameterValue;
	}

	/**
	 * Returns true if a drive parameter with the given name exists
	 * 
	 * Command in drive parameter is not case sensitive.
	 */
	public boolean driveParameterExists(String driveParameterName) {

		boolean parameterExists = false;

		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		if (driveMotionCapability != null) {
			List<DriveParameter> driveParameters = driveMotionCapability.getDriveParameters();

			for (DriveParameter parameter : driveParameters) {

				if (parameter.getCommandText().equalsIgnoreCase(driveParameterName)) {

					parameterExists = true;
					break;

				}

			}
		}

		return parameterExists;
	}

	/**
	 * Gets the drive parameter object with the given name
	 * 
	 * Returns null if there is no parameter with that name found
	 * 
	 * Command in drive parameter is not case sensitive.
	 */
	public DriveParameter getDriveParameter(String driveParameterName) {

		DriveParameter parameter = null;

		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		if (driveMotionCapability != null) {

			List<DriveParameter> parameterList = driveMotionCapability.getDriveParameters();

			for (DriveParameter p : parameterList) {

				if (p.getCommandText().equalsIgnoreCase(driveParameterName)) {

					parameter = p;
					break;

				}

			}
		}
		return parameter;

	}

	/**
	 * Returns true if the drive parameter list holds more than 10 entries
	 * 
	 * A non-existant or smaller drive parameter list causes a false value to be
	 * returned.
	 */

	public boolean containsPopulatedDriveParameterList() {

		boolean containsPopulatedDriveParameterList = false;

		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		// Capture the possibility that the drive parameter list is empty or
		// non-existant
		if ((null != driveMotionCapability)) {
			List<DriveParameter> driveParameterList = driveMotionCapability.getDriveParameters();
			if ((null != driveParameterList) && (driveParameterList.size() > 10)) {
				containsPopulatedDriveParameterList = true;
			}
		}

		return containsPopulatedDriveParameterList;
	}

	/**
	 * Replaces the drive parameters and motion tasks of this device with those
	 * of another <code>MotionDevice</code>, without undo/redo support.
	 * 
	 * @param sourceDevice the device to copy the drive parameters and motion
	 *                     tasks from
	 * @param monitor      allows the method to update a GUI wait dialog to notify the
	 *                     user of copying progress
	 * @throws ExecutionException in case of failure
	 */
	public void replaceDriveParamaters(MotionDevice sourceDevice, final IProgressMonitor monitor) throws ExecutionException {

		long startParams = System.currentTimeMillis();

		DriveMotionCapability newDriveMotionCapability = _device.getDriveMotionCapability();

		// asyncExec only queues the label update on the UI thread, so the monitor must be non-null
		// and may show the text after copying has started.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				monitor.setTaskName("Updating drive parameters...");
			}
		});

		EList<DriveParameter> originatingDriveParameters = sourceDevice.getDriveMotionCapability()
				.getDriveParameters();

		EMFResourceModifier
				.modifyWithoutUndoRedoSupport(new DriveParameterListCopyModifier(originatingDriveParameters, newDriveMotionCapability));

		long paramTime = System.currentTimeMillis() - startParams;
		System.err.println("It took " + paramTime + " to copy Drive Parameters");

		long startTasks = System.currentTimeMillis();

		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				monitor.setTaskName("Updating motion tasks...");
			}
		});

		EList<MotionTask> originatingMotionTasks = sourceDevice.getDriveMotionCapability().getMotionTasks();

		// true clears the existing tasks first, so the target ends up with exactly the source's
		// tasks.
		EMFResourceModifier
				.modifyWithoutUndoRedoSupport(new MotionTaskCopyModifier(originatingMotionTasks, newDriveMotionCapability, true));

		long taskTime = System.currentTimeMillis() - startTasks;
		System.err.println("It took " + taskTime + " to copy Motion Tasks");

		long totalTime =  System.currentTimeMillis() - startParams;
		String performanceMsg = "Copying one drive data to another took: " + totalTime;
		System.err.println(performanceMsg);
		MotionLogger.logInfo(performanceMsg, "com.dravera.pas.motion.common.logic");
		// Requests collection after a large copy; the JVM may ignore it.
		System.gc();

	}

	/**
	 * Replaces the current collection of drive paremters with the collection listed
	 * here.
	 * 
	 * @param driveParameters a list of drive parameters that will replace the drive
	 *                        parameters currently asociated with this object
	 * @throws ExecutionException if the modification fails
	 */
	public void replaceDriveParamaters(List<DriveParameter> driveParameters) throws ExecutionException {

		try {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(
					new ReplaceAllDriveParameterModifier(driveParameters, this._device.getDriveMotionCapability(), this._device));

		} catch (ExecutionException e1) {
			// Logged before rethrowing so the failure is recorded even if the caller swallows it.
			MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e1.getMessage(), e1));

			throw e1;

		}

	}

	/**
	 * Returns the number of drive parameters or zero if the drive parameters do not
	 * exist. Calling this method is the same as calling
	 * getDriveParameters().size();
	 */
	public int getNumberDriveParameters() {
		return getDriveParameters().size();
	}

	/**
	 * Get a list of all the <code>DriveParameter</code> s. If the collection is
	 * none existant then an empty list is returned.
	 */
	public List<DriveParameter> getDriveParameters() {
		// Without a capability a new, detached list is returned, and adding to it changes nothing.
		// With one, the live model list is returned, and edits to it change the model.
		List<DriveParameter> driveParameters = new ArrayList<DriveParameter>();

		DriveMotionCapability driveMotionCapability = _device.getDriveMotionCapability();

		if (driveMotionCapability != null) {

			driveParameters = driveMotionCapability.getDriveParameters();
		}
		return driveParameters;

	}

	/**
	 * Loads the drive capabilities of the first contributed property provider
	 * that returns properties for the device.
	 */
	public static void loadDriveCapabilities(MotionDevice device) {
		String ATTR_CONTRIBUTION_CLASS = "propertyClass"; //$NON-NLS-1$

		// Find out who contributes drive properties
		IConfigurationElement[] locationInformers = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.dravera.pas.motion.common.logic.drive.propertyContribution"); //$NON-NLS-1$
		try {
			for (IConfigurationElement informer : locationInformers) {
				final Object o = informer.createExecutableExtension(ATTR_CONTRIBUTION_CLASS);
				if (o instanceof IPropertyProvider) {
					Properties props = ((IPropertyProvider) o).getProperties(device);
					if (props != null && !props.isEmpty()) {
						Map<String, String> propMap = new HashMap<String, String>();

						Set<Entry<Object, Object>> entrySet = props.entrySet();
						for (Entry<Object, Object> e : entrySet) {
							// Casts assume every key and value is a String; any other type throws
							// ClassCastException, which is not caught here.
							propMap.put( (String)e.getKey(),  (String)e.getValue());
						}

						// putAll merges over existing capabilities instead of clearing them, so
						// keys absent from the new properties remain.
						device.getDriveMotionCapability().getDriveCapabilities().putAll(propMap);
						break;
					}
				}
			}
		} catch (CoreException e) {
			// A failing extension aborts the whole loop, so later providers are not tried.
			MotionLogger.logError(e);
		}

	}
	
	public static String getCapabilityString(Capability constant, MotionDevice device) throws CapabilityNotFoundException {
		String capabilityString = null;
		EMap<String, String> m = device.getDriveMotionCapability().getDriveCapabilities();
		// Throws only when no capabilities are loaded at all; a single missing key returns null
		// instead.
		if(m==null || m.size()==0){
			throw new CapabilityNotFoundException(constant.getCapabilityName() + " not found in properties file for device type " + device.getDeviceType().getLiteral());
		}
		capabilityString = m.get(constant.getCapabilityName());
		return capabilityString;
	}
	
	public static boolean getCapabilityBoolean(Capability constant, MotionDevice device) throws CapabilityNotFoundException {
		boolean capability = false;
		String capabilityString = getCapabilityString(constant, device);
		// A null or absent capability means false. Boolean.valueOf treats any text other than
		// "true" (in any case) as false.
		if(capabilityString != null){
			capability = Boolean.valueOf(capabilityString).booleanValue();
		}
		return capability;
	}

}
