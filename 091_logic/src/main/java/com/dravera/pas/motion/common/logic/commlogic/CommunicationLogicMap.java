package com.dravera.pas.motion.common.logic.commlogic;

import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A Map of <code>IRawDevices</code> to <code>IMissionCommunicationLogic</code>s representing the connection state of a collection of Devices. 
 */
public class CommunicationLogicMap {
	
	/**
	 * Pairs a device's communication logic with the root device its physical connection actually
	 * goes to; several devices may share one root.
	 */
	protected class LogicAndPhysicalRootDevice {
		private IRawDevice physicalRootDevice;
		
		/** The communication logic that represents the connection to this device */
		private IMissionCommunicationLogic communicationLogic;
		

		/**
		 * Instantiates a new logic and physical root device representing a physical connection.
		 *
		 * @param physicalRootDevice the physical root device. Must not be <code>null</code>.
		 * @param communicationLogic the com logic. Must not be <code>null</code>.
		 */
		public LogicAndPhysicalRootDevice(IRawDevice physicalRootDevice, IMissionCommunicationLogic communicationLogic){
			this.physicalRootDevice = physicalRootDevice;
			this.communicationLogic = communicationLogic;
		}
		
		/**
		 * Gets the physical root device.
		 *
		 * @return the physical root device
		 */
		public IRawDevice getPhysicalRootDevice(){
			return physicalRootDevice;
		}
		
		/**
		 * Gets the communication logic.
		 *
		 * @return the communication logic
		 */
		public IMissionCommunicationLogic getCommunicationLogic(){
			return communicationLogic;
		}
	}
	
	/** The _core logic map storing rawDevices as key and assigning a corresponding logicAndPhysicalRoot Device as value. */
	protected Map<IRawDevice, LogicAndPhysicalRootDevice> _coreLogicMap;
	
			
	/**
	 * Instantiates a new core logic map without any devices.
	 */
	public CommunicationLogicMap() {
		
		_coreLogicMap = new HashMap<IRawDevice, CommunicationLogicMap.LogicAndPhysicalRootDevice>();
	}
	
	/**
	 * Gets the <code>IMissionCommunicationLogic</code> stored for the device provided. Shall only return <code>null</code> if the <code>IRawDevice</code> passed is not stored in this <code>CommunicationLogicMap</code>.
	 *
	 * @param device the <code>IRawDevice</code> to look up.
	 * @return the communication logic associated to the <code>IRawDevice</code>
	 * or <code>null</code> if this map does not contain the passed <code>IRawDevice</code>. 
	 */
	public IMissionCommunicationLogic getCommunicationLogic(IRawDevice device){
		
		LogicAndPhysicalRootDevice logicAndPhysicalRootDevice = _coreLogicMap.get(device);
		
		IMissionCommunicationLogic logic = null; 
		if(logicAndPhysicalRootDevice != null){
			
			logic = logicAndPhysicalRootDevice.getCommunicationLogic();
		}
		
		return logic;	
	}
	
	/**
	 * Adds a new device to the <code>CommunicationLogicMap</code>.
	 *
	 * @param device the <code>IRawDevice</code> used as key.
	 * @param physicalRootDevice the physical root device the connection is established to.
	 * @param communicationLogic <code>IMissionCommunicationLogic</code> to be stored.
	 * @return <code>true</code> if the Device was added succesful, <code>false</code> if the device is already contained in this map.
	 */
	public boolean addDevice(IRawDevice device, IRawDevice physicalRootDevice, IMissionCommunicationLogic communicationLogic){
		
		boolean result = false;
		
		// Duplicate keys are refused and the existing entry is kept; the result is true only when
		// a new entry was stored.
		if(!_coreLogicMap.containsKey(device)){
			
			LogicAndPhysicalRootDevice logicAndPhysicalRootDevice = new LogicAndPhysicalRootDevice(physicalRootDevice, communicationLogic);
			
			_coreLogicMap.put(device, logicAndPhysicalRootDevice);
			result = _coreLogicMap.containsKey(device);
		}
		
		return result;
		
	}

