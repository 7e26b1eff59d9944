package com.dravera.pas.motion.common.logic.commlogic;

import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The Class DeviceCommModeUpdater for updating the <code>CommMode</code> of project devices.
 */
public class DeviceCommModeUpdater {
	
	NetworkInspectorUtils _networkInspector = new NetworkInspectorUtils();
	
	/**
	 * Updates the <code>CommMode</code> of all given Projects. If a <code>MotionProject</code> is passed that is not opened, no further logic is applied here.
	 * @param communicationLogicMap The current state of the connections.
	 * @param openProjects The collection of <code>MotionProject</code>s that are currently open in the GUI. May be empty but not <code>null</code>.
	 */
	public void update(CommunicationLogicMap communicationLogicMap, List<MotionProject> openProjects) {
		
		MotionProject connectedProject = communicationLogicMap.getConnectedProject();
		
		// The loop runs over a copy so changes to the caller's list during the update do not
		// affect it; the lock is on this local copy only.
		CopyOnWriteArrayList<MotionProject> projectsThaWillBeLooper = new CopyOnWriteArrayList<MotionProject>(openProjects);
		
		synchronized (projectsThaWillBeLooper) {

			for (MotionProject p : projectsThaWillBeLooper) {
				
				// Projects without a model are skipped and keep their current modes.
				if (p.getModel() != null) {

					if (p.equals(connectedProject)) {
						
						updateConnectedProject(communicationLogicMap, connectedProject);
					} else {
						
						updateProjectDevices(p, connectedProject);
					}
				}
			}
		}
	}
	
	/**
	 * Update project devices.
	 *
	 * @param project the project
	 * @param connectedProject the project that is currently connected. Maybe <code>null</code>
	 */
	private void updateProjectDevices(MotionProject project, MotionProject connectedProject) {
		
		List<IRawDevice> devices = getProjectDevices(project);

		for (IRawDevice d : devices) {
			
			CommMode cm = null;
			
			// When some other project is connected, devices of this project get
			// CONNECTION_NOT_PERMITTED; with none connected, they are DISCONNECTED.
			if(connectedProject != null){
				
				cm = CommMode.CONNECTION_NOT_PERMITTED;
			}
			else{
				cm = CommMode.DISCONNECTED;				
			}
			
			d.setCommMode(cm);
		}
	}
	
	/**
	 * Updates each real device of a given <code>MotionProject</code> with it's <code>CommMode</code>.
	 *
	 * @param connectedProject the <code>MotionProject</code> whose devices are to be inspected.
	 * @param communicationLogicMap The <code>CommunicationLogicMap</code> representing the current connection states of all relevant devices. 
	 */
	private void updateConnectedProject(CommunicationLogicMap communicationLogicMap, MotionProject connectedProject){
		
			
		List<IRawDevice> devices = getProjectDevices(connectedProject);
		List<IRawDevice> offlineDevices = new ArrayList<IRawDevice>();
		List<IRawDevice> onlineDevices = new ArrayList<IRawDevice>();
		// topLevelDevices is filled but not used further here.
		List<IRawDevice> topLevelDevices = new ArrayList<IRawDevice>();

		for (IRawDevice d : devices) {

			if (communicationLogicMap.containsDevice(d)) {

				if (communicationLogicMap.isDeviceOnline(d)) {

					onlineDevices.add(d);
				} else {
					offlineDevices.add(d);

				}
			} else {
				offlineDevices.add(d);

			}

			if(isTopLevelDevice(d, connectedProject)){
				
				topLevelDevices.add(d);
			}

		}

		// Online devices get CONNECTED or ROUTED; offline ones are judged against the top level
		// devices of every device in the map.
		applyCommModes(onlineDevices, communicationLogicMap, connectedProject);
		List<IRawDevice> presentTopLevelDevices = getTopLevelDevices(communicationLogicMap);
		applyPermissionModes(offlineDevices, presentTopLevelDevices, connectedProject);
		
	}

	/**
	 * Get all <code>IRawDevice</code>s from a <code>MotionProject</code>.
	 * @param project The <code>MotionProject</code> to retrieve all devices from.
	 * @return All Devices wrapped and contained in each <code>IRawDevice</code>.
	 */
	private List<IRawDevice> getProjectDevices(MotionProject project) {
		
		List<IRawDevice> devices = new ArrayList<IRawDevice>();
		
		List<MotionDevice> moDevs = ProjectInspectorUtils.getAllMotionDevicesFromProject(project);
		
		for (MotionDevice d : moDevs) {
			// Each device is a new wrapper, so the map lookups that follow depend on the wrapper's
			// equals and hashCode.
			devices.add(DeviceWrapperFactory.getInstance().createDeviceWrapper(d));
		}
		return devices;
	}
	
