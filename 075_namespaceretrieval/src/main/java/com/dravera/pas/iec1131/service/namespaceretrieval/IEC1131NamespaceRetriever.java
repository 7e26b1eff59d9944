/*
 * Builds and edits the IEC 61131 part of a namespace graph, and turns IEC 1131 links into dotted
 * namespace strings. updateNamespaceGraph hangs a domain vertex off the graph root, then for each
 * deployed program adds device, resource, global-root and task vertices, reusing one vertex per
 * distinct target, resource and task. It hands the program's syntax tree to TypeNamespaceGenerator
 * and links the resulting type vertex under the task. updateGraphForMultiWith1131Types swaps
 * placeholder block-type vertices for generated ones. Both finish by pruning leaf vertices through
 * EmptyProgramPruner. The string methods strip the link locator, classify the name as global or
 * program-local and add a project prefix.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.IEC1131SspIdToLinkConverter;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.NSDepthFirstWalker;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;

public class IEC1131NamespaceRetriever implements INamespaceRetrievalService {

	/**
	 * Optional filter over deployments. While null, every deployment reported by LogicUtils is
	 * placed in the graph; it must be set before updateNamespaceGraph runs to have any effect.
	 */
	private Predicate<POUNameToDeviceResource> _deploymentFilter;

	@Override
	public NSDomain getDomain() {
		return NSDomain.IEC61131;
	}

	/**
	 * The graph argument is ignored and a new resolver is returned on each call.
	 */
	@Override
	public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> namespaceGraph) {
		return new IEC1131NamespaceInfoResolver();
	}

	@Override
	public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> namespaceGraph,
			IOPCDevice.OPCType opcType) {
		ArrayList<HalPouSource> projectPOUs = new ArrayList<>();
		BuilderUtility.getHalSourceObjects(projectPOUs, project.getModel());

		// Read-protected POU names are only read from here on, so they are wrapped read-only.
		// Sealed names need a mutable set first so that used certified library elements can be
		// added.
		Collection<String> readProtPous = Collections
				.unmodifiableCollection(BuilderUtility.getPousByProtection(projectPOUs, ProtectionStatus.READ));
		Collection<String> sealedPous = new HashSet<>(
				BuilderUtility.getPousByProtection(projectPOUs, ProtectionStatus.READ_CERTIFY));
		Project prj = project.getModel();
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
		sealedPous.addAll(collectUsedCertifiedLibElems(astCntrl));
		sealedPous = Collections.unmodifiableCollection(sealedPous);

		// These maps give one vertex per distinct target, resource, task and global scope. Several
		// deployments on the same task or resource therefore share a single subtree rather than
		// creating duplicates.
		Map<AbstractDeploymentTarget, INSVertex> deviceToVertex = new HashMap<>();
		Map<PLCResource, INSVertex> resourceToVertex = new HashMap<>();
		Map<Task, INSVertex> taskToVertex = new HashMap<>();
		Map<PLCResource, INSVertex> resourceToGlobal = new HashMap<>();
		Map<String, INSVertex> typeToVertex = new HashMap<>();
		NamedPouGetter pouGetter = new NamedPouGetter();

		// Created once per call and attached to the graph root. Every device vertex below hangs
		// from it.
		INSVertex domainVertex = addDomainToGraph(namespaceGraph);

		Collection<POUNameToDeviceResource> deployments = LogicUtils.getAllDeployedPOUInfos(project, Link.Domain.IEC1131);
		if (_deploymentFilter != null) {
			deployments = deployments.stream().filter(_deploymentFilter).collect(Collectors.toList());
		}

		// For each deployment the order is device, then resource under device, then global root
		// and task under resource, then the program type under task. Each parent vertex exists
		// before its child edge is added.
		for (POUNameToDeviceResource deployment : deployments) {
			INSVertex deviceVertex = deviceToVertex.get(deployment.getTarget());
			if (deviceVertex == null) {
				deviceVertex = addDeviceToGraph(deployment.getTarget().getName(), namespaceGraph, domainVertex);
				deviceToVertex.put(deployment.getTarget(), deviceVertex);
			}

			INSVertex resourceVertex = resourceToVertex.get(deployment.getResource());
			if (resourceVertex == null) {
				resourceVertex = addResourceToGraph(deployment.getResource(), namespaceGraph, deviceVertex);
				resourceToVertex.put(deployment.getResource(), resourceVertex);
			}

			INSVertex globalVertex = resourceToGlobal.get(deployment.getResource());
			if (globalVertex == null) {
				globalVertex = addGlobalToGraph(namespaceGraph, resourceVertex);
				resourceToGlobal.put(deployment.getResource(), globalVertex);
			}

			INSVertex taskVertex = taskToVertex.get(deployment.getTask());
			if (taskVertex == null) {
				taskVertex = addTaskToGraph(namespaceGraph, deployment.getTask().getName(), resourceVertex);
				taskToVertex.put(deployment.getTask(), taskVertex);
			}

			// The getter is reused across iterations, so it is reset before a new name is
			// searched. Otherwise it could report the POU found for an earlier deployment.
			pouGetter.reset();
			pouGetter.setNameToLookFor(deployment.getPouName());
			astCntrl.apply(pouGetter);
			PElem prog = pouGetter.getNamedPouAsElem();

			// A fresh generator is built per program. It receives the same typeToVertex map and
			// sealed and protected sets every time, so entries recorded for one program are
			// visible to later ones. Global variables go under this resource's global vertex.
			TypeNamespaceGenerator nsGen = new TypeNamespaceGenerator(readProtPous, sealedPous, astCntrl, typeToVertex,
					globalVertex, namespaceGraph);
			prog.apply(nsGen);

			NSEdgeFactory ef = NSEdgeFactory.getInstance();
			namespaceGraph.addEdge(ef.create("."), taskVertex, nsGen.getRootTypeVertex());
		}
		// Runs after all deployments are added, so only subtrees that stay empty across every
		// deployment are removed.
		prune(domainVertex, namespaceGraph);
	}

	/**
	 * Walks the library elements on the AST root and keeps the names the library manager reports
	 * as certified. A null element list is treated as empty, giving an empty result.
	 */
	private Collection<String> collectUsedCertifiedLibElems(AstController astCntrl) {
		Collection<String> certElems = new ArrayList<>();
		Collection<PElem> libElems = (astCntrl.getAstRoot().getLibelem() == null) ? Collections.emptyList()
				: astCntrl.getAstRoot().getLibelem();
		PouNameGetter nameGetter = new PouNameGetter();
		for (PElem libElem : libElems) {
			nameGetter.reset();
			libElem.apply(nameGetter);
			String libElemName = nameGetter.getName();
			if (astCntrl.getLibManager().isPouCertified(libElemName)) {
				certElems.add(libElemName);
			}
		}
		return certElems;
	}

	public void setDeploymentFilter(Predicate<POUNameToDeviceResource> filter) {
		_deploymentFilter = filter;
	}

	/**
	 * Walks depth-first from source with EmptyProgramPruner. That pruner removes vertices that
	 * have no outgoing edges at the moment their out callback fires.
	 */
	public void prune(INSVertex source, GraphWithRoot<INSVertex, ANSEdge> graph) {
		EmptyProgramPruner pruner = new EmptyProgramPruner(graph);
		NSDepthFirstWalker walker = new NSDepthFirstWalker(graph, pruner);
		walker.apply(source);
	}

	private INSVertex addTaskToGraph(GraphWithRoot<INSVertex, ANSEdge> graph, String taskName,
			INSVertex resourceVertex) {
		NSVertexFactory vf = NSVertexFactory.getInstance();
		NSEdgeFactory ef = NSEdgeFactory.getInstance();
		INSVertex taskVertex = vf.create(taskName, VertexType.TASK);
		graph.addVertex(taskVertex);
		graph.addEdge(ef.create("."), resourceVertex, taskVertex);
		return taskVertex;
	}

	private INSVertex addResourceToGraph(PLCResource resource, GraphWithRoot<INSVertex, ANSEdge> graph,
			INSVertex deviceVertex) {
		NSVertexFactory vf = NSVertexFactory.getInstance();
		NSEdgeFactory ef = NSEdgeFactory.getInstance();
		// The FS flag picks both the vertex kind and a fixed name. As a result, two resources of
		// the same kind on one device get vertices with the same name.
		Fsst fsst = resource.isFS() ? Fsst.FS : Fsst.ST;
		String resName = resource.isFS() ? "fsresource" : "stresource";
		INSVertex resourceVartex = vf.createResourceVertex(resName, fsst);
		graph.addVertex(resourceVartex);
		// Device-to-resource is the one edge here labelled "_". Every other structural edge in
		// this class is labelled ".".
		graph.addEdge(ef.create("_"), deviceVertex, resourceVartex);
		return resourceVartex;
	}

	private INSVertex addGlobalToGraph(GraphWithRoot<INSVertex, ANSEdge> graph, INSVertex resourceVertex) {
		NSVertexFactory vf = NSVertexFactory.getInstance();
		NSEdgeFactory ef = NSEdgeFactory.getInstance();
		// The global root is named after its enum value. One is created per resource, through
		// resourceToGlobal.
		INSVertex globalVertex = vf.create(VertexType.GLOBALROOT.toString(), VertexType.GLOBALROOT);
		graph.addVertex(globalVertex);
		graph.addEdge(ef.create("."), resourceVertex, globalVertex);
		return globalVertex;
	}

	private INSVertex addDeviceToGraph(String deviceName, GraphWithRoot<INSVertex, ANSEdge> graph, INSVertex domain) {
		NSVertexFactory vf = NSVertexFactory.getInstance();
		NSEdgeFactory ef = NSEdgeFactory.getInstance();
		INSVertex deviceVertex = vf.create(deviceName, VertexType.DEVICE);
		graph.addVertex(deviceVertex);
		graph.addEdge(ef.create("."), domain, deviceVertex);
		return deviceVertex;
	}

	private INSVertex addDomainToGraph(GraphWithRoot<INSVertex, ANSEdge> graph) {
		NSVertexFactory vertexFactory = NSVertexFactory.getInstance();
		NSEdgeFactory edgeFactory = NSEdgeFactory.getInstance();

		INSVertex domainVertex = vertexFactory.createDomainVertex(NSDomain.IEC61131);
		graph.addVertex(domainVertex);

		graph.addEdge(edgeFactory.create("."), graph.getRootVertex(), domainVertex);
		return domainVertex;
	}

	/**
	 * Each map key is a POU name. It is looked up first in the project AST and then in the
	 * library, and its placeholder vertex is replaced by a generated or cached type vertex.
	 */
	@Override
	public void updateGraphForMultiWith1131Types(GraphWithRoot<INSVertex, ANSEdge> graph,
			Map<String, NSBlockTypeVertex> iec1131Types, Map<String, INSVertex> typeToVertexMap, Project project) {
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		NamedPouGetter pouGetter = new NamedPouGetter();
		PouNameGetter nameGetter = new PouNameGetter();
		ArrayList<HalPouSource> projectPOUs = new ArrayList<>();
		BuilderUtility.getHalSourceObjects(projectPOUs, project);
		Collection<String> readProtPous = BuilderUtility.getPousByProtection(projectPOUs, ProtectionStatus.READ);
		Collection<String> sealedPous = BuilderUtility.getPousByProtection(projectPOUs, ProtectionStatus.READ_CERTIFY);
		AstController tempAstCntrl = null;

		for (Map.Entry<String, NSBlockTypeVertex> typeToBlock : iec1131Types.entrySet()) {

			String pouName = typeToBlock.getKey();
			pouGetter.reset();
			pouGetter.setNameToLookFor(pouName);

			astCntrl.apply(pouGetter);
			TextNode pou = pouGetter.getNamedPou();
			// If the project does not define the POU, the code loads it from the library. A
			// separate controller over the library root is built on first need only and then
			// reused for the rest of the loop.
			if (pou == null) {
				if (tempAstCntrl == null) {
					ILibElement lib = Library.getInstance().getRootElement();
					IProject eclipseProject = PlatformLogicPlugin.getProjectManager()
							.getProjectByName(project.getName()).getEclipseProject();
					tempAstCntrl = new AstController("", lib, eclipseProject, false);
					tempAstCntrl.toggleSemanticErrorSetting();
				}
				pou = tempAstCntrl.getLibManager().getTypeOrFunctionFromLibrary(typeToBlock.getKey());
			}

			pou.apply(nameGetter);
			String userPouName = nameGetter.getName();

			// typeToVertexMap is keyed by the name read from the POU node, not by the map key. A
			// type already generated is reused, so each type is generated at most once across
			// calls that share the map.
			INSVertex typeVertex = typeToVertexMap.get(userPouName);
			if (typeVertex == null) {
				// A null global vertex is passed because these types are not tied to any
				// resource's global scope.
				TypeNamespaceGenerator nsGen = new TypeNamespaceGenerator(readProtPous, sealedPous, astCntrl,
						typeToVertexMap, null, graph);
				pou.apply(nsGen);
				typeVertex = nsGen.getRootTypeVertex();
				typeToVertexMap.put(userPouName, typeVertex);
			}
			((NSBlockTypeVertex) typeVertex).setOwnerDomain(NSDomain.IEC61131);

			// Every incoming edge of the placeholder is moved to the real type vertex before the
			// placeholder is dropped.
			replaceVertex(graph, typeToBlock.getValue(), typeVertex);
		}

		// Pruning starts at the MULTI domain, the part of the graph this method changed.
		NSDomainVertex multiDomainVertex = NSGraphUtility.getDomainVertex(graph, NSDomain.MULTI);
		prune(multiDomainVertex, graph);
	}

	/**
	 * Only incoming edges are carried over, and each is re-created with the "." label whatever its
	 * old label was. Outgoing edges of oldRoot disappear when it is removed.
	 */
	private void replaceVertex(GraphWithRoot<INSVertex, ANSEdge> graph, INSVertex oldRoot, INSVertex newRoot) {
		Collection<INSVertex> predecessors = graph.getPredecessors(oldRoot);
		NSEdgeFactory ef = NSEdgeFactory.getInstance();
		for (INSVertex predecessor : predecessors) {
			graph.addEdge(ef.create("."), predecessor, newRoot);
		}
		graph.removeVertex(oldRoot);
	}

	/**
	 * Returns null when the resolved link has no interface. Otherwise the namespace is built from
	 * that interface's link.
	 */
	@Override
	public String getPasNamespaceForLink(Link link, IPasProject pasProject) {
		IEC1131DomainResolver res = new IEC1131DomainResolver();
		IMInterface iface = res.resolve(pasProject, link).getInterface();
		if (iface != null) {
			return generatePasNamespaceForLink(iface, pasProject);
		} else {
			return null;
		}
	}

	@Override
	@Deprecated
	public String getPasNamespaceForProjectCRC(Element variable, IPasProject pasProject) {

		IEC1131SspIdToLinkConverter linkConv = new IEC1131SspIdToLinkConverter();
		Link link = linkConv.convert(pasProject, variable.getElementName());
		if (link != null && link.getDomain() == Link.Domain.IEC1131) {
			return generatePasNamespaceForProjectCRC(link, pasProject);
		} else {
			return null;
		}
	}

	/**
	 * Centre segments placed between the project name and the variable path. The first is used for
	 * program-scoped names, and the second only for slash-free names in
	 * generatePasNamespaceForLink.
	 */
	private final String PAS_NAMESPACE_CENTRE = ".user_prg:app:IEC61131:";
	private final String GLOBAL_PAS_NAMESPACE_CENTRE = ".user_prg:var_global:";

	/**
	 * Builds "prj::<project>" + PAS_NAMESPACE_CENTRE + path. Non-global paths get an "rtp" prefix,
	 * and a trailing numeric segment becomes an index. Example: POU/arr/3 with POU in the project
	 * gives rtpPOU.arr[3]. So the result is prj::P.user_prg:app:IEC61131:rtpPOU.arr[3].
	 */
	private String generatePasNamespaceForProjectCRC(Link link, IPasProject pasProject) {

		// start the namespace with the root
		String pasNamespace = new StringBuilder("prj::").append(pasProject.getModel().getName()).toString();

		String namespace = link.toString();
		if (!namespace.startsWith("1131:-")) {
			return null;
		}

		if (namespace.startsWith("1131:-")) {
			namespace = namespace.substring(IEC1131DomainResolver.LOCATOR_LENGHT + 1);
		}

		// stripGlobal is set only for names that start with var_global. isGlobal is also set when
		// the leading segment is not a POU found in the project.
		boolean isGlobal = false;
		boolean stripGlobal = false;
		int lastIndex = namespace.lastIndexOf('/');
		if (namespace.startsWith("var_global")) {
			isGlobal = true;
			stripGlobal = true;
		} else if (lastIndex == -1) { // this indicates the name is of the form 1131:/var
			isGlobal = true;
		} else if (namespace.indexOf('/') == lastIndex) { // this indicates the name is of the form 1131:POU/var
			// get the POU name and check if it is global
			String potentialPouName = namespace.substring(0, lastIndex);
			Node pou = getPouByName(potentialPouName, pasProject.getModel());
			if (pou == null) {
				isGlobal = true;
			}
		} else { // e.g. 1131:sub1/POU/var or POUi/sub1/var

			if (namespace.indexOf('/') != -1) {
				String potentialPouName = namespace.substring(0, namespace.indexOf('/'));
				// check if this is a function or a function block
				Node pou = getPouByName(potentialPouName, pasProject.getModel());
				if (pou == null) {
					isGlobal = true;
				}
			}
		}

		// Global names keep their path unprefixed, for example var gives
		// prj::P.user_prg:app:IEC61131:var. In this method globals still use PAS_NAMESPACE_CENTRE.
		if (!isGlobal) {
			namespace = new StringBuilder("rtp").append(namespace).toString();
		}

		// Only names that matched var_global get their first 11 characters cut here, after the
		// global check and before slashes become dots.
		if (stripGlobal) {
			namespace = namespace.substring(11);
		}

		namespace = namespace.replace('/', '.');

		// Turns a numeric last segment into a bracketed index. For example rtpPOU.arr.3 becomes
		// rtpPOU.arr[3].
		if (isArray(namespace)) {
			int lasDotIndex = namespace.lastIndexOf('.');
			namespace = new StringBuilder(namespace.substring(0, lasDotIndex)).append('[')
					.append(namespace.substring(lasDotIndex + 1)).toString();
			namespace = namespace.concat("]");
		}

		pasNamespace = new StringBuilder(pasNamespace).append(PAS_NAMESPACE_CENTRE).append(namespace).toString();

		return pasNamespace;
	}

	/**
	 * Finds a POU node by name in the project AST, using the controller obtained from
	 * getOrCreateAstController. The callers treat a null result as "not a POU", which marks the
	 * name as global.
	 */
	private Node getPouByName(String name, Project prj) {
		AstController astCntrl = AstControllerFactory.getInstance().getOrCreateAstController(prj, null);
		NamedPouGetter pouGetter = new NamedPouGetter(name);
		astCntrl.apply(pouGetter);
		return pouGetter.getNamedPou();
	}

	/**
	 * Tests whether the text after the last dot parses as an int. For example a.b.3 is true and
	 * a.b.x is false. With no dot the whole string is tested. Negative numbers such as -3 also
	 * count.
	 */
	private boolean isArray(String namespace) {

		boolean isArray = false;
		// checks whether the last dot-separated segment is a number
		String lastbit = namespace.substring(namespace.lastIndexOf('.') + 1, namespace.length());

		try {
			Integer.parseInt(lastbit);
			isArray = true;
		} catch (NumberFormatException ex) {
			// not an index
		}
		return isArray;

	}

	/**
	 * A name with no slash gets GLOBAL_PAS_NAMESPACE_CENTRE. Otherwise a leading "rtp" in any
	 * letter case is removed, slashes become dots, and PAS_NAMESPACE_CENTRE is used.
	 */
	private String generatePasNamespaceForLink(IMInterface variable, IPasProject pasProject) {

		// start the namespace with the root
		String pasNamespace = new StringBuilder("prj::").append(pasProject.getModel().getName()).toString();
		String namespace = variable.getLink().removeTailTypes().toString();
		if (!namespace.startsWith("1131:-")) {
			return null;
		}

		if (namespace.startsWith("1131:-")) {
			namespace = namespace.substring(IEC1131DomainResolver.LOCATOR_LENGHT + 1);
		}

		int lastIndex = namespace.lastIndexOf('/');
		if (lastIndex == -1) { // this indicates the name is of the form PROG or 1131:/var
			pasNamespace = new StringBuilder(pasNamespace).append(GLOBAL_PAS_NAMESPACE_CENTRE).append(namespace)
					.toString();
		} else { // e.g. 1131:POU/var or POUi/sub/var
			if (namespace.substring(0, 3).equalsIgnoreCase("rtp")) {
				namespace = namespace.substring(3, namespace.length());
			}
			namespace = namespace.replace('/', '.');

			pasNamespace = new StringBuilder(pasNamespace).append(PAS_NAMESPACE_CENTRE).append(namespace).toString();
		}
		// Here a numeric last segment is dropped, not bracketed. For example
		// prj::P.user_prg:app:IEC61131:POU.arr.3 becomes prj::P.user_prg:app:IEC61131:POU.arr.
		if (isArray(pasNamespace)) {

			int lasDotIndex = pasNamespace.lastIndexOf('.');
			pasNamespace = pasNamespace.substring(0, lasDotIndex);
		}
		return pasNamespace;
	}

	/**
	 * Removes a vertex of any of the overridden kinds once it has no outgoing edges. When a
	 * vertex's successors are handled before its out callback, a parent emptied by those removals
	 * is removed too, so empty chains collapse upward.
	 */
	private class EmptyProgramPruner extends NSVertexAdapter {
		private final GraphWithRoot<INSVertex, ANSEdge> _graph;

		public EmptyProgramPruner(GraphWithRoot<INSVertex, ANSEdge> graph) {
			_graph = graph;
		}

		@Override
		public void outProgramVertex(NSProgramVertex v) {
			prune(v);
		}

		@Override
		public void outTaskVertex(NSTaskVertex v) {
			prune(v);
		}

		@Override
		public void outResourceVertex(NSResourceVertex v) {
			prune(v);
		}

		@Override
		public void outDeviceVertex(NSDeviceVertex v) {
			prune(v);
		}

		@Override
		public void outDomainVertex(NSDomainVertex v) {
			prune(v);
		}

		@Override
		public void outBlockTypeVertex(NSBlockTypeVertex v) {
			prune(v);
		}

		@Override
		public void outVariableVertex(NSVariableVertex v) {
			prune(v);
		}

		@Override
		public void outGlobalRootVertex(NSGlobalRootVertex v) {
			prune(v);
		}

		/**
		 * The out-degree is checked at callback time, so a vertex that still has any child stays
		 * in the graph.
		 */
		private void prune(INSVertex v) {
			if (_graph.outDegree(v) == 0)
				_graph.removeVertex(v);
		}
	}
}
