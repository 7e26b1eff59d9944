package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the concrete classes in the model package
		switch (eClass.getClassifierID()) {
			case 0: return createNetworkRuntime();
			case 1: return createPilzDevice();
			case 3: return createDeviceApplication();
			case 4: return createChannelInformation();
			case 5: return createSSPSystemEntity();
			case 6: return createTask();
			case 7: return createConsumption();
			case 8: return createProduction();
			case 9: return createElement();
			case 12: return createDataFlowNode();
			case 13: return createSntpConfiguration();
			case 15: return createDefaultElementConnectionStrategy();
			case 17: return createSSPEndPointSystemEntity();
			case 20: return createILNSService();
			case 21: return createPilzRTFirmwareInformation();
			case 22: return createDocumentDistributionList();
			case 23: return createDDLStep();
			case 24: return createUdpRuntimeService();
			case 25: return createTaskUdpInformation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// classifier IDs of the enum data types in the model package
		switch (eDataType.getClassifierID()) {
			case 26:
				return createSystemEntityTypeFromString(eDataType, initialValue);
			case 27:
				return createFsstFromString(eDataType, initialValue);
			case 28:
				return createInvalidityReactionFromString(eDataType, initialValue);
			case 29:
				return createSafetyNetpOptimisationTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 26:
				return convertSystemEntityTypeToString(eDataType, instanceValue);
			case 27:
				return convertFsstToString(eDataType, instanceValue);
			case 28:
				return convertInvalidityReactionToString(eDataType, instanceValue);
			case 29:
				return convertSafetyNetpOptimisationTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public NetworkRuntime createNetworkRuntime() {
		NetworkRuntimeImpl networkRuntime = new NetworkRuntimeImpl();
		return networkRuntime;
	}

	public PilzDevice createPilzDevice() {
		PilzDeviceImpl pilzDevice = new PilzDeviceImpl();
		return pilzDevice;
	}

	public DeviceApplication createDeviceApplication() {
		DeviceApplicationImpl deviceApplication = new DeviceApplicationImpl();
		return deviceApplication;
	}

	public ChannelInformation createChannelInformation() {
		ChannelInformationImpl channelInformation = new ChannelInformationImpl();
		return channelInformation;
	}

	public SSPSystemEntity createSSPSystemEntity() {
		SSPSystemEntityImpl sspSystemEntity = new SSPSystemEntityImpl();
		return sspSystemEntity;
	}

	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	public Consumption createConsumption() {
		ConsumptionImpl consumption = new ConsumptionImpl();
		return consumption;
	}

	public Production createProduction() {
		ProductionImpl production = new ProductionImpl();
		return production;
	}

	public Element createElement() {
		ElementImpl element = new ElementImpl();
		return element;
	}

	public DataFlowNode createDataFlowNode() {
		DataFlowNodeImpl dataFlowNode = new DataFlowNodeImpl();
		return dataFlowNode;
	}

	public SntpConfiguration createSntpConfiguration() {
		SntpConfigurationImpl sntpConfiguration = new SntpConfigurationImpl();
		return sntpConfiguration;
	}

	public DefaultElementConnectionStrategy createDefaultElementConnectionStrategy() {
		DefaultElementConnectionStrategyImpl defaultElementConnectionStrategy = new DefaultElementConnectionStrategyImpl();
		return defaultElementConnectionStrategy;
	}

	public SSPEndPointSystemEntity createSSPEndPointSystemEntity() {
		SSPEndPointSystemEntityImpl sspEndPointSystemEntity = new SSPEndPointSystemEntityImpl();
		return sspEndPointSystemEntity;
	}

	public ILNSService createILNSService() {
		ILNSServiceImpl ilnsService = new ILNSServiceImpl();
		return ilnsService;
	}

	public PilzRTFirmwareInformation createPilzRTFirmwareInformation() {
		PilzRTFirmwareInformationImpl pilzRTFirmwareInformation = new PilzRTFirmwareInformationImpl();
		return pilzRTFirmwareInformation;
	}

	public DocumentDistributionList createDocumentDistributionList() {
		DocumentDistributionListImpl documentDistributionList = new DocumentDistributionListImpl();
		return documentDistributionList;
	}

	public DDLStep createDDLStep() {
		DDLStepImpl ddlStep = new DDLStepImpl();
		return ddlStep;
	}

	public UdpRuntimeService createUdpRuntimeService() {
		UdpRuntimeServiceImpl udpRuntimeService = new UdpRuntimeServiceImpl();
		return udpRuntimeService;
	}

	public TaskUdpInformation createTaskUdpInformation() {
		TaskUdpInformationImpl taskUdpInformation = new TaskUdpInformationImpl();
		return taskUdpInformation;
	}

	public SystemEntityType createSystemEntityTypeFromString(EDataType eDataType, String initialValue) {
		SystemEntityType result = SystemEntityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSystemEntityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Fsst createFsstFromString(EDataType eDataType, String initialValue) {
		Fsst result = Fsst.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFsstToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InvalidityReaction createInvalidityReactionFromString(EDataType eDataType, String initialValue) {
		InvalidityReaction result = InvalidityReaction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInvalidityReactionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SafetyNetpOptimisationType createSafetyNetpOptimisationTypeFromString(EDataType eDataType, String initialValue) {
		SafetyNetpOptimisationType result = SafetyNetpOptimisationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSafetyNetpOptimisationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

	@Override
	public PilzDevice createPilzDevice(String deviceName, String productType, 
			Long orderNumber, PilzRTFirmwareInformation firmwareInfo, String ipAddress, NetworkRuntime networkRuntime) {
		
		PilzDeviceImpl pilzDeviceImpl = new PilzDeviceImpl();
		pilzDeviceImpl.setDeviceName(deviceName);
		pilzDeviceImpl.setProductType(productType);
		pilzDeviceImpl.setDeviceOrderNumber(orderNumber);
		pilzDeviceImpl.setFirmwareInformation(firmwareInfo);
		pilzDeviceImpl.setIpAddress(ipAddress);
		pilzDeviceImpl.setParentNetworkRuntime(networkRuntime);
		return pilzDeviceImpl;
	}

	@Override
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress,
			boolean bindToSDCard, int safeID, NetworkRuntime networkRuntime,
			int numChannels, int deviceCycleTime, SntpConfiguration servers,
			String orderCode, String productClassType, PilzRTFirmwareInformation firmwareInformation) {
		
		PilzDeviceImpl pilzDeviceImpl = new PilzDeviceImpl();
		pilzDeviceImpl.setDeviceName(deviceName);
		pilzDeviceImpl.setProductType(productType);
		pilzDeviceImpl.setIpAddress(ipAddress);
		pilzDeviceImpl.setBindToSdCard(bindToSDCard);
		pilzDeviceImpl.setSafeID(safeID);
		pilzDeviceImpl.setNumberOfChannels(numChannels);
		pilzDeviceImpl.setParentNetworkRuntime(networkRuntime);
		pilzDeviceImpl.setDeviceCycleTime(deviceCycleTime);
		pilzDeviceImpl.setSntpConfiguration(servers);
		pilzDeviceImpl.setDeviceOrderNumber(Long.decode(orderCode));
		pilzDeviceImpl.setProductClassType(Long.decode(productClassType));
		pilzDeviceImpl.setFirmwareInformation(firmwareInformation);
		return pilzDeviceImpl;
	}

	@Override
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress,
			int safeID, NetworkRuntime networkRuntime, int numChannels,
			int deviceCycleTime, String orderCode, String productClassType, PilzRTFirmwareInformation firmwareInformation) {
		
		PilzDeviceImpl pilzDeviceImpl = new PilzDeviceImpl();
		pilzDeviceImpl.setDeviceName(deviceName);
		pilzDeviceImpl.setProductType(productType);
		pilzDeviceImpl.setIpAddress(ipAddress);
		pilzDeviceImpl.setSafeID(safeID);
		pilzDeviceImpl.setNumberOfChannels(numChannels);
		pilzDeviceImpl.setParentNetworkRuntime(networkRuntime);
		pilzDeviceImpl.setDeviceCycleTime(deviceCycleTime);
		pilzDeviceImpl.setDeviceOrderNumber(Long.decode(orderCode));
		pilzDeviceImpl.setProductClassType(Long.decode(productClassType));
		pilzDeviceImpl.setFirmwareInformation(firmwareInformation);
		return pilzDeviceImpl;
	}

	@Override
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress,
			boolean bind2SDCard, int safeID, NetworkRuntime networkRuntime,
			int numChannels, int deviceCycleTime, SntpConfiguration servers,
			short opcServerType, short arrayAccessTypeValue, String orderCode, String productClassType, PilzRTFirmwareInformation firmwareInformation, boolean snetPOptimisation) {
		
		PilzDeviceImpl pilzDeviceImpl = new PilzDeviceImpl();
		pilzDeviceImpl.setDeviceName(deviceName);
		pilzDeviceImpl.setProductType(productType);
		pilzDeviceImpl.setIpAddress(ipAddress);
		pilzDeviceImpl.setBindToSdCard(bind2SDCard);
		pilzDeviceImpl.setSafeID(safeID);
		pilzDeviceImpl.setNumberOfChannels(numChannels);
		pilzDeviceImpl.setParentNetworkRuntime(networkRuntime);
		pilzDeviceImpl.setDeviceCycleTime(deviceCycleTime);
		pilzDeviceImpl.setSntpConfiguration(servers);
		pilzDeviceImpl.setOpcServerType(opcServerType);
		pilzDeviceImpl.setOpcArrayAccessType(arrayAccessTypeValue);
		pilzDeviceImpl.setDeviceOrderNumber(Long.decode(orderCode));
		pilzDeviceImpl.setProductClassType(Long.decode(productClassType));
		pilzDeviceImpl.setFirmwareInformation(firmwareInformation);

		if (snetPOptimisation){
			pilzDeviceImpl.setSafetyNetpOptimisation(SafetyNetpOptimisationType.LOWER_LOAD);
		} else {
			pilzDeviceImpl.setSafetyNetpOptimisation(SafetyNetpOptimisationType.LOWER_RESPONSE_TIME);
		}
			
		return pilzDeviceImpl;
	}

} //ModelFactoryImpl
