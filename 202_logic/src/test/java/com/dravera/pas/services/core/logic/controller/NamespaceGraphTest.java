/*
 * Checks the namespace graph end to end on a tiny project. A proxy IPasProject carries only its
 * model, SmallProgramRetriever adds one IEC 61131 device tree, and ProgramNamespaceResolver turns
 * each leaf path into a namespace string. The first test builds the graph and enables array
 * indices on every resolver and on the leaf walk. It then compares each leaf's namespace, derived
 * link and type. The second test checks NSGraphUtility.vonHaugwitzise on one namespace.
 */
package com.dravera.pas.services.core.logic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.graph.visitors.GenerateLinkVertexVisitor;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.Range;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import edu.uci.ics.jung.graph.Graph;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The namespace graph of a small project: the service builds the project vertex and lets the
 * contributed domain service (here one deployed program, found through the service loader) fill
 * its domain; walking the graph then reports every leaf variable, each array element on its own,
 * with the namespace the resolver of its domain gives and the link of the variable.
 */
public class NamespaceGraphTest {

	@Test
	public void namespaceGraphOfASmallProjectListsEveryVariableWithNamespaceAndLink() {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Plant");
		IPasProject project = projectOf(model);

		// ALL_DOMAINS lets the contributed IEC 61131 service run; the UA type is passed through to
		// updateNamespaceGraph, which does not use it here.
		GraphWithRoot<INSVertex, ANSEdge> graph = NamespaceRetrievalService.generateNamespaceGraph(project,
				INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.UA);

		assertTrue(graph.getRootVertex() instanceof NSProjectVertex);
		assertEquals("Plant", graph.getRootVertex().getName());
		// "iec61131" is the name that createDomainVertex gives the vertex in
		// SmallProgramRetriever; the test sets no name itself.
		assertEquals("iec61131", NSGraphUtility.getDomainVertex(graph, NSDomain.IEC61131).getName());

		Map<NSDomain, INamespaceInfoResolver> resolvers = NamespaceRetrievalService.getNamespaceResolvers(graph);
		// Without this, the resolver skips the array type vertex, and all three Level leaves would
		// read "Main.Level".
		resolvers.values().forEach(r -> r.setArrayIndexPrinting(true));
		List<String> leaves = new ArrayList<String>();
		// One visitor serves every leaf; reset clears the previous leaf's link before the full
		// path is applied.
		GenerateLinkVertexVisitor linkVisitor = new GenerateLinkVertexVisitor();
		INSLeafVisitor collector = (prj, path, leaf, resolver) -> {
			linkVisitor.reset(leaf);
			// The notifier's path stops above the leaf, so the leaf is appended to build the link,
			// while the resolver gets path and leaf separately.
			List<INSVertex> fullPath = new ArrayList<INSVertex>(path);
			fullPath.add(leaf);
			NSGraphUtility.applySwitchToPath(linkVisitor, fullPath);
			Link link = linkVisitor.getDerivedLink();
			leaves.add(resolver.getNamespaces(path, leaf).getFirst() + " " + link + " " + NSGraphUtility.getTypeEnum(leaf));
			return true;
		};
		NSLeafVertexNotifier notifier = new NSLeafVertexNotifier(project, graph, collector, resolvers);
		// Visits each array element as its own leaf, so Level [0..2] gives three entries instead
		// of one.
		notifier.setArrayIndexedPathVisitation(true);
		notifier.apply(graph.getRootVertex());

		// There are six leaves: Alarm, Count, Level[0], Level[1], Level[2] and Run, with globals
		// first and program variables in the order added. Entry 3 (Level[1]) is not checked.
		assertEquals(6, leaves.size());
		// Traced: "prj::Plant." comes from the project vertex and "user_prg:var_global:" from the
		// global root. Then comes "Alarm" without a dot, because _firstGlobal is still set; device
		// and resource add nothing.
		assertEquals("prj::Plant.user_prg:var_global:Alarm 1131:-/VAR_GLOBAL:VAR_GLOBAL/Alarm:bool BOOL", leaves.get(0));
		// The task adds "user_prg:app:IEC61131:", the program adds "Main" and the variable adds
		// ".Count".
		assertEquals("prj::Plant.user_prg:app:IEC61131:Main.Count 1131:-/Main:Main/Count:int INT", leaves.get(1));
		// The index "[0]" comes from the array type vertex, which getNamespaces visits after the
		// path only because indices are on.
		assertEquals("prj::Plant.user_prg:app:IEC61131:Main.Level[0] 1131:-/Main:Main/Level:ARRAY OF int/0:int INT", leaves.get(2));
		assertEquals("prj::Plant.user_prg:app:IEC61131:Main.Level[2] 1131:-/Main:Main/Level:ARRAY OF int/2:int INT", leaves.get(4));
		assertEquals("prj::Plant.user_prg:app:IEC61131:Main.Run 1131:-/Main:Main/Run:bool BOOL", leaves.get(5));
	}

