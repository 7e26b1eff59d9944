package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.BDTreeGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.TTSPGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.DFSDirection;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.DFSVertexSearch;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.SortOrder;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.YPosComparator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Validates and performs the creation and deletion of connections within a
 * rung, using a graph representation of the rung.
 */

public class ConnectionModificationManager {
	
	
	private class BottomPathChildOrderComparator extends YPosComparator {

		private EVertex priorityVertex;
		
		public BottomPathChildOrderComparator(EVertex priorityVertex) {
			
			// set the order to descending
			super(SortOrder.DESCENDING);
			this.priorityVertex = priorityVertex;
		}
		
		/*
		 * If either of the parameters are equal to the priority vertex, return
		 * as the ordering regardless of Y-Pos. The vertex having the lower index
		 * in the ordering is the most likely to be selected by the DFS
		 */
		@Override
		public int compare(EVertex v0, EVertex v1)
		{
			// The priority vertex is ordered first whatever its Y position, so a bottom-most
			// search goes straight to the common vertex when it is a child.
			if(v0.equals(priorityVertex)) return -1;
			if(v1.equals(priorityVertex)) return 1;
			
			return super.compare(v0, v1);
		}
	}
	private DirectedGraph<EVertex, EEdge> _graph;
	private boolean _debug = true;
	private Rung _rung;

	private Map<Pair<INode>, Collection<Pair<EVertex>>> _connectionCreationCache;
	
	

	public ConnectionModificationManager(Rung rung)
	{
		_rung = rung;	
		_connectionCreationCache = new HashMap<Pair<INode>, Collection<Pair<EVertex>>>();
	}

	public DirectedGraph<EVertex, EEdge> getGraph ()
	{
		return _graph;
	}
	
	public Rung getRung() 
	{
		return _rung;
	}
	
	/**
	 * The graph must be generated before any validation call, as those read _graph directly.
	 */
	public void generateGraph()
	{
		generateGraph(true);
	}
	
	public void generateGraph(boolean normaliseYCoords)
	{
		TTSPGenerator<PLadderObject> ttspGen = new TTSPGenerator<PLadderObject>();
		ttspGen.setGroundRailInclusion(true);
		PathDepthFirstIterator iter = new PathDepthFirstIterator(_rung);
		iter.visitOnce(ttspGen);
		
		ttspGen.generateYCoordinates();		
		
		_graph = ttspGen.getGraph();
		
		if(normaliseYCoords)
			normaliseYCoordinates(ttspGen);
		
		
	}
	
	private void normaliseYCoordinates(TTSPGenerator<PLadderObject> ttspGen)
	{
		
		DirectedGraph<EVertex, EEdge> graph = ttspGen.getGraph();
		EVertex source = ttspGen.getSource();

		YPosNormaliser yPosNormaliser = new YPosNormaliser(graph, source);
		yPosNormaliser.normaliseYPositions();
	}

