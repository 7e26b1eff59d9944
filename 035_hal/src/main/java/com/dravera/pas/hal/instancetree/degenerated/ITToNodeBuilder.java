/*
 * Walks upward from a variable through the function-block instances that contain it, and turns
 * each resulting chain into a tree of instance nodes rooted at the outermost POU. Visiting a
 * variable node puts it at the front of paths and visits the POU that declares it.
 * caseAFunctionblockPou then finds each variable whose type refers to that block, puts it in
 * front, recurses into that variable's POU and saves a copy of the chain in _pathVariables.
 * Programs and functions end the climb because their cases do nothing. getITPaths is called after
 * the traversal: it prunes chains and builds one ITNode root per chain, using _parentStack as the
 * current parent list and _arrayElementMap to share array element nodes.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;

/**
 * An instance gathers paths, _pathVariables and _arrayElementMap across visits, and getITPaths
 * does not reset them, so reusing an instance carries earlier chains and array entries into later
 * results.
 */
public class ITToNodeBuilder extends DepthFirstAdapter
{
	/**
	 * Maps each array type already expanded to the first parent node that received its array node.
	 * It persists across every chain built by getITPaths, so the same array type in a later chain
	 * reuses that parent's children instead of getting a new ITArrayNode.
	 */
	private HashMap<AArrayType, IITNode> _arrayElementMap = new HashMap<AArrayType, IITNode>();
	/**
	 * Holds at most one entry, because parentStackPush replaces the top: the list of nodes that
	 * the next created node is attached to. When that list has several nodes, one new node becomes
	 * a shared child of each of them.
	 */
	private Deque<ArrayList<IITNode>> _parentStack = new ArrayDeque<ArrayList<IITNode>>();
	/**
	 * When true, getITPaths first removes chains through removeDanglingPaths.
	 */
	private boolean _excludeShorterPaths = true;
	/**
	 * Name used to pick one identifier from a declaration that lists several names; it is compared
	 * ignoring case, and null keeps all names.
	 */
	private String _variableName = null;

	public ITToNodeBuilder()
	{
	}
	
	/**
	 * With a name given, a multi-name declaration on a chain produces only the node of the
	 * matching identifier, if one matches; single-name declarations are unaffected.
	 */
	public ITToNodeBuilder(String variableName)
	{
		this._variableName = variableName;
	}

	/**
	 * Each entry is one chain of variables, outermost instance first and the starting variable
	 * last, copied from paths when a function-block visit finishes. No entry is empty, because a
	 * variable is added to paths before the copy is made.
	 */
	ArrayList<ArrayList<PVariable>> _pathVariables = new ArrayList<ArrayList<PVariable>>();
	/**
	 * For each stored chain, creates a root ITNode for the POU that declares the chain's first
	 * variable and hangs one level per variable below it. For example, the chain [w, v] with w
	 * declared in program P gives P -> w -> v, with an array level inserted below any variable
	 * whose type is an array.
	 */
	public ArrayList<ITNode> getITPaths()
	{
		ArrayList<ITNode> iTNodes = new ArrayList<ITNode>();
		// Pruning changes _pathVariables itself, so later calls see the reduced list.
		if(_excludeShorterPaths)
			removeDanglingPaths();
		for (ArrayList<PVariable> arptPathVariables : _pathVariables)
		{
			ITNode Root=new ITNode(Utilities.getContainingPOU(arptPathVariables.get(0)));
			ArrayList<IITNode> rootNodeList = new ArrayList<IITNode>();
			rootNodeList.add(Root);
			// Each chain starts from its own root; clearing and then pushing leaves the root as
			// the only current parent.
			_parentStack.clear();
			parentStackPush(rootNodeList);
			for (PVariable pVariable : arptPathVariables) 
			{
				// A declaration such as a, b : T yields one sibling node per name; all of them are
				// children of the current parents and together become the parents of the next
				// level.
				if (pVariable.getVarNames().size() > 1) 
				{
					ArrayList<String> varnamesList = new ArrayList<String>(
							pVariable.getVarNames().size());
					String varNameToCreate = null;
					// If several names match, the last match wins, and the node keeps the
					// identifier's own spelling rather than that of _variableName.
					for (TTkIdentifier varname : pVariable.getVarNames()) {
						if (_variableName != null && varname.getText().equalsIgnoreCase(_variableName)) {
							varNameToCreate = varname.getText();
						}
					}
					// all varnames, should be created
					if (varNameToCreate == null) {
						for (TTkIdentifier varname : pVariable.getVarNames()) {
							
							varnamesList.add(varname.getText());
						}
					} else {
						// only the given varname should be created
						varnamesList.add(varNameToCreate);
					}

					createAndAddNode(pVariable, varnamesList);
					// The array step is repeated here because the list overload of
					// createAndAddNode, unlike the single-name one, does not expand arrays.
					if (pVariable.getType() instanceof AArrayType) {
						ArrayList<IITNode> nodeList2 = new ArrayList<IITNode>();
						expandArrayType((AArrayType) pVariable.getType().getNode(), nodeList2);
						parentStackPush(nodeList2);
					}
				} else {
					// Single-name declarations ignore _variableName and produce their one node.
					createAndAddNode(pVariable, pVariable.getType(), pVariable
							.getVarNames().get(0).getText());
				}
			}
			iTNodes.add(Root);
		}
		return iTNodes;
	}

