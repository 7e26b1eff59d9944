/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.model.FrameworkPackage;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.ValidInputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.VariableHolder;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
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
public class PmultiPackageImpl extends EPackageImpl implements PmultiPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pasMultiProgramEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass programsContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass componentBlockTypesContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pageDefinitionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pageDefinitionTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass multiProtectionPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pageEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass stringToAbstractBlockMapEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass eIntegerToAbstractBlockMapEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass gridPositionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass abstractContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionBlockContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass ladderContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass inputContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass outputContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass connectionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass imBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iBlockParamsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass abstractBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass abstractLadderBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass inputMultiEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass outputMultiEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass sensorBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass compoundBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass aspectBlockEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass imBlockInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass blockInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass inputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass outputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass validInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass validInputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass validOutputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass typeInputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass typeOutputInterfaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass variableHolderEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass extensionVariableHolderEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass interfaceDescriptionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass parameterPointEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass arrayDescriptionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass validDescriptorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass blockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass genericBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass logicBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass pilzBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dynamicBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass cbTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iec1131BlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass aspectBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass functionTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass componentBlockTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass ddtDefinitionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass ddtSubElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass buildResourcesContainerEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass blockInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass blockInterfaceInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass blockInterfaceInstanceExtensionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum interfaceCategoryEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum ddtTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum protectionStatusEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType linkEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType instanceTreeNodeEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType tBlockInstanceListEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType abstractBlockListEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType connectionListEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType stringMapEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType pouEDataType = null;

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
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private PmultiPackageImpl() {
		super(eNS_URI, PmultiFactory.eINSTANCE);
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
	 * <p>This method is used to initialize {@link PmultiPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static PmultiPackage init() {
		if (isInited) return (PmultiPackage)EPackage.Registry.INSTANCE.getEPackage(PmultiPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPmultiPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PmultiPackageImpl thePmultiPackage = registeredPmultiPackage instanceof PmultiPackageImpl ? (PmultiPackageImpl)registeredPmultiPackage : new PmultiPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		InterfaceModelPackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		ConnectionPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePmultiPackage.createPackageContents();

		// Initialize created meta-data
		thePmultiPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePmultiPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PmultiPackage.eNS_URI, thePmultiPackage);
		return thePmultiPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPasMultiProgram() {
		return pasMultiProgramEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPasMultiProgram_ProgramsContainer() {
		return (EReference)pasMultiProgramEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPasMultiProgram_ComponentBlockTypesContainer() {
		return (EReference)pasMultiProgramEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getProgramsContainer() {
		return programsContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getProgramsContainer_PageDefinitions() {
		return (EReference)programsContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getComponentBlockTypesContainer() {
		return componentBlockTypesContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPageDefinition() {
		return pageDefinitionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPageDefinition_Page() {
		return (EReference)pageDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPageDefinition_PageDefinitionType() {
		return (EReference)pageDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPageDefinition_ProgramsContainer() {
		return (EReference)pageDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPageDefinitionType() {
		return pageDefinitionTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getMultiProtectionProperty() {
		return multiProtectionPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getMultiProtectionProperty_ProtectionStatus() {
		return (EAttribute)multiProtectionPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getMultiProtectionProperty_ProtectedBy() {
		return (EAttribute)multiProtectionPropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getMultiProtectionProperty_ProtectedOnDate() {
		return (EAttribute)multiProtectionPropertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPage() {
		return pageEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_FunctionBlockContainers() {
		return (EReference)pageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_InputContainers() {
		return (EReference)pageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_OutputContainers() {
		return (EReference)pageEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_Connections() {
		return (EReference)pageEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_CbType() {
		return (EReference)pageEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_BlockPositionMap() {
		return (EReference)pageEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_InputMap() {
		return (EReference)pageEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_OutputMap() {
		return (EReference)pageEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPage_MultiProtectionProperty() {
		return (EReference)pageEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_Rows() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_Columns() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_Zoom() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_WidthBetweenColumns() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_ReviewerName() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_ReviewDate() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_Ispregraduatededitor() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPage_PowerflowPage() {
		return (EAttribute)pageEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getStringToAbstractBlockMap() {
		return stringToAbstractBlockMapEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getStringToAbstractBlockMap_Key() {
		return (EAttribute)stringToAbstractBlockMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getStringToAbstractBlockMap_Value() {
		return (EReference)stringToAbstractBlockMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getEIntegerToAbstractBlockMap() {
		return eIntegerToAbstractBlockMapEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEIntegerToAbstractBlockMap_Key() {
		return (EAttribute)eIntegerToAbstractBlockMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getEIntegerToAbstractBlockMap_Value() {
		return (EReference)eIntegerToAbstractBlockMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getGridPosition() {
		return gridPositionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getGridPosition_X() {
		return (EAttribute)gridPositionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getGridPosition_Y() {
		return (EAttribute)gridPositionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAbstractContainer() {
		return abstractContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractContainer_Block() {
		return (EReference)abstractContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractContainer_Page() {
		return (EReference)abstractContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractContainer_GridPosition() {
		return (EReference)abstractContainerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getFunctionBlockContainer() {
		return functionBlockContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getLadderContainer() {
		return ladderContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getInputContainer() {
		return inputContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOutputContainer() {
		return outputContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConnection() {
		return connectionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConnection_Left() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConnection_Right() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConnection_OutputInterface() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getConnection_InputInterface() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIMBlock() {
		return imBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIBlockParams() {
		return iBlockParamsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIBlockParams_InputParams() {
		return (EReference)iBlockParamsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIBlockParams_OutputParams() {
		return (EReference)iBlockParamsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIBlockParams_InputParameterPoints() {
		return (EReference)iBlockParamsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIBlockParams_Diagnostics() {
		return (EReference)iBlockParamsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAbstractBlock() {
		return abstractBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Image() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Implementation() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractBlock_InputInterfaces() {
		return (EReference)abstractBlockEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractBlock_OutputInterfaces() {
		return (EReference)abstractBlockEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_EquipId() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_LocationDescription() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_RequiredContainers() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_BlockType() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractBlock_Parameters() {
		return (EReference)abstractBlockEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAbstractBlock_Type() {
		return (EReference)abstractBlockEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_TypeId() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_TypeCategory() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Safety() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Edited() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Outputsedited() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Inputsedited() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getAbstractBlock_Hidden() {
		return (EAttribute)abstractBlockEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAbstractLadderBlock() {
		return abstractLadderBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getInputMulti() {
		return inputMultiEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInputMulti_DeviceIoID() {
		return (EAttribute)inputMultiEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getInputMulti_Output() {
		return (EReference)inputMultiEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOutputMulti() {
		return outputMultiEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getOutputMulti_DeviceIoID() {
		return (EAttribute)outputMultiEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getOutputMulti_Input() {
		return (EReference)outputMultiEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getFunctionBlock() {
		return functionBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSensorBlock() {
		return sensorBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getCompoundBlock() {
		return compoundBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getCompoundBlock_CbType() {
		return (EReference)compoundBlockEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAspectBlock() {
		return aspectBlockEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAspectBlock_AbType() {
		return (EReference)aspectBlockEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIMBlockInterface() {
		return imBlockInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBlockInterface() {
		return blockInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInterface_Block() {
		return (EReference)blockInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_Category() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_Type() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_ParameterValue() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_Negated() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_LinkAddress() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_ParameterName() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterface_Missing() {
		return (EAttribute)blockInterfaceEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getInputInterface() {
		return inputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getInputInterface_Connection() {
		return (EReference)inputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOutputInterface() {
		return outputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getOutputInterface_Connections() {
		return (EReference)outputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getValidInterface() {
		return validInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getValidInterface_ExtendsFrom() {
		return (EReference)validInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getValidInputInterface() {
		return validInputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getValidOutputInterface() {
		return validOutputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getTypeInputInterface() {
		return typeInputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getTypeInputInterface_DomainObject() {
		return (EReference)typeInputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getTypeOutputInterface() {
		return typeOutputInterfaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getTypeOutputInterface_DomainObject() {
		return (EReference)typeOutputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getVariableHolder() {
		return variableHolderEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getExtensionVariableHolder() {
		return extensionVariableHolderEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getInterfaceDescription() {
		return interfaceDescriptionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Name() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Type() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Category() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_SafetyType() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Negated() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Visible() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_LinkAddress() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getInterfaceDescription_Value() {
		return (EAttribute)interfaceDescriptionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getParameterPoint() {
		return parameterPointEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getArrayDescription() {
		return arrayDescriptionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getArrayDescription_ArrayType() {
		return (EAttribute)arrayDescriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getArrayDescription_LowerLimit() {
		return (EAttribute)arrayDescriptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getArrayDescription_UpperLimit() {
		return (EAttribute)arrayDescriptionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getValidDescriptor() {
		return validDescriptorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getValidDescriptor_ExtendsFrom() {
		return (EReference)validDescriptorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBlockType() {
		return blockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_TypeId() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_TypeCategory() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_SmallIcon() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_LargeIcon() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_ProjectName() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_VersionNumber() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_SafetyType() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_Edited() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockType_PresentInProjectLibrary() {
		return (EAttribute)blockTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockType_TypeParameters() {
		return (EReference)blockTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getGenericBlockType() {
		return genericBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getLogicBlockType() {
		return logicBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPilzBlockType() {
		return pilzBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDynamicBlockType() {
		return dynamicBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getCBType() {
		return cbTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getCBType_WrappedObject() {
		return (EReference)cbTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIEC1131BlockType() {
		return iec1131BlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIEC1131BlockType_Language() {
		return (EAttribute)iec1131BlockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getIEC1131BlockType_Powerflowable() {
		return (EAttribute)iec1131BlockTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAspectBlockType() {
		return aspectBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAspectBlockType_DomainObject() {
		return (EReference)aspectBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getFunctionBlockType() {
		return functionBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getFunctionType() {
		return functionTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getComponentBlockType() {
		return componentBlockTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getComponentBlockType_WrappedObject() {
		return (EReference)componentBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getComponentBlockType_Edited() {
		return (EAttribute)componentBlockTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDDTDefinition() {
		return ddtDefinitionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDDTDefinition_DdtType() {
		return (EAttribute)ddtDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDDTDefinition_Edited() {
		return (EAttribute)ddtDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDDTDefinition_SubElements() {
		return (EReference)ddtDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDDTSubElement() {
		return ddtSubElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDDTSubElement_Name() {
		return (EAttribute)ddtSubElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDDTSubElement_DataType() {
		return (EAttribute)ddtSubElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDDTSubElement_InError() {
		return (EAttribute)ddtSubElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBuildResourcesContainer() {
		return buildResourcesContainerEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBlockInstance() {
		return blockInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInstance_AbstractBlock() {
		return (EReference)blockInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInstance_ExecutionSeqNum() {
		return (EAttribute)blockInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInstance_ParentInstance() {
		return (EReference)blockInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInstance_ChildInstances() {
		return (EReference)blockInstanceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInstance_InterfaceInstances() {
		return (EReference)blockInstanceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBlockInterfaceInstance() {
		return blockInterfaceInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInterfaceInstance_BlockInterface() {
		return (EReference)blockInterfaceInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInterfaceInstance_TypeRef() {
		return (EReference)blockInterfaceInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBlockInterfaceInstance_Parametervalue() {
		return (EAttribute)blockInterfaceInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBlockInterfaceInstance_Connection() {
		return (EReference)blockInterfaceInstanceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBlockInterfaceInstanceExtension() {
		return blockInterfaceInstanceExtensionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getInterfaceCategory() {
		return interfaceCategoryEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getDDTType() {
		return ddtTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getProtectionStatus() {
		return protectionStatusEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getLink() {
		return linkEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getInstanceTreeNode() {
		return instanceTreeNodeEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getTBlockInstanceList() {
		return tBlockInstanceListEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getAbstractBlockList() {
		return abstractBlockListEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getConnectionList() {
		return connectionListEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getStringMap() {
		return stringMapEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getPOU() {
		return pouEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PmultiFactory getPmultiFactory() {
		return (PmultiFactory)getEFactoryInstance();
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
		pasMultiProgramEClass = createEClass(PAS_MULTI_PROGRAM);
		createEReference(pasMultiProgramEClass, PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER);
		createEReference(pasMultiProgramEClass, PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER);

		programsContainerEClass = createEClass(PROGRAMS_CONTAINER);
		createEReference(programsContainerEClass, PROGRAMS_CONTAINER__PAGE_DEFINITIONS);

		componentBlockTypesContainerEClass = createEClass(COMPONENT_BLOCK_TYPES_CONTAINER);

		pageDefinitionEClass = createEClass(PAGE_DEFINITION);
		createEReference(pageDefinitionEClass, PAGE_DEFINITION__PAGE);
		createEReference(pageDefinitionEClass, PAGE_DEFINITION__PAGE_DEFINITION_TYPE);
		createEReference(pageDefinitionEClass, PAGE_DEFINITION__PROGRAMS_CONTAINER);

		pageDefinitionTypeEClass = createEClass(PAGE_DEFINITION_TYPE);

		multiProtectionPropertyEClass = createEClass(MULTI_PROTECTION_PROPERTY);
		createEAttribute(multiProtectionPropertyEClass, MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS);
		createEAttribute(multiProtectionPropertyEClass, MULTI_PROTECTION_PROPERTY__PROTECTED_BY);
		createEAttribute(multiProtectionPropertyEClass, MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE);

		pageEClass = createEClass(PAGE);
		createEReference(pageEClass, PAGE__FUNCTION_BLOCK_CONTAINERS);
		createEReference(pageEClass, PAGE__INPUT_CONTAINERS);
		createEReference(pageEClass, PAGE__OUTPUT_CONTAINERS);
		createEReference(pageEClass, PAGE__CONNECTIONS);
		createEReference(pageEClass, PAGE__CB_TYPE);
		createEReference(pageEClass, PAGE__BLOCK_POSITION_MAP);
		createEReference(pageEClass, PAGE__INPUT_MAP);
		createEReference(pageEClass, PAGE__OUTPUT_MAP);
		createEReference(pageEClass, PAGE__MULTI_PROTECTION_PROPERTY);
		createEAttribute(pageEClass, PAGE__ROWS);
		createEAttribute(pageEClass, PAGE__COLUMNS);
		createEAttribute(pageEClass, PAGE__ZOOM);
		createEAttribute(pageEClass, PAGE__WIDTH_BETWEEN_COLUMNS);
		createEAttribute(pageEClass, PAGE__REVIEWER_NAME);
		createEAttribute(pageEClass, PAGE__REVIEW_DATE);
		createEAttribute(pageEClass, PAGE__ISPREGRADUATEDEDITOR);
		createEAttribute(pageEClass, PAGE__POWERFLOW_PAGE);

		stringToAbstractBlockMapEClass = createEClass(STRING_TO_ABSTRACT_BLOCK_MAP);
		createEAttribute(stringToAbstractBlockMapEClass, STRING_TO_ABSTRACT_BLOCK_MAP__KEY);
		createEReference(stringToAbstractBlockMapEClass, STRING_TO_ABSTRACT_BLOCK_MAP__VALUE);

		eIntegerToAbstractBlockMapEClass = createEClass(EINTEGER_TO_ABSTRACT_BLOCK_MAP);
		createEAttribute(eIntegerToAbstractBlockMapEClass, EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY);
		createEReference(eIntegerToAbstractBlockMapEClass, EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE);

		gridPositionEClass = createEClass(GRID_POSITION);
		createEAttribute(gridPositionEClass, GRID_POSITION__X);
		createEAttribute(gridPositionEClass, GRID_POSITION__Y);

		abstractContainerEClass = createEClass(ABSTRACT_CONTAINER);
		createEReference(abstractContainerEClass, ABSTRACT_CONTAINER__BLOCK);
		createEReference(abstractContainerEClass, ABSTRACT_CONTAINER__PAGE);
		createEReference(abstractContainerEClass, ABSTRACT_CONTAINER__GRID_POSITION);

		functionBlockContainerEClass = createEClass(FUNCTION_BLOCK_CONTAINER);

		ladderContainerEClass = createEClass(LADDER_CONTAINER);

		inputContainerEClass = createEClass(INPUT_CONTAINER);

		outputContainerEClass = createEClass(OUTPUT_CONTAINER);

		connectionEClass = createEClass(CONNECTION);
		createEAttribute(connectionEClass, CONNECTION__LEFT);
		createEAttribute(connectionEClass, CONNECTION__RIGHT);
		createEReference(connectionEClass, CONNECTION__OUTPUT_INTERFACE);
		createEReference(connectionEClass, CONNECTION__INPUT_INTERFACE);

		imBlockEClass = createEClass(IM_BLOCK);

		iBlockParamsEClass = createEClass(IBLOCK_PARAMS);
		createEReference(iBlockParamsEClass, IBLOCK_PARAMS__INPUT_PARAMS);
		createEReference(iBlockParamsEClass, IBLOCK_PARAMS__OUTPUT_PARAMS);
		createEReference(iBlockParamsEClass, IBLOCK_PARAMS__INPUT_PARAMETER_POINTS);
		createEReference(iBlockParamsEClass, IBLOCK_PARAMS__DIAGNOSTICS);

		abstractBlockEClass = createEClass(ABSTRACT_BLOCK);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__IMAGE);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__IMPLEMENTATION);
		createEReference(abstractBlockEClass, ABSTRACT_BLOCK__INPUT_INTERFACES);
		createEReference(abstractBlockEClass, ABSTRACT_BLOCK__OUTPUT_INTERFACES);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__EQUIP_ID);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__LOCATION_DESCRIPTION);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__REQUIRED_CONTAINERS);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__BLOCK_TYPE);
		createEReference(abstractBlockEClass, ABSTRACT_BLOCK__PARAMETERS);
		createEReference(abstractBlockEClass, ABSTRACT_BLOCK__TYPE);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__TYPE_ID);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__TYPE_CATEGORY);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__SAFETY);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__EDITED);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__OUTPUTSEDITED);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__INPUTSEDITED);
		createEAttribute(abstractBlockEClass, ABSTRACT_BLOCK__HIDDEN);

		abstractLadderBlockEClass = createEClass(ABSTRACT_LADDER_BLOCK);

		inputMultiEClass = createEClass(INPUT_MULTI);
		createEAttribute(inputMultiEClass, INPUT_MULTI__DEVICE_IO_ID);
		createEReference(inputMultiEClass, INPUT_MULTI__OUTPUT);

		outputMultiEClass = createEClass(OUTPUT_MULTI);
		createEAttribute(outputMultiEClass, OUTPUT_MULTI__DEVICE_IO_ID);
		createEReference(outputMultiEClass, OUTPUT_MULTI__INPUT);

		functionBlockEClass = createEClass(FUNCTION_BLOCK);

		sensorBlockEClass = createEClass(SENSOR_BLOCK);

		compoundBlockEClass = createEClass(COMPOUND_BLOCK);
		createEReference(compoundBlockEClass, COMPOUND_BLOCK__CB_TYPE);

		aspectBlockEClass = createEClass(ASPECT_BLOCK);
		createEReference(aspectBlockEClass, ASPECT_BLOCK__AB_TYPE);

		imBlockInterfaceEClass = createEClass(IM_BLOCK_INTERFACE);

		blockInterfaceEClass = createEClass(BLOCK_INTERFACE);
		createEReference(blockInterfaceEClass, BLOCK_INTERFACE__BLOCK);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__CATEGORY);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__TYPE);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__PARAMETER_VALUE);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__NEGATED);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__LINK_ADDRESS);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__PARAMETER_NAME);
		createEAttribute(blockInterfaceEClass, BLOCK_INTERFACE__MISSING);

		inputInterfaceEClass = createEClass(INPUT_INTERFACE);
		createEReference(inputInterfaceEClass, INPUT_INTERFACE__CONNECTION);

		outputInterfaceEClass = createEClass(OUTPUT_INTERFACE);
		createEReference(outputInterfaceEClass, OUTPUT_INTERFACE__CONNECTIONS);

		validInterfaceEClass = createEClass(VALID_INTERFACE);
		createEReference(validInterfaceEClass, VALID_INTERFACE__EXTENDS_FROM);

		validInputInterfaceEClass = createEClass(VALID_INPUT_INTERFACE);

		validOutputInterfaceEClass = createEClass(VALID_OUTPUT_INTERFACE);

		typeInputInterfaceEClass = createEClass(TYPE_INPUT_INTERFACE);
		createEReference(typeInputInterfaceEClass, TYPE_INPUT_INTERFACE__DOMAIN_OBJECT);

		typeOutputInterfaceEClass = createEClass(TYPE_OUTPUT_INTERFACE);
		createEReference(typeOutputInterfaceEClass, TYPE_OUTPUT_INTERFACE__DOMAIN_OBJECT);

		variableHolderEClass = createEClass(VARIABLE_HOLDER);

		extensionVariableHolderEClass = createEClass(EXTENSION_VARIABLE_HOLDER);

		interfaceDescriptionEClass = createEClass(INTERFACE_DESCRIPTION);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__NAME);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__TYPE);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__CATEGORY);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__SAFETY_TYPE);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__NEGATED);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__VISIBLE);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__LINK_ADDRESS);
		createEAttribute(interfaceDescriptionEClass, INTERFACE_DESCRIPTION__VALUE);

		parameterPointEClass = createEClass(PARAMETER_POINT);

		arrayDescriptionEClass = createEClass(ARRAY_DESCRIPTION);
		createEAttribute(arrayDescriptionEClass, ARRAY_DESCRIPTION__ARRAY_TYPE);
		createEAttribute(arrayDescriptionEClass, ARRAY_DESCRIPTION__LOWER_LIMIT);
		createEAttribute(arrayDescriptionEClass, ARRAY_DESCRIPTION__UPPER_LIMIT);

		validDescriptorEClass = createEClass(VALID_DESCRIPTOR);
		createEReference(validDescriptorEClass, VALID_DESCRIPTOR__EXTENDS_FROM);

		blockTypeEClass = createEClass(BLOCK_TYPE);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__TYPE_ID);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__TYPE_CATEGORY);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__SMALL_ICON);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__LARGE_ICON);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__PROJECT_NAME);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__VERSION_NUMBER);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__SAFETY_TYPE);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__EDITED);
		createEAttribute(blockTypeEClass, BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY);
		createEReference(blockTypeEClass, BLOCK_TYPE__TYPE_PARAMETERS);

		genericBlockTypeEClass = createEClass(GENERIC_BLOCK_TYPE);

		logicBlockTypeEClass = createEClass(LOGIC_BLOCK_TYPE);

		pilzBlockTypeEClass = createEClass(PILZ_BLOCK_TYPE);

		dynamicBlockTypeEClass = createEClass(DYNAMIC_BLOCK_TYPE);

		cbTypeEClass = createEClass(CB_TYPE);
		createEReference(cbTypeEClass, CB_TYPE__WRAPPED_OBJECT);

		iec1131BlockTypeEClass = createEClass(IEC1131_BLOCK_TYPE);
		createEAttribute(iec1131BlockTypeEClass, IEC1131_BLOCK_TYPE__LANGUAGE);
		createEAttribute(iec1131BlockTypeEClass, IEC1131_BLOCK_TYPE__POWERFLOWABLE);

		aspectBlockTypeEClass = createEClass(ASPECT_BLOCK_TYPE);
		createEReference(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__DOMAIN_OBJECT);

		functionBlockTypeEClass = createEClass(FUNCTION_BLOCK_TYPE);

		functionTypeEClass = createEClass(FUNCTION_TYPE);

		componentBlockTypeEClass = createEClass(COMPONENT_BLOCK_TYPE);
		createEReference(componentBlockTypeEClass, COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT);
		createEAttribute(componentBlockTypeEClass, COMPONENT_BLOCK_TYPE__EDITED);

		ddtDefinitionEClass = createEClass(DDT_DEFINITION);
		createEAttribute(ddtDefinitionEClass, DDT_DEFINITION__DDT_TYPE);
		createEAttribute(ddtDefinitionEClass, DDT_DEFINITION__EDITED);
		createEReference(ddtDefinitionEClass, DDT_DEFINITION__SUB_ELEMENTS);

		ddtSubElementEClass = createEClass(DDT_SUB_ELEMENT);
		createEAttribute(ddtSubElementEClass, DDT_SUB_ELEMENT__NAME);
		createEAttribute(ddtSubElementEClass, DDT_SUB_ELEMENT__DATA_TYPE);
		createEAttribute(ddtSubElementEClass, DDT_SUB_ELEMENT__IN_ERROR);

		buildResourcesContainerEClass = createEClass(BUILD_RESOURCES_CONTAINER);

		blockInstanceEClass = createEClass(BLOCK_INSTANCE);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__ABSTRACT_BLOCK);
		createEAttribute(blockInstanceEClass, BLOCK_INSTANCE__EXECUTION_SEQ_NUM);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__PARENT_INSTANCE);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__CHILD_INSTANCES);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__INTERFACE_INSTANCES);

		blockInterfaceInstanceEClass = createEClass(BLOCK_INTERFACE_INSTANCE);
		createEReference(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE);
		createEReference(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__TYPE_REF);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE);
		createEReference(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__CONNECTION);

		blockInterfaceInstanceExtensionEClass = createEClass(BLOCK_INTERFACE_INSTANCE_EXTENSION);

		// Create enums
		interfaceCategoryEEnum = createEEnum(INTERFACE_CATEGORY);
		ddtTypeEEnum = createEEnum(DDT_TYPE);
		protectionStatusEEnum = createEEnum(PROTECTION_STATUS);

		// Create data types
		linkEDataType = createEDataType(LINK);
		instanceTreeNodeEDataType = createEDataType(INSTANCE_TREE_NODE);
		tBlockInstanceListEDataType = createEDataType(TBLOCK_INSTANCE_LIST);
		abstractBlockListEDataType = createEDataType(ABSTRACT_BLOCK_LIST);
		connectionListEDataType = createEDataType(CONNECTION_LIST);
		stringMapEDataType = createEDataType(STRING_MAP);
		pouEDataType = createEDataType(POU);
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
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		pasMultiProgramEClass.getESuperTypes().add(theFrameworkPackage.getAspect());
		programsContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		componentBlockTypesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		pageDefinitionEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pageDefinitionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		pageDefinitionTypeEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		pageDefinitionTypeEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		pageEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		abstractContainerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		functionBlockContainerEClass.getESuperTypes().add(this.getAbstractContainer());
		ladderContainerEClass.getESuperTypes().add(this.getAbstractContainer());
		inputContainerEClass.getESuperTypes().add(this.getLadderContainer());
		outputContainerEClass.getESuperTypes().add(this.getLadderContainer());
		connectionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		imBlockEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		imBlockEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		abstractBlockEClass.getESuperTypes().add(this.getIMBlock());
		abstractBlockEClass.getESuperTypes().add(this.getIBlockParams());
		abstractLadderBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		inputMultiEClass.getESuperTypes().add(this.getAbstractLadderBlock());
		outputMultiEClass.getESuperTypes().add(this.getAbstractLadderBlock());
		functionBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		sensorBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		compoundBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		aspectBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		imBlockInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		imBlockInterfaceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariableType());
		blockInterfaceEClass.getESuperTypes().add(this.getIMBlockInterface());
		inputInterfaceEClass.getESuperTypes().add(this.getBlockInterface());
		outputInterfaceEClass.getESuperTypes().add(this.getBlockInterface());
		validInputInterfaceEClass.getESuperTypes().add(this.getInputInterface());
		validInputInterfaceEClass.getESuperTypes().add(this.getValidInterface());
		validOutputInterfaceEClass.getESuperTypes().add(this.getOutputInterface());
		validOutputInterfaceEClass.getESuperTypes().add(this.getValidInterface());
		typeInputInterfaceEClass.getESuperTypes().add(this.getInputInterface());
		typeOutputInterfaceEClass.getESuperTypes().add(this.getOutputInterface());
		variableHolderEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		variableHolderEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariable());
		extensionVariableHolderEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		extensionVariableHolderEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		parameterPointEClass.getESuperTypes().add(this.getInterfaceDescription());
		arrayDescriptionEClass.getESuperTypes().add(this.getInterfaceDescription());
		validDescriptorEClass.getESuperTypes().add(this.getArrayDescription());
		blockTypeEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		blockTypeEClass.getESuperTypes().add(this.getIBlockParams());
		genericBlockTypeEClass.getESuperTypes().add(this.getLogicBlockType());
		logicBlockTypeEClass.getESuperTypes().add(this.getBlockType());
		pilzBlockTypeEClass.getESuperTypes().add(this.getBlockType());
		dynamicBlockTypeEClass.getESuperTypes().add(this.getBlockType());
		cbTypeEClass.getESuperTypes().add(this.getBlockType());
		iec1131BlockTypeEClass.getESuperTypes().add(this.getBlockType());
		aspectBlockTypeEClass.getESuperTypes().add(this.getIEC1131BlockType());
		functionBlockTypeEClass.getESuperTypes().add(this.getIEC1131BlockType());
		functionTypeEClass.getESuperTypes().add(this.getIEC1131BlockType());
		componentBlockTypeEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		componentBlockTypeEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		componentBlockTypeEClass.getESuperTypes().add(this.getIBlockParams());
		ddtDefinitionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		buildResourcesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		blockInstanceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		blockInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		blockInterfaceInstanceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		blockInterfaceInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		blockInterfaceInstanceExtensionEClass.getESuperTypes().add(this.getBlockInterfaceInstance());
		blockInterfaceInstanceExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());

		// Initialize classes and features; add operations and parameters
		initEClass(pasMultiProgramEClass, PasMultiProgram.class, "PasMultiProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPasMultiProgram_ProgramsContainer(), this.getProgramsContainer(), null, "programsContainer", null, 0, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPasMultiProgram_ComponentBlockTypesContainer(), this.getComponentBlockTypesContainer(), null, "componentBlockTypesContainer", null, 0, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(programsContainerEClass, ProgramsContainer.class, "ProgramsContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProgramsContainer_PageDefinitions(), this.getPageDefinition(), null, "pageDefinitions", null, 0, -1, ProgramsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentBlockTypesContainerEClass, ComponentBlockTypesContainer.class, "ComponentBlockTypesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pageDefinitionEClass, PageDefinition.class, "PageDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPageDefinition_Page(), this.getPage(), null, "page", null, 0, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPageDefinition_PageDefinitionType(), this.getPageDefinitionType(), null, "pageDefinitionType", null, 0, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPageDefinition_ProgramsContainer(), this.getProgramsContainer(), null, "programsContainer", null, 0, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageDefinitionTypeEClass, PageDefinitionType.class, "PageDefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(multiProtectionPropertyEClass, MultiProtectionProperty.class, "MultiProtectionProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMultiProtectionProperty_ProtectionStatus(), this.getProtectionStatus(), "protectionStatus", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMultiProtectionProperty_ProtectedBy(), ecorePackage.getEString(), "protectedBy", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMultiProtectionProperty_ProtectedOnDate(), ecorePackage.getEDate(), "protectedOnDate", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageEClass, Page.class, "Page", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPage_FunctionBlockContainers(), this.getFunctionBlockContainer(), null, "functionBlockContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_InputContainers(), this.getInputContainer(), null, "inputContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_OutputContainers(), this.getOutputContainer(), null, "outputContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_Connections(), this.getConnection(), null, "connections", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_CbType(), this.getComponentBlockType(), null, "cbType", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_BlockPositionMap(), this.getStringToAbstractBlockMap(), null, "blockPositionMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_InputMap(), this.getEIntegerToAbstractBlockMap(), null, "inputMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_OutputMap(), this.getEIntegerToAbstractBlockMap(), null, "outputMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_MultiProtectionProperty(), this.getMultiProtectionProperty(), null, "multiProtectionProperty", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Rows(), ecorePackage.getEInt(), "rows", "12", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Columns(), ecorePackage.getEInt(), "columns", "4", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Zoom(), ecorePackage.getEDouble(), "zoom", "1.0", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_WidthBetweenColumns(), ecorePackage.getEInt(), "widthBetweenColumns", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_ReviewerName(), ecorePackage.getEString(), "reviewerName", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_ReviewDate(), ecorePackage.getEDate(), "reviewDate", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Ispregraduatededitor(), ecorePackage.getEBoolean(), "ispregraduatededitor", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_PowerflowPage(), ecorePackage.getEBoolean(), "powerflowPage", null, 0, 1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(pageEClass, this.getPageDefinition(), "getPageDefinition", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, ecorePackage.getEBoolean(), "isTopPage", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, this.getAbstractBlock(), "getBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, this.getAbstractBlock(), "getFunctionBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, this.getInputMulti(), "getInputBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, this.getOutputMulti(), "getOutputBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(pageEClass, this.getAbstractBlock(), "getBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getFunctionBlockContainer(), "getBlockContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getAbstractContainer(), "getContainerByBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getInputContainer(), "getInputContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getOutputContainer(), "getOutputContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getAbstractBlock(), "getInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getAbstractBlock(), "getOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getGridPosition(), "getGridPositionForBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getGridPosition(), "getGridPositionForInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBlockInterface(), "blockInterface", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, null, "moveBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, null, "moveLadderBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, null, "addConnection", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getConnection(), "connection", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, null, "removeConnection", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getConnection(), "connection", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, null, "removeConnections", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getConnectionList(), "connections", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(pageEClass, this.getConnection(), "getConnectionsForInterface", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "addressName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "input", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, ecorePackage.getEInt(), "getNumberOfVariables", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, null, "dirtyCache", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(pageEClass, ecorePackage.getEJavaObject(), "getInstanceTree", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(stringToAbstractBlockMapEClass, Map.Entry.class, "StringToAbstractBlockMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringToAbstractBlockMap_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStringToAbstractBlockMap_Value(), this.getAbstractBlock(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eIntegerToAbstractBlockMapEClass, Map.Entry.class, "EIntegerToAbstractBlockMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEIntegerToAbstractBlockMap_Key(), ecorePackage.getEIntegerObject(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEIntegerToAbstractBlockMap_Value(), this.getAbstractBlock(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(gridPositionEClass, GridPosition.class, "GridPosition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGridPosition_X(), ecorePackage.getEInt(), "x", null, 0, 1, GridPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGridPosition_Y(), ecorePackage.getEInt(), "y", null, 0, 1, GridPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(gridPositionEClass, ecorePackage.getEString(), "getString", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(gridPositionEClass, null, "setPostion", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(abstractContainerEClass, AbstractContainer.class, "AbstractContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAbstractContainer_Block(), this.getAbstractBlock(), null, "block", null, 0, 1, AbstractContainer.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractContainer_Page(), this.getPage(), null, "page", null, 0, 1, AbstractContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractContainer_GridPosition(), this.getGridPosition(), null, "gridPosition", null, 0, 1, AbstractContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(abstractContainerEClass, ecorePackage.getEInt(), "getRow", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(functionBlockContainerEClass, FunctionBlockContainer.class, "FunctionBlockContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ladderContainerEClass, LadderContainer.class, "LadderContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(inputContainerEClass, InputContainer.class, "InputContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(outputContainerEClass, OutputContainer.class, "OutputContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(connectionEClass, Connection.class, "Connection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnection_Left(), ecorePackage.getEString(), "left", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_Right(), ecorePackage.getEString(), "right", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_OutputInterface(), this.getOutputInterface(), null, "outputInterface", null, 0, 1, Connection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_InputInterface(), this.getInputInterface(), null, "inputInterface", null, 0, 1, Connection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(connectionEClass, this.getPage(), "getPage", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(imBlockEClass, IMBlock.class, "IMBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iBlockParamsEClass, IBlockParams.class, "IBlockParams", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIBlockParams_InputParams(), this.getInterfaceDescription(), null, "inputParams", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_OutputParams(), this.getInterfaceDescription(), null, "outputParams", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_InputParameterPoints(), this.getParameterPoint(), null, "inputParameterPoints", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_Diagnostics(), this.getInterfaceDescription(), null, "diagnostics", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(abstractBlockEClass, AbstractBlock.class, "AbstractBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractBlock_Image(), ecorePackage.getEString(), "image", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Implementation(), ecorePackage.getEString(), "implementation", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractBlock_InputInterfaces(), this.getInputInterface(), null, "inputInterfaces", null, 0, -1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractBlock_OutputInterfaces(), this.getOutputInterface(), null, "outputInterfaces", null, 0, -1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_EquipId(), ecorePackage.getEString(), "equipId", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_LocationDescription(), ecorePackage.getEString(), "locationDescription", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_RequiredContainers(), ecorePackage.getEInt(), "requiredContainers", "1", 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_BlockType(), ecorePackage.getEInt(), "blockType", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractBlock_Parameters(), ecorePackage.getEStringToStringMapEntry(), null, "parameters", null, 0, -1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractBlock_Type(), this.getBlockType(), null, "type", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_TypeId(), ecorePackage.getEString(), "typeId", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_TypeCategory(), ecorePackage.getEString(), "typeCategory", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Safety(), theInterfaceModelPackage.getSafetytype(), "safety", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Edited(), ecorePackage.getEBoolean(), "edited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Outputsedited(), ecorePackage.getEBoolean(), "outputsedited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Inputsedited(), ecorePackage.getEBoolean(), "inputsedited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getPage(), "getPage", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, null, "resetInterfaces", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getAbstractBlockList(), "getAttachedToList", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getInputInterface(), "getVisibleInputInterfaces", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getOutputInterface(), "getVisibleOutputInterfaces", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, null, "updatePropertiesMap", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getStringMap(), "parameters", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getTBlockInstanceList(), "getAllChildInstances", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getTBlockInstanceList(), "getBlockInstances", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "isDiagnosticAssociated", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, ecorePackage.getEString(), "getParameterPointValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, ecorePackage.getEString(), "getAttributeValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getStringMap(), "getParameterPoints", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEString(), "getTypeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getInterfaceDescription(), "getVisibleInputDescriptors", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getInterfaceDescription(), "getVisibleOutputDescriptors", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getInstanceTreeNode(), "getInstanceTreeNodeNoChildren", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, null, "debugBlock", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, this.getInterfaceDescription(), "getInterfaceDescriptor", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "parameterName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "isInputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, null, "setInputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "inputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "isOutputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, null, "setOutputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "outputMissing", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, null, "setDirtyFlags", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "isLibraryLink", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, this.getLink(), "getBlockLink", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEString(), "getBlockTypeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "hasPapError", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractBlockEClass, this.getParameterPoint(), "createParamPointForSubInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "rootInterfaceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "subInterfaceName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(abstractBlockEClass, ecorePackage.getEBoolean(), "hasComment", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(abstractLadderBlockEClass, AbstractLadderBlock.class, "AbstractLadderBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(abstractLadderBlockEClass, this.getBlockInterface(), "getInterface", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(inputMultiEClass, InputMulti.class, "InputMulti", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInputMulti_DeviceIoID(), ecorePackage.getEString(), "deviceIoID", null, 0, 1, InputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputMulti_Output(), this.getOutputInterface(), null, "output", null, 0, 1, InputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputMultiEClass, OutputMulti.class, "OutputMulti", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOutputMulti_DeviceIoID(), ecorePackage.getEString(), "deviceIoID", null, 0, 1, OutputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputMulti_Input(), this.getInputInterface(), null, "input", null, 0, 1, OutputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionBlockEClass, FunctionBlock.class, "FunctionBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(functionBlockEClass, ecorePackage.getEBoolean(), "hasErrors", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(sensorBlockEClass, SensorBlock.class, "SensorBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(compoundBlockEClass, CompoundBlock.class, "CompoundBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCompoundBlock_CbType(), this.getComponentBlockType(), null, "cbType", null, 0, 1, CompoundBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aspectBlockEClass, AspectBlock.class, "AspectBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAspectBlock_AbType(), this.getAspectBlockType(), null, "abType", null, 0, 1, AspectBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(aspectBlockEClass, this.getPOU(), "getPOU", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(aspectBlockEClass, ecorePackage.getEBoolean(), "hasErrors", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(imBlockInterfaceEClass, IMBlockInterface.class, "IMBlockInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(blockInterfaceEClass, BlockInterface.class, "BlockInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBlockInterface_Block(), this.getAbstractBlock(), null, "block", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_Category(), this.getInterfaceCategory(), "category", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_Type(), ecorePackage.getEString(), "type", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_ParameterValue(), ecorePackage.getEString(), "parameterValue", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_Negated(), ecorePackage.getEBoolean(), "negated", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_LinkAddress(), ecorePackage.getEString(), "linkAddress", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_ParameterName(), ecorePackage.getEString(), "parameterName", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_Missing(), ecorePackage.getEBooleanObject(), "missing", "false", 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(blockInterfaceEClass, ecorePackage.getEString(), "getAddressName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, this.getAbstractBlock(), "getAbstractBlock", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, this.getPage(), "getPage", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, this.getConnection(), "getConnection", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, this.getConnection(), "getConnections", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, this.getBlockInterface(), "getSubInterfaces", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(blockInterfaceEClass, null, "setMissing", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(inputInterfaceEClass, InputInterface.class, "InputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInputInterface_Connection(), this.getConnection(), null, "connection", null, 0, 1, InputInterface.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(outputInterfaceEClass, OutputInterface.class, "OutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputInterface_Connections(), this.getConnection(), null, "connections", null, 0, -1, OutputInterface.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(validInterfaceEClass, ValidInterface.class, "ValidInterface", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getValidInterface_ExtendsFrom(), this.getBlockInterface(), null, "extendsFrom", null, 0, 1, ValidInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(validInputInterfaceEClass, ValidInputInterface.class, "ValidInputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(validOutputInterfaceEClass, ValidOutputInterface.class, "ValidOutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(typeInputInterfaceEClass, TypeInputInterface.class, "TypeInputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTypeInputInterface_DomainObject(), theInterfaceModelPackage.getIMInterface(), null, "domainObject", null, 0, 1, TypeInputInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeOutputInterfaceEClass, TypeOutputInterface.class, "TypeOutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTypeOutputInterface_DomainObject(), theInterfaceModelPackage.getIMInterface(), null, "domainObject", null, 0, 1, TypeOutputInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableHolderEClass, VariableHolder.class, "VariableHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(extensionVariableHolderEClass, ExtensionVariableHolder.class, "ExtensionVariableHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(interfaceDescriptionEClass, InterfaceDescription.class, "InterfaceDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInterfaceDescription_Name(), ecorePackage.getEString(), "name", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Type(), ecorePackage.getEString(), "type", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Category(), this.getInterfaceCategory(), "category", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Negated(), ecorePackage.getEBoolean(), "negated", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_LinkAddress(), ecorePackage.getEString(), "linkAddress", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Value(), ecorePackage.getEString(), "value", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(interfaceDescriptionEClass, ecorePackage.getEString(), "getValue_2", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(parameterPointEClass, ParameterPoint.class, "ParameterPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(arrayDescriptionEClass, ArrayDescription.class, "ArrayDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArrayDescription_ArrayType(), ecorePackage.getEString(), "arrayType", null, 0, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayDescription_LowerLimit(), ecorePackage.getEInt(), "lowerLimit", null, 0, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayDescription_UpperLimit(), ecorePackage.getEInt(), "upperLimit", null, 0, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(validDescriptorEClass, ValidDescriptor.class, "ValidDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getValidDescriptor_ExtendsFrom(), this.getInterfaceDescription(), null, "extendsFrom", null, 0, 1, ValidDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockTypeEClass, BlockType.class, "BlockType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBlockType_TypeId(), ecorePackage.getEString(), "typeId", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_TypeCategory(), ecorePackage.getEString(), "typeCategory", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_SmallIcon(), ecorePackage.getEString(), "smallIcon", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_LargeIcon(), ecorePackage.getEString(), "largeIcon", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_ProjectName(), ecorePackage.getEString(), "projectName", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_VersionNumber(), ecorePackage.getEString(), "versionNumber", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_Edited(), ecorePackage.getEBoolean(), "edited", null, 0, 1, BlockType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_PresentInProjectLibrary(), ecorePackage.getEBoolean(), "presentInProjectLibrary", null, 0, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockType_TypeParameters(), ecorePackage.getEStringToStringMapEntry(), null, "typeParameters", null, 0, -1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(blockTypeEClass, null, "setProject", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "projectName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(genericBlockTypeEClass, GenericBlockType.class, "GenericBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(logicBlockTypeEClass, LogicBlockType.class, "LogicBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pilzBlockTypeEClass, PilzBlockType.class, "PilzBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dynamicBlockTypeEClass, DynamicBlockType.class, "DynamicBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cbTypeEClass, CBType.class, "CBType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCBType_WrappedObject(), this.getComponentBlockType(), null, "wrappedObject", null, 0, 1, CBType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iec1131BlockTypeEClass, IEC1131BlockType.class, "IEC1131BlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIEC1131BlockType_Language(), ecorePackage.getEString(), "language", null, 0, 1, IEC1131BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEC1131BlockType_Powerflowable(), ecorePackage.getEBoolean(), "powerflowable", null, 0, 1, IEC1131BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aspectBlockTypeEClass, AspectBlockType.class, "AspectBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAspectBlockType_DomainObject(), theInterfaceModelPackage.getIMInterface(), null, "domainObject", null, 0, 1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionBlockTypeEClass, FunctionBlockType.class, "FunctionBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(functionTypeEClass, FunctionType.class, "FunctionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(componentBlockTypeEClass, ComponentBlockType.class, "ComponentBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getComponentBlockType_WrappedObject(), this.getPageDefinition(), null, "wrappedObject", null, 0, 1, ComponentBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentBlockType_Edited(), ecorePackage.getEBoolean(), "edited", null, 0, 1, ComponentBlockType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(componentBlockTypeEClass, this.getCompoundBlock(), "getComponentBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(componentBlockTypeEClass, this.getInstanceTreeNode(), "getInstanceTreeNodeNoChildren", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ddtDefinitionEClass, DDTDefinition.class, "DDTDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDDTDefinition_DdtType(), this.getDDTType(), "ddtType", null, 0, 1, DDTDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTDefinition_Edited(), ecorePackage.getEBoolean(), "edited", null, 0, 1, DDTDefinition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDDTDefinition_SubElements(), this.getDDTSubElement(), null, "subElements", null, 0, -1, DDTDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(ddtDefinitionEClass, this.getDDTSubElement(), "getSubElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ddtSubElementEClass, DDTSubElement.class, "DDTSubElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDDTSubElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, DDTSubElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTSubElement_DataType(), ecorePackage.getEString(), "dataType", null, 0, 1, DDTSubElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTSubElement_InError(), ecorePackage.getEBoolean(), "inError", null, 0, 1, DDTSubElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(buildResourcesContainerEClass, BuildResourcesContainer.class, "BuildResourcesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(blockInstanceEClass, BlockInstance.class, "BlockInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBlockInstance_AbstractBlock(), this.getAbstractBlock(), null, "abstractBlock", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInstance_ExecutionSeqNum(), ecorePackage.getEString(), "executionSeqNum", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInstance_ParentInstance(), this.getBlockInstance(), this.getBlockInstance_ChildInstances(), "parentInstance", null, 0, 1, BlockInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInstance_ChildInstances(), this.getBlockInstance(), this.getBlockInstance_ParentInstance(), "childInstances", null, 0, -1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInstance_InterfaceInstances(), this.getBlockInterfaceInstance(), null, "interfaceInstances", null, 0, -1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(blockInstanceEClass, this.getBlockInterfaceInstance(), "getDeepInterfaceInstances", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(blockInterfaceInstanceEClass, BlockInterfaceInstance.class, "BlockInterfaceInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBlockInterfaceInstance_BlockInterface(), this.getBlockInterface(), null, "blockInterface", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInterfaceInstance_TypeRef(), theInterfaceModelPackage.getIMInterface(), null, "typeRef", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterfaceInstance_Parametervalue(), ecorePackage.getEString(), "parametervalue", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInterfaceInstance_Connection(), this.getConnection(), null, "connection", null, 0, 1, BlockInterfaceInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(blockInterfaceInstanceEClass, this.getBlockInterfaceInstance(), "getSubInterfaceInstances", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(blockInterfaceInstanceEClass, null, "setStructNameForSubInstances", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "structName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(blockInterfaceInstanceExtensionEClass, BlockInterfaceInstanceExtension.class, "BlockInterfaceInstanceExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(interfaceCategoryEEnum, InterfaceCategory.class, "InterfaceCategory");
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.CONNECTION_POINTS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.HARDWARE_POINTS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.PARAMETERS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		initEEnum(ddtTypeEEnum, DDTType.class, "DDTType");
		addEEnumLiteral(ddtTypeEEnum, DDTType.STRUCT);
		addEEnumLiteral(ddtTypeEEnum, DDTType.ARRAY);

		initEEnum(protectionStatusEEnum, ProtectionStatus.class, "ProtectionStatus");
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.NONE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.WRITE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ_CERTIFY);

		// Initialize data types
		initEDataType(linkEDataType, Link.class, "Link", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(instanceTreeNodeEDataType, IPlatformInstanceTreeNode.class, "InstanceTreeNode", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(tBlockInstanceListEDataType, List.class, "TBlockInstanceList", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS, "java.util.List<com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance>");
		initEDataType(abstractBlockListEDataType, List.class, "AbstractBlockList", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS, "java.util.List<com.dravera.pas.pmulti.pmultiModel.AbstractBlock>");
		initEDataType(connectionListEDataType, List.class, "ConnectionList", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS, "java.util.List<com.dravera.pas.pmulti.pmultiModel.Connection>");
		initEDataType(stringMapEDataType, Map.class, "StringMap", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS, "java.util.Map<java.lang.String, java.lang.String>");
		initEDataType(pouEDataType, com.dravera.pas.iec1131.model.POU.class, "POU", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //PmultiPackageImpl