	/*
	 * A connection can be deleted if both the source of the connection and the
	 * target of the connection have other connections. If this is not the case,
	 * a part of the rung would be 'de-coupled' as a result of the deletion.
	 * Returns the edges to delete, or null if the deletion is not valid.
	 */
	public Collection<EEdge> isValidConnectionDeletion(INode source, INode target)
	{
		
		
		EVertex srcVertex = findVertex(source);
		EVertex trgVertex = findVertex(target);
		
		if(srcVertex == null || trgVertex == null)
			return null; // can't be the source-target relationship was not even found
		
		EEdge selectedEdge = _graph.findEdge(srcVertex, trgVertex);
		if(selectedEdge == null)
			return null; // can't be the source-target relationship was not even a valid connection
		
		// A vertex left with no outgoing edge, or a target with no input, would detach part of the
		// rung, so each side needs a second connection.
		int numOutputsOfSource = _graph.getSuccessorCount(srcVertex);
		int numInputsOfTarget = _graph.getPredecessorCount(trgVertex);

		// If the connection deletion would result in a non-valid graph form (e.g. a vertex without an outgoing connection)
		if (numOutputsOfSource < 2 || numInputsOfTarget < 2)
			return null;

		// if the connection source and target are at the same Y position
		if (srcVertex.getYPos() == trgVertex.getYPos())
			return null;
		
		int vertDist = getVerticalDistanceBetween(srcVertex, trgVertex); 

		// Check for presumed self-referring connections. Deletion is allowed
		// if and only if each successor vertex of the source is a) at the
		// same ypos as the source, b) ACTUALLY the target vertex or c) at a
		// vertical distance from the source not less than that of the connection
		for (EVertex v : _graph.getSuccessors(srcVertex)) {
			
			if(v.equals(trgVertex) || v.getYPos() == srcVertex.getYPos())
				continue;
			
			/*
			 * Redirecting a successor vertex which is already beneath the source
			 * and target vertices will result in a self-referring connection.
			 * These are disallowed.
			 */
			int distance = getVerticalDistanceBetween(srcVertex, v);
			if(distance < vertDist)
				return null;
		}
		
		/* 
		 * Find the edges which were introduced along with the source-target
		 * connection and must therefore be removed if the source-target
		 * connection were to be deleted
		 */
		Collection<EEdge> edgesForDeletion = findDerivedEdges(srcVertex, trgVertex);
		
		if(edgesForDeletion == null)
			return null; // the changes would result in a non-ttsp appearance
		
		/* we explicitly add the deleted edge, as we need it to remove
		 * it from the graph later when performing the command
		 */
		edgesForDeletion.add(selectedEdge);
		
		// simulate the deletion of the edge, and all derived edges
		// to check if the graph still maintains the TTSP features
		DirectedGraph<EVertex, EEdge> graphCopy = (DirectedGraph<EVertex, EEdge>) JLDGraphUtil.copyGraph(_graph); 
		
		for(EEdge e : edgesForDeletion)
			graphCopy.removeEdge(e);
		
		boolean isValidGraphForm = isValidGraphForm(graphCopy);

		if(!isValidGraphForm)
			return null;
		
		if(_debug && isValidGraphForm)
			printEdgesForDeletion(edgesForDeletion);
		
		return edgesForDeletion;
	}
	
	
	
	/*
	 * Get a collections of pairs, each pair representing the source- &
	 * target-nodes of an edge to be deleted as part of a connection deletion
	 * operation.
	 * 
	 * Returns null if there are no edges for deletion.
	 */
	private Collection<Pair<INode>> getNodePairsRepresentingEdgesForDeletion
	(Collection<EEdge> edgesForDeletion) throws IllegalStateException
	{
		Collection<Pair<INode>> connectionEndPoints = null;
		if(edgesForDeletion == null || edgesForDeletion.isEmpty())
			return null;
		
		connectionEndPoints = new HashSet<Pair<INode>> ();
		
		for (EEdge e : edgesForDeletion) {

			/* retrieve the two nodes which correspond to the source and target
			 * of the edge
			 */
			EObject srcNode = (EObject) _graph.getSource(e).getEObject();
			EObject trgNode = (EObject) _graph.getDest(e).getEObject();

			if(!(srcNode instanceof INode) || !(trgNode instanceof INode))
				throw new IllegalStateException("ConnectionModificationManager.getNodePairsRepresentingEdgesForDeletion() " +
						":: One or more of the edges identified for deletion " +
								"had a source or target which was an object of an unexpected " +
								"type (expected INode). Cannot allow deletion to proceed.");
			
			connectionEndPoints.add(new Pair<INode>((INode)srcNode, (INode)trgNode));
			
		}
	
		return connectionEndPoints;
	}
	

	private void printEdgesForDeletion(Collection<EEdge> edgesForDeletion)
	{
		System.out.println("\n=========== EDGES FOR DELETION ===========");
		if(edgesForDeletion != null)
		{
			
			for(EEdge e : edgesForDeletion)
				System.out.println(">>>> Edge: " + e +  " (Source=" + _graph.getSource(e) + ", Target=" + _graph.getDest(e));
		}
		
		System.out.println("==========================================");
	}
	/*
	 * Return any edges which can be considered as having been introduced
	 * as part an original source-target connection
	 */
	
