/*
 * Supplies the diagnostic domain of the OPC namespace graph. It gathers the fully qualified names
 * of the diagnostic watch variables from the project model. It adds a DIAG domain vertex under the
 * graph root and expands those names into child vertices using two regular expressions. It then
 * walks the new subtree to give each diagnostic field a type vertex. Namespace strings for these
 * vertices are produced by the resolver this class creates, and CRC and link lookups return null.
 */
package com.dravera.pas.diag.service.namespaceretrieval;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSDepthFirstWalker;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class DiagnosticNamespaceRetriever implements INamespaceRetrievalService {

	/**
	 * Matches, from the very start, "prj::" followed by the shortest run of characters up to
	 * ".Diag". For "prj::P.Diag.X.Index" it matches "prj::P.Diag".
	 */
	private static final Pattern PATTERN_PRJ_DIAG_PREFIX = Pattern.compile("(\\Aprj::.+?\\.Diag)");

	/**
	 * Matches one separator, "." or ":", and then the run of characters that contains none of ".",
	 * ":" or "$". For ".X.Index" it yields (".", "X") and then (".", "Index").
	 */
	private static final Pattern PATTERN_INTERMEDIARY_PART = Pattern.compile("([\\.:])([^\\.:$]*)");

	@Override
	public NSDomain getDomain() {
		return NSDomain.DIAG;
	}

	@Override
	public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
		return new DiagnosticNamespaceInfoResolver(graph);
	}

	@Override
	public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
		DiagnosticListVariableWatchProcess vwProcess = new DiagnosticListVariableWatchProcess(project.getModel());
		// Names come from number namespaces, row 0 with the boolean flag both true and false, and
		// actions for 1 with false. All of them are merged into one list.
		List<WatchRequest> watchRequests = vwProcess.createNumberNamespaces();
		watchRequests.addAll(vwProcess.createWatchRow(0, true));
		watchRequests.addAll(vwProcess.createWatchRow(0, false));
		watchRequests.addAll(vwProcess.createActions(1, false));

		Collection<String> fqvns = new ArrayList<String>();
		for(WatchRequest w : watchRequests) {
			fqvns.add(w.getFullyQualifiedVariableName());
		}

		NSDomainVertex vertex = NSVertexFactory.getInstance().createDomainVertex(NSDomain.DIAG);

		graph.addVertex(vertex);
		// Without a root, the domain vertex is added unattached and serves only as the anchor for
		// the subtree.
		if(graph.getRootVertex() != null) {
			graph.addEdge(NSEdgeFactory.getInstance().create("."), graph.getRootVertex(), vertex);
		}

		// The domain vertex is passed in as the anchor under which the path-derived vertices are
		// built.
		NSGraphUtility.updateGraphViaStringPaths(fqvns, PATTERN_PRJ_DIAG_PREFIX, PATTERN_INTERMEDIARY_PART, graph, vertex);

		// This must follow the path expansion, because types are attached only to vertices found
		// by walking from the domain vertex.
		populateTypesForLeafVertices(graph, vertex, opcType);
	}

	/**
	 * Walks the graph depth-first from the given source and attaches type
	 * vertices to the diagnostic field vertices.
	 *
	 * @param graph
	 */
	private void populateTypesForLeafVertices(Graph<INSVertex, ANSEdge> graph, INSVertex source, IOPCDevice.OPCType opcType) {

		INSVertexVisitor visitor = new DiagTypeVertexGenerator(graph, opcType);

		NSDepthFirstWalker walker = new NSDepthFirstWalker(graph, visitor);
		// The walk starts at the domain vertex, and the generator receives each variable vertex it
		// meets and links it to a type.
		walker.apply(source);
	}

	@Override
	public String getPasNamespaceForProjectCRC(Element variable, IPasProject project) {
		// No PAS namespace is produced for project CRC elements in this domain.
		return null;
	}

	@Override
	public String getPasNamespaceForLink(Link link, IPasProject relatedProject) {
		return null;
	}

}
