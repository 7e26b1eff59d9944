package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Used on a JUNG graph to normalise the y-position values of {@link EVertex} instances. For example, given
 * numbering [0,1,1,1,1,2,5,7,7,7], the normalised output would be: [0,1,1,1,1,2,3,4,4,4].
 */
public class YPosNormaliser implements JVertexVisitor<EVertex> {

	/** The DiGraph to process */
	protected DirectedGraph<EVertex, EEdge> _graph;

	/** The source vertex used in the y-pos normalisation */
	private EVertex _source;
	
	/** A Map holding the normalised values in relation to their old y-position values */
	private Map<Integer, Integer> _normalisedYPosMap;

	/** The current index */
	private int _normalisedIndex;
	
	/**
	 * Constructor
	 * 
	 * @param graph
	 *            the graph on which to operate
	 * @param source
	 *            the source from which to start
	 */
	public YPosNormaliser(DirectedGraph<EVertex, EEdge> graph, EVertex source) {
		this._graph = graph;
		this._source = source;
		this._normalisedYPosMap = new HashMap<Integer, Integer>();
		
		this._normalisedIndex = 0;
	}
	
	/**
	 * Disposal
	 */
	public void dispose() {
		_normalisedYPosMap.clear();
		_normalisedYPosMap = null;
		_graph = null;
		_source = null;
	}
	
	/**
	 * Process the initial graph passed via the constructor;
	 */
	public void normaliseYPositions() {
		final JDepthFirstIterator.IDFSFilter<EVertex> f = new JDepthFirstIterator.IDFSFilter<EVertex>() {
			@Override
			public boolean acceptAdjacentUnvisitedVertex(EVertex v) {
				// only allow processing if all the predecessors to 'v' have been visited
				Collection<EVertex> preds = _graph.getPredecessors(v);
				for (EVertex p : preds) {
					if (!p.isVisited()) {						
						return false;
					}
				}
				return true;
			}
		};

		JDepthFirstIterator<EVertex, EEdge> jdfs = new JDepthFirstIterator<EVertex, EEdge>(_source, _graph, this);
		jdfs.setDFSFilter(f);
		
		// store an initial source mapping
		_normalisedYPosMap.put(0, new Integer(0));
		
		jdfs.apply();
	}

	@Override
	public void inVertex(EVertex v) {
		final int vertexYPos = v.getYPos();
		if (_normalisedYPosMap.containsKey(vertexYPos)) {
			// assign the old normalised value to this vertex, as it has been processed
			_normalisedIndex = _normalisedYPosMap.get(vertexYPos);
			final int normalisedYPos = new Integer(_normalisedIndex);
			v.setYPos(normalisedYPos);
		} else {
			// new y-position
			_normalisedIndex++;
			final int normalisedYPos = new Integer(_normalisedIndex);
			
			// 'normalised' the new y-position
			v.setYPos(normalisedYPos);
			
			// put the new entry for later retrieval
			_normalisedYPosMap.put(vertexYPos, normalisedYPos);
		}
	}

	@Override
	public void outVertex(EVertex v) {
		// On leaving a vertex, keep the running index at the highest normalised value so later new
		// rows continue past it.
		_normalisedIndex = Math.max(v.getYPos(), _normalisedIndex);
	}
}
