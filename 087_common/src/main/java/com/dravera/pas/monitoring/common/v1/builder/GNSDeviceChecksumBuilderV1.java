/*
 * Builds the GNS configuration used for checksum calculation. It reuses the parent builder's
 * config generation and replaces the namespace. The new namespace is built from the network-domain
 * graph only, keeping just variable vertices named ChecksumFS. A project branch is then placed in
 * front of those nodes, and it holds a node named after the project plus the project information.
 */
package com.dravera.pas.monitoring.common.v1.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections15.Predicate;

/**
 * This builder is responsible for generating the GNS config used to calculate checksums.
 * Its namespace only contains the "ChecksumFS" variables of the network domain plus the project information.
 * 
 * @see AbstractGNSBuilderV1
 */
public final class GNSDeviceChecksumBuilderV1 extends GNSBuilderV1 {

	public GNSDeviceChecksumBuilderV1(List<PilzDevice> devices) {
		super(devices);
	}

	public GNSDeviceChecksumBuilderV1(ISystemEntity systemEntity) {
		super(systemEntity);
	}

	/**
	 * Will generate the GNS config including Namespace into the {@link SSPDocumentType}
	 */
	@Override
	public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		// The config is put into the document content before its namespace is set, and the
		// namespace set next comes from the checksum graph.
		GNSConfig gns = generateGnsConfig(project, pilzDevice);
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setNamespace(getDeviceChecksumNamespace(project, pilzDevice));
	}

	/**
	 * Will create the whole Namespace Xml-Object for the gns-doc
	 * 
	 * @return The fully configured {@link Namespace}
	 */
	private Namespace getDeviceChecksumNamespace(IPasProject project, PilzDevice device) {
		// Limits the graph to the NET domain, unlike the parent builder's all-domain graph.
		GraphWithRoot<INSVertex, ANSEdge> networkGraph = NamespaceRetrievalService.generateNamespaceGraph(project, Collections.singletonList(NSDomain.NET), IOPCDevice.OPCType.DA);
		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");

		Predicate<INSVertex> filter = new Predicate<INSVertex>() {

			@Override
			public boolean evaluate(INSVertex v) {
				// Keeps a vertex only when it is a variable vertex and its name matches ChecksumFS
				// exactly, including case.
				boolean result = (v instanceof NSVariableVertex && v.getName().equals("ChecksumFS"));
				return result;
			}
		};

		// Fills the namespace with only the vertices that pass the filter.
		createNamespaceFromGraph(project, namespace, networkGraph, filter, device);
		
		StringDC projectStringDC = new StringDC();
		projectStringDC.setFsst("st");
		// Top-level node label for the project branch.
		projectStringDC.setValue("prj");  //$NON-NLS-1$
		StringDC projectNameStringDC = new StringDC();
		projectNameStringDC.setFsst("st");
		// Child node label taken from the project, so the branch reads prj and then the project
		// name node.
		projectNameStringDC.setValue(getProjectNameNode(project));
		
		NamespaceNode projectNamespaceNode = new NamespaceNode();
		projectNamespaceNode.setNodeName(projectNameStringDC);
		NamespaceNode projectNode = new NamespaceNode();
		projectNode.setNodeName(projectStringDC);
		
		// Puts the project-name node under the prj node.
		projectNode.getSubNamespaceNode().add(projectNamespaceNode);
		
		// Project details go under the project-name node, and application parameter details depend
		// on whether the device supports them.
		addProjectInformation(projectNamespaceNode, deviceSupportsApplicationParameters(device));

		namespace.getNamespaceRoots().add(0, projectNode);

		// The prj branch is inserted at index 0, so it comes before the roots made from the graph.
		return namespace;
	}

}
