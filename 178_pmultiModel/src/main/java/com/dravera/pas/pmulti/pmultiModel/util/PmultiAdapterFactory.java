/**
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;

import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import com.dravera.pas.pmulti.pmultiModel.*;

import java.io.Serializable;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage
 * @generated
 */
public class PmultiAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static PmultiPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PmultiAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = PmultiPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PmultiSwitch<Adapter> modelSwitch =
		new PmultiSwitch<Adapter>() {
			@Override
			public Adapter casePasMultiProgram(PasMultiProgram object) {
				return createPasMultiProgramAdapter();
			}
			@Override
			public Adapter caseProgramsContainer(ProgramsContainer object) {
				return createProgramsContainerAdapter();
			}
			@Override
			public Adapter caseComponentBlockTypesContainer(ComponentBlockTypesContainer object) {
				return createComponentBlockTypesContainerAdapter();
			}
			@Override
			public Adapter casePageDefinition(PageDefinition object) {
				return createPageDefinitionAdapter();
			}
			@Override
			public Adapter casePageDefinitionType(PageDefinitionType object) {
				return createPageDefinitionTypeAdapter();
			}
			@Override
			public Adapter caseMultiProtectionProperty(MultiProtectionProperty object) {
				return createMultiProtectionPropertyAdapter();
			}
			@Override
			public Adapter casePage(Page object) {
				return createPageAdapter();
			}
			@Override
			public Adapter caseStringToAbstractBlockMap(Map.Entry<String, AbstractBlock> object) {
				return createStringToAbstractBlockMapAdapter();
			}
			@Override
			public Adapter caseEIntegerToAbstractBlockMap(Map.Entry<Integer, AbstractBlock> object) {
				return createEIntegerToAbstractBlockMapAdapter();
			}
			@Override
			public Adapter caseGridPosition(GridPosition object) {
				return createGridPositionAdapter();
			}
			@Override
			public Adapter caseAbstractContainer(AbstractContainer object) {
				return createAbstractContainerAdapter();
			}
			@Override
			public Adapter caseFunctionBlockContainer(FunctionBlockContainer object) {
				return createFunctionBlockContainerAdapter();
			}
			@Override
			public Adapter caseLadderContainer(LadderContainer object) {
				return createLadderContainerAdapter();
			}
			@Override
			public Adapter caseInputContainer(InputContainer object) {
				return createInputContainerAdapter();
			}
			@Override
			public Adapter caseOutputContainer(OutputContainer object) {
				return createOutputContainerAdapter();
			}
			@Override
			public Adapter caseConnection(Connection object) {
				return createConnectionAdapter();
			}
			@Override
			public Adapter caseIMBlock(IMBlock object) {
				return createIMBlockAdapter();
			}
			@Override
			public Adapter caseIBlockParams(IBlockParams object) {
				return createIBlockParamsAdapter();
			}
			@Override
			public Adapter caseAbstractBlock(AbstractBlock object) {
				return createAbstractBlockAdapter();
			}
			@Override
			public Adapter caseAbstractLadderBlock(AbstractLadderBlock object) {
				return createAbstractLadderBlockAdapter();
			}
			@Override
			public Adapter caseInputMulti(InputMulti object) {
				return createInputMultiAdapter();
			}
			@Override
			public Adapter caseOutputMulti(OutputMulti object) {
				return createOutputMultiAdapter();
			}
			@Override
			public Adapter caseFunctionBlock(FunctionBlock object) {
				return createFunctionBlockAdapter();
			}
			@Override
			public Adapter caseSensorBlock(SensorBlock object) {
				return createSensorBlockAdapter();
			}
			@Override
			public Adapter caseCompoundBlock(CompoundBlock object) {
				return createCompoundBlockAdapter();
			}
			@Override
			public Adapter caseAspectBlock(AspectBlock object) {
				return createAspectBlockAdapter();
			}
			@Override
			public Adapter caseIMBlockInterface(IMBlockInterface object) {
				return createIMBlockInterfaceAdapter();
			}
			@Override
			public Adapter caseBlockInterface(BlockInterface object) {
				return createBlockInterfaceAdapter();
			}
			@Override
			public Adapter caseInputInterface(InputInterface object) {
				return createInputInterfaceAdapter();
			}
			@Override
			public Adapter caseOutputInterface(OutputInterface object) {
				return createOutputInterfaceAdapter();
			}
			@Override
			public Adapter caseValidInterface(ValidInterface object) {
				return createValidInterfaceAdapter();
			}
			@Override
			public Adapter caseValidInputInterface(ValidInputInterface object) {
				return createValidInputInterfaceAdapter();
			}
			@Override
			public Adapter caseValidOutputInterface(ValidOutputInterface object) {
				return createValidOutputInterfaceAdapter();
			}
			@Override
			public Adapter caseTypeInputInterface(TypeInputInterface object) {
				return createTypeInputInterfaceAdapter();
			}
			@Override
			public Adapter caseTypeOutputInterface(TypeOutputInterface object) {
				return createTypeOutputInterfaceAdapter();
			}
			@Override
			public Adapter caseVariableHolder(VariableHolder object) {
				return createVariableHolderAdapter();
			}
			@Override
			public Adapter caseExtensionVariableHolder(ExtensionVariableHolder object) {
				return createExtensionVariableHolderAdapter();
			}
			@Override
			public Adapter caseInterfaceDescription(InterfaceDescription object) {
				return createInterfaceDescriptionAdapter();
			}
			@Override
			public Adapter caseParameterPoint(ParameterPoint object) {
				return createParameterPointAdapter();
			}
			@Override
			public Adapter caseArrayDescription(ArrayDescription object) {
				return createArrayDescriptionAdapter();
			}
			@Override
			public Adapter caseValidDescriptor(ValidDescriptor object) {
				return createValidDescriptorAdapter();
			}
			@Override
			public Adapter caseBlockType(BlockType object) {
				return createBlockTypeAdapter();
			}
			@Override
			public Adapter caseGenericBlockType(GenericBlockType object) {
				return createGenericBlockTypeAdapter();
			}
			@Override
			public Adapter caseLogicBlockType(LogicBlockType object) {
				return createLogicBlockTypeAdapter();
			}
			@Override
			public Adapter casePilzBlockType(PilzBlockType object) {
				return createPilzBlockTypeAdapter();
			}
			@Override
			public Adapter caseDynamicBlockType(DynamicBlockType object) {
				return createDynamicBlockTypeAdapter();
			}
			@Override
			public Adapter caseCBType(CBType object) {
				return createCBTypeAdapter();
			}
			@Override
			public Adapter caseIEC1131BlockType(IEC1131BlockType object) {
				return createIEC1131BlockTypeAdapter();
			}
			@Override
			public Adapter caseAspectBlockType(AspectBlockType object) {
				return createAspectBlockTypeAdapter();
			}
			@Override
			public Adapter caseFunctionBlockType(FunctionBlockType object) {
				return createFunctionBlockTypeAdapter();
			}
			@Override
			public Adapter caseFunctionType(FunctionType object) {
				return createFunctionTypeAdapter();
			}
			@Override
			public Adapter caseComponentBlockType(ComponentBlockType object) {
				return createComponentBlockTypeAdapter();
			}
			@Override
			public Adapter caseDDTDefinition(DDTDefinition object) {
				return createDDTDefinitionAdapter();
			}
			@Override
			public Adapter caseDDTSubElement(DDTSubElement object) {
				return createDDTSubElementAdapter();
			}
			@Override
			public Adapter caseBuildResourcesContainer(BuildResourcesContainer object) {
				return createBuildResourcesContainerAdapter();
			}
			@Override
			public Adapter caseBlockInstance(BlockInstance object) {
				return createBlockInstanceAdapter();
			}
			@Override
			public Adapter caseBlockInterfaceInstance(BlockInterfaceInstance object) {
				return createBlockInterfaceInstanceAdapter();
			}
			@Override
			public Adapter caseBlockInterfaceInstanceExtension(BlockInterfaceInstanceExtension object) {
				return createBlockInterfaceInstanceExtensionAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseIVersionable(IVersionable object) {
				return createIVersionableAdapter();
			}
			@Override
			public Adapter casePVersionObject(PVersionObject object) {
				return createPVersionObjectAdapter();
			}
			@Override
			public Adapter caseAspect(Aspect object) {
				return createAspectAdapter();
			}
			@Override
			public Adapter caseIMVisitable(IMVisitable object) {
				return createIMVisitableAdapter();
			}
			@Override
			public Adapter caseILinkable(ILinkable object) {
				return createILinkableAdapter();
			}
			@Override
			public Adapter caseIMInterface(IMInterface object) {
				return createIMInterfaceAdapter();
			}
			@Override
			public Adapter caseIMAbstractExecution(IMAbstractExecution object) {
				return createIMAbstractExecutionAdapter();
			}
			@Override
			public Adapter caseIMExecution(IMExecution object) {
				return createIMExecutionAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
				return createIMAbstractVariableAdapter();
			}
			@Override
			public Adapter caseIMVariableType(IMVariableType object) {
				return createIMVariableTypeAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
				return createIMAbstractVariableExtensionAdapter();
			}
			@Override
			public Adapter caseIMVariable(IMVariable object) {
				return createIMVariableAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram <em>Pas Multi Program</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.PasMultiProgram
	 * @generated
	 */
	public Adapter createPasMultiProgramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer <em>Programs Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProgramsContainer
	 * @generated
	 */
	public Adapter createProgramsContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer <em>Component Block Types Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer
	 * @generated
	 */
	public Adapter createComponentBlockTypesContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition <em>Page Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinition
	 * @generated
	 */
	public Adapter createPageDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinitionType <em>Page Definition Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinitionType
	 * @generated
	 */
	public Adapter createPageDefinitionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty <em>Multi Protection Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty
	 * @generated
	 */
	public Adapter createMultiProtectionPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.Page <em>Page</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page
	 * @generated
	 */
	public Adapter createPageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>String To Abstract Block Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createStringToAbstractBlockMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EInteger To Abstract Block Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEIntegerToAbstractBlockMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.GridPosition <em>Grid Position</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.GridPosition
	 * @generated
	 */
	public Adapter createGridPositionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer <em>Abstract Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractContainer
	 * @generated
	 */
	public Adapter createAbstractContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer <em>Function Block Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer
	 * @generated
	 */
	public Adapter createFunctionBlockContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.LadderContainer <em>Ladder Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.LadderContainer
	 * @generated
	 */
	public Adapter createLadderContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.InputContainer <em>Input Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputContainer
	 * @generated
	 */
	public Adapter createInputContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.OutputContainer <em>Output Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputContainer
	 * @generated
	 */
	public Adapter createOutputContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.Connection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection
	 * @generated
	 */
	public Adapter createConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.IMBlock <em>IM Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.IMBlock
	 * @generated
	 */
	public Adapter createIMBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams <em>IBlock Params</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams
	 * @generated
	 */
	public Adapter createIBlockParamsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock <em>Abstract Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock
	 * @generated
	 */
	public Adapter createAbstractBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock <em>Abstract Ladder Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock
	 * @generated
	 */
	public Adapter createAbstractLadderBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti <em>Input Multi</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputMulti
	 * @generated
	 */
	public Adapter createInputMultiAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti <em>Output Multi</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputMulti
	 * @generated
	 */
	public Adapter createOutputMultiAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlock <em>Function Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlock
	 * @generated
	 */
	public Adapter createFunctionBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.SensorBlock <em>Sensor Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.SensorBlock
	 * @generated
	 */
	public Adapter createSensorBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock <em>Compound Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.CompoundBlock
	 * @generated
	 */
	public Adapter createCompoundBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlock <em>Aspect Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlock
	 * @generated
	 */
	public Adapter createAspectBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.IMBlockInterface <em>IM Block Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.IMBlockInterface
	 * @generated
	 */
	public Adapter createIMBlockInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface <em>Block Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface
	 * @generated
	 */
	public Adapter createBlockInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.InputInterface <em>Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputInterface
	 * @generated
	 */
	public Adapter createInputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.OutputInterface <em>Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputInterface
	 * @generated
	 */
	public Adapter createOutputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface <em>Valid Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInterface
	 * @generated
	 */
	public Adapter createValidInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ValidInputInterface <em>Valid Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInputInterface
	 * @generated
	 */
	public Adapter createValidInputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface <em>Valid Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface
	 * @generated
	 */
	public Adapter createValidOutputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.TypeInputInterface <em>Type Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeInputInterface
	 * @generated
	 */
	public Adapter createTypeInputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface <em>Type Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface
	 * @generated
	 */
	public Adapter createTypeOutputInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.VariableHolder <em>Variable Holder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.VariableHolder
	 * @generated
	 */
	public Adapter createVariableHolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder <em>Extension Variable Holder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder
	 * @generated
	 */
	public Adapter createExtensionVariableHolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription <em>Interface Description</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription
	 * @generated
	 */
	public Adapter createInterfaceDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ParameterPoint <em>Parameter Point</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ParameterPoint
	 * @generated
	 */
	public Adapter createParameterPointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription <em>Array Description</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ArrayDescription
	 * @generated
	 */
	public Adapter createArrayDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor <em>Valid Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidDescriptor
	 * @generated
	 */
	public Adapter createValidDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BlockType <em>Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType
	 * @generated
	 */
	public Adapter createBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.GenericBlockType <em>Generic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.GenericBlockType
	 * @generated
	 */
	public Adapter createGenericBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.LogicBlockType <em>Logic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.LogicBlockType
	 * @generated
	 */
	public Adapter createLogicBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.PilzBlockType <em>Pilz Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.PilzBlockType
	 * @generated
	 */
	public Adapter createPilzBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.DynamicBlockType <em>Dynamic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.DynamicBlockType
	 * @generated
	 */
	public Adapter createDynamicBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.CBType <em>CB Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.CBType
	 * @generated
	 */
	public Adapter createCBTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType <em>IEC1131 Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType
	 * @generated
	 */
	public Adapter createIEC1131BlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType <em>Aspect Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlockType
	 * @generated
	 */
	public Adapter createAspectBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlockType <em>Function Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlockType
	 * @generated
	 */
	public Adapter createFunctionBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionType <em>Function Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionType
	 * @generated
	 */
	public Adapter createFunctionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType <em>Component Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockType
	 * @generated
	 */
	public Adapter createComponentBlockTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition <em>DDT Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTDefinition
	 * @generated
	 */
	public Adapter createDDTDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement <em>DDT Sub Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTSubElement
	 * @generated
	 */
	public Adapter createDDTSubElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer <em>Build Resources Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer
	 * @generated
	 */
	public Adapter createBuildResourcesContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance <em>Block Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance
	 * @generated
	 */
	public Adapter createBlockInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance <em>Block Interface Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance
	 * @generated
	 */
	public Adapter createBlockInterfaceInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension <em>Block Interface Instance Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension
	 * @generated
	 */
	public Adapter createBlockInterfaceInstanceExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.IVersionable
	 * @generated
	 */
	public Adapter createIVersionableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersion Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PVersionObject
	 * @generated
	 */
	public Adapter createPVersionObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.Aspect <em>Aspect</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.Aspect
	 * @generated
	 */
	public Adapter createAspectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM Visitable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
	 * @generated
	 */
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ILinkable <em>ILinkable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ILinkable
	 * @generated
	 */
	public Adapter createILinkableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
	 * @generated
	 */
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution <em>IM Abstract Execution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution
	 * @generated
	 */
	public Adapter createIMAbstractExecutionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecution <em>IM Execution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMExecution
	 * @generated
	 */
	public Adapter createIMExecutionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable <em>IM Abstract Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable
	 * @generated
	 */
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType <em>IM Variable Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType
	 * @generated
	 */
	public Adapter createIMVariableTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension <em>IM Abstract Variable Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension
	 * @generated
	 */
	public Adapter createIMAbstractVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariable
	 * @generated
	 */
	public Adapter createIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //PmultiAdapterFactory
