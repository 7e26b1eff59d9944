package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSP System Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getDeviceApplication <em>Device Application</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getTasks <em>Tasks</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getStMinCycleTime <em>St Min Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getStMaxCycleTime <em>St Max Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getFsMinCycleTime <em>Fs Min Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl#getFsMaxCycleTime <em>Fs Max Cycle Time</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SSPSystemEntityImpl extends MinimalEObjectImpl.Container implements SSPSystemEntity {
	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getStMinCycleTime() <em>St Min Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStMinCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long ST_MIN_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getStMaxCycleTime() <em>St Max Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStMaxCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long ST_MAX_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getFsMinCycleTime() <em>Fs Min Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsMinCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long FS_MIN_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getFsMaxCycleTime() <em>Fs Max Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsMaxCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long FS_MAX_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentDevice() <em>Parent Device</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentDevice()
	 * @generated
	 * @ordered
	 */
	protected PilzDevice parentDevice;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServices()
	 * @generated
	 * @ordered
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The cached value of the '{@link #getDeviceApplication() <em>Device Application</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceApplication()
	 * @generated
	 * @ordered
	 */
	protected DeviceApplication deviceApplication;

	/**
	 * The cached value of the '{@link #getTasks() <em>Tasks</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTasks()
	 * @generated
	 * @ordered
	 */
	protected EList<Task> tasks;

	/**
	 * The cached value of the '{@link #getStMinCycleTime() <em>St Min Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStMinCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long stMinCycleTime = ST_MIN_CYCLE_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStMaxCycleTime() <em>St Max Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStMaxCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long stMaxCycleTime = ST_MAX_CYCLE_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFsMinCycleTime() <em>Fs Min Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsMinCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long fsMinCycleTime = FS_MIN_CYCLE_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFsMaxCycleTime() <em>Fs Max Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsMaxCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long fsMaxCycleTime = FS_MAX_CYCLE_TIME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SSPSystemEntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SSP_SYSTEM_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEntityName() {
		return entityName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEntityName, entityName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInstanceName, instanceName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLogicalId() {
		return logicalId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLogicalId, logicalId));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSystemEntityType, systemEntityType));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldParentDevice, parentDevice));
			}
		}
		return parentDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PilzDevice basicGetParentDevice() {
		return parentDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentDevice(PilzDevice newParentDevice) {
		PilzDevice oldParentDevice = parentDevice;
		parentDevice = newParentDevice;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParentDevice, parentDevice));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, 10);
		}
		return services;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DeviceApplication getDeviceApplication() {
		if (deviceApplication != null && deviceApplication.eIsProxy()) {
			InternalEObject oldDeviceApplication = (InternalEObject)deviceApplication;
			deviceApplication = (DeviceApplication)eResolveProxy(oldDeviceApplication);
			if (deviceApplication != oldDeviceApplication) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldDeviceApplication, deviceApplication));
			}
		}
		return deviceApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeviceApplication basicGetDeviceApplication() {
		return deviceApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceApplication(DeviceApplication newDeviceApplication) {
		DeviceApplication oldDeviceApplication = deviceApplication;
		deviceApplication = newDeviceApplication;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeviceApplication, deviceApplication));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Task> getTasks() {
		if (tasks == null) {
			tasks = new EObjectResolvingEList<Task>(Task.class, this, 12);
		}
		return tasks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getStMinCycleTime() {
		return stMinCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStMinCycleTime(long newStMinCycleTime) {
		long oldStMinCycleTime = stMinCycleTime;
		stMinCycleTime = newStMinCycleTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldStMinCycleTime, stMinCycleTime));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getStMaxCycleTime() {
		return stMaxCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStMaxCycleTime(long newStMaxCycleTime) {
		long oldStMaxCycleTime = stMaxCycleTime;
		stMaxCycleTime = newStMaxCycleTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldStMaxCycleTime, stMaxCycleTime));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getFsMinCycleTime() {
		return fsMinCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsMinCycleTime(long newFsMinCycleTime) {
		long oldFsMinCycleTime = fsMinCycleTime;
		fsMinCycleTime = newFsMinCycleTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldFsMinCycleTime, fsMinCycleTime));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getFsMaxCycleTime() {
		return fsMaxCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsMaxCycleTime(long newFsMaxCycleTime) {
		long oldFsMaxCycleTime = fsMaxCycleTime;
		fsMaxCycleTime = newFsMaxCycleTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldFsMaxCycleTime, fsMaxCycleTime));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		if (getDeviceApplication() != null && channelIndex < getDeviceApplication().getChannelInformation().size()) {
			return getDeviceApplication().getChannelInformation().get(channelIndex).getPhysicalId();
		} else {
			return null;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEntityName();
			case 1:
				return getInstanceName();
			case 2:
				return getLogicalId();
			case 3:
				return getSystemEntityType();
			case 4:
				return getNumberOfChannelsEntityRunsOn();
			case 5:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case 6:
				return isElementOfDeviceManagerBootupGroup();
			case 7:
				return getDeviceManagerBootupGroupOrdering();
			case 8:
				return isElementOfDeviceManagerCommunicationsGroup();
			case 9:
				return getDeviceManagerCommunicationsGroupOrdering();
			case 10:
				return getServices();
			case 11:
				if (resolve) return getDeviceApplication();
				return basicGetDeviceApplication();
			case 12:
				return getTasks();
			case 13:
				return getStMinCycleTime();
			case 14:
				return getStMaxCycleTime();
			case 15:
				return getFsMinCycleTime();
			case 16:
				return getFsMaxCycleTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setEntityName((String)newValue);
				return;
			case 1:
				setInstanceName((String)newValue);
				return;
			case 2:
				setLogicalId((String)newValue);
				return;
			case 3:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case 4:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case 5:
				setParentDevice((PilzDevice)newValue);
				return;
			case 6:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case 7:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case 8:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case 9:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case 10:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case 11:
				setDeviceApplication((DeviceApplication)newValue);
				return;
			case 12:
				getTasks().clear();
				getTasks().addAll((Collection<? extends Task>)newValue);
				return;
			case 13:
				setStMinCycleTime((Long)newValue);
				return;
			case 14:
				setStMaxCycleTime((Long)newValue);
				return;
			case 15:
				setFsMinCycleTime((Long)newValue);
				return;
			case 16:
				setFsMaxCycleTime((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case 1:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 2:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case 3:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case 4:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case 5:
				setParentDevice((PilzDevice)null);
				return;
			case 6:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case 7:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case 8:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case 9:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case 10:
				getServices().clear();
				return;
			case 11:
				setDeviceApplication((DeviceApplication)null);
				return;
			case 12:
				getTasks().clear();
				return;
			case 13:
				setStMinCycleTime(ST_MIN_CYCLE_TIME_EDEFAULT);
				return;
			case 14:
				setStMaxCycleTime(ST_MAX_CYCLE_TIME_EDEFAULT);
				return;
			case 15:
				setFsMinCycleTime(FS_MIN_CYCLE_TIME_EDEFAULT);
				return;
			case 16:
				setFsMaxCycleTime(FS_MAX_CYCLE_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case 1:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 2:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case 3:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case 4:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case 5:
				return parentDevice != null;
			case 6:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case 7:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case 8:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case 9:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case 10:
				return services != null && !services.isEmpty();
			case 11:
				return deviceApplication != null;
			case 12:
				return tasks != null && !tasks.isEmpty();
			case 13:
				return stMinCycleTime != ST_MIN_CYCLE_TIME_EDEFAULT;
			case 14:
				return stMaxCycleTime != ST_MAX_CYCLE_TIME_EDEFAULT;
			case 15:
				return fsMinCycleTime != FS_MIN_CYCLE_TIME_EDEFAULT;
			case 16:
				return fsMaxCycleTime != FS_MAX_CYCLE_TIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (entityName: ");
		result.append(entityName);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(", logicalId: ");
		result.append(logicalId);
		result.append(", systemEntityType: ");
		result.append(systemEntityType);
		result.append(", numberOfChannelsEntityRunsOn: ");
		result.append(numberOfChannelsEntityRunsOn);
		result.append(", elementOfDeviceManagerBootupGroup: ");
		result.append(elementOfDeviceManagerBootupGroup);
		result.append(", deviceManagerBootupGroupOrdering: ");
		result.append(deviceManagerBootupGroupOrdering);
		result.append(", elementOfDeviceManagerCommunicationsGroup: ");
		result.append(elementOfDeviceManagerCommunicationsGroup);
		result.append(", deviceManagerCommunicationsGroupOrdering: ");
		result.append(deviceManagerCommunicationsGroupOrdering);
		result.append(", stMinCycleTime: ");
		result.append(stMinCycleTime);
		result.append(", stMaxCycleTime: ");
		result.append(stMaxCycleTime);
		result.append(", fsMinCycleTime: ");
		result.append(fsMinCycleTime);
		result.append(", fsMaxCycleTime: ");
		result.append(fsMaxCycleTime);
		result.append(')');
		return result.toString();
	}

} //SSPSystemEntityImpl