	private Collection<EEdge> findDerivedEdges(EVertex srcVertex, EVertex trgVertex)
	{
		Collection<EEdge> derivedEdges = new HashSet<EEdge>();

		EEdge associatedEdge = findPrimaryAssociatedEdge(srcVertex, trgVertex);
		
		// no edge joins the vertices at the same y-position as the source and target vertices
		if(associatedEdge == null)
			return null;
		
		EVertex topRightVertex = null, topLeftVertex = null;
		
		// The pair whose left end lies higher decides the top-left and top-right corners of the
		// connection.
		if(srcVertex.getYPos() < _graph.getSource(associatedEdge).getYPos())
		{
			topLeftVertex = srcVertex;
			topRightVertex = _graph.getDest(associatedEdge);
		}	
		else
		{
			topLeftVertex = _graph.getSource(associatedEdge);
			topRightVertex = trgVertex;
		}
				
		Collection<EVertex> verticesOnRightBelow = new HashSet<EVertex>();
		
		// Edges from the top-left vertex to lower vertices, and into the top-right vertex from
		// lower vertices, belong to the connection being removed.
		for(EVertex v : _graph.getSuccessors(topLeftVertex))
		{
			if(isBelow(v, topLeftVertex))
			{
				verticesOnRightBelow.add(v);
				EEdge e = _graph.findEdge(topLeftVertex, v);
				derivedEdges.add(e);
			}
			
		}
		
		Collection<EVertex> verticesOnLeftBelow = new HashSet<EVertex>();
		
		for(EVertex v : _graph.getPredecessors(topRightVertex))
		{
			if(isBelow(v, topRightVertex))
			{
				verticesOnLeftBelow.add(v);
				EEdge e = _graph.findEdge(v, topRightVertex);
				derivedEdges.add(e);
			}
			
		}
	
		for(EVertex v : _graph.getSuccessors(topLeftVertex))
		{
			if(isAbove(v, topLeftVertex))
			{
				for(EVertex v1 : verticesOnLeftBelow)
				{
					// findEdge may return null here, so only existing edges are added.
					EEdge e = _graph.findEdge(v1, v);
					if(e != null)
						derivedEdges.add(e);
				}
			}
			
		}
		
		for(EVertex v : _graph.getPredecessors(topRightVertex))
		{
			if(isAbove(v, topRightVertex))
			{
				for(EVertex v1 : verticesOnRightBelow)
				{
					EEdge e = _graph.findEdge(v, v1);
					if(e != null)
						derivedEdges.add(e);
				}
			}
		}

		// The edge joining the rows of the source and target is always part of the deletion.
		derivedEdges.add(associatedEdge);
		

		return derivedEdges;
	}
	
	private boolean isValidGraphForm(DirectedGraph<EVertex, EEdge> graph)
	{
		for(EVertex v : graph.getVertices())
		{
			// Every vertex other than the ground rail needs at least one outgoing edge.
			if(graph.outDegree(v) < 1 && !JLDGraphUtil.isGR(v))
				return false;
		}
		
		// finally the graph has A SET OF OUTGOING EDGES - BUT IS IT
		// STILL TTSP??
		BDTreeGenerator binaryTreeGen = new BDTreeGenerator(graph, null);
		
		try {
		
			TTSPGenerator<PLadderObject> ttspGen = new TTSPGenerator<PLadderObject>();
			ttspGen.processComplexConnections(graph, true);
			
			// this should throw an exception in an invalid ladder diagram representation
			binaryTreeGen.apply();
			
			return true;
			

		} catch (EscapedErrorException e) {
			
			return false;
		}
	}
	