	/**
	 * Replaces the current parent list rather than stacking it, so the deque never holds more than
	 * one list and levels already passed are not restored.
	 */
	private void parentStackPush(ArrayList<IITNode> nodeList) {
		if(!_parentStack.isEmpty())
			_parentStack.pop();
		_parentStack.push(nodeList);
	}

	/**
	 * Creates one node per name and adds each to every current parent, so with two parents and two
	 * names each name node gets two parents. The new nodes then become the current parents.
	 */
	private void createAndAddNode(PVariable pVariable, ArrayList<String> varnames) 
	{
		ArrayList<IITNode> nodeList = new ArrayList<IITNode>(varnames.size());
		for (String name : varnames) {
			ITNode iTNode = createNode(pVariable, name);
			for (IITNode iitNode : _parentStack.peek()) {
				iitNode.addChild(iTNode);
			}
			nodeList.add(iTNode);
		}
		parentStackPush(nodeList);
	}

	/**
	 * Creates the node for varName under all current parents and makes it the only current parent.
	 * For an array type, the array level from expandArrayType then replaces it, so following
	 * variables attach below the array element. The variable's node is returned, not the array
	 * node.
	 */
	private ITNode createAndAddNode(TextNode currentPOU, IType iType, String varName) 
	{
		ITNode iTNode = null;
		ArrayList<IITNode> nodeList = new ArrayList<IITNode>(1);

		// Create a new ITNode
		iTNode = createNode(currentPOU, varName);
		// Add new node to parent children
		for (IITNode iitNode : _parentStack.peek()) {
			iitNode.addChild(iTNode);
		}
		//Push new node onto stack
		nodeList.add(iTNode);
		parentStackPush(nodeList);

		if(iType instanceof AArrayType){
			ArrayList<IITNode> nodeList2 = new ArrayList<IITNode>();
			expandArrayType((AArrayType)iType.getNode(), nodeList2);
			parentStackPush(nodeList2);
		}

		return iTNode;
	}
	private ITNode createNode(TextNode currentPOU, String varName) 
	{
		return new ITNode(currentPOU, varName);
	}

	/**
	 * The first time an array type is seen, it gets a single array node, and the first current
	 * parent is recorded for it. Later uses of the same type do not create a new element node;
	 * instead they take the children of that recorded parent and attach them to the current
	 * parents. In that case nodeList receives those reused children, so later children attach
	 * below them.
	 */
	private void expandArrayType(AArrayType arrayType, ArrayList<IITNode> nodeList) {

		if(!_arrayElementMap.containsKey(arrayType)){

			ITArrayNode iTArrayNode = new ITArrayNode(arrayType);
			// Add new array node to parent children
			for (IITNode iitNode : _parentStack.peek()) {
				iitNode.addChild(iTArrayNode);
			}
			// The array node stands for an element; remember the first parent of this array type
			nodeList.add(iTArrayNode);			
			// Only the first of the current parents is recorded, even when a multi-name
			// declaration produced several.
			_arrayElementMap.put(arrayType, _parentStack.peek().get(0));
						
		} else {
			// If an array expanded before, use this array
			if(_arrayElementMap.get(arrayType) != null){
				// If the recorded parent has no children, nodeList stays empty and the following
				// variables of the chain get no parent.
				if(_arrayElementMap.get(arrayType).getChildren() != null){
					// Every child of the recorded parent is attached to the current parents and
					// becomes a current parent itself.
					for (IITNode iTNode : _arrayElementMap.get(arrayType).getChildren()) {

						// Add children of a previous expanded array to the parent child relation of the new array
						for (IITNode iitNode : _parentStack.peek()) {
							iitNode.addChild(iTNode);
						}
						nodeList.add(iTNode);
					}
				}		
			}
		}
		
	}



