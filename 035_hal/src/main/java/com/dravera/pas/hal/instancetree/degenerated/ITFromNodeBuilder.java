/*
 * Walks a parsed IEC 1131 AST as a depth-first visitor and builds a graph of IT nodes: each
 * declared variable gets a node, and variables of registered aggregate or array types get their
 * type's member nodes as children. The constructor (and reset) first creates one unlinked node per
 * user-defined type from the controller. A walk then starts either at an AAspect, where
 * caseAAspect hangs every type node under a global node and fills each type's subtree on demand,
 * or at a single type, POU, function or variable, whose node becomes the root. All steps share a
 * parent stack whose head is the current parent, plus the type and array maps and a set of types
 * whose own nodes removeRedundantBranches detaches at the end. getIT reads the result from the
 * stack head.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * ASTVisitor which iterates all user defined types and builds a reference tree of them.
 * 
 * There is a parent stack that holds the current parent in the tree; newly created nodes are added as its children.
 * 
 * The process is:
 * -Create all the first level nodes of the tree (all user defined types)
 * -visit the types and the global declarations
 */
public class ITFromNodeBuilder extends DepthFirstAdapter {

	/**
	 * Push and pop work at the head, so peek and getFirst give the current parent that new nodes
	 * are added to, while getLast is the bottom entry, the root of the current build, which
	 * isRootNode and addRedundantRoot test against.
	 */
	private Deque<IITNode> _parentStack = new ArrayDeque<IITNode>();
	/**
	 * One node per user-defined type, filled by createTypeITNodes. A mapped node whose children
	 * list is null is treated as not yet expanded; addTypesChildrenToITNode and the type cases
	 * test this before building a subtree.
	 */
	private HashMap<IType, IITNode> _typeITNodeMap = new HashMap<IType, IITNode>();
	/**
	 * For each array type already expanded, the node that was the current parent at its first
	 * expansion; later uses of the same array type reuse that node's children instead of expanding
	 * again.
	 */
	private Map<AArrayType, IITNode> _arrayElementMap = new HashMap<AArrayType, IITNode>();
	/**
	 * When false, external variable sections add no nodes at all.
	 */
	private boolean _addExteranlsToTree = false;
	/**
	 * Types whose own node is unlinked from its parents and children by removeRedundantBranches;
	 * filled by addRedundantRoot and emptied only by reset.
	 */
	private HashSet<IType> _redundantRoot = new HashSet<IType>();
	private AstController _astController;
	private boolean _debug = false;

	public ITFromNodeBuilder(AstController astController) {
		super();
		this._astController = astController;
		// The type nodes must exist before any visit, since every case looks types up in
		// _typeITNodeMap, so the controller's type collector must already be filled here.
		createTypeITNodes();
	}
	
	public ITFromNodeBuilder(AstController astController, boolean addExtenralsToTree) {
		super();
		this._astController = astController;
		this._addExteranlsToTree = addExtenralsToTree;
		createTypeITNodes();
	}

	/**
	 * As {@link #ITFromNodeBuilder(AstController, boolean)}, with the debug output (the tree is
	 * printed while it is built) switched on or off.
	 */
	public ITFromNodeBuilder(AstController astController, boolean addExtenralsToTree, boolean debug) {
		this(astController, addExtenralsToTree);
		this._debug = debug;
	}

	/**
	 * Puts a global node for the aspect at the bottom of the stack, attaches each type node under
	 * it and builds the type's subtree by applying this visitor to the type's AST node with the
	 * type node as current parent. HashMap iteration leaves the order of the types unspecified.
	 */
	@Override
	public void caseAAspect(AAspect node) {
		// create global node of the tree
		ITNode globalNode = new ITNode(node);
		parentStackPush(globalNode);
		// Add all TYPES as children to the root
		for (IITNode root : _typeITNodeMap.values()) {
			globalNode.addChild(root);
			// With a node already below it on the stack, setNodeAsRoot returns false in the type
			// cases, so they expand into this node and leave cleanup to the end of this method.
			parentStackPush(root);
			root.getASTNode().apply(this);
			parentStackPop();
			// _stopVisiting is inherited; once set, the remaining types and the global
			// declarations are skipped.
			if(_stopVisiting){
				break;
			}
		}
		if (!_stopVisiting && node.getElem() != null) {
			// Only global declaration elements are visited in this loop; other element kinds add
			// nothing here.
			for (PElem elem : node.getElem()) {
				if (elem instanceof AGlobalDeclarationsElem) {
					elem.apply(this);
				}
			}
		}
		if (_debug) {
			System.out.println("ITFromNodeBuilder.java  caseAAspect"
					+ " Before removing reduntant branches");
			ITPrintWalker printWalker = new ITPrintWalker();
			this._parentStack.getFirst().apply(printWalker);
		}
		// Runs after all types and globals are done, so marked type nodes still have their
		// children while other declarations are copying them.
		this.removeRedundantBranches();
		if (_debug) {
			System.out.println("ITFromNodeBuilder.java  caseAAspect"
					+ " After removing reduntant branches");
			ITPrintWalker printWalker = new ITPrintWalker();
			this._parentStack.getFirst().apply(printWalker);
		}
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// The node is pushed and left on the stack, so it becomes the current parent for nodes
		// added afterwards and is what getIT returns if nothing is pushed after it.
		parentStackPush(new ITNode(node));
	}	

