/*
 * Builds, wires and registers the Ecore metadata for this model: twenty-six EClasses and four
 * EEnums, with their attributes, references, operations and supertypes, all under one namespace
 * URI. The static init() is the entry point. It obtains or creates the singleton and runs
 * createPackageContents, which allocates every classifier and feature with its numeric id. Only
 * then does it run initializePackageContents, which names, types and flags those objects, links
 * supertypes and declares operations. The typed getters read these objects back, the feature
 * getters by position in each class's own feature list, so they depend on the order of the create
 * calls and work only after allocation. Finally the package is frozen and put into the global
 * EPackage registry, where later init() calls find it.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl to use its createEClass, createEAttribute, initEClass, addEOperation and
 * related helpers. Implements ModelPackage so callers reach each classifier and feature through a
 * typed getter rather than a lookup by name.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Each classifier field is null until createPackageContents assigns it. Before that, a
	 * classifier getter returns null and a feature getter throws NullPointerException because it
	 * dereferences the field.
	 */
	private EClass networkRuntimeEClass = null;

	private EClass pilzDeviceEClass = null;

	/**
	 * One of the seven classifiers that initializePackageContents declares as abstract interfaces,
	 * together with iEntity, isfwEntity, iElementConnectionStrategy, iRuntimeElementVisitor,
	 * iSchedulingStrategy and iRuntimeService. ilnsServiceEClass, despite its prefix, is
	 * initialized as a concrete class.
	 */
	private EClass iSystemEntityEClass = null;

	private EClass deviceApplicationEClass = null;

	private EClass channelInformationEClass = null;

	private EClass sspSystemEntityEClass = null;

	private EClass taskEClass = null;

	private EClass consumptionEClass = null;

	private EClass productionEClass = null;

	private EClass elementEClass = null;

	private EClass iEntityEClass = null;

	private EClass isfwEntityEClass = null;

	private EClass dataFlowNodeEClass = null;

	private EClass sntpConfigurationEClass = null;

	private EClass iElementConnectionStrategyEClass = null;

	private EClass defaultElementConnectionStrategyEClass = null;

	private EClass iRuntimeElementVisitorEClass = null;

	private EClass sspEndPointSystemEntityEClass = null;

	private EClass iSchedulingStrategyEClass = null;

	private EClass iRuntimeServiceEClass = null;

	private EClass ilnsServiceEClass = null;

	private EClass pilzRTFirmwareInformationEClass = null;

	private EClass documentDistributionListEClass = null;

	private EClass ddlStepEClass = null;

	private EClass udpRuntimeServiceEClass = null;

	private EClass taskUdpInformationEClass = null;

	/**
	 * The four EEnum fields receive classifier ids 26 to 29, after the EClasses with ids 0 to 25,
	 * so every class comes before every enum in the package's classifier list.
	 */
	private EEnum systemEntityTypeEEnum = null;

	private EEnum fsstEEnum = null;

	private EEnum invalidityReactionEEnum = null;

	private EEnum safetyNetpOptimisationTypeEEnum = null;

	/**
	 * Private, so the only instances are the ones init() creates, populates and registers.
	 */
	private ModelPackageImpl() {
		// Hands the namespace URI and the model factory singleton to EPackageImpl, which stores
		// the factory as this package's EFactory instance; getModelFactory later casts it back.
		super("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0", ModelFactory.eINSTANCE);
	}

	/**
	 * Static, so each class loader builds at most one package of this type through init(). It is
	 * set before the contents are built, so a reentrant call made during initialization takes the
	 * early-return branch instead of starting a second build.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package singleton and builds it on first use. Later calls do no construction
	 * work and fetch the registered object by namespace URI.
	 */
	public static ModelPackage init() {
		if (isInited) {
			// Relies on the registry entry that the first completed call puts under the same URI
			// at its end.
			return (ModelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		}
		// Uses get, not getEPackage, so an entry that is only a lazy descriptor is read as a plain
		// object and not resolved here.
		Object registeredModelPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		// Reuses an already registered instance of this class. If the entry is absent or is any
		// other object, such as a descriptor, a fresh package is constructed instead.
		ModelPackageImpl theModelPackage = (registeredModelPackage instanceof ModelPackageImpl
				? (ModelPackageImpl) registeredModelPackage
				: new ModelPackageImpl());
		// Raised before any contents exist, so the dependency initializations below cannot loop
		// back into a second build of this package.
		isInited = true;
		// Each eClass() call touches the named package's singleton, forcing it to load and
		// initialize first. The Ecore data types and the interface model package that
		// initializePackageContents refers to are therefore ready before they are used.
		EcorePackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		// Allocation must come first: initializePackageContents reaches every feature through the
		// getters, which index into the lists filled by this call.
		theModelPackage.createPackageContents();
		// Applies names, types, bounds, flags, supertypes and operations to the objects just
		// allocated; its own flag makes a second call a no-op.
		theModelPackage.initializePackageContents();
		// Marks the package and its classifiers as complete, so EMF may treat their metadata as
		// fixed and cache what it derives from them.
		theModelPackage.freeze();
		// Publishes the fully built package under its namespace URI; from here on, the first
		// branch of init() returns this object.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0", theModelPackage);
		return theModelPackage;
	}

	/**
	 * Classifier getters return the field directly and are meaningful only after
	 * createPackageContents has run.
	 */
	public EClass getNetworkRuntime() {
		return networkRuntimeEClass;
	}

	/**
	 * Feature getters index the class's own eStructuralFeatures list, which omits inherited
	 * features, in the order createPackageContents added them. Index 0 is the first create call
	 * for this class, and the cast to EAttribute holds only while that call is createEAttribute.
	 */
	public EAttribute getNetworkRuntime_BaseCycleTime() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 matches the createEReference call with id 1 for this class. Swapping an attribute
	 * and a reference among its create calls would make this cast throw ClassCastException at the
	 * first access.
	 */
	public EReference getNetworkRuntime_Devices() {
		return (EReference) networkRuntimeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * A single-valued reference to the distribution list class, at the third position of this
	 * class's own features.
	 */
	public EReference getNetworkRuntime_DocumentDistributionList() {
		return (EReference) networkRuntimeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNetworkRuntime_SystemCycleTickTime() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getNetworkRuntime_ProjectBuildTime() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getNetworkRuntime_ProjectFSChecksum() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getNetworkRuntime_SnpVersion() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Last of this class's eight features, position 7. Appending a new feature keeps positions 0
	 * to 7 valid; inserting one earlier would shift every getter after it.
	 */
	public EAttribute getNetworkRuntime_WaitTime() {
		return (EAttribute) networkRuntimeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getPilzDevice() {
		return pilzDeviceEClass;
	}

	/**
	 * The device class declares twenty-six features, positions 0 to 25, interleaving attributes
	 * and references. Each getter's cast must match the kind of create call at the same position.
	 */
	public EAttribute getPilzDevice_DeviceName() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPilzDevice_NumberOfChannels() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPilzDevice_ProductType() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPilzDevice_IpAddress() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPilzDevice_SafeID() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The first of six consecutive references, positions 5 to 10. The three single-valued ones are
	 * all typed by the ISFWEntity interface.
	 */
	public EReference getPilzDevice_DeviceManager() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPilzDevice_EventBroker() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPilzDevice_DataBroker() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPilzDevice_SystemEntities() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPilzDevice_SystemFrameWorkEntities() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, the last of the reference block; attributes resume at position 11.
	 */
	public EReference getPilzDevice_ParentNetworkRuntime() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPilzDevice_DiagnosticRtId() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPilzDevice_ProjectServerId() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPilzDevice_ToolRunning() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPilzDevice_EngineeringDefinitionExists() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPilzDevice_MaximalCycleTime() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPilzDevice_MinimalCycleTime() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getPilzDevice_DeviceCycleTime() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Position 18 is a reference embedded between attribute positions 17 and 19, so its getter
	 * casts to EReference.
	 */
	public EReference getPilzDevice_SntpConfiguration() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPilzDevice_DeviceOrderNumber() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getPilzDevice_ProductClassType() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(20);
	}

	public EReference getPilzDevice_FirmwareInformation() {
		return (EReference) pilzDeviceEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getPilzDevice_BindToSdCard() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getPilzDevice_OpcServerType() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getPilzDevice_OpcArrayAccessType() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Position 25, the last device feature. It is typed by the SafetyNetpOptimisationType enum
	 * rather than an Ecore data type.
	 */
	public EAttribute getPilzDevice_SafetyNetpOptimisation() {
		return (EAttribute) pilzDeviceEClass.getEStructuralFeatures().get(25);
	}

	public EClass getISystemEntity() {
		return iSystemEntityEClass;
	}

	/**
	 * Reads position 0 although the feature was created with id 11. The create id counts the
	 * eleven features inherited from the IEntity supertype, while getEStructuralFeatures lists
	 * only what this class declares.
	 */
	public EReference getISystemEntity_DeviceApplication() {
		return (EReference) iSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDeviceApplication() {
		return deviceApplicationEClass;
	}

	/**
	 * Position 0 of a two-feature class: a document name attribute followed by a many-valued
	 * channel reference.
	 */
	public EAttribute getDeviceApplication_DeviceApplicationDocumentName() {
		return (EAttribute) deviceApplicationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDeviceApplication_ChannelInformation() {
		return (EReference) deviceApplicationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getChannelInformation() {
		return channelInformationEClass;
	}

	/**
	 * Three attributes at positions 0 to 2, mixing one EInt and two EString values.
	 */
	public EAttribute getChannelInformation_ChannelId() {
		return (EAttribute) channelInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getChannelInformation_PhysicalId() {
		return (EAttribute) channelInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getChannelInformation_DeviceApplicationTypeId() {
		return (EAttribute) channelInformationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSSPSystemEntity() {
		return sspSystemEntityEClass;
	}

	/**
	 * Local position 0, created with id 12 because this class inherits twelve features: eleven
	 * from IEntity and one from ISystemEntity.
	 */
	public EReference getSSPSystemEntity_Tasks() {
		return (EReference) sspSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSPSystemEntity_StMinCycleTime() {
		return (EAttribute) sspSystemEntityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSPSystemEntity_StMaxCycleTime() {
		return (EAttribute) sspSystemEntityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSPSystemEntity_FsMinCycleTime() {
		return (EAttribute) sspSystemEntityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Local position 4, which matches feature id 16, the last id this class adds before
	 * SSPEndPointSystemEntity continues at 17.
	 */
	public EAttribute getSSPSystemEntity_FsMaxCycleTime() {
		return (EAttribute) sspSystemEntityEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTask() {
		return taskEClass;
	}

	/**
	 * Task declares twelve features at positions 0 to 11, with its three references grouped at
	 * positions 1 to 3.
	 */
	public EAttribute getTask_TaskName() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTask_Consumptions() {
		return (EReference) taskEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTask_Productions() {
		return (EReference) taskEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * A single-valued reference typed by IEntity, so the parent may be any class that implements
	 * that interface.
	 */
	public EReference getTask_ParentEntity() {
		return (EReference) taskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTask_FixedCycleTime() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTask_CycleTime() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTask_MinimalCycleTime() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTask_MaximalCycleTime() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTask_TaskId() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTask_TaskPriority() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTask_Fsst() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11 is the last Task feature; it is the only Task attribute declared with a lower
	 * bound of 1.
	 */
	public EAttribute getTask_OversamplingRate() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(11);
	}

	public EClass getConsumption() {
		return consumptionEClass;
	}

	/**
	 * Local position 0, created with id 11 after the eleven features inherited from DataFlowNode.
	 */
	public EAttribute getConsumption_ConsumptionName() {
		return (EAttribute) consumptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConsumption_GraceTime() {
		return (EAttribute) consumptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getProduction() {
		return productionEClass;
	}

	/**
	 * Same layout as Consumption: local positions 0 to 2 correspond to feature ids 11 to 13, after
	 * DataFlowNode's eleven features.
	 */
	public EAttribute getProduction_ProductionName() {
		return (EAttribute) productionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProduction_ValidTime() {
		return (EAttribute) productionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProduction_ConsistencyRangeName() {
		return (EAttribute) productionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getElement() {
		return elementEClass;
	}

	/**
	 * Element declares seventeen features at positions 0 to 16, the most after the device class.
	 */
	public EAttribute getElement_ElementName() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElement_Type() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElement_Index() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElement_Fsst() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is a reference whose target type belongs to the interface model package, not to
	 * this package.
	 */
	public EReference getElement_ElementIMVariable() {
		return (EReference) elementEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The only containment reference on Element: the strategy object is owned by the element.
	 */
	public EReference getElement_ElementConnectionStrategy() {
		return (EReference) elementEClass.getEStructuralFeatures().get(5);
	}

	public EReference getElement_ParentDataFlowNode() {
		return (EReference) elementEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Points back to another Element, so elements can refer to each other through this feature.
	 */
	public EReference getElement_ValidBit() {
		return (EReference) elementEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getElement_InvalidityReaction() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getElement_Offset() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getElement_Bitoffset() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getElement_DefinesOffset() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getElement_LogicalAddress() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Many-valued counterpart of the single-valued reference at position 14. No opposite is
	 * declared, so EMF does not keep the two in step.
	 */
	public EReference getElement_ValidExtensionFor() {
		return (EReference) elementEClass.getEStructuralFeatures().get(13);
	}

	public EReference getElement_ValidExtension() {
		return (EReference) elementEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getElement_PartOfAgree() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Position 16, the last Element feature; its default literal is "0".
	 */
	public EAttribute getElement_NumberOfElements() {
		return (EAttribute) elementEClass.getEStructuralFeatures().get(16);
	}

	public EClass getIEntity() {
		return iEntityEClass;
	}

	/**
	 * IEntity declares eleven features, ids and positions 0 to 10. Every subclass that inherits
	 * them starts its own ids at 11.
	 */
	public EAttribute getIEntity_EntityName() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIEntity_InstanceName() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIEntity_LogicalId() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIEntity_SystemEntityType() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIEntity_NumberOfChannelsEntityRunsOn() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Typed by the device class but declared without an opposite, so it is not kept in step with
	 * the device's entity lists.
	 */
	public EReference getIEntity_ParentDevice() {
		return (EReference) iEntityEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getIEntity_ElementOfDeviceManagerBootupGroup() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getIEntity_DeviceManagerBootupGroupOrdering() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getIEntity_ElementOfDeviceManagerCommunicationsGroup() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getIEntity_DeviceManagerCommunicationsGroupOrdering() {
		return (EAttribute) iEntityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, the last IEntity feature and a containment list: an entity owns its runtime
	 * service objects.
	 */
	public EReference getIEntity_Services() {
		return (EReference) iEntityEClass.getEStructuralFeatures().get(10);
	}

	public EClass getISFWEntity() {
		return isfwEntityEClass;
	}

	/**
	 * Local position 0 with feature id 11, for the same inheritance reason as in ISystemEntity.
	 */
	public EAttribute getISFWEntity_ConfigurationDocumentName() {
		return (EAttribute) isfwEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getISFWEntity_ChannelInformation() {
		return (EReference) isfwEntityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataFlowNode() {
		return dataFlowNodeEClass;
	}

	/**
	 * DataFlowNode declares eleven features at positions 0 to 10: four references, then seven
	 * attributes.
	 */
	public EReference getDataFlowNode_ParentTasks() {
		return (EReference) dataFlowNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Dependents and dependees are both many-valued and typed by DataFlowNode itself. With no
	 * opposite, any link kept in both directions must be written on both nodes.
	 */
	public EReference getDataFlowNode_Dependents() {
		return (EReference) dataFlowNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDataFlowNode_Dependees() {
		return (EReference) dataFlowNodeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDataFlowNode_Elements() {
		return (EReference) dataFlowNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataFlowNode_Fsst() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataFlowNode_SchedulingParticipant() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDataFlowNode_GlobalNode() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDataFlowNode_CycleMultiplier() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDataFlowNode_AutoCalcCycleTimeEnabled() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDataFlowNode_MaxCycleMultiplier() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, the last DataFlowNode feature, which is why Consumption and Production ids
	 * begin at 11.
	 */
	public EAttribute getDataFlowNode_MinCycleMutiplier() {
		return (EAttribute) dataFlowNodeEClass.getEStructuralFeatures().get(10);
	}

	public EClass getSntpConfiguration() {
		return sntpConfigurationEClass;
	}

	/**
	 * Four attributes at positions 0 to 3. The two enable flags are typed EInt, not EBoolean.
	 */
	public EAttribute getSntpConfiguration_SntpClientEnabled() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSntpConfiguration_SntpClientIpv4Address() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSntpConfiguration_SntpClientPort() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSntpConfiguration_SntpServerEnabled() {
		return (EAttribute) sntpConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIElementConnectionStrategy() {
		return iElementConnectionStrategyEClass;
	}

	/**
	 * Local position 0; DefaultElementConnectionStrategy inherits this and the next feature, which
	 * is why its own attribute takes id 2.
	 */
	public EReference getIElementConnectionStrategy_SourceElement() {
		return (EReference) iElementConnectionStrategyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getIElementConnectionStrategy_TargetElements() {
		return (EReference) iElementConnectionStrategyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDefaultElementConnectionStrategy() {
		return defaultElementConnectionStrategyEClass;
	}

	/**
	 * Local position 0 of the subclass; it was created with id 2, after the two references
	 * inherited from IElementConnectionStrategy.
	 */
	public EAttribute getDefaultElementConnectionStrategy_ElementsBeenFound() {
		return (EAttribute) defaultElementConnectionStrategyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * This interface has no structural features; only its two visit operations are declared.
	 */
	public EClass getIRuntimeElementVisitor() {
		return iRuntimeElementVisitorEClass;
	}

	public EClass getSSPEndPointSystemEntity() {
		return sspEndPointSystemEntityEClass;
	}

	/**
	 * Local position 0, created with id 17: eleven features from IEntity, one from ISystemEntity
	 * and five from SSPSystemEntity precede it.
	 */
	public EReference getSSPEndPointSystemEntity_SchedulingStrategy() {
		return (EReference) sspEndPointSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Declares no structural features, only the scheduling operations added in
	 * initializePackageContents.
	 */
	public EClass getISchedulingStrategy() {
		return iSchedulingStrategyEClass;
	}

	/**
	 * No features and no operations. It serves as the shared supertype of ILNSService and
	 * UdpRuntimeService and as the element type of IEntity's services list.
	 */
	public EClass getIRuntimeService() {
		return iRuntimeServiceEClass;
	}

	public EClass getILNSService() {
		return ilnsServiceEClass;
	}

	/**
	 * Created with id 0 because its supertype IRuntimeService contributes no features.
	 */
	public EAttribute getILNSService_ConfigID() {
		return (EAttribute) ilnsServiceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPilzRTFirmwareInformation() {
		return pilzRTFirmwareInformationEClass;
	}

	/**
	 * Five attributes at positions 0 to 4. Their registered names begin with capitals, so
	 * name-based lookups must match that case.
	 */
	public EAttribute getPilzRTFirmwareInformation_FirwareVersion() {
		return (EAttribute) pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPilzRTFirmwareInformation_ReleaseCycleNumber() {
		return (EAttribute) pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPilzRTFirmwareInformation_BugFixNumber() {
		return (EAttribute) pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPilzRTFirmwareInformation_IntegrationSlice() {
		return (EAttribute) pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPilzRTFirmwareInformation_BuildNumber() {
		return (EAttribute) pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDocumentDistributionList() {
		return documentDistributionListEClass;
	}

	/**
	 * The only feature of the distribution list: a many-valued, non-containment list of steps.
	 */
	public EReference getDocumentDistributionList_Steps() {
		return (EReference) documentDistributionListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDDLStep() {
		return ddlStepEClass;
	}

	/**
	 * Each step refers to devices without containing them.
	 */
	public EReference getDDLStep_Devices() {
		return (EReference) ddlStepEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUdpRuntimeService() {
		return udpRuntimeServiceEClass;
	}

	/**
	 * An attribute whose type is a generic EMap built in initializePackageContents; the cast is to
	 * EAttribute even though the value is a map.
	 */
	public EAttribute getUdpRuntimeService_TaskUdpInfoMap() {
		return (EAttribute) udpRuntimeServiceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTaskUdpInformation() {
		return taskUdpInformationEClass;
	}

	/**
	 * TaskUdpInformation declares eight attributes, positions 0 to 7, all of them transient.
	 */
	public EAttribute getTaskUdpInformation_TaskName() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTaskUdpInformation_TaskId() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTaskUdpInformation_CycleTime() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTaskUdpInformation_IsFS() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTaskUdpInformation_SendEffectiveBufferSize() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTaskUdpInformation_ReceiveEffectiveBufferSize() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTaskUdpInformation_Production1131LogicalAddress() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTaskUdpInformation_Consumption1131LogicalAddress() {
		return (EAttribute) taskUdpInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Enum getters return the EEnum objects created with classifier ids 26 to 29.
	 */
	public EEnum getSystemEntityType() {
		return systemEntityTypeEEnum;
	}

	public EEnum getFsst() {
		return fsstEEnum;
	}

	public EEnum getInvalidityReaction() {
		return invalidityReactionEEnum;
	}

	public EEnum getSafetyNetpOptimisationType() {
		return safetyNetpOptimisationTypeEEnum;
	}

	/**
	 * The cast succeeds because the constructor registered ModelFactory.eINSTANCE as this
	 * package's factory.
	 */
	public ModelFactory getModelFactory() {
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, so allocation happens at most once for a given package object even if
	 * createPackageContents is called directly.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates each classifier and its features with numeric ids but leaves names, types and
	 * flags unset; initializePackageContents fills those in.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Classifier id 0. The ids passed to createEClass and createEEnum run 0 to 29 in this
		// order. The second argument of createEAttribute or createEReference is the feature id,
		// which in a subclass continues after the inherited features.
		networkRuntimeEClass = createEClass(0);
		createEAttribute(networkRuntimeEClass, 0);
		createEReference(networkRuntimeEClass, 1);
		createEReference(networkRuntimeEClass, 2);
		createEAttribute(networkRuntimeEClass, 3);
		createEAttribute(networkRuntimeEClass, 4);
		createEAttribute(networkRuntimeEClass, 5);
		createEAttribute(networkRuntimeEClass, 6);
		createEAttribute(networkRuntimeEClass, 7);

		// Device class, classifier id 1. Its twenty-six create calls below fix getter positions 0
		// to 25.
		pilzDeviceEClass = createEClass(1);
		createEAttribute(pilzDeviceEClass, 0);
		createEAttribute(pilzDeviceEClass, 1);
		createEAttribute(pilzDeviceEClass, 2);
		createEAttribute(pilzDeviceEClass, 3);
		createEAttribute(pilzDeviceEClass, 4);
		createEReference(pilzDeviceEClass, 5);
		createEReference(pilzDeviceEClass, 6);
		createEReference(pilzDeviceEClass, 7);
		createEReference(pilzDeviceEClass, 8);
		createEReference(pilzDeviceEClass, 9);
		createEReference(pilzDeviceEClass, 10);
		createEAttribute(pilzDeviceEClass, 11);
		createEAttribute(pilzDeviceEClass, 12);
		createEAttribute(pilzDeviceEClass, 13);
		createEAttribute(pilzDeviceEClass, 14);
		createEAttribute(pilzDeviceEClass, 15);
		createEAttribute(pilzDeviceEClass, 16);
		createEAttribute(pilzDeviceEClass, 17);
		createEReference(pilzDeviceEClass, 18);
		createEAttribute(pilzDeviceEClass, 19);
		createEAttribute(pilzDeviceEClass, 20);
		createEReference(pilzDeviceEClass, 21);
		createEAttribute(pilzDeviceEClass, 22);
		createEAttribute(pilzDeviceEClass, 23);
		createEAttribute(pilzDeviceEClass, 24);
		createEAttribute(pilzDeviceEClass, 25);

		// Id 11 rather than 0, because initializePackageContents gives this class IEntity as
		// supertype, and IEntity's eleven features take ids 0 to 10.
		iSystemEntityEClass = createEClass(2);
		createEReference(iSystemEntityEClass, 11);

		deviceApplicationEClass = createEClass(3);
		createEAttribute(deviceApplicationEClass, 0);
		createEReference(deviceApplicationEClass, 1);

		channelInformationEClass = createEClass(4);
		createEAttribute(channelInformationEClass, 0);
		createEAttribute(channelInformationEClass, 1);
		createEAttribute(channelInformationEClass, 2);

		sspSystemEntityEClass = createEClass(5);
		// Ids 12 to 16: this class sits below ISystemEntity, which already accounts for twelve
		// features.
		createEReference(sspSystemEntityEClass, 12);
		createEAttribute(sspSystemEntityEClass, 13);
		createEAttribute(sspSystemEntityEClass, 14);
		createEAttribute(sspSystemEntityEClass, 15);
		createEAttribute(sspSystemEntityEClass, 16);

		taskEClass = createEClass(6);
		createEAttribute(taskEClass, 0);
		createEReference(taskEClass, 1);
		createEReference(taskEClass, 2);
		createEReference(taskEClass, 3);
		createEAttribute(taskEClass, 4);
		createEAttribute(taskEClass, 5);
		createEAttribute(taskEClass, 6);
		createEAttribute(taskEClass, 7);
		createEAttribute(taskEClass, 8);
		createEAttribute(taskEClass, 9);
		createEAttribute(taskEClass, 10);
		createEAttribute(taskEClass, 11);

		consumptionEClass = createEClass(7);
		// Ids 11 and 12, continuing after DataFlowNode's eleven features, ids 0 to 10.
		createEAttribute(consumptionEClass, 11);
		createEAttribute(consumptionEClass, 12);

		productionEClass = createEClass(8);
		// Production repeats the numbering: ids 11 to 13 after DataFlowNode's eleven.
		createEAttribute(productionEClass, 11);
		createEAttribute(productionEClass, 12);
		createEAttribute(productionEClass, 13);

		elementEClass = createEClass(9);
		createEAttribute(elementEClass, 0);
		createEAttribute(elementEClass, 1);
		createEAttribute(elementEClass, 2);
		createEAttribute(elementEClass, 3);
		createEReference(elementEClass, 4);
		createEReference(elementEClass, 5);
		createEReference(elementEClass, 6);
		createEReference(elementEClass, 7);
		createEAttribute(elementEClass, 8);
		createEAttribute(elementEClass, 9);
		createEAttribute(elementEClass, 10);
		createEAttribute(elementEClass, 11);
		createEAttribute(elementEClass, 12);
		createEReference(elementEClass, 13);
		createEReference(elementEClass, 14);
		createEAttribute(elementEClass, 15);
		createEAttribute(elementEClass, 16);

		// IEntity, classifier id 10, is created after the classes that later inherit from it. Only
		// ids are set here, and the supertypes are linked later.
		iEntityEClass = createEClass(10);
		createEAttribute(iEntityEClass, 0);
		createEAttribute(iEntityEClass, 1);
		createEAttribute(iEntityEClass, 2);
		createEAttribute(iEntityEClass, 3);
		createEAttribute(iEntityEClass, 4);
		createEReference(iEntityEClass, 5);
		createEAttribute(iEntityEClass, 6);
		createEAttribute(iEntityEClass, 7);
		createEAttribute(iEntityEClass, 8);
		createEAttribute(iEntityEClass, 9);
		createEReference(iEntityEClass, 10);

		isfwEntityEClass = createEClass(11);
		// Ids 11 and 12 follow IEntity's eleven features, like those of ISystemEntity.
		createEAttribute(isfwEntityEClass, 11);
		createEReference(isfwEntityEClass, 12);

		dataFlowNodeEClass = createEClass(12);
		createEReference(dataFlowNodeEClass, 0);
		createEReference(dataFlowNodeEClass, 1);
		createEReference(dataFlowNodeEClass, 2);
		createEReference(dataFlowNodeEClass, 3);
		createEAttribute(dataFlowNodeEClass, 4);
		createEAttribute(dataFlowNodeEClass, 5);
		createEAttribute(dataFlowNodeEClass, 6);
		createEAttribute(dataFlowNodeEClass, 7);
		createEAttribute(dataFlowNodeEClass, 8);
		createEAttribute(dataFlowNodeEClass, 9);
		createEAttribute(dataFlowNodeEClass, 10);

		sntpConfigurationEClass = createEClass(13);
		createEAttribute(sntpConfigurationEClass, 0);
		createEAttribute(sntpConfigurationEClass, 1);
		createEAttribute(sntpConfigurationEClass, 2);
		createEAttribute(sntpConfigurationEClass, 3);

		iElementConnectionStrategyEClass = createEClass(14);
		createEReference(iElementConnectionStrategyEClass, 0);
		createEReference(iElementConnectionStrategyEClass, 1);

		defaultElementConnectionStrategyEClass = createEClass(15);
		// Id 2 follows the two references of IElementConnectionStrategy, created just above with
		// ids 0 and 1.
		createEAttribute(defaultElementConnectionStrategyEClass, 2);

		// No create calls follow: the class has operations only, and those are added during
		// initialization.
		iRuntimeElementVisitorEClass = createEClass(16);

		sspEndPointSystemEntityEClass = createEClass(17);
		// Id 17 follows the seventeen features inherited through SSPSystemEntity.
		createEReference(sspEndPointSystemEntityEClass, 17);

		iSchedulingStrategyEClass = createEClass(18);

		iRuntimeServiceEClass = createEClass(19);

		ilnsServiceEClass = createEClass(20);
		// Id 0, because IRuntimeService, created just above, has no features.
		createEAttribute(ilnsServiceEClass, 0);

		pilzRTFirmwareInformationEClass = createEClass(21);
		createEAttribute(pilzRTFirmwareInformationEClass, 0);
		createEAttribute(pilzRTFirmwareInformationEClass, 1);
		createEAttribute(pilzRTFirmwareInformationEClass, 2);
		createEAttribute(pilzRTFirmwareInformationEClass, 3);
		createEAttribute(pilzRTFirmwareInformationEClass, 4);

		documentDistributionListEClass = createEClass(22);
		createEReference(documentDistributionListEClass, 0);

		ddlStepEClass = createEClass(23);
		createEReference(ddlStepEClass, 0);

		udpRuntimeServiceEClass = createEClass(24);
		createEAttribute(udpRuntimeServiceEClass, 0);

		taskUdpInformationEClass = createEClass(25);
		createEAttribute(taskUdpInformationEClass, 0);
		createEAttribute(taskUdpInformationEClass, 1);
		createEAttribute(taskUdpInformationEClass, 2);
		createEAttribute(taskUdpInformationEClass, 3);
		createEAttribute(taskUdpInformationEClass, 4);
		createEAttribute(taskUdpInformationEClass, 5);
		createEAttribute(taskUdpInformationEClass, 6);
		createEAttribute(taskUdpInformationEClass, 7);

		// Enums take classifier ids 26 to 29. Their literals are added only in
		// initializePackageContents.
		systemEntityTypeEEnum = createEEnum(26);
		fsstEEnum = createEEnum(27);
		invalidityReactionEEnum = createEEnum(28);
		safetyNetpOptimisationTypeEEnum = createEEnum(29);
	}

	/**
	 * Second per-instance guard, making initializePackageContents idempotent as well.
	 */
	private boolean isInitialized = false;

	/**
	 * Gives every allocated object its name, type, bounds and flags, links supertypes and declares
	 * operations. It must run after createPackageContents, because each getter it calls indexes
	 * lists that method filled.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Name, prefix and namespace URI are set again here, so the package carries them even when
		// reached without the constructor's URI.
		setName("model");
		setNsPrefix("com.dravera.pas.sspbuildsystem.model");
		setNsURI("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");

		// Both lookups go through the registry. init() has already touched EcorePackage and
		// InterfaceModelPackage, so these lookups find their registered instances.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Supertypes are linked before any initEClass call. ISystemEntity and ISFWEntity extend
		// IEntity, SSPSystemEntity extends ISystemEntity, and SSPEndPointSystemEntity extends
		// SSPSystemEntity.
		iSystemEntityEClass.getESuperTypes().add(getIEntity());
		sspSystemEntityEClass.getESuperTypes().add(getISystemEntity());
		// Consumption and Production share DataFlowNode as supertype, which is why both number
		// their own features from 11.
		consumptionEClass.getESuperTypes().add(getDataFlowNode());
		productionEClass.getESuperTypes().add(getDataFlowNode());
		isfwEntityEClass.getESuperTypes().add(getIEntity());
		defaultElementConnectionStrategyEClass.getESuperTypes().add(getIElementConnectionStrategy());
		sspEndPointSystemEntityEClass.getESuperTypes().add(getSSPSystemEntity());
		// Both service classes extend IRuntimeService, so either kind can sit in an entity's
		// services containment list.
		ilnsServiceEClass.getESuperTypes().add(getIRuntimeService());
		udpRuntimeServiceEClass.getESuperTypes().add(getIRuntimeService());

		// Arguments after the name are isAbstract, isInterface and isGeneratedInstanceClass; this
		// class is concrete.
		initEClass(networkRuntimeEClass, NetworkRuntime.class, "NetworkRuntime", false, false, true);
		// Argument order: type, name, default literal, lower bound, upper bound, owning Java
		// class, then transient, volatile, changeable, unsettable, id, unique, derived and
		// ordered. This pattern marks a single-valued, persisted, changeable attribute.
		initEAttribute(getNetworkRuntime_BaseCycleTime(), theEcorePackage.getELong(), "baseCycleTime", null, 0, 1,
				NetworkRuntime.class, false, false, true, false, false, true, false, true);
		// Upper bound -1 means unbounded. The flags after the owner class are transient, volatile,
		// changeable, containment, resolveProxies, unsettable, unique, derived and ordered. Here
		// containment is false and resolveProxies is true, so the devices must be held elsewhere
		// to be saved, and they are resolved lazily across resources.
		initEReference(getNetworkRuntime_Devices(), getPilzDevice(), null, "devices", null, 0, -1,
				NetworkRuntime.class, false, false, true, false, true, false, true, false, true);
		initEReference(getNetworkRuntime_DocumentDistributionList(), getDocumentDistributionList(), null,
				"documentDistributionList", null, 0, 1, NetworkRuntime.class, false, false, true, false, true, false,
				true, false, true);
		initEAttribute(getNetworkRuntime_SystemCycleTickTime(), theEcorePackage.getELong(), "systemCycleTickTime", null,
				0, 1, NetworkRuntime.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNetworkRuntime_ProjectBuildTime(), theEcorePackage.getEBigInteger(), "projectBuildTime", null,
				0, 1, NetworkRuntime.class, false, false, true, false, false, true, false, true);
		// The default literal "0" is converted through the ELong data type when EMF asks for the
		// default value.
		initEAttribute(getNetworkRuntime_ProjectFSChecksum(), theEcorePackage.getELong(), "projectFSChecksum", "0", 0,
				1, NetworkRuntime.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNetworkRuntime_SnpVersion(), theEcorePackage.getELong(), "snpVersion", "0", 0, 1,
				NetworkRuntime.class, false, false, true, false, false, true, false, true);
		// Default literal "1000000"; the other NetworkRuntime long attributes except the checksum
		// and version declare no default literal.
		initEAttribute(getNetworkRuntime_WaitTime(), theEcorePackage.getELong(), "waitTime", "1000000", 0, 1,
				NetworkRuntime.class, false, false, true, false, false, true, false, true);

		initEClass(pilzDeviceEClass, PilzDevice.class, "PilzDevice", false, false, true);
		initEAttribute(getPilzDevice_DeviceName(), theEcorePackage.getEString(), "deviceName", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_NumberOfChannels(), theEcorePackage.getEInt(), "numberOfChannels", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_ProductType(), theEcorePackage.getEString(), "productType", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_IpAddress(), theEcorePackage.getEString(), "ipAddress", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		// Lower bound 1 makes safeID required: EMF validation reports a multiplicity problem when
		// the feature counts as unset.
		initEAttribute(getPilzDevice_SafeID(), theEcorePackage.getEInt(), "safeID", null, 1, 1, PilzDevice.class, false,
				false, true, false, false, true, false, true);
		initEReference(getPilzDevice_DeviceManager(), getISFWEntity(), null, "deviceManager", null, 0, 1,
				PilzDevice.class, false, false, true, false, true, false, true, false, true);
		initEReference(getPilzDevice_EventBroker(), getISFWEntity(), null, "eventBroker", null, 0, 1, PilzDevice.class,
				false, false, true, false, true, false, true, false, true);
		initEReference(getPilzDevice_DataBroker(), getISFWEntity(), null, "dataBroker", null, 0, 1, PilzDevice.class,
				false, false, true, false, true, false, true, false, true);
		initEReference(getPilzDevice_SystemEntities(), getISystemEntity(), null, "systemEntities", null, 0, -1,
				PilzDevice.class, false, false, true, false, true, false, true, false, true);
		initEReference(getPilzDevice_SystemFrameWorkEntities(), getISFWEntity(), null, "systemFrameWorkEntities", null,
				0, -1, PilzDevice.class, false, false, true, false, true, false, true, false, true);
		// Declared with a null opposite, so setting a device's parent runtime does not add the
		// device to that runtime's devices list, or the other way round.
		initEReference(getPilzDevice_ParentNetworkRuntime(), getNetworkRuntime(), null, "parentNetworkRuntime", null, 0,
				1, PilzDevice.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getPilzDevice_DiagnosticRtId(), theEcorePackage.getEString(), "diagnosticRtId", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_ProjectServerId(), theEcorePackage.getEString(), "projectServerId", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		// Like safeID and engineeringDefinitionExists, a required attribute with lower bound 1.
		initEAttribute(getPilzDevice_ToolRunning(), theEcorePackage.getEBoolean(), "toolRunning", null, 1, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_EngineeringDefinitionExists(), theEcorePackage.getEBoolean(),
				"engineeringDefinitionExists", null, 1, 1, PilzDevice.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getPilzDevice_MaximalCycleTime(), theEcorePackage.getELong(), "maximalCycleTime", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_MinimalCycleTime(), theEcorePackage.getELong(), "minimalCycleTime", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_DeviceCycleTime(), theEcorePackage.getELong(), "deviceCycleTime", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		// A containment reference with bounds 1..1 and resolveProxies false: the device owns
		// exactly one SNTP configuration, and validation reports a device without one.
		initEReference(getPilzDevice_SntpConfiguration(), getSntpConfiguration(), null, "sntpConfiguration", null, 1, 1,
				PilzDevice.class, false, false, true, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_DeviceOrderNumber(), theEcorePackage.getELong(), "deviceOrderNumber", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_ProductClassType(), theEcorePackage.getELong(), "productClassType", null, 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEReference(getPilzDevice_FirmwareInformation(), getPilzRTFirmwareInformation(), null, "firmwareInformation",
				null, 0, 1, PilzDevice.class, false, false, true, false, true, false, true, false, true);
		// Explicit default literal "false"; the uniqueness flag is false here, which has no effect
		// on a single-valued attribute.
		initEAttribute(getPilzDevice_BindToSdCard(), theEcorePackage.getEBoolean(), "bindToSdCard", "false", 0, 1,
				PilzDevice.class, false, false, true, false, false, false, false, true);
		initEAttribute(getPilzDevice_OpcServerType(), theEcorePackage.getEShort(), "opcServerType", "0", 0, 1,
				PilzDevice.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzDevice_OpcArrayAccessType(), theEcorePackage.getEShort(), "opcArrayAccessType", null, 0,
				1, PilzDevice.class, false, false, true, false, false, true, false, true);
		// With no default literal, an enum-typed attribute defaults to the enum's first literal.
		// That is LOWER_RESPONSE_TIME, the first one added near the end of this method.
		initEAttribute(getPilzDevice_SafetyNetpOptimisation(), getSafetyNetpOptimisationType(),
				"safetyNetpOptimisation", null, 0, 1, PilzDevice.class, false, false, true, false, false, true, false,
				true);

		// Declared abstract and interface, so the factory creates no instances of it; objects come
		// from concrete subclasses such as SSPSystemEntity.
		initEClass(iSystemEntityEClass, ISystemEntity.class, "ISystemEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISystemEntity_DeviceApplication(), getDeviceApplication(), null, "deviceApplication", null,
				0, 1, ISystemEntity.class, false, false, true, false, true, false, true, false, true);

		initEClass(deviceApplicationEClass, DeviceApplication.class, "DeviceApplication", false, false, true);
		initEAttribute(getDeviceApplication_DeviceApplicationDocumentName(), theEcorePackage.getEString(),
				"deviceApplicationDocumentName", null, 0, 1, DeviceApplication.class, false, false, true, false, false,
				true, false, true);
		// Many-valued and non-containment; the same target class is also referenced by
		// ISFWEntity's channelInformation list.
		initEReference(getDeviceApplication_ChannelInformation(), getChannelInformation(), null, "channelInformation",
				null, 0, -1, DeviceApplication.class, false, false, true, false, true, false, true, false, true);

		initEClass(channelInformationEClass, ChannelInformation.class, "ChannelInformation", false, false, true);
		initEAttribute(getChannelInformation_ChannelId(), theEcorePackage.getEInt(), "channelId", null, 0, 1,
				ChannelInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getChannelInformation_PhysicalId(), theEcorePackage.getEString(), "physicalId", null, 0, 1,
				ChannelInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getChannelInformation_DeviceApplicationTypeId(), theEcorePackage.getEString(),
				"deviceApplicationTypeId", null, 0, 1, ChannelInformation.class, false, false, true, false, false, true,
				false, true);

		initEClass(sspSystemEntityEClass, SSPSystemEntity.class, "SSPSystemEntity", false, false, true);
		// The task list is a cross reference, not containment, so tasks need another container to
		// be persisted.
		initEReference(getSSPSystemEntity_Tasks(), getTask(), null, "tasks", null, 0, -1, SSPSystemEntity.class, false,
				false, true, false, true, false, true, false, true);
		initEAttribute(getSSPSystemEntity_StMinCycleTime(), theEcorePackage.getELong(), "stMinCycleTime", null, 0, 1,
				SSPSystemEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSSPSystemEntity_StMaxCycleTime(), theEcorePackage.getELong(), "stMaxCycleTime", null, 0, 1,
				SSPSystemEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSSPSystemEntity_FsMinCycleTime(), theEcorePackage.getELong(), "fsMinCycleTime", null, 0, 1,
				SSPSystemEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSSPSystemEntity_FsMaxCycleTime(), theEcorePackage.getELong(), "fsMaxCycleTime", null, 0, 1,
				SSPSystemEntity.class, false, false, true, false, false, true, false, true);

		initEClass(taskEClass, Task.class, "Task", false, false, true);
		initEAttribute(getTask_TaskName(), theEcorePackage.getEString(), "taskName", null, 0, 1, Task.class, false,
				false, true, false, false, true, false, true);
		initEReference(getTask_Consumptions(), getConsumption(), null, "consumptions", null, 0, -1, Task.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getTask_Productions(), getProduction(), null, "productions", null, 0, -1, Task.class, false,
				false, true, false, true, false, true, false, true);
		// No opposite is declared to SSPSystemEntity's tasks, so the two links are maintained
		// independently.
		initEReference(getTask_ParentEntity(), getIEntity(), null, "parentEntity", null, 0, 1, Task.class, false, false,
				true, false, true, false, true, false, true);
		initEAttribute(getTask_FixedCycleTime(), theEcorePackage.getEBoolean(), "fixedCycleTime", null, 0, 1,
				Task.class, false, false, true, false, false, true, false, true);
		initEAttribute(getTask_CycleTime(), theEcorePackage.getELong(), "cycleTime", null, 0, 1, Task.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getTask_MinimalCycleTime(), theEcorePackage.getELong(), "minimalCycleTime", null, 0, 1,
				Task.class, false, false, true, false, false, true, false, true);
		initEAttribute(getTask_MaximalCycleTime(), theEcorePackage.getELong(), "maximalCycleTime", null, 0, 1,
				Task.class, false, false, true, false, false, true, false, true);
		initEAttribute(getTask_TaskId(), theEcorePackage.getEString(), "taskId", null, 0, 1, Task.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getTask_TaskPriority(), theEcorePackage.getEInt(), "taskPriority", null, 0, 1, Task.class, false,
				false, true, false, false, true, false, true);
		// Enum-typed with no default literal, so the default is Fsst.ST, the first literal added.
		initEAttribute(getTask_Fsst(), getFsst(), "fsst", null, 0, 1, Task.class, false, false, true, false, false,
				true, false, true);
		// Default literal "1" together with lower bound 1, so a new task starts at rate 1 instead
		// of the EInt zero.
		initEAttribute(getTask_OversamplingRate(), theEcorePackage.getEInt(), "oversamplingRate", "1", 1, 1, Task.class,
				false, false, true, false, false, true, false, true);

		initEClass(consumptionEClass, Consumption.class, "Consumption", false, false, true);
		initEAttribute(getConsumption_ConsumptionName(), theEcorePackage.getEString(), "consumptionName", null, 0, 1,
				Consumption.class, false, false, true, false, false, true, false, true);
		// A long attribute with default literal "0".
		initEAttribute(getConsumption_GraceTime(), theEcorePackage.getELong(), "graceTime", "0", 0, 1,
				Consumption.class, false, false, true, false, false, true, false, true);

		initEClass(productionEClass, Production.class, "Production", false, false, true);
		// Unlike most string attributes here, productionName has an explicit empty-string default
		// instead of null.
		initEAttribute(getProduction_ProductionName(), theEcorePackage.getEString(), "productionName", "", 0, 1,
				Production.class, false, false, true, false, false, true, false, true);
		// The default literal is parsed as a long; its value is larger than Integer.MAX_VALUE,
		// which fits because the type is ELong.
		initEAttribute(getProduction_ValidTime(), theEcorePackage.getELong(), "validTime", "4294967295", 0, 1,
				Production.class, false, false, true, false, false, true, false, true);
		initEAttribute(getProduction_ConsistencyRangeName(), theEcorePackage.getEString(), "consistencyRangeName", null,
				0, 1, Production.class, false, false, true, false, false, true, false, true);

		initEClass(elementEClass, Element.class, "Element", false, false, true);
		initEAttribute(getElement_ElementName(), theEcorePackage.getEString(), "elementName", null, 0, 1, Element.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getElement_Type(), theEcorePackage.getEString(), "type", null, 0, 1, Element.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getElement_Index(), theEcorePackage.getEInt(), "index", null, 0, 1, Element.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getElement_Fsst(), getFsst(), "fsst", null, 0, 1, Element.class, false, false, true, false,
				false, true, false, true);
		// The reference type comes from the interface model package obtained from the registry
		// above, so that package must be initialized first.
		initEReference(getElement_ElementIMVariable(), theInterfaceModelPackage.getIMAbstractVariable(), null,
				"elementIMVariable", null, 0, 1, Element.class, false, false, true, false, true, false, true, false,
				true);
		// Containment with resolveProxies false: the element owns its connection strategy, and the
		// strategy object is never a proxy.
		initEReference(getElement_ElementConnectionStrategy(), getIElementConnectionStrategy(), null,
				"elementConnectionStrategy", null, 0, 1, Element.class, false, false, true, true, false, false, true,
				false, true);
		initEReference(getElement_ParentDataFlowNode(), getDataFlowNode(), null, "parentDataFlowNode", null, 0, 1,
				Element.class, false, false, true, false, true, false, true, false, true);
		// A self-typed, single-valued cross reference, so one element can name another element of
		// the model.
		initEReference(getElement_ValidBit(), getElement(), null, "validBit", null, 0, 1, Element.class, false, false,
				true, false, true, false, true, false, true);
		// No default literal, so the default is WORK_WITH_THE_SAFE_VALUE_ZERO, the first
		// InvalidityReaction literal added.
		initEAttribute(getElement_InvalidityReaction(), getInvalidityReaction(), "invalidityReaction", null, 0, 1,
				Element.class, false, false, true, false, false, true, false, true);
		initEAttribute(getElement_Offset(), theEcorePackage.getEInt(), "offset", null, 0, 1, Element.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getElement_Bitoffset(), theEcorePackage.getEInt(), "bitoffset", null, 0, 1, Element.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getElement_DefinesOffset(), theEcorePackage.getEBoolean(), "definesOffset", null, 0, 1,
				Element.class, false, false, true, false, false, true, false, true);
		initEAttribute(getElement_LogicalAddress(), theEcorePackage.getEString(), "logicalAddress", null, 0, 1,
				Element.class, false, false, true, false, false, true, false, true);
		// Many-valued, while validExtension below is single-valued; no opposite links the two.
		initEReference(getElement_ValidExtensionFor(), getElement(), null, "validExtensionFor", null, 0, -1,
				Element.class, false, false, true, false, true, false, true, false, true);
		initEReference(getElement_ValidExtension(), getElement(), null, "validExtension", null, 0, 1, Element.class,
				false, false, true, false, true, false, true, false, true);
		initEAttribute(getElement_PartOfAgree(), theEcorePackage.getEBoolean(), "partOfAgree", null, 0, 1,
				Element.class, false, false, true, false, false, true, false, true);
		initEAttribute(getElement_NumberOfElements(), theEcorePackage.getEInt(), "numberOfElements", "0", 0, 1,
				Element.class, false, false, true, false, false, true, false, true);
		// addEOperation takes owner, return type, name, lower bound, upper bound, unique and
		// ordered. addEParameter then appends parameters in call order, here the single visitor
		// argument.
		EOperation op = addEOperation(elementEClass, theEcorePackage.getEBoolean(), "accept", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getIRuntimeElementVisitor(), "visitor", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(iEntityEClass, IEntity.class, "IEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The entity name defaults to an empty string, not null.
		initEAttribute(getIEntity_EntityName(), theEcorePackage.getEString(), "entityName", "", 0, 1, IEntity.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getIEntity_InstanceName(), theEcorePackage.getEString(), "instanceName", null, 0, 1,
				IEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIEntity_LogicalId(), theEcorePackage.getEString(), "logicalId", null, 0, 1, IEntity.class,
				false, false, true, false, false, true, false, true);
		// Defaults to SystemEntityType.ST, the first of its three literals.
		initEAttribute(getIEntity_SystemEntityType(), getSystemEntityType(), "systemEntityType", null, 0, 1,
				IEntity.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIEntity_NumberOfChannelsEntityRunsOn(), theEcorePackage.getEInt(),
				"numberOfChannelsEntityRunsOn", null, 0, 1, IEntity.class, false, false, true, false, false, true,
				false, true);
		initEReference(getIEntity_ParentDevice(), getPilzDevice(), null, "parentDevice", null, 0, 1, IEntity.class,
				false, false, true, false, true, false, true, false, true);
		initEAttribute(getIEntity_ElementOfDeviceManagerBootupGroup(), theEcorePackage.getEBoolean(),
				"elementOfDeviceManagerBootupGroup", null, 0, 1, IEntity.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getIEntity_DeviceManagerBootupGroupOrdering(), theEcorePackage.getEInt(),
				"deviceManagerBootupGroupOrdering", null, 0, 1, IEntity.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getIEntity_ElementOfDeviceManagerCommunicationsGroup(), theEcorePackage.getEBoolean(),
				"elementOfDeviceManagerCommunicationsGroup", null, 0, 1, IEntity.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getIEntity_DeviceManagerCommunicationsGroupOrdering(), theEcorePackage.getEInt(),
				"deviceManagerCommunicationsGroupOrdering", null, 0, 1, IEntity.class, false, false, true, false, false,
				true, false, true);
		// Containment and many-valued: removing an entity from its container also detaches its
		// services from the containment tree.
		initEReference(getIEntity_Services(), getIRuntimeService(), null, "services", null, 0, -1, IEntity.class, false,
				false, true, true, false, false, true, false, true);
		// Lower bound 1 on the result marks the string return as required in the metadata. The
		// single EInt parameter follows.
		op = addEOperation(iEntityEClass, theEcorePackage.getEString(), "getPhysicalId", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "channelIndex", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(isfwEntityEClass, ISFWEntity.class, "ISFWEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getISFWEntity_ConfigurationDocumentName(), theEcorePackage.getEString(),
				"configurationDocumentName", null, 0, 1, ISFWEntity.class, false, false, true, false, false, true,
				false, true);
		initEReference(getISFWEntity_ChannelInformation(), getChannelInformation(), null, "channelInformation", null, 0,
				-1, ISFWEntity.class, false, false, true, false, true, false, true, false, true);

		initEClass(dataFlowNodeEClass, DataFlowNode.class, "DataFlowNode", false, false, true);
		// Many-valued, so one data flow node may list several parent tasks.
		initEReference(getDataFlowNode_ParentTasks(), getTask(), null, "parentTasks", null, 0, -1, DataFlowNode.class,
				false, false, true, false, true, false, true, false, true);
		initEReference(getDataFlowNode_Dependents(), getDataFlowNode(), null, "dependents", null, 0, -1,
				DataFlowNode.class, false, false, true, false, true, false, true, false, true);
		initEReference(getDataFlowNode_Dependees(), getDataFlowNode(), null, "dependees", null, 0, -1,
				DataFlowNode.class, false, false, true, false, true, false, true, false, true);
		initEReference(getDataFlowNode_Elements(), getElement(), null, "elements", null, 0, -1, DataFlowNode.class,
				false, false, true, false, true, false, true, false, true);
		initEAttribute(getDataFlowNode_Fsst(), getFsst(), "fsst", null, 0, 1, DataFlowNode.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getDataFlowNode_SchedulingParticipant(), theEcorePackage.getEBoolean(), "schedulingParticipant",
				null, 0, 1, DataFlowNode.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataFlowNode_GlobalNode(), theEcorePackage.getEBoolean(), "globalNode", null, 0, 1,
				DataFlowNode.class, false, false, true, false, false, true, false, true);
		// Default literal "1"; the max and min multipliers that follow have no default literal.
		initEAttribute(getDataFlowNode_CycleMultiplier(), theEcorePackage.getELong(), "cycleMultiplier", "1", 0, 1,
				DataFlowNode.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataFlowNode_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(),
				"autoCalcCycleTimeEnabled", null, 0, 1, DataFlowNode.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDataFlowNode_MaxCycleMultiplier(), theEcorePackage.getELong(), "maxCycleMultiplier", null, 0,
				1, DataFlowNode.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataFlowNode_MinCycleMutiplier(), theEcorePackage.getELong(), "minCycleMutiplier", null, 0, 1,
				DataFlowNode.class, false, false, true, false, false, true, false, true);
		// Two mirror operations: one maps an int index to an Element, and the next maps an Element
		// back to an int.
		op = addEOperation(dataFlowNodeEClass, getElement(), "getElementFromIndex", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(dataFlowNodeEClass, theEcorePackage.getEInt(), "getIndexFromElement", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getElement(), "element", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(sntpConfigurationEClass, SntpConfiguration.class, "SntpConfiguration", false, false, true);
		// Client and server enable flags are EInt values with default literal "0".
		initEAttribute(getSntpConfiguration_SntpClientEnabled(), theEcorePackage.getEInt(), "sntpClientEnabled", "0", 0,
				1, SntpConfiguration.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSntpConfiguration_SntpClientIpv4Address(), theEcorePackage.getEString(),
				"sntpClientIpv4Address", null, 0, 1, SntpConfiguration.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getSntpConfiguration_SntpClientPort(), theEcorePackage.getEInt(), "sntpClientPort", null, 0, 1,
				SntpConfiguration.class, false, false, true, false, false, true, false, true);
		initEAttribute(getSntpConfiguration_SntpServerEnabled(), theEcorePackage.getEInt(), "sntpServerEnabled", "0", 0,
				1, SntpConfiguration.class, false, false, true, false, false, true, false, true);

		initEClass(iElementConnectionStrategyEClass, IElementConnectionStrategy.class, "IElementConnectionStrategy",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIElementConnectionStrategy_SourceElement(), getElement(), null, "sourceElement", null, 0, 1,
				IElementConnectionStrategy.class, false, false, true, false, true, false, true, false, true);
		initEReference(getIElementConnectionStrategy_TargetElements(), getElement(), null, "targetElements", null, 0, -1,
				IElementConnectionStrategy.class, false, false, true, false, true, false, true, false, true);
		// Upper bound -1 declares a multi-valued return, so the operation yields a list of
		// elements.
		addEOperation(iElementConnectionStrategyEClass, getElement(), "getNextElements", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEOperation(iElementConnectionStrategyEClass, theEcorePackage.getEBoolean(), "hasNextElements", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(defaultElementConnectionStrategyEClass, DefaultElementConnectionStrategy.class,
				"DefaultElementConnectionStrategy", false, false, true);
		initEAttribute(getDefaultElementConnectionStrategy_ElementsBeenFound(), theEcorePackage.getEBoolean(),
				"elementsBeenFound", null, 0, 1, DefaultElementConnectionStrategy.class, false, false, true, false,
				false, true, false, true);

		initEClass(iRuntimeElementVisitorEClass, IRuntimeElementVisitor.class, "IRuntimeElementVisitor", IS_ABSTRACT,
				IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A null return type declares a void operation; visitRuntime below follows the same
		// pattern.
		op = addEOperation(iRuntimeElementVisitorEClass, null, "visit", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getElement(), "element", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iRuntimeElementVisitorEClass, null, "visitRuntime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getNetworkRuntime(), "runtimeModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(sspEndPointSystemEntityEClass, SSPEndPointSystemEntity.class, "SSPEndPointSystemEntity", false,
				false, true);
		initEReference(getSSPEndPointSystemEntity_SchedulingStrategy(), getISchedulingStrategy(), null,
				"schedulingStrategy", null, 0, 1, SSPEndPointSystemEntity.class, false, false, true, false, true, false,
				true, false, true);

		initEClass(iSchedulingStrategyEClass, ISchedulingStrategy.class, "ISchedulingStrategy", IS_ABSTRACT,
				IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Void operation with two parameters: the SSP entity and a long, in that order.
		op = addEOperation(iSchedulingStrategyEClass, null, "applyTaskCycleTimeStrategy", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getSSPSystemEntity(), "sspEntity", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getELong(), "productionRatesGCD", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, null, "returnAllProductionRates", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getSSPSystemEntity(), "sspSystemEntity", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The operation was added with a null type; initEOperation then sets its return to the
		// generic EEList of ELongObject built here.
		EGenericType g1 = createEGenericType(theEcorePackage.getEEList());
		EGenericType g2 = createEGenericType(theEcorePackage.getELongObject());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getEString(), "getLessThanMin", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getTask(), "Task", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Builds EMap<DataFlowNode, EEList<ELongObject>>. g2 is reused: first the key type is
		// added to g1, then g2 is reassigned to the list type, added as the value, and g3 is
		// attached to that list as its element type.
		g1 = createEGenericType(theEcorePackage.getEMap());
		g2 = createEGenericType(getDataFlowNode());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(theEcorePackage.getEEList());
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType(theEcorePackage.getELongObject());
		g2.getETypeArguments().add(g3);
		addEParameter(op, g1, "DataNodes", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getEString(), "getGreaterThanMax", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getTask(), "Task", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getELong(), "oldCycleTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Returns EJavaObject, so the metadata gives no more specific result type than Object.
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getEJavaObject(),
				"determineInitialDataNodeTiming", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getTask(), "task", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getDataFlowNode(), "dataFlowNode", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, null, "determineConsumptionGraceTime", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getConsumption(), "Consumption", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Returns a boolean and takes the production plus a system cycle tick time as a long.
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getEBoolean(), "determineProductionValidTime", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getProduction(), "production", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getELong(), "systemCycleTickTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getELong(), "queryProductionValidTime", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getProduction(), "production", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, null, "recalculateProductionValidTime", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getProduction(), "production", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iSchedulingStrategyEClass, theEcorePackage.getELong(), "getDefaultTaskTime", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getTask(), "task", 0, 1, IS_UNIQUE, IS_ORDERED);

		// An abstract interface with no features or operations, used only as a supertype and as a
		// reference type.
		initEClass(iRuntimeServiceEClass, IRuntimeService.class, "IRuntimeService", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Concrete despite its prefix: the isAbstract and isInterface flags are both false.
		initEClass(ilnsServiceEClass, ILNSService.class, "ILNSService", false, false, true);
		initEAttribute(getILNSService_ConfigID(), theEcorePackage.getEString(), "configID", null, 0, 1,
				ILNSService.class, false, false, true, false, false, true, false, true);

		initEClass(pilzRTFirmwareInformationEClass, PilzRTFirmwareInformation.class, "PilzRTFirmwareInformation", false,
				false, true);
		// Registered names here start with capitals, unlike the other features, and name-based
		// lookups must match them exactly.
		initEAttribute(getPilzRTFirmwareInformation_FirwareVersion(), theEcorePackage.getEString(), "FirwareVersion",
				null, 0, 1, PilzRTFirmwareInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzRTFirmwareInformation_ReleaseCycleNumber(), theEcorePackage.getELong(),
				"ReleaseCycleNumber", null, 0, 1, PilzRTFirmwareInformation.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getPilzRTFirmwareInformation_BugFixNumber(), theEcorePackage.getELong(), "BugFixNumber", null, 0,
				1, PilzRTFirmwareInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzRTFirmwareInformation_IntegrationSlice(), theEcorePackage.getEString(), "IntegrationSlice",
				null, 0, 1, PilzRTFirmwareInformation.class, false, false, true, false, false, true, false, true);
		initEAttribute(getPilzRTFirmwareInformation_BuildNumber(), theEcorePackage.getELong(), "BuildNumber", null, 0,
				1, PilzRTFirmwareInformation.class, false, false, true, false, false, true, false, true);

		initEClass(documentDistributionListEClass, DocumentDistributionList.class, "DocumentDistributionList", false,
				false, true);
		// Steps are referenced rather than contained.
		initEReference(getDocumentDistributionList_Steps(), getDDLStep(), null, "steps", null, 0, -1,
				DocumentDistributionList.class, false, false, true, false, true, false, true, false, true);

		initEClass(ddlStepEClass, DDLStep.class, "DDLStep", false, false, true);
		initEReference(getDDLStep_Devices(), getPilzDevice(), null, "devices", null, 0, -1, DDLStep.class, false, false,
				true, false, true, false, true, false, true);

		initEClass(udpRuntimeServiceEClass, UdpRuntimeService.class, "UdpRuntimeService", false, false, true);
		// Builds EMap<device class, EEList<TaskUdpInformation>> with the same g1/g2/g3 reuse as in
		// the scheduling operations: key first, then the list value carrying its own element type.
		g1 = createEGenericType(theEcorePackage.getEMap());
		g2 = createEGenericType(getPilzDevice());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(theEcorePackage.getEEList());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(getTaskUdpInformation());
		g2.getETypeArguments().add(g3);
		// Transient, so EMF serialization skips the map; its contents exist only in memory and
		// must be rebuilt after a load.
		initEAttribute(getUdpRuntimeService_TaskUdpInfoMap(), g1, "taskUdpInfoMap", "", 0, 1, UdpRuntimeService.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Returns a generic EEList of TaskUdpInformation, set afterwards through initEOperation
		// because the type is built after the operation is added.
		op = addEOperation(udpRuntimeServiceEClass, null, "getDeviceUdpInformation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getPilzDevice(), "device", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEEList());
		g2 = createEGenericType(getTaskUdpInformation());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);
		// Void operation; its second parameter is that same generic list type, built fresh and
		// passed straight to addEParameter.
		op = addEOperation(udpRuntimeServiceEClass, null, "putDeviceUdpInformation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getPilzDevice(), "device", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEEList());
		g2 = createEGenericType(getTaskUdpInformation());
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "taskInfo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(taskUdpInformationEClass, TaskUdpInformation.class, "TaskUdpInformation", false, false, true);
		// Every TaskUdpInformation attribute is transient, so none of these values is written when
		// a resource is saved.
		initEAttribute(getTaskUdpInformation_TaskName(), theEcorePackage.getEString(), "taskName", null, 0, 1,
				TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_TaskId(), theEcorePackage.getEInt(), "taskId", "0", 0, 1,
				TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_CycleTime(), theEcorePackage.getELong(), "cycleTime", "0", 0, 1,
				TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_IsFS(), theEcorePackage.getEBoolean(), "isFS", "", 0, 1,
				TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_SendEffectiveBufferSize(), theEcorePackage.getEInt(),
				"sendEffectiveBufferSize", "0", 0, 1, TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_ReceiveEffectiveBufferSize(), theEcorePackage.getEInt(),
				"receiveEffectiveBufferSize", "0", 0, 1, TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_Production1131LogicalAddress(), theEcorePackage.getEString(),
				"production1131LogicalAddress", null, 0, 1, TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_Consumption1131LogicalAddress(), theEcorePackage.getEString(),
				"consumption1131LogicalAddress", null, 0, 1, TaskUdpInformation.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in enum order. The first one added becomes the default for enum-typed
		// attributes without a default literal.
		initEEnum(systemEntityTypeEEnum, SystemEntityType.class, "SystemEntityType");
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.ST);
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.FS);
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.FSST);

		// Two literals; ST comes first and is therefore the default for the Task, Element and
		// DataFlowNode fsst attributes.
		initEEnum(fsstEEnum, Fsst.class, "Fsst");
		addEEnumLiteral(fsstEEnum, Fsst.ST);
		addEEnumLiteral(fsstEEnum, Fsst.FS);

		// Three literals; the first is the default for Element's invalidityReaction.
		initEEnum(invalidityReactionEEnum, InvalidityReaction.class, "InvalidityReaction");
		addEEnumLiteral(invalidityReactionEEnum, InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		addEEnumLiteral(invalidityReactionEEnum, InvalidityReaction.WORK_WITH_DEFAULT_VALUE);
		addEEnumLiteral(invalidityReactionEEnum, InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);

		// Two literals; the first is the default for the device's safetyNetpOptimisation
		// attribute.
		initEEnum(safetyNetpOptimisationTypeEEnum, SafetyNetpOptimisationType.class, "SafetyNetpOptimisationType");
		addEEnumLiteral(safetyNetpOptimisationTypeEEnum, SafetyNetpOptimisationType.LOWER_RESPONSE_TIME);
		addEEnumLiteral(safetyNetpOptimisationTypeEEnum, SafetyNetpOptimisationType.LOWER_LOAD);

		// Puts the package into a resource whose URI is the namespace URI, so references to its
		// classifiers can be resolved and serialized against that URI.
		createResource("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
	}
}
