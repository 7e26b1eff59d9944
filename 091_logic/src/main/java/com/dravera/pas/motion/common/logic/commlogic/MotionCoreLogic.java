package com.dravera.pas.motion.common.logic.commlogic;

import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.terminal.CommLogicObserver;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is the core logic for connection monitoring. The task of this
 * class is to monitor connection status of Motion devices. The class also
 * manages the communication logic map of the connected devices.
 */
public class MotionCoreLogic {

	protected static volatile MotionCoreLogic _instance = null;

	protected CommunicationLogicMap _communicationLogicMap = new CommunicationLogicMap();
	protected DeviceCommModeUpdater _deviceCommModeUpdater = new DeviceCommModeUpdater();
	protected Lock _communicationLogicMapLock = new ReentrantLock();

	protected CommLogicObserver _commLogicObserver = new CommLogicObserver();

	protected List<Observer> _communicationLogicMapObserver = new ArrayList<Observer>();

	private PMCMissionEventListener globalMissionEventListener;

	// List of all active/connected communicationLogics.
	// On opening a new connection the new CommunicationLogic is added.
	private List<IMissionCommunicationLogic> connectedCommunicationLogics = new ArrayList<IMissionCommunicationLogic>();
	protected List<ConnectionSettings> _terminalConnections = new ArrayList<ConnectionSettings>();
	private Lock connectedLogicsLock = new ReentrantLock();
	private final Object createCommLogicLock = new Object();
	
	/**
	 * The global parsers set, queue of global parsers that need to be added to each communication logic instance.
	 */
	protected Set<IParser> _globalCommLogicParserSet = new HashSet<IParser>();

	/**
	 * Private constructor for singleton pattern. MotionCoreLogic cannot be
	 * instantiated outside. It is only accessible via the getInstance() method.
	 */
	private MotionCoreLogic() {
	}

	public IMissionCommunicationLogic getCommunicationLogic(EObject syncableDevice) {
		// The argument is cast to MotionDevice, so any other EObject type throws
		// ClassCastException here.
		return lookupCommunicationLogic(DeviceWrapperFactory.getInstance().createDeviceWrapper((MotionDevice) syncableDevice));
	}

	public IMissionCommunicationLogic getCommunicationLogic(IRawDevice device) {
		return lookupCommunicationLogic(device);
	}
	
	private IMissionCommunicationLogic lookupCommunicationLogic(IRawDevice device) {
		IMissionCommunicationLogic result = null;
		
		try {
			_communicationLogicMapLock.lock();
			result = _communicationLogicMap.getCommunicationLogic(device);
		} finally {
			_communicationLogicMapLock.unlock();
		}
		
		return result;
	}

	public List<IMissionCommunicationLogic> getConnectedCommunicationLogics() {
		List<IMissionCommunicationLogic> result = new ArrayList<IMissionCommunicationLogic>();
		
		try {
			connectedLogicsLock.lock();
			result.addAll(connectedCommunicationLogics);
		} finally {
			connectedLogicsLock.unlock();
		}
		
		return result;
	}
	
	/**
	 * This is a static method to get a single instance of the MotionCoreLogic.
	 * 
	 * @return instance of MotionCoreLogic
	 */
	public static MotionCoreLogic getInstance() {

		// The check and the assignment are repeated under the class lock; volatile makes the
		// assigned instance visible to other threads.
		if (_instance == null) {
			synchronized (MotionCoreLogic.class) {
				if (_instance == null) {
					_instance = new MotionCoreLogic();
				}
			}
		}

		return _instance;
	}

	public void removeDeviceFromCommunicationLogic(MotionDevice device) {
		removeDeviceFromCommunicationLogic(DeviceWrapperFactory.getInstance().createDeviceWrapper(device));
	}
	
	/**
	 * This method removes Motion device from the communication logic map
	 * 
	 * @param device
	 *            represents PMC device
	 */
	public void removeDeviceFromCommunicationLogic(IRawDevice device) {
		try {
			_communicationLogicMapLock.lock();
			_communicationLogicMap.removeDevice(device);
		} catch (Exception e) {
			MotionLogger.logError(e);
		} finally {
			_communicationLogicMapLock.unlock();
		}
	}