	private EEdge findPrimaryAssociatedEdge(EVertex srcVertex, EVertex trgVertex)
	{
		EVertex inputAtSameYPosAsTarget = null;
		EVertex outputAtSameYPosAsSource = null;
		
		Collection<EVertex> inputsToTarget = _graph.getPredecessors(trgVertex);
		
		for(EVertex v: inputsToTarget)
		{
			if(v.getYPos() == trgVertex.getYPos())
			{
				inputAtSameYPosAsTarget = v;
				break;
			}
		}
		
		Collection<EVertex> outputsFromSource = _graph.getSuccessors(srcVertex);
		
		for(EVertex v: outputsFromSource)
		{
			if(v.getYPos() == srcVertex.getYPos())
			{
				outputAtSameYPosAsSource = v;
				break;
			}
		}
		
		// only if vertices at the same y-position as both the source and target vertices were found
		if(inputAtSameYPosAsTarget != null && outputAtSameYPosAsSource != null)
		{
			EEdge associatedEdge = _graph.findEdge(inputAtSameYPosAsTarget, outputAtSameYPosAsSource);
			return associatedEdge;
		}

		return null;
	}


	public void createNewConnections(INode sourceNode, INode targetNode)
	{
		Pair<INode> sourceTargetPair = new Pair<INode>(sourceNode, targetNode);
		
		// Only pairs accepted by isValidConnectionCreation have a non-null entry here; without a
		// prior successful validation this method changes nothing.
		Collection<Pair<EVertex>> srcTrgPairsForConnection = _connectionCreationCache.get(sourceTargetPair);

		AscendingModelYPosComparator comp = new AscendingModelYPosComparator();
		
		if(srcTrgPairsForConnection != null && !srcTrgPairsForConnection.isEmpty())
		{
			Set<INode> sources = new HashSet<INode>();
			
			for(Pair<EVertex> pair : srcTrgPairsForConnection)
			{
				EVertex src = pair.getFirst();
				EVertex trg = pair.getSecond();
				
				LadderModelUtil.connectPowerSlot((INode)src.getEObject(), (INode)trg.getEObject());
				
				/*
				 * Remember the sources, so that their inputs can be placed in
				 * the correct 'slot' order afterwards
				 */
				sources.add((INode)src.getEObject());
			}
		
			for(INode s : sources)
			{
				// Only the first output socket is sorted, so its inputs end up in ascending Y
				// order of their parents after new connections are made.
				EList<InputSocket> connectedInputSockets = ((OutputSocket)s.getOutputSockets().get(0)).getInputs();
				ECollections.sort(connectedInputSockets, comp);
			}

		}
	}
	
	public boolean isValidConnectionCreation(INode source, INode target) throws IllegalStateException
	{
		/*
		 * A "pair" consists of a 2-tuple (x, y), where x is a source node for
		 * a conection, and y is a target node for a connection
		 */
		
		Collection<Pair<EVertex>> sourcesAndTargetsForConnection = new ArrayList<Pair<EVertex>> (); 
		

		EVertex srcVertex = findVertex(source);
		EVertex trgVertex = findVertex(target);
		
		if(trgVertex == null)
			return false;
		
		Pair<INode> sourceTargetPair = new Pair<INode>(source, target);
		
		// A cached entry answers repeat checks: a null value records a rejected pair, a non-null
		// collection an accepted one; the check runs after the null target test so an unknown
		// target is never cached.
		if(_connectionCreationCache.containsKey(sourceTargetPair))
		{
			return (_connectionCreationCache.get(sourceTargetPair) != null);
		}
		

		

		// The trgVertex test repeats the early return above and is always false here; a null
		// srcVertex is cached as invalid, while a null target is never cached.
		if(srcVertex == null || trgVertex == null
				// connection is to a vertex at the same ypos
				|| (srcVertex.getYPos() == trgVertex.getYPos())  
				// if there is a connection between the two vertices (either direction)
				|| (_graph.findEdge(srcVertex, trgVertex) != null
						|| _graph.findEdge(trgVertex, srcVertex) != null)
				// check if either vertex is reachable from the other in a DFS search
				|| isReachableInDFSSearch(srcVertex, trgVertex, DFSDirection.FORWARDS)
				|| isReachableInDFSSearch(trgVertex, srcVertex, DFSDirection.FORWARDS)) {

			return cacheInvalidPairValidationState(sourceTargetPair);

		}
					
		// May throw IllegalStateException when no common predecessor is found; that case is not
		// cached.
		boolean validTarget = isConnectionTargetOnValidPath(srcVertex, trgVertex);
		
		if(!validTarget)
			return cacheInvalidPairValidationState(sourceTargetPair);
		
		/*
		 * A copy of the graph, with the (tentative/potential) edges added as
		 * part of the new connection. 
		 */
		DirectedGraph<EVertex, EEdge> graphCopy = getGraphWithConnectionsAdded(srcVertex, 
				trgVertex, sourcesAndTargetsForConnection);
		
		
		if(!isValidGraphForm(graphCopy)){
			// Clearing the list before caching the rejection leaves no partial set of pairs behind
			// for this source-target pair.
			sourcesAndTargetsForConnection.clear(); // clear this collection to
													// demonstrate that no
													// pairs actually can result
													// in a connectivity change
			return cacheInvalidPairValidationState(sourceTargetPair);
		}

		// The cached collection holds every vertex pair that was added to the trial graph, and
		// createNewConnections later connects exactly these in the model.
		_connectionCreationCache.put(sourceTargetPair, sourcesAndTargetsForConnection);
		return true;
	}

