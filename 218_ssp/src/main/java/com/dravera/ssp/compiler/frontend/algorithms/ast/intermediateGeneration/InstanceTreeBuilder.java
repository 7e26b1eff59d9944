package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.CalcArrayElements;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Builds up an instance hierarchy based on the AST, POU calling graphs and task configurations.
 */
public class InstanceTreeBuilder extends StateControlledVisitor {

	/**
	 * The logger for this algorithm.
	 */
	private static final Logger logger = Logger.getLogger(InstanceTreeBuilder.class);

	/**
	 * The maximum call stack depth.
	 */
	private static final int MAX_CALL_DEPTH = 14;

	/**
	 * Pointer to the overall instance tree root node. Is set from outside directly after the
	 * construction and has to be set before the AST is traveled.
	 */
	private ConfigurationNode configurationNode = null;

	/**
	 * The type table that has been constructed during code generation. Is set from outside directly after construction.
	 */
	private TypeTable typeTable = null;

	/**
	 * The instance tree node stack that is used for creation of the instance tree.
	 */
	private LinkedList<InstanceTreeNode> nodeStack = null;

	/**
	 * The variable name stack stores the names of program configurations, POU elements,
	 * structure elements, variables and array indices, from which the instance name
	 * of a POU is derived.
	 */
	private LinkedList<String> nameStack = null;

	/**
	 * A reference to the task node that is in process.
	 */
	private TaskNode currentTask = null;

	/**
	 * The call stack depth for a single pou that is relative to the root of the task.
	 */
	private int pouDepth = 0;


	/**
	 * The function nodes of the task.
	 */
	private final TreeMap<String, PouNode> functionNodes = new TreeMap<>();

	/**
	 * Create an instance of this class.
	 */
	public InstanceTreeBuilder() {
		super();
		nodeStack = new LinkedList<>();
		nameStack = new LinkedList<>();
	}

	/**
	 * Sets the instance tree root that will be filled up by the visitor. Has to be set directly before the traversal of the AST.
	 *
	 * @param configurationNode The configuration node.
	 */
	public void setInstanceTreeRoot(ConfigurationNode configurationNode) {
		this.configurationNode = configurationNode;
	}

	/**
	 * Sets the type table that has been build up during the semantic analysis.
	 * Has to be set before the AST is traversed.
	 *
	 * @param typeTable The type table built up during the semantic analysis.
	 */
	public void setTypeTable(TypeTable typeTable) {
		this.typeTable = typeTable;
	}