	/**
	 * Gets the physical root <code>IRawDevice</code> an <code>IRawDevice<code> is attached to.<br>
	 * <p>
	 * <code>CommunicationLogicMap</code> must contain the <code>IRawDevice</code> to be found.
	 * 
	 * @param device  to be searched. Must not be <code>null</code>.
	 * @return The <code>IRawDevice<code> that represents the physical root Device of the <code>IRawDevice</code> passed or <code>null</code> if this <code>CommunicationLogicMap</code> does not contain the queried <code>IRawDevice</code>.
	 */
	public IRawDevice getPhysicalRootDevice(IRawDevice device){
		
		IRawDevice rootDevice = null;
		
		LogicAndPhysicalRootDevice logicAndDevice = _coreLogicMap.get(device);
		
		if (logicAndDevice != null) {

			rootDevice = logicAndDevice.getPhysicalRootDevice();

		}
		return rootDevice;
	}
	
	/**
	 * Removes a <code>IRawDevice</code> from this <code>CommunicationLogicMap</code>. If the <code>IRawDevice</code> is not in this logic map, nothing will happen.
	 * @param device The <code>IRawDevice</code> to remove. Must not be <code>null</code>.
	 *
	 */
	public void removeDevice(IRawDevice device){
		
		_coreLogicMap.remove(device);
	}

	/**
	 * Gets the <code>Iterator<IRawDevice></code> for the key collection in the internal map.  
	 *
	 * @return the core logic map iterator
	 */
	public Iterator<IRawDevice> getCoreLogicMapIterator() {
		
		// The iterator reads the live key set, so changing the map while iterating can make it
		// fail.
		return _coreLogicMap.keySet().iterator();
	}
	
	/**
	 * Checks if the passed <code>IRawDevice</code> is currently online, i.e. its communication logic is connected
	 * and provides an operation controller.
	 * @param device the <code>IRawDevice</code> in question. Must not be <code>null</code>
	 * @return <code>true></code> if the device is online. <code>false</code> if it cannot be found this <code>CommunicationLogicMap<code> or it is not online. 
	 */
	public boolean isDeviceOnline(IRawDevice device){
		
		boolean isOnline = false;
		
		LogicAndPhysicalRootDevice lAp = _coreLogicMap.get(device);
		if(lAp != null){
			
			if(lAp.getCommunicationLogic() != null){
					
				// Online needs both a connected logic and a controller; isConnected may block up
				// to about a second while connecting.
				isOnline = lAp.getCommunicationLogic().isConnected() && lAp.getCommunicationLogic().getOperationController() != null;
			}
		}
		return isOnline;
	}
	
	/**
	 * Checks whether this <code>CommunicationLogicMap</code> contains the <code>IRawDevice</code>.
	 * @param device the <code>IRawDevice</code> to be found.
	 * @return <code>true</code> if the <code>IRawDevice</code> is contained within this map.
	 */
	public boolean containsDevice(IRawDevice device){
		return _coreLogicMap.containsKey(device);
	}

	/**
	 * Determines whether the <code>IRawDevice</code> passed is the physical Connection device, i.e. it is stored
	 * as its own physical root device.
	 * @param device the <code>IRawDevice</code> in question
	 * @return <code>true</code> if the <code>IRawDevice</code> passed is the root device the underlying Connection is established to. 
	 */
	public boolean isPhysicalRootDevice(IRawDevice device){

		boolean isPhysicalRoot = false;

		LogicAndPhysicalRootDevice lAp = _coreLogicMap.get(device);
		// A device is its own root only when it was stored with itself as physical root device; a
		// null root stored here would throw.
		if(lAp != null && lAp.getPhysicalRootDevice().equals(device)){
			
			isPhysicalRoot = true;
		}
		
	
		return isPhysicalRoot;	
	}

	/**
	 * Gets the <code>MotionProject</code> that is currently connected, if there is any.
	 * @return The <code>MotionProject</code> of the last <code>PMCDevice</code> found. <code>null</code> if <code>_coreLogicMap</code> contains no <code>PMCDevice</code>.
	 */
	public MotionProject getConnectedProject() {

		MotionProject project = null;

		Iterator<IRawDevice> iter = _coreLogicMap.keySet().iterator();
		
		// HashMap order is unspecified, so with several PMCDevices the project returned is the one
		// of whichever comes last.
		while (iter.hasNext()) {

			IRawDevice raw = iter.next();
			if (raw instanceof PMCDevice) {

				PMCDevice device = (PMCDevice) raw;
				project = MotionProjectManager.getMotionProject(device
						.getMotionDevice());

			}
		}

		return project;
	}
	
	
	/**
	 * Gets  the map size.
	 * @return the size of the internal map.
	 */
	public int getMapSize(){
		return _coreLogicMap.size();
	}
}