	private boolean isConnectionTargetOnValidPath(EVertex srcVertex, EVertex trgVertex) throws IllegalStateException
	{
		/*
		 * First, get the paths of the source and target of the new conection
		 * to the nearest common vertex (the two paths should act like the
		 * joint, head and foot (in terms of shape), of a pair of scissors )
		 */
		Pair<List<EVertex>> paths = getPathsToCommonality(srcVertex, trgVertex, DFSDirection.BACKWARDS);
		
		// Each path must hold at least the start vertex and the common vertex, since the
		// second-to-last element is read below.
		if(paths == null || paths.getFirst().size() < 2 || paths.getSecond().size() < 2)
			throw new IllegalStateException("LadderNodeCreateConnectionCommand.isTargetOnValidPath() " +
					":: Could not perform the validation as could not determine a common predecessor of the source and target nodes.");
	
		List<EVertex> srcPath = paths.getFirst();
		List<EVertex> trgPath = paths.getSecond();
		
		// The first path ends at the common vertex, because getPathsToCommonality cuts it off
		// there.
		EVertex commonPred = srcPath.get(srcPath.size() - 1);

		/*
		 * If the target lies above the source, get a new bottom-most path
		 * for the target to the common vertex; otherwise get one for the
		 * source.
		 */
		if(isAbove(trgVertex, srcVertex))
		{
			trgPath = getPathToCommonVertex(trgVertex, commonPred, false, DFSDirection.BACKWARDS);
		}
		else
			srcPath = getPathToCommonVertex(srcVertex, commonPred, false, DFSDirection.BACKWARDS);
		// we know that for each of the paths that the target of the new connection
		// cannot be the nearest common vertex, as this would imply a cycle. Such
		// cases have already been established as invalid way back when we
		// performed the DFS at the start of the method
		

		/*
		 * If the target is an immediate successor of the common vertex, the
		 * connection cannot be permitted, as the target vertex should not
		 * already be connected to the common vertex
		 */
		List<EVertex> comonPredSuccessors = new ArrayList<EVertex>(_graph.getSuccessors(commonPred));
		if(comonPredSuccessors.contains(trgVertex))
			return false;
		
		// second-to-last elements are the neighbours of the common vertex on each path
		EVertex srcNeighbour = srcPath.get(srcPath.size() - 2);
		EVertex trgNeighbour = trgPath.get(trgPath.size() - 2);
	
		/*
		 * The index of the immediate successors of the common vertex indicates
		 * the ordering of the branches from top to bottom. For valid connections,
		 * the source and target must be at neighbouring indexes
		 */
		int index0 = comonPredSuccessors.indexOf(srcNeighbour);
		int index1 = comonPredSuccessors.indexOf(trgNeighbour);
		
		int difference = Math.abs(index0 - index1);
		
		// Adjacent branches only, e.g. indexes 1 and 2 pass, while 0 and 2 would skip a branch in
		// between.
		if(difference != 1)
			return false; 
		
		return validateConnectionGoingUpOrDown(srcVertex, trgVertex, srcPath, trgPath);	
	}
	
