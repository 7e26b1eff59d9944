/*
 * Builds the network (NET) part of the namespace graph for a project and supplies the resolver
 * that turns its paths into namespace strings. updateNamespaceGraph adds the NET domain vertex
 * under the graph's root. For each SSP device it then adds a device vertex and grafts beneath it
 * the fully qualified variable names of that device's LED-state watch requests. A second pass adds
 * resource, task and memory vertices from task information, reusing vertices through a map of path
 * keys shared with the first pass. Finally, a depth-first walk from the domain vertex attaches
 * type vertices to variable vertices.
 */
package com.dravera.pas.network.service.namespaceretrieval;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.taskinfo.TaskInfoRetrievalManager;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSDepthFirstWalker;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

public class NetworkNamespaceRetriever implements  INamespaceRetrievalService {
    /**
     * Anchored at the start of the input, this matches the literal pss4000.net. prefix, the
     * shortest text up to the first .Device, and .Device itself. For pss4000.net.D1.Device.Diag
     * the second group is D1.
     */
    private static final Pattern PATTERN_PRJ_DIAG_PREFIX = Pattern.compile("(\\Apss4000\\.net\\.)(.+?)(\\.Device)");
    /**
     * Matches one separator, '.' or ':', followed by a run of characters other than '.', ':' and
     * '$' (literal inside the class). In .Diag:x it matches .Diag and then :x.
     */
    private static final Pattern PATTERN_INTERMEDIARY_PART = Pattern.compile("([\\.:])([^\\.:$]*)");

    @Override
    public INamespaceInfoResolver getNamespaceInfoResolver(final Graph<INSVertex,ANSEdge> graph) {
        // Each call returns a new resolver, so its builders and path state belong to that caller
        // alone.
        return new NetworkNamespaceInfoResolver(graph);
    }

    @Override
    public NSDomain getDomain() {
        return NSDomain.NET;
    }


    @Override
    public void updateNamespaceGraph(final IPasProject project, final GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
        LEDStatesVariableWatchProcess ledWatchProcess = new LEDStatesVariableWatchProcess();

        INSVertex domainVertex = NSVertexFactory.getInstance().createDomainVertex(NSDomain.NET);
        graph.addVertex(domainVertex);
        // Without a root, the domain vertex is added unattached and becomes the top of the NET
        // subtree.
        if (graph.getRootVertex() != null) {
            graph.addEdge(NSEdgeFactory.getInstance().create("."), graph.getRootVertex() , domainVertex);
        }

        // Keys are path keys from NSGraphUtility.getPathKey for devices, resources and tasks. The
        // same map is passed to updateGraphWithTaskNamespaces, so the task pass finds device
        // vertices created here instead of adding new ones.
        Map<String, INSVertex> deviceNameToVertexMap = new HashMap<String, INSVertex>();

        for (final ISSPDevice device : ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(project)) {
            List<WatchRequest> watchRequests = ledWatchProcess.createFullWatchRequestList(device.getName(), device.getOrderNo(), device.getReleaseCycleNumber());
            //add device vertex and edge:
            INSVertex deviceVertex = NSVertexFactory.getInstance().create(device.getName(), VertexType.DEVICE);
            graph.addVertex(deviceVertex);
            graph.addEdge(NSEdgeFactory.getInstance().create("."), domainVertex, deviceVertex);

            // The key is built from the device name and a collection holding only the domain
            // vertex. These are the same inputs the task pass uses when it looks the device up.
            String devicePathKey = NSGraphUtility.getPathKey(device.getName(), Collections.singletonList(domainVertex));
            deviceNameToVertexMap.put(devicePathKey, deviceVertex);
            Collection<String> paths = getAllFQVNs(watchRequests);
            NSGraphUtility.updateGraphViaStringPaths(paths, PATTERN_PRJ_DIAG_PREFIX, PATTERN_INTERMEDIARY_PART, graph, deviceVertex);
        }

        // Order matters: task and memory vertices must exist before the type walk so that their
        // variables also receive type vertices.
        updateGraphWithTaskNamespaces(project, graph, deviceNameToVertexMap, domainVertex);
        populateTypesForLeafVertices(graph, domainVertex);
    }

    private void populateTypesForLeafVertices(final DirectedGraph<INSVertex, ANSEdge> graph, final INSVertex source) {
        INSVertexVisitor visitor = new NetworkTypeVertexGenerator(graph);
        NSDepthFirstWalker walker = new NSDepthFirstWalker(graph, visitor);
        walker.apply(source);
    }



    private Collection<String> getAllFQVNs(final List<WatchRequest> watchRequests) {
        // LinkedHashSet drops repeated names but keeps the order of first occurrence, so each path
        // reaches the graph update once.
        Set<String> fqvns = new LinkedHashSet<String>();
        for (WatchRequest watchRequest : watchRequests) {
            fqvns.add(watchRequest.getFullyQualifiedVariableName());
        }
        return fqvns;
    }


