package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collections;
import java.util.Map;

/**
 * When the whitelist is off, a type vertex found in the shared-type map is handled as a leaf. It
 * is visited once and its subtree is skipped, so it can be referenced as a shared type.
 */
public class SharedLeafVertexNotifier extends NSLeafVertexNotifier {

	private final Map<ITypeVertex, StructMember> _sharedVertexes;
	private final WhitelistFilter _whiteListFilter;

	public SharedLeafVertexNotifier(IPasProject project, Graph<INSVertex, ANSEdge> graph,
			INSLeafVisitor leafVisitor, WhitelistFilter whiteListFilter, Map<ITypeVertex, StructMember> sharedVertexes) {
		super(project, graph, leafVisitor);
		this._whiteListFilter = whiteListFilter;
		_sharedVertexes = sharedVertexes;
	}

	@Override
	protected void processTypeVertex(ITypeVertex typeVertex) {
		// A vertex counts as a leaf either when it has no outgoing edges, or when it is a known
		// shared type and the whitelist is off. In the second case _leafVisitor may be null, and
		// the visitor call below is then skipped.
		if ((_leafVisitor != null && _graph.outDegree(typeVertex) == 0)
				|| (!_whiteListFilter.isWhiteListEnabled() && _sharedVertexes.containsKey(typeVertex))) {
			// Now we know we found a leaf.
			INSVertex variableVertex = (INSVertex) _vertexStack.peek();
			if (variableVertex instanceof NSVariableVertex) {
				// Only visit the leaf if the variable vertex (on the stack)
				// passes the predicate.
				if (_predicateFilter == null || _predicateFilter.evaluate(variableVertex)) {
					// The resolver is chosen for the domain being walked at the moment.
					INamespaceInfoResolver nsResolver = (INamespaceInfoResolver) _resolversMap.get(_currentDomain);
					// Using a unmodifiable view on the stack, as the stack can change
					// while processing the visitor.
					boolean continueVisiting = _leafVisitor == null || _leafVisitor.visitLeafVariableVertex(_project,
							Collections.unmodifiableList(_vertexStack), typeVertex, nsResolver);
					// When the visitor returns false, the whole walk stops and no further leaves
					// are delivered.
					if (!continueVisiting) {
						_walker.stop();
					}
					else if (!_whiteListFilter.isWhiteListEnabled()
					// Check if the TypeVertex is known Shared Type
							&& _sharedVertexes.containsKey(typeVertex)) {
						// It is, no need to go deeper
						_walker.stopGoingDeep();
					}
				}
			}
			else {
				// Should not happen...
				throw new IllegalStateException(
						"The namespace graph was in an illegal state! A type vertex was found which did nt have a predecessor which is an instance of a variable vertex.");
			}
		}
		// The type vertex is pushed in every case, including leaves and filtered vertices, so the
		// stack always mirrors the walker's current path.
		_vertexStack.push(typeVertex);
	}
}
