package com.dravera.pas.monitoring.common.builder;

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
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections15.Predicate;

/**
 * This builder creates the GNS document holding the device checksum.
 */
public final class GNSDeviceChecksumBuilderV0 extends GNSBuilderV0 {

    /**
     * Creates the builder for the given devices.
     *
     * @param pilzDevice The devices for which the GNS is created.
     */
    public GNSDeviceChecksumBuilderV0(List<PilzDevice> pilzDevice) {
        super(pilzDevice);
    }

    /**
     * Creates the builder for the given system entity.
     *
     * @param systemEntity The system entity for which the GNS is created.
     */
    public GNSDeviceChecksumBuilderV0(ISystemEntity systemEntity) {
        super(systemEntity);
    }

    /**
     * Generates a GNS configuration holding the device checksum namespace and stores it in the document.
     *
     * @param project             the PASProject
     * @param doc                 the SSPDocument
     * @param pilzDevice the device for which to generate the GNS
     */
    @Override
    public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
        GNSConfig gns = generateGnsConfig(project, pilzDevice);
        doc.getDocumentContent().getDocumentContentAny().setAny(gns);
        gns.setNamespace(getDeviceChecksumNamespace(project, pilzDevice));
    }

    /**
     * Builds the namespace for one device from the network graph's checksum variables, with the
     * project node placed first among the roots.
     */
    private Namespace getDeviceChecksumNamespace(IPasProject project, PilzDevice pilzDevice) {
        // Only the NET domain with OPC type DA is read, so checksum variables from other domains
        // never reach this namespace.
        GraphWithRoot<INSVertex, ANSEdge> networkGraph =
                NamespaceRetrievalService.generateNamespaceGraph(project, Collections.singletonList(NSDomain.NET),
                                                                 IOPCDevice.OPCType.DA);

        Namespace namespace = _gnsFactory.createNamespace();
        namespace.setFsst("st");

        // only the checksum variables of the network graph are taken over
        Predicate<INSVertex> filter = new Predicate<INSVertex>(){
                  @Override
                  public boolean evaluate(INSVertex v) {
                    // The type check runs first, so getName is only called on variable vertices.
                    boolean result = v instanceof NSVariableVertex;
                      // The name match is exact and case-sensitive; a vertex named differently in
                      // any way is left out.
                      result                         = result && v.getName().equals("ChecksumFS");
                      return result;
                  }
              };

        // This fills the namespace roots from the filtered graph before the project node is
        // inserted ahead of them below.
        createNamespaceFromGraph(project, namespace, networkGraph, filter, pilzDevice);

        // The project node's name and value are built as separate StringDC objects, each with the
        // same "st" fsst as the namespace.
        StringDC projectStringDC = new StringDC();
        projectStringDC.setFsst("st");
        projectStringDC.setValue("prj");

        StringDC projectNameStringDC = new StringDC();
        projectNameStringDC.setFsst("st");
        projectNameStringDC.setValue(getProjectNameNode(project));

        NamespaceNode projectNamespaceNode = new NamespaceNode();
        projectNamespaceNode.setNodeName(projectNameStringDC);

        NamespaceNode projectNode = new NamespaceNode();
        projectNode.setNodeName(projectStringDC);
        projectNode.getSubNamespaceNode().add(projectNamespaceNode);

        // The project information added to the node depends on whether this device supports
        // application parameters. The node is then inserted at index 0, ahead of every root added
        // from the graph.
        this.addProjectInformation(projectNamespaceNode, deviceSupportsApplicationParameters(pilzDevice));

        namespace.getNamespaceRoots().add(0, projectNode);
        // The returned namespace is set on the GNS config only after that config is already stored
        // in the document.
        return namespace;
    }
}
