/*
 * Walks an SFC graph one step at a time along the first predecessor or the first successor. It
 * counts Divergent and Convergent vertices on the way as a nesting depth, so that a branch opening
 * can be matched with its closing. Both methods recurse once per step.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;
import java.util.Iterator;

public class JSfcGraphUtil {

	/**
	 * A Divergent predecessor lowers nestedStack and a Convergent raises it. The first predecessor
	 * that has more than one successor while the count is zero or below is returned. Example:
	 * called with 0, if the predecessor is a Divergent with two successors, the count drops to -1
	 * and that vertex is returned.
	 */
	public static EVertex getPreviousDivergent(DirectedGraph<EVertex, EEdge> graph, EVertex eVertex,int nestedStack) {
		
		if(eVertex == null) return null;
		EVertex next ;
		Collection<EVertex> predecessors = graph.getPredecessors(eVertex);
		Iterator<EVertex> iterator = predecessors.iterator();
		next = iterator.next();
		
		if(next.getEObject() instanceof Divergent) {
			nestedStack --;
		}
		else if(next.getEObject() instanceof Convergent) {
			nestedStack ++;
		}
		
		if(graph.getSuccessorCount(next) >1 && nestedStack <=0  ) {
			return next;
		} else {
			
			if(predecessors.size() == 0 ) {
				return null;
			}else {
				return getPreviousDivergent(graph,next,nestedStack);	
			}
			
		}
		
		
	}
	
	/**
	 * Divergents passed on the way raise nested and Convergents lower it, so inner branch pairs
	 * are skipped. Example: from D1 along D2, C2, C1, D2 makes nested 1; C2 is skipped and drops
	 * it to 0; C1 is returned. A vertex with no successors yields null.
	 */
	public static EVertex getCorrespondingConvergentEVertex(EVertex divergentEVertex, int nested,DirectedGraph<EVertex, EEdge> graph) {
		Collection<EVertex> successors = graph.getSuccessors(divergentEVertex);
		if(!successors.isEmpty()) {
			EVertex successor = successors.iterator().next();
			if(successor.getEObject() instanceof Convergent && nested==0) {
				return successor;
			}else {
				if(successor.getEObject() instanceof Divergent) {
					nested++;
				}else if(successor.getEObject() instanceof Convergent) {
					nested--;
				}
				return getCorrespondingConvergentEVertex(successor,nested,graph);
			}
		}else {
			return null;
		}
	}

}
