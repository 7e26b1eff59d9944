/*
 * Links each LD rung node and SFC node to its successor nodes in the same rung or diagram. A first
 * pass maps each node's ID text to the node. A second pass walks every node's outputs and, for
 * each node reference whose ID is in that map, calls addNodeOutput with the referenced node. The
 * map is an instance field shared by both cases and by the anonymous visitors, and it is cleared
 * at the end of each case. Type declarations, global declarations, IL bodies and statement bodies
 * have empty overrides.
 */
package com.dravera.pas.hal.internal.semantics.decorate.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class GraphInputsOutputsDecoration extends DecorationUpdater{

	/**
	 * Holds the node-ID text to node entries of the rung or diagram being handled. If two nodes
	 * share an ID, the later put wins.
	 */
	Map<String, TextNode> _idsToNodesMap = new HashMap<String, TextNode>();

	public GraphInputsOutputsDecoration(AstController astController,
			DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	/**
	 * Both passes are needed: all IDs must be in the map before any outputs are resolved, so a
	 * node can refer to a node that comes after it in the list. Example: nodes "1" and "2", where
	 * node "1" has an output referencing "2", give node1.addNodeOutput(node2).
	 */
	public void caseALDRung(final  ALDRung node) {
		for(final PLDNode ldNodes : (LinkedList<PLDNode>)(LinkedList)node.getLDNode()){
			_idsToNodesMap.put(ldNodes.getNodeId().getText(), (TextNode)ldNodes);			
		}
		
		for(final PLDNode ldNodes : (LinkedList<PLDNode>)(LinkedList)node.getLDNode()){
			if(ldNodes.getOutputs() != null){
				for(POutput outputs : (LinkedList<POutput>)(LinkedList)ldNodes.getOutputs()){

					outputs.apply(new DepthFirstAdapter(){
						
						public void caseANodeReference(ANodeReference subNode){
							// A reference to an ID outside this rung, such as "7" when the rung
							// only has "1" and "2", is skipped without error.
							if(_idsToNodesMap.containsKey(subNode.getNodeId().getText())){
								ldNodes.addNodeOutput((PLDNode)_idsToNodesMap.get(subNode.getNodeId().getText()));
							}
						}
					});
				}
			}
		}
		
		// Clearing the map keeps IDs from this rung from matching references in the next rung or
		// SFC diagram, because the same map instance is reused.
		_idsToNodesMap.clear();
	}

	/**
	 * Uses the same two-pass scheme as the rung case, applied to SFC nodes; outputs are added as
	 * PSfcNode.
	 */
	public void caseASfcDiagramBody(final ASfcDiagramBody node) {
		for(final PSfcNode sfcNodes : (LinkedList<PSfcNode>)(LinkedList)node.getSfcNodes()){
			_idsToNodesMap.put(sfcNodes.getNodeId().getText(), (TextNode)sfcNodes);
		}
		
		for(final PSfcNode ldNodes : (LinkedList<PSfcNode>)(LinkedList)node.getSfcNodes()){
			if(ldNodes.getOutputs() != null){
				for(POutput outputs : (LinkedList<POutput>)(LinkedList)ldNodes.getOutputs()){

					outputs.apply(new DepthFirstAdapter(){
						
						public void caseANodeReference(ANodeReference subNode){
							if(_idsToNodesMap.containsKey(subNode.getNodeId().getText())){
								ldNodes.addNodeOutput((PSfcNode)_idsToNodesMap.get(subNode.getNodeId().getText()));
							}
						}
					});
				}
			}
		}
		
		_idsToNodesMap.clear();		
	}
	
	/**
	 * These empty overrides replace the inherited handling for these node kinds, so none of them
	 * is linked here.
	 */
	public void caseATypesElem(ATypesElem node){
		
	}
	
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){
		
	}	
	
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		
	}

	public void caseAStatementsBody(AStatementsBody node) {		
	}	
	
}
