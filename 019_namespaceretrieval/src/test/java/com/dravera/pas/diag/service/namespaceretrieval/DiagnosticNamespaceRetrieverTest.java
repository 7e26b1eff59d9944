/*
 * Builds the namespace graph of a project named "Plant" across all domains for OPC UA, then walks
 * every leaf and checks the names of the diagnostic domain. The project is a dynamic proxy that
 * serves only the model and its name, so graph generation, resolver lookup and the leaf walk must
 * all get by with those two calls. Each visited leaf contributes only the first namespace its
 * domain's resolver gives. The checks compare those strings with the expected counter, list line,
 * log line and action names, and with their total count.
 */
package com.dravera.pas.diag.service.namespaceretrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The diagnostic domain of a project's namespace (for the OPC server and the visualisation): the
 * counters, the fields of the diagnostic list's and log's lines and the actions, each leaf with
 * the namespace the diagnostic server gives it.
 */
public class DiagnosticNamespaceRetrieverTest {

	@Test
	public void diagnosticDomainListsTheDiagnosticServersVariables() {
		// The model is an empty project; only its name feeds the expected namespaces, which all
		// begin with "prj::Plant".
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Plant");
		IPasProject project = projectOf(model);

		GraphWithRoot<INSVertex, ANSEdge> graph = NamespaceRetrievalService.generateNamespaceGraph(project,
				INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.UA);
		// The diagnostic domain vertex must hang directly off the root for the walk from the root
		// to reach it.
		INSVertex diag = NSGraphUtility.getDomainVertex(graph, NSDomain.DIAG);
		assertTrue(graph.getSuccessors(graph.getRootVertex()).contains(diag));

		// One resolver per domain; the notifier hands each leaf the resolver of its own domain, so
		// the collector never picks one itself.
		Map<NSDomain, INamespaceInfoResolver> resolvers = NamespaceRetrievalService.getNamespaceResolvers(graph);
		List<String> leaves = new ArrayList<String>();
		// Collects the leaves of every domain, not only the diagnostic ones, so the size check
		// below counts any leaf another domain would give as well.
		INSLeafVisitor collector = (prj, path, leaf, resolver) -> {
			leaves.add(resolver.getNamespaces(path, leaf).getFirst());
			return true;
		};
		new NSLeafVertexNotifier(project, graph, collector, resolvers).apply(graph.getRootVertex());

		assertTrue(leaves.toString(), leaves.contains("prj::Plant.Diag:List:Number:Error"));
		assertTrue(leaves.toString(), leaves.contains("prj::Plant.Diag:List:Line:1.Description"));
		assertTrue(leaves.toString(), leaves.contains("prj::Plant.Diag:Log:Line:1.StateChange"));
		assertTrue(leaves.toString(), leaves.contains("prj::Plant.Diag:List:Line:1.Action:8.Responsibility"));
		// 4 counters, 16 fields of a list line and 16 of a log line (one pair of state fields
		// each), 8 actions of 9 fields
		assertEquals(4 + 16 + 16 + 8 * 9, leaves.size());
	}

	/**
	 * The project as the namespace service sees it: its model.
	 */
	private static IPasProject projectOf(Project model) {
		// Only getModel, getName, hashCode and equals are answered; any other call on the project
		// throws UnsupportedOperationException, so the test fails as soon as the namespace code
		// needs more of the project.
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getModel":
						return model;
					case "getName":
						return model.getName();
					// Answered from the proxy's identity, so hashing or comparing the project
					// never reaches the model; equals holds only for the same proxy object.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