	public void addDeviceToCommunicationLogicMap(MotionDevice device,
			MotionDevice physicalRootDevice,
			IMissionCommunicationLogic communicationLogic) {
		
		addDeviceToCommunicationLogicMap(
				DeviceWrapperFactory.getInstance().createDeviceWrapper(device), 
				DeviceWrapperFactory.getInstance().createDeviceWrapper(physicalRootDevice), 
				communicationLogic);
		
	}
	
	/**
	 * This method adds Motion device to the communication logic map
	 * 
	 * @param device
	 *            represents Motion device
	 */
	public void addDeviceToCommunicationLogicMap(IRawDevice device, IRawDevice physicalRootDevice, IMissionCommunicationLogic communicationLogic) {
				
		try {
			_communicationLogicMapLock.lock();
			_communicationLogicMap.addDevice(device, physicalRootDevice, communicationLogic);
		} catch (Exception e) {
			MotionLogger.logError(e);
		} finally {
			_communicationLogicMapLock.unlock();
		}
	}

	/**
	 * This method registers Motion device(s) with adequate communication logic on basis of logic connection status.
	 * It takes given list of motion device and checks compatibility with already open connection and based on that register the devices to the communication logic
	 * instance.
	 * 
	 * @param mergedScanDevices
	 * @param commLogic
	 * @param ignored
	 *            not used
	 * @return boolean, true if all devices are added for communication.
	 */

	public boolean registerDevices(List<MotionDevice> mergedScanDevices, IMissionCommunicationLogic commLogic, boolean ignored) {
		List<IRawDevice> list = new ArrayList<IRawDevice>();
		
		for (MotionDevice device : mergedScanDevices) {
			list.add(DeviceWrapperFactory.getInstance().createDeviceWrapper(device));
		}
		
		return registerDevices(list, commLogic);
	}

	public boolean registerDevices(List<IRawDevice> mergedScanDevices, IMissionCommunicationLogic commLogic) {
		return registerDevicesInternal(mergedScanDevices, commLogic);
	}

	private boolean registerDevicesInternal(List<IRawDevice> list, IMissionCommunicationLogic logic) {
		boolean isAllDeviceRegisterd = false;
		List<IRawDevice> addedDevices = new ArrayList<IRawDevice>();

		// The map is refreshed before the checks so that closed logics and stale devices do not
		// count against compatibility; it is refreshed again at the end so observers see the
		// result.
		updateCoreLogicMap();

		// check for compatibility of project
		if (canRegisterDevices(list, logic)) {
			// check if device are not already registered to other communication
			// logic
			try {
				_communicationLogicMapLock.lock();
				// check if root physical device is registered
				IRawDevice rootPhysicalDevice = list.get(0);
				isAllDeviceRegisterd = addDeviceAndTrack(rootPhysicalDevice, rootPhysicalDevice, logic, addedDevices);

				int index = 0;
				// Devices after the first are added one by one with the first device as their
				// root, and the loop stops at the first refusal; e.g. for four devices it tries
				// index 1, 2 and 3, and if index 2 fails, index 3 is never tried.
				while (isAllDeviceRegisterd && list.size() > 1 && index < list.size() - 1) {
					isAllDeviceRegisterd = addDeviceAndTrack(list.get(++index), rootPhysicalDevice, logic, addedDevices);
				}

			} finally {
				_communicationLogicMapLock.unlock();
			}

			// Rollback of a partial registration. Only devices whose addDevice returned true are
			// in addedDevices, so entries that other logics already held are not removed here.
			if (!isAllDeviceRegisterd) {
				try {
					_communicationLogicMapLock.lock();
					for (IRawDevice addedDevice : addedDevices) {
						// The map lock is a ReentrantLock, so taking it again inside
						// removeDeviceFromCommunicationLogic while it is already held here does
						// not block.
						removeDeviceFromCommunicationLogic(addedDevice);
					}
				} finally {
					_communicationLogicMapLock.unlock();
				}
			}
			
		}
		
		updateCoreLogicMap();
		
		return isAllDeviceRegisterd;
	}

	/**
	 * This method checks for valid communication logic connection i.e check if a
	 * valid communication logic instance.
	 * 
	 * @param commLogic
	 * @return boolean
	 */

	private boolean isLogicConnected(IMissionCommunicationLogic commLogic) {
		boolean isValidCommLogic = false;

		// A logic counts only if this class created it, so it is in the connected list, and it
		// also reports itself connected.
		if (connectedCommunicationLogics.contains(commLogic)) {
			if (commLogic.isConnected()) {
				isValidCommLogic = true;
			}
		}

		return isValidCommLogic;
	}