	/**
	 * Collects the wrapped top level devices of all devices stored in the <code>CommunicationLogicMap</code>.
	 */
	private List<IRawDevice> getTopLevelDevices(CommunicationLogicMap communicationLogicMap){
		
		List<IRawDevice> presentTopLevelDevices = new ArrayList<IRawDevice>();
		
		Iterator<IRawDevice> iter = communicationLogicMap.getCoreLogicMapIterator();
	
		while(iter.hasNext()){
			
			IRawDevice d = iter.next();
					
			try {
				
				IRawDevice rawTopLevel = null;
				if (d instanceof PMCDevice) {

					PMCDevice pmcDevice = ((PMCDevice) d);
					MotionDevice mo = pmcDevice.getMotionDevice();
					MotionDevice topLevelMo = _networkInspector
							.getTopLevelDevice(mo);
					
					if (topLevelMo != null) rawTopLevel = DeviceWrapperFactory
							.getInstance().createDeviceWrapper(topLevelMo);
				}
				
				// Devices that are not PMCDevice or have no top level device add a single null
				// entry.
				if(!presentTopLevelDevices.contains(rawTopLevel)){
					
					presentTopLevelDevices.add(rawTopLevel);
				}
					

			} catch (ExecutionException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.ERROR,
								"com.dravera.pas.motion.common.logic",
								e.getMessage(), e));
			}
		}
		return presentTopLevelDevices;
	}
	
	/**
	 * Apply <code>CommMode</code>-s to the passed collection of devices by looking them up in the <code>CommunicationLogicMap</code> passed.
	 * This routine is suitable for online devices only.
	 * @param devices The collection of <code>IRawDevice</code>s to be brought up to date.
	 * @param communicationLogicMap The <code>CommunicationLogicMap</code> holding the current communication state of all available devices to retrieve information from.
	 */
	private void applyCommModes(List<IRawDevice> devices,
			CommunicationLogicMap communicationLogicMap, MotionProject connectedProject) {
		
		for(IRawDevice d : devices){
			
			
			d.setCommMode(getCommMode(communicationLogicMap, d));
		}
	}
	
	
	private boolean isTopLevelDevice(IRawDevice device, MotionProject connectedProject){
		
		boolean topLevelMo = false;
		
		// Devices without a resource never count as top level.
		if(device != null && device.getDevice().eResource() != null){
			try {
				
				if (device instanceof PMCDevice) {
					
					PMCDevice pmcDevice = ((PMCDevice) device);
					MotionDevice mo = pmcDevice.getMotionDevice();
					topLevelMo = _networkInspector
							.getTopLevelDevice(mo) == mo;
					
				}
				else{
					//TODO Fix this so that it works a little more elegant. This code is insecure right now.
					MotionLogger.logInfo("Comparing Device code is incomplete. See DeviceCommModeUpdater. Cannot compare: " + device, "com.dravera.pas.motion.common.logic");
					// Devices that are not PMCDevice are always treated as top level.
					topLevelMo = true;
					
				}
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.ERROR,
								"com.dravera.pas.motion.common.logic",
								e.getMessage(), e));
			}
		}
		return topLevelMo;

		
	}
	
	/**
	 * Gets the current <code>CommMode</code> for a given device based on a provided <code>CommunicationLogicMap</code>.
	 *
	 * @param communicationLogicMap The current map of <code>IMissionCommunicationLogic</code> objects representing the connection state of a collection of Devices.
	 * @param device The specific raw device to get an updated connection status for.
	 * @return the comm mode
	 */
	private CommMode getCommMode(CommunicationLogicMap communicationLogicMap, IRawDevice device) {
		
		CommMode c = CommMode.DISCONNECTED;
				
		
		if(communicationLogicMap.isDeviceOnline(device)){
			// An online device is CONNECTED when it is the root of its own connection, and ROUTED
			// when reached through another root device.
			if(communicationLogicMap.isPhysicalRootDevice(device)){
				c = CommMode.CONNECTED;
			}
			else {
				c = CommMode.ROUTED;
			}

		}
		
		return c;
	}
	
	/**
	 * Marks offline devices whose top level device is present in the connection as not permitted, all others as disconnected.
	 */
	private void applyPermissionModes(List<IRawDevice> devices, List<IRawDevice> presentTopLevelDevices, MotionProject connectedProject) {
		
		for(IRawDevice d : devices){
			
			CommMode cm = CommMode.DISCONNECTED;
			
			IRawDevice topLevelWrapper = null;
			
			if (d instanceof PMCDevice) {

				try {
				PMCDevice pmcDevice = ((PMCDevice) d);
				MotionDevice mo = pmcDevice.getMotionDevice();
				MotionDevice topLevelMo = _networkInspector
						.getTopLevelDevice(mo);
				
				if (topLevelMo != null) topLevelWrapper = DeviceWrapperFactory
						.getInstance().createDeviceWrapper(topLevelMo);
				
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.ERROR,
								"com.dravera.pas.motion.common.logic",
								e.getMessage(), e));
			}
			
			}
			
			// An offline device whose top level device is reachable in the current connection is
			// marked not permitted rather than disconnected.
			if(topLevelWrapper != null && presentTopLevelDevices.contains(topLevelWrapper)){
				cm = CommMode.CONNECTION_NOT_PERMITTED;
			}		
			
			d.setCommMode(cm);
		
		}
	}

}