	/**
	 * Returns the first start's path cut at the first vertex shared with the second search, paired
	 * with the second search's stack, or null if no vertex is shared.
	 */
	private Pair<List<EVertex>> getPathsToCommonality(EVertex first, EVertex second, DFSDirection direction)
	{
		// The first search has no target, so its vertex stack is the full path taken from the
		// first vertex.
		DFSVertexSearch dfsFinder = new DFSVertexSearch(null, true, true);
		JDepthFirstIterator<EVertex, EEdge> jdfs = new JDepthFirstIterator<EVertex, EEdge>(first, _graph, (JVertexVisitor) dfsFinder);
		jdfs.setDirection(direction);
		dfsFinder.setDepthFirstIterator(jdfs);
		jdfs.apply();
		List<EVertex> p0 = new ArrayList<EVertex>(jdfs.getVertexStack());
		
		CommonVertexFinder commonVertexFinder = new CommonVertexFinder(p0);
		jdfs = new JDepthFirstIterator<EVertex, EEdge>(second, _graph, commonVertexFinder);
		jdfs.setDirection(direction);
		commonVertexFinder.setDepthFirstIterator(jdfs);
		jdfs.apply();

		if(commonVertexFinder.getCommonVertex() == null)
			return null;
		
		List<EVertex> p1 = new ArrayList<EVertex>(jdfs.getVertexStack());
		

		/*
		 *  Now modify the first path, so that it only
		 * contains the vertices up to the common vertex
		 */
		List<EVertex> p2 = new ArrayList<EVertex>();
		
		for(EVertex v : p0)
		{
			p2.add(v);
			if(v.equals(commonVertexFinder.getCommonVertex()))
				break;
		}
		
		p0 = null;
		
		return new Pair<List<EVertex>>(p2, p1);
	}
	

	

	private boolean validateConnectionGoingUpOrDown(EVertex srcVertex, EVertex trgVertex,
			List<EVertex> sourcePathToCommonPred, List<EVertex> targetPathToCommonPred)
	{
		
		boolean connectionIsGoingDown = isAbove(srcVertex, trgVertex);
		
		EVertex upperVertex, lowerVertex;
		EVertex srcNeighbour, trgNeighbour;
		
		if(connectionIsGoingDown)
		{
			upperVertex = srcVertex;
			lowerVertex = trgVertex;
		}
		else
		{
			upperVertex = trgVertex;
			lowerVertex = srcVertex;
		}
		
		// The lower vertex is searched first, so the first path ends at the common successor,
		// which is read from it.
		Pair<List<EVertex>> paths = getPathsToCommonality(lowerVertex, upperVertex, DFSDirection.FORWARDS);
		
		
		if(paths == null || paths.getFirst().size() < 2 || paths.getSecond().size() < 2)
			throw new IllegalStateException("LadderNodeCreateConnectionCommand.validateConnectionGoingUp() " +
					":: Could not perform the validation as could not determine a common successor of the source and target nodes.");
		
		EVertex commonSucc = paths.getFirst().get(paths.getFirst().size() - 1);
		
		// When the connection goes down, the neighbours are swapped so that srcNeighbour is always
		// on the upper vertex's branch... its path is the one searched for the lower vertex.
		if(connectionIsGoingDown)
		{
			srcNeighbour = targetPathToCommonPred.get(targetPathToCommonPred.size() - 2);
			trgNeighbour = sourcePathToCommonPred.get(sourcePathToCommonPred.size() - 2);
		}
		else
		{
			srcNeighbour = sourcePathToCommonPred.get(sourcePathToCommonPred.size() - 2);
			trgNeighbour = targetPathToCommonPred.get(targetPathToCommonPred.size() - 2);
		}
		
		/*
		 * a) lowerVertex must lie on the uppermost path from the first
		 * neighbour to the common successor.
		 * b) upperVertex must lie on the bottommost path from the second
		 * neighbour to the common successor.
		 */
		List<EVertex> upperMost = getPathToCommonVertex(srcNeighbour, commonSucc, true, DFSDirection.FORWARDS);
		
		if(!upperMost.contains(lowerVertex))
			return false;
		
		List<EVertex> bottomMost = getPathToCommonVertex(trgNeighbour, commonSucc, false, DFSDirection.FORWARDS);

		return (bottomMost.contains(upperVertex));
	}

	
	private List<EVertex> getPathToCommonVertex(EVertex startVertex, EVertex commonVertex, boolean uppermostPath, DFSDirection direction)
	{

		// The direction is only set for the bottom-most path; the uppermost path keeps the
		// iterator's default direction and child order.
		DFSVertexSearch dfsFinder = new DFSVertexSearch(commonVertex,  true, true);
		JDepthFirstIterator<EVertex, EEdge> jdfs = new JDepthFirstIterator<EVertex, EEdge>(startVertex, _graph, (JVertexVisitor) dfsFinder);
		
		// for the bottom-most path, prefer the common vertex and then the lowest children
		if(!uppermostPath)
		{
			BottomPathChildOrderComparator comp = new BottomPathChildOrderComparator(commonVertex);
			jdfs.setChildOrderComparator(comp);
			jdfs.setDirection(direction);
		}
		dfsFinder.setDepthFirstIterator(jdfs);
		jdfs.apply();

		// Returns null when the common vertex is not reached; callers call contains on the result
		// without a null check.
		if(dfsFinder.isVertexFound())
			return new ArrayList<EVertex>(jdfs.getVertexStack());
		
		return null;
		
	}
	