	/**
	 * This method checks for compatibility of device(s) to be register with
	 * communication logic.
	 * 
	 * @param list
	 * @param commLogic
	 * @return boolean
	 */

	private boolean canRegisterDevices(List<IRawDevice> list, IMissionCommunicationLogic commLogic) {
		int counter = 0;
		// Project compatibility is checked before the connection, and the connection check runs
		// only when the projects match.
		boolean isresult = isProjectCompatible(list);
		if (isresult) {
			isresult = isLogicConnected(commLogic);
		}
		return isresult;

	}

	private boolean isProjectCompatible(List<IRawDevice> list) {
		boolean isresult = false;
		// An empty list is never compatible, which also keeps list.get(0) from failing during
		// registration.
		if (list.size() > 0) {
			// check for all devices in same project
			if (allDevicesInSameProject(list)) {
				// 1.check if new project is differs from connected project.
				isresult = !isConnectedProjectDifferent(list);
			}
		}

		return isresult;
	}

	private boolean isConnectedProjectDifferent(List<IRawDevice> list) {
		boolean isresult = false;
		for (IRawDevice device : list) {
			// Only PMCDevice entries are compared; the result reflects the last PMCDevice in the
			// list. If no project is connected yet, every list counts as not different.
			if (device instanceof PMCDevice) {
				MotionProject newProject = MotionProjectManager.getMotionProject(((PMCDevice)device).getMotionDevice());
				MotionProject connectedProject = _communicationLogicMap.getConnectedProject();
				if (connectedProject != null) {
					isresult = !connectedProject.equals(newProject);
				}
			}
		}
		return isresult;
	}

	private boolean allDevicesInSameProject(List<IRawDevice> list) {
		boolean isresult = true;
		MotionProject newProject = null;
		boolean isFirstIteration = true;

		for (IRawDevice device : list) {
			// Non-PMCDevice entries are skipped. The first PMCDevice fixes the project, and it
			// must belong to one; each later PMCDevice must be in an equal project.
			if (device instanceof PMCDevice) {

				MotionDevice nextMotionDevice = ((PMCDevice)device).getMotionDevice();
				if (isFirstIteration) {
					isFirstIteration = false;

					// the first allowed MotionDevice
					newProject = MotionProjectManager.getMotionProject(nextMotionDevice);

					if (newProject == null) {
						// the first MotionDevice is not part of any project
						isresult = false;
						break;
					}
				} else {
					// all next MotionDevices must be part of the same project
					MotionProject nextProject = MotionProjectManager.getMotionProject(nextMotionDevice);

					if (!newProject.equals(nextProject)) {
						isresult = false;
						break;
					}
				}
			}
		}

		return isresult;
	}

	private boolean addDeviceAndTrack(IRawDevice device, IRawDevice rootPhysicalDevice, IMissionCommunicationLogic commLogic,
			List<IRawDevice> addedDevices) {
		boolean result = false;

		try {
			_communicationLogicMapLock.lock();
			// The result comes from the map's addDevice; only successful additions are tracked so
			// they can be rolled back later.
			result = _communicationLogicMap.addDevice(device, rootPhysicalDevice, commLogic);
		} finally {
			_communicationLogicMapLock.unlock();
		}

		if (result) {
			addedDevices.add(device);
		}

		return result;

	}

	private boolean hasCommLogicForSettings(ConnectionSettings cs) {
		if (findCommLogicForSettings(cs) != null) {
			return true;
		}
		return false;
	}

	/**
	 * This method checks whether the communication logic of the device is
	 * connected.
	 * 
	 * @param device
	 *            - represents Motion Device
	 * @return true if a connected communication logic exists for the device
	 */
	public boolean isDeviceConnected(MotionDevice device) {

		IMissionCommunicationLogic commLogic = getCommunicationLogic(device);

		if (commLogic != null) {
			return commLogic.isConnected();
		}

		return false;
	}