	@Test
	public void everySingleColonOfANamespaceBecomesADotAlsoAroundAOneCharacterSegment() {
		// Single colons become dots, even around the one-letter segment "a", while the "::" after
		// "prj" stays.
		assertEquals("prj::Plant.user_prg.a.IEC61131.Main.Count",
				NSGraphUtility.vonHaugwitzise(NSDomain.IEC61131, "prj::Plant.user_prg:a:IEC61131:Main.Count"));
	}

	/**
	 * The project as the namespace service sees it: its model.
	 */
	private static IPasProject projectOf(Project model) {
		// Only getModel, getName, hashCode and equals are answered; any other call, toString
		// included, throws, so the test fails at once if the service needs more of the project.
		// hashCode and equals go by identity, so the proxy works as a map key.
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getModel":
						return model;
					case "getName":
						return model.getName();
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * The IEC 61131 domain of the project: device PLC1 runs program Main (Count: INT, Level: ARRAY
	 * [0..2] OF INT, Run: BOOL) in task Cyclic of its failsafe resource, which has the global
	 * variable Alarm: BOOL. Contributed through META-INF/services.
	 */
	public static class SmallProgramRetriever implements INamespaceRetrievalService {

		private final NSVertexFactory _vf = NSVertexFactory.getInstance();
		private final NSEdgeFactory _ef = NSEdgeFactory.getInstance();

		@Override
		public NSDomain getDomain() {
			return NSDomain.IEC61131;
		}

		@Override
		public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
			return new ProgramNamespaceResolver();
		}

		@Override
		public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
			// Builds the chain root, domain, PLC1, fsresource; under the resource come GLOBALROOT
			// and Cyclic, and under Cyclic comes Main. Only the device-to-resource edge uses "_"
			// as its separator.
			INSVertex domain = _vf.createDomainVertex(NSDomain.IEC61131);
			INSVertex device = _vf.create("PLC1", VertexType.DEVICE);
			// Fsst.FS marks the resource as failsafe, so getServicesSupported gives READONLY for
			// every leaf of this graph.
			INSVertex resource = _vf.createResourceVertex("fsresource", Fsst.FS);
			INSVertex global = _vf.create(VertexType.GLOBALROOT.toString(), VertexType.GLOBALROOT);
			INSVertex task = _vf.create("Cyclic", VertexType.TASK);
			INSVertex program = _vf.create("Main", VertexType.PROGRAM);
			add(graph, graph.getRootVertex(), domain, ".");
			add(graph, domain, device, ".");
			add(graph, device, resource, "_");
			add(graph, resource, global, ".");
			add(graph, resource, task, ".");
			add(graph, task, program, ".");

			INSVertex intType = _vf.create("int", VertexType.SIMPLE_TYPE);
			INSVertex boolType = _vf.create("bool", VertexType.SIMPLE_TYPE);
			// One range, 0..2 with both bounds included, gives the three Level elements the walk
			// visits.
			NSArrayTypeVertex arrayType = (NSArrayTypeVertex) _vf.create("int", VertexType.ARRAY_TYPE);
			arrayType.setRanges(new IRange[] { new Range(0, 2) });
			addVariable(graph, global, "Alarm", boolType);
			addVariable(graph, program, "Count", intType);
			addVariable(graph, program, "Level", arrayType);
			addVariable(graph, program, "Run", boolType);
		}

