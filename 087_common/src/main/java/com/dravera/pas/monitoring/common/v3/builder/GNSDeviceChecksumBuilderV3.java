package com.dravera.pas.monitoring.common.v3.builder;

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
import com.dravera.ssp.xmlmodel.v3.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.StructMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections15.Predicate;

/**
 * Builder for Checksum of a Device. The Checksum of a Device only encompasses the FS.
 * 
 *
 */
public final class GNSDeviceChecksumBuilderV3 extends GNSBuilderV3 {
    public GNSDeviceChecksumBuilderV3(List<PilzDevice> allDevices) {
        super(allDevices);
    }

    /**
     * Constructor which sets the device. The device must be set, otherwise the builder is in an illegal state.
     * 
     * @param systemEntity
     *            The device, from which the tag should be generated.
     */
    public GNSDeviceChecksumBuilderV3(ISystemEntity systemEntity) {
        super(systemEntity);
    }

    @Override
    public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
        // The config is attached to the document before its namespaces are filled. Changes made to
        // gns afterwards still show up in the document because the same object is modified.
        GNSConfig gns = generateGnsConfig(project, pilzDevice);
        doc.getDocumentContent().getDocumentContentAny().setAny(gns);

        // Replaces whatever shared namespace generateGnsConfig set with an empty one, so the
        // checksum document carries no shared types.
        SharedNamespace sharedNamespace = _gnsFactory.createSharedNamespace();
        sharedNamespace.setFsst("st");
        gns.setSharedNamespace(sharedNamespace);

        // Likewise replaces the namespace, so only the members added below are in it.
        Namespace namespace = _gnsFactory.createNamespace();
        namespace.setFsst("st");
        gns.setNamespace(namespace);

        namespace.getMember().addAll(getDeviceChecksumNamespace(project, pilzDevice));
    }

    /**
     * Generates the whole namespace for FS. This contains the project name, followed by the content of the FS.
     * 
     * @param project
     *            The project this namespace is generated from
     * @param device
     *            The device this namespace is generated from
     * @return The namespace for FS of the device
     */
    private List<StructMember> getDeviceChecksumNamespace(IPasProject project, PilzDevice device) {
        // The graph is built from the NET domain only, as OPC DA, for the whole project. Narrowing
        // it to the device happens in generateNamespaceFromGraph.
        GraphWithRoot<INSVertex, ANSEdge> networkGraph = NamespaceRetrievalService.generateNamespaceGraph(project, Collections.singletonList(NSDomain.NET),
                                                                                                          IOPCDevice.OPCType.DA);

        // filters out everything, but the FS Name Space Variable which contains the checksum of the FS
        Predicate<INSVertex> filter = new Predicate<INSVertex>() {
            @Override
            public boolean evaluate(INSVertex v) {
                // Only variable vertices named exactly "ChecksumFS" pass, matched case
                // sensitively. Every other vertex is dropped.
                boolean result = v instanceof NSVariableVertex && v.getName().equals("ChecksumFS");
                return result;
            }
        };

        List<StructMember> nsRoots = new ArrayList<>();

        // The project name node always comes first in the result, ahead of any graph content.
        StructMember projectNSNode = GNSUtilitiesV3.createMemberWithStruct(getProjectNameNode(project), _gnsFactory);
        projectNSNode.getStruct().getMember().add(generateProjectInformation(deviceSupportsApplicationParameters(device)));

        nsRoots.add(projectNSNode);

        // An empty map is passed where shared vertexes would otherwise be supplied, so nothing is
        // emitted as a shared type reference.
        nsRoots.addAll(generateNamespaceFromGraph(project, networkGraph, filter, device, Collections.emptyMap()));

        return nsRoots;
    }
}
