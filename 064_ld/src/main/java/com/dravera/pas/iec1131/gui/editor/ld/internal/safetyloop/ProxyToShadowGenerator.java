package com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderSetIDFactory;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * 
 * Traverses the ProxyNode tree using the depth first algorithm and creates a shadow model of the true Ladder
 * model.
 *
 */
public class ProxyToShadowGenerator {
	
	/**
	 * Root proxy node; its model must be the power rail, whose container is taken as the rung.
	 */
	private ProxyNode _source;
	private List<ProxyNode> _visitedNodes;
	private Stack<ProxyNode> _nodesStack;
	private boolean _running;
	/**
	 * Proxy-to-shadow mapping, used to wire each new node to neighbours already created in either
	 * direction.
	 */
	private Map<ProxyNode, INode> _nodesMap ;
	private Rung _shadowRung;
	
	private boolean _withIds = false;

	
	public ProxyToShadowGenerator(ProxyNode source, boolean withIds){
		_source = source;
		_withIds = withIds;
	}
	
	/**
	 * Initialise the lists and graph before starting the DFS.
	 * @throws SafetyLoopException
	 */
	private void initialise() throws SafetyLoopException{
		// Fresh state on every run, so generate may be called again on the same instance.
		_visitedNodes = new ArrayList<ProxyNode>();
		_nodesStack = new Stack<ProxyNode>();
		_nodesMap = new HashMap<ProxyNode, INode>();
		_shadowRung = null;
		
		EObject pr = (EObject)_source.getModel();
		// Assumes the source model's container is a Rung; any other container throws
		// ClassCastException.
		Rung rung = (Rung)pr.eContainer();
		// The whole rung is copied to keep its other contents; the power rail is swapped for the
		// rebuilt one in getShadowRung.
		_shadowRung = (Rung)EcoreUtil.copy(rung);
		if(_withIds){
			LadderSetIDFactory idSetter = new LadderSetIDFactory();
			DepthFirstIterator iter = new DepthFirstIterator(_shadowRung);
			iter.visitOnce((LldSwitch)idSetter);
		}
		
		// The source is visited before _running is set, so the stack already holds it when the
		// loop starts.
		visit(_source);
		
		_running = true;
	}
	
	/**
	 * Generation of a shadow Ladder model from the ProxyNode model.
	 * Takes a ProxyNode model as a source and then traverses from node to node
	 * using the adjacent nodes.
	 * @throws SafetyLoopException 
	 */
	void generate() throws SafetyLoopException{
		initialise();
		
		//main traversal loop
		while(_running){
			// The stack is never empty while running: the flag is cleared on the same pop that
			// empties it.
			if(!_nodesStack.isEmpty()){
				ProxyNode nextNode = getAdjacentUnvisitedNode(_nodesStack.peek());
				// No unvisited successor remains, so backtrack. Each node is visited once, so
				// shared nodes on converging branches are copied once and only re-linked.
				if(nextNode == null){
					_nodesStack.pop();
					if(_nodesStack.isEmpty()){
						_running = false;
					}
				}else{
					visit(nextNode);
				}
			}
		}
	}
	
	/**
	 * 
	 * @return - The newly created shadow rung
	 * TO DO: fix this side effect
	 */
	Rung getShadowRung(){
		// The mapped source node is assumed to be a PowerRail. Calling this before generate throws
		// NullPointerException, since the map is not yet built.
		PowerRail shadowPowerRail = (PowerRail)_nodesMap.get(_source);
		// Mutates the shadow rung on every call.
		_shadowRung.setPowerRail(shadowPowerRail);
		return _shadowRung;
	}
	
	/**
	 * Getter for the adjacent nodes on a graph.
	 * @param node: used as a base to find the adjacent nodes.
	 * @return - The first adjacent node that has not been visited before.  Returns null if no adjacent nodes are found.
	 */
	private ProxyNode getAdjacentUnvisitedNode(ProxyNode node){
		for (ProxyNode n : node.getOutputNodes()) {
	        // The list lookup is linear, giving quadratic cost in the node count.
	        if (!_visitedNodes.contains(n)) {
	             return n;
	        }
		}
		return null;
	}
	
	/**
	 * Visit the node: add it to the _visitedNodes list, add it to the _nodesStack and
	 * then create the shadow model.
	 * @param node
	 * @throws SafetyLoopException 
	 */
	private void visit(ProxyNode node) throws SafetyLoopException{
		_visitedNodes.add(node);
		_nodesStack.push(node);
		createShadowModelNode(node);
	}
	
