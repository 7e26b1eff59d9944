package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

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
 * An implementation of the model object '<em><b>DataBroker</b></em>'.
 * The data broker of a device: the consumptions and productions of its entities, which productions each consumption depends on, and which production elements feed each consumption element.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataBrokerImpl extends MinimalEObjectImpl.Container implements DataBroker {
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
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference.
	 * @see #getServices()
	 * @generated
	 * @ordered
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The default value of the '{@link #getConfigurationDocumentName() <em>ConfigurationDocumentName</em>}' attribute.
	 * @see #getConfigurationDocumentName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONFIGURATION_DOCUMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfigurationDocumentName() <em>ConfigurationDocumentName</em>}' attribute.
	 * @see #getConfigurationDocumentName()
	 * @generated
	 * @ordered
	 */
	protected String configurationDocumentName = CONFIGURATION_DOCUMENT_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChannelInformation() <em>ChannelInformation</em>}' reference.
	 * @see #getChannelInformation()
	 * @generated
	 * @ordered
	 */
	protected EList<ChannelInformation> channelInformation;

	/**
	 * The cached value of the '{@link #getConsumptions() <em>Consumptions</em>}' reference.
	 * @see #getConsumptions()
	 * @generated
	 * @ordered
	 */
	protected EList<Consumption> consumptions;

	/**
	 * The cached value of the '{@link #getProductions() <em>Productions</em>}' reference.
	 * @see #getProductions()
	 * @generated
	 * @ordered
	 */
	protected EList<Production> productions;

	/**
	 * The cached value of the '{@link #getConsumptionProductionDependencies() <em>ConsumptionProductionDependencies</em>}' containment reference.
	 * @see #getConsumptionProductionDependencies()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionProductionDependency> consumptionProductionDependencies;

	/**
	 * The cached value of the '{@link #getConsumptionMappings() <em>ConsumptionMappings</em>}' containment reference.
	 * @see #getConsumptionMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionMapping> consumptionMappings;

	/**
	 * The default value of the '{@link #isContainsFailSafeData() <em>Contains Fail Safe Data</em>}' attribute.
	 * @see #isContainsFailSafeData()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONTAINS_FAIL_SAFE_DATA_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isContainsFailSafeData() <em>Contains Fail Safe Data</em>}' attribute.
	 * @see #isContainsFailSafeData()
	 * @generated
	 * @ordered
	 */
	protected boolean containsFailSafeData = CONTAINS_FAIL_SAFE_DATA_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataBrokerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DBPackage.Literals.DATA_BROKER;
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__ENTITY_NAME, oldEntityName, entityName));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__INSTANCE_NAME, oldInstanceName, instanceName));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__LOGICAL_ID, oldLogicalId, logicalId));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DBPackage.DATA_BROKER__PARENT_DEVICE, oldParentDevice, parentDevice));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__PARENT_DEVICE, oldParentDevice, parentDevice));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, DBPackage.DATA_BROKER__SERVICES);
		}
		return services;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getConfigurationDocumentName() {
		return configurationDocumentName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConfigurationDocumentName(String newConfigurationDocumentName) {
		String oldConfigurationDocumentName = configurationDocumentName;
		configurationDocumentName = newConfigurationDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__CONFIGURATION_DOCUMENT_NAME, oldConfigurationDocumentName, configurationDocumentName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new EObjectResolvingEList<ChannelInformation>(ChannelInformation.class, this, DBPackage.DATA_BROKER__CHANNEL_INFORMATION);
		}
		return channelInformation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Consumption> getConsumptions() {
		if (consumptions == null) {
			consumptions = new EObjectResolvingEList<Consumption>(Consumption.class, this, DBPackage.DATA_BROKER__CONSUMPTIONS);
		}
		return consumptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Production> getProductions() {
		if (productions == null) {
			productions = new EObjectResolvingEList<Production>(Production.class, this, DBPackage.DATA_BROKER__PRODUCTIONS);
		}
		return productions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ConsumptionProductionDependency> getConsumptionProductionDependencies() {
		if (consumptionProductionDependencies == null) {
			consumptionProductionDependencies = new EObjectContainmentEList<ConsumptionProductionDependency>(ConsumptionProductionDependency.class, this, DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES);
		}
		return consumptionProductionDependencies;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ConsumptionMapping> getConsumptionMappings() {
		if (consumptionMappings == null) {
			consumptionMappings = new EObjectContainmentEList<ConsumptionMapping>(ConsumptionMapping.class, this, DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS);
		}
		return consumptionMappings;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isContainsFailSafeData() {
		return containsFailSafeData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setContainsFailSafeData(boolean newContainsFailSafeData) {
		boolean oldContainsFailSafeData = containsFailSafeData;
		containsFailSafeData = newContainsFailSafeData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.DATA_BROKER__CONTAINS_FAIL_SAFE_DATA, oldContainsFailSafeData, containsFailSafeData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The physical id is the one of the channel information with that index, or null if there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		if (channelIndex < getChannelInformation().size()) {
			return getChannelInformation().get(channelIndex).getPhysicalId();
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DBPackage.DATA_BROKER__SERVICES:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
			case DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES:
				return ((InternalEList<?>)getConsumptionProductionDependencies()).basicRemove(otherEnd, msgs);
			case DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS:
				return ((InternalEList<?>)getConsumptionMappings()).basicRemove(otherEnd, msgs);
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
			case DBPackage.DATA_BROKER__ENTITY_NAME:
				return getEntityName();
			case DBPackage.DATA_BROKER__INSTANCE_NAME:
				return getInstanceName();
			case DBPackage.DATA_BROKER__LOGICAL_ID:
				return getLogicalId();
			case DBPackage.DATA_BROKER__SYSTEM_ENTITY_TYPE:
				return getSystemEntityType();
			case DBPackage.DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return getNumberOfChannelsEntityRunsOn();
			case DBPackage.DATA_BROKER__PARENT_DEVICE:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return isElementOfDeviceManagerBootupGroup();
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return getDeviceManagerBootupGroupOrdering();
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return isElementOfDeviceManagerCommunicationsGroup();
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return getDeviceManagerCommunicationsGroupOrdering();
			case DBPackage.DATA_BROKER__SERVICES:
				return getServices();
			case DBPackage.DATA_BROKER__CONFIGURATION_DOCUMENT_NAME:
				return getConfigurationDocumentName();
			case DBPackage.DATA_BROKER__CHANNEL_INFORMATION:
				return getChannelInformation();
			case DBPackage.DATA_BROKER__CONSUMPTIONS:
				return getConsumptions();
			case DBPackage.DATA_BROKER__PRODUCTIONS:
				return getProductions();
			case DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES:
				return getConsumptionProductionDependencies();
			case DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS:
				return getConsumptionMappings();
			case DBPackage.DATA_BROKER__CONTAINS_FAIL_SAFE_DATA:
				return isContainsFailSafeData();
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
			case DBPackage.DATA_BROKER__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
			case DBPackage.DATA_BROKER__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case DBPackage.DATA_BROKER__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case DBPackage.DATA_BROKER__SYSTEM_ENTITY_TYPE:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case DBPackage.DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case DBPackage.DATA_BROKER__PARENT_DEVICE:
				setParentDevice((PilzDevice)newValue);
				return;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case DBPackage.DATA_BROKER__SERVICES:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case DBPackage.DATA_BROKER__CONFIGURATION_DOCUMENT_NAME:
				setConfigurationDocumentName((String)newValue);
				return;
			case DBPackage.DATA_BROKER__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
				return;
			case DBPackage.DATA_BROKER__CONSUMPTIONS:
				getConsumptions().clear();
				getConsumptions().addAll((Collection<? extends Consumption>)newValue);
				return;
			case DBPackage.DATA_BROKER__PRODUCTIONS:
				getProductions().clear();
				getProductions().addAll((Collection<? extends Production>)newValue);
				return;
			case DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES:
				getConsumptionProductionDependencies().clear();
				getConsumptionProductionDependencies().addAll((Collection<? extends ConsumptionProductionDependency>)newValue);
				return;
			case DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS:
				getConsumptionMappings().clear();
				getConsumptionMappings().addAll((Collection<? extends ConsumptionMapping>)newValue);
				return;
			case DBPackage.DATA_BROKER__CONTAINS_FAIL_SAFE_DATA:
				setContainsFailSafeData((Boolean)newValue);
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
			case DBPackage.DATA_BROKER__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__SYSTEM_ENTITY_TYPE:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__PARENT_DEVICE:
				setParentDevice((PilzDevice)null);
				return;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__SERVICES:
				getServices().clear();
				return;
			case DBPackage.DATA_BROKER__CONFIGURATION_DOCUMENT_NAME:
				setConfigurationDocumentName(CONFIGURATION_DOCUMENT_NAME_EDEFAULT);
				return;
			case DBPackage.DATA_BROKER__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				return;
			case DBPackage.DATA_BROKER__CONSUMPTIONS:
				getConsumptions().clear();
				return;
			case DBPackage.DATA_BROKER__PRODUCTIONS:
				getProductions().clear();
				return;
			case DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES:
				getConsumptionProductionDependencies().clear();
				return;
			case DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS:
				getConsumptionMappings().clear();
				return;
			case DBPackage.DATA_BROKER__CONTAINS_FAIL_SAFE_DATA:
				setContainsFailSafeData(CONTAINS_FAIL_SAFE_DATA_EDEFAULT);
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
			case DBPackage.DATA_BROKER__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case DBPackage.DATA_BROKER__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case DBPackage.DATA_BROKER__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case DBPackage.DATA_BROKER__SYSTEM_ENTITY_TYPE:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case DBPackage.DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case DBPackage.DATA_BROKER__PARENT_DEVICE:
				return parentDevice != null;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case DBPackage.DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case DBPackage.DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case DBPackage.DATA_BROKER__SERVICES:
				return services != null && !services.isEmpty();
			case DBPackage.DATA_BROKER__CONFIGURATION_DOCUMENT_NAME:
				return CONFIGURATION_DOCUMENT_NAME_EDEFAULT == null ? configurationDocumentName != null : !CONFIGURATION_DOCUMENT_NAME_EDEFAULT.equals(configurationDocumentName);
			case DBPackage.DATA_BROKER__CHANNEL_INFORMATION:
				return channelInformation != null && !channelInformation.isEmpty();
			case DBPackage.DATA_BROKER__CONSUMPTIONS:
				return consumptions != null && !consumptions.isEmpty();
			case DBPackage.DATA_BROKER__PRODUCTIONS:
				return productions != null && !productions.isEmpty();
			case DBPackage.DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES:
				return consumptionProductionDependencies != null && !consumptionProductionDependencies.isEmpty();
			case DBPackage.DATA_BROKER__CONSUMPTION_MAPPINGS:
				return consumptionMappings != null && !consumptionMappings.isEmpty();
			case DBPackage.DATA_BROKER__CONTAINS_FAIL_SAFE_DATA:
				return containsFailSafeData != CONTAINS_FAIL_SAFE_DATA_EDEFAULT;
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
		result.append(", configurationDocumentName: ");
		result.append(configurationDocumentName);
		result.append(", containsFailSafeData: ");
		result.append(containsFailSafeData);
		result.append(')');
		return result.toString();
	}

} //DataBrokerImpl
