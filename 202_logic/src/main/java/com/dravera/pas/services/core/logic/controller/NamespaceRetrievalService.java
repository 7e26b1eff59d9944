/*
 * Assembles the namespace graph of a project from the contributed INamespaceRetrievalService of
 * each domain, and answers namespace lookups by asking those services in turn. getRetrievers
 * builds an EnumMap of the contributions on every call, keeping the first one per domain, so every
 * method walks the domains in NSDomain declaration order. generateNamespaceGraph creates the root
 * project vertex, then lets each selected retriever add to that one shared graph. It then tears
 * down the shared name tokens, whether or not the build succeeded.
 */
package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.NSStringTokenFactory;
import com.dravera.pas.services.core.logic.graph.DirectedGraphWithRoot;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the namespace graph of a project: a project vertex as root, and below it one domain
 * vertex per domain, each filled by the {@link INamespaceRetrievalService} of that domain.
 */
public class NamespaceRetrievalService {

	private NamespaceRetrievalService() {
	}

	/**
	 * @param project the project
	 * @param domains the domains to take in; they are built in the order of {@link NSDomain}
	 * @param opcType the kind of OPC server the namespace is built for
	 * @return the namespace graph, rooted in the project vertex
	 */
	public static GraphWithRoot<INSVertex, ANSEdge> generateNamespaceGraph(IPasProject project,
			Collection<NSDomain> domains, IOPCDevice.OPCType opcType) {

		GraphWithRoot<INSVertex, ANSEdge> graph = new DirectedGraphWithRoot<INSVertex, ANSEdge>();
		// The root takes the project model's name and is created by the factory as a PROJECT
		// vertex. It is added to the graph before it is set as root, so the root is already a
		// vertex when the retrievers run.
		INSVertex projectVertex = NSVertexFactory.getInstance().create(project.getModel().getName(), VertexType.PROJECT);
		graph.addVertex(projectVertex);
		graph.setRootVertex(projectVertex);

		// The contributions are fetched once per build, so every domain in this build uses the
		// same set of retrievers.
		Map<NSDomain, INamespaceRetrievalService> retrievers = getRetrievers();
		try {
			// This loops over the enum, not over the given collection, so the build order is
			// always the declaration order. For example, with domains {DIAG, IEC61131} and
			// retrievers for IEC61131, NET and DIAG, IEC61131 is built first, then DIAG, and NET
			// is skipped. A domain that is asked for but has no retriever is skipped without an
			// error.
			for (NSDomain domain : NSDomain.values()) {
				INamespaceRetrievalService retriever = retrievers.get(domain);
				if (domains.contains(domain) && retriever != null) {
					// Every retriever writes into the same graph object below the same root, one
					// after another. Nothing here adds a domain vertex, so that is up to each
					// retriever.
					retriever.updateNamespaceGraph(project, graph, opcType);
				}
			}
		} finally {
			// the shared names are only needed while the graph is built
			NSStringTokenFactory.getInstance().teardown();
		}
		return graph;
	}

	/**
	 * @param graph a namespace graph
	 * @return a new resolver for every domain that has a namespace retrieval service
	 */
	public static Map<NSDomain, INamespaceInfoResolver> getNamespaceResolvers(Graph<INSVertex, ANSEdge> graph) {
		// An EnumMap keeps its keys in NSDomain order. A domain without a contributed retriever
		// gets no entry, so callers must expect get to return null for it.
		Map<NSDomain, INamespaceInfoResolver> resolvers = new EnumMap<NSDomain, INamespaceInfoResolver>(NSDomain.class);
		for (Map.Entry<NSDomain, INamespaceRetrievalService> entry : getRetrievers().entrySet()) {
			// Each call asks the retrievers for a new resolver over the given graph. Resolvers are
			// not cached between calls.
			resolvers.put(entry.getKey(), entry.getValue().getNamespaceInfoResolver(graph));
		}
		return resolvers;
	}

	/**
	 * @return the namespace of the variable the link points to, or null if no domain knows it
	 */
	public static String getPasNamespaceForLink(Link link, IPasProject project) {
		// The retrievers are asked in NSDomain order, and the first non-null answer is returned.
		// If two domains know the same link, the one declared earlier wins.
		for (INamespaceRetrievalService retriever : getRetrievers().values()) {
			String namespace = retriever.getPasNamespaceForLink(link, project);
			if (namespace != null) {
				return namespace;
			}
		}
		return null;
	}

	/**
	 * @return the namespace of the element of the project CRC, or null if no domain knows it
	 */
	@SuppressWarnings("deprecation")
	public static String getPasNamespaceProjectCRC(Element variable, IPasProject project) {
		// This works like getPasNamespaceForLink: NSDomain order, first non-null answer. It calls
		// the deprecated getPasNamespaceForProjectCRC, which is why the warning is suppressed.
		for (INamespaceRetrievalService retriever : getRetrievers().values()) {
			String namespace = retriever.getPasNamespaceForProjectCRC(variable, project);
			if (namespace != null) {
				return namespace;
			}
		}
		return null;
	}

	/**
	 * @return the contributed retrieval services by their domain, in the order of the domains; the
	 *         first contribution of a domain wins
	 */
	private static Map<NSDomain, INamespaceRetrievalService> getRetrievers() {
		Map<NSDomain, INamespaceRetrievalService> retrievers = new EnumMap<NSDomain, INamespaceRetrievalService>(NSDomain.class);
		List<INamespaceRetrievalService> contributed = PASServicePlugin.getPASServices(INamespaceRetrievalService.class);
		for (INamespaceRetrievalService retriever : contributed) {
			// getDomain is read for each contribution. When two contributions report the same
			// domain, only the one earlier in the list from getPASServices is kept, and the later
			// one is never used here.
			if (!retrievers.containsKey(retriever.getDomain())) {
				retrievers.put(retriever.getDomain(), retriever);
			}
		}
		return retrievers;
	}
}
