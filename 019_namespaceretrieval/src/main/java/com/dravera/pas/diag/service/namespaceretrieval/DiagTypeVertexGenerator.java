/*
 * Attaches a type vertex to each diagnostic variable vertex while a graph walker visits the
 * namespace graph. The type is chosen from the vertex name under the OPC flavour given at
 * construction. UA recognises more unsigned fields than DA, and any other flavour follows the DA
 * rules. Names that match no rule fall back to STRING. Type vertices are cached by type name, so
 * every variable of the same type links to one shared vertex.
 */
package com.dravera.pas.diag.service.namespaceretrieval;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticVariWatchNamespaceConsts;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import edu.uci.ics.jung.graph.Graph;

import java.util.HashMap;
import java.util.Map;

public class DiagTypeVertexGenerator extends NSVertexAdapter {

	private Graph<INSVertex, ANSEdge> _graph;

	private NSVertexFactory _vf = NSVertexFactory.getInstance();
	private NSEdgeFactory _ef = NSEdgeFactory.getInstance();

	/**
	 * Cache of created type vertices keyed by lower-cased type name, such as "udint" or "string".
	 * It keeps one vertex per type for the life of this generator.
	 */
	private Map<String, INSVertex> _typeVertexMap;
	/**
	 * Selects the DA or UA name lists. Any value other than UA, including null, is handled with
	 * the DA lists.
	 */
	private final IOPCDevice.OPCType _opcType;

	public DiagTypeVertexGenerator(Graph<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
		_graph = graph;
		_typeVertexMap = new HashMap<String, INSVertex>();
		_opcType = opcType;
	}

	/**
	 * NSVariableVertices represent the leaves in the Vertex-"Tree" with the
	 * Diagnostic fields. Each NSVariableVertex gets its corresponding typevertex
	 * attached.
	 */
	public void inVariableVertex(NSVariableVertex v) {
		// The type vertex may be one already in the graph from an earlier leaf. It is reused, and
		// only a new edge from this leaf is added.
		INSVertex typeVertex = getTypeVertexForDiagnosticField(v);
		_graph.addVertex(typeVertex);
		// The edge is named "." and typed TYPE, and it points from the variable vertex to its type
		// vertex.
		_graph.addEdge(_ef.create(".", EdgeType.TYPE), v, typeVertex);
	}

	private INSVertex getTypeVertexForDiagnosticField(NSVariableVertex v) {
		// STRING is the default for any field name not matched below, for example "Text".
		TYPESIEC61131 type = TYPESIEC61131.STRING;
		final String vertexName = v.getName();

		// Checks run in order and the first match wins. Under UA, "Index", the OPC count constants
		// and the No fields get unsigned types, while "TimeStamp" is TIME_OF_DAY under both
		// flavours.
		if(isUDInt(vertexName)) {
			type = TYPESIEC61131.UDINT;
		} else if(isUSInt(vertexName)) {
			type = TYPESIEC61131.USINT;
		} else if(vertexName.equals("TimeStamp")) {
			type = TYPESIEC61131.TIME_OF_DAY;
		} else if(v.getName().equals("ParameterList") && _opcType == IOPCDevice.OPCType.DA) {
			type = TYPESIEC61131.INT;
		}

		// The enum name is lower-cased to form both the cache key and the type vertex name, so
		// UDINT becomes "udint".
		String typeName = type.toString().toLowerCase();

		// A hit returns the shared vertex, so ten Index leaves produce one "udint" vertex with ten
		// edges into it.
		if(_typeVertexMap.containsKey(typeName)) {
			return _typeVertexMap.get(typeName);
		}

		INSVertex typeVertex = _vf.create(typeName, VertexType.SIMPLE_TYPE);
		_typeVertexMap.put(typeName, typeVertex);
		return typeVertex;
	}

	private boolean isUDInt(String vertexName) {
		boolean isUdint = false;

		if(_opcType == IOPCDevice.OPCType.DA) {
			isUdint = isUdintDA(vertexName);
		} else if(_opcType == IOPCDevice.OPCType.UA) {
			isUdint = isUdintUA(vertexName);
		} else {
			isUdint = isUdintDA(vertexName);
		}
		return isUdint;
	}

	private boolean isUdintUA(String vertexName) {
		// UA treats "Index" and the four OPC count constants as UDINT. DA treats only "Index" as
		// UDINT.
		if(vertexName.equals("Index") || vertexName.equals(DiagnosticVariWatchNamespaceConsts.OPC_INFO) || vertexName.equals(DiagnosticVariWatchNamespaceConsts.OPC_WARNING)
				|| vertexName.equals(DiagnosticVariWatchNamespaceConsts.OPC_ALARM) || vertexName.equals(DiagnosticVariWatchNamespaceConsts.OPC_NUMBER)) {
			return true;
		}
		return false;
	}

	private boolean isUdintDA(String vertexName) {
		return vertexName.equals("Index");
	}

	private boolean isUSInt(String vertexName) {
		boolean isUSInt = false;
		if(_opcType == IOPCDevice.OPCType.DA) {
			isUSInt = isUSIntDA(vertexName);
		} else if(_opcType == IOPCDevice.OPCType.UA) {
			isUSInt = isUSIntUA(vertexName);
		} else {
			isUSInt = isUSIntDA(vertexName);
		}
		return isUSInt;
	}

	private boolean isUSIntUA(String vertexName) {
		// UA adds "StateNo" and "ResponsibilityNo" to the three USINT names that DA also uses.
		if(vertexName.equals("PriorityNo") || vertexName.equals("ScopeNo") || vertexName.equals("StateChangeNo") || vertexName.equals("StateNo") || vertexName.equals("ResponsibilityNo")) {
			return true;
		}
		return false;
	}

	private boolean isUSIntDA(String vertexName) {
		if(vertexName.equals("PriorityNo") || vertexName.equals("ScopeNo") || vertexName.equals("StateChangeNo")) {
			return true;
		}
		return false;
	}

}
