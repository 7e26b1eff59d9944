package com.dravera.pas.hal.util;

import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;

import java.util.List;
import java.util.function.Predicate;

/**
 * The walks follow only the first input of each node.
 */
public class SfcErrorsUtils {

	/**
	 * Identifies the errors in the SFC of the following form
	 * SFC:  deadlock detected: the one of the branch of the divergence doesn't have any convergent at its end.
	 * 
	 * @param inputSfcType The sfc node to start walking back from
	 * @return The id of the node directly after the unmatched divergence
	 */
	public static String identifySfcConvergentDivergentNodeLimits(PSfcNode inputSfcType) {
		// Stays null if the walk reaches a node without inputs before success sets
		// this.
		String identifiedDeadLockNodeId=null;
		boolean success = false;
		
		
		// Walk back through divergences and convergences -- identifying the
		// steps that could result in deadlocks
		PSfcNode currentNode =inputSfcType;
		// Tracks divergence / convergence depth to identify the current node within or outwith the scope of an 'AND'/'AND'
		int conversionDepth = 0;
		
		Predicate<PSfcNode> hasInputNodes = (node) -> (node!=null && node.getNodeInputs()!=null && !node.getNodeInputs().isEmpty());
				
		// The loop exits on reaching a divergence without an alternative at depth zero, or a node without inputs.
		while(!success){
			// If we have an input node then process it
			if(hasInputNodes.test(currentNode)){
				// Only the first input is inspected, so other branches are never walked.
				if(currentNode.getNodeInputs().get(0) instanceof ADivergentSfcNode ){
					// If AND branch (no further sibling) and we're back at root node zero fan out 
					if(((ADivergentSfcNode)currentNode.getNodeInputs().get(0)).getAlternative()==null 
							&& conversionDepth==0) {
						success=true;
						identifiedDeadLockNodeId=currentNode.getNodeId().getText();
					}else if (((ADivergentSfcNode)currentNode.getNodeInputs().get(0)).getAlternative()==null 
							&& conversionDepth!=0){
						// Likely decrement
						conversionDepth--;
						// The cast assumes every input is a PSfcNode; otherwise a
						// ClassCastException is thrown.
						currentNode = (PSfcNode) currentNode.getNodeInputs().get(0);	
					} else {
						// Continue
						currentNode = (PSfcNode) currentNode.getNodeInputs().get(0);	
					}
				}else if(currentNode.getNodeInputs().get(0) instanceof AConvergentSfcNode){
					// See if we have come null  (no branches)
					
					if(((AConvergentSfcNode)currentNode.getNodeInputs().get(0)).getAlternative()==null ) {
						// Likely increment
						conversionDepth++;
						currentNode = (PSfcNode) currentNode.getNodeInputs().get(0);
					} else {
						// Continue
						currentNode = (PSfcNode) currentNode.getNodeInputs().get(0);	
					}
				} else{
					// Continue
					currentNode = (PSfcNode) currentNode.getNodeInputs().get(0);	
				}
			} else {
				// Reached when currentNode has no inputs or is null; no unmatched divergence
				// was found, so null is returned.
				return identifiedDeadLockNodeId;
			}
		}
		return identifiedDeadLockNodeId;
	}
	
	/**
	 * Processes the AST to determine if the current element is
	 * within a particular branch.  Used to determine if the current ConvergentSfcNode
	 * is a branch of an 'AND' / 'AND'
	 * 
	 * @param currentNodeInputs The inputs of the current node
	 * @param conversionDepth the current convergentDepth
	 * @return True if within target above AND/AND otherwise false
	 */
	public static boolean isElementWithinBranch(List<PSfcNode> currentNodeInputs, int conversionDepth) {
		
		// Null or empty inputs end the recursion with false.
		if(currentNodeInputs != null && !currentNodeInputs.isEmpty()) {
			PSfcNode currentNode = currentNodeInputs.get(0); 
			if(currentNode instanceof ADivergentSfcNode ){
				// If AND (no further sibling) and we're back at root node zero fan out 
				if(((ADivergentSfcNode)currentNode).getAlternative()==null 
						&& conversionDepth==0) {
				 // Same matching rule as identifySfcConvergentDivergentNodeLimits, but it returns
				 // a flag instead of a node id.
				 return true;
				}else if (((ADivergentSfcNode)currentNode).getAlternative()==null 
						&& conversionDepth!=0){
					// Likely decrement
					conversionDepth--;
				} 
				
			} else if(currentNode instanceof AConvergentSfcNode){
					if(((AConvergentSfcNode)currentNode).getAlternative()==null ) {
						// Likely increment
						conversionDepth++;
					} 
			} 
			// The depth is passed by value, so each level's change applies only further up the
			// chain. Recursion depth equals chain length.
			return isElementWithinBranch(currentNode.getNodeInputs(), conversionDepth);
			
		}
		return false;
		
		
			
	}
		
	
}