	/**
	 * Create the shadow model's INode from the proxy node
	 * @param proxyNode 
	 * @throws SafetyLoopException 
	 */
	private void createShadowModelNode(ProxyNode proxyNode) throws SafetyLoopException{
		
		Object ldNode = proxyNode.getModel();
		
		// A proxy whose model is not a ladder node aborts the whole generation.
		if(!(ldNode instanceof INode)){
			throw new SafetyLoopException("[1131 Compare] Error occurred in creation of shadow model from Ladder Proxy model.");
		}
		INode shadowNode = getShadowNodeCopy((INode)ldNode);
		
		_nodesMap.put(proxyNode, shadowNode);
		
		// Prime blocks are not proxy nodes themselves, so they are copied here alongside their
		// call symbol.
		if(ldNode instanceof CallSymbol) {
			//need to create the Prime input and output blocks
			
			createAndConnectPrimes((CallSymbol) ldNode, (CallSymbol)shadowNode);
		}
		
		List<ProxyNode> ins = proxyNode.getInputNodes();
		// Links are made only to neighbours already created. A link missed here is made later,
		// when the other end is visited, via its own loops, so each edge gets connected once.
		for(ProxyNode in: ins){
			if(_nodesMap.containsKey(in)){
				INode toLeft = _nodesMap.get(in);
				LadderModelUtil.connectPowerSlot(toLeft, shadowNode);
			}
		}
		
		List<ProxyNode> outs = proxyNode.getOutputNodes();
		for(ProxyNode out: outs){
			if(_nodesMap.containsKey(out)){
				INode toRight = _nodesMap.get(out);
				LadderModelUtil.connectPowerSlot(shadowNode, toRight);
			}
		}
	}
	
	/**
	 * Deep copy. With IDs enabled, every element in the copy gets a new ID through the depth-first
	 * ID setter.
	 */
	public INode getShadowNodeCopy(INode node){
		INode mnode = (INode)EcoreUtil.copy(node);
		
		if(_withIds){
			LadderSetIDFactory idSetter = new LadderSetIDFactory();
			DepthFirstIterator iter = new DepthFirstIterator(mnode);
			iter.visitOnce((LldSwitch)idSetter);
		}
		
		return mnode;
	}
	
	/**
	 * Creates and connects PrimeInput and PrimeOutput blocks to the INode copy model.
	 * It is assumed that only input/output blocks that are connected to a Call Symbol are Prime Input/Output blocks.
	 * @param originalCallSymbol Call symbol from the Ladder model.
	 * @param shadowCallSymbol Corresponding call symbol from the shadow model
	 */
	private void createAndConnectPrimes(CallSymbol originalCallSymbol, CallSymbol shadowCallSymbol){
		
		// get input sockets
		for(int i = 0; i < originalCallSymbol.getInputSockets().size(); i++){
			// Index i is reused as the socket index on the shadow call symbol, so both symbols
			// must have the same socket order.
			InputSocket is = originalCallSymbol.getInputSockets().get(i);
			for(OutputSocket os: is.getOutputs()){
				if(os.getParent() instanceof PrimeInput){
					PrimeInput pi = (PrimeInput)os.getParent();
					PrimeInput shadowPrimeInput = (PrimeInput)EcoreUtil.copy(pi);
					
					if(_withIds){
						LadderSetIDFactory idSetter = new LadderSetIDFactory();
						DepthFirstIterator iter = new DepthFirstIterator(shadowPrimeInput);
						iter.visitOnce((LldSwitch)idSetter);
					}
					
					// Prime blocks are assumed to have a single socket, at index 0.
					LadderModelUtil.connectOut(shadowPrimeInput, 0, shadowCallSymbol, i);
				}
			}
		}
		
		// get output sockets
		for(int i = 0; i < originalCallSymbol.getOutputSockets().size(); i++){
			OutputSocket os = originalCallSymbol.getOutputSockets().get(i);
			for(InputSocket is: os.getInputs()){
				if(is.getParent() instanceof PrimeOutput){
					PrimeOutput po = (PrimeOutput)is.getParent();
					PrimeOutput shadowPrimeOutput = (PrimeOutput)EcoreUtil.copy(po);
					
					if(_withIds){
						LadderSetIDFactory idSetter = new LadderSetIDFactory();
						DepthFirstIterator iter = new DepthFirstIterator(shadowPrimeOutput);
						iter.visitOnce((LldSwitch)idSetter);
					}
					
					LadderModelUtil.connectOut(shadowCallSymbol, i, shadowPrimeOutput, 0);
				}
			}
			
		}
	}
}