		/**
		 * Type vertices are shared: bool by Alarm and Run, int by Count. JUNG's addVertex returns
		 * false for a vertex already present instead of adding it twice.
		 */
		private void addVariable(Graph<INSVertex, ANSEdge> graph, INSVertex parent, String name, INSVertex type) {
			INSVertex variable = _vf.create(name, VertexType.VAR);
			add(graph, parent, variable, ".");
			graph.addVertex(type);
			// The TYPE edge links a variable to its type, separate from the child edges that add
			// creates.
			graph.addEdge(_ef.create(".", EdgeType.TYPE), variable, type);
		}

		private void add(Graph<INSVertex, ANSEdge> graph, INSVertex parent, INSVertex child, String separator) {
			graph.addVertex(child);
			graph.addEdge(_ef.create(separator), parent, child);
		}

		@Override
		public String getPasNamespaceForLink(Link link, IPasProject project) {
			return null;
		}

		@Override
		public String getPasNamespaceForProjectCRC(Element variable, IPasProject project) {
			return null;
		}
	}

	/**
	 * Namespaces as the IEC 61131 domain writes them, e.g. "prj::Plant.user_prg:app:IEC61131:Main.Count".
	 */
	private static class ProgramNamespaceResolver extends NSVertexAdapter implements INamespaceInfoResolver {

		/**
		 * Reused across calls and cleared at the start of getNamespaces, so one resolver builds
		 * one namespace at a time.
		 */
		private final StringBuilder _namespace = new StringBuilder();
		private boolean _indices;
		/**
		 * Set by the global root so the first variable after "var_global:" gets no leading dot.
		 */
		private boolean _firstGlobal;

		@Override
		public Pair<String> getNamespaces(List<INSVertex> path, ITypeVertex typeVertex) {
			_namespace.setLength(0);
			_firstGlobal = false;
			// Visits the path vertices in order, each through its in...Vertex method; the device
			// and resource vertices add nothing here, as the expected strings show.
			NSGraphUtility.applySwitchToPath(this, path);
			if (_indices) {
				NSGraphUtility.applySwitchToPath(this, Collections.singleton((INSVertex) typeVertex));
			}
			return new Pair<String>(_namespace.toString(), "");
		}

		@Override
		public void inProjectVertex(NSProjectVertex v) {
			_namespace.append("prj::").append(v.getName()).append(".");
		}

		@Override
		public void inGlobalRootVertex(NSGlobalRootVertex v) {
			_namespace.append("user_prg:var_global:");
			_firstGlobal = true;
		}

		@Override
		public void inTaskVertex(NSTaskVertex v) {
			_namespace.append("user_prg:app:IEC61131:");
		}

		@Override
		public void inProgramVertex(NSProgramVertex v) {
			_namespace.append(v.getName());
		}

		@Override
		public void inVariableVertex(NSVariableVertex v) {
			// Program variables get "." before their name, as in "Main" + ".Count". Clearing the
			// flag means a second global variable would get a dot.
			_namespace.append(_firstGlobal ? "" : ".").append(v.getName());
			_firstGlobal = false;
		}

		@Override
		public void inArrayTypeVertex(NSArrayTypeVertex v) {
			// Whitespace is removed from the rendered index location, so the namespace carries a
			// compact index such as "[0]".
			_namespace.append(v.getCurrentIndexLocation().toString().replaceAll("\\s+", ""));
		}

		@Override
		public void setArrayIndexPrinting(boolean includeArrayIndices) {
			_indices = includeArrayIndices;
		}

		@Override
		public VariableDeclaration getVariableDeclaration(List<INSVertex> path, ITypeVertex variableVertex) {
			return VariableDeclaration.UNKNOWN;
		}

		@Override
		public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(List<INSVertex> path, ITypeVertex variableVertex) {
			// Leaves below a failsafe resource are read-only and others allow control; in this
			// test every leaf lies below fsresource.
			return NSGraphUtility.pathContainsFSResource(path) ? INamespaceRetrievalService.OpcServicesSupported.READONLY : INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST;
		}

		@Override
		public BlockInterfaceType getBlockInterfaceType(List<INSVertex> path, ITypeVertex variableVertex) {
			return null;
		}

		@Override
		public NSDomain getDomain() {
			return NSDomain.IEC61131;
		}
	}
}
