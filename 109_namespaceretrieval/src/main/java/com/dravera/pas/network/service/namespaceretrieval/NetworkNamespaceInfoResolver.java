/*
 * Turns one path through the network namespace graph into a pair of strings: a PAS namespace that
 * starts with pss4000.net and a runtime namespace. getNamespaces first resets all per-call state.
 * applySwitchToPath then drives the in* callbacks for the path's vertices. Each callback appends
 * its part to both builders and records itself as the last vertex visited, so the next callback
 * can look up the connecting edge and its name in the graph. Separators depend on a vertex's
 * neighbours in the stored copy of the path. After the walk, the runtime string is kept only if a
 * task vertex was seen.
 */
package com.dravera.pas.network.service.namespaceretrieval;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NetworkNamespaceInfoResolver extends NSVertexAdapter implements INamespaceInfoResolver {
    /**
     * These builders collect the PAS and runtime namespace of the current path. reset empties
     * both, so one instance can serve repeated calls, one after another.
     */
    private StringBuilder _pasNSBuilder;
    private StringBuilder _rtNSBuilder;

    /**
     * Holds the previous vertex handed to a callback. findEdge pairs it with the current vertex to
     * read the edge name that joins the PAS segments.
     */
    private INSVertex _lastVertexVisited;
    private Graph<INSVertex,ANSEdge> _graph;
    /**
     * Holds a copy of the path being resolved. getPredecessor and getSuccessor read it to choose
     * separators.
     */
    private List<INSVertex> _currentPath;
    /**
     * Set by a task vertex. It decides in getNamespaces whether the runtime text survives.
     */
    private boolean _pathHasTaskVertex;
    /**
     * Set only for the two memory variable names when they sit directly under a resource.
     */
    private boolean _pathHasMemoryArgument;
    private static final String NET_ST_RESOURCE = "ST-Resource";
    private static final String NET_FS_RESOURCE = "FS-Resource";

    private static final String USER_PROGRAM_MEMORY_USED = "UserProgramMemoryUsed";
    private static final String USER_PROGRAM_MEMORY_SIZE = "UserProgramMemorySize";


    public NetworkNamespaceInfoResolver(final Graph<INSVertex,ANSEdge> graph) {
        _graph = graph;
        _pasNSBuilder = new StringBuilder();
        _rtNSBuilder =  new StringBuilder();
        _currentPath = new ArrayList<INSVertex>();
    }

    @Override
    public NSDomain getDomain() {
        return NSDomain.NET;
    }

    @Override
    public BlockInterfaceType getBlockInterfaceType(final List<INSVertex> vertexPath, final ITypeVertex typeVertex) {
        return null; //irrelevant
    }

    @Override
    public VariableDeclaration getVariableDeclaration(final List<INSVertex> vertexPath, final ITypeVertex typeVertex) {
        return VariableDeclaration.UNKNOWN; //irrelevant in ONM
    }

    @Override
    public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(final  List<INSVertex> vertexPath, final ITypeVertex typeVertex) {
        return INamespaceRetrievalService.OpcServicesSupported.READONLY;
    }

    @Override
    public Pair<String> getNamespaces(final List<INSVertex> vertexPath, final ITypeVertex identifier) {
        reset(vertexPath);
        NSGraphUtility.applySwitchToPath(this, vertexPath);
        // Without a task on the path, the runtime text is dropped. The exception is the
        // memory-size and memory-used variables, which take the PAS string as their runtime name;
        // any other such path gets an empty runtime string.
        if (!_pathHasTaskVertex){
            _rtNSBuilder.setLength(0);
            if (_pathHasMemoryArgument) {
                _rtNSBuilder.append(_pasNSBuilder.toString());
            }
        }
        return new Pair<String>(_pasNSBuilder.toString(), _rtNSBuilder.toString());
    }

    private void reset(Collection<INSVertex> vertexPath) {
        _currentPath.clear();
        _currentPath.addAll(vertexPath);
        _pasNSBuilder.setLength(0);
        _rtNSBuilder.setLength(0);
        _lastVertexVisited = null;
        _pathHasTaskVertex = false;
        _pathHasMemoryArgument = false;
    }

    @Override
    public void inProjectVertex(NSProjectVertex v) {
        // Adds the project prefix to the runtime name, e.g. prj::P.exec: for a project named P.
        // The PAS name gets nothing from this vertex.
        _rtNSBuilder.append("prj::").append(v.getName()).append(".").append("exec").append(":");
        _lastVertexVisited = v;
    }

    @Override
    public void inDomainVertex(NSDomainVertex v) {
        // Starts the PAS name. The domain adds nothing to the runtime name.
        _pasNSBuilder.append("pss4000.net");
        _lastVertexVisited = v;
    }

    @Override
    public void inDeviceVertex(NSDeviceVertex v) {
        // Device D1 becomes ::D1.Device when a resource follows it in the path and .D1.Device
        // otherwise. In the runtime name it is just D1.
        String separator = getFieldSeparatorBeforeDevice(v);
        _pasNSBuilder.append(separator).append(v.getName()).append(".").append("Device");
        _rtNSBuilder.append(v.getName());
        _lastVertexVisited = v;
    }

    private String getFieldSeparatorBeforeDevice(INSVertex v) {
        INSVertex successor = getSuccessor(v);
        return ((successor instanceof NSResourceVertex)? "::": ".");
    }

    private String getFieldSeparatorBeforeVar(INSVertex v) {
        INSVertex predecessor = getPredecessor(v);
        return ((predecessor instanceof NSTaskVertex)? ":": ".");
    }

    @Override
    public void inResourceVertex(NSResourceVertex v) {
        // The edge from the previous vertex supplies the PAS separator. For an ST resource named
        // stResource under D1, reached by an edge named ':', this appends :ST-Resource to the PAS
        // name and _stResource to the runtime name.
        ANSEdge edge = (ANSEdge)_graph.findEdge(_lastVertexVisited, v);
        _pasNSBuilder.append(edge.getName()).append((v.getFsst() == Fsst.ST ? NET_ST_RESOURCE : NET_FS_RESOURCE));
        _rtNSBuilder.append("_").append(v.getName());
        _lastVertexVisited = v;
    }

    @Override
    public void inTaskVertex(NSTaskVertex v) {
        // A task T1 reached by an edge named '.' appends .T1 to the PAS name. The runtime name
        // gets the literal .task, giving e.g. D1_stResource.task.
        ANSEdge edge = (ANSEdge)_graph.findEdge(_lastVertexVisited, v);
        _pasNSBuilder.append(edge.getName()).append(v.getName());
        _rtNSBuilder.append(".").append("task");
        _lastVertexVisited = v;
        _pathHasTaskVertex = true;
    }

    @Override
    public void inConstantVertex(NSConstantVertex v) {
        processConstOrVarVertex(v);
    }

    @Override
    public void inVariableVertex(NSVariableVertex v) {
        processConstOrVarVertex(v);
    }

    private void processConstOrVarVertex(INSVertex v) {
        ANSEdge edge = (ANSEdge)_graph.findEdge(_lastVertexVisited, v);
        _pasNSBuilder.append(edge.getName()).append(v.getName());

        INSVertex predecessor = getPredecessor(v);
        // This is recomputed at every constant or variable vertex, not combined with earlier
        // values, so the last such vertex on the path decides the flag.
        _pathHasMemoryArgument = (predecessor instanceof NSResourceVertex &&
                                  (v.getName().equals(USER_PROGRAM_MEMORY_SIZE) ||
                                  v.getName().equals(USER_PROGRAM_MEMORY_USED)));


        // Task example: variable State after task T1 appends :State:T1 to the runtime name, giving
        // D1_stResource.task:State:T1. After any other vertex it appends .State with no suffix.
        String separator =  getFieldSeparatorBeforeVar(v);
        _rtNSBuilder.append(separator).append(v.getName());
        String taskSuffix = getPossibleTaskSuffix(v);
        if (taskSuffix != null) _rtNSBuilder.append(":").append(taskSuffix);
        _lastVertexVisited = v;
    }

    private String getPossibleTaskSuffix(INSVertex v) {
        INSVertex pred = getPredecessor(v);
        return (pred instanceof NSTaskVertex ? pred.getName() : null);
    }

    private INSVertex getPredecessor(INSVertex v) {
        // indexOf finds the first equal vertex, so a vertex repeated in the path resolves against
        // its first occurrence. The first vertex has no predecessor and gets null, which makes the
        // separator helper fall back to '.' and yields no task suffix.
        int index = _currentPath.indexOf(v);
        if (index > 0) return _currentPath.get(index-1);
        return null;
    }

    private INSVertex getSuccessor(INSVertex v) {
        int indexOfDevice = _currentPath.indexOf(v);
        // The last vertex of the path has no successor, so a device at the end gets the '.'
        // separator.
        if (indexOfDevice < _currentPath.size() -1) {
            return _currentPath.get(indexOfDevice + 1);
        }
        return null;
    }
}
