/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.*;

import java.util.Map;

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
public class PmultiFactoryImpl extends EFactoryImpl implements PmultiFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static PmultiFactory init() {
		try {
			PmultiFactory thePmultiFactory = (PmultiFactory)EPackage.Registry.INSTANCE.getEFactory(PmultiPackage.eNS_URI);
			if (thePmultiFactory != null) {
				return thePmultiFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PmultiFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PmultiFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PmultiPackage.PAS_MULTI_PROGRAM: return createPasMultiProgram();
			case PmultiPackage.PROGRAMS_CONTAINER: return createProgramsContainer();
			case PmultiPackage.COMPONENT_BLOCK_TYPES_CONTAINER: return createComponentBlockTypesContainer();
			case PmultiPackage.PAGE_DEFINITION: return createPageDefinition();
			case PmultiPackage.PAGE_DEFINITION_TYPE: return createPageDefinitionType();
			case PmultiPackage.MULTI_PROTECTION_PROPERTY: return createMultiProtectionProperty();
			case PmultiPackage.PAGE: return createPage();
			case PmultiPackage.STRING_TO_ABSTRACT_BLOCK_MAP: return (EObject)createStringToAbstractBlockMap();
			case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP: return (EObject)createEIntegerToAbstractBlockMap();
			case PmultiPackage.GRID_POSITION: return createGridPosition();
			case PmultiPackage.FUNCTION_BLOCK_CONTAINER: return createFunctionBlockContainer();
			case PmultiPackage.INPUT_CONTAINER: return createInputContainer();
			case PmultiPackage.OUTPUT_CONTAINER: return createOutputContainer();
			case PmultiPackage.CONNECTION: return createConnection();
			case PmultiPackage.IM_BLOCK: return createIMBlock();
			case PmultiPackage.INPUT_MULTI: return createInputMulti();
			case PmultiPackage.OUTPUT_MULTI: return createOutputMulti();
			case PmultiPackage.FUNCTION_BLOCK: return createFunctionBlock();
			case PmultiPackage.SENSOR_BLOCK: return createSensorBlock();
			case PmultiPackage.COMPOUND_BLOCK: return createCompoundBlock();
			case PmultiPackage.ASPECT_BLOCK: return createAspectBlock();
			case PmultiPackage.IM_BLOCK_INTERFACE: return createIMBlockInterface();
			case PmultiPackage.BLOCK_INTERFACE: return createBlockInterface();
			case PmultiPackage.INPUT_INTERFACE: return createInputInterface();
			case PmultiPackage.OUTPUT_INTERFACE: return createOutputInterface();
			case PmultiPackage.VALID_INPUT_INTERFACE: return createValidInputInterface();
			case PmultiPackage.VALID_OUTPUT_INTERFACE: return createValidOutputInterface();
			case PmultiPackage.TYPE_INPUT_INTERFACE: return createTypeInputInterface();
			case PmultiPackage.TYPE_OUTPUT_INTERFACE: return createTypeOutputInterface();
			case PmultiPackage.VARIABLE_HOLDER: return createVariableHolder();
			case PmultiPackage.EXTENSION_VARIABLE_HOLDER: return createExtensionVariableHolder();
			case PmultiPackage.INTERFACE_DESCRIPTION: return createInterfaceDescription();
			case PmultiPackage.PARAMETER_POINT: return createParameterPoint();
			case PmultiPackage.ARRAY_DESCRIPTION: return createArrayDescription();
			case PmultiPackage.VALID_DESCRIPTOR: return createValidDescriptor();
			case PmultiPackage.GENERIC_BLOCK_TYPE: return createGenericBlockType();
			case PmultiPackage.LOGIC_BLOCK_TYPE: return createLogicBlockType();
			case PmultiPackage.PILZ_BLOCK_TYPE: return createPilzBlockType();
			case PmultiPackage.DYNAMIC_BLOCK_TYPE: return createDynamicBlockType();
			case PmultiPackage.CB_TYPE: return createCBType();
			case PmultiPackage.IEC1131_BLOCK_TYPE: return createIEC1131BlockType();
			case PmultiPackage.ASPECT_BLOCK_TYPE: return createAspectBlockType();
			case PmultiPackage.FUNCTION_BLOCK_TYPE: return createFunctionBlockType();
			case PmultiPackage.FUNCTION_TYPE: return createFunctionType();
			case PmultiPackage.COMPONENT_BLOCK_TYPE: return createComponentBlockType();
			case PmultiPackage.DDT_DEFINITION: return createDDTDefinition();
			case PmultiPackage.DDT_SUB_ELEMENT: return createDDTSubElement();
			case PmultiPackage.BUILD_RESOURCES_CONTAINER: return createBuildResourcesContainer();
			case PmultiPackage.BLOCK_INSTANCE: return createBlockInstance();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE: return createBlockInterfaceInstance();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION: return createBlockInterfaceInstanceExtension();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case PmultiPackage.INTERFACE_CATEGORY:
				return createInterfaceCategoryFromString(eDataType, initialValue);
			case PmultiPackage.DDT_TYPE:
				return createDDTTypeFromString(eDataType, initialValue);
			case PmultiPackage.PROTECTION_STATUS:
				return createProtectionStatusFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case PmultiPackage.INTERFACE_CATEGORY:
				return convertInterfaceCategoryToString(eDataType, instanceValue);
			case PmultiPackage.DDT_TYPE:
				return convertDDTTypeToString(eDataType, instanceValue);
			case PmultiPackage.PROTECTION_STATUS:
				return convertProtectionStatusToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PasMultiProgram createPasMultiProgram() {
		PasMultiProgramImpl pasMultiProgram = new PasMultiProgramImpl();
		return pasMultiProgram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProgramsContainer createProgramsContainer() {
		ProgramsContainerImpl programsContainer = new ProgramsContainerImpl();
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentBlockTypesContainer createComponentBlockTypesContainer() {
		ComponentBlockTypesContainerImpl componentBlockTypesContainer = new ComponentBlockTypesContainerImpl();
		return componentBlockTypesContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PageDefinition createPageDefinition() {
		PageDefinitionImpl pageDefinition = new PageDefinitionImpl();
		return pageDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PageDefinitionType createPageDefinitionType() {
		PageDefinitionTypeImpl pageDefinitionType = new PageDefinitionTypeImpl();
		return pageDefinitionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MultiProtectionProperty createMultiProtectionProperty() {
		MultiProtectionPropertyImpl multiProtectionProperty = new MultiProtectionPropertyImpl();
		return multiProtectionProperty;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Page createPage() {
		PageImpl page = new PageImpl();
		return page;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, AbstractBlock> createStringToAbstractBlockMap() {
		StringToAbstractBlockMapImpl stringToAbstractBlockMap = new StringToAbstractBlockMapImpl();
		return stringToAbstractBlockMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<Integer, AbstractBlock> createEIntegerToAbstractBlockMap() {
		EIntegerToAbstractBlockMapImpl eIntegerToAbstractBlockMap = new EIntegerToAbstractBlockMapImpl();
		return eIntegerToAbstractBlockMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public GridPosition createGridPosition() {
		GridPositionImpl gridPosition = new GridPositionImpl();
		return gridPosition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionBlockContainer createFunctionBlockContainer() {
		FunctionBlockContainerImpl functionBlockContainer = new FunctionBlockContainerImpl();
		return functionBlockContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InputContainer createInputContainer() {
		InputContainerImpl inputContainer = new InputContainerImpl();
		return inputContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OutputContainer createOutputContainer() {
		OutputContainerImpl outputContainer = new OutputContainerImpl();
		return outputContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Connection createConnection() {
		ConnectionImpl connection = new ConnectionImpl();
		return connection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMBlock createIMBlock() {
		IMBlockImpl imBlock = new IMBlockImpl();
		return imBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InputMulti createInputMulti() {
		InputMultiImpl inputMulti = new InputMultiImpl();
		return inputMulti;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OutputMulti createOutputMulti() {
		OutputMultiImpl outputMulti = new OutputMultiImpl();
		return outputMulti;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionBlock createFunctionBlock() {
		FunctionBlockImpl functionBlock = new FunctionBlockImpl();
		return functionBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SensorBlock createSensorBlock() {
		SensorBlockImpl sensorBlock = new SensorBlockImpl();
		return sensorBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CompoundBlock createCompoundBlock() {
		CompoundBlockImpl compoundBlock = new CompoundBlockImpl();
		return compoundBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AspectBlock createAspectBlock() {
		AspectBlockImpl aspectBlock = new AspectBlockImpl();
		return aspectBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMBlockInterface createIMBlockInterface() {
		IMBlockInterfaceImpl imBlockInterface = new IMBlockInterfaceImpl();
		return imBlockInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInterface createBlockInterface() {
		BlockInterfaceImpl blockInterface = new BlockInterfaceImpl();
		return blockInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InputInterface createInputInterface() {
		InputInterfaceImpl inputInterface = new InputInterfaceImpl();
		return inputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OutputInterface createOutputInterface() {
		OutputInterfaceImpl outputInterface = new OutputInterfaceImpl();
		return outputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ValidInputInterface createValidInputInterface() {
		ValidInputInterfaceImpl validInputInterface = new ValidInputInterfaceImpl();
		return validInputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ValidOutputInterface createValidOutputInterface() {
		ValidOutputInterfaceImpl validOutputInterface = new ValidOutputInterfaceImpl();
		return validOutputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TypeInputInterface createTypeInputInterface() {
		TypeInputInterfaceImpl typeInputInterface = new TypeInputInterfaceImpl();
		return typeInputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TypeOutputInterface createTypeOutputInterface() {
		TypeOutputInterfaceImpl typeOutputInterface = new TypeOutputInterfaceImpl();
		return typeOutputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public VariableHolder createVariableHolder() {
		VariableHolderImpl variableHolder = new VariableHolderImpl();
		return variableHolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ExtensionVariableHolder createExtensionVariableHolder() {
		ExtensionVariableHolderImpl extensionVariableHolder = new ExtensionVariableHolderImpl();
		return extensionVariableHolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceDescription createInterfaceDescription() {
		InterfaceDescriptionImpl interfaceDescription = new InterfaceDescriptionImpl();
		return interfaceDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ParameterPoint createParameterPoint() {
		ParameterPointImpl parameterPoint = new ParameterPointImpl();
		return parameterPoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ArrayDescription createArrayDescription() {
		ArrayDescriptionImpl arrayDescription = new ArrayDescriptionImpl();
		return arrayDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ValidDescriptor createValidDescriptor() {
		ValidDescriptorImpl validDescriptor = new ValidDescriptorImpl();
		return validDescriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public GenericBlockType createGenericBlockType() {
		GenericBlockTypeImpl genericBlockType = new GenericBlockTypeImpl();
		return genericBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public LogicBlockType createLogicBlockType() {
		LogicBlockTypeImpl logicBlockType = new LogicBlockTypeImpl();
		return logicBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PilzBlockType createPilzBlockType() {
		PilzBlockTypeImpl pilzBlockType = new PilzBlockTypeImpl();
		return pilzBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DynamicBlockType createDynamicBlockType() {
		DynamicBlockTypeImpl dynamicBlockType = new DynamicBlockTypeImpl();
		return dynamicBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CBType createCBType() {
		CBTypeImpl cbType = new CBTypeImpl();
		return cbType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IEC1131BlockType createIEC1131BlockType() {
		IEC1131BlockTypeImpl iec1131BlockType = new IEC1131BlockTypeImpl();
		return iec1131BlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AspectBlockType createAspectBlockType() {
		AspectBlockTypeImpl aspectBlockType = new AspectBlockTypeImpl();
		return aspectBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionBlockType createFunctionBlockType() {
		FunctionBlockTypeImpl functionBlockType = new FunctionBlockTypeImpl();
		return functionBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionType createFunctionType() {
		FunctionTypeImpl functionType = new FunctionTypeImpl();
		return functionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentBlockType createComponentBlockType() {
		ComponentBlockTypeImpl componentBlockType = new ComponentBlockTypeImpl();
		return componentBlockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DDTDefinition createDDTDefinition() {
		DDTDefinitionImpl ddtDefinition = new DDTDefinitionImpl();
		return ddtDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DDTSubElement createDDTSubElement() {
		DDTSubElementImpl ddtSubElement = new DDTSubElementImpl();
		return ddtSubElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BuildResourcesContainer createBuildResourcesContainer() {
		BuildResourcesContainerImpl buildResourcesContainer = new BuildResourcesContainerImpl();
		return buildResourcesContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInstance createBlockInstance() {
		BlockInstanceImpl blockInstance = new BlockInstanceImpl();
		return blockInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInterfaceInstance createBlockInterfaceInstance() {
		BlockInterfaceInstanceImpl blockInterfaceInstance = new BlockInterfaceInstanceImpl();
		return blockInterfaceInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInterfaceInstanceExtension createBlockInterfaceInstanceExtension() {
		BlockInterfaceInstanceExtensionImpl blockInterfaceInstanceExtension = new BlockInterfaceInstanceExtensionImpl();
		return blockInterfaceInstanceExtension;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceCategory createInterfaceCategoryFromString(EDataType eDataType, String initialValue) {
		InterfaceCategory result = InterfaceCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertInterfaceCategoryToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DDTType createDDTTypeFromString(EDataType eDataType, String initialValue) {
		DDTType result = DDTType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertDDTTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProtectionStatus createProtectionStatusFromString(EDataType eDataType, String initialValue) {
		ProtectionStatus result = ProtectionStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertProtectionStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PmultiPackage getPmultiPackage() {
		return (PmultiPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PmultiPackage getPackage() {
		return PmultiPackage.eINSTANCE;
	}

} //PmultiFactoryImpl
