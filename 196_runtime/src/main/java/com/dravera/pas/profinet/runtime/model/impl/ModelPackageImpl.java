/*
 * Builds and registers the Ecore metamodel for the PROFINET runtime model: ten classes, with their
 * features, supertypes, bounds and one operation. The static init() creates or reuses the package
 * and forces the sspbuildsystem package to load. It then calls createPackageContents() and
 * initializePackageContents() in that order, freezes the package and puts it in the global package
 * registry under its namespace URI. The first step only allocates classes and features; the second
 * names and types them, reading them back through positional getters. Those getters index each
 * class's feature list in creation order, and the ids given at creation must match the feature ids
 * the Impl classes switch on.
 */
package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelFactory;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.model.ProfinetTaskCycleTime;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl
extends EPackageImpl
implements ModelPackage
{
	/**
	 * Metaclasses are filled in by createPackageContents(). Until it runs they stay null, and the
	 * feature getters below would fail on them.
	 */
	private EClass runtimeConfigurationClass = null;
	private EClass runtimeModuleClass = null;
	private EClass rioGenericConfigurationClass = null;
	private EClass documentTranslationEntryClass = null;
	private EClass productionClass = null;
	private EClass consumptionClass = null;
	private EClass dataFlowMappingClass = null;
	private EClass flowClass = null;
	private EClass taskCycleTimeClass = null;
	private EClass diagnosticsClass = null;
	/**
	 * Static, so it is shared by every instance: once set, init() just hands back whatever the
	 * registry holds for the URI.
	 */
	private static boolean isInited = false;
	/**
	 * These two flags make a second call to createPackageContents() or initializePackageContents()
	 * on the same instance do nothing.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;
	
	/**
	 * Private, so instances come only from init(). It passes this namespace URI and the model
	 * factory to the EMF base class.
	 */
	private ModelPackageImpl()
	{
		super("http://www.dravera.com/pas/profinet/runtime/model/1.0.0", ModelFactory.eINSTANCE);
	}
	
  public static ModelPackage init()
  {
    // After the first run, the package is looked up in the global registry by namespace URI
    // instead of being rebuilt.
    if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profinet/runtime/model/1.0.0");

    // An instance already registered under the URI is reused if it is this implementation. If the
    // entry is anything else, or there is none, a new instance is built.
    ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profinet/runtime/model/1.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profinet/runtime/model/1.0.0") : new ModelPackageImpl());

    // Set before the dependency load and the build below, so a call to init() reached during them
    // returns through the early check rather than starting a second build.
    isInited = true;

    // Touching eINSTANCE makes the sspbuildsystem package initialize and register itself.
    // initializePackageContents() later looks it up in the registry for supertypes and the fsst
    // data type.
    com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();

    // Contents must exist before initialization, which fetches every feature by its position.
    theModelPackage.createPackageContents();

    theModelPackage.initializePackageContents();

    // The metamodel is frozen only after both build steps have finished.
    theModelPackage.freeze();

    // Registration comes last on this path, so the registry receives the package only once it is
    // complete.
    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profinet/runtime/model/1.0.0", theModelPackage);
    return theModelPackage;
  }

  
	/**
	 * Each feature getter casts one entry of its class's feature list by position. The index is
	 * the order in which createPackageContents() created that feature; for example, moduleList is
	 * the fourth reference created for the runtime configuration, hence get(3). Reordering the
	 * create calls without changing these indices returns the wrong feature or fails the cast.
	 */
	public EClass getProfinetRuntimeConfiguration() { return runtimeConfigurationClass; }
	public EReference getProfinetRuntimeConfiguration_RioGenericConfiguration() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(0); }
	public EReference getProfinetRuntimeConfiguration_ProfinetTaskCycleTime() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(1); }
	public EReference getProfinetRuntimeConfiguration_Diagnostics() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(2); }
	public EReference getProfinetRuntimeConfiguration_ModuleList() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(3); }
	public EReference getProfinetRuntimeConfiguration_Consumption() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(4); }
	public EReference getProfinetRuntimeConfiguration_Production() { return (EReference)runtimeConfigurationClass.getEStructuralFeatures().get(5); }
	public EClass getProfinetRuntimeModule() { return runtimeModuleClass; }
	public EAttribute getProfinetRuntimeModule_Name() { return (EAttribute)runtimeModuleClass.getEStructuralFeatures().get(0); }
	public EClass getProfinetRioGenericConfiguration() { return rioGenericConfigurationClass; }
	public EReference getProfinetRioGenericConfiguration_DocumentTranslationList() { return (EReference)rioGenericConfigurationClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetRioGenericConfiguration_CycleTimeTicker() { return (EAttribute)rioGenericConfigurationClass.getEStructuralFeatures().get(1); }
	public EReference getProfinetRioGenericConfiguration_DataFlowMapping() { return (EReference)rioGenericConfigurationClass.getEStructuralFeatures().get(2); }
	public EClass getProfinetDocumentTranslationEntry() { return documentTranslationEntryClass; }
	public EAttribute getProfinetDocumentTranslationEntry_ExternalID() { return (EAttribute)documentTranslationEntryClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetDocumentTranslationEntry_InternalID() { return (EAttribute)documentTranslationEntryClass.getEStructuralFeatures().get(1); }
	public EAttribute getProfinetDocumentTranslationEntry_Chid() { return (EAttribute)documentTranslationEntryClass.getEStructuralFeatures().get(2); }
	public EAttribute getProfinetDocumentTranslationEntry_NumChannels() { return (EAttribute)documentTranslationEntryClass.getEStructuralFeatures().get(3); }
	public EClass getProfinetProduction() { return productionClass; }
	public EAttribute getProfinetProduction_DataLength() { return (EAttribute)productionClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetProduction_ListOfElementsId() { return (EAttribute)productionClass.getEStructuralFeatures().get(1); }
	public EClass getProfinetConsumption() { return consumptionClass; }
	public EAttribute getProfinetConsumption_DataLength() { return (EAttribute)consumptionClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetConsumption_ListOfElementsId() { return (EAttribute)consumptionClass.getEStructuralFeatures().get(1); }
	public EClass getProfinetDataFlowMapping() { return dataFlowMappingClass; }
	public EReference getProfinetDataFlowMapping_Productions() { return (EReference)dataFlowMappingClass.getEStructuralFeatures().get(0); }
	public EReference getProfinetDataFlowMapping_Consumptions() { return (EReference)dataFlowMappingClass.getEStructuralFeatures().get(1); }
	public EClass getProfinetFlow() { return flowClass; }
	public EAttribute getProfinetFlow_Length() { return (EAttribute)flowClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetFlow_ExternalName() { return (EAttribute)flowClass.getEStructuralFeatures().get(1); }
	public EAttribute getProfinetFlow_InternalName() { return (EAttribute)flowClass.getEStructuralFeatures().get(2); }
	public EAttribute getProfinetFlow_Fsst() { return (EAttribute)flowClass.getEStructuralFeatures().get(3); }
	public EClass getProfinetTaskCycleTime() { return taskCycleTimeClass; }
	public EAttribute getProfinetTaskCycleTime_ProfinetTaskCycleTimeMin() { return (EAttribute)taskCycleTimeClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfinetTaskCycleTime_ProfinetTaskRPI() { return (EAttribute)taskCycleTimeClass.getEStructuralFeatures().get(1); }
	public EClass getDiagnostics() { return diagnosticsClass; }
	public EAttribute getDiagnostics_DeviceError() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(0); }
	public EAttribute getDiagnostics_ModulbusError() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(1); }
	public EAttribute getDiagnostics_StSnpError() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(2); }
	public EAttribute getDiagnostics_FsSnpError() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(3); }
	public EAttribute getDiagnostics_DeviceWarning() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(4); }
	public EAttribute getDiagnostics_FsForcingActive() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(5); }
	public EAttribute getDiagnostics_StForcingActive() { return (EAttribute)diagnosticsClass.getEStructuralFeatures().get(6); }
	/**
	 * Returns the factory handed to the base class in the constructor, cast to this model's
	 * factory type.
	 */
	public ModelFactory getModelFactory() { return (ModelFactory)getEFactoryInstance(); }

  /**
   * Creates each metaclass with its classifier id, 0 to 9, then its features with their feature
   * ids, in the order the positional getters assume. Names, types and bounds are added later by
   * initializePackageContents().
   */
  public void createPackageContents()
  {
    // Repeat calls return at once, so only one set of classes exists.
    if (isCreated) return;
    isCreated = true;
    runtimeConfigurationClass = createEClass(0);
    // Ids 18 to 23 are feature ids, while these features take positions 0 to 5 of the class's own
    // list. Classes left without a supertype below start their ids at 0, so the higher start here
    // follows from the inherited features.
    createEReference(runtimeConfigurationClass, 18);
    createEReference(runtimeConfigurationClass, 19);
    createEReference(runtimeConfigurationClass, 20);
    createEReference(runtimeConfigurationClass, 21);
    createEReference(runtimeConfigurationClass, 22);
    createEReference(runtimeConfigurationClass, 23);

    runtimeModuleClass = createEClass(1);
    // No supertype is added for this class, so its only feature gets id 0. The same holds for the
    // task cycle time and diagnostics classes below.
    createEAttribute(runtimeModuleClass, 0);

    rioGenericConfigurationClass = createEClass(2);
    // The reference, attribute, reference interleaving fixes positions 0, 1 and 2 as used by the
    // getters, with feature ids 6 to 8.
    createEReference(rioGenericConfigurationClass, 6);
    createEAttribute(rioGenericConfigurationClass, 7);
    createEReference(rioGenericConfigurationClass, 8);

    documentTranslationEntryClass = createEClass(3);
    createEAttribute(documentTranslationEntryClass, 6);
    createEAttribute(documentTranslationEntryClass, 7);
    createEAttribute(documentTranslationEntryClass, 8);
    createEAttribute(documentTranslationEntryClass, 9);

    productionClass = createEClass(4);
    // Production takes ids 14 and 15, while consumption below takes 13 and 14, even though both
    // add dataLength and listOfElementsId.
    createEAttribute(productionClass, 14);
    createEAttribute(productionClass, 15);

    consumptionClass = createEClass(5);
    // Ids 13 and 14 must match the cases in ProfinetConsumptionImpl's eGet, eSet, eUnset and
    // eIsSet, and the feature id in its notifications.
    createEAttribute(consumptionClass, 13);
    createEAttribute(consumptionClass, 14);

    dataFlowMappingClass = createEClass(6);
    createEReference(dataFlowMappingClass, 6);
    createEReference(dataFlowMappingClass, 7);

    flowClass = createEClass(7);
    createEAttribute(flowClass, 6);
    createEAttribute(flowClass, 7);
    createEAttribute(flowClass, 8);
    createEAttribute(flowClass, 9);

    taskCycleTimeClass = createEClass(8);
    createEAttribute(taskCycleTimeClass, 0);
    createEAttribute(taskCycleTimeClass, 1);

    diagnosticsClass = createEClass(9);
    createEAttribute(diagnosticsClass, 0);
    createEAttribute(diagnosticsClass, 1);
    createEAttribute(diagnosticsClass, 2);
    createEAttribute(diagnosticsClass, 3);
    createEAttribute(diagnosticsClass, 4);
    createEAttribute(diagnosticsClass, 5);
    createEAttribute(diagnosticsClass, 6);
  }

  /**
   * Second build step: names the package, attaches supertypes, and gives each class and feature
   * its Java type, name, type, bounds and flags. Features are read back through the positional
   * getters, so createPackageContents() must have run first.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    setName("model");
    setNsPrefix("com.dravera.pas.profinet.runtime.model");
    setNsURI("http://www.dravera.com/pas/profinet/runtime/model/1.0.0");

    // Dependent packages are fetched from the global registry by namespace URI, so they must
    // already be registered. init() ensures this for sspbuildsystem before calling here.
    com.dravera.pas.sspbuildsystem.model.ModelPackage theSspbuildsystemPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
    FrameworkPackage thePlatformPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

    // Seven of the ten classes get a supertype here. The runtime module, task cycle time and
    // diagnostics classes get none.
    runtimeConfigurationClass.getESuperTypes().add(theSspbuildsystemPackage.getSSPEndPointSystemEntity());
    rioGenericConfigurationClass.getESuperTypes().add(thePlatformPackage.getPObject());
    documentTranslationEntryClass.getESuperTypes().add(thePlatformPackage.getPObject());
    productionClass.getESuperTypes().add(theSspbuildsystemPackage.getProduction());
    consumptionClass.getESuperTypes().add(theSspbuildsystemPackage.getConsumption());
    dataFlowMappingClass.getESuperTypes().add(thePlatformPackage.getPObject());
    flowClass.getESuperTypes().add(thePlatformPackage.getPObject());


    // The flags mark the class as neither abstract nor an interface and as backed by the given
    // generated Java interface.
    initEClass(this.runtimeConfigurationClass,ProfinetRuntimeConfiguration.class,"ProfinetRuntimeConfiguration",false,false,true);
    // In EMF's argument order this reference is a containment with bounds 0 to 1, so a
    // configuration owns at most one generic RIO configuration. Task cycle time and diagnostics
    // follow the same pattern.
    initEReference(getProfinetRuntimeConfiguration_RioGenericConfiguration(), this.getProfinetRioGenericConfiguration(),(EReference) null,"rioGenericConfiguration",null,0,1,ProfinetRuntimeConfiguration.class,false,false,true,true,true,false,true,false,true);
    initEReference(getProfinetRuntimeConfiguration_ProfinetTaskCycleTime(), this.getProfinetTaskCycleTime(),(EReference) null,"profinetTaskCycleTime",null,0,1,ProfinetRuntimeConfiguration.class,false,false,true,true,true,false,true,false,true);
    initEReference(getProfinetRuntimeConfiguration_Diagnostics(), this.getDiagnostics(),(EReference) null,"diagnostics",null,0,1,ProfinetRuntimeConfiguration.class,false,false,true,true,true,false,true,false,true);
    // Non-containment, with lower bound 1 and upper bound 252: modules are referenced rather than
    // owned, and 1 to 252 of them are expected.
    initEReference(getProfinetRuntimeConfiguration_ModuleList(), this.getProfinetRuntimeModule(),(EReference) null,"moduleList",null,1,252,ProfinetRuntimeConfiguration.class,false,false,true,false,true,false,true,false,true);
    // Consumption and production are required single references and, unlike the three above, are
    // not containments.
    initEReference(getProfinetRuntimeConfiguration_Consumption(), this.getProfinetConsumption(),(EReference) null,"consumption",null,1,1,ProfinetRuntimeConfiguration.class,false,false,true,false,true,false,true,false,true);
    initEReference(getProfinetRuntimeConfiguration_Production(), this.getProfinetProduction(),(EReference) null,"production",null,1,1,ProfinetRuntimeConfiguration.class,false,false,true,false,true,false,true,false,true);

    initEClass(this.runtimeModuleClass,ProfinetRuntimeModule.class,"ProfinetRuntimeModule",false,false,true);
    // The only required attribute in this package (bounds 1 to 1). It takes its String type from
    // the inherited ecorePackage field rather than the local lookup; both give Ecore's EString.
    initEAttribute(getProfinetRuntimeModule_Name(), ecorePackage.getEString(),"name",null,1,1,ProfinetRuntimeModule.class,false,false,true,false,false,true,false,true);

    initEClass(this.rioGenericConfigurationClass,ProfinetRioGenericConfiguration.class,"ProfinetRioGenericConfiguration",false,false,true);
    // Upper bound -1 means unbounded; the entries are contained by the generic configuration.
    initEReference(getProfinetRioGenericConfiguration_DocumentTranslationList(), this.getProfinetDocumentTranslationEntry(),(EReference) null,"documentTranslationList",null,0,-1,ProfinetRioGenericConfiguration.class,false,false,true,true,true,false,true,false,true);
    initEAttribute(getProfinetRioGenericConfiguration_CycleTimeTicker(), theEcorePackage.getELong(),"cycleTimeTicker",null,0,1,ProfinetRioGenericConfiguration.class,false,false,true,false,false,true,false,true);
    initEReference(getProfinetRioGenericConfiguration_DataFlowMapping(), this.getProfinetDataFlowMapping(),(EReference) null,"dataFlowMapping",null,0,1,ProfinetRioGenericConfiguration.class,false,false,true,true,true,false,true,false,true);

    initEClass(this.documentTranslationEntryClass,ProfinetDocumentTranslationEntry.class,"ProfinetDocumentTranslationEntry",false,false,true);
    initEAttribute(getProfinetDocumentTranslationEntry_ExternalID(), theEcorePackage.getEString(),"externalID",null,0,1,ProfinetDocumentTranslationEntry.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetDocumentTranslationEntry_InternalID(), theEcorePackage.getEString(),"internalID",null,0,1,ProfinetDocumentTranslationEntry.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetDocumentTranslationEntry_Chid(), theEcorePackage.getEInt(),"chid",null,0,1,ProfinetDocumentTranslationEntry.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetDocumentTranslationEntry_NumChannels(), theEcorePackage.getEInt(),"numChannels",null,0,1,ProfinetDocumentTranslationEntry.class,false,false,true,false,false,true,false,true);

    initEClass(this.productionClass,ProfinetProduction.class,"ProfinetProduction",false,false,true);
    initEAttribute(getProfinetProduction_DataLength(), theEcorePackage.getEInt(),"dataLength",null,0,1,ProfinetProduction.class,false,false,true,false,false,true,false,true);
    // The default value "" marks an empty list id as the unset state.
    initEAttribute(getProfinetProduction_ListOfElementsId(), theEcorePackage.getEString(),"listOfElementsId","",0,1,ProfinetProduction.class,false,false,true,false,false,true,false,true);

    initEClass(this.consumptionClass,ProfinetConsumption.class,"ProfinetConsumption",false,false,true);
    initEAttribute(getProfinetConsumption_DataLength(), theEcorePackage.getEInt(),"dataLength",null,0,1,ProfinetConsumption.class,false,false,true,false,false,true,false,true);
    // The default "" matches DEFAULT_LIST_OF_ELEMENTS_ID in ProfinetConsumptionImpl, whose eIsSet
    // and eUnset rely on it.
    initEAttribute(getProfinetConsumption_ListOfElementsId(), theEcorePackage.getEString(),"listOfElementsId","",0,1,ProfinetConsumption.class,false,false,true,false,false,true,false,true);

    initEClass(this.dataFlowMappingClass,ProfinetDataFlowMapping.class,"ProfinetDataFlowMapping",false,false,true);
    // Both lists are unbounded non-containment references to flows, so the flows are referenced
    // here, not owned.
    initEReference(getProfinetDataFlowMapping_Productions(), this.getProfinetFlow(),(EReference) null,"productions",null,0,-1,ProfinetDataFlowMapping.class,false,false,true,false,true,false,true,false,true);
    initEReference(getProfinetDataFlowMapping_Consumptions(), this.getProfinetFlow(),(EReference) null,"consumptions",null,0,-1,ProfinetDataFlowMapping.class,false,false,true,false,true,false,true,false,true);

    initEClass(this.flowClass,ProfinetFlow.class,"ProfinetFlow",false,false,true);
    initEAttribute(getProfinetFlow_Length(), theEcorePackage.getEInt(),"length",null,0,1,ProfinetFlow.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetFlow_ExternalName(), theEcorePackage.getEString(),"externalName",null,0,1,ProfinetFlow.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetFlow_InternalName(), theEcorePackage.getEString(),"internalName",null,0,1,ProfinetFlow.class,false,false,true,false,false,true,false,true);
    // The fsst data type comes from the sspbuildsystem package, another reason that package must
    // be registered first.
    initEAttribute(getProfinetFlow_Fsst(), theSspbuildsystemPackage.getFsst(),"fsst",null,0,1,ProfinetFlow.class,false,false,true,false,false,true,false,true);

    initEClass(this.taskCycleTimeClass,ProfinetTaskCycleTime.class,"ProfinetTaskCycleTime",false,false,true);
    initEAttribute(getProfinetTaskCycleTime_ProfinetTaskCycleTimeMin(), theEcorePackage.getELong(),"ProfinetTaskCycleTimeMin",null,0,1,ProfinetTaskCycleTime.class,false,false,true,false,false,true,false,true);
    initEAttribute(getProfinetTaskCycleTime_ProfinetTaskRPI(), theEcorePackage.getELong(),"ProfinetTaskRPI",null,0,1,ProfinetTaskCycleTime.class,false,false,true,false,false,true,false,true);
    // Declares the operation getProfinetCycleTime, returning an ELong with bounds 0 to 1; only its
    // signature is recorded here.
    addEOperation(this.taskCycleTimeClass,theEcorePackage.getELong(),"getProfinetCycleTime",0,1,true,true);

    initEClass(this.diagnosticsClass,Diagnostics.class,"Diagnostics",false,false,true);
    // Unlike every other attribute in this package, the seven diagnostic flags pass true for
    // isDerived, the second-to-last flag.
    initEAttribute(getDiagnostics_DeviceError(), theEcorePackage.getEBoolean(),"deviceError",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_ModulbusError(), theEcorePackage.getEBoolean(),"modulbusError",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_StSnpError(), theEcorePackage.getEBoolean(),"stSnpError",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_FsSnpError(), theEcorePackage.getEBoolean(),"fsSnpError",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_DeviceWarning(), theEcorePackage.getEBoolean(),"deviceWarning",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_FsForcingActive(), theEcorePackage.getEBoolean(),"fsForcingActive",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);
    initEAttribute(getDiagnostics_StForcingActive(), theEcorePackage.getEBoolean(),"stForcingActive",null,0,1,Diagnostics.class,false,false,true,false,false,true,true,true);

    // Puts the finished package into a resource named by its namespace URI.
    createResource("http://www.dravera.com/pas/profinet/runtime/model/1.0.0");
  }

}