	private boolean isReachableInDFSSearch(EVertex srcVertex, EVertex trgVertex, DFSDirection direction)
	{
		// search from the source to find the target
		DFSVertexSearch dfsFinder = new DFSVertexSearch(trgVertex, false, false);
		JDepthFirstIterator<EVertex, EEdge> jdfs = new JDepthFirstIterator<EVertex, EEdge>(srcVertex, _graph, (JVertexVisitor) dfsFinder);	
		jdfs.setDirection(direction);
		dfsFinder.setDepthFirstIterator(jdfs);
		jdfs.apply();
		return dfsFinder.isVertexFound();
	}
	

	private DirectedGraph<EVertex, EEdge> getGraphWithConnectionsAdded(EVertex srcVertex, EVertex trgVertex,
				Collection<Pair<EVertex>> sourcesAndTargetsForConnection)
	{
		DirectedGraph<EVertex, EEdge> graphCopy = (DirectedGraph<EVertex, EEdge>) 
						JLDGraphUtil.copyGraph(_graph); 
		Collection<EVertex> sources = new HashSet<EVertex> ();
		Collection<EVertex> targets = new HashSet<EVertex> ();
		
		/*
		 * We consider the predecessors of the target vertex, and the successors
		 * of the source vertex to be candidates for a potential connection.
		 */
		sources.addAll(_graph.getPredecessors(trgVertex));
		targets.addAll(_graph.getSuccessors(srcVertex));

		/*
		 * We also consider the predecessors of the source vertex's successors,
		 * and the successors of the target vertex's predecessors. These too
		 * can be drawn from to create new connection candidates.
		 */
		
		for(EVertex succ : _graph.getSuccessors(srcVertex))
			sources.addAll(_graph.getPredecessors(succ));
		
		for(EVertex pred : _graph.getPredecessors(trgVertex))
			targets.addAll(_graph.getSuccessors(pred));
		
		// start the numbering of new edges beyond the existing edge count
		EEdgeFactory.setStartingLinkCount(_graph.getEdgeCount() + 10);
		
		
		// The sets are copied into lists and sorted by ascending Y so candidate pairs are added
		// top to bottom; the HashSet order alone would be arbitrary.
		sources = new ArrayList<EVertex>(sources);
		targets = new ArrayList<EVertex> (targets);
		Collections.sort((List<EVertex>)sources, JLDGraphUtil.YPOS_COMPARATOR_ASCENDING);
		Collections.sort((List<EVertex>)targets, JLDGraphUtil.YPOS_COMPARATOR_ASCENDING);
		
		for(EVertex s : sources)
		{
			for(EVertex t : targets)
			{
				// Only missing edges are added, so the recorded pairs are exactly the new
				// connections the rung would gain.
				if(graphCopy.findEdge(s, t) == null)
				{
					graphCopy.addEdge(EEdgeFactory.getInstance().create(), s, t);
					sourcesAndTargetsForConnection.add(new Pair<EVertex>(s, t));
				}
			}
		}
		
		return graphCopy;
	}