	/**
	 * This method removes offline devices and devices without operation
	 * controller from the communication map
	 */
	private synchronized void removeStaleDevices() {
		// The iterator is obtained before the lock is taken; removals go through it so the map can
		// shrink while it is being walked.
		Iterator<IRawDevice> mapIterator = _communicationLogicMap.getCoreLogicMapIterator();
		try {
			_communicationLogicMapLock.lock();
			while (mapIterator.hasNext()) {

				IRawDevice rawDevice = mapIterator.next();
				IMissionCommunicationLogic commLogic = _communicationLogicMap.getCommunicationLogic(rawDevice);

				// remove device if it is offline or its device is not connected anymore
				if (!_communicationLogicMap.isDeviceOnline(rawDevice) || commLogic.getOperationController() == null) {
					mapIterator.remove();
				}
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
		} finally {
			_communicationLogicMapLock.unlock();
		}
	}

	/**
	 * This method updates the communication modes of the devices in the
	 * communication logic map for all projects.
	 */
	private void updateDeviceCommModes() {
		try {
			_communicationLogicMapLock.lock();
			_deviceCommModeUpdater.update(_communicationLogicMap,
					MotionProjectManager.getAllProjects());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			_communicationLogicMapLock.unlock();
		}
	}
	
	/**
	 * Update core logic map which includes the updated properties of connected devices.
	 * 
	 */
	public void updateCoreLogicMap() {
		refreshCommunicationLogicMap();
	}
	
	/**
	 * This method refreshes the ComLogicMap with latest state of device.
	 * CommunicationLogicMapObserver are only notified before
	 * and after whole updating process of refreshCommunicationLogicMap().
	 */
	private void refreshCommunicationLogicMap(){
		
		// Order matters: closed logics are dropped first, then observers are told an update begins
		// (true), stale devices are removed and comm modes recomputed, and finally observers are
		// told it ended (false).
		removeDisconnectedLogics();
		
		updateCommunicationLogicMapObservers(true);

		removeStaleDevices();
		updateDeviceCommModes();
		
		updateCommunicationLogicMapObservers(false);
	}
	

	private void removeDisconnectedLogics() {
		try {
			connectedLogicsLock.lock();
			Iterator<IMissionCommunicationLogic> itCommLogic = connectedCommunicationLogics.iterator();

			while (itCommLogic.hasNext()) {
				IMissionCommunicationLogic commLogic = itCommLogic.next();

				if (commLogic.getConnStatus().getState().equals(ConnectionState.State.CLOSED)
						|| commLogic.getOperationController() == null) {
					// Removal happens under connectedLogicsLock; a logic is dropped once its state
					// is CLOSED or it has no operation controller.
					synchronized (itCommLogic) {
						itCommLogic.remove();
					}
				}
			}
		} finally {
			connectedLogicsLock.unlock();
		}
	}

	/**
	 * Adds a new observer to the map of monitoring the communication logic.
	 * 
	 * @param observer
	 *            to be added
	 */
	public void addCommunicationLogicMapObserver(Observer observer) {
		_communicationLogicMapObserver.add(observer);
	}

	/**
	 * Removes observer from map of monitoring communication logic operations.
	 * 
	 * @param observer
	 *            the observer to be removed
	 */
	public void removeCommunicationLogicMapObserver(Observer observer) {
		_communicationLogicMapObserver.remove(observer);
	}

	/**
	 * This method notifies the observers before or after the communication
	 * logic map is updated.
	 * @param beforeCom 
	 *            true before the update, false after it
	 */
	protected void updateCommunicationLogicMapObservers(boolean beforeCom) {
		try {

			for (Observer observer_ : _communicationLogicMapObserver) {
				// Observers receive a null Observable and a Boolean: true before the refresh,
				// false after it. An exception from one observer is logged and the remaining
				// observers are skipped.
				observer_.update(null, beforeCom);
			}

		} catch (Exception e) {
			MotionLogger.logError(e);
		}
	}

	/**
	 * This method checks whether any of device is connected.
	 * 
	 * @return boolean
	 */
	public boolean isAnyDeviceConnected() {

		// True whenever the map holds any device; the connection state of the logics is not
		// checked here.
		if (_communicationLogicMap.getMapSize() > 0) {
			return true;
		}

		return false;

	}

	public void setGlobalDefaultMissionEventProgressListener(PMCMissionEventListener missionEventListener) {
		this.globalMissionEventListener = missionEventListener;

	}

	public PMCMissionEventListener getGlobalDefaultMissionEventProgressListener() {
		return this.globalMissionEventListener;

	}

	/**
	 * This method creates the communication logic for the specified connection
	 * settings, or returns an existing one.
	 * 
	 * @param cs
	 *            the connection settings
	 * @param logicConnectionObserver
	 *            parser added to a newly created communication logic, may be null
	 * @return the communication logic, or null if no operation controller is available
	 */
	public IMissionCommunicationLogic createCommLogic(ConnectionSettings cs, IParser logicConnectionObserver) {
		IMissionCommunicationLogic commLogic = null;
		OperationController controller = null;

		// drop closed connections before looking up an existing one
		updateCoreLogicMap();

		synchronized (createCommLogicLock) {
			commLogic = findCommLogicForSettings(cs);
			if (commLogic == null) {

				// When the operation manager has no controller for these settings, no logic is created
				// and null is returned.
				controller = OperationManager.getInstance().getOperationController(cs);

				if (controller != null) {
					commLogic = new CommunicationLogic();
					((CommunicationLogic) commLogic).setOperationController(controller);
					
					// add the given observer
					if(logicConnectionObserver != null) {
						commLogic.addParser(logicConnectionObserver);
					}
					
					try {
						connectedLogicsLock.lock();
						// The new logic is published in the connected list before the connection is
						// opened, so lookups by settings find it from then on.
						connectedCommunicationLogics.add(commLogic);
					} finally {
						connectedLogicsLock.unlock();
					}

					// Global parsers are added before openConnection, while _commLogicObserver is
					// added only after the connection has been opened.
					for (IParser parser : _globalCommLogicParserSet) {
						commLogic.addParser(parser);
					}

					controller.openConnection();

					commLogic.addParser(_commLogicObserver);
				}

			}
		}

		return commLogic;
	}

	private IMissionCommunicationLogic findCommLogicForSettings(ConnectionSettings cs) {
		
		IMissionCommunicationLogic result = null;
		
		if (cs != null) {
			try {
				connectedLogicsLock.lock();
				
				// This returns the first connected logic whose controller settings match according
				// to compareConnection. Logics without a controller are ignored, and null settings
				// give null.
				for (IMissionCommunicationLogic commLogic : connectedCommunicationLogics) {
					if (commLogic.getOperationController() != null) {
						if (cs.compareConnection(commLogic.getOperationController().getConnectionSettings())) {
							result = commLogic;
							break;
						}
					}
				}
				
			} finally {
				connectedLogicsLock.unlock();
			}
		}

		return result;
	}

	/**
	 * This method checks for communication logic instance with specified
	 * connection settings
	 * 
	 * @param cs
	 *            - ConnectionSetting
	 * 
	 * @return Communication logic instance
	 */
	public IMissionCommunicationLogic getExistingCommunicationLogic(ConnectionSettings cs) {
		
		return findCommLogicForSettings(cs);
		
	}

	/**
	 * This method registers the global parser that is added to each newly
	 * created communication logic
	 * 
	 * @param globalCommLogicParser
	 *            Communication Parser
	 * @return true if the parser was not registered yet
	 */
	public boolean registerGlobalCommLogicParser(IParser globalCommLogicParser) {
		// This returns false if the parser was already in the set. Only logics created after this
		// call receive it.
		return _globalCommLogicParserSet.add(globalCommLogicParser);
	}

	/**
	 * This method un-registers the global parser
	 * 
	 * @param globalCommLogicParser
	 *            Communication Parser
	 * @return true if the parser was registered
	 */
	public boolean unregisterGlobalCommLogicParser(IParser globalCommLogicParser) {
		return _globalCommLogicParserSet.remove(globalCommLogicParser);
	}

	public void addTerminalConnection(ConnectionSettings cs) {
		// Duplicates are skipped using equals, so each setting is held at most once.
		if (!_terminalConnections.contains(cs)) {
			_terminalConnections.add(cs);
		}
	}

	public void removeTerminalConnection(ConnectionSettings cs) {
		_terminalConnections.remove(cs);
	}

	public boolean isConnectionSharedWithTerminal(MotionDevice syncableDevice) {
		boolean isresult = false;

		IMissionCommunicationLogic communicationLogic = getCommunicationLogic(syncableDevice);

		if (communicationLogic != null) {
			OperationController c = communicationLogic.getOperationController();

			if (c != null) {
				ConnectionSettings cs = c.getConnectionSettings();

				if (cs != null) {
					// Matching here uses compareConnection, not equals, so a terminal entry counts
					// as shared when compareConnection reports the same connection.
					for (ConnectionSettings next : _terminalConnections) {
						if (next.compareConnection(cs)) {
							isresult = true;
							break;
						}
					}
				}
			}
		}

		return isresult;
	}

}