	/**
	 * The configuration node has to be filled up with data.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig swConfig) {
		// The list is handed over as is, so the configuration node shares it with the software
		// configuration.
		LinkedList varConfigList = swConfig.getInstanceInitializations();
		configurationNode.setVarConfig(varConfigList);
		configurationNode.setNodeName(swConfig.getName());
	}

	/**
	 * The resource node is created and attached to the configurationNode.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration iec61131ResourceDecl) {
		ResourceNode resourceNode = new ResourceNode();
		resourceNode.setNodeName(iec61131ResourceDecl.getName());
		resourceNode.setTypeName(iec61131ResourceDecl.getResourceTypeName());
		configurationNode.addNode(resourceNode);

		// The resource node stays on the stack for the whole resource, so program configurations
		// can find it as their parent and actOnResourceDeclarationEnd can pop it again.
		nodeStack.push(resourceNode);
	}

	/**
	 * The task nodes of the resource get their task data from the resource declaration.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration iec61131ResourceDecl) {
		// Every program configuration unwinds the stack back to the resource node, so the top here
		// is expected to be the resource pushed at the begin.
		InstanceTreeNode treeNode = nodeStack.pop();

		if (treeNode instanceof ResourceNode) {
			ResourceNode resourceNode = (ResourceNode) treeNode;
			// Task data is attached only now because task nodes are created lazily by the program
			// configurations that name them.
			Iterator iterator = resourceNode.getChildNodeIterator();
			while (iterator.hasNext()) {
				treeNode = (InstanceTreeNode) iterator.next();
				if (treeNode instanceof TaskNode) {
					String taskName = treeNode.getNodeName();
					ITaskConfiguration taskConfig = iec61131ResourceDecl.lookupTask(taskName);
					if (taskConfig == null) {
						// A task named by a program configuration but missing from the resource is
						// reported and left without task data; the loop still checks the remaining
						// tasks.
						reportProblem(EProblemType.UNDECLARED_ELEMENT, String.format("Task %s not declared in configuration\n", taskName));
					} else {
						((TaskNode) treeNode).setTaskData(taskConfig);
					}
				}
			}
		} else {
			reportNodeProblem(iec61131ResourceDecl, EProblemType.INTERNAL_ERROR, "Node is not of type 'ResourceNode'");
		}
	}

	/**
	 * The task node is created (if not present) and set as current task, and the program name is
	 * pushed on the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnProgramConfigurationBegin(ProgramConfiguration progConfig) {
		// The call depth and the function set are per program configuration, so both restart here.
		pouDepth = 0;
		functionNodes.clear();

		InstanceTreeNode parentNode = nodeStack.peek();

		//First we reset the nodeStack to the resource node
		//unwinding until the actual task has been reached.
		if (parentNode instanceof TaskNode) {
			// Only one level is popped, which relies on the end handler having already unwound the
			// stack to the resource node.
			if (!parentNode.getNodeName().equals(progConfig.getTaskName())) {
				nodeStack.pop();
				parentNode = nodeStack.peek();
			}
		}

		//If we are now at resource level, we add the task node.
		if (parentNode instanceof ResourceNode) {
			// Several program configurations can name the same task; they share one task node
			// instead of creating duplicates.
			TaskNode taskNode = ((ResourceNode) parentNode).lookupTask(progConfig.getTaskName());
			if (taskNode == null) {
				taskNode = new TaskNode();
				taskNode.setNodeName(progConfig.getTaskName());
				parentNode.addNode(taskNode);
			}
			nodeStack.push(taskNode);
			parentNode = taskNode;
		}
		// If the top was neither a matching task nor a resource, this cast throws
		// ClassCastException.
		currentTask = (TaskNode) parentNode;

		// The program configuration name is the outermost part of every instance name built below
		// it.
		nameStack.push(progConfig.getName());
	}

	/**
	 * Function is called at the end of program configuration so the collected functions are
	 * added to the task node.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnProgramConfigurationEnd(ProgramConfiguration programConfiguration) {
		//
		// Closes all open nodes down to the resource node in order
		// to process the next program configuration.
		//
		while (!(nodeStack.peek() instanceof ResourceNode)) {
			nodeStack.pop();
		}
		// Functions are attached only after the whole program configuration is walked, so each
		// function appears once under the task no matter how often it is called.
		attachFunctionsToTask();
		functionNodes.clear();

		nameStack.pop();
	}


	/**
	 * Attach functions to their correct task node
	 */
	private void attachFunctionsToTask() {

		if (currentTask == null) {
			// The task node is only set while a program configuration is processed.
			reportProblem(EProblemType.INTERNAL_ERROR, "Task node is missing");
			// Without a task node the builder cannot continue, so the traversal is stopped
			// completely.
			setState(VisitorStateEnum.COMPLETE);
		} else {
			for (PouNode pouNode : functionNodes.values()) {
				currentTask.addNode(pouNode);
			}
		}
	}

