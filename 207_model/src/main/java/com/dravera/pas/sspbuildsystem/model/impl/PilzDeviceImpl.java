package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pilz Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getNumberOfChannels <em>Number Of Channels</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getSafeID <em>Safe ID</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDeviceManager <em>Device Manager</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getEventBroker <em>Event Broker</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDataBroker <em>Data Broker</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getSystemEntities <em>System Entities</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getSystemFrameWorkEntities <em>System Frame Work Entities</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getParentNetworkRuntime <em>Parent Network Runtime</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDiagnosticRtId <em>Diagnostic Rt Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getProjectServerId <em>Project Server Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#isToolRunning <em>Tool Running</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#isEngineeringDefinitionExists <em>Engineering Definition Exists</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getMaximalCycleTime <em>Maximal Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getMinimalCycleTime <em>Minimal Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDeviceCycleTime <em>Device Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getSntpConfiguration <em>Sntp Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getDeviceOrderNumber <em>Device Order Number</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getProductClassType <em>Product Class Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getFirmwareInformation <em>Firmware Information</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#isBindToSdCard <em>Bind To Sd Card</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getOpcServerType <em>Opc Server Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getOpcArrayAccessType <em>Opc Array Access Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.PilzDeviceImpl#getSafetyNetpOptimisation <em>Safety Netp Optimisation</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PilzDeviceImpl extends MinimalEObjectImpl.Container implements PilzDevice
{
  /**
   * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceName()
   * @generated
   * @ordered
   */
  protected static final String DEVICE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceName()
   * @generated
   * @ordered
   */
  protected String deviceName = DEVICE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getNumberOfChannels() <em>Number Of Channels</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOfChannels()
   * @generated
   * @ordered
   */
  protected static final int NUMBER_OF_CHANNELS_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getNumberOfChannels() <em>Number Of Channels</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOfChannels()
   * @generated
   * @ordered
   */
  protected int numberOfChannels = NUMBER_OF_CHANNELS_EDEFAULT;

  /**
   * The default value of the '{@link #getProductType() <em>Product Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProductType()
   * @generated
   * @ordered
   */
  protected static final String PRODUCT_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getProductType() <em>Product Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProductType()
   * @generated
   * @ordered
   */
  protected String productType = PRODUCT_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getIpAddress()
   * @generated
   * @ordered
   */
  protected static final String IP_ADDRESS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getIpAddress()
   * @generated
   * @ordered
   */
  protected String ipAddress = IP_ADDRESS_EDEFAULT;

  /**
   * The default value of the '{@link #getSafeID() <em>Safe ID</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSafeID()
   * @generated
   * @ordered
   */
  protected static final int SAFE_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSafeID() <em>Safe ID</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSafeID()
   * @generated
   * @ordered
   */
  protected int safeID = SAFE_ID_EDEFAULT;

  /**
   * The cached value of the '{@link #getDeviceManager() <em>Device Manager</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceManager()
   * @generated
   * @ordered
   */
  protected ISFWEntity deviceManager;

  /**
   * The cached value of the '{@link #getEventBroker() <em>Event Broker</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getEventBroker()
   * @generated
   * @ordered
   */
  protected ISFWEntity eventBroker;

  /**
   * The cached value of the '{@link #getDataBroker() <em>Data Broker</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataBroker()
   * @generated
   * @ordered
   */
  protected ISFWEntity dataBroker;

  /**
   * The cached value of the '{@link #getSystemEntities() <em>System Entities</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSystemEntities()
   * @generated
   * @ordered
   */
  protected EList<ISystemEntity> systemEntities;

  /**
   * The cached value of the '{@link #getSystemFrameWorkEntities() <em>System Frame Work Entities</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSystemFrameWorkEntities()
   * @generated
   * @ordered
   */
  protected EList<ISFWEntity> systemFrameWorkEntities;

  /**
   * The cached value of the '{@link #getParentNetworkRuntime() <em>Parent Network Runtime</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getParentNetworkRuntime()
   * @generated
   * @ordered
   */
  protected NetworkRuntime parentNetworkRuntime;

  /**
   * The default value of the '{@link #getDiagnosticRtId() <em>Diagnostic Rt Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDiagnosticRtId()
   * @generated
   * @ordered
   */
  protected static final String DIAGNOSTIC_RT_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDiagnosticRtId() <em>Diagnostic Rt Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDiagnosticRtId()
   * @generated
   * @ordered
   */
  protected String diagnosticRtId = DIAGNOSTIC_RT_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getProjectServerId() <em>Project Server Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProjectServerId()
   * @generated
   * @ordered
   */
  protected static final String PROJECT_SERVER_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getProjectServerId() <em>Project Server Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProjectServerId()
   * @generated
   * @ordered
   */
  protected String projectServerId = PROJECT_SERVER_ID_EDEFAULT;

  /**
   * The default value of the '{@link #isToolRunning() <em>Tool Running</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isToolRunning()
   * @generated
   * @ordered
   */
  protected static final boolean TOOL_RUNNING_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isToolRunning() <em>Tool Running</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isToolRunning()
   * @generated
   * @ordered
   */
  protected boolean toolRunning = TOOL_RUNNING_EDEFAULT;

  /**
   * The default value of the '{@link #isEngineeringDefinitionExists() <em>Engineering Definition Exists</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isEngineeringDefinitionExists()
   * @generated
   * @ordered
   */
  protected static final boolean ENGINEERING_DEFINITION_EXISTS_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isEngineeringDefinitionExists() <em>Engineering Definition Exists</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isEngineeringDefinitionExists()
   * @generated
   * @ordered
   */
  protected boolean engineeringDefinitionExists = ENGINEERING_DEFINITION_EXISTS_EDEFAULT;

  /**
   * The default value of the '{@link #getMaximalCycleTime() <em>Maximal Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMaximalCycleTime()
   * @generated
   * @ordered
   */
  protected static final long MAXIMAL_CYCLE_TIME_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getMaximalCycleTime() <em>Maximal Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMaximalCycleTime()
   * @generated
   * @ordered
   */
  protected long maximalCycleTime = MAXIMAL_CYCLE_TIME_EDEFAULT;

  /**
   * The default value of the '{@link #getMinimalCycleTime() <em>Minimal Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMinimalCycleTime()
   * @generated
   * @ordered
   */
  protected static final long MINIMAL_CYCLE_TIME_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getMinimalCycleTime() <em>Minimal Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMinimalCycleTime()
   * @generated
   * @ordered
   */
  protected long minimalCycleTime = MINIMAL_CYCLE_TIME_EDEFAULT;

  /**
   * The default value of the '{@link #getDeviceCycleTime() <em>Device Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceCycleTime()
   * @generated
   * @ordered
   */
  protected static final long DEVICE_CYCLE_TIME_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getDeviceCycleTime() <em>Device Cycle Time</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceCycleTime()
   * @generated
   * @ordered
   */
  protected long deviceCycleTime = DEVICE_CYCLE_TIME_EDEFAULT;

  /**
   * The cached value of the '{@link #getSntpConfiguration() <em>Sntp Configuration</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSntpConfiguration()
   * @generated
   * @ordered
   */
  protected SntpConfiguration sntpConfiguration;

  /**
   * The default value of the '{@link #getDeviceOrderNumber() <em>Device Order Number</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceOrderNumber()
   * @generated
   * @ordered
   */
  protected static final long DEVICE_ORDER_NUMBER_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getDeviceOrderNumber() <em>Device Order Number</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDeviceOrderNumber()
   * @generated
   * @ordered
   */
  protected long deviceOrderNumber = DEVICE_ORDER_NUMBER_EDEFAULT;

  /**
   * The default value of the '{@link #getProductClassType() <em>Product Class Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProductClassType()
   * @generated
   * @ordered
   */
  protected static final long PRODUCT_CLASS_TYPE_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getProductClassType() <em>Product Class Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProductClassType()
   * @generated
   * @ordered
   */
  protected long productClassType = PRODUCT_CLASS_TYPE_EDEFAULT;

  /**
   * The cached value of the '{@link #getFirmwareInformation() <em>Firmware Information</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFirmwareInformation()
   * @generated
   * @ordered
   */
  protected PilzRTFirmwareInformation firmwareInformation;

  /**
   * The default value of the '{@link #isBindToSdCard() <em>Bind To Sd Card</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isBindToSdCard()
   * @generated
   * @ordered
   */
  protected static final boolean BIND_TO_SD_CARD_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isBindToSdCard() <em>Bind To Sd Card</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isBindToSdCard()
   * @generated
   * @ordered
   */
  protected boolean bindToSdCard = BIND_TO_SD_CARD_EDEFAULT;

  /**
   * The default value of the '{@link #getOpcServerType() <em>Opc Server Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOpcServerType()
   * @generated
   * @ordered
   */
  protected static final short OPC_SERVER_TYPE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getOpcServerType() <em>Opc Server Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOpcServerType()
   * @generated
   * @ordered
   */
  protected short opcServerType = OPC_SERVER_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getOpcArrayAccessType() <em>Opc Array Access Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOpcArrayAccessType()
   * @generated
   * @ordered
   */
  protected static final short OPC_ARRAY_ACCESS_TYPE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getOpcArrayAccessType() <em>Opc Array Access Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOpcArrayAccessType()
   * @generated
   * @ordered
   */
  protected short opcArrayAccessType = OPC_ARRAY_ACCESS_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getSafetyNetpOptimisation() <em>Safety Netp Optimisation</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSafetyNetpOptimisation()
   * @generated
   * @ordered
   */
  protected static final SafetyNetpOptimisationType SAFETY_NETP_OPTIMISATION_EDEFAULT = SafetyNetpOptimisationType.LOWER_RESPONSE_TIME;

  /**
   * The cached value of the '{@link #getSafetyNetpOptimisation() <em>Safety Netp Optimisation</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSafetyNetpOptimisation()
   * @generated
   * @ordered
   */
  protected SafetyNetpOptimisationType safetyNetpOptimisation = SAFETY_NETP_OPTIMISATION_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected PilzDeviceImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ModelPackage.Literals.PILZ_DEVICE;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getDeviceName()
  {
    return deviceName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDeviceName(String newDeviceName)
  {
    String oldDeviceName = deviceName;
    deviceName = newDeviceName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_NAME, oldDeviceName, deviceName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getNumberOfChannels()
  {
    return numberOfChannels;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setNumberOfChannels(int newNumberOfChannels)
  {
    int oldNumberOfChannels = numberOfChannels;
    numberOfChannels = newNumberOfChannels;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS, oldNumberOfChannels, numberOfChannels));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getProductType()
  {
    return productType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setProductType(String newProductType)
  {
    String oldProductType = productType;
    productType = newProductType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PRODUCT_TYPE, oldProductType, productType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getIpAddress()
  {
    return ipAddress;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setIpAddress(String newIpAddress)
  {
    String oldIpAddress = ipAddress;
    ipAddress = newIpAddress;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__IP_ADDRESS, oldIpAddress, ipAddress));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getSafeID()
  {
    return safeID;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setSafeID(int newSafeID)
  {
    int oldSafeID = safeID;
    safeID = newSafeID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SAFE_ID, oldSafeID, safeID));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ISFWEntity getDeviceManager()
  {
    if (deviceManager != null && deviceManager.eIsProxy())
    {
      InternalEObject oldDeviceManager = (InternalEObject)deviceManager;
      deviceManager = (ISFWEntity)eResolveProxy(oldDeviceManager);
      if (deviceManager != oldDeviceManager)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__DEVICE_MANAGER, oldDeviceManager, deviceManager));
      }
    }
    return deviceManager;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ISFWEntity basicGetDeviceManager()
  {
    return deviceManager;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDeviceManager(ISFWEntity newDeviceManager)
  {
    ISFWEntity oldDeviceManager = deviceManager;
    deviceManager = newDeviceManager;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_MANAGER, oldDeviceManager, deviceManager));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ISFWEntity getEventBroker()
  {
    if (eventBroker != null && eventBroker.eIsProxy())
    {
      InternalEObject oldEventBroker = (InternalEObject)eventBroker;
      eventBroker = (ISFWEntity)eResolveProxy(oldEventBroker);
      if (eventBroker != oldEventBroker)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__EVENT_BROKER, oldEventBroker, eventBroker));
      }
    }
    return eventBroker;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ISFWEntity basicGetEventBroker()
  {
    return eventBroker;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setEventBroker(ISFWEntity newEventBroker)
  {
    ISFWEntity oldEventBroker = eventBroker;
    eventBroker = newEventBroker;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__EVENT_BROKER, oldEventBroker, eventBroker));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ISFWEntity getDataBroker()
  {
    if (dataBroker != null && dataBroker.eIsProxy())
    {
      InternalEObject oldDataBroker = (InternalEObject)dataBroker;
      dataBroker = (ISFWEntity)eResolveProxy(oldDataBroker);
      if (dataBroker != oldDataBroker)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__DATA_BROKER, oldDataBroker, dataBroker));
      }
    }
    return dataBroker;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ISFWEntity basicGetDataBroker()
  {
    return dataBroker;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDataBroker(ISFWEntity newDataBroker)
  {
    ISFWEntity oldDataBroker = dataBroker;
    dataBroker = newDataBroker;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DATA_BROKER, oldDataBroker, dataBroker));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<ISystemEntity> getSystemEntities()
  {
    if (systemEntities == null)
    {
      systemEntities = new EObjectResolvingEList<ISystemEntity>(ISystemEntity.class, this, ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES);
    }
    return systemEntities;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<ISFWEntity> getSystemFrameWorkEntities()
  {
    if (systemFrameWorkEntities == null)
    {
      systemFrameWorkEntities = new EObjectResolvingEList<ISFWEntity>(ISFWEntity.class, this, ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES);
    }
    return systemFrameWorkEntities;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NetworkRuntime getParentNetworkRuntime()
  {
    if (parentNetworkRuntime != null && parentNetworkRuntime.eIsProxy())
    {
      InternalEObject oldParentNetworkRuntime = (InternalEObject)parentNetworkRuntime;
      parentNetworkRuntime = (NetworkRuntime)eResolveProxy(oldParentNetworkRuntime);
      if (parentNetworkRuntime != oldParentNetworkRuntime)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME, oldParentNetworkRuntime, parentNetworkRuntime));
      }
    }
    return parentNetworkRuntime;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NetworkRuntime basicGetParentNetworkRuntime()
  {
    return parentNetworkRuntime;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setParentNetworkRuntime(NetworkRuntime newParentNetworkRuntime)
  {
    NetworkRuntime oldParentNetworkRuntime = parentNetworkRuntime;
    parentNetworkRuntime = newParentNetworkRuntime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME, oldParentNetworkRuntime, parentNetworkRuntime));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getDiagnosticRtId()
  {
    return diagnosticRtId;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDiagnosticRtId(String newDiagnosticRtId)
  {
    String oldDiagnosticRtId = diagnosticRtId;
    diagnosticRtId = newDiagnosticRtId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID, oldDiagnosticRtId, diagnosticRtId));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getProjectServerId()
  {
    return projectServerId;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setProjectServerId(String newProjectServerId)
  {
    String oldProjectServerId = projectServerId;
    projectServerId = newProjectServerId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID, oldProjectServerId, projectServerId));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isToolRunning()
  {
    return toolRunning;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setToolRunning(boolean newToolRunning)
  {
    boolean oldToolRunning = toolRunning;
    toolRunning = newToolRunning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__TOOL_RUNNING, oldToolRunning, toolRunning));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isEngineeringDefinitionExists()
  {
    return engineeringDefinitionExists;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setEngineeringDefinitionExists(boolean newEngineeringDefinitionExists)
  {
    boolean oldEngineeringDefinitionExists = engineeringDefinitionExists;
    engineeringDefinitionExists = newEngineeringDefinitionExists;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS, oldEngineeringDefinitionExists, engineeringDefinitionExists));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public long getMaximalCycleTime()
  {
    return maximalCycleTime;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setMaximalCycleTime(long newMaximalCycleTime)
  {
    long oldMaximalCycleTime = maximalCycleTime;
    maximalCycleTime = newMaximalCycleTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME, oldMaximalCycleTime, maximalCycleTime));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public long getMinimalCycleTime()
  {
    return minimalCycleTime;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setMinimalCycleTime(long newMinimalCycleTime)
  {
    long oldMinimalCycleTime = minimalCycleTime;
    minimalCycleTime = newMinimalCycleTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME, oldMinimalCycleTime, minimalCycleTime));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public long getDeviceCycleTime()
  {
    return deviceCycleTime;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDeviceCycleTime(long newDeviceCycleTime)
  {
    long oldDeviceCycleTime = deviceCycleTime;
    deviceCycleTime = newDeviceCycleTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME, oldDeviceCycleTime, deviceCycleTime));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public SntpConfiguration getSntpConfiguration()
  {
    return sntpConfiguration;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetSntpConfiguration(SntpConfiguration newSntpConfiguration, NotificationChain msgs)
  {
    SntpConfiguration oldSntpConfiguration = sntpConfiguration;
    sntpConfiguration = newSntpConfiguration;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, oldSntpConfiguration, newSntpConfiguration);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setSntpConfiguration(SntpConfiguration newSntpConfiguration)
  {
    if (newSntpConfiguration != sntpConfiguration)
    {
      NotificationChain msgs = null;
      if (sntpConfiguration != null)
        msgs = ((InternalEObject)sntpConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, null, msgs);
      if (newSntpConfiguration != null)
        msgs = ((InternalEObject)newSntpConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, null, msgs);
      msgs = basicSetSntpConfiguration(newSntpConfiguration, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, newSntpConfiguration, newSntpConfiguration));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public long getDeviceOrderNumber()
  {
    return deviceOrderNumber;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDeviceOrderNumber(long newDeviceOrderNumber)
  {
    long oldDeviceOrderNumber = deviceOrderNumber;
    deviceOrderNumber = newDeviceOrderNumber;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER, oldDeviceOrderNumber, deviceOrderNumber));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public long getProductClassType()
  {
    return productClassType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setProductClassType(long newProductClassType)
  {
    long oldProductClassType = productClassType;
    productClassType = newProductClassType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE, oldProductClassType, productClassType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public PilzRTFirmwareInformation getFirmwareInformation()
  {
    if (firmwareInformation != null && firmwareInformation.eIsProxy())
    {
      InternalEObject oldFirmwareInformation = (InternalEObject)firmwareInformation;
      firmwareInformation = (PilzRTFirmwareInformation)eResolveProxy(oldFirmwareInformation);
      if (firmwareInformation != oldFirmwareInformation)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, oldFirmwareInformation, firmwareInformation));
      }
    }
    return firmwareInformation;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PilzRTFirmwareInformation basicGetFirmwareInformation()
  {
    return firmwareInformation;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setFirmwareInformation(PilzRTFirmwareInformation newFirmwareInformation)
  {
    PilzRTFirmwareInformation oldFirmwareInformation = firmwareInformation;
    firmwareInformation = newFirmwareInformation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, oldFirmwareInformation, firmwareInformation));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isBindToSdCard()
  {
    return bindToSdCard;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setBindToSdCard(boolean newBindToSdCard)
  {
    boolean oldBindToSdCard = bindToSdCard;
    bindToSdCard = newBindToSdCard;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD, oldBindToSdCard, bindToSdCard));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public short getOpcServerType()
  {
    return opcServerType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setOpcServerType(short newOpcServerType)
  {
    short oldOpcServerType = opcServerType;
    opcServerType = newOpcServerType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE, oldOpcServerType, opcServerType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public short getOpcArrayAccessType()
  {
    return opcArrayAccessType;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setOpcArrayAccessType(short newOpcArrayAccessType)
  {
    short oldOpcArrayAccessType = opcArrayAccessType;
    opcArrayAccessType = newOpcArrayAccessType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE, oldOpcArrayAccessType, opcArrayAccessType));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public SafetyNetpOptimisationType getSafetyNetpOptimisation()
  {
    return safetyNetpOptimisation;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setSafetyNetpOptimisation(SafetyNetpOptimisationType newSafetyNetpOptimisation)
  {
    SafetyNetpOptimisationType oldSafetyNetpOptimisation = safetyNetpOptimisation;
    safetyNetpOptimisation = newSafetyNetpOptimisation == null ? SAFETY_NETP_OPTIMISATION_EDEFAULT : newSafetyNetpOptimisation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SAFETY_NETP_OPTIMISATION, oldSafetyNetpOptimisation, safetyNetpOptimisation));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
        return basicSetSntpConfiguration(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
        return getDeviceName();
      case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
        return getNumberOfChannels();
      case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
        return getProductType();
      case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
        return getIpAddress();
      case ModelPackage.PILZ_DEVICE__SAFE_ID:
        return getSafeID();
      case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
        if (resolve) return getDeviceManager();
        return basicGetDeviceManager();
      case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
        if (resolve) return getEventBroker();
        return basicGetEventBroker();
      case ModelPackage.PILZ_DEVICE__DATA_BROKER:
        if (resolve) return getDataBroker();
        return basicGetDataBroker();
      case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
        return getSystemEntities();
      case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
        return getSystemFrameWorkEntities();
      case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
        if (resolve) return getParentNetworkRuntime();
        return basicGetParentNetworkRuntime();
      case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
        return getDiagnosticRtId();
      case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
        return getProjectServerId();
      case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
        return isToolRunning();
      case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
        return isEngineeringDefinitionExists();
      case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
        return getMaximalCycleTime();
      case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
        return getMinimalCycleTime();
      case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
        return getDeviceCycleTime();
      case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
        return getSntpConfiguration();
      case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
        return getDeviceOrderNumber();
      case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
        return getProductClassType();
      case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
        if (resolve) return getFirmwareInformation();
        return basicGetFirmwareInformation();
      case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
        return isBindToSdCard();
      case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
        return getOpcServerType();
      case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
        return getOpcArrayAccessType();
      case ModelPackage.PILZ_DEVICE__SAFETY_NETP_OPTIMISATION:
        return getSafetyNetpOptimisation();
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
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
        setDeviceName((String)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
        setNumberOfChannels((Integer)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
        setProductType((String)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
        setIpAddress((String)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__SAFE_ID:
        setSafeID((Integer)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
        setDeviceManager((ISFWEntity)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
        setEventBroker((ISFWEntity)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__DATA_BROKER:
        setDataBroker((ISFWEntity)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
        getSystemEntities().clear();
        getSystemEntities().addAll((Collection<? extends ISystemEntity>)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
        getSystemFrameWorkEntities().clear();
        getSystemFrameWorkEntities().addAll((Collection<? extends ISFWEntity>)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
        setParentNetworkRuntime((NetworkRuntime)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
        setDiagnosticRtId((String)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
        setProjectServerId((String)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
        setToolRunning((Boolean)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
        setEngineeringDefinitionExists((Boolean)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
        setMaximalCycleTime((Long)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
        setMinimalCycleTime((Long)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
        setDeviceCycleTime((Long)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
        setSntpConfiguration((SntpConfiguration)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
        setDeviceOrderNumber((Long)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
        setProductClassType((Long)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
        setFirmwareInformation((PilzRTFirmwareInformation)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
        setBindToSdCard((Boolean)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
        setOpcServerType((Short)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
        setOpcArrayAccessType((Short)newValue);
        return;
      case ModelPackage.PILZ_DEVICE__SAFETY_NETP_OPTIMISATION:
        setSafetyNetpOptimisation((SafetyNetpOptimisationType)newValue);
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
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
        setDeviceName(DEVICE_NAME_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
        setNumberOfChannels(NUMBER_OF_CHANNELS_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
        setProductType(PRODUCT_TYPE_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
        setIpAddress(IP_ADDRESS_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__SAFE_ID:
        setSafeID(SAFE_ID_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
        setDeviceManager((ISFWEntity)null);
        return;
      case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
        setEventBroker((ISFWEntity)null);
        return;
      case ModelPackage.PILZ_DEVICE__DATA_BROKER:
        setDataBroker((ISFWEntity)null);
        return;
      case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
        getSystemEntities().clear();
        return;
      case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
        getSystemFrameWorkEntities().clear();
        return;
      case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
        setParentNetworkRuntime((NetworkRuntime)null);
        return;
      case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
        setDiagnosticRtId(DIAGNOSTIC_RT_ID_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
        setProjectServerId(PROJECT_SERVER_ID_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
        setToolRunning(TOOL_RUNNING_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
        setEngineeringDefinitionExists(ENGINEERING_DEFINITION_EXISTS_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
        setMaximalCycleTime(MAXIMAL_CYCLE_TIME_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
        setMinimalCycleTime(MINIMAL_CYCLE_TIME_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
        setDeviceCycleTime(DEVICE_CYCLE_TIME_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
        setSntpConfiguration((SntpConfiguration)null);
        return;
      case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
        setDeviceOrderNumber(DEVICE_ORDER_NUMBER_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
        setProductClassType(PRODUCT_CLASS_TYPE_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
        setFirmwareInformation((PilzRTFirmwareInformation)null);
        return;
      case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
        setBindToSdCard(BIND_TO_SD_CARD_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
        setOpcServerType(OPC_SERVER_TYPE_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
        setOpcArrayAccessType(OPC_ARRAY_ACCESS_TYPE_EDEFAULT);
        return;
      case ModelPackage.PILZ_DEVICE__SAFETY_NETP_OPTIMISATION:
        setSafetyNetpOptimisation(SAFETY_NETP_OPTIMISATION_EDEFAULT);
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
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
        return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
      case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
        return numberOfChannels != NUMBER_OF_CHANNELS_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
        return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
      case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
        return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
      case ModelPackage.PILZ_DEVICE__SAFE_ID:
        return safeID != SAFE_ID_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
        return deviceManager != null;
      case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
        return eventBroker != null;
      case ModelPackage.PILZ_DEVICE__DATA_BROKER:
        return dataBroker != null;
      case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
        return systemEntities != null && !systemEntities.isEmpty();
      case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
        return systemFrameWorkEntities != null && !systemFrameWorkEntities.isEmpty();
      case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
        return parentNetworkRuntime != null;
      case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
        return DIAGNOSTIC_RT_ID_EDEFAULT == null ? diagnosticRtId != null : !DIAGNOSTIC_RT_ID_EDEFAULT.equals(diagnosticRtId);
      case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
        return PROJECT_SERVER_ID_EDEFAULT == null ? projectServerId != null : !PROJECT_SERVER_ID_EDEFAULT.equals(projectServerId);
      case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
        return toolRunning != TOOL_RUNNING_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
        return engineeringDefinitionExists != ENGINEERING_DEFINITION_EXISTS_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
        return maximalCycleTime != MAXIMAL_CYCLE_TIME_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
        return minimalCycleTime != MINIMAL_CYCLE_TIME_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
        return deviceCycleTime != DEVICE_CYCLE_TIME_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
        return sntpConfiguration != null;
      case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
        return deviceOrderNumber != DEVICE_ORDER_NUMBER_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
        return productClassType != PRODUCT_CLASS_TYPE_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
        return firmwareInformation != null;
      case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
        return bindToSdCard != BIND_TO_SD_CARD_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
        return opcServerType != OPC_SERVER_TYPE_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
        return opcArrayAccessType != OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
      case ModelPackage.PILZ_DEVICE__SAFETY_NETP_OPTIMISATION:
        return safetyNetpOptimisation != SAFETY_NETP_OPTIMISATION_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (deviceName: ");
    result.append(deviceName);
    result.append(", numberOfChannels: ");
    result.append(numberOfChannels);
    result.append(", productType: ");
    result.append(productType);
    result.append(", ipAddress: ");
    result.append(ipAddress);
    result.append(", safeID: ");
    result.append(safeID);
    result.append(", diagnosticRtId: ");
    result.append(diagnosticRtId);
    result.append(", projectServerId: ");
    result.append(projectServerId);
    result.append(", toolRunning: ");
    result.append(toolRunning);
    result.append(", engineeringDefinitionExists: ");
    result.append(engineeringDefinitionExists);
    result.append(", maximalCycleTime: ");
    result.append(maximalCycleTime);
    result.append(", minimalCycleTime: ");
    result.append(minimalCycleTime);
    result.append(", deviceCycleTime: ");
    result.append(deviceCycleTime);
    result.append(", deviceOrderNumber: ");
    result.append(deviceOrderNumber);
    result.append(", productClassType: ");
    result.append(productClassType);
    result.append(", bindToSdCard: ");
    result.append(bindToSdCard);
    result.append(", opcServerType: ");
    result.append(opcServerType);
    result.append(", opcArrayAccessType: ");
    result.append(opcArrayAccessType);
    result.append(", safetyNetpOptimisation: ");
    result.append(safetyNetpOptimisation);
    result.append(')');
    return result.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public <T extends ISystemEntity> T getSystemEntity(Class<T> clazz)
  {
    if(ISystemEntity.class.isAssignableFrom(clazz) == false){
      return null;
    }
    
    for(ISystemEntity sysEntity : getSystemEntities()){
      if(clazz.isAssignableFrom(sysEntity.getClass())){
        return clazz.cast(sysEntity);
      }
    }  
    return null;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public ISFWEntity getSystemFrameWorkEntity(Class clazz)
  {
    if(ISFWEntity.class.isAssignableFrom(clazz) == false){
      return null;
    }
    
    for(ISFWEntity sfwEntity : getSystemFrameWorkEntities()){
      if(clazz.isAssignableFrom(sfwEntity.getClass())){
        return sfwEntity;
      }
    }  
    return null;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public IEntity getEntity(Class clazz)
  {
    if(IEntity.class.isAssignableFrom(clazz) == false){
      return null;
    }
    for(ISystemEntity sysEntity : getSystemEntities()){
      if(clazz.isAssignableFrom(sysEntity.getClass())){
        return sysEntity;
      }
    }  
    for(ISFWEntity sfwEntity : getSystemFrameWorkEntities()){
      if(clazz.isAssignableFrom(sfwEntity.getClass())){
        return sfwEntity;
      }
    }    
    return null;
  }

} //PilzDeviceImpl
