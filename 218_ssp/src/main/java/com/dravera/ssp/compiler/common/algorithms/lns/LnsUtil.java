package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.AccessInformation;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouTypesClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.common.model.sspNamespace.ASspInstanceType;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Iterator;

/**
 * Creates new instances of Lns Classes and fill their attributes
 */
public class LnsUtil {
	
	// create the LNS class classes
	
	// create the resource class node
	public static LnsResourceClassNode createResourceClassNode() {
		// create the resource class node
		LnsResourceClassNode resultClassNode = new LnsResourceClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultClassNode);
		
		// Class nodes carry no name; all attributes come from applyDefaults, including task number
		// 65535.
		return resultClassNode;
	}
	
	// create a resource node
	public static LnsResourceNode createResourceNode(String resourceNodeName) {
		// create the resource node
		LnsResourceNode resultNode = new LnsResourceNode(resourceNodeName, new AccessInformation());

		// apply defaults
		applyDefaults(resultNode);
		
		// Named node with only default attributes; the name is stored exactly as given, without
		// lowercasing.
		return resultNode;
	}
	
	// create the task class node
	public static LnsTaskClassNode createTaskClassNode() {
		// create the task class node
		LnsTaskClassNode resultClassNode = new LnsTaskClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultClassNode);
		
		return resultClassNode;
	}
	
	// create a task processing time node
	public static LnsTaskProcessingTimeClassNode createTaskProcessingTimeClassNode() {
		// create the task processing time class node
		LnsTaskProcessingTimeClassNode resultClassNode = new LnsTaskProcessingTimeClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultClassNode);
		
		return resultClassNode;
	}

	// create a task state node
	public static LnsTaskStateClassNode createTaskStateClassNode() {
		// create the task state class node
		LnsTaskStateClassNode resultClassNode = new LnsTaskStateClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultClassNode);
		
		return resultClassNode;
	}
	
	// create a pou types node
	public static LnsPouTypesClassNode createPouTypesClassNode() {
		// create the pou types class node
		LnsPouTypesClassNode resultClassNode = new LnsPouTypesClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultClassNode);
		
		return resultClassNode;
	}
	
	// create a system information variable
	public static LnsSystemVariableNode createSystemInformationVariable(TaskNode variableNode) {
		// create the system variable node
		LnsSystemVariableNode resultNode = new LnsSystemVariableNode(variableNode.getNodeName().toLowerCase(), new AccessInformation());
		
		// no access information
		resultNode.setAccessInformationValid(false);
		
		// read only
		resultNode.setAccessMode(EAccessMode.READ_ONLY);
		
		// io location class
		resultNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		
		// storage class
		resultNode.setStorageClass(StorageClassEnum.UNDEFINED);
		
		// symbol class
		resultNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
		
		// type
		resultNode.setType(ETypeData.UNDEFINED);
		
		// task number
		resultNode.setTaskNumber(variableNode.getTaskNumber());
		
		// count
		resultNode.setCount(null);
		
		// protection state
		resultNode.setProtectionState(EProtectionState.UNPROTECTED);
		
		// The name is the lowercased node name of the task. Access information is invalid and the
		// type is undefined until the two-argument overload overrides them.
		return resultNode;
	}
	
	// create a system information variable
	public static LnsSystemVariableNode createSystemInformationVariable(PouNode variableNode) {
		// create the system variable node
		LnsSystemVariableNode resultNode = new LnsSystemVariableNode(variableNode.getTypeName().toLowerCase(), new AccessInformation());
		
		// no access information
		resultNode.setAccessInformationValid(false);
		
		// read only
		resultNode.setAccessMode(EAccessMode.READ_ONLY);
		
		// io location class
		resultNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		
		// storage class
		resultNode.setStorageClass(StorageClassEnum.UNDEFINED);
		
		// symbol class
		resultNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
		
		// type
		resultNode.setType(ETypeData.UNDEFINED);
		
		// count
		resultNode.setCount(null);
		
		// protection state
		resultNode.setProtectionState(EProtectionState.UNPROTECTED);
		
		// The name is the lowercased type name of the POU. Unlike the TaskNode overload, no task
		// number is set here.
		return resultNode;
	}
	
	// create a system information variable
	public static LnsSystemVariableNode createSystemInformationVariable(TaskNode variableNode, ESystemInformationVariables variable) {
		LnsSystemVariableNode node = createSystemInformationVariable(variableNode);
		// Build on the TaskNode overload first, then override the name, access flag, type and
		// symbol class, so every other field keeps that overload's values. For TASK_STATE the node
		// takes the task's lowercased name; every other variable takes its own lowercased enum
		// name.
		if(variable == ESystemInformationVariables.TASK_STATE) node.setName(variableNode.getNodeName().toLowerCase());
		else node.setName(variable.getName().toLowerCase());
		
		// access information
		node.setAccessInformationValid(true);
		
		// type
		node.setType(ETypeData.UDINT);
		
		// symbol class
		node.setSymbolClass(SymbolClassEnum.SYSTEM);
		
		return node;
	}
	
	// create a system information variable
	public static LnsSystemVariableNode createSystemInformationVariable(String variableNodeName, int taskNumber, ESystemInformationVariables variable) {
		// create the system variable node
		LnsSystemVariableNode resultNode = new LnsSystemVariableNode(variableNodeName.toLowerCase(), new AccessInformation());
		
		// read only
		resultNode.setAccessMode(EAccessMode.READ_ONLY);
		
		// io location class
		resultNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		
		// storage class
		resultNode.setStorageClass(StorageClassEnum.UNDEFINED);
		
		// task number
		resultNode.setTaskNumber(taskNumber);
		
		// count
		resultNode.setCount(null);
		
		// protection state
		resultNode.setProtectionState(EProtectionState.UNPROTECTED);
		
		// set the system variable name
		resultNode.setName(variable.getName().toLowerCase());
		
		// access information
		resultNode.setAccessInformationValid(true);
		
		// type
		resultNode.setType(ETypeData.UDINT);
		
		// symbol class
		resultNode.setSymbolClass(SymbolClassEnum.SYSTEM);
		
		// Builds the node directly without a base overload. The constructor name is replaced by
		// the lowercased variable name, so variableNodeName only matters before the setName call.
		return resultNode;
	}
	
	// create a new task node
	public static LnsTaskNode createTaskNode(String nodeName) {
		// create a new task node
		LnsTaskNode resultNode = new LnsTaskNode(nodeName, new AccessInformation());
		
		// apply defaults
		applyDefaults(resultNode);
		
		// Task node with default attributes only; its task number stays 65535 until the caller
		// changes it.
		return resultNode;
	}
	
	// create a new pseudo task node
	public static LnsPseudoTaskNode createPseudoTaskNode(String nodeName) {
		// create a new pseudo task node
		LnsPseudoTaskNode resultNode = new LnsPseudoTaskNode(nodeName, new AccessInformation());
		
		// apply defaults
		applyDefaults(resultNode);
		
		return resultNode;
	}
	
	// create a new pou node
	public static LnsPouNode createPouNode(String instanceTemplateName, IInstanceObject instanceObject, int taskNumber) {
		// The node name and the instance object name are both the element name of the instance
		// object. Fields are filled from the instance object rather than from applyDefaults.
		LnsPouNode resultNode = new LnsPouNode(instanceObject.getElementName(), new AccessInformation());
		
		resultNode.setInstanceObjectName(instanceObject.getElementName());
		resultNode.setInstanceTemplateName(instanceTemplateName);
		
		// apply the instance object data to the node
		applyInstanceObject(resultNode, instanceObject, taskNumber);
		
		// The template name records which instance template produced the node.
		return resultNode;
	}
	
	// create a new pseudo pou node
	public static LnsPseudoPouNode createPseudoPouNode(String nodeName) {
		// create a new pseudo pou node
		LnsPseudoPouNode resultNode = new LnsPseudoPouNode(nodeName, new AccessInformation());
		
		// apply defaults
		applyDefaults(resultNode);
		
		return resultNode;
	}
	
	// create the global variable class node
	public static LnsGlobalVariableClassNode createGlobalVariableClassNode() {
		// create a new glbal variable class node
		LnsGlobalVariableClassNode resultNode = new LnsGlobalVariableClassNode(new AccessInformation());
		
		// apply defaults
		applyDefaults(resultNode);
		
		return resultNode;
	}
	
	// create a new global variable node
	public static LnsGlobalVariableNode createGlobalVariableNode(String instanceTemplateName, IInstanceObject instanceObject, int taskNumber, boolean isBackgroundTask) {
		// The node name is the element name of the instance object, which is also stored as the
		// instance object name.
		return buildGlobalVariableNode(instanceObject.getElementName(), 
										instanceTemplateName, 
										instanceObject, 
										taskNumber, 
										isBackgroundTask);
	}
	
	// create a new global variable node
	private static LnsGlobalVariableNode buildGlobalVariableNode(String name, String instanceTemplateName, IInstanceObject instanceObject, int taskNumber, boolean isBackgroundTask) {
		// create the global variable node
		LnsGlobalVariableNode resultNode = new LnsGlobalVariableNode(name, new AccessInformation());
		
		// This is passed straight through from the caller's background-task flag. It is set before
		// the instance data, and applyInstanceObject does not touch it.
		resultNode.removeNode(isBackgroundTask);
		
		resultNode.setInstanceObjectName(instanceObject.getElementName());
		
		// set the instance template name ( originator )
		resultNode.setInstanceTemplateName(instanceTemplateName);
		
		// apply the instance object to the node
		applyInstanceObject(resultNode, instanceObject, taskNumber);
		
		return resultNode;
	}
	
	// create a local variable node
	public static LnsLocalVariableNode createLocalVariableNode(String instanceTemplateName, IInstanceObject instanceObject, int taskNumber, boolean isBackgroundTask) {
		// The node name is the element name of the instance object, which is also stored as the
		// instance object name.
		return buildLocalVariableNode(instanceObject.getElementName(), 
										instanceTemplateName, 
										instanceObject, 
										taskNumber, isBackgroundTask);
	}
	
	// build a local variable node
	private static LnsLocalVariableNode buildLocalVariableNode(String name, String instanceTemplateName, IInstanceObject instanceObject, int taskNumber, boolean isBackgroundTask) {
		// create the local variable node
		LnsLocalVariableNode resultNode = new LnsLocalVariableNode(name, new AccessInformation());
		
		// Background-task flag passed through unchanged, as for global and IO variable nodes.
		resultNode.removeNode(isBackgroundTask);
		
		resultNode.setInstanceObjectName(instanceObject.getElementName());
		
		// set the instance template name ( originator )
		resultNode.setInstanceTemplateName(instanceTemplateName);
		
		// apply the data of the instance object
		applyInstanceObject(resultNode, instanceObject, taskNumber);
		
		return resultNode;
	}
	
	// create a new io variable node
	public static LnsIOVariableNode createIOVariableNode(String nodeName, String instanceTemplateName, IInstanceObject instanceObject, int taskNumber, boolean isBackgroundTask) {
		// create the io variable node
		LnsIOVariableNode resultNode = new LnsIOVariableNode(nodeName, new AccessInformation());
		
		// Background-task flag passed through unchanged, as for global and local variable nodes.
		// Unlike the other variable builders, this node's name is given by the caller rather than
		// taken from the element name.
		resultNode.removeNode(isBackgroundTask);
		
		resultNode.setInstanceObjectName(instanceObject.getElementName());
		
		// set the instance template name ( originator )
		resultNode.setInstanceTemplateName(instanceTemplateName);
		
		// apply the instance object to the node
		applyInstanceObject(resultNode, instanceObject, taskNumber);
		
		return resultNode;
	}
	
	// create the name of the ilns node
	public static String getNameWithoutClassQualifiers(Iterator<? extends ILnsNode> iterator) {
		// the result buffer
		StringBuilder result = new StringBuilder();
		
		// there is result
		if(iterator != null) {
			// traverse to the list
			while(iterator.hasNext()) {
				// append name and delimiter
				ILnsNode current = iterator.next();

				// append
				if(current.getInstanceType() instanceof ASspInstanceType) result.append(current.getName() + ".");
			}
			
			// remove the trailing .
			if(result.length() > 0) result.deleteCharAt(result.length()-1);
		}
		
		// Only nodes whose instance type is an ASspInstanceType contribute; all others are
		// skipped. Example: nodes a (matching), b (not matching), c (matching) give "a.c". A null
		// iterator, or one with no matching nodes, gives the empty string, and there is never a
		// trailing dot.
		return result.toString();
	}
	
	// apply defaults
	private static void applyDefaults(ALnsNode node) {
		// no access information
		node.setAccessInformationValid(false);
		
		// loction type
		node.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		
		// storage class
		node.setStorageClass(StorageClassEnum.UNDEFINED);
		
		// symbol class
		node.setSymbolClass(SymbolClassEnum.UNDEFINED);
		
		// type
		node.setType(ETypeData.UNDEFINED);
		
		// type name
		node.setTypeName(ETypes.UNDEFINED.getTypeName());
		
		// count
		node.setCount(null);
		
		// task number
		node.setTaskNumber(65535);
		
		// protection_state
		node.setProtectionState(EProtectionState.UNPROTECTED);
	}
	
	// apply the data of the instance object to the node
	private static void applyInstanceObject(ALnsNode node, IInstanceObject instanceObject, int taskNumber) {
		// access information
		node.setAccessInformationValid(instanceObject.isLeaf());
		
		// location type
		node.setIOLocationClass(instanceObject.getIOLocationClass());
		
		// storage class
		node.setStorageClass(instanceObject.getStorageClass());
		
		// Every field here comes from the instance object, except the task number, which is the
		// caller's value, and the protection state, which is always UNPROTECTED.
		node.setSymbolClass(instanceObject.getSymbolClass());
		
		// type enum
		node.setType(instanceObject.getTypeEnum());
		
		// type name
		node.setTypeName(instanceObject.getReferenceName());
		
		// reference name
		node.setReferenceName(instanceObject.getReferenceName());
		
		// count
		node.setCount(instanceObject.getCount());
		
		// task number
		node.setTaskNumber(taskNumber);
		
		// protection state
		node.setProtectionState(EProtectionState.UNPROTECTED);
		
		// access information
		node.setAccessInformationValid(instanceObject.isLeaf());
	}

	/**
	 * Base system variable for a backend instance root: read only, no valid access information,
	 * undefined type and symbol class, and size and offset both 0. The name is the lowercased task
	 * name and the task number is taken from the root.
	 */
	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot variableNode) {
		// create the system variable node
		LnsSystemVariableNode resultNode = new LnsSystemVariableNode(variableNode.getTaskName().toLowerCase(), 
																	 new AccessInformation());
		
		// access information
		resultNode.setAccessInformationValid(false);
		
		// read only
		resultNode.setAccessMode(EAccessMode.READ_ONLY);
		
		// io location class
		resultNode.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		
		// storage class
		resultNode.setStorageClass(StorageClassEnum.UNDEFINED);
		
		// symbol class
		resultNode.setSymbolClass(SymbolClassEnum.UNDEFINED);
		
		// type
		resultNode.setType(ETypeData.UNDEFINED);
		
		// task number
		resultNode.setTaskNumber(variableNode.getTaskNumber());
		
		// size
		resultNode.setSize(0L);
		
		// offset
		resultNode.setOffset(0L);
		
		// count
		resultNode.setCount(null);
		
		// protection state
		resultNode.setProtectionState(EProtectionState.UNPROTECTED);
		
		return resultNode;
	}

	public static LnsSystemVariableNode createSystemInformationVariable(IBackendInstanceRoot variableNode, ESystemInformationVariables variable) {
		LnsSystemVariableNode node = createSystemInformationVariable(variableNode);
		
		// Same naming rule as the TaskNode variant: TASK_STATE uses the lowercased task name,
		// anything else the lowercased variable name. Below, the offset is the enum value and the
		// size is the UDINT size, replacing the zeros set by the single-argument overload.
		if(variable == ESystemInformationVariables.TASK_STATE) node.setName(variableNode.getTaskName().toLowerCase());
		else node.setName(variable.getName().toLowerCase());
		
		// access information
		node.setAccessInformationValid(true);
		
		// size
		node.setSize(ETypeData.UDINT .getSize());
		
		// offset
		node.setOffset(variable.getValue());
		
		// type
		node.setType(ETypeData.UDINT);
		
		// symbol class
		node.setSymbolClass(SymbolClassEnum.SYSTEM);
		
		return node;
	}
}