	/** Removes the redundant loops in the tree
	 * Type A
	 * struct
	 * p; A
	 * end struct;
	 * Type B
	 * struct
	 * p; A
	 * end struct;
	 */
	
	private void removeRedundantBranches() {
		// Each marked type node is unlinked both ways: it is removed from each child's parent list
		// and the child from its children list, then the same is done with its parents. Children
		// that addTypesChildrenToITNode also added under variable nodes stay there and only lose
		// the type node as a parent. The set isn't cleared, so each call walks every type marked
		// so far.
		for (IType root : _redundantRoot) {
			// Never null: addRedundantRoot only marks types that are keys of the map.
			IITNode rootNode = _typeITNodeMap.get(root);
			if (rootNode.getChildren() != null) {
				Iterator<IITNode> iterator = rootNode.getChildren()
						.iterator();
				while (iterator.hasNext()) {
					IITNode child = iterator.next();
					child.getParents().remove(rootNode);
					// Removing through the iterator keeps the walk over the list valid while the
					// list shrinks.
					iterator.remove();
				}
			}
			if (rootNode.getParents() != null) {
				Iterator<IITNode> parentIterator = rootNode.getParents().iterator();
				while (parentIterator.hasNext()) {
					IITNode parent = parentIterator.next();
					parent.getChildren().remove(rootNode);
					parentIterator.remove();
				}
			}
		}
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if (_addExteranlsToTree) {
			if (node.getExternalVariable() != null) {
				for (PExternalVariable childNode : node.getExternalVariable()) {
					// Called directly rather than through apply, so caseAArrayExternalVariable is
					// not reached from this loop.
					casePExternalVariableVisited(childNode);
				}
			}
		}
	}

	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable variable) {
		if (_addExteranlsToTree) {
			// The variable's node is pushed and stays on the stack, so the extern node created
			// next becomes its child.
			parentStackPush(new ITNode(variable));
			casePExternalVariableVisited(variable);
			// Detaches the types marked while handling this variable, together with any marked
			// earlier.
			removeRedundantBranches();
		}
	}

	/**
	 * Adds an ITExternVarNode under the current parent; if the variable's type is registered and
	 * UserDefinedResolver reports an aggregate type, the type's member nodes are added under it,
	 * and a nameless array type is expanded in place instead. Any other type leaves the extern
	 * node as a leaf.
	 */
	public void casePExternalVariableVisited(PExternalVariable node) {

		IITNode itExternalNode = null;
		IITNode newITParent = null;

		itExternalNode = createAndAddExternalNode(node);

		IType nodeType = node.getType();
		// The user uses the type in this node create a copy of this type here
		if (_typeITNodeMap.containsKey(nodeType)) {
			UserDefinedResolver resolver = new UserDefinedResolver(_astController);
			nodeType.recogniseType(resolver);
			if (resolver.getAggregateType() != null) {
				addRedundantRoot(nodeType, node);
				addTypesChildrenToITNode(nodeType, itExternalNode);
			}
		} else {
			// A nameless array type has no entry in _typeITNodeMap, so it is expanded here; the
			// push makes the extern node the current parent for the array node.
			if (node.getType() != null && node.getType().getTypeName() == null
					&& node.getType() instanceof AArrayType) {
				AArrayType arrayType = (AArrayType) node.getType();
				if (arrayType.getType() != null) {
					// Expand array type
					parentStackPush(itExternalNode);
					expandArrayType(arrayType);
					parentStackPop();
				}
			}
		}
	}
	
	/**
	 * Unlike createAndAddNode this builds an ITExternVarNode; the stack must not be empty, since
	 * peek then returns null.
	 */
	private ITNode createAndAddExternalNode(TextNode node) {
		ITExternVarNode itExternalNode = new ITExternVarNode(node);
		
		IITNode parent = _parentStack.peek();
		parent.addChild(itExternalNode);
		
		return itExternalNode;
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// The section's variables are handled directly, not through apply, so the per-kind
		// variable cases further down are not reached from the sections.
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}
	
	@Override
	public void caseATempVariables(ATempVariables node) {
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		// When global variables are visited without a surrounding aspect, the section's own node
		// becomes the root.
		if(_parentStack.isEmpty()){
			parentStackPush(new ITNode(node));
		}
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		if (node.getVariable() != null) {
			this.handleIndividualVariable(node.getVariable());
		}
	}

	/**
	 * Each name in a declaration such as a, b : T gets its own node, all built from the same
	 * PVariable; the loop returns at once when _stopVisiting is set.
	 */
	private void handleIndividualVariable(LinkedList<PVariable> variableList) {
		for (PVariable variable : variableList) {
			for (TTkIdentifier id : variable.getVarNames()) {
				casePVariableVisited(variable, id);
				if(_stopVisiting){
					return;
				}
			}
		}
	}

	/**
	 * The per-kind variable cases all go through handleBuildTreeFromVariable; they run when this
	 * visitor is applied to a variable node itself.
	 */
	@Override
	public void caseAIntVariable(AIntVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		// Only the first name of the return variable gets a node; the other sections are applied
		// and dispatch to the section cases above.
		if (node.getReturnVariable() != null
				&& node.getReturnVariable().getVarNames() != null
				&& node.getReturnVariable().getVarNames().getFirst() != null) {
			this.casePVariableVisited(node.getReturnVariable(), node.getReturnVariable().getVarNames().getFirst());
		}
		if (node.getVariables() != null) {
			for (PVariables variables : node.getVariables()) {
				variables.apply(this);
			}
		}		
	}
	
	/**
	 * Pushes a node for the declaration and does not pop it, so the per-name nodes become its
	 * children and it stays the stack head that getIT returns; marked types are detached
	 * afterwards.
	 */
	private void handleBuildTreeFromVariable(PVariable node) {
		parentStackPush(new ITNode(node));
		for (TTkIdentifier identifierNode : node.getVarNames()) {
			this.casePVariableVisited(node, identifierNode);
		}
		removeRedundantBranches();
	}

	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseABoolVariable(ABoolVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		this.handleBuildTreeFromVariable(node);
	}

	/**
	 * Creates a node named after the identifier under the current parent. For a registered type
	 * that the resolver reports as aggregate, the type is marked and its member nodes are added
	 * below the new node; a registered non-aggregate type leaves a leaf, and an unregistered type
	 * goes to caseElementaryPVariable.
	 */
	private void casePVariableVisited(PVariable node,
			TTkIdentifier id) {
		IITNode newITParent = null;
		ITNode itVarNode = createAndAddNode(node, id.getText());
		IType nodeType = node.getType();
		if (_typeITNodeMap.containsKey(nodeType)) {
			UserDefinedResolver resolver = new UserDefinedResolver(_astController);
			nodeType.recogniseType(resolver);
			// check if the type is descendant of a struct or union
			if (resolver.getAggregateType() != null) {
				// add redundantRoot
				addRedundantRoot(nodeType, node);
				addTypesChildrenToITNode(nodeType, itVarNode);
			}
		} else {
			caseElementaryPVariable(node, id, itVarNode);
		}
	}

	/**
	 * Protected so subclasses can extend the handling of unregistered types; here only nameless
	 * arrays with an element type are expanded, with the variable node pushed as the array node's
	 * parent. Other variables stay leaves.
	 */
	protected void caseElementaryPVariable(PVariable node,
			TTkIdentifier id, ITNode itVarNode) {
		if (node.getType() != null && node.getType().getTypeName() == null
				&& node.getType() instanceof AArrayType) {
			AArrayType arrayType = (AArrayType) node.getType();
			if (arrayType.getType() != null) {
				// Expand array type
				parentStackPush(itVarNode);
				expandArrayType(arrayType);
				parentStackPop();
			}
		}
	}

	/**
	 * Pushes the POU's type node as root when the walk starts here, then runs the default
	 * traversal only while that node has no children, so a POU already expanded is not expanded
	 * twice. The POU must be a key of _typeITNodeMap, otherwise get returns null.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node).getChildren() == null) {
			super.caseAFunctionblockPou(node);
		}
		// Cleanup only in the call that set the root, so nested visits leave it to the outermost
		// one.
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node).getChildren() == null) {
			super.caseAProgramPou(node);
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Functions get a fresh node instead of one from _typeITNodeMap, named via PouNameGetter
		// when it finds a name.
		setFunctionNodeAsRoot(node);
		super.caseAFunctionElem(node);
	}

	/**
	 * A registered array type is expanded into its own node once, when it has no children and has
	 * an element type. An array met during traversal that is not in the map gets a new node under
	 * the current parent, and the expansion goes beneath that node.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node) != null) {
			if (_typeITNodeMap.get(node).getChildren() == null
					&& node.getType() != null) {
				expandArrayType(node);
			}
		} else {
			// Create first level type node
			ITNode child_ArrayType_Node = createAndAddNode(node);
			parentStackPush(child_ArrayType_Node);
			expandArrayType(node);
			parentStackPop();
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}
	
	/**
	 * On the first sight of an array type it adds an ITArrayNode under the current parent, marks
	 * the element type, adds the element type's member nodes into the array node and records the
	 * current parent. On a later sight it adds the recorded node's children to the new current
	 * parent. Example: variable v1 of the array type gets array node X as its only child; a later
	 * v2 of the same type then gets that same X as a child.
	 */
	private void expandArrayType(AArrayType arrayTypeNode) {
		if (!_arrayElementMap.containsKey(arrayTypeNode)) {
			// Create the parent node and add it as a child to the current parent node  on  the stack 
			ITArrayNode arrayElementsNode = new ITArrayNode(arrayTypeNode);
			IITNode parent = _parentStack.peek();
			parent.addChild(arrayElementsNode);
			
			// The element type may be elementary; addRedundantRoot and addTypesChildrenToITNode do
			// nothing for a type that is not in _typeITNodeMap.
			this.addRedundantRoot(arrayTypeNode.getType(), arrayTypeNode);
			addTypesChildrenToITNode(arrayTypeNode.getType(), arrayElementsNode);
			_arrayElementMap.put(arrayTypeNode, _parentStack.peek());
		} else if (_arrayElementMap.get(arrayTypeNode) != null && _arrayElementMap.get(arrayTypeNode).getChildren() != null) {
			for (IITNode node : _arrayElementMap.get(arrayTypeNode).getChildren()) {
				IITNode parent = _parentStack.peek();
				parent.addChild(node);
			}
		}
	}
	
	/**
	 * Builds the type's subtree on demand, with the type node pushed as current parent, then adds
	 * each of the type node's children under parentNode. Nothing is added while the type's own
	 * node is on the stack, that is while its subtree is being built, which keeps a type that
	 * refers to itself from being added into its own subtree.
	 */
	protected void addTypesChildrenToITNode(IType type, IITNode parentNode) {

		if (_typeITNodeMap.containsKey(type)) {

			if (_typeITNodeMap.get(type).getChildren() == null) {// Compute the subtree of the type
				parentStackPush(_typeITNodeMap.get(type));
				type.getNode().apply(this);
				parentStackPop();
			}

			if (_typeITNodeMap.get(type).getChildren() != null) {
				for (IITNode node : _typeITNodeMap.get(type).getChildren()) {
					// The condition doesn't depend on the loop variable: when it fails, no child
					// is added.
					if(!_parentStack.contains(_typeITNodeMap.get(type))){
						parentNode.addChild(node);
					}
				}
			}
		}
	}
	
	/**
	 * When the walk started from a single element (the stack bottom is not an aspect), a type
	 * other than the root being built is marked if the reference has a recursion error or the
	 * type's node is not on the stack. In a full aspect walk a type is marked only when its node
	 * is not on the stack and the reference has no recursion error. Unregistered types are never
	 * marked.
	 */
	private void addRedundantRoot(IType type, TextNode node) {
		if (_typeITNodeMap.containsKey(type)) {
			// getLast throws NoSuchElementException on an empty deque, so a parent must already be
			// pushed here.
			if (!(_parentStack.getLast().getASTNode() instanceof AAspect)) {
				if (!isRootNode(type.getNode())) {
					if (Utilities.hasErrorOfType(node,ErrorCodes.RECURSION_ERROR)) {
						_redundantRoot.add(type);
					} else if (!_parentStack.contains(_typeITNodeMap.get(type))) {
						_redundantRoot.add(type);
					}
				}
			} else if (!_parentStack.contains(_typeITNodeMap.get(type)) && !Utilities.hasErrorOfType(node,ErrorCodes.RECURSION_ERROR)) {
				_redundantRoot.add(type);
			}
		}
	}

	/**
	 * Member declarations are visited only while the struct node has no children; simple members
	 * add one node each, other member kinds go through their own cases. Cleanup runs only inside
	 * that branch.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node).getChildren() == null) {
			if (node.getStructElementDeclaration() != null) {
				for (PStructElementDeclaration child : node
						.getStructElementDeclaration()) {
					child.apply(this);
				}
			}
			if (hasRemovedRedundantBranches) {
				this.removeRedundantBranches();
			}
		}
	}

	/**
	 * True when the given AST node equals the one under the bottom stack entry, the start of the
	 * current build. An empty stack is logged and the exception rethrown to the caller.
	 */
	public boolean isRootNode(TextNode node) {
		try {
			if (_parentStack.getLast().getASTNode().equals(node)) {
				return true;
			}
		} catch (NoSuchElementException exception) {
			ExceptionLogger.handledException("There should always be at least one entry in the stack!" , exception);
			throw exception;
		}
		return false;
	}

	/**
	 * A registered user type whose node has no children yet and whose underlying type is aggregate
	 * gets that type's member nodes; a non-aggregate underlying type leaves it empty. An
	 * unregistered one gets a new node under the current parent, and if its type is aggregate that
	 * node is pushed while the member nodes are added beneath it.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		UserDefinedResolver resolver = new UserDefinedResolver(_astController);
		if (_typeITNodeMap.get(node) != null) {
			if (_typeITNodeMap.get(node).getChildren() == null
					&& node.getUserType() != null
					&& node.getUserType().getType() != null) {
				IType type = node.getUserType().getType();
				resolver.resetValues();
				type.recogniseType(resolver);
				// check if the type is descendant of a struct or union
				if (resolver.getAggregateType() != null) {
					// addTypesChildrenToITNode pushes and pops in pairs, so addRedundantRoot sees
					// the same stack as before the copy.
					addTypesChildrenToITNode(type,_typeITNodeMap.get(node));
					addRedundantRoot(type, node);
				}
			}
		} else {
			// Create first level type node
			ITNode child_UserType_Node = createAndAddNode(node);

			if (node.getType() != null) {
				IType type = node.getType();
				resolver.resetValues();
				type.recogniseType(resolver);
				if (resolver.getAggregateType() != null) {
					parentStackPush(child_UserType_Node);
					addRedundantRoot(type, node);
					addTypesChildrenToITNode(type,child_UserType_Node);
					parentStackPop();
				}
			}
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	/**
	 * A node is added under the current parent unless that parent's AST node is this subrange
	 * itself, as when it is its own root or is visited from caseAAspect; a registered subrange
	 * also gets one only while its node has no children.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node) != null) {
			if (_typeITNodeMap.get(node).getChildren() == null
					&& !_parentStack.peek().getASTNode().equals(node)) {
				// Create first level type node
				ITNode child_subranageType_Node = createAndAddNode(node);
			}
		} else {
			if (!_parentStack.peek().getASTNode().equals(node)) {
				// Create first level type node
				ITNode child_subranageType_Node = createAndAddNode(node);
			}
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	/**
	 * Only an unregistered enumeration adds a node; a registered one is represented only by its
	 * type node.
	 */
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node) == null) {
			createAndAddNode(node);
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	@Override
	public void caseAStringType(AStringType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node) == null) {
			createAndAddNode(node);
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (_typeITNodeMap.get(node) == null) {
			createAndAddNode(node);
		}
		if (hasRemovedRedundantBranches) {
			this.removeRedundantBranches();
		}
	}

	@Override
	public void caseASimpleStructElementDeclaration(
			ASimpleStructElementDeclaration node) {
		// A member with a simple type adds one node for the declaration; the simple type is not
		// visited, so processSimpleType adds no second node.
		if (node.getSimpleType() != null
				&& node.getSimpleType().getType() != null) {
			createAndAddNode(node);
		}
	}

	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		this.processSimpleType(node);
	}
	
	/**
	 * When the walk starts at a simple type, setNodeAsRoot pushes its own node and the equality
	 * check keeps it from becoming its own child, so the result is that single node; otherwise the
	 * simple type adds a leaf under the current parent.
	 */
	private void processSimpleType(PSimpleType node) {
		boolean hasRemovedRedundantBranches = this.setNodeAsRoot(node);
		if (!_parentStack.peek().getASTNode().equals(node)) {
			createAndAddNode(node);
		}
		if (hasRemovedRedundantBranches) {
			removeRedundantBranches();
		}
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		this.processSimpleType(node);
	}

	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		this.processSimpleType(node);
	}

	/**
	 * Left empty so POU bodies are not walked and statements add no nodes.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	/**
	 * The idea is that only for the children it will be computed the sub tree.
	 * The parent in this case is already the parent in the current parent Stack
	 * 
	 * @param typeNode the type whose node becomes the root if the stack is empty
	 * @return true if the type node was pushed as root
	 */
	private boolean setNodeAsRoot(IType typeNode) {
		// The returned flag tells the caller it owns the final removeRedundantBranches call. With
		// an empty stack the type must be a key of _typeITNodeMap, since ArrayDeque rejects a null
		// element with a NullPointerException.
		if (_parentStack.isEmpty()) {
			parentStackPush(_typeITNodeMap.get(typeNode));
			return true;
		} else {
			return false;
		}
	}
	
	private void setFunctionNodeAsRoot(AFunctionElem node) {
		// Does nothing when a parent already exists; the function's nodes then go under that
		// parent.
		if (_parentStack.isEmpty()) {
			
			PouNameGetter getter = new PouNameGetter();
			node.apply(getter);
			
			if (getter.getName() != null) {
				parentStackPush(createNode(node, getter.getName()));
			} else {
				parentStackPush(createNode(node));
			}
		}
	}

	/**
	 * Creates one unlinked node for each type in every list of the collector's map; a type listed
	 * more than once keeps the node created last.
	 */
	private void createTypeITNodes() {
		Iterator<ArrayList<IType>> i = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values().iterator();
		while (i.hasNext()) {
			for (IType type : i.next()) {
				ITNode child_subranageType_Node = createNode(type.getNode());
				this._typeITNodeMap.put(type, child_subranageType_Node);
			}
		}
	}

	/**
	 * The stack must not be empty: peek returns null then and addChild cannot be called.
	 */
	private ITNode createAndAddNode(TextNode node) {
		ITNode newNode = createNode(node);
		_parentStack.peek().addChild(newNode);
		return newNode;
	}
	
	private ITNode createAndAddNode(TextNode node, String name) {
		ITNode newNode = createNode(node, name);
		_parentStack.peek().addChild(newNode);
		return newNode;
	}
	
	private ITNode createNode(TextNode node, String name){
		return new ITNode(node, name);
	}
	
	private ITNode createNode(TextNode node){
		return new ITNode(node);
	}

	/**
	 * Protected so subclasses can drive the stack; both ends of a push/pop pair work at the head,
	 * which peek reads.
	 */
	protected IITNode parentStackPop() {
		return _parentStack.pop();
	}

	protected void parentStackPush(IITNode child) {
		_parentStack.push(child);
	}

	/**
	 * Returns the head of the stack, the most recently pushed node still on it, or null when
	 * nothing was built; after a walk started at a single variable that is the variable's
	 * declaration node.
	 */
	public IITNode getIT() {
		IITNode iT = null;

		try {
			if (!_parentStack.isEmpty()) {
				iT = _parentStack.getFirst();
			}
		} catch (NoSuchElementException e) {
			ExceptionLogger.rethrow(e);
		}

		return iT;
	}

	/**
	 * Drops all built state and recreates the type nodes from the controller so the builder can
	 * run again; the externals and debug flags are kept, and nodes from an earlier run are no
	 * longer in the maps.
	 */
	public void reset() {
		_parentStack.clear();
		_redundantRoot.clear();
		_typeITNodeMap.clear();
		_arrayElementMap.clear();
		createTypeITNodes();
	}	
}