	/**
	 * Removes every chain whose first variable also appears at a later position in some chain,
	 * since such a chain is the tail of a longer one. Example: with [x, w, v] and [w, v], w starts
	 * the second chain and sits at index 1 of the first, so all chains starting with w are
	 * removed, leaving [x, w, v].
	 */
	private void removeDanglingPaths()
	{
		if(_pathVariables.size() == 0)
			return;
		
		// Map keys merge chains that share a start variable, so each distinct start variable is
		// checked once.
		HashMap<PVariable,Integer> startVarCounterMap = new HashMap<PVariable,Integer>();
		int counter=0;
		for(ArrayList<PVariable> pathVars : _pathVariables) {
			startVarCounterMap.put(pathVars.get(0), counter++);
		}
		
		boolean varContainedInPath = false;
		for(PVariable currentVar : startVarCounterMap.keySet()) {
			for(ArrayList<PVariable> pathVars : _pathVariables) {
				// contains compares with equals, while the start check compares identity, so a
				// variable counts only where it is not that chain's own first element.
				if(pathVars.contains(currentVar) && pathVars.get(0) != currentVar)
					varContainedInPath = true;
			}

			if(varContainedInPath) {
				// Reset here so that the result for one start variable does not carry over to the
				// next.
				varContainedInPath = false;
				Iterator<ArrayList<PVariable>> iter = _pathVariables.iterator();
				while(iter.hasNext()) {
					ArrayList<PVariable> pathVars = iter.next();
					if(pathVars.contains(currentVar) && pathVars.get(0) == currentVar)
						iter.remove();
				}
			}
		}
	}
	
	/**
	 * The chain currently being climbed, with the outermost variable at index 0. It also stops
	 * revisits, since a variable already on it is not visited again.
	 */
	ArrayList<PVariable> paths = new ArrayList<PVariable>();
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou fbNode) {
		if(fbNode.getTypeRef() != null) {
			for(ITypeReference typeRef : fbNode.getTypeRef()) {
				// References whose parent node is not a variable declaration are skipped.
				if(typeRef.getNode().parent() instanceof PVariable) {
					PVariable currentVar =  (PVariable) typeRef.getNode().parent();
					TextNode currentPOU = Utilities.getContainingPOU(currentVar);
					if(currentPOU != null)
					{
						// A variable already on the chain is not revisited, which stops a climb
						// that would loop back through the same instance.
						if(!paths.contains(currentVar))
						{
							paths.add(0, currentVar);
							currentPOU.apply(this);
							// The copy is taken after the recursive visit returns, so chains found
							// deeper in the climb are already stored; this copy can be shorter
							// than those, which removeDanglingPaths later prunes.
							_pathVariables.add(new ArrayList<PVariable>(paths));
							// Removes the first entry of paths that does not equal this block's
							// name text and then stops, shrinking the chain before the next type
							// reference is handled.
							for (final Iterator<PVariable> i=paths.iterator(); i.hasNext();)
							{
								PVariable var = i.next();
								if( !var.equals(fbNode.getName().getText()))
								{
									i.remove();
									break;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Programs end the climb: visiting one does nothing, so the caller saves the chain as it is.
	 */
	@Override
	public void caseAProgramPou(AProgramPou programNode) {}
	
	/**
	 * Functions also end the climb, and their bodies are not traversed.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem functionNode) {}
	

	///
	/// Callbacks for all variable types.
	///

	@Override
	public void caseABoolVariable(ABoolVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAArrayVariable(AArrayVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node){
		handleBuildTreeFromVariable(node);

	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseAFixedVariable(AFixedVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseALfixedVariable(ALfixedVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node){
		handleBuildTreeFromVariable(node);

	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node){
		handleBuildTreeFromVariable(node);

	}
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node){
		handleBuildTreeFromVariable(node);
	}

	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node){
		handleBuildTreeFromVariable(node);

	}

	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node){
		handleBuildTreeFromVariable(node);
	}
	
	/**
	 * Starts a climb from a variable: it is put at the front of paths and its declaring POU is
	 * visited, which for a function block records chains through each of its instances. Unlike
	 * caseAFunctionblockPou, this method saves nothing to _pathVariables and removes nothing from
	 * paths. Variables with no containing POU are ignored.
	 */
	private void handleBuildTreeFromVariable(PVariable node)
	{
		TextNode currentPOU = Utilities.getContainingPOU(node);
		if(currentPOU != null)
		{
			if(!paths.contains(node))
			{
				paths.add(0, (PVariable) node);
				currentPOU.apply(this);
			}
		}		
	}
}
