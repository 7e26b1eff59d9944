/*
 * Builds two namespace strings for a vertex path in a multi-domain namespace graph: a project-side
 * one and a runtime-side one. getNamespaces walks the path through
 * NSGraphUtility.applySwitchToPath, which calls the in*Vertex callbacks below, and each callback
 * appends segments to the two builders. Both strings are then read and the per-call state is
 * reset, so calls on one instance must not overlap. Paths that contain an IEC 61131 block are
 * handed to an IEC1131NamespaceInfoResolver for declarations and service support, while other
 * paths are decided from the variable vertex's block interface info.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceInfoResolver;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceInfo;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiNamespaceInfoResolver extends NSVertexAdapter implements INamespaceInfoResolver
{
	private StringBuilder _pasNSBuilder;
	private StringBuilder _rtNSBuilder;
	private boolean _1131BlockFound;
	/**
	 * Vertices from the program downward, each variable followed by its type vertex; it serves as
	 * the lookup key into a variable's path-to-runtime-name map.
	 */
	private List<INSVertex> _pathFromProgram;
	private IEC1131NamespaceInfoResolver _iec1131NamespaceResolver;
	private Graph<INSVertex, ANSEdge> _graph;
	private boolean _includeArrayIndices;

	public MultiNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph)
	{
		_graph = graph;
		_pasNSBuilder = new StringBuilder();
		_rtNSBuilder = new StringBuilder();
		_pathFromProgram = new ArrayList<INSVertex>();
		_1131BlockFound = false;
		_includeArrayIndices = false;
		_iec1131NamespaceResolver = new IEC1131NamespaceInfoResolver();
	}

	/**
	 * Clears only per-call state; the array-index setting persists across calls.
	 */
	private void reset()
	{
		_pathFromProgram.clear();
		_pasNSBuilder.setLength(0);
		_rtNSBuilder.setLength(0);
		_1131BlockFound = false;
	}

	public NSDomain getDomain()
	{
		return NSDomain.MULTI;
	}

	@Override
	public BlockInterfaceType getBlockInterfaceType(List<INSVertex> vertexPath, ITypeVertex typeVertex)
	{
		boolean isStructChild = NSGraphUtility.pathContainsStructTypeVertex(vertexPath);
		// Members of a struct take their interface info from the struct's variable vertex rather
		// than from the leaf.
		NSVariableVertex variableVertex = isStructChild ? NSGraphUtility.getStructVariableVertex(vertexPath) : NSGraphUtility.getLeafVariableVertex(vertexPath);
		return variableVertex.getBiInfo() != null ? variableVertex.getBiInfo().getBiType() : null;
	}

	@Override
	public VariableDeclaration getVariableDeclaration(List<INSVertex> vertexPath, ITypeVertex typeVertex)
	{
		if (NSGraphUtility.pathContains1131Block(vertexPath))
			return _iec1131NamespaceResolver.getVariableDeclaration(vertexPath, typeVertex);
		// Paths without an IEC 61131 block carry no declaration information here.
		return VariableDeclaration.UNKNOWN;
	}

	@Override
	public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(List<INSVertex> vertexPath, ITypeVertex typeVertex)
	{
		INamespaceRetrievalService.OpcServicesSupported servicesSupported = INamespaceRetrievalService.OpcServicesSupported.INVALID;
		// The leaf is fetched up front but only dereferenced when the path has neither a safety
		// resource nor an IEC block.
		NSVariableVertex variableVertex = NSGraphUtility.getLeafVariableVertex(vertexPath);

		// This check comes before IEC delegation, so a path under this resource is read-only even
		// when it contains an IEC block or interface info.
		if (NSGraphUtility.pathContainsFSResource(vertexPath))
		{
			servicesSupported = INamespaceRetrievalService.OpcServicesSupported.READONLY;
		} else
		{
			if (NSGraphUtility.pathContains1131Block(vertexPath))
				return _iec1131NamespaceResolver.getServicesSupported(vertexPath, typeVertex);
			else if (variableVertex.getBiInfo() != null)
			{
				servicesSupported = determineServiceType(variableVertex.getBiInfo());
			}
		}
		return servicesSupported;
	}

	private INamespaceRetrievalService.OpcServicesSupported determineServiceType(BlockInterfaceInfo biInfo)
	{
		INamespaceRetrievalService.OpcServicesSupported servicesSupported = null;
		// Hardware points get the FORCE variant, others CONTROL; for example, a SAFE hardware
		// point yields FORCE_FS.
		switch (biInfo.getSafetyType())
		{
			case STANDARD:
				servicesSupported = biInfo.isHardwarePoint() ? INamespaceRetrievalService.OpcServicesSupported.FORCE_ST : INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST;
				break;
			case SAFE:
				servicesSupported = biInfo.isHardwarePoint() ? INamespaceRetrievalService.OpcServicesSupported.FORCE_FS : INamespaceRetrievalService.OpcServicesSupported.CONTROL_FS;
				break;
			default:
				servicesSupported = INamespaceRetrievalService.OpcServicesSupported.INVALID;
		}
		return servicesSupported;
	}

	@Override
	public Pair<String> getNamespaces(List<INSVertex> vertexPath, ITypeVertex typeVertex)
	{
		// Callbacks fire in path order, so segment order follows the order of vertices in the
		// path.
		NSGraphUtility.applySwitchToPath(this, vertexPath);

		// The type vertex is visited only so inArrayTypeVertex can append the current index.
		if (_includeArrayIndices)
			NSGraphUtility.applySwitchToPath(this, Collections.singleton(typeVertex));
		Pair<String> nsPair = new Pair<String>(_pasNSBuilder.toString(), _rtNSBuilder.toString());
		// Reset after reading so the next call starts from empty builders.
		reset();
		return nsPair;
	}

	public void setArrayIndexPrinting(boolean includeArrayIndices)
	{
		_includeArrayIndices = includeArrayIndices;
	}

	@Override
	public void inProjectVertex(NSProjectVertex v)
	{
		// Example: project P, device D, resource R, task T and program G with runtime name X give
		// "prj::P.user_prg:app:G" and "prj::P.exec:D_R.task:T.X".
		_pasNSBuilder.append("prj::").append(v.getName()).append(".").append("user_prg:").append("app:");
		_rtNSBuilder.append("prj::").append(v.getName()).append(".").append("exec").append(":");
	}

	@Override
	public void inDeviceVertex(NSDeviceVertex v)
	{
		_rtNSBuilder.append(v.getName());
	}

	@Override
	public void inResourceVertex(NSResourceVertex v)
	{
		_rtNSBuilder.append("_").append(v.getName());
	}

	@Override
	public void inTaskVertex(NSTaskVertex v)
	{
		_rtNSBuilder.append(".").append("task").append(":").append(v.getName());
	}

	@Override
	public void inProgramVertex(NSProgramVertex v)
	{
		_pathFromProgram.add(v);
		_pasNSBuilder.append(v.getName());
		_rtNSBuilder.append(".").append(v.getRTPName());
	}

	@Override
	public void inVariableVertex(NSVariableVertex v)
	{
		_pathFromProgram.add(v);
		ITypeVertex typeVertex = NSGraphUtility.getTypeVertex(v, _graph);
		_pasNSBuilder.append(".");
		// only the first IEC 61131 block on the path gets the domain prefix
		if (!_1131BlockFound && (typeVertex instanceof NSBlockTypeVertex) && ((NSBlockTypeVertex) typeVertex).getOwnerDomain() == NSDomain.IEC61131)
		{
			_1131BlockFound = true;
			_pasNSBuilder.append("IEC61131:");
		}
		_pasNSBuilder.append(v.getName());
		// The runtime segment is the same name, a map lookup, or the plain name once inside an IEC
		// block; a failed lookup adds no segment.
		if (v.isRTNameIdentical())
			_rtNSBuilder.append(".").append(v.getName());
		else if (v.getPathToRTMap() != null)
		{
			// The key includes this variable, added above, but not its own type vertex yet.
			String rtName = (String) v.getPathToRTMap().get(_pathFromProgram);
			if (rtName != null)
				_rtNSBuilder.append(".").append(rtName);
		} else if (_1131BlockFound)
			_rtNSBuilder.append(".").append(v.getName());
		// Adding the type after the lookup means later variables' keys include it.
		_pathFromProgram.add(typeVertex);
	}

	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex v)
	{
		if (_includeArrayIndices)
		{
			// Whitespace is stripped and the index is appended with no separator, and only to the
			// project namespace.
			String arrayIndexedLocation = v.getCurrentIndexLocation().toString().replaceAll("\\s+", "");
			_pasNSBuilder.append(arrayIndexedLocation);
		}
	}
}
