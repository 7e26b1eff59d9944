package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Builds the part of the namespace graph of one domain. Each domain contributes one implementation
 * (extension point named like this interface, attribute "class");
 * {@link com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService} calls them to
 * build the graph of a project.
 */
public interface INamespaceRetrievalService {

	/**
	 * All domains of the namespace, in the order of {@link NSDomain}.
	 */
	public static final Collection<NSDomain> ALL_DOMAINS = Collections.unmodifiableList(Arrays.asList(NSDomain.values()));

	/**
	 * The OPC services a variable of the namespace offers. The ordinal is written into the
	 * namespace configuration of the OPC server.
	 */
	public static enum OpcServicesSupported {
		/** The variable can only be read. */
		READONLY,
		/** The variable of the failsafe resource can be controlled. */
		CONTROL_FS,
		/** The variable of the standard resource can be controlled. */
		CONTROL_ST,
		/** The variable of the failsafe resource can be forced. */
		FORCE_FS,
		/** The variable of the standard resource can be forced. */
		FORCE_ST,
		/** The variable offers no service. */
		INVALID;
	}

	/**
	 * @return the domain this service builds
	 */
	public NSDomain getDomain();

	/**
	 * @param graph the namespace graph the resolver will be used on
	 * @return the resolver that gives the namespaces of the leaf variables of this domain
	 */
	public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph);

	/**
	 * Adds the domain vertex of this domain below the root of the graph and everything below it.
	 *
	 * @param project the project
	 * @param graph the graph whose root is the project vertex
	 * @param opcType the kind of OPC server the namespace is built for
	 */
	public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType);

	/**
	 * Replaces the placeholder block vertices that another domain made for types of this domain
	 * (IEC 61131 function blocks used in Multi) by the real type vertices. Domains whose types are
	 * not used elsewhere do nothing.
	 *
	 * @param graph the namespace graph
	 * @param iec1131Types the placeholder vertices by the name of the type
	 * @param typeToVertexMap the type vertices made so far by their name; new ones are added
	 * @param project the project model
	 */
	public default void updateGraphForMultiWith1131Types(GraphWithRoot<INSVertex, ANSEdge> graph,
			Map<String, NSBlockTypeVertex> iec1131Types, Map<String, INSVertex> typeToVertexMap, Project project) {
	}

	/**
	 * @return the namespace of the variable the link points to, or null if the link does not
	 *         belong to this domain
	 */
	public String getPasNamespaceForLink(Link link, IPasProject project);

	/**
	 * @return the namespace of the element of the project CRC, or null if it does not belong to
	 *         this domain
	 * @deprecated use {@link #getPasNamespaceForLink(Link, IPasProject)}
	 */
	@Deprecated
	public String getPasNamespaceForProjectCRC(Element variable, IPasProject project);
}
