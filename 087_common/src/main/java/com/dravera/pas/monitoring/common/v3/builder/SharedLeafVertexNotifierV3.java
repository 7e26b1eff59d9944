/*
 * Extends the namespace graph leaf notifier so that, when the whitelist is disabled, a shared type
 * vertex is also reported as a leaf. The walk then does not descend into that shared type, so its
 * inner members are not reported one by one. Each reported type vertex must have a variable or
 * array type vertex on top of the path stack. The type vertex is pushed onto the stack in every
 * case, so the stack keeps matching the current path.
 */
package com.dravera.pas.monitoring.common.v3.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.ssp.xmlmodel.v3.opc.gns.StructMember;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collections;
import java.util.Map;

public class SharedLeafVertexNotifierV3 extends NSLeafVertexNotifier {

	/**
	 * Only isWhiteListEnabled is read here; it decides whether shared types are cut off.
	 */
	private final WhitelistFilter _whiteListFilter;
	/**
	 * Only its keys are checked here, to tell whether a type vertex is shared.
	 */
	private final Map<ITypeVertex, StructMember> _sharedVertexes;

	public SharedLeafVertexNotifierV3(IPasProject project, Graph<INSVertex, ANSEdge> graph, INSLeafVisitor leafVisitor,
			WhitelistFilter whiteListFilter, Map<ITypeVertex, StructMember> sharedVertexes) {
		super(project, graph, leafVisitor);
		this._whiteListFilter = whiteListFilter;
		this._sharedVertexes = sharedVertexes;
	}

	@Override
	protected void processTypeVertex(ITypeVertex typeVertex) {
		// A type vertex is handled as a leaf either when it has no children and a visitor exists,
		// or when it is shared and the whitelist is off. In the second case _leafVisitor may be
		// null, and the visitor call below is then skipped.
		if ((_leafVisitor != null && _graph.outDegree(typeVertex) == 0)
				|| (!_whiteListFilter.isWhiteListEnabled() && _sharedVertexes.containsKey(typeVertex))) {
			// The top of the stack is the vertex reached just before this type vertex on the
			// current path.
			INSVertex variableVertex = (INSVertex) _vertexStack.peek();


			if (!(variableVertex instanceof NSVariableVertex) && !(variableVertex instanceof NSArrayTypeVertex)) {
				throw new IllegalStateException(
						"The namespace graph was in an illegal state! A type vertex was found which did nt have a predecessor which is an instance of a variable vertex.");
			}

			// A null predicate filter accepts every leaf.
			if (_predicateFilter == null || _predicateFilter.evaluate(variableVertex)) {
				INamespaceInfoResolver nsResolver = (INamespaceInfoResolver) _resolversMap.get(_currentDomain);
				// The visitor gets a read-only view of the path. With no visitor, visiting counts
				// as continuing.
				boolean continueVisiting = _leafVisitor == null || _leafVisitor.visitLeafVariableVertex(_project,
						Collections.unmodifiableList(_vertexStack), typeVertex, nsResolver);
				if (!continueVisiting) {
					// Ends the entire walk, not just the current branch.
					_walker.stop();
				} else if (!_whiteListFilter.isWhiteListEnabled() && _sharedVertexes.containsKey(typeVertex)) {
					// Skips the shared type's children but lets the walk go on elsewhere.
					_walker.stopGoingDeep();
				}
			}
		}

		// Pushed whether or not the vertex was reported, so deeper vertices see it as their
		// predecessor.
		_vertexStack.push(typeVertex);
	}
}