    /**
     * For each task reported for the project, finds or creates the chain domain, device, resource
     * and task. A vertex is created only when its path key is not yet in the map, and new vertices
     * are stored under their keys. verticesOnPath collects the chain so far and serves as the
     * prefix from which each next key is built. It is emptied at the end of every iteration, so
     * each task starts again at the domain vertex.
     */
    private void updateGraphWithTaskNamespaces(final IPasProject project, final DirectedGraph<INSVertex, ANSEdge> graph, final Map<String, INSVertex> deviceNameToVertexMap, final INSVertex domainVertex) {
        INSVertex deviceVertex = null;
        INSVertex resourceVertex  = null;
        INSVertex taskVertex = null;

        TaskInfoRetrievalManager taskInfoMgr = new TaskInfoRetrievalManager();
        final EList<TaskAndResourceWrapper> tasks = taskInfoMgr.getTasksFromICM(project);


        Collection<INSVertex> verticesOnPath = new LinkedHashSet<INSVertex>();
        for (TaskAndResourceWrapper currWrapper: tasks) {
            // The device is looked up by the name of the task resource's device. A device not
            // created in the first pass gets its vertex here.
            ISSPDevice device = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDevice(project, currWrapper.getResource().getDevice().getName());
            verticesOnPath.add(domainVertex); //the domain vertex is common to all path from resources
            deviceVertex = null;
            //device part:
            String devicePathKey = NSGraphUtility.getPathKey(device.getName(), verticesOnPath);
            if (deviceNameToVertexMap.containsKey(devicePathKey)) {
                deviceVertex = deviceNameToVertexMap.get(devicePathKey);
            }
            else {
                deviceVertex = NSVertexFactory.getInstance().create(device.getName(), VertexType.DEVICE);
                graph.addVertex(deviceVertex);
                graph.addEdge(NSEdgeFactory.getInstance().create("."), domainVertex, deviceVertex);
                deviceNameToVertexMap.put(devicePathKey, deviceVertex);
            }
            verticesOnPath.add(deviceVertex);

            //resource part:
            Fsst resourceSafetyType = (currWrapper.getResource().isFS() ? Fsst.FS : Fsst.ST);
            // Resources are keyed by their safety type, FS or ST, rather than a name. Tasks on the
            // same device with the same safety type therefore share one resource vertex.
            String resourcePathKey = NSGraphUtility.getPathKey(resourceSafetyType.toString(), verticesOnPath);
            resourceVertex  = null;
            if (deviceNameToVertexMap.containsKey(resourcePathKey)) {
                resourceVertex = deviceNameToVertexMap.get(resourcePathKey);
            }
            else {
                String resourceName = (currWrapper.getResource().isFS()  ? "fsResource" : "stResource");
                resourceVertex = NSVertexFactory.getInstance().createResourceVertex(resourceName, resourceSafetyType);
                graph.addVertex(resourceVertex);
                // The resolver appends this ':' edge name before ST-Resource or FS-Resource in the
                // PAS name.
                graph.addEdge(NSEdgeFactory.getInstance().create(":"), deviceVertex, resourceVertex);
                deviceNameToVertexMap.put(resourcePathKey, resourceVertex);

                //add memory vertices if supported:
                IDDFService _ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
                String orderNumber = currWrapper.getResource().getDevice().getOrderNumber();
                int releaseCycleNumber = currWrapper.getResource().getDevice().getReleaseCycleNumber();
                // The memory-size and memory-used variables are added only when the resource
                // vertex is first created, and only if the device's order number and release cycle
                // support PLC memory load for that safety type.
                boolean resourceSupportsMemoryLoad = _ddfService.isPLCMemoryLoadSupported(orderNumber, releaseCycleNumber, currWrapper.getResource().isFS());
                if (resourceSupportsMemoryLoad) {
                    addVertex("UserProgramMemorySize", resourceVertex, graph, true);
                    addVertex("UserProgramMemoryUsed", resourceVertex, graph, true);
                }
            }

            //task part:
            verticesOnPath.add(resourceVertex);
            String taskPathKey = NSGraphUtility.getPathKey(currWrapper.getTask().getName(), verticesOnPath);
            taskVertex = null;
            // An existing task vertex is reused, but the children below are still added on this
            // pass.
            if (deviceNameToVertexMap.containsKey(taskPathKey)) {
            	taskVertex = deviceNameToVertexMap.get(taskPathKey);
            }
            else {
            	taskVertex = NSVertexFactory.getInstance().create(currWrapper.getTask().getName(),VertexType.TASK);
                graph.addVertex(taskVertex);
                graph.addEdge(NSEdgeFactory.getInstance().create("."), resourceVertex, taskVertex);
                deviceNameToVertexMap.put(taskPathKey, taskVertex);
            }

            //populate task children:
            addVertex("State",taskVertex, graph, true);
            INSVertex ptVertex = addVertex("ProcessingTime",taskVertex, graph, false);
            addVertex("Minimum",ptVertex, graph, true);
            addVertex("Maximum",ptVertex, graph, true);
            addVertex("Current",ptVertex, graph, true);

            verticesOnPath.clear();
        }
    }

    private INSVertex addVertex(final String name, final INSVertex source, final DirectedGraph<INSVertex, ANSEdge> graph, final boolean isLeafVertex) {
        return addVertex(name, source, graph, isLeafVertex, ".");
    }

    private INSVertex addVertex(final String name, final INSVertex source, final DirectedGraph<INSVertex, ANSEdge> graph, final boolean isLeafVertex, final String edgeName) {
        // isLeafVertex picks VAR for leaves and CONSTANT for inner vertices. The edge always runs
        // from source to the new vertex.
        INSVertex v  = NSVertexFactory.getInstance().create(name, isLeafVertex ? VertexType.VAR : VertexType.CONSTANT);
        graph.addVertex(v);
        graph.addEdge(NSEdgeFactory.getInstance().create(edgeName), source, v);
        return v;
    }

    @Override
    public String getPasNamespaceForProjectCRC(final Element variable, final IPasProject project) {
        // Both lookups return null for every input in the network domain.
        return null;
    }

    @Override
    public String getPasNamespaceForLink(final Link link, final IPasProject relatedProject) {
        return null;
    }


}
