/*
 * Builds the PAS namespace string for a path of diagnostic vertices by visiting the path in order.
 * The project vertex starts the string as "prj::" plus its name. Each later vertex appends the
 * name of the graph edge from the previous vertex, then its own text. The domain vertex
 * contributes "Diag", so project P gives "prj::P.Diag…". All other resolver answers are fixed:
 * unknown declaration, read-only services and no block interface type.
 */
package com.dravera.pas.diag.service.namespaceretrieval;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;

import edu.uci.ics.jung.graph.Graph;

import java.util.List;

public class DiagnosticNamespaceInfoResolver extends NSVertexAdapter implements INamespaceInfoResolver {

	private static final String DIAG = "Diag";

	/**
	 * Reused buffer for the namespace being built. It is cleared at the start of each
	 * getNamespaces call.
	 */
	private StringBuilder _pasNSBuilder;

	/**
	 * The predecessor used to look up the connecting edge. It is null until the project vertex is
	 * visited.
	 */
	private INSVertex _lastVertexVisited;

	private Graph<INSVertex, ANSEdge> _graph;

	public DiagnosticNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
		_graph = graph;
		_pasNSBuilder = new StringBuilder();
	}

	@Override
	public NSDomain getDomain() {
		return NSDomain.DIAG;
	}

	@Override
	public VariableDeclaration getVariableDeclaration(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		return VariableDeclaration.UNKNOWN;
	}

	@Override
	public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		// Every diagnostic variable is exposed read-only, whatever the path.
		return INamespaceRetrievalService.OpcServicesSupported.READONLY;
	}

	@Override
	public BlockInterfaceType getBlockInterfaceType(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		return null;
	}

	@Override
	public Pair<String> getNamespaces(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		// Clearing first is needed because the builder and predecessor persist between calls.
		// Without it, a second path would be appended to the first.
		reset();
		NSGraphUtility.applySwitchToPath(this, vertexPath);
		// The second element of the pair is always empty for this domain.
		return new Pair<String>(_pasNSBuilder.toString(), "");
	}

	private void reset() {
		_pasNSBuilder.setLength(0);
		_lastVertexVisited = null;
	}

	@Override
	public void inProjectVertex(NSProjectVertex v) {
		_pasNSBuilder.append("prj::");
		_pasNSBuilder.append(v.getName());
		_lastVertexVisited = v;
	}

	@Override
	public void inDomainVertex(NSDomainVertex v) {
		// The domain vertex is written as the fixed text "Diag", not by its own name.
		processVertex(v, DIAG);
	}

	@Override
	public void inConstantVertex(NSConstantVertex v) {
		processVertex(v, v.getName());
	}

	@Override
	public void inVariableVertex(NSVariableVertex v) {
		processVertex(v, v.getName());
	}

	private void processVertex(INSVertex v, String name) {
		// Requires that the previous vertex on the path is joined to v by an edge in the graph.
		// That edge's name, such as ".", becomes the separator.
		ANSEdge edge = _graph.findEdge(_lastVertexVisited, v);
		_pasNSBuilder.append(edge.getName()).append(name);
		_lastVertexVisited = v;
	}

}