	/**
	 * A pou call node is created and pushed as current position. Function nodes are collected once per task,
	 * all other call nodes are attached to the current position.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnPouTypeBegin(PouType pouType) {

		String pouName = pouType.getTypeName();
		PouNode callNode = new PouNode();
		callNode.setTypeName(pouName);
		// The instance name is taken from the current name stack, which holds the path of names
		// leading to this call.
		callNode.setInstanceName(nameStack);
		callNode.setPouTypeEnum(pouType.getPouType());
		callNode.setProtectionState(pouType.getProtectionState());

		// create local protection status
		EProtectionState parentProtectionState = EProtectionState.UNPROTECTED;
		InstanceTreeNode parentNode = nodeStack.peek();
		if (parentNode instanceof PouNode) {
			parentProtectionState = ((PouNode) parentNode).getProtectionState();
		}
		EProtectionState pouProtectionState = pouType.getProtectionState();

		// set protection state
		if ((parentProtectionState == EProtectionState.SEALED) || (pouProtectionState == EProtectionState.SEALED)) {
			callNode.setProtectionState(EProtectionState.SEALED);

		} else if ((parentProtectionState == EProtectionState.READ_WRITE_PROTECTED) ||
				(pouProtectionState == EProtectionState.READ_WRITE_PROTECTED)) {
			callNode.setProtectionState(EProtectionState.READ_WRITE_PROTECTED);

		} else {
			// default
			callNode.setProtectionState(EProtectionState.UNPROTECTED);

		}

		//Here we ask if this is a function. Functions are special:
		//A function is stored only once per task, repeated calls are merged into that entry.
		if (pouType.getPouType() == PouTypeEnum.FUNCTION) {
			// The TreeMap is keyed by type name, so the first call creates the entry and functions
			// are later attached in name order.
			if (!functionNodes.containsKey(pouName)) {
				functionNodes.put(pouName, callNode);
			} else {
				//Merge the functions
				PouNode noNode = functionNodes.get(pouName);
				// When calls are merged, only SEALED is carried over; a READ_WRITE_PROTECTED state
				// on a later call is not merged into the stored node.
				if (callNode.getProtectionState() == EProtectionState.SEALED) {
					noNode.setProtectionState(EProtectionState.SEALED);
				}
			}
		} else {
			//On other calls, we have to do the following:
			InstanceTreeNode parent = nodeStack.peek();

			// The channel A only flag passes from parent to child, so every node below a channel A
			// only node or below a diagnostic POU is channel A only as well.
			if (parent.isChannelAonly() || pouType.getPouType() == PouTypeEnum.DIAGNOSTIC_POU) {
				callNode.setChannelAOnly();
			}

			parent.addNode(callNode);
		}

		// Function nodes are pushed too, so POUs called from a function become children of the
		// shared function node.
		nodeStack.push(callNode);
		pouDepth = pouDepth + 1;
	}


	/**
	 * The current position gets reverted to the parent node.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnPouTypeEnd(PouType pouType) {
		nodeStack.pop();
		pouDepth = pouDepth - 1;
		// The depth is checked after decrementing, so a report needs pouDepth above MAX_CALL_DEPTH
		// after leaving a POU, meaning a nesting of at least 16 POUs.
		if (pouDepth > MAX_CALL_DEPTH) {
			reportTypeProblem(pouType, EProblemType.INVALID_RANGE,
					String.format("Call Stack depth in task %s exceeds the maximum of %d", currentTask.getNodeName(), MAX_CALL_DEPTH)
			);
		}
	}

	/**
	 * The variable name is added to the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnPouElementBegin(PouElement pouElement) {
		nameStack.push(pouElement.getName());
	}

	/**
	 * The variable name is popped from the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnPouElementEnd(PouElement pouElement) {
		nameStack.pop();
	}

	/**
	 * The variable name is added to the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnStructElementBegin(StructElement structElement) {
		nameStack.push(structElement.getName());
	}

	/**
	 * The variable name is popped from the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnStructElementEnd(StructElement structElement) {
		nameStack.pop();
	}

	/**
	 * The variable name is added to the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnVariableBegin(Variable variable) {
		nameStack.push(variable.getName());
	}
	/**
	 * The variable name is popped from the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnVariableEnd(Variable variable) {
		nameStack.pop();
	}

	/**
	 * Enumeration types should not be traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnEnumerationTypeBegin(EnumerationType enumType) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Initializers should not be traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnStructureInitializerBegin(StructureInitializer structInit) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Initializers should not be traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnSingleElementInitializerBegin(SingleElementInitializer elementInit) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Initializers should not be traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer arrayInit) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Initializers should not be traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer repeat) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}


	/**
	 * The referenced type is directly traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traversePouElement(PouElement pouElement) {
		actOnPouElementBegin(pouElement);

		IType pouElementType = null;
		try {
			pouElementType = this.lookupType(pouElement.getTypeReference());
		} catch (InternalCompilerException e) {
			reportInternalError(e, pouElement);
		}

		if ((getState() == VisitorStateEnum.WORKING) && (pouElementType != null)) {
			// External and global POU elements are declared elsewhere; walking into them here
			// would create their instances a second time.
			if ((pouElement.getSymbolClass() == SymbolClassEnum.EXTERNAL) || (pouElement.getSymbolClass() == SymbolClassEnum.GLOBAL_POU)) {
				if (logger.isDebugEnabled()) {
					logger.debug("traversePouElement(PouElement) - "
							+ String.format("Build Instance tree: Skipped POU element %s", pouElement.getName()));
				}
			} else {
				pouElementType.acceptWalker(this);
			}
		}
		// NO_TRAVERSAL only skips this subtree; going back to WORKING lets the parent continue
		// with its siblings.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		// The end action, and so the pop of the name, runs only when WORKING; after a complete
		// stop the name stack is left unbalanced.
		if (getState() == VisitorStateEnum.WORKING) {
			actOnPouElementEnd(pouElement);
		}
	}

	/**
	 * The referenced type is directly traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseStructElement(StructElement structElement) {
		actOnStructElementBegin(structElement);

		if (getState() == VisitorStateEnum.WORKING) {
			try {
				IType structElementType = this.lookupType(structElement.getTypeReference());
				if (structElementType != null) {
					structElementType.acceptWalker(this);
				}
			} catch (InternalCompilerException e) {
				reportInternalError(e, structElement);
			}
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnStructElementEnd(structElement);
		}
	}

	/**
	 * The begin and end actions are carried out and the configuration is traveled through.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseAst(Ast ast) {
		actOnAstBegin(ast);
		ISoftwareConfig softwareConfig = ast.getSWConfiguration();
		if (softwareConfig != null) {
			softwareConfig.acceptWalker(this);
		}
		actOnAstEnd(ast);
	}

	/**
	 * Travels through the type of the type reference.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseTypeReference(TypeReference typeReference) {
		try {
			IType referencedType = this.lookupType(typeReference);
			if (referencedType != null) {
				referencedType.acceptWalker(this);
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, typeReference);
		}
	}

	/**
	 * The variable declarations are traveled through if the begin and end actions have been executed without errors. The name
	 * stack is replaced by an empty one during traversal and restored afterwards.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traversePouType(PouType pouType) {
		actOnPouTypeBegin(pouType);

		if (getState() == VisitorStateEnum.WORKING) {
			// Inside a POU, names restart from an empty stack, so element instance names are
			// relative to the POU rather than to the path of its caller.
			LinkedList<String> nameStack = this.nameStack;
			this.nameStack = new LinkedList<>();

			for (PouElement pouElement : pouType.getElementList()) {
				if (pouElement != null) {
					pouElement.acceptWalker(this);
				}
			}
			// Restored even when the state changed, so the caller's name path is intact for
			// actOnPouTypeEnd and its siblings.
			this.nameStack = nameStack;
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnPouTypeEnd(pouType);
		}
	}

	/**
	 * Travels through every element of the array with its index pushed on the name stack.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseArrayType(ArrayType arrayType) {
		actOnArrayTypeBegin(arrayType);

		if (getState() == VisitorStateEnum.WORKING) {
			CalcArrayElements calculator = new CalcArrayElements();
			arrayType.acceptWalker(calculator);
			List<IRange> dimValues = calculator.getDimValues();
			List<Long> dimList = calculator.getResult();
			IRange[] dimensionsArray = dimValues.toArray(new IRange[0]);

			// Example: dimensions of sizes 3 and 4 give 12 elements, each walked separately with
			// its index name.
			int currentArraySize = 1;
			for (long size : dimList) {
				// The product is cast to int after each step, so a total above Integer.MAX_VALUE
				// wraps around.
				currentArraySize = (int)(currentArraySize * size);
			}

			for (int i = 0; i < currentArraySize; i++) {
				// The linear index is turned into the index text of each dimension, which becomes
				// one level of the instance name.
				String arrayIndex = ArrayIndexHandler.getDimStringFromIndex(dimensionsArray, i, false);
				nameStack.push(arrayIndex);
				TypeReference referencedType = arrayType.getElementTypeReference();
				if (referencedType != null) {
					referencedType.acceptWalker(this);
				}
				nameStack.pop();
			}
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnArrayTypeEnd(arrayType);
		}
	}

	/**
	 * The global symbol table and the resource declarations are traveled through if the begin and end action have been executed
	 * without a traversal stop.
	 */
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig swConfig) {
		actOnSoftwareConfigurationBegin(swConfig);

		IGlobalSymbolTable symbolTable = swConfig.getGlobalSymbolTable();
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			// Global variables are walked before the resources so instances declared there are
			// processed first.
			symbolTable.acceptWalker(this);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			Collection<IResourceDeclaration> resourceDecls = swConfig.getResourceDeclarations();
			if (resourceDecls != null) {
				for (IResourceDeclaration resourceDecl : resourceDecls) {
					resourceDecl.acceptWalker(this);
				}
			}
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnSoftwareConfigurationEnd(swConfig);
		}
	}


	// === GENERAL HELPER METHODS BELOW ===

	/**
	 * Searches the type table for this name and gets the type, falling back to the internal types.
	 *
	 * @param typeRef The type reference you want to know the data type of.
	 *
	 * @return The first type found in the type table, else the internal type for the reference.
	 */
	private IType lookupType(TypeReference typeRef) {
		// When the type table holds several types with this name, the first one is taken.
		List<IType> typeList = typeTable.lookup(typeRef.getName());

		if ((typeList != null) && (typeList.size() > 0)) {
			return typeList.get(0);
		}

		// Built-in types are not in the type table, so they are resolved from the internal types.
		return InternalTypes.lookupType(typeRef);
	}
}
