package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusEndianessEnum;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProfibusPackageImpl extends EPackageImpl implements ProfibusPackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ProfibusPackageImpl() {
		super("http://www.dravera.com/pas/profibus/model/1.0.0", ProfibusFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link ProfibusPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ProfibusPackage init() {
		if (isInited)
			return (ProfibusPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profibus/model/1.0.0");

		// Obtain or create and register package
		Object registeredProfibusPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profibus/model/1.0.0");
		ProfibusPackageImpl theProfibusPackage = registeredProfibusPackage instanceof ProfibusPackageImpl
				? (ProfibusPackageImpl) registeredProfibusPackage : new ProfibusPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();
		ProfibusModuleDefinitionPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theProfibusPackage.createPackageContents();

		// Initialize created meta-data
		theProfibusPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theProfibusPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profibus/model/1.0.0", theProfibusPackage);
		return theProfibusPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusConfigurationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusModuleEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusIOPointEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusOutputEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusInputEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusIMVariableEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusIMVariableExtensionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusFailsafeModuleEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusDiagnosticGroupEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profibusDiagnosticElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum profibusDiagnoticsEnumEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum profibusEndianessEnumEEnum = null;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusConfiguration <em>Profibus Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Profibus Configuration</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration
	 * @generated
	 */
	@Override
	public EClass getProfibusConfiguration() {
		return profibusConfigurationEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getModules <em>Modules</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Modules</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getModules()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EReference getProfibusConfiguration_Modules() {
		return (EReference)profibusConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#isByteSwap <em>Byte Swap</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Byte Swap</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#isByteSwap()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_ByteSwap() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#isDiagnostics <em>Diagnostics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Diagnostics</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#isDiagnostics()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_Diagnostics() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxInputBytes <em>Max Input Bytes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Input Bytes</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxInputBytes()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_MaxInputBytes() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxOutputBytes <em>Max Output Bytes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Output Bytes</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxOutputBytes()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_MaxOutputBytes() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getInputBytesRemaining <em>Input Bytes Remaining</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Input Bytes Remaining</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getInputBytesRemaining()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_InputBytesRemaining() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getOutputBytesRemaining <em>Output Bytes Remaining</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Output Bytes Remaining</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getOutputBytesRemaining()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_OutputBytesRemaining() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxModules <em>Max Modules</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Modules</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxModules()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_MaxModules() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getDiagnosticsConfig <em>Diagnostics Config</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Diagnostics Config</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getDiagnosticsConfig()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EReference getProfibusConfiguration_DiagnosticsConfig() {
		return (EReference)profibusConfigurationEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getModulesRemaining <em>Modules Remaining</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Modules Remaining</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getModulesRemaining()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_ModulesRemaining() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getValidBits <em>Valid Bits</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Valid Bits</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getValidBits()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EReference getProfibusConfiguration_ValidBits() {
		return (EReference)profibusConfigurationEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getFModulesRemaining <em>FModules Remaining</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>FModules Remaining</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getFModulesRemaining()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_FModulesRemaining() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Auto Calc Cycle Time Enabled</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#isAutoCalcCycleTimeEnabled()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_AutoCalcCycleTimeEnabled() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getConfigCycleTime <em>Config Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Config Cycle Time</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusConfiguration#getConfigCycleTime()
	 * @see #getProfibusConfiguration()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusConfiguration_ConfigCycleTime() {
		return (EAttribute)profibusConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusModule <em>Module</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Module</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule
	 * @generated
	 */
	@Override
	public EClass getProfibusModule() {
		return profibusModuleEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusModule#getInputs <em>Inputs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Inputs</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getInputs()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EReference getProfibusModule_Inputs() {
		return (EReference)profibusModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusModule#getOutputs <em>Outputs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Outputs</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getOutputs()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EReference getProfibusModule_Outputs() {
		return (EReference)profibusModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.profibus.model.ProfibusModule#getModuleDefinition <em>Module Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Module Definition</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getModuleDefinition()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EReference getProfibusModule_ModuleDefinition() {
		return (EReference)profibusModuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusModule#getContainerID <em>Container ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Container ID</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getContainerID()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusModule_ContainerID() {
		return (EAttribute)profibusModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.profibus.model.ProfibusModule#getValidBit <em>Valid Bit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Valid Bit</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getValidBit()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EReference getProfibusModule_ValidBit() {
		return (EReference)profibusModuleEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusModule#getSlid <em>Slid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Slid</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusModule#getSlid()
	 * @see #getProfibusModule()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusModule_Slid() {
		return (EAttribute)profibusModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusIOPoint <em>IO Point</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IO Point</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusIOPoint
	 * @generated
	 */
	@Override
	public EClass getProfibusIOPoint() {
		return profibusIOPointEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusOutput <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Output</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusOutput
	 * @generated
	 */
	@Override
	public EClass getProfibusOutput() {
		return profibusOutputEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusInput <em>Input</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Input</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusInput
	 * @generated
	 */
	@Override
	public EClass getProfibusInput() {
		return profibusInputEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusIMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IM Variable</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusIMVariable
	 * @generated
	 */
	@Override
	public EClass getProfibusIMVariable() {
		return profibusIMVariableEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusIMVariableExtension <em>IM Variable Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IM Variable Extension</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusIMVariableExtension
	 * @generated
	 */
	@Override
	public EClass getProfibusIMVariableExtension() {
		return profibusIMVariableExtensionEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusFailsafeModule <em>Failsafe Module</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Failsafe Module</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusFailsafeModule
	 * @generated
	 */
	@Override
	public EClass getProfibusFailsafeModule() {
		return profibusFailsafeModuleEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusFailsafeModule#getSubModules <em>Sub Modules</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Sub Modules</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusFailsafeModule#getSubModules()
	 * @see #getProfibusFailsafeModule()
	 * @generated
	 */
	@Override
	public EReference getProfibusFailsafeModule_SubModules() {
		return (EReference)profibusFailsafeModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusFailsafeModule#getF_destAddress <em>Fdest Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fdest Address</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusFailsafeModule#getF_destAddress()
	 * @see #getProfibusFailsafeModule()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusFailsafeModule_F_destAddress() {
		return (EAttribute)profibusFailsafeModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticGroup <em>Diagnostic Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Group</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnosticGroup
	 * @generated
	 */
	@Override
	public EClass getProfibusDiagnosticGroup() {
		return profibusDiagnosticGroupEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticGroup#getProfibusDiagnostics <em>Profibus Diagnostics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Profibus Diagnostics</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnosticGroup#getProfibusDiagnostics()
	 * @see #getProfibusDiagnosticGroup()
	 * @generated
	 */
	@Override
	public EReference getProfibusDiagnosticGroup_ProfibusDiagnostics() {
		return (EReference)profibusDiagnosticGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement <em>Diagnostic Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Element</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnosticElement
	 * @generated
	 */
	@Override
	public EClass getProfibusDiagnosticElement() {
		return profibusDiagnosticElementEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#getKey <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnosticElement#getKey()
	 * @see #getProfibusDiagnosticElement()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusDiagnosticElement_Key() {
		return (EAttribute)profibusDiagnosticElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement#isEnabled <em>Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enabled</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnosticElement#isEnabled()
	 * @see #getProfibusDiagnosticElement()
	 * @generated
	 */
	@Override
	public EAttribute getProfibusDiagnosticElement_Enabled() {
		return (EAttribute)profibusDiagnosticElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum <em>Diagnotics Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Diagnotics Enum</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum
	 * @generated
	 */
	@Override
	public EEnum getProfibusDiagnoticsEnum() {
		return profibusDiagnoticsEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.profibus.model.ProfibusEndianessEnum <em>Endianess Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Endianess Enum</em>'.
	 * @see com.dravera.pas.profibus.model.ProfibusEndianessEnum
	 * @generated
	 */
	@Override
	public EEnum getProfibusEndianessEnum() {
		return profibusEndianessEnumEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public ProfibusFactory getProfibusFactory() {
		return (ProfibusFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		profibusConfigurationEClass = createEClass(0);
		createEReference(profibusConfigurationEClass, 12);
		createEAttribute(profibusConfigurationEClass, 13);
		createEAttribute(profibusConfigurationEClass, 14);
		createEAttribute(profibusConfigurationEClass, 15);
		createEAttribute(profibusConfigurationEClass, 16);
		createEAttribute(profibusConfigurationEClass, 17);
		createEAttribute(profibusConfigurationEClass, 18);
		createEAttribute(profibusConfigurationEClass, 19);
		createEAttribute(profibusConfigurationEClass, 20);
		createEAttribute(profibusConfigurationEClass, 21);
		createEReference(profibusConfigurationEClass, 22);
		createEAttribute(profibusConfigurationEClass, 23);
		createEReference(profibusConfigurationEClass, 24);
		createEAttribute(profibusConfigurationEClass, 25);

		profibusModuleEClass = createEClass(1);
		createEReference(profibusModuleEClass, 23);
		createEReference(profibusModuleEClass, 24);
		createEReference(profibusModuleEClass, 25);
		createEAttribute(profibusModuleEClass, 26);
		createEReference(profibusModuleEClass, 27);
		createEAttribute(profibusModuleEClass, 28);

		profibusIOPointEClass = createEClass(2);

		profibusOutputEClass = createEClass(3);

		profibusInputEClass = createEClass(4);

		profibusIMVariableEClass = createEClass(5);

		profibusIMVariableExtensionEClass = createEClass(6);

		profibusFailsafeModuleEClass = createEClass(7);
		createEReference(profibusFailsafeModuleEClass, 29);
		createEAttribute(profibusFailsafeModuleEClass, 30);

		profibusDiagnosticGroupEClass = createEClass(8);
		createEReference(profibusDiagnosticGroupEClass, 0);

		profibusDiagnosticElementEClass = createEClass(9);
		createEAttribute(profibusDiagnosticElementEClass, 0);
		createEAttribute(profibusDiagnosticElementEClass, 1);

		// Create enums
		profibusDiagnoticsEnumEEnum = createEEnum(10);
		profibusEndianessEnumEEnum = createEEnum(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.profibus.model");
		setNsURI("http://www.dravera.com/pas/profibus/model/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/fieldbus/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		ProfibusModuleDefinitionPackage theProfibusModuleDefinitionPackage = (ProfibusModuleDefinitionPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profibus/modules/model/1.0.0");
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Add supertypes to classes
		profibusConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		profibusConfigurationEClass.getESuperTypes().add(theModelPackage.getIFieldBusConfiguration());
		profibusModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profibusModuleEClass.getESuperTypes().add(theModelPackage.getIModule());
		profibusModuleEClass.getESuperTypes().add(this.getProfibusIMVariable());
		profibusIOPointEClass.getESuperTypes().add(this.getProfibusIMVariable());
		profibusOutputEClass.getESuperTypes().add(this.getProfibusIOPoint());
		profibusInputEClass.getESuperTypes().add(this.getProfibusIOPoint());
		profibusIMVariableEClass.getESuperTypes().add(theModelPackage.getFieldbusIMVariable());
		profibusIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		profibusIMVariableExtensionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profibusFailsafeModuleEClass.getESuperTypes().add(this.getProfibusModule());

		// Initialize classes and features; add operations and parameters
		initEClass(profibusConfigurationEClass, ProfibusConfiguration.class, "ProfibusConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProfibusConfiguration_Modules(), this.getProfibusModule(), null, "modules", null, 0, 80, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", "true", 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ConfigCycleTime(), theEcorePackage.getEInt(), "configCycleTime", "100", 1, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ByteSwap(), theEcorePackage.getEBoolean(), "byteSwap", null, 1, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_Diagnostics(), theEcorePackage.getEBoolean(), "diagnostics", "true", 1, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_MaxInputBytes(), theEcorePackage.getEInt(), "maxInputBytes", "244", 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_MaxOutputBytes(), theEcorePackage.getEInt(), "maxOutputBytes", "244", 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_InputBytesRemaining(), theEcorePackage.getEInt(), "inputBytesRemaining", "244", 0, 1, ProfibusConfiguration.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_OutputBytesRemaining(), theEcorePackage.getEInt(), "outputBytesRemaining", "244", 0, 1, ProfibusConfiguration.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_MaxModules(), theEcorePackage.getEInt(), "maxModules", "80", 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusConfiguration_DiagnosticsConfig(), this.getProfibusDiagnosticGroup(), null, "diagnosticsConfig", null, 1, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ModulesRemaining(), theEcorePackage.getEInt(), "modulesRemaining", "80", 0, 1, ProfibusConfiguration.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusConfiguration_ValidBits(), this.getProfibusIMVariableExtension(), null, "validBits", null, 0, -1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_FModulesRemaining(), theEcorePackage.getEInt(), "fModulesRemaining", "1", 0, 1, ProfibusConfiguration.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusModuleEClass, ProfibusModule.class, "ProfibusModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProfibusModule_Inputs(), this.getProfibusInput(), null, "inputs", null, 0, -1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModule_Outputs(), this.getProfibusOutput(), null, "outputs", null, 0, -1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModule_ModuleDefinition(), theProfibusModuleDefinitionPackage.getProfibusModuleDefinition(), null, "moduleDefinition", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModule_ContainerID(), theEcorePackage.getEInt(), "containerID", null, 1, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModule_ValidBit(), this.getProfibusIMVariableExtension(), null, "validBit", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModule_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusIOPointEClass, ProfibusIOPoint.class, "ProfibusIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusOutputEClass, ProfibusOutput.class, "ProfibusOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusInputEClass, ProfibusInput.class, "ProfibusInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusIMVariableEClass, ProfibusIMVariable.class, "ProfibusIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusIMVariableExtensionEClass, ProfibusIMVariableExtension.class, "ProfibusIMVariableExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusFailsafeModuleEClass, ProfibusFailsafeModule.class, "ProfibusFailsafeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProfibusFailsafeModule_SubModules(), this.getProfibusModule(), null, "subModules", null, 16, 16, ProfibusFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusFailsafeModule_F_destAddress(), theEcorePackage.getEInt(), "f_destAddress", null, 0, 1, ProfibusFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusDiagnosticGroupEClass, ProfibusDiagnosticGroup.class, "ProfibusDiagnosticGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProfibusDiagnosticGroup_ProfibusDiagnostics(), this.getProfibusDiagnosticElement(), null, "profibusDiagnostics", null, 0, -1, ProfibusDiagnosticGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusDiagnosticElementEClass, ProfibusDiagnosticElement.class, "ProfibusDiagnosticElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfibusDiagnosticElement_Key(), this.getProfibusDiagnoticsEnum(), "key", null, 0, 1, ProfibusDiagnosticElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusDiagnosticElement_Enabled(), theEcorePackage.getEBoolean(), "enabled", null, 0, 1, ProfibusDiagnosticElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.class, "ProfibusDiagnoticsEnum");
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.DEVICE_ERROR);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.MODULE_BUS_ERROR);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.FSS_NP_ERROR);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.STS_NP_ERROR);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.INVALID_DATA);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.DEVICE_WARNING);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.FS_FORCE);
		addEEnumLiteral(profibusDiagnoticsEnumEEnum, ProfibusDiagnoticsEnum.ST_FORCE);

		initEEnum(profibusEndianessEnumEEnum, ProfibusEndianessEnum.class, "ProfibusEndianessEnum");
		addEEnumLiteral(profibusEndianessEnumEEnum, ProfibusEndianessEnum.LITTLE);
		addEEnumLiteral(profibusEndianessEnumEEnum, ProfibusEndianessEnum.BIG);

		// Create resource
		createResource("http://www.dravera.com/pas/profibus/model/1.0.0");
	}

} //ProfibusPackageImpl
