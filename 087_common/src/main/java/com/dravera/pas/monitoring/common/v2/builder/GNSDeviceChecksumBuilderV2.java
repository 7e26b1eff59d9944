/*
 * Builds a GNS document whose device namespace holds only a project node and the checksum
 * variables found in the project's network namespace graph. generateGnsDoc first builds a full
 * configuration through the inherited generateGnsConfig and puts it into the document. It then
 * sets a fresh, empty "st" shared namespace and a fresh device namespace on that configuration,
 * replacing whatever it held. The new namespace is filled by getDeviceChecksumNamespace. That
 * method puts a project-name struct first and then appends members generated from the graph.
 */
package com.dravera.pas.monitoring.common.v2.builder;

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
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections15.Predicate;

public final class GNSDeviceChecksumBuilderV2 extends GNSBuilderV2 {

	public GNSDeviceChecksumBuilderV2(List<PilzDevice> allDevices) {
		super(allDevices);
	}

	public GNSDeviceChecksumBuilderV2(ISystemEntity systemEntity) {
		super(systemEntity);
	}

	 @Override
	     public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		 GNSConfig gns = generateGnsConfig(project, pilzDevice);
		 doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		
		 // Replacing both namespaces after generateGnsConfig discards any members the inherited
		 // build produced for them.
		 SharedNamespace sharedNamespace = _gnsFactory.createSharedNamespace();
		 sharedNamespace.setFsst("st");
		 gns.setSharedNamespace(sharedNamespace);
		
		 Namespace namespace = _gnsFactory.createNamespace();
		 namespace.setFsst("st");
		 gns.setNamespace(namespace);
		
		 namespace.getMember().addAll(getDeviceChecksumNamespace(project, pilzDevice));    
	     }

	 private List<StructMember> getDeviceChecksumNamespace(IPasProject project, PilzDevice device) {
		 // The graph covers only the NET domain with the DA OPC type, and is built from the whole
		 // project; the device is applied later during generation.
		 GraphWithRoot<INSVertex, ANSEdge> networkGraph = NamespaceRetrievalService.generateNamespaceGraph(project,
			        Collections.singletonList(NSDomain.NET), IOPCDevice.OPCType.DA);
		 Predicate<INSVertex> filter = new Predicate<INSVertex>() {
		
			 @Override
			 public boolean evaluate(INSVertex v) {
				 // Exact, case-sensitive name match: a variable vertex named "checksumfs" would be
				 // excluded.
				 boolean result = v instanceof NSVariableVertex && v.getName().equals("ChecksumFS");
				 return result;
			 }
		 };	
		 List<StructMember> nsRoots = new ArrayList<StructMember>();
		
		 // The project node comes first in the list, so it precedes all graph-derived members in
		 // the namespace.
		 StructMember projectNSNode = GNSUtilitiesV2.createMemberWithStruct(getProjectNameNode(project), _gnsFactory);
		 projectNSNode.getStruct().getMember().add(generateProjectInformation(deviceSupportsApplicationParameters(device)));
		 nsRoots.add(projectNSNode);
		 nsRoots.addAll(generateNamespaceFromGraph(project, networkGraph, filter, device, 
		 Collections.emptyMap()));
		        
		 return nsRoots;
	}	
}
