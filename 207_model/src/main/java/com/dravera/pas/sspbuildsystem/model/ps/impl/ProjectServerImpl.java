package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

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
 * An implementation of the model object '<em><b>ProjectServer</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProjectServerImpl extends MinimalEObjectImpl.Container implements ProjectServer {
	/**
	 * The default value of the '{@link #getEntityName() <em>EntityName</em>}' attribute.
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEntityName() <em>EntityName</em>}' attribute.
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>InstanceName</em>}' attribute.
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>InstanceName</em>}' attribute.
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalId() <em>LogicalId</em>}' attribute.
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalId() <em>LogicalId</em>}' attribute.
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSystemEntityType() <em>SystemEntityType</em>}' attribute.
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>SystemEntityType</em>}' attribute.
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>NumberOfChannelsEntityRunsOn</em>}' attribute.
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>NumberOfChannelsEntityRunsOn</em>}' attribute.
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentDevice() <em>ParentDevice</em>}' reference.
	 * @see #getParentDevice()
	 * @generated
	 * @ordered
	 */
	protected PilzDevice parentDevice;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>ElementOfDeviceManagerBootupGroup</em>}' attribute.
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>ElementOfDeviceManagerBootupGroup</em>}' attribute.
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>DeviceManagerBootupGroupOrdering</em>}' attribute.
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>DeviceManagerBootupGroupOrdering</em>}' attribute.
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>ElementOfDeviceManagerCommunicationsGroup</em>}' attribute.
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>ElementOfDeviceManagerCommunicationsGroup</em>}' attribute.
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>DeviceManagerCommunicationsGroupOrdering</em>}' attribute.
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>DeviceManagerCommunicationsGroupOrdering</em>}' attribute.
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
	 * @see #getServices()
	 * @generated
	 * @ordered
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The cached value of the '{@link #getDeviceApplication() <em>DeviceApplication</em>}' reference.
	 * @see #getDeviceApplication()
	 * @generated
	 * @ordered
	 */
	protected DeviceApplication deviceApplication;

	/**
	 * The default value of the '{@link #getProjectServerConfigDocumentName() <em>ProjectServerConfigDocumentName</em>}' attribute.
	 * @see #getProjectServerConfigDocumentName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_SERVER_CONFIG_DOCUMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectServerConfigDocumentName() <em>ProjectServerConfigDocumentName</em>}' attribute.
	 * @see #getProjectServerConfigDocumentName()
	 * @generated
	 * @ordered
	 */
	protected String projectServerConfigDocumentName = PROJECT_SERVER_CONFIG_DOCUMENT_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocumentDescriptions() <em>DocumentDescriptions</em>}' reference list.
	 * @see #getDocumentDescriptions()
	 * @generated
	 * @ordered
	 */
	protected EList<DocumentDescription> documentDescriptions;

	/**
	 * @generated
	 */
	protected ProjectServerImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PSPackage.Literals.PROJECT_SERVER;
	}

	/**
	 * @generated
	 */
	@Override
	public String getEntityName() {
		return entityName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__ENTITY_NAME, oldEntityName, entityName));
	}

	/**
	 * @generated
	 */
	@Override
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	/**
	 * @generated
	 */
	@Override
	public String getLogicalId() {
		return logicalId;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__LOGICAL_ID, oldLogicalId, logicalId));
	}

	/**
	 * @generated
	 */
	@Override
	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
	}

	/**
	 * @generated
	 */
	@Override
	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	/**
	 * @generated
	 */
	@Override
	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	/**
	 * @generated
	 */
	@Override
	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PSPackage.PROJECT_SERVER__PARENT_DEVICE, oldParentDevice, parentDevice));
			}
		}
		return parentDevice;
	}

	/**
	 * @generated
	 */
	public PilzDevice basicGetParentDevice() {
		return parentDevice;
	}

	/**
	 * @generated
	 */
	@Override
	public void setParentDevice(PilzDevice newParentDevice) {
		PilzDevice oldParentDevice = parentDevice;
		parentDevice = newParentDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__PARENT_DEVICE, oldParentDevice, parentDevice));
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	/**
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	/**
	 * @generated
	 */
	@Override
	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	/**
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
	}

	/**
	 * @generated
	 */
	@Override
	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, PSPackage.PROJECT_SERVER__SERVICES);
		}
		return services;
	}

	/**
	 * @generated
	 */
	@Override
	public DeviceApplication getDeviceApplication() {
		if (deviceApplication != null && deviceApplication.eIsProxy()) {
			InternalEObject oldDeviceApplication = (InternalEObject)deviceApplication;
			deviceApplication = (DeviceApplication)eResolveProxy(oldDeviceApplication);
			if (deviceApplication != oldDeviceApplication) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PSPackage.PROJECT_SERVER__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
			}
		}
		return deviceApplication;
	}

	/**
	 * @generated
	 */
	public DeviceApplication basicGetDeviceApplication() {
		return deviceApplication;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDeviceApplication(DeviceApplication newDeviceApplication) {
		DeviceApplication oldDeviceApplication = deviceApplication;
		deviceApplication = newDeviceApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
	}

	/**
	 * @generated
	 */
	@Override
	public String getProjectServerConfigDocumentName() {
		return projectServerConfigDocumentName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setProjectServerConfigDocumentName(String newProjectServerConfigDocumentName) {
		String oldProjectServerConfigDocumentName = projectServerConfigDocumentName;
		projectServerConfigDocumentName = newProjectServerConfigDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME, oldProjectServerConfigDocumentName, projectServerConfigDocumentName));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<DocumentDescription> getDocumentDescriptions() {
		if (documentDescriptions == null) {
			documentDescriptions = new EObjectResolvingEList<DocumentDescription>(DocumentDescription.class, this, PSPackage.PROJECT_SERVER__DOCUMENT_DESCRIPTIONS);
		}
		return documentDescriptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The physical id is the one of the channel information of the device application with that
	 * index, or null if there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		if (getDeviceApplication() != null && channelIndex < getDeviceApplication().getChannelInformation().size()) {
			return getDeviceApplication().getChannelInformation().get(channelIndex).getPhysicalId();
		}
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PSPackage.PROJECT_SERVER__SERVICES:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PSPackage.PROJECT_SERVER__ENTITY_NAME:
				return getEntityName();
			case PSPackage.PROJECT_SERVER__INSTANCE_NAME:
				return getInstanceName();
			case PSPackage.PROJECT_SERVER__LOGICAL_ID:
				return getLogicalId();
			case PSPackage.PROJECT_SERVER__SYSTEM_ENTITY_TYPE:
				return getSystemEntityType();
			case PSPackage.PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return getNumberOfChannelsEntityRunsOn();
			case PSPackage.PROJECT_SERVER__PARENT_DEVICE:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return isElementOfDeviceManagerBootupGroup();
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return getDeviceManagerBootupGroupOrdering();
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return isElementOfDeviceManagerCommunicationsGroup();
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return getDeviceManagerCommunicationsGroupOrdering();
			case PSPackage.PROJECT_SERVER__SERVICES:
				return getServices();
			case PSPackage.PROJECT_SERVER__DEVICE_APPLICATION:
				if (resolve) return getDeviceApplication();
				return basicGetDeviceApplication();
			case PSPackage.PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME:
				return getProjectServerConfigDocumentName();
			case PSPackage.PROJECT_SERVER__DOCUMENT_DESCRIPTIONS:
				return getDocumentDescriptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PSPackage.PROJECT_SERVER__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
			case PSPackage.PROJECT_SERVER__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case PSPackage.PROJECT_SERVER__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case PSPackage.PROJECT_SERVER__SYSTEM_ENTITY_TYPE:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case PSPackage.PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case PSPackage.PROJECT_SERVER__PARENT_DEVICE:
				setParentDevice((PilzDevice)newValue);
				return;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case PSPackage.PROJECT_SERVER__SERVICES:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)newValue);
				return;
			case PSPackage.PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME:
				setProjectServerConfigDocumentName((String)newValue);
				return;
			case PSPackage.PROJECT_SERVER__DOCUMENT_DESCRIPTIONS:
				getDocumentDescriptions().clear();
				getDocumentDescriptions().addAll((Collection<? extends DocumentDescription>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PSPackage.PROJECT_SERVER__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__SYSTEM_ENTITY_TYPE:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__PARENT_DEVICE:
				setParentDevice((PilzDevice)null);
				return;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__SERVICES:
				getServices().clear();
				return;
			case PSPackage.PROJECT_SERVER__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)null);
				return;
			case PSPackage.PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME:
				setProjectServerConfigDocumentName(PROJECT_SERVER_CONFIG_DOCUMENT_NAME_EDEFAULT);
				return;
			case PSPackage.PROJECT_SERVER__DOCUMENT_DESCRIPTIONS:
				getDocumentDescriptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PSPackage.PROJECT_SERVER__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case PSPackage.PROJECT_SERVER__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case PSPackage.PROJECT_SERVER__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case PSPackage.PROJECT_SERVER__SYSTEM_ENTITY_TYPE:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case PSPackage.PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case PSPackage.PROJECT_SERVER__PARENT_DEVICE:
				return parentDevice != null;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case PSPackage.PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case PSPackage.PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case PSPackage.PROJECT_SERVER__SERVICES:
				return services != null && !services.isEmpty();
			case PSPackage.PROJECT_SERVER__DEVICE_APPLICATION:
				return deviceApplication != null;
			case PSPackage.PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME:
				return PROJECT_SERVER_CONFIG_DOCUMENT_NAME_EDEFAULT == null ? projectServerConfigDocumentName != null : !PROJECT_SERVER_CONFIG_DOCUMENT_NAME_EDEFAULT.equals(projectServerConfigDocumentName);
			case PSPackage.PROJECT_SERVER__DOCUMENT_DESCRIPTIONS:
				return documentDescriptions != null && !documentDescriptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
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
		result.append(", projectServerConfigDocumentName: ");
		result.append(projectServerConfigDocumentName);
		result.append(')');
		return result.toString();
	}

} //ProjectServerImpl