	public void deleteConnections(Collection<EEdge> edgesForDeletion)
	{
		/*
		 * Just delete the connections specified to disconnect the relevant nodes
		 */

		try
		{

			
			Collection<Pair<INode>> srcTrgNodePairs =
				getNodePairsRepresentingEdgesForDeletion(edgesForDeletion);
			
			if(srcTrgNodePairs == null)
				return;
					
			for(Pair<INode> pair : srcTrgNodePairs)
			{
				INode src = pair.getFirst();
				INode trg = pair.getSecond();
				
				// Only the first input and output sockets are used; a pair with a failing node
				// cast is logged and ends the loop for the remaining pairs.
				InputSocket inputSocketForRemoval = trg.getInputSockets().get(0);
					((OutputSocket)src.getOutputSockets().get(0)).getInputs().
					remove(inputSocketForRemoval);
				
			}
			
		} catch (IllegalStateException e) {

			ExceptionLogger.logException(e);
			
			e.printStackTrace();
			
		}

	}
	/**
	 * After reset the cache is null, so later validation or creation calls would fail until a new
	 * manager is made.
	 */
	public void reset()
	{
		_rung = null;
		_graph = null;

		if(_connectionCreationCache != null)
			_connectionCreationCache = null;
	}
	
	private boolean cacheInvalidPairValidationState
	(Pair<INode> sourceTargetPair)
	{
		_connectionCreationCache.put(sourceTargetPair, null);
		return false;
	}
	
	private EVertex findVertex(INode node)
	{		
		EVertex srcVertex = null;
		
		// Linear search over all vertices; returns null when no vertex wraps the node.
		for(EVertex v : _graph.getVertices())
		{
			if(v.getEObject().equals(node))
			{
				srcVertex = v;
				break;
			}
		}
		
		return srcVertex;

	}
	
	private boolean isBelow(EVertex vertexA, EVertex vertexB)
	{
		if(vertexA.getYPos() > vertexB.getYPos())
			return true;
		return false;
	}
	
	private boolean isAbove(EVertex vertexA, EVertex vertexB)
	{
		if(vertexA.getYPos() < vertexB.getYPos())	
			return true;
		return false;
	}

	private class AscendingModelYPosComparator implements Comparator<InputSocket> {

		@Override
		public int compare(InputSocket first, InputSocket second) {
			
			if (_graph != null) {
				INode firstParent = first.getParent();
				INode secondParent = second.getParent();
				
				EVertex firstVertex = findVertex(firstParent);
				EVertex secondVertex = findVertex(secondParent);
				
				// Throws NullPointerException if a socket's parent has no vertex in the current
				// graph.
				int firstPos = firstVertex.getYPos();
				int secondPos = secondVertex.getYPos();

				if (firstPos < secondPos)
					return -1;
				else if (firstPos > secondPos)
					return 1;
				else 
					return 0;
			}
			
			return 0;
		}
		
	}

	public int getVerticalDistanceBetween(Pair<INode> srcTrgPair)
	{
		EVertex source = findVertex(srcTrgPair.getFirst());
		EVertex target = findVertex(srcTrgPair.getSecond());
	
		return getVerticalDistanceBetween(source, target);
	}

	private int getVerticalDistanceBetween(EVertex source, EVertex target) {

		return Math.abs(source.getYPos() - target.getYPos());
	}
	
	
}
