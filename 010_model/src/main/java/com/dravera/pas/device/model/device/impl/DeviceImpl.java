package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * 
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getInterfaceName <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getAspectID <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getSafetytype <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getDisplayName <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#isInLibrary <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getParentLink <em>Parent Link</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getDeviceType <em>Device Type</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getIpAddress <em>Ip Address</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getDeviceConfigContainer <em>Device Config Container</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getSntpConfiguration <em>Sntp Configuration</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getSerialNo <em>Serial No</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getOrderNo <em>Order No</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getChecksum <em>Checksum</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getFsDeviceChecksumParametersOnly <em>Fs Device Checksum Parameters Only</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getFsDeviceChecksumExcludingParameterValues <em>Fs Device Checksum Excluding Parameter Values</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getEntityIdToLnsIdMap <em>Entity Id To Lns Id Map</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getReleaseCycleNumber <em>Release Cycle Number</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getVarient <em>Varient</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getProductClass <em>Product Class</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getEquipmentId <em>Equipment Id</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getLocationDesc <em>Location Desc</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getDeviceText <em>Device Text</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getLongComment <em>Long Comment</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getProductType <em>Product Type</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getGatewayAddress <em>Gateway Address</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getSubnetMask <em>Subnet Mask</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getOpcServerType <em>Opc Server Type</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getOpcPort <em>Opc Port</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getOpcReadOnlyPort <em>Opc Read Only Port</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#isEnableOpcReadOnlyAccess <em>Enable Opc Read Only Access</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getSecondaryAddress <em>Secondary Address</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#isBindToSdCard <em>Bind To Sd Card</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getOpcArrayAccessType <em>Opc Array Access Type</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#getBoundToSDCardSerialNumber <em>Bound To SD Card Serial Number</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.DeviceImpl#isSnpSchedulingMode <em>Snp Scheduling Mode</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DeviceImpl extends PVersionObjectImpl implements Device{

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	/**
	 * The cached value of the '{@link #getParentLink() <em>Parent Link</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentLink()
	 * @generated
	 * @ordered
	 */
	protected ParentSideOfReference parentLink;
	/**
	 * The default value of the '{@link #getDeviceType() <em>Device Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceType()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_TYPE_EDEFAULT = null;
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
	 * The cached value of the '{@link #getDeviceConfigContainer() <em>Device Config Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceConfigContainer()
	 * @generated
	 * @ordered
	 */
	protected DeviceConfigContainer deviceConfigContainer;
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
	 * The default value of the '{@link #getSerialNo() <em>Serial No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNo()
	 * @generated
	 * @ordered
	 */
	protected static final String SERIAL_NO_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSerialNo() <em>Serial No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNo()
	 * @generated
	 * @ordered
	 */
	protected String serialNo = SERIAL_NO_EDEFAULT;
	/**
	 * The default value of the '{@link #getOrderNo() <em>Order No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNo()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_NO_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getOrderNo() <em>Order No</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNo()
	 * @generated
	 * @ordered
	 */
	protected String orderNo = ORDER_NO_EDEFAULT;
	/**
	 * The default value of the '{@link #getChecksum() <em>Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChecksum()
	 * @generated
	 * @ordered
	 */
	protected static final String CHECKSUM_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getChecksum() <em>Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChecksum()
	 * @generated
	 * @ordered
	 */
	protected String checksum = CHECKSUM_EDEFAULT;
	/**
	 * The default value of the '{@link #getFsDeviceChecksumParametersOnly() <em>Fs Device Checksum Parameters Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsDeviceChecksumParametersOnly()
	 * @generated
	 * @ordered
	 */
	protected static final String FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getFsDeviceChecksumParametersOnly() <em>Fs Device Checksum Parameters Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsDeviceChecksumParametersOnly()
	 * @generated
	 * @ordered
	 */
	protected String fsDeviceChecksumParametersOnly = FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT;
	/**
	 * The default value of the '{@link #getFsDeviceChecksumExcludingParameterValues() <em>Fs Device Checksum Excluding Parameter Values</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsDeviceChecksumExcludingParameterValues()
	 * @generated
	 * @ordered
	 */
	protected static final String FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getFsDeviceChecksumExcludingParameterValues() <em>Fs Device Checksum Excluding Parameter Values</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsDeviceChecksumExcludingParameterValues()
	 * @generated
	 * @ordered
	 */
	protected String fsDeviceChecksumExcludingParameterValues = FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT;
	/**
	 * The cached value of the '{@link #getEntityIdToLnsIdMap() <em>Entity Id To Lns Id Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityIdToLnsIdMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> entityIdToLnsIdMap;
	/**
	 * The default value of the '{@link #getReleaseCycleNumber() <em>Release Cycle Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReleaseCycleNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int RELEASE_CYCLE_NUMBER_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getReleaseCycleNumber() <em>Release Cycle Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReleaseCycleNumber()
	 * @generated
	 * @ordered
	 */
	protected int releaseCycleNumber = RELEASE_CYCLE_NUMBER_EDEFAULT;
	/**
	 * The default value of the '{@link #getProductClass() <em>Product Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProductClass()
	 * @generated
	 * @ordered
	 */
	protected static final String PRODUCT_CLASS_EDEFAULT = "";
	/**
	 * The default value of the '{@link #getEquipmentId() <em>Equipment Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentId()
	 * @generated
	 * @ordered
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getEquipmentId() <em>Equipment Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentId()
	 * @generated
	 * @ordered
	 */
	protected String equipmentId = EQUIPMENT_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getLocationDesc() <em>Location Desc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDesc()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCATION_DESC_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLocationDesc() <em>Location Desc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDesc()
	 * @generated
	 * @ordered
	 */
	protected String locationDesc = LOCATION_DESC_EDEFAULT;
	/**
	 * The default value of the '{@link #getDeviceText() <em>Device Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceText()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_TEXT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDeviceText() <em>Device Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceText()
	 * @generated
	 * @ordered
	 */
	protected String deviceText = DEVICE_TEXT_EDEFAULT;
	/**
	 * The default value of the '{@link #getLongComment() <em>Long Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongComment()
	 * @generated
	 * @ordered
	 */
	protected static final String LONG_COMMENT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLongComment() <em>Long Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongComment()
	 * @generated
	 * @ordered
	 */
	protected String longComment = LONG_COMMENT_EDEFAULT;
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
	 * The default value of the '{@link #getGatewayAddress() <em>Gateway Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGatewayAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String GATEWAY_ADDRESS_EDEFAULT = "0.0.0.0";
	/**
	 * The cached value of the '{@link #getGatewayAddress() <em>Gateway Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGatewayAddress()
	 * @generated
	 * @ordered
	 */
	protected String gatewayAddress = GATEWAY_ADDRESS_EDEFAULT;
	/**
	 * The default value of the '{@link #getSubnetMask() <em>Subnet Mask</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubnetMask()
	 * @generated
	 * @ordered
	 */
	protected static final String SUBNET_MASK_EDEFAULT = "255.255.0.0";
	/**
	 * The cached value of the '{@link #getSubnetMask() <em>Subnet Mask</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubnetMask()
	 * @generated
	 * @ordered
	 */
	protected String subnetMask = SUBNET_MASK_EDEFAULT;
	/**
	 * The default value of the '{@link #getOpcServerType() <em>Opc Server Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcServerType()
	 * @generated
	 * @ordered
	 */
	protected static final OPCServerType OPC_SERVER_TYPE_EDEFAULT = OPCServerType.NONE;
	/**
	 * The cached value of the '{@link #getOpcServerType() <em>Opc Server Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcServerType()
	 * @generated
	 * @ordered
	 */
	protected OPCServerType opcServerType = OPC_SERVER_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getOpcPort() <em>Opc Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcPort()
	 * @generated
	 * @ordered
	 */
	protected static final int OPC_PORT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getOpcPort() <em>Opc Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcPort()
	 * @generated
	 * @ordered
	 */
	protected int opcPort = OPC_PORT_EDEFAULT;
	/**
	 * The default value of the '{@link #getOpcReadOnlyPort() <em>Opc Read Only Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcReadOnlyPort()
	 * @generated
	 * @ordered
	 */
	protected static final int OPC_READ_ONLY_PORT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getOpcReadOnlyPort() <em>Opc Read Only Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcReadOnlyPort()
	 * @generated
	 * @ordered
	 */
	protected int opcReadOnlyPort = OPC_READ_ONLY_PORT_EDEFAULT;
	/**
	 * The default value of the '{@link #isEnableOpcReadOnlyAccess() <em>Enable Opc Read Only Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableOpcReadOnlyAccess()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLE_OPC_READ_ONLY_ACCESS_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isEnableOpcReadOnlyAccess() <em>Enable Opc Read Only Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableOpcReadOnlyAccess()
	 * @generated
	 * @ordered
	 */
	protected boolean enableOpcReadOnlyAccess = ENABLE_OPC_READ_ONLY_ACCESS_EDEFAULT;
	/**
	 * The default value of the '{@link #getSecondaryAddress() <em>Secondary Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecondaryAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String SECONDARY_ADDRESS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSecondaryAddress() <em>Secondary Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecondaryAddress()
	 * @generated
	 * @ordered
	 */
	protected String secondaryAddress = SECONDARY_ADDRESS_EDEFAULT;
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
	 * The default value of the '{@link #getOpcArrayAccessType() <em>Opc Array Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcArrayAccessType()
	 * @generated
	 * @ordered
	 */
	protected static final ArrayAccessType OPC_ARRAY_ACCESS_TYPE_EDEFAULT = ArrayAccessType.INDEX_BASED;
	/**
	 * The cached value of the '{@link #getOpcArrayAccessType() <em>Opc Array Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcArrayAccessType()
	 * @generated
	 * @ordered
	 */
	protected ArrayAccessType opcArrayAccessType = OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getBoundToSDCardSerialNumber() <em>Bound To SD Card Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBoundToSDCardSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String BOUND_TO_SD_CARD_SERIAL_NUMBER_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getBoundToSDCardSerialNumber() <em>Bound To SD Card Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBoundToSDCardSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected String boundToSDCardSerialNumber = BOUND_TO_SD_CARD_SERIAL_NUMBER_EDEFAULT;
	/**
	 * The default value of the '{@link #isSnpSchedulingMode() <em>Snp Scheduling Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSnpSchedulingMode()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SNP_SCHEDULING_MODE_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isSnpSchedulingMode() <em>Snp Scheduling Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSnpSchedulingMode()
	 * @generated
	 * @ordered
	 */
	protected boolean snpSchedulingMode = SNP_SCHEDULING_MODE_EDEFAULT;
	private static final long serialVersionUID = 1L;

	protected DeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DevicePackage.Literals.DEVICE;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAspectID, aspectID));
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSafetytype, safetytype));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDisplayName, displayName));
	}

	public Object getInstanceTree() {
		return instanceTree;
	}

	/**
	 * Returns the instance tree; the expandArrays flag is currently ignored.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldInstanceTree, instanceTree));
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInLibrary, inLibrary));
	}

	public ParentSideOfReference getParentLink() {
		if (parentLink != null && parentLink.eIsProxy()) {
			InternalEObject oldParentLink = (InternalEObject)parentLink;
			parentLink = (ParentSideOfReference)eResolveProxy(oldParentLink);
			if (parentLink != oldParentLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldParentLink, parentLink));
			}
		}
		return parentLink;
	}

	public ParentSideOfReference basicGetParentLink() {
		return parentLink;
	}

	public void setParentLink(ParentSideOfReference newParentLink) {
		ParentSideOfReference oldParentLink = parentLink;
		parentLink = newParentLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldParentLink, parentLink));
	}

	public String getDeviceType() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getProductType(getOrderNo());
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldIpAddress, ipAddress));
	}

	public DeviceConfigContainer getDeviceConfigContainer() {
		return deviceConfigContainer;
	}

	public NotificationChain basicSetDeviceConfigContainer(DeviceConfigContainer newDeviceConfigContainer, NotificationChain msgs) {
		DeviceConfigContainer oldDeviceConfigContainer = deviceConfigContainer;
		deviceConfigContainer = newDeviceConfigContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldDeviceConfigContainer, newDeviceConfigContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeviceConfigContainer(DeviceConfigContainer newDeviceConfigContainer) {
		if (newDeviceConfigContainer != deviceConfigContainer) {
			NotificationChain msgs = null;
			if (deviceConfigContainer != null)
				msgs = ((InternalEObject)deviceConfigContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newDeviceConfigContainer != null)
				msgs = ((InternalEObject)newDeviceConfigContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			msgs = basicSetDeviceConfigContainer(newDeviceConfigContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newDeviceConfigContainer, newDeviceConfigContainer));
	}

	public SntpConfiguration getSntpConfiguration() {
		return sntpConfiguration;
	}

	public NotificationChain basicSetSntpConfiguration(SntpConfiguration newSntpConfiguration, NotificationChain msgs) {
		SntpConfiguration oldSntpConfiguration = sntpConfiguration;
		sntpConfiguration = newSntpConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldSntpConfiguration, newSntpConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSntpConfiguration(SntpConfiguration newSntpConfiguration) {
		if (newSntpConfiguration != sntpConfiguration) {
			NotificationChain msgs = null;
			if (sntpConfiguration != null)
				msgs = ((InternalEObject)sntpConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			if (newSntpConfiguration != null)
				msgs = ((InternalEObject)newSntpConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			msgs = basicSetSntpConfiguration(newSntpConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newSntpConfiguration, newSntpConfiguration));
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String newSerialNo) {
		String oldSerialNo = serialNo;
		serialNo = newSerialNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldSerialNo, serialNo));
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String newOrderNo) {
		String oldOrderNo = orderNo;
		orderNo = newOrderNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldOrderNo, orderNo));
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String newChecksum) {
		String oldChecksum = checksum;
		checksum = newChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldChecksum, checksum));
	}

	public String getFsDeviceChecksumParametersOnly() {
		return fsDeviceChecksumParametersOnly;
	}

	public void setFsDeviceChecksumParametersOnly(
			String newFsDeviceChecksumParametersOnly) {
		String oldFsDeviceChecksumParametersOnly = fsDeviceChecksumParametersOnly;
		fsDeviceChecksumParametersOnly = newFsDeviceChecksumParametersOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldFsDeviceChecksumParametersOnly, fsDeviceChecksumParametersOnly));
	}

	public String getFsDeviceChecksumExcludingParameterValues() {
		return fsDeviceChecksumExcludingParameterValues;
	}

	public void setFsDeviceChecksumExcludingParameterValues(
			String newFsDeviceChecksumExcludingParameterValues) {
		String oldFsDeviceChecksumExcludingParameterValues = fsDeviceChecksumExcludingParameterValues;
		fsDeviceChecksumExcludingParameterValues = newFsDeviceChecksumExcludingParameterValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldFsDeviceChecksumExcludingParameterValues, fsDeviceChecksumExcludingParameterValues));
	}

	public EMap<String, String> getEntityIdToLnsIdMap() {
		if (entityIdToLnsIdMap == null) {
			entityIdToLnsIdMap = new EcoreEMap<String,String>(DevicePackage.Literals.STRING_TO_STRING_MAP, StringToStringMapImpl.class, this, 27);
		}
		return entityIdToLnsIdMap;
	}

	public int getReleaseCycleNumber() {
		return releaseCycleNumber;
	}

	public void setReleaseCycleNumber(int newReleaseCycleNumber) {
		int oldReleaseCycleNumber = releaseCycleNumber;
		releaseCycleNumber = newReleaseCycleNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldReleaseCycleNumber, releaseCycleNumber));
	}

	public String getVarient() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getVariant(getOrderNo(), getReleaseCycleNumber());
	}

	public String getProductClass() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getProductClass(getOrderNo());
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String newEquipmentId) {
		String oldEquipmentId = equipmentId;
		equipmentId = newEquipmentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldEquipmentId, equipmentId));
	}

	public String getLocationDesc() {
		return locationDesc;
	}

	public void setLocationDesc(String newLocationDesc) {
		String oldLocationDesc = locationDesc;
		locationDesc = newLocationDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldLocationDesc, locationDesc));
	}

	public String getDeviceText() {
		return deviceText;
	}

	public void setDeviceText(String newDeviceText) {
		String oldDeviceText = deviceText;
		deviceText = newDeviceText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldDeviceText, deviceText));
	}

	public String getLongComment() {
		return longComment;
	}

	public void setLongComment(String newLongComment) {
		String oldLongComment = longComment;
		longComment = newLongComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldLongComment, longComment));
	}

	public String getProductType() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getProductType(getOrderNo());
	}

	public String getGatewayAddress() {
		return gatewayAddress;
	}

	public void setGatewayAddress(String newGatewayAddress) {
		String oldGatewayAddress = gatewayAddress;
		gatewayAddress = newGatewayAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldGatewayAddress, gatewayAddress));
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String newSubnetMask) {
		String oldSubnetMask = subnetMask;
		subnetMask = newSubnetMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldSubnetMask, subnetMask));
	}

	public OPCServerType getOpcServerType() {
		return opcServerType;
	}

	public void setOpcServerType(OPCServerType newOpcServerType) {
		OPCServerType oldOpcServerType = opcServerType;
		opcServerType = newOpcServerType == null ? OPC_SERVER_TYPE_EDEFAULT : newOpcServerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldOpcServerType, opcServerType));
	}

	public int getOpcPort() {
		return opcPort;
	}

	public void setOpcPort(int newOpcPort) {
		int oldOpcPort = opcPort;
		opcPort = newOpcPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldOpcPort, opcPort));
	}

	public int getOpcReadOnlyPort() {
		return opcReadOnlyPort;
	}

	public void setOpcReadOnlyPort(int newOpcReadOnlyPort) {
		int oldOpcReadOnlyPort = opcReadOnlyPort;
		opcReadOnlyPort = newOpcReadOnlyPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldOpcReadOnlyPort, opcReadOnlyPort));
	}

	public boolean isEnableOpcReadOnlyAccess() {
		return enableOpcReadOnlyAccess;
	}

	public void setEnableOpcReadOnlyAccess(boolean newEnableOpcReadOnlyAccess) {
		boolean oldEnableOpcReadOnlyAccess = enableOpcReadOnlyAccess;
		enableOpcReadOnlyAccess = newEnableOpcReadOnlyAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldEnableOpcReadOnlyAccess, enableOpcReadOnlyAccess));
	}

	public String getSecondaryAddress() {
		return secondaryAddress;
	}

	public void setSecondaryAddress(String newSecondaryAddress) {
		String oldSecondaryAddress = secondaryAddress;
		secondaryAddress = newSecondaryAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldSecondaryAddress, secondaryAddress));
	}

	public boolean isBindToSdCard() {
		return bindToSdCard;
	}

	public void setBindToSdCard(boolean newBindToSdCard) {
		boolean oldBindToSdCard = bindToSdCard;
		bindToSdCard = newBindToSdCard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42, oldBindToSdCard, bindToSdCard));
	}

	public ArrayAccessType getOpcArrayAccessType() {
		return opcArrayAccessType;
	}

	public void setOpcArrayAccessType(ArrayAccessType newOpcArrayAccessType) {
		ArrayAccessType oldOpcArrayAccessType = opcArrayAccessType;
		opcArrayAccessType = newOpcArrayAccessType == null ? OPC_ARRAY_ACCESS_TYPE_EDEFAULT : newOpcArrayAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldOpcArrayAccessType, opcArrayAccessType));
	}

	public String getBoundToSDCardSerialNumber() {
		return boundToSDCardSerialNumber;
	}

	public void setBoundToSDCardSerialNumber(String newBoundToSDCardSerialNumber) {
		String oldBoundToSDCardSerialNumber = boundToSDCardSerialNumber;
		boundToSDCardSerialNumber = newBoundToSDCardSerialNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldBoundToSDCardSerialNumber, boundToSDCardSerialNumber));
	}

	public boolean isSnpSchedulingMode() {
		return snpSchedulingMode;
	}

	public void setSnpSchedulingMode(boolean newSnpSchedulingMode) {
		boolean oldSnpSchedulingMode = snpSchedulingMode;
		snpSchedulingMode = newSnpSchedulingMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldSnpSchedulingMode, snpSchedulingMode));
	}

	public String getPhysicalLocation() {
		return getName();
	}

	public boolean isProtocolUsed(String maybeProtocol) {
		throw new RuntimeException(
				"Do not call this method, use DeviceConfigService instead");
	}

	public String getTargetKey() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getProductClass(this.orderNo);
	}

	// / Returns the Link for this Device.
	public Link getLink() {
		GetLinkForIMInterfaceService service = GetLinkForIMInterfaceService
				.getInstance();

		Link foundLink = service.getLink(PlatformLogicPlugin.getProjectManager()
				.getPasProject(getProject()), this);
		return foundLink;
	}

	@Override
	public int getVendorId() {
		IDDFService ddf = (IDDFService)PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddf);
		return ddf.getVendorId(orderNo, releaseCycleNumber);
	}

	public void apply(IMSwitch caseClass) {
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 20:
				return basicSetDeviceConfigContainer(null, msgs);
			case 21:
				return basicSetSntpConfiguration(null, msgs);
			case 27:
				return ((InternalEList<?>)getEntityIdToLnsIdMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGetGen(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getInterfaceName();
			case 12:
				return getAspectID();
			case 13:
				return getSafetytype();
			case 14:
				return getDisplayName();
			case 15:
				return getInstanceTree();
			case 16:
				return isInLibrary();
			case 17:
				if (resolve) return getParentLink();
				return basicGetParentLink();
			case 18:
				return getDeviceType();
			case 19:
				return getIpAddress();
			case 20:
				return getDeviceConfigContainer();
			case 21:
				return getSntpConfiguration();
			case 22:
				return getSerialNo();
			case 23:
				return getOrderNo();
			case 24:
				return getChecksum();
			case 25:
				return getFsDeviceChecksumParametersOnly();
			case 26:
				return getFsDeviceChecksumExcludingParameterValues();
			case 27:
				if (coreType) return getEntityIdToLnsIdMap();
				else return getEntityIdToLnsIdMap().map();
			case 28:
				return getReleaseCycleNumber();
			case 29:
				return getProductClass();
			case 30:
				return getEquipmentId();
			case 31:
				return getLocationDesc();
			case 32:
				return getDeviceText();
			case 33:
				return getLongComment();
			case 34:
				return getProductType();
			case 35:
				return getGatewayAddress();
			case 36:
				return getSubnetMask();
			case 37:
				return getOpcServerType();
			case 38:
				return getOpcPort();
			case 39:
				return getOpcReadOnlyPort();
			case 40:
				return isEnableOpcReadOnlyAccess();
			case 41:
				return getSecondaryAddress();
			case 42:
				return isBindToSdCard();
			case 43:
				return getOpcArrayAccessType();
			case 44:
				return getBoundToSDCardSerialNumber();
			case 45:
				return isSnpSchedulingMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// The children link is taken from the device config container
			case 6:
				return getDeviceConfigContainer().getChildrenLink();
		}
		return eGetGen(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setInterfaceName((String)newValue);
				return;
			case 12:
				setAspectID((Integer)newValue);
				return;
			case 13:
				setSafetytype((Safetytype)newValue);
				return;
			case 14:
				setDisplayName((String)newValue);
				return;
			case 15:
				setInstanceTree(newValue);
				return;
			case 16:
				setInLibrary((Boolean)newValue);
				return;
			case 17:
				setParentLink((ParentSideOfReference)newValue);
				return;
			case 19:
				setIpAddress((String)newValue);
				return;
			case 20:
				setDeviceConfigContainer((DeviceConfigContainer)newValue);
				return;
			case 21:
				setSntpConfiguration((SntpConfiguration)newValue);
				return;
			case 22:
				setSerialNo((String)newValue);
				return;
			case 23:
				setOrderNo((String)newValue);
				return;
			case 24:
				setChecksum((String)newValue);
				return;
			case 25:
				setFsDeviceChecksumParametersOnly((String)newValue);
				return;
			case 26:
				setFsDeviceChecksumExcludingParameterValues((String)newValue);
				return;
			case 27:
				((EStructuralFeature.Setting)getEntityIdToLnsIdMap()).set(newValue);
				return;
			case 28:
				setReleaseCycleNumber((Integer)newValue);
				return;
			case 30:
				setEquipmentId((String)newValue);
				return;
			case 31:
				setLocationDesc((String)newValue);
				return;
			case 32:
				setDeviceText((String)newValue);
				return;
			case 33:
				setLongComment((String)newValue);
				return;
			case 35:
				setGatewayAddress((String)newValue);
				return;
			case 36:
				setSubnetMask((String)newValue);
				return;
			case 37:
				setOpcServerType((OPCServerType)newValue);
				return;
			case 38:
				setOpcPort((Integer)newValue);
				return;
			case 39:
				setOpcReadOnlyPort((Integer)newValue);
				return;
			case 40:
				setEnableOpcReadOnlyAccess((Boolean)newValue);
				return;
			case 41:
				setSecondaryAddress((String)newValue);
				return;
			case 42:
				setBindToSdCard((Boolean)newValue);
				return;
			case 43:
				setOpcArrayAccessType((ArrayAccessType)newValue);
				return;
			case 44:
				setBoundToSDCardSerialNumber((String)newValue);
				return;
			case 45:
				setSnpSchedulingMode((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 12:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case 13:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case 14:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 15:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case 16:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 17:
				setParentLink((ParentSideOfReference)null);
				return;
			case 19:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case 20:
				setDeviceConfigContainer((DeviceConfigContainer)null);
				return;
			case 21:
				setSntpConfiguration((SntpConfiguration)null);
				return;
			case 22:
				setSerialNo(SERIAL_NO_EDEFAULT);
				return;
			case 23:
				setOrderNo(ORDER_NO_EDEFAULT);
				return;
			case 24:
				setChecksum(CHECKSUM_EDEFAULT);
				return;
			case 25:
				setFsDeviceChecksumParametersOnly(FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT);
				return;
			case 26:
				setFsDeviceChecksumExcludingParameterValues(FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT);
				return;
			case 27:
				getEntityIdToLnsIdMap().clear();
				return;
			case 28:
				setReleaseCycleNumber(RELEASE_CYCLE_NUMBER_EDEFAULT);
				return;
			case 30:
				setEquipmentId(EQUIPMENT_ID_EDEFAULT);
				return;
			case 31:
				setLocationDesc(LOCATION_DESC_EDEFAULT);
				return;
			case 32:
				setDeviceText(DEVICE_TEXT_EDEFAULT);
				return;
			case 33:
				setLongComment(LONG_COMMENT_EDEFAULT);
				return;
			case 35:
				setGatewayAddress(GATEWAY_ADDRESS_EDEFAULT);
				return;
			case 36:
				setSubnetMask(SUBNET_MASK_EDEFAULT);
				return;
			case 37:
				setOpcServerType(OPC_SERVER_TYPE_EDEFAULT);
				return;
			case 38:
				setOpcPort(OPC_PORT_EDEFAULT);
				return;
			case 39:
				setOpcReadOnlyPort(OPC_READ_ONLY_PORT_EDEFAULT);
				return;
			case 40:
				setEnableOpcReadOnlyAccess(ENABLE_OPC_READ_ONLY_ACCESS_EDEFAULT);
				return;
			case 41:
				setSecondaryAddress(SECONDARY_ADDRESS_EDEFAULT);
				return;
			case 42:
				setBindToSdCard(BIND_TO_SD_CARD_EDEFAULT);
				return;
			case 43:
				setOpcArrayAccessType(OPC_ARRAY_ACCESS_TYPE_EDEFAULT);
				return;
			case 44:
				setBoundToSDCardSerialNumber(BOUND_TO_SD_CARD_SERIAL_NUMBER_EDEFAULT);
				return;
			case 45:
				setSnpSchedulingMode(SNP_SCHEDULING_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 12:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 13:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 14:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 15:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case 16:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 17:
				return parentLink != null;
			case 18:
				return DEVICE_TYPE_EDEFAULT == null ? getDeviceType() != null : !DEVICE_TYPE_EDEFAULT.equals(getDeviceType());
			case 19:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case 20:
				return deviceConfigContainer != null;
			case 21:
				return sntpConfiguration != null;
			case 22:
				return SERIAL_NO_EDEFAULT == null ? serialNo != null : !SERIAL_NO_EDEFAULT.equals(serialNo);
			case 23:
				return ORDER_NO_EDEFAULT == null ? orderNo != null : !ORDER_NO_EDEFAULT.equals(orderNo);
			case 24:
				return CHECKSUM_EDEFAULT == null ? checksum != null : !CHECKSUM_EDEFAULT.equals(checksum);
			case 25:
				return FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT == null ? fsDeviceChecksumParametersOnly != null : !FS_DEVICE_CHECKSUM_PARAMETERS_ONLY_EDEFAULT.equals(fsDeviceChecksumParametersOnly);
			case 26:
				return FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT == null ? fsDeviceChecksumExcludingParameterValues != null : !FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT.equals(fsDeviceChecksumExcludingParameterValues);
			case 27:
				return entityIdToLnsIdMap != null && !entityIdToLnsIdMap.isEmpty();
			case 28:
				return releaseCycleNumber != RELEASE_CYCLE_NUMBER_EDEFAULT;
			case 29:
				return PRODUCT_CLASS_EDEFAULT == null ? getProductClass() != null : !PRODUCT_CLASS_EDEFAULT.equals(getProductClass());
			case 30:
				return EQUIPMENT_ID_EDEFAULT == null ? equipmentId != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentId);
			case 31:
				return LOCATION_DESC_EDEFAULT == null ? locationDesc != null : !LOCATION_DESC_EDEFAULT.equals(locationDesc);
			case 32:
				return DEVICE_TEXT_EDEFAULT == null ? deviceText != null : !DEVICE_TEXT_EDEFAULT.equals(deviceText);
			case 33:
				return LONG_COMMENT_EDEFAULT == null ? longComment != null : !LONG_COMMENT_EDEFAULT.equals(longComment);
			case 34:
				return PRODUCT_TYPE_EDEFAULT == null ? getProductType() != null : !PRODUCT_TYPE_EDEFAULT.equals(getProductType());
			case 35:
				return GATEWAY_ADDRESS_EDEFAULT == null ? gatewayAddress != null : !GATEWAY_ADDRESS_EDEFAULT.equals(gatewayAddress);
			case 36:
				return SUBNET_MASK_EDEFAULT == null ? subnetMask != null : !SUBNET_MASK_EDEFAULT.equals(subnetMask);
			case 37:
				return opcServerType != OPC_SERVER_TYPE_EDEFAULT;
			case 38:
				return opcPort != OPC_PORT_EDEFAULT;
			case 39:
				return opcReadOnlyPort != OPC_READ_ONLY_PORT_EDEFAULT;
			case 40:
				return enableOpcReadOnlyAccess != ENABLE_OPC_READ_ONLY_ACCESS_EDEFAULT;
			case 41:
				return SECONDARY_ADDRESS_EDEFAULT == null ? secondaryAddress != null : !SECONDARY_ADDRESS_EDEFAULT.equals(secondaryAddress);
			case 42:
				return bindToSdCard != BIND_TO_SD_CARD_EDEFAULT;
			case 43:
				return opcArrayAccessType != OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
			case 44:
				return BOUND_TO_SD_CARD_SERIAL_NUMBER_EDEFAULT == null ? boundToSDCardSerialNumber != null : !BOUND_TO_SD_CARD_SERIAL_NUMBER_EDEFAULT.equals(boundToSDCardSerialNumber);
			case 45:
				return snpSchedulingMode != SNP_SCHEDULING_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case 11: return 3;
				case 12: return 4;
				case 13: return 5;
				case 14: return 6;
				case 15: return 7;
				case 16: return 8;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ChildSideOfReference.class) {
			switch (derivedFeatureID) {
				case 17: return 11;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				case 3: return 11;
				case 4: return 12;
				case 5: return 13;
				case 6: return 14;
				case 7: return 15;
				case 8: return 16;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ChildSideOfReference.class) {
			switch (baseFeatureID) {
				case 11: return 17;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", instanceTree: ");
		result.append(instanceTree);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(", serialNo: ");
		result.append(serialNo);
		result.append(", orderNo: ");
		result.append(orderNo);
		result.append(", checksum: ");
		result.append(checksum);
		result.append(", fsDeviceChecksumParametersOnly: ");
		result.append(fsDeviceChecksumParametersOnly);
		result.append(", fsDeviceChecksumExcludingParameterValues: ");
		result.append(fsDeviceChecksumExcludingParameterValues);
		result.append(", releaseCycleNumber: ");
		result.append(releaseCycleNumber);
		result.append(", equipmentId: ");
		result.append(equipmentId);
		result.append(", locationDesc: ");
		result.append(locationDesc);
		result.append(", deviceText: ");
		result.append(deviceText);
		result.append(", longComment: ");
		result.append(longComment);
		result.append(", gatewayAddress: ");
		result.append(gatewayAddress);
		result.append(", subnetMask: ");
		result.append(subnetMask);
		result.append(", opcServerType: ");
		result.append(opcServerType);
		result.append(", opcPort: ");
		result.append(opcPort);
		result.append(", opcReadOnlyPort: ");
		result.append(opcReadOnlyPort);
		result.append(", enableOpcReadOnlyAccess: ");
		result.append(enableOpcReadOnlyAccess);
		result.append(", secondaryAddress: ");
		result.append(secondaryAddress);
		result.append(", bindToSdCard: ");
		result.append(bindToSdCard);
		result.append(", opcArrayAccessType: ");
		result.append(opcArrayAccessType);
		result.append(", boundToSDCardSerialNumber: ");
		result.append(boundToSDCardSerialNumber);
		result.append(", snpSchedulingMode: ");
		result.append(snpSchedulingMode);
		result.append(')');
		return result.toString();
	}

	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null) {
			return getParentLink();
		}
		return super.getParent();
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		// DeviceName is per definition the same as the InterfaceName!
		setInterfaceName(name);
		// DeviceName is per definition the same as the DisplayName!
		setDisplayName(name);
	}

	public IFolder getFolder() {
		// Extract the folder of the resource in order to create the correct path.
		if (this.eResource() != null) {
			URI uri = EcoreUtil.getURI(this);
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(
					new Path(uri.toPlatformString(true)));
			return (IFolder)file.getParent();
		}
		return null; // No IFolder for this object available !
	}

	@Override
	public Object getAdapter(Class adapter)
	{		
		if (adapter == IResource.class)
		{
			return getFolder();
		}
		else if (adapter == ResourceMapping.class)
		{
			return new PlatformResourceMapping(this);
		}
		else if (adapter == Image.class) {
			return ContainerEditPlugin.INSTANCE.getDeviceImage(this);
		}
		else if (adapter == IPath.class) {
			String projectName = getFolder().getProject().getName();
			IWorkbenchAdapter workbenchAdapter = (IWorkbenchAdapter)((IAdaptable)this).getAdapter(IWorkbenchAdapter.class);				
			String label = workbenchAdapter.getLabel(this);				
			if (label == null) {
				label = this.getName();
			}
			return getParentPath(this, projectName).append(
					File.separator.concat(label));
		} else {
			return super.getAdapter(adapter);
		}			
	}
	
	public void setLastModificationDate(Date newLastModificationDate) {
		// A null date is ignored
		if (newLastModificationDate != null) {
			Date oldLastModificationDate = lastModificationDate;
			lastModificationDate = newLastModificationDate;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLastModificationDate, lastModificationDate));
		}
	}

	public Date getLastModificationDate() {
		return lastModificationDate;
	}
	
	public boolean getSnpSchedulingMode(){
		return this.snpSchedulingMode;
	}

} //DeviceImpl
