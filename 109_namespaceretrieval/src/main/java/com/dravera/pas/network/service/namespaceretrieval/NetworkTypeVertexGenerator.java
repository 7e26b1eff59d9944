/*
 * Assigns an IEC 61131 data type to each variable vertex of the network namespace graph during a
 * depth-first walk. For every visited variable vertex, it picks a type from the vertex name and
 * links the vertex to a type vertex with a TYPE edge named '.'. Type vertices are cached by type
 * name within one instance, so all variables of one type point at a single vertex.
 */
package com.dravera.pas.network.service.namespaceretrieval;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.HashMap;
import java.util.Map;

public class NetworkTypeVertexGenerator extends NSVertexAdapter {
    private DirectedGraph<INSVertex, ANSEdge> _graph;
    private NSVertexFactory _vf;
    private NSEdgeFactory _ef;
    /**
     * Holds one vertex per type name for the life of this generator. NetworkNamespaceRetriever
     * creates a new generator for each update, so each update starts with an empty cache.
     */
    private Map<String, INSVertex> _typeVertexMap;

    public NetworkTypeVertexGenerator(final DirectedGraph<INSVertex, ANSEdge> graph) {
        super();
        _vf = NSVertexFactory.getInstance();
        _ef = NSEdgeFactory.getInstance();
        _graph = graph;
        _typeVertexMap = new HashMap<String, INSVertex>();
    }

    @Override
    public void inVariableVertex(NSVariableVertex v) {
        // Only variable vertices are handled here. Constants such as ProcessingTime get no type
        // edge.
        INSVertex typeVertex = getTypeVertexForDiagnosticField(v);
        _graph.addVertex(typeVertex);
        _graph.addEdge(_ef.create(".", EdgeType.TYPE), v , typeVertex);
    }

    private INSVertex getTypeVertexForDiagnosticField(final NSVariableVertex v) {
        // STRING is the fallback, so any name not listed below is typed STRING. The explicit
        // STRING branch gives the same result as the fallback.
        TYPESIEC61131 type = TYPESIEC61131.STRING;
        if (v.getName().equals("Diag") ||
           v.getName().equals("STRun") ||
           v.getName().equals("FSRun") ||
           v.getName().equals("STForce") ||
           v.getName().equals("FSForce") ||
           v.getName().equals("STSafetyNETp") ||
           v.getName().equals("FSSafetyNETp") ||
           v.getName().equals("Modulebus") ||
           v.getName().equals("Media") ||
           v.getName().equals("LicenceState") ||
           v.getName().equals("SFProfibus") ||
           v.getName().equals("BFProfibus") ||
           v.getName().equals("SOPROFIsafe") ||
           v.getName().equals("NSEtherNetIP") ||
           v.getName().equals("MSEtherNetIP") ||
           v.getName().equals("BFProfinet") ||
           v.getName().equals("MajorHardwareVersion") ||
           v.getName().equals("MinorHardwareVersion"))
        {
            // For example, Diag and MajorHardwareVersion map to USINT.
            type = TYPESIEC61131.USINT;
        }
        else if (v.getName().equals("Current") ||
           v.getName().equals("Maximum") ||
           v.getName().equals("Minimum") ||
           v.getName().equals("State") ||
           v.getName().equals("UserProgramMemorySize") ||
           v.getName().equals("UserProgramMemoryUsed") ||
           v.getName().equals("ChecksumFS") ||
           v.getName().equals("ChecksumFSAppParams") ||
           v.getName().equals("ChecksumFSWithoutAppParams"))
        {
            // Task processing times, task State, the two memory values and the checksums map to
            // UDINT.
            type = TYPESIEC61131.UDINT;
        }
        else if (v.getName().equals("Name") ||
                 v.getName().equals("Version") ||
                 v.getName().equals("SerialNo") ||
                 v.getName().equals("ProductType") ||
                 v.getName().equals("HardwareVersion") ||
                 v.getName().equals("SubversionPath") ||
                 v.getName().equals("BuildHost") ||
                 v.getName().equals("BuildOption") ||
                 v.getName().equals("IPAddressV4") ||
                 v.getName().equals("SubnetMaskV4") ||
                 v.getName().equals("GatewayV4") ||
                 v.getName().equals("DNS1V4") ||
                 v.getName().equals("DNS2V4") ||
                 v.getName().equals("MACAddress") ||
                 v.getName().equals("SNTPV4") ||
                 v.getName().equals("OrderNo") ||
                 v.getName().equals("FirmwareVersion") ||
                 v.getName().equals("FirmwareRevision") ||
                 v.getName().equals("DeviceKey") ||
                 v.getName().equals("PilzSecSDcardSerialNumber"))
        {
            type = TYPESIEC61131.STRING;
        }

        else if (v.getName().equals("RealTimeClock") ||
                 v.getName().equals("BuildTime") ||
                 v.getName().equals("FirmwareUpdate"))
        {
            // Clock, build and firmware-update timestamps map to DATE_AND_TIME. The network and
            // key flags in the next branch map to BOOL.
            type = TYPESIEC61131.DATE_AND_TIME;
        }
        else if (v.getName().equals("SNTP") ||
                 v.getName().equals("DHCP") ||
                 v.getName().equals("PhysicsPresent") ||
                 v.getName().equals("Link") ||
                 v.getName().equals("AutoNegotiation") ||
                 v.getName().equals("Duplex") ||
                 v.getName().equals("DataTransferRate") ||
                 v.getName().equals("DeviceKeyRestrictsProjects"))
          {
              type = TYPESIEC61131.BOOL;
          }

        String typeName = type.toString();
        // The first UDINT variable visited creates the UDINT vertex, and State, Current and later
        // UDINT names reuse it.
        if (_typeVertexMap.containsKey(typeName)) {
            return _typeVertexMap.get(typeName);
        }
        // The new type vertex is only created and cached here. inVariableVertex adds it to the
        // graph and adds the edge to it.
        INSVertex typeVertex = _vf.create(typeName, VertexType.SIMPLE_TYPE);
        _typeVertexMap.put(typeName, typeVertex);
        return typeVertex;
    }
}
