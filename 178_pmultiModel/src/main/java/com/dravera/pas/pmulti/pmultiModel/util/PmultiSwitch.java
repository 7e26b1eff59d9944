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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage
 * @generated
 */
public class PmultiSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static PmultiPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PmultiSwitch() {
		if (modelPackage == null) {
			modelPackage = PmultiPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case PmultiPackage.PAS_MULTI_PROGRAM: {
				PasMultiProgram pasMultiProgram = (PasMultiProgram)theEObject;
				T result = casePasMultiProgram(pasMultiProgram);
				if (result == null) result = caseAspect(pasMultiProgram);
				if (result == null) result = casePVersionObject(pasMultiProgram);
				if (result == null) result = casePObject(pasMultiProgram);
				if (result == null) result = caseIVersionable(pasMultiProgram);
				if (result == null) result = casePBaseObject(pasMultiProgram);
				if (result == null) result = caseIAdaptable(pasMultiProgram);
				if (result == null) result = caseSerializable(pasMultiProgram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PROGRAMS_CONTAINER: {
				ProgramsContainer programsContainer = (ProgramsContainer)theEObject;
				T result = caseProgramsContainer(programsContainer);
				if (result == null) result = casePObject(programsContainer);
				if (result == null) result = casePBaseObject(programsContainer);
				if (result == null) result = caseIAdaptable(programsContainer);
				if (result == null) result = caseSerializable(programsContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.COMPONENT_BLOCK_TYPES_CONTAINER: {
				ComponentBlockTypesContainer componentBlockTypesContainer = (ComponentBlockTypesContainer)theEObject;
				T result = caseComponentBlockTypesContainer(componentBlockTypesContainer);
				if (result == null) result = casePObject(componentBlockTypesContainer);
				if (result == null) result = casePBaseObject(componentBlockTypesContainer);
				if (result == null) result = caseIAdaptable(componentBlockTypesContainer);
				if (result == null) result = caseSerializable(componentBlockTypesContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PAGE_DEFINITION: {
				PageDefinition pageDefinition = (PageDefinition)theEObject;
				T result = casePageDefinition(pageDefinition);
				if (result == null) result = casePVersionObject(pageDefinition);
				if (result == null) result = caseIMExecution(pageDefinition);
				if (result == null) result = casePObject(pageDefinition);
				if (result == null) result = caseIVersionable(pageDefinition);
				if (result == null) result = caseIMAbstractExecution(pageDefinition);
				if (result == null) result = caseIAdaptable(pageDefinition);
				if (result == null) result = caseIMInterface(pageDefinition);
				if (result == null) result = casePBaseObject(pageDefinition);
				if (result == null) result = caseSerializable(pageDefinition);
				if (result == null) result = caseIMVisitable(pageDefinition);
				if (result == null) result = caseILinkable(pageDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PAGE_DEFINITION_TYPE: {
				PageDefinitionType pageDefinitionType = (PageDefinitionType)theEObject;
				T result = casePageDefinitionType(pageDefinitionType);
				if (result == null) result = casePObject(pageDefinitionType);
				if (result == null) result = caseIMExecution(pageDefinitionType);
				if (result == null) result = caseIAdaptable(pageDefinitionType);
				if (result == null) result = caseIMAbstractExecution(pageDefinitionType);
				if (result == null) result = caseSerializable(pageDefinitionType);
				if (result == null) result = caseIMInterface(pageDefinitionType);
				if (result == null) result = casePBaseObject(pageDefinitionType);
				if (result == null) result = caseIMVisitable(pageDefinitionType);
				if (result == null) result = caseILinkable(pageDefinitionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.MULTI_PROTECTION_PROPERTY: {
				MultiProtectionProperty multiProtectionProperty = (MultiProtectionProperty)theEObject;
				T result = caseMultiProtectionProperty(multiProtectionProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PAGE: {
				Page page = (Page)theEObject;
				T result = casePage(page);
				if (result == null) result = casePVersionObject(page);
				if (result == null) result = casePObject(page);
				if (result == null) result = caseIVersionable(page);
				if (result == null) result = casePBaseObject(page);
				if (result == null) result = caseIAdaptable(page);
				if (result == null) result = caseSerializable(page);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.STRING_TO_ABSTRACT_BLOCK_MAP: {
				@SuppressWarnings("unchecked") Map.Entry<String, AbstractBlock> stringToAbstractBlockMap = (Map.Entry<String, AbstractBlock>)theEObject;
				T result = caseStringToAbstractBlockMap(stringToAbstractBlockMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP: {
				@SuppressWarnings("unchecked") Map.Entry<Integer, AbstractBlock> eIntegerToAbstractBlockMap = (Map.Entry<Integer, AbstractBlock>)theEObject;
				T result = caseEIntegerToAbstractBlockMap(eIntegerToAbstractBlockMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.GRID_POSITION: {
				GridPosition gridPosition = (GridPosition)theEObject;
				T result = caseGridPosition(gridPosition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ABSTRACT_CONTAINER: {
				AbstractContainer abstractContainer = (AbstractContainer)theEObject;
				T result = caseAbstractContainer(abstractContainer);
				if (result == null) result = casePBaseObject(abstractContainer);
				if (result == null) result = caseSerializable(abstractContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.FUNCTION_BLOCK_CONTAINER: {
				FunctionBlockContainer functionBlockContainer = (FunctionBlockContainer)theEObject;
				T result = caseFunctionBlockContainer(functionBlockContainer);
				if (result == null) result = caseAbstractContainer(functionBlockContainer);
				if (result == null) result = casePBaseObject(functionBlockContainer);
				if (result == null) result = caseSerializable(functionBlockContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.LADDER_CONTAINER: {
				LadderContainer ladderContainer = (LadderContainer)theEObject;
				T result = caseLadderContainer(ladderContainer);
				if (result == null) result = caseAbstractContainer(ladderContainer);
				if (result == null) result = casePBaseObject(ladderContainer);
				if (result == null) result = caseSerializable(ladderContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.INPUT_CONTAINER: {
				InputContainer inputContainer = (InputContainer)theEObject;
				T result = caseInputContainer(inputContainer);
				if (result == null) result = caseLadderContainer(inputContainer);
				if (result == null) result = caseAbstractContainer(inputContainer);
				if (result == null) result = casePBaseObject(inputContainer);
				if (result == null) result = caseSerializable(inputContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.OUTPUT_CONTAINER: {
				OutputContainer outputContainer = (OutputContainer)theEObject;
				T result = caseOutputContainer(outputContainer);
				if (result == null) result = caseLadderContainer(outputContainer);
				if (result == null) result = caseAbstractContainer(outputContainer);
				if (result == null) result = casePBaseObject(outputContainer);
				if (result == null) result = caseSerializable(outputContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.CONNECTION: {
				Connection connection = (Connection)theEObject;
				T result = caseConnection(connection);
				if (result == null) result = casePBaseObject(connection);
				if (result == null) result = caseSerializable(connection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.IM_BLOCK: {
				IMBlock imBlock = (IMBlock)theEObject;
				T result = caseIMBlock(imBlock);
				if (result == null) result = casePVersionObject(imBlock);
				if (result == null) result = caseIMExecution(imBlock);
				if (result == null) result = casePObject(imBlock);
				if (result == null) result = caseIVersionable(imBlock);
				if (result == null) result = caseIMAbstractExecution(imBlock);
				if (result == null) result = caseIAdaptable(imBlock);
				if (result == null) result = caseIMInterface(imBlock);
				if (result == null) result = casePBaseObject(imBlock);
				if (result == null) result = caseSerializable(imBlock);
				if (result == null) result = caseIMVisitable(imBlock);
				if (result == null) result = caseILinkable(imBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.IBLOCK_PARAMS: {
				IBlockParams iBlockParams = (IBlockParams)theEObject;
				T result = caseIBlockParams(iBlockParams);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ABSTRACT_BLOCK: {
				AbstractBlock abstractBlock = (AbstractBlock)theEObject;
				T result = caseAbstractBlock(abstractBlock);
				if (result == null) result = caseIMBlock(abstractBlock);
				if (result == null) result = caseIBlockParams(abstractBlock);
				if (result == null) result = casePVersionObject(abstractBlock);
				if (result == null) result = caseIMExecution(abstractBlock);
				if (result == null) result = casePObject(abstractBlock);
				if (result == null) result = caseIVersionable(abstractBlock);
				if (result == null) result = caseIMAbstractExecution(abstractBlock);
				if (result == null) result = caseIAdaptable(abstractBlock);
				if (result == null) result = caseIMInterface(abstractBlock);
				if (result == null) result = casePBaseObject(abstractBlock);
				if (result == null) result = caseSerializable(abstractBlock);
				if (result == null) result = caseIMVisitable(abstractBlock);
				if (result == null) result = caseILinkable(abstractBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ABSTRACT_LADDER_BLOCK: {
				AbstractLadderBlock abstractLadderBlock = (AbstractLadderBlock)theEObject;
				T result = caseAbstractLadderBlock(abstractLadderBlock);
				if (result == null) result = caseAbstractBlock(abstractLadderBlock);
				if (result == null) result = caseIMBlock(abstractLadderBlock);
				if (result == null) result = caseIBlockParams(abstractLadderBlock);
				if (result == null) result = casePVersionObject(abstractLadderBlock);
				if (result == null) result = caseIMExecution(abstractLadderBlock);
				if (result == null) result = casePObject(abstractLadderBlock);
				if (result == null) result = caseIVersionable(abstractLadderBlock);
				if (result == null) result = caseIMAbstractExecution(abstractLadderBlock);
				if (result == null) result = caseIAdaptable(abstractLadderBlock);
				if (result == null) result = caseIMInterface(abstractLadderBlock);
				if (result == null) result = casePBaseObject(abstractLadderBlock);
				if (result == null) result = caseSerializable(abstractLadderBlock);
				if (result == null) result = caseIMVisitable(abstractLadderBlock);
				if (result == null) result = caseILinkable(abstractLadderBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.INPUT_MULTI: {
				InputMulti inputMulti = (InputMulti)theEObject;
				T result = caseInputMulti(inputMulti);
				if (result == null) result = caseAbstractLadderBlock(inputMulti);
				if (result == null) result = caseAbstractBlock(inputMulti);
				if (result == null) result = caseIMBlock(inputMulti);
				if (result == null) result = caseIBlockParams(inputMulti);
				if (result == null) result = casePVersionObject(inputMulti);
				if (result == null) result = caseIMExecution(inputMulti);
				if (result == null) result = casePObject(inputMulti);
				if (result == null) result = caseIVersionable(inputMulti);
				if (result == null) result = caseIMAbstractExecution(inputMulti);
				if (result == null) result = caseIAdaptable(inputMulti);
				if (result == null) result = caseIMInterface(inputMulti);
				if (result == null) result = casePBaseObject(inputMulti);
				if (result == null) result = caseSerializable(inputMulti);
				if (result == null) result = caseIMVisitable(inputMulti);
				if (result == null) result = caseILinkable(inputMulti);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.OUTPUT_MULTI: {
				OutputMulti outputMulti = (OutputMulti)theEObject;
				T result = caseOutputMulti(outputMulti);
				if (result == null) result = caseAbstractLadderBlock(outputMulti);
				if (result == null) result = caseAbstractBlock(outputMulti);
				if (result == null) result = caseIMBlock(outputMulti);
				if (result == null) result = caseIBlockParams(outputMulti);
				if (result == null) result = casePVersionObject(outputMulti);
				if (result == null) result = caseIMExecution(outputMulti);
				if (result == null) result = casePObject(outputMulti);
				if (result == null) result = caseIVersionable(outputMulti);
				if (result == null) result = caseIMAbstractExecution(outputMulti);
				if (result == null) result = caseIAdaptable(outputMulti);
				if (result == null) result = caseIMInterface(outputMulti);
				if (result == null) result = casePBaseObject(outputMulti);
				if (result == null) result = caseSerializable(outputMulti);
				if (result == null) result = caseIMVisitable(outputMulti);
				if (result == null) result = caseILinkable(outputMulti);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.FUNCTION_BLOCK: {
				FunctionBlock functionBlock = (FunctionBlock)theEObject;
				T result = caseFunctionBlock(functionBlock);
				if (result == null) result = caseAbstractBlock(functionBlock);
				if (result == null) result = caseIMBlock(functionBlock);
				if (result == null) result = caseIBlockParams(functionBlock);
				if (result == null) result = casePVersionObject(functionBlock);
				if (result == null) result = caseIMExecution(functionBlock);
				if (result == null) result = casePObject(functionBlock);
				if (result == null) result = caseIVersionable(functionBlock);
				if (result == null) result = caseIMAbstractExecution(functionBlock);
				if (result == null) result = caseIAdaptable(functionBlock);
				if (result == null) result = caseIMInterface(functionBlock);
				if (result == null) result = casePBaseObject(functionBlock);
				if (result == null) result = caseSerializable(functionBlock);
				if (result == null) result = caseIMVisitable(functionBlock);
				if (result == null) result = caseILinkable(functionBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.SENSOR_BLOCK: {
				SensorBlock sensorBlock = (SensorBlock)theEObject;
				T result = caseSensorBlock(sensorBlock);
				if (result == null) result = caseAbstractBlock(sensorBlock);
				if (result == null) result = caseIMBlock(sensorBlock);
				if (result == null) result = caseIBlockParams(sensorBlock);
				if (result == null) result = casePVersionObject(sensorBlock);
				if (result == null) result = caseIMExecution(sensorBlock);
				if (result == null) result = casePObject(sensorBlock);
				if (result == null) result = caseIVersionable(sensorBlock);
				if (result == null) result = caseIMAbstractExecution(sensorBlock);
				if (result == null) result = caseIAdaptable(sensorBlock);
				if (result == null) result = caseIMInterface(sensorBlock);
				if (result == null) result = casePBaseObject(sensorBlock);
				if (result == null) result = caseSerializable(sensorBlock);
				if (result == null) result = caseIMVisitable(sensorBlock);
				if (result == null) result = caseILinkable(sensorBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.COMPOUND_BLOCK: {
				CompoundBlock compoundBlock = (CompoundBlock)theEObject;
				T result = caseCompoundBlock(compoundBlock);
				if (result == null) result = caseAbstractBlock(compoundBlock);
				if (result == null) result = caseIMBlock(compoundBlock);
				if (result == null) result = caseIBlockParams(compoundBlock);
				if (result == null) result = casePVersionObject(compoundBlock);
				if (result == null) result = caseIMExecution(compoundBlock);
				if (result == null) result = casePObject(compoundBlock);
				if (result == null) result = caseIVersionable(compoundBlock);
				if (result == null) result = caseIMAbstractExecution(compoundBlock);
				if (result == null) result = caseIAdaptable(compoundBlock);
				if (result == null) result = caseIMInterface(compoundBlock);
				if (result == null) result = casePBaseObject(compoundBlock);
				if (result == null) result = caseSerializable(compoundBlock);
				if (result == null) result = caseIMVisitable(compoundBlock);
				if (result == null) result = caseILinkable(compoundBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ASPECT_BLOCK: {
				AspectBlock aspectBlock = (AspectBlock)theEObject;
				T result = caseAspectBlock(aspectBlock);
				if (result == null) result = caseAbstractBlock(aspectBlock);
				if (result == null) result = caseIMBlock(aspectBlock);
				if (result == null) result = caseIBlockParams(aspectBlock);
				if (result == null) result = casePVersionObject(aspectBlock);
				if (result == null) result = caseIMExecution(aspectBlock);
				if (result == null) result = casePObject(aspectBlock);
				if (result == null) result = caseIVersionable(aspectBlock);
				if (result == null) result = caseIMAbstractExecution(aspectBlock);
				if (result == null) result = caseIAdaptable(aspectBlock);
				if (result == null) result = caseIMInterface(aspectBlock);
				if (result == null) result = casePBaseObject(aspectBlock);
				if (result == null) result = caseSerializable(aspectBlock);
				if (result == null) result = caseIMVisitable(aspectBlock);
				if (result == null) result = caseILinkable(aspectBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.IM_BLOCK_INTERFACE: {
				IMBlockInterface imBlockInterface = (IMBlockInterface)theEObject;
				T result = caseIMBlockInterface(imBlockInterface);
				if (result == null) result = casePObject(imBlockInterface);
				if (result == null) result = caseIMVariableType(imBlockInterface);
				if (result == null) result = caseIAdaptable(imBlockInterface);
				if (result == null) result = caseIMAbstractVariable(imBlockInterface);
				if (result == null) result = caseSerializable(imBlockInterface);
				if (result == null) result = caseIMInterface(imBlockInterface);
				if (result == null) result = casePBaseObject(imBlockInterface);
				if (result == null) result = caseIMVisitable(imBlockInterface);
				if (result == null) result = caseILinkable(imBlockInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BLOCK_INTERFACE: {
				BlockInterface blockInterface = (BlockInterface)theEObject;
				T result = caseBlockInterface(blockInterface);
				if (result == null) result = caseIMBlockInterface(blockInterface);
				if (result == null) result = casePObject(blockInterface);
				if (result == null) result = caseIMVariableType(blockInterface);
				if (result == null) result = caseIAdaptable(blockInterface);
				if (result == null) result = caseIMAbstractVariable(blockInterface);
				if (result == null) result = caseSerializable(blockInterface);
				if (result == null) result = caseIMInterface(blockInterface);
				if (result == null) result = casePBaseObject(blockInterface);
				if (result == null) result = caseIMVisitable(blockInterface);
				if (result == null) result = caseILinkable(blockInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.INPUT_INTERFACE: {
				InputInterface inputInterface = (InputInterface)theEObject;
				T result = caseInputInterface(inputInterface);
				if (result == null) result = caseBlockInterface(inputInterface);
				if (result == null) result = caseIMBlockInterface(inputInterface);
				if (result == null) result = casePObject(inputInterface);
				if (result == null) result = caseIMVariableType(inputInterface);
				if (result == null) result = caseIAdaptable(inputInterface);
				if (result == null) result = caseIMAbstractVariable(inputInterface);
				if (result == null) result = caseSerializable(inputInterface);
				if (result == null) result = caseIMInterface(inputInterface);
				if (result == null) result = casePBaseObject(inputInterface);
				if (result == null) result = caseIMVisitable(inputInterface);
				if (result == null) result = caseILinkable(inputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.OUTPUT_INTERFACE: {
				OutputInterface outputInterface = (OutputInterface)theEObject;
				T result = caseOutputInterface(outputInterface);
				if (result == null) result = caseBlockInterface(outputInterface);
				if (result == null) result = caseIMBlockInterface(outputInterface);
				if (result == null) result = casePObject(outputInterface);
				if (result == null) result = caseIMVariableType(outputInterface);
				if (result == null) result = caseIAdaptable(outputInterface);
				if (result == null) result = caseIMAbstractVariable(outputInterface);
				if (result == null) result = caseSerializable(outputInterface);
				if (result == null) result = caseIMInterface(outputInterface);
				if (result == null) result = casePBaseObject(outputInterface);
				if (result == null) result = caseIMVisitable(outputInterface);
				if (result == null) result = caseILinkable(outputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.VALID_INTERFACE: {
				ValidInterface validInterface = (ValidInterface)theEObject;
				T result = caseValidInterface(validInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.VALID_INPUT_INTERFACE: {
				ValidInputInterface validInputInterface = (ValidInputInterface)theEObject;
				T result = caseValidInputInterface(validInputInterface);
				if (result == null) result = caseInputInterface(validInputInterface);
				if (result == null) result = caseValidInterface(validInputInterface);
				if (result == null) result = caseBlockInterface(validInputInterface);
				if (result == null) result = caseIMBlockInterface(validInputInterface);
				if (result == null) result = casePObject(validInputInterface);
				if (result == null) result = caseIMVariableType(validInputInterface);
				if (result == null) result = caseIAdaptable(validInputInterface);
				if (result == null) result = caseIMAbstractVariable(validInputInterface);
				if (result == null) result = caseSerializable(validInputInterface);
				if (result == null) result = caseIMInterface(validInputInterface);
				if (result == null) result = casePBaseObject(validInputInterface);
				if (result == null) result = caseIMVisitable(validInputInterface);
				if (result == null) result = caseILinkable(validInputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.VALID_OUTPUT_INTERFACE: {
				ValidOutputInterface validOutputInterface = (ValidOutputInterface)theEObject;
				T result = caseValidOutputInterface(validOutputInterface);
				if (result == null) result = caseOutputInterface(validOutputInterface);
				if (result == null) result = caseValidInterface(validOutputInterface);
				if (result == null) result = caseBlockInterface(validOutputInterface);
				if (result == null) result = caseIMBlockInterface(validOutputInterface);
				if (result == null) result = casePObject(validOutputInterface);
				if (result == null) result = caseIMVariableType(validOutputInterface);
				if (result == null) result = caseIAdaptable(validOutputInterface);
				if (result == null) result = caseIMAbstractVariable(validOutputInterface);
				if (result == null) result = caseSerializable(validOutputInterface);
				if (result == null) result = caseIMInterface(validOutputInterface);
				if (result == null) result = casePBaseObject(validOutputInterface);
				if (result == null) result = caseIMVisitable(validOutputInterface);
				if (result == null) result = caseILinkable(validOutputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.TYPE_INPUT_INTERFACE: {
				TypeInputInterface typeInputInterface = (TypeInputInterface)theEObject;
				T result = caseTypeInputInterface(typeInputInterface);
				if (result == null) result = caseInputInterface(typeInputInterface);
				if (result == null) result = caseBlockInterface(typeInputInterface);
				if (result == null) result = caseIMBlockInterface(typeInputInterface);
				if (result == null) result = casePObject(typeInputInterface);
				if (result == null) result = caseIMVariableType(typeInputInterface);
				if (result == null) result = caseIAdaptable(typeInputInterface);
				if (result == null) result = caseIMAbstractVariable(typeInputInterface);
				if (result == null) result = caseSerializable(typeInputInterface);
				if (result == null) result = caseIMInterface(typeInputInterface);
				if (result == null) result = casePBaseObject(typeInputInterface);
				if (result == null) result = caseIMVisitable(typeInputInterface);
				if (result == null) result = caseILinkable(typeInputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.TYPE_OUTPUT_INTERFACE: {
				TypeOutputInterface typeOutputInterface = (TypeOutputInterface)theEObject;
				T result = caseTypeOutputInterface(typeOutputInterface);
				if (result == null) result = caseOutputInterface(typeOutputInterface);
				if (result == null) result = caseBlockInterface(typeOutputInterface);
				if (result == null) result = caseIMBlockInterface(typeOutputInterface);
				if (result == null) result = casePObject(typeOutputInterface);
				if (result == null) result = caseIMVariableType(typeOutputInterface);
				if (result == null) result = caseIAdaptable(typeOutputInterface);
				if (result == null) result = caseIMAbstractVariable(typeOutputInterface);
				if (result == null) result = caseSerializable(typeOutputInterface);
				if (result == null) result = caseIMInterface(typeOutputInterface);
				if (result == null) result = casePBaseObject(typeOutputInterface);
				if (result == null) result = caseIMVisitable(typeOutputInterface);
				if (result == null) result = caseILinkable(typeOutputInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.VARIABLE_HOLDER: {
				VariableHolder variableHolder = (VariableHolder)theEObject;
				T result = caseVariableHolder(variableHolder);
				if (result == null) result = caseIMAbstractVariable(variableHolder);
				if (result == null) result = caseSerializable(variableHolder);
				if (result == null) result = caseIMInterface(variableHolder);
				if (result == null) result = casePBaseObject(variableHolder);
				if (result == null) result = caseIMVisitable(variableHolder);
				if (result == null) result = caseILinkable(variableHolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.EXTENSION_VARIABLE_HOLDER: {
				ExtensionVariableHolder extensionVariableHolder = (ExtensionVariableHolder)theEObject;
				T result = caseExtensionVariableHolder(extensionVariableHolder);
				if (result == null) result = caseIMAbstractVariableExtension(extensionVariableHolder);
				if (result == null) result = caseSerializable(extensionVariableHolder);
				if (result == null) result = caseIMAbstractVariable(extensionVariableHolder);
				if (result == null) result = caseIMInterface(extensionVariableHolder);
				if (result == null) result = casePBaseObject(extensionVariableHolder);
				if (result == null) result = caseIMVisitable(extensionVariableHolder);
				if (result == null) result = caseILinkable(extensionVariableHolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.INTERFACE_DESCRIPTION: {
				InterfaceDescription interfaceDescription = (InterfaceDescription)theEObject;
				T result = caseInterfaceDescription(interfaceDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PARAMETER_POINT: {
				ParameterPoint parameterPoint = (ParameterPoint)theEObject;
				T result = caseParameterPoint(parameterPoint);
				if (result == null) result = caseInterfaceDescription(parameterPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ARRAY_DESCRIPTION: {
				ArrayDescription arrayDescription = (ArrayDescription)theEObject;
				T result = caseArrayDescription(arrayDescription);
				if (result == null) result = caseInterfaceDescription(arrayDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.VALID_DESCRIPTOR: {
				ValidDescriptor validDescriptor = (ValidDescriptor)theEObject;
				T result = caseValidDescriptor(validDescriptor);
				if (result == null) result = caseArrayDescription(validDescriptor);
				if (result == null) result = caseInterfaceDescription(validDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BLOCK_TYPE: {
				BlockType blockType = (BlockType)theEObject;
				T result = caseBlockType(blockType);
				if (result == null) result = casePObject(blockType);
				if (result == null) result = caseIBlockParams(blockType);
				if (result == null) result = casePBaseObject(blockType);
				if (result == null) result = caseIAdaptable(blockType);
				if (result == null) result = caseSerializable(blockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.GENERIC_BLOCK_TYPE: {
				GenericBlockType genericBlockType = (GenericBlockType)theEObject;
				T result = caseGenericBlockType(genericBlockType);
				if (result == null) result = caseLogicBlockType(genericBlockType);
				if (result == null) result = caseBlockType(genericBlockType);
				if (result == null) result = casePObject(genericBlockType);
				if (result == null) result = caseIBlockParams(genericBlockType);
				if (result == null) result = casePBaseObject(genericBlockType);
				if (result == null) result = caseIAdaptable(genericBlockType);
				if (result == null) result = caseSerializable(genericBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.LOGIC_BLOCK_TYPE: {
				LogicBlockType logicBlockType = (LogicBlockType)theEObject;
				T result = caseLogicBlockType(logicBlockType);
				if (result == null) result = caseBlockType(logicBlockType);
				if (result == null) result = casePObject(logicBlockType);
				if (result == null) result = caseIBlockParams(logicBlockType);
				if (result == null) result = casePBaseObject(logicBlockType);
				if (result == null) result = caseIAdaptable(logicBlockType);
				if (result == null) result = caseSerializable(logicBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.PILZ_BLOCK_TYPE: {
				PilzBlockType pilzBlockType = (PilzBlockType)theEObject;
				T result = casePilzBlockType(pilzBlockType);
				if (result == null) result = caseBlockType(pilzBlockType);
				if (result == null) result = casePObject(pilzBlockType);
				if (result == null) result = caseIBlockParams(pilzBlockType);
				if (result == null) result = casePBaseObject(pilzBlockType);
				if (result == null) result = caseIAdaptable(pilzBlockType);
				if (result == null) result = caseSerializable(pilzBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.DYNAMIC_BLOCK_TYPE: {
				DynamicBlockType dynamicBlockType = (DynamicBlockType)theEObject;
				T result = caseDynamicBlockType(dynamicBlockType);
				if (result == null) result = caseBlockType(dynamicBlockType);
				if (result == null) result = casePObject(dynamicBlockType);
				if (result == null) result = caseIBlockParams(dynamicBlockType);
				if (result == null) result = casePBaseObject(dynamicBlockType);
				if (result == null) result = caseIAdaptable(dynamicBlockType);
				if (result == null) result = caseSerializable(dynamicBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.CB_TYPE: {
				CBType cbType = (CBType)theEObject;
				T result = caseCBType(cbType);
				if (result == null) result = caseBlockType(cbType);
				if (result == null) result = casePObject(cbType);
				if (result == null) result = caseIBlockParams(cbType);
				if (result == null) result = casePBaseObject(cbType);
				if (result == null) result = caseIAdaptable(cbType);
				if (result == null) result = caseSerializable(cbType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.IEC1131_BLOCK_TYPE: {
				IEC1131BlockType iec1131BlockType = (IEC1131BlockType)theEObject;
				T result = caseIEC1131BlockType(iec1131BlockType);
				if (result == null) result = caseBlockType(iec1131BlockType);
				if (result == null) result = casePObject(iec1131BlockType);
				if (result == null) result = caseIBlockParams(iec1131BlockType);
				if (result == null) result = casePBaseObject(iec1131BlockType);
				if (result == null) result = caseIAdaptable(iec1131BlockType);
				if (result == null) result = caseSerializable(iec1131BlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.ASPECT_BLOCK_TYPE: {
				AspectBlockType aspectBlockType = (AspectBlockType)theEObject;
				T result = caseAspectBlockType(aspectBlockType);
				if (result == null) result = caseIEC1131BlockType(aspectBlockType);
				if (result == null) result = caseBlockType(aspectBlockType);
				if (result == null) result = casePObject(aspectBlockType);
				if (result == null) result = caseIBlockParams(aspectBlockType);
				if (result == null) result = casePBaseObject(aspectBlockType);
				if (result == null) result = caseIAdaptable(aspectBlockType);
				if (result == null) result = caseSerializable(aspectBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.FUNCTION_BLOCK_TYPE: {
				FunctionBlockType functionBlockType = (FunctionBlockType)theEObject;
				T result = caseFunctionBlockType(functionBlockType);
				if (result == null) result = caseIEC1131BlockType(functionBlockType);
				if (result == null) result = caseBlockType(functionBlockType);
				if (result == null) result = casePObject(functionBlockType);
				if (result == null) result = caseIBlockParams(functionBlockType);
				if (result == null) result = casePBaseObject(functionBlockType);
				if (result == null) result = caseIAdaptable(functionBlockType);
				if (result == null) result = caseSerializable(functionBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.FUNCTION_TYPE: {
				FunctionType functionType = (FunctionType)theEObject;
				T result = caseFunctionType(functionType);
				if (result == null) result = caseIEC1131BlockType(functionType);
				if (result == null) result = caseBlockType(functionType);
				if (result == null) result = casePObject(functionType);
				if (result == null) result = caseIBlockParams(functionType);
				if (result == null) result = casePBaseObject(functionType);
				if (result == null) result = caseIAdaptable(functionType);
				if (result == null) result = caseSerializable(functionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.COMPONENT_BLOCK_TYPE: {
				ComponentBlockType componentBlockType = (ComponentBlockType)theEObject;
				T result = caseComponentBlockType(componentBlockType);
				if (result == null) result = casePVersionObject(componentBlockType);
				if (result == null) result = caseIMExecution(componentBlockType);
				if (result == null) result = caseIBlockParams(componentBlockType);
				if (result == null) result = casePObject(componentBlockType);
				if (result == null) result = caseIVersionable(componentBlockType);
				if (result == null) result = caseIMAbstractExecution(componentBlockType);
				if (result == null) result = caseIAdaptable(componentBlockType);
				if (result == null) result = caseIMInterface(componentBlockType);
				if (result == null) result = casePBaseObject(componentBlockType);
				if (result == null) result = caseSerializable(componentBlockType);
				if (result == null) result = caseIMVisitable(componentBlockType);
				if (result == null) result = caseILinkable(componentBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.DDT_DEFINITION: {
				DDTDefinition ddtDefinition = (DDTDefinition)theEObject;
				T result = caseDDTDefinition(ddtDefinition);
				if (result == null) result = casePObject(ddtDefinition);
				if (result == null) result = casePBaseObject(ddtDefinition);
				if (result == null) result = caseIAdaptable(ddtDefinition);
				if (result == null) result = caseSerializable(ddtDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.DDT_SUB_ELEMENT: {
				DDTSubElement ddtSubElement = (DDTSubElement)theEObject;
				T result = caseDDTSubElement(ddtSubElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BUILD_RESOURCES_CONTAINER: {
				BuildResourcesContainer buildResourcesContainer = (BuildResourcesContainer)theEObject;
				T result = caseBuildResourcesContainer(buildResourcesContainer);
				if (result == null) result = casePObject(buildResourcesContainer);
				if (result == null) result = casePBaseObject(buildResourcesContainer);
				if (result == null) result = caseIAdaptable(buildResourcesContainer);
				if (result == null) result = caseSerializable(buildResourcesContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BLOCK_INSTANCE: {
				BlockInstance blockInstance = (BlockInstance)theEObject;
				T result = caseBlockInstance(blockInstance);
				if (result == null) result = casePObject(blockInstance);
				if (result == null) result = caseIMExecution(blockInstance);
				if (result == null) result = caseIAdaptable(blockInstance);
				if (result == null) result = caseIMAbstractExecution(blockInstance);
				if (result == null) result = caseSerializable(blockInstance);
				if (result == null) result = caseIMInterface(blockInstance);
				if (result == null) result = casePBaseObject(blockInstance);
				if (result == null) result = caseIMVisitable(blockInstance);
				if (result == null) result = caseILinkable(blockInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE: {
				BlockInterfaceInstance blockInterfaceInstance = (BlockInterfaceInstance)theEObject;
				T result = caseBlockInterfaceInstance(blockInterfaceInstance);
				if (result == null) result = casePObject(blockInterfaceInstance);
				if (result == null) result = caseIMVariable(blockInterfaceInstance);
				if (result == null) result = caseIAdaptable(blockInterfaceInstance);
				if (result == null) result = caseIMAbstractVariable(blockInterfaceInstance);
				if (result == null) result = caseSerializable(blockInterfaceInstance);
				if (result == null) result = caseIMInterface(blockInterfaceInstance);
				if (result == null) result = casePBaseObject(blockInterfaceInstance);
				if (result == null) result = caseIMVisitable(blockInterfaceInstance);
				if (result == null) result = caseILinkable(blockInterfaceInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION: {
				BlockInterfaceInstanceExtension blockInterfaceInstanceExtension = (BlockInterfaceInstanceExtension)theEObject;
				T result = caseBlockInterfaceInstanceExtension(blockInterfaceInstanceExtension);
				if (result == null) result = caseBlockInterfaceInstance(blockInterfaceInstanceExtension);
				if (result == null) result = caseIMAbstractVariableExtension(blockInterfaceInstanceExtension);
				if (result == null) result = casePObject(blockInterfaceInstanceExtension);
				if (result == null) result = caseIMVariable(blockInterfaceInstanceExtension);
				if (result == null) result = caseIAdaptable(blockInterfaceInstanceExtension);
				if (result == null) result = caseIMAbstractVariable(blockInterfaceInstanceExtension);
				if (result == null) result = caseSerializable(blockInterfaceInstanceExtension);
				if (result == null) result = caseIMInterface(blockInterfaceInstanceExtension);
				if (result == null) result = casePBaseObject(blockInterfaceInstanceExtension);
				if (result == null) result = caseIMVisitable(blockInterfaceInstanceExtension);
				if (result == null) result = caseILinkable(blockInterfaceInstanceExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pas Multi Program</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pas Multi Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePasMultiProgram(PasMultiProgram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Programs Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Programs Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProgramsContainer(ProgramsContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Block Types Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Block Types Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComponentBlockTypesContainer(ComponentBlockTypesContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePageDefinition(PageDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page Definition Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page Definition Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePageDefinitionType(PageDefinitionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multi Protection Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi Protection Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMultiProtectionProperty(MultiProtectionProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePage(Page object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String To Abstract Block Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String To Abstract Block Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringToAbstractBlockMap(Map.Entry<String, AbstractBlock> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EInteger To Abstract Block Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EInteger To Abstract Block Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEIntegerToAbstractBlockMap(Map.Entry<Integer, AbstractBlock> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grid Position</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grid Position</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGridPosition(GridPosition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractContainer(AbstractContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Block Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Block Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFunctionBlockContainer(FunctionBlockContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ladder Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ladder Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLadderContainer(LadderContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInputContainer(InputContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOutputContainer(OutputContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConnection(Connection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMBlock(IMBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IBlock Params</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IBlock Params</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIBlockParams(IBlockParams object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractBlock(AbstractBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Ladder Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Ladder Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractLadderBlock(AbstractLadderBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Multi</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input Multi</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInputMulti(InputMulti object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output Multi</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output Multi</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOutputMulti(OutputMulti object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFunctionBlock(FunctionBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sensor Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sensor Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSensorBlock(SensorBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Compound Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Compound Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCompoundBlock(CompoundBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aspect Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aspect Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAspectBlock(AspectBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Block Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Block Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMBlockInterface(IMBlockInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBlockInterface(BlockInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInputInterface(InputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOutputInterface(OutputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValidInterface(ValidInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid Input Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid Input Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValidInputInterface(ValidInputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid Output Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid Output Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValidOutputInterface(ValidOutputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type Input Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type Input Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTypeInputInterface(TypeInputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type Output Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type Output Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTypeOutputInterface(TypeOutputInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable Holder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable Holder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseVariableHolder(VariableHolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extension Variable Holder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extension Variable Holder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExtensionVariableHolder(ExtensionVariableHolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Interface Description</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Interface Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInterfaceDescription(InterfaceDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter Point</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParameterPoint(ParameterPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Description</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArrayDescription(ArrayDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseValidDescriptor(ValidDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBlockType(BlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generic Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generic Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGenericBlockType(GenericBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Logic Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Logic Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLogicBlockType(LogicBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pilz Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pilz Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePilzBlockType(PilzBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dynamic Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dynamic Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDynamicBlockType(DynamicBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CB Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CB Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCBType(CBType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEC1131 Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IEC1131 Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIEC1131BlockType(IEC1131BlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aspect Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aspect Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAspectBlockType(AspectBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFunctionBlockType(FunctionBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFunctionType(FunctionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Block Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComponentBlockType(ComponentBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDT Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDT Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDDTDefinition(DDTDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDT Sub Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDT Sub Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDDTSubElement(DDTSubElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Build Resources Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Build Resources Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBuildResourcesContainer(BuildResourcesContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBlockInstance(BlockInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Interface Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block Interface Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBlockInterfaceInstance(BlockInterfaceInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Interface Instance Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block Interface Instance Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBlockInterfaceInstanceExtension(BlockInterfaceInstanceExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(IVersionable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aspect</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aspect</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAspect(Aspect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseILinkable(ILinkable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractExecution(IMAbstractExecution object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMExecution(IMExecution object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariableType(IMVariableType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariable(IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //PmultiSwitch
