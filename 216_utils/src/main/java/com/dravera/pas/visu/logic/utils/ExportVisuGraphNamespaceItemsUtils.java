/*
 * Exports a project's namespace graph as one JSON document inside a zip archive. export opens the
 * zip stream and adds a single entry named after the archive file. It then streams one top-level
 * JSON object through a Gson JsonWriter: application info, then (only when a runtime network is
 * given) the servers and device list, then the graph. For the graph, a "visugraph" array is opened
 * and DumpNodeData walks from the root vertex writing edges while it fills a shared node list;
 * those nodes are then appended to the same array and the array is closed. Fixed lookup tables,
 * filters and decision trees built in code follow. I/O errors, state errors and running out of
 * memory end the export with a false result instead of an exception.
 */
package com.dravera.pas.visu.logic.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonWriter;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

@SuppressWarnings("restriction")
public class ExportVisuGraphNamespaceItemsUtils {

	/**
	 * Stays null until the first getLogger call creates it, so read it through getLogger rather
	 * than directly.
	 */
	private static Logger logger = null;
	public static final String VARIABLES = "variables";
	/**
	 * Key names that writeDevices uses for the servers object and for each device object.
	 */
	public static final String DEVICES = "devices";
	public static final String OPCSERVER = "opcserver";
	public static final String SNTPSERVER = "sntpserver";
	public static final String VISUDEPLOYED = "visudeployed";
	public static final String VISUCAPABLE = "visucapable";
	public static final String TYPE = "type";
	public static final String NAME = "name";
	public static final String IP = "ip";
	public static final String SERVERS = "servers";

	/**
	 * Returns the default logger for this class
	 * 
	 * @return default logger instance
	 */
	public static Logger getLogger() {
		// Lazy creation: the platform logger is fetched only once, on first use.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExportVisuGraphNamespaceItemsUtils.class);
		}
		return logger;
	}

	/**
	 * Generates the namespace graph of the given project without device data and stores it zipped in given path.
	 * @param _project      The project whose namespace graph is exported.
	 * @param _filename     The absolute path where the zip file needs to be stored.
	 * @return true if export was successful, otherwise false.
	 */
	public boolean export(IPasProject _project, String _filename)
	{
		// Passing a null network makes the two-argument overload skip writeDevices, so the output
		// has no servers or devices keys.
		return export(_project, null, _filename);
	}
    
	/**
     * Generates a graph from the given network and stores it zipped in given path.
     * @param _project      The project for which the runtime network is currently configured.
     * @param _network      The network containing devices for which the graph needs to be exported.
     * @param _filename     The absolute path where the zip file needs to be stored.
     * @return true if export was successful, otherwise false.
     */
    public boolean export(IPasProject _project, NetworkRuntime _network, String _filename){
        // Starts true; only the catch blocks and a failed close in finally clear it.
        boolean isSuccess = true;
        ZipOutputStream zos = null;
        OutputStreamWriter ow = null;
        JsonWriter jsonGraph = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(_filename));
            // The entry takes the archive's file name with every ".zip" replaced by ".json", e.g.
            // "/tmp/plant.zip" gives "plant.json". A name without ".zip" is used unchanged.
            final ZipEntry zipEntry = new ZipEntry(new File(_filename).getName().replace(".zip", ".json"));
            zos.putNextEntry(zipEntry);
            ow = new OutputStreamWriter(zos);
            jsonGraph = new JsonWriter(ow);
            jsonGraph.setIndent("\t");
            // Everything below goes into this one object, so the order of the calls fixes the
            // order of the keys in the file.
            jsonGraph.beginObject();
            writeProjectSpecificData(jsonGraph);
            if(_network != null)
            {
                writeDevices(_project, _network, jsonGraph);
            }
            // The graph is written after the optional device section and closes the output's
            // content before endObject.
            writeGraph(_project, jsonGraph);
            jsonGraph.endObject();
            // Closing the JsonWriter also closes the OutputStreamWriter beneath it, which closes
            // the zip stream and completes the archive.
            jsonGraph.flush();
            jsonGraph.close();
            ow.close();
            zos.close();
        }
        catch (FileNotFoundException e) {
            ExceptionLogger.logException(e);
            isSuccess = false;
        }
        catch (IOException e) {
            ExceptionLogger.logException(e);
            isSuccess = false;
        } catch (IllegalStateException e) {
            // Reached when writeEdgesToFile wraps a traversal failure, which it has already
            // logged, or when JsonWriter rejects a name or value written in the wrong nesting.
            isSuccess = false;
        } catch (OutOfMemoryError e) {
			// Catching the error lets an oversized graph end as a false result instead of
			// propagating out of export.
			ExceptionLogger.logException(e); 

			isSuccess = false;
		} finally {
			// Closes the zip stream on every path, including failures before the normal close
			// calls ran.
			try {
				if (zos != null)
					zos.close();
			}
			catch (IOException e) {
				ExceptionLogger.logException(e);
				isSuccess = false;
			}
        }
        return isSuccess;
    }


    /**
	 * writes information about the pas version
	 * @param _projSpecificDataJsonGraph the Writer to write with
	 * @throws IOException if an error occurs while writing
	 */
    private void writeProjectSpecificData(JsonWriter _projSpecificDataJsonGraph) throws IOException
    {
        _projSpecificDataJsonGraph.name("applicationinfo");
        _projSpecificDataJsonGraph.beginObject();
        _projSpecificDataJsonGraph.name("application").value("PAS");
        _projSpecificDataJsonGraph.name("version").value("3"); 
        _projSpecificDataJsonGraph.endObject();
	}
	
    private void writeGraph(IPasProject _project, JsonWriter _projectJsonWriter) throws IOException{
		// DumpNodeData fills this list while it writes edges, and writeNodesToFile reads it
		// afterwards, so both must get this same instance.
		List<INode> vertexNodeList = new ArrayList<INode>();
		
		// The graph covers every namespace domain and uses the DA OPC type.
		GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(
				_project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);
		long start = System.currentTimeMillis();
		getLogger().debug("Start");
		// Edges must come first because the node list is only filled during the edge traversal.
		// writeEdgesToFile opens the "visugraph" array and writeNodesToFile closes it, so edges
		// and nodes share one array.
		writeEdgesToFile(_projectJsonWriter, vertexNodeList, nsGraph);

		writeNodesToFile(_projectJsonWriter, vertexNodeList);
		// Runs only after the array is closed, so its keys are siblings of "visugraph" in the
		// top-level object.
		addLogicMetaData(_projectJsonWriter, nsGraph);
		long end = System.currentTimeMillis();
		getLogger().debug("End: "+(end-start));	
	}
	
	private void writeEdgesToFile(JsonWriter _projectJsonWriter, List<INode> _vertexNodeList, GraphWithRoot<INSVertex, ANSEdge> _nsGraph) {
		// Any exception from the traversal is logged and rethrown as IllegalStateException, which
		// export turns into a false result.
		try {
			getLogger().debug("writeEdgesToFile");
			_projectJsonWriter.name("visugraph");
			_projectJsonWriter.beginArray();
			getLogger().debug("DumpNodeDataStart");
			// The traversal writes straight into the open array through the writer and adds the
			// vertices it visits to the shared list.
			DumpNodeData dumpNodeData = new DumpNodeData(_nsGraph, _projectJsonWriter, _vertexNodeList);
			getLogger().debug("DumpNodeDataEnd");
			getLogger().debug("write Edges");
			long startedges = System.currentTimeMillis();
			// The traversal starts at the root vertex, so anything not reachable from it is not
			// written.
			dumpNodeData.apply((INSVertex)_nsGraph.getRootVertex());
			long endedges = System.currentTimeMillis();
			getLogger().debug("finish write Edges: "+(endedges-startedges));
		}catch (Exception e) {
			ExceptionLogger.logException(e); 
			getLogger().error("Problem writing edges to file. "+e.getMessage());
			throw new IllegalStateException("Problem writing edges to file.", e);
		}
	}

	private void writeNodesToFile(JsonWriter _projectJsonWriter, List<INode> _vertexNodeList) throws IOException {
		getLogger().debug("Writing Nodes");
		long startNodes = System.currentTimeMillis();
		writeNodesToGraph(_vertexNodeList, _projectJsonWriter);
		long endNodes = System.currentTimeMillis();
		getLogger().debug("finished Writing Nodes: "+ (endNodes-startNodes));
		// Closes the array opened in writeEdgesToFile, so this method must run only after that
		// one.
		_projectJsonWriter.endArray();
	}

	/**
	 * Writes these keys in this order: displayNameFilterDecisionTree, fqvnTypeLookup,
	 * fqvnFilterDecisionTree, decisionTree, projectTreedecisionTree, fqvnFilters, treeFilters and
	 * displayNameFilters. Each value is turned into a Gson tree and written to the writer right
	 * after its name, so every name call must be followed by exactly one value.
	 */
	private void addLogicMetaData(JsonWriter _projectJsonWriter, GraphWithRoot<INSVertex, ANSEdge> _nsGraph) throws IOException {
		DecisionTree newTree = genDisplayNameFilterDecisionTree();
		_projectJsonWriter.name("displayNameFilterDecisionTree");
		Gson g = new Gson();
		JsonElement jsonTree = g.toJsonTree(newTree);
		g.toJson(jsonTree, _projectJsonWriter);
		
		_projectJsonWriter.name("fqvnTypeLookup");
		FqvnTypeLookupTable fqvnTypeLookupTable = populateFqvnLookupTable((INSVertex)_nsGraph.getRootVertex());
		jsonTree = g.toJsonTree(fqvnTypeLookupTable);
		g.toJson(jsonTree, _projectJsonWriter);
		
		newTree = genFqvnFilterDecisionTree();
		_projectJsonWriter.name("fqvnFilterDecisionTree");
		jsonTree = g.toJsonTree(newTree);
		g.toJson(jsonTree, _projectJsonWriter);	
		
		newTree = genDecisionTree();
		_projectJsonWriter.name("decisionTree");
		jsonTree = g.toJsonTree(newTree);
		g.toJson(jsonTree, _projectJsonWriter);
		
		newTree = genProjectTreeFilterDecisionTree();
		_projectJsonWriter.name("projectTreedecisionTree");
		jsonTree = g.toJsonTree(newTree);
		g.toJson(jsonTree, _projectJsonWriter);
		_projectJsonWriter.name("fqvnFilters");
		List<FqvnFilter> fqvnFilters = new ArrayList<FqvnFilter>();
		// fqvnFilters ends up with three entries in this order: domain, globalroot and project.
		FqvnFilter domain = new FqvnFilter();
		domain.setName("domain");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("device");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		fqvnFilters.add(domain);
		addGlobalRootFilter(fqvnFilters);
		addRootNodeFilter(fqvnFilters);
		jsonTree = g.toJsonTree(fqvnFilters);
		g.toJson(jsonTree, _projectJsonWriter);
		
		_projectJsonWriter.name("treeFilters");
		
		
		// Unlike fqvnFilters, both entries here include "multi". The globalroot entry also lacks
		// devicetype, and there is no project entry.
		List<FqvnFilter> treeFilters = new ArrayList<FqvnFilter>();
		FqvnFilter treeNodeFilter = new FqvnFilter();
		treeNodeFilter.setName("domain");
		types = new HashSet<String>();
		treeNodeFilter.setNodeTypes(types);
		types.add("multi");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		types.add("device");
		treeFilters.add(treeNodeFilter);

		FqvnFilter globalNodeFilter = new FqvnFilter();
		globalNodeFilter.setName("globalroot");
		types = new HashSet<String>();
		globalNodeFilter.setNodeTypes(types);
		types.add("iec61131");
		types.add("multi");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		types.add("device");
		treeFilters.add(globalNodeFilter);
		
		JsonElement filterTree = g.toJsonTree(treeFilters);
		g.toJson(filterTree, _projectJsonWriter);
		// Writes the last key of the object, displayNameFilters.
		addDisplayNameFilters(g, _projectJsonWriter);
	}

	/**
	 * Builds five type-to-prefix entries plus one required node. For example, "iec61131" maps to
	 * "prj::<1>.user_prg.app.IEC61131.".
	 */
	private FqvnTypeLookupTable populateFqvnLookupTable(INSVertex _insVertex) {
		FqvnTypeLookupTable fqvnTypeLookupTable = new FqvnTypeLookupTable();
		List<FqvnTypeLookupEntry> fqvnTypeLookupEntries = fqvnTypeLookupTable.getFqvnTypeEntries();
		//TODO Pass here if the index value is different than 1 for project node
		String projectNodeIndex = "<1>";
		// The prefixes nest: globalroot extends diag's prefix, multi extends globalroot's, and
		// iec61131 extends multi's.
		addFqvnTypeLookupEntry("globalroot", "prj::"+projectNodeIndex+".user_prg.", fqvnTypeLookupEntries);
		addFqvnTypeLookupEntry("diag", "prj::"+projectNodeIndex+".", fqvnTypeLookupEntries);
		addFqvnTypeLookupEntry("iec61131", "prj::"+projectNodeIndex+".user_prg.app.IEC61131.", fqvnTypeLookupEntries);
		addFqvnTypeLookupEntry("multi", "prj::"+projectNodeIndex+".user_prg.app.", fqvnTypeLookupEntries);
		addFqvnTypeLookupEntry("net", "pss4000.NET::", fqvnTypeLookupEntries);
		// Stores the root vertex's name under the same "<1>" token that appears in the prefixes
		// above.
		addRequiredNode(fqvnTypeLookupTable.getRequiredNodes(), projectNodeIndex, _insVertex);
		return fqvnTypeLookupTable;
	}
	
	private void addRequiredNode(Map<String, String> _requiredNodes, String _projectNodeIndex, INSVertex _insVertex) {
		// put replaces any value already stored under the same index.
		_requiredNodes.put(_projectNodeIndex, _insVertex.getName());
	}

	/**
	 * Appends without checking for an existing entry of the same type, so a repeated call adds a
	 * duplicate.
	 */
	private void addFqvnTypeLookupEntry(String _fqvnType, String _prefixTemplate, List<FqvnTypeLookupEntry> _fqvnTypeLookupEntries) {
		FqvnTypeLookupEntry fqvnTypeLookupEntry = new FqvnTypeLookupEntry();
		fqvnTypeLookupEntry.setFqvnType(_fqvnType);
		fqvnTypeLookupEntry.setPrefixTemplate(_prefixTemplate);
		_fqvnTypeLookupEntries.add(fqvnTypeLookupEntry);
	}

	/**
	 * The filters are added in the order net, globalroot, diag, iec61131, multi, and the JSON
	 * array keeps that order.
	 */
	private void addDisplayNameFilters(Gson _gObj, JsonWriter _projectJsonWriter) throws IOException {
		_projectJsonWriter.name("displayNameFilters");
		List<DisplayNameFilter> fqvnFilters = new ArrayList<DisplayNameFilter>();
		addDisplayNameNetFilter(fqvnFilters);
		addDisplayNameGlobalRootFilter(fqvnFilters);
		addDisplayNameDiagFilter(fqvnFilters);
		addDisplayNameIEC61131Filter(fqvnFilters);
		addDisplayNameMultiFilter(fqvnFilters);
		JsonElement jsonTree = _gObj.toJsonTree(fqvnFilters);
		_gObj.toJson(jsonTree, _projectJsonWriter);
	}

	/**
	 * Same set as the multi filter, except it holds "iec61131" where that one holds "multi".
	 */
	private void addDisplayNameIEC61131Filter(List<DisplayNameFilter> _fqvnFilters) {
		DisplayNameFilter domain = new DisplayNameFilter();
		domain.setName("iec61131");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("project");
		types.add("iec61131");
		types.add("device");
		types.add("devicetype");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		_fqvnFilters.add(domain);
	}

	/**
	 * The smallest filter: only the "project" node type.
	 */
	private void addDisplayNameDiagFilter(List<DisplayNameFilter> _fqvnFilters) {
		DisplayNameFilter domain = new DisplayNameFilter();
		domain.setName("diag");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("project");
		_fqvnFilters.add(domain);
	}

	/**
	 * The union of the iec61131 and multi display-name sets.
	 */
	private void addDisplayNameGlobalRootFilter(List<DisplayNameFilter> _fqvnFilters) {
		DisplayNameFilter domain = new DisplayNameFilter();
		domain.setName("globalroot");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("project");
		types.add("iec61131");
		types.add("multi");
		types.add("device");
		types.add("devicetype");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		_fqvnFilters.add(domain);
	}

	/**
	 * Allows only the "project" and "net" node types.
	 */
	private void addDisplayNameNetFilter(List<DisplayNameFilter> _fqvnFilters) {
		DisplayNameFilter domain = new DisplayNameFilter();
		domain.setName("net");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("project");
		types.add("net");
		_fqvnFilters.add(domain);
	}

	private void addDisplayNameMultiFilter(List<DisplayNameFilter> _fqvnFilters) {
		DisplayNameFilter domain = new DisplayNameFilter();
		domain.setName("multi");
		Set<String> types = new HashSet<String>();
		domain.setNodeTypes(types);
		types.add("project");
		types.add("multi");
		types.add("device");
		types.add("devicetype");
		types.add("fsresource");
		types.add("stresource");
		types.add("task");
		_fqvnFilters.add(domain);
	}

	/**
	 * Unlike the domain entry, this one adds iec61131 and devicetype and leaves out multi.
	 */
	private void addGlobalRootFilter(List<FqvnFilter> _fqvnFilters) {
		FqvnFilter globalRoot = new FqvnFilter();
		globalRoot.setName("globalroot");
		Set<String> globalRootTypes = new HashSet<String>();
		globalRoot.setNodeTypes(globalRootTypes);
		globalRootTypes.add("iec61131");
		globalRootTypes.add("fsresource");
		globalRootTypes.add("stresource");
		globalRootTypes.add("device");
		globalRootTypes.add("devicetype");
		globalRootTypes.add("task");
		_fqvnFilters.add(globalRoot);
	}

	/**
	 * Named "project" and allowing only the "project" node type.
	 */
	private void addRootNodeFilter(List<FqvnFilter> _fqvnFilters) {
		FqvnFilter fqvnFilter = new FqvnFilter();
		fqvnFilter.setName("project");
		Set<String> globalRootTypes = new HashSet<String>();
		fqvnFilter.setNodeTypes(globalRootTypes);
		globalRootTypes.add("project");
		_fqvnFilters.add(fqvnFilter);
	}

	/**
	 * Each call attaches a yes or no child to a parent id created by an earlier call. Ids are not
	 * sequential: 8 and 9 are swapped, and 16 to 22 come later. Tracing the branches, a node that
	 * is not fsresource, diag or net, is iec61131, is not locationtype and is globalroot reaches
	 * leaf 12 "true". Answering no to iec61131 and notstconnectionpoint and yes to
	 * stconnectionpoint reaches leaf 18 "true". The other leaves are "true" at 21 and "false"
	 * elsewhere.
	 */
	private DecisionTree genDecisionTree(){
		DecisionTree newTree = new DecisionTree();
		newTree.createRoot(1, "fsresource");
		newTree.addYesNode(1, 2, "false");
		newTree.addNoNode(1, 3, "diag");
		newTree.addYesNode(3, 4, "false");
		newTree.addNoNode(3, 5, "net");
		newTree.addYesNode(5, 6, "false");
		newTree.addNoNode(5, 7, "iec61131");
		newTree.addYesNode(7, 9, "locationtype");
		newTree.addNoNode(7, 8, "notstconnectionpoint");
		newTree.addYesNode(8, 16, "false");
		newTree.addNoNode(8, 17, "stconnectionpoint");
		newTree.addYesNode(17, 18, "true");
		newTree.addNoNode(17, 19, "false");
		newTree.addYesNode(9, 10, "false");
		newTree.addNoNode(9, 11, "globalroot");
		newTree.addYesNode(11, 12, "true");
		newTree.addNoNode(11, 13, "no_symbolclass");
		newTree.addYesNode(13, 14, "false");
		newTree.addNoNode(13, 20, "symbolclass");	
		newTree.addYesNode(20, 21, "true");
		newTree.addNoNode(20, 22, "false");
		return newTree;
	}
	
/**
 * A yes on globalroot leads to the leaf "globalroot". A no leads to a domain test whose yes leaf
 * is "domain" and no leaf is "false". The leaf names match the filter names written under
 * fqvnFilters.
 */
private DecisionTree genFqvnFilterDecisionTree(){
	DecisionTree newTree = new DecisionTree();
	newTree.createRoot(1, "globalroot");
	newTree.addYesNode(1, 2, "globalroot");
	newTree.addNoNode(1, 3, "domain");
	newTree.addYesNode(3, 4, "domain");
	newTree.addNoNode(3, 5, "false");
	return newTree;
	}
	
	/**
	 * A chain of tests whose yes leaf repeats the tested name, matching the five display-name
	 * filter names. A node failing all five tests ends at leaf 11 "false".
	 */
	private DecisionTree genDisplayNameFilterDecisionTree(){
		DecisionTree newTree = new DecisionTree();
		newTree.createRoot(1, "globalroot");
		newTree.addYesNode(1, 2, "globalroot");
		newTree.addNoNode(1, 3, "diag");
		newTree.addYesNode(3, 4, "diag");
		newTree.addNoNode(3, 5, "net");
		newTree.addYesNode(5, 6, "net");
		newTree.addNoNode(5, 7, "iec61131");
		newTree.addYesNode(7, 8, "iec61131");
		newTree.addNoNode(7, 9, "multi");
		newTree.addYesNode(9, 10, "multi");
		newTree.addNoNode(9, 11, "false");
		return newTree;
	}

	/**
	 * Builds the same tree as genFqvnFilterDecisionTree. Its leaves match the domain and
	 * globalroot entries written under treeFilters.
	 */
	private DecisionTree genProjectTreeFilterDecisionTree(){
		DecisionTree newTree = new DecisionTree();
		newTree.createRoot(1, "globalroot");
		newTree.addYesNode(1, 2, "globalroot");
		newTree.addNoNode(1, 3, "domain");
		newTree.addYesNode(3, 4, "domain");
		newTree.addNoNode(3, 5, "false");
		return newTree;
	}

	
	/**
	 * Writes the given nodes as json objects
	 * with their index and data
	 * @param _vertexNodeMap nodes to be written
	 * @param _jsonProjectWriter instance where the data will be written to
	 * @throws IOException if an Error Occurs during Writing
	 */
	private void writeNodesToGraph(List<INode> _vertexNodeMap, JsonWriter _jsonProjectWriter) throws IOException{
		Gson g = new Gson();
		// Each node becomes an object with type "node", its id and its data, written into the
		// still-open "visugraph" array in list order. A node that appears twice in the list is
		// written twice.
		for(INode entry : _vertexNodeMap){
			_jsonProjectWriter.beginObject();
			_jsonProjectWriter.name("type").value("node");
			long nodeIndex = entry.getNodeIndex();
			_jsonProjectWriter.name("id").value(nodeIndex);
			_jsonProjectWriter.name("data");

			// toJsonTree uses the node's runtime class, so all fields of the concrete node type
			// are serialized by reflection.
			g.toJson(g.toJsonTree(entry), _jsonProjectWriter);
			
			_jsonProjectWriter.endObject();
		}
	}
	
	/**
	 * Saves the devices in selected network to the definition file.
	 * @param jsonWriter instance where the data will be written to
	 * @throws IOException if an Error Occurs during Writing
	 */

	private void writeDevices(IPasProject _project, NetworkRuntime _network, JsonWriter jsonWriter) throws IOException
	{
        // May be null; the OPC server lookup below checks for that.
        Collection<IOPCDevice> deployedServerLocations = VisuDeploymentUtils.getDeployedServerLocation(_project);
        jsonWriter.name(SERVERS);
        jsonWriter.beginObject();
        // The servers object holds only the SNTP address.
        jsonWriter.name(SNTPSERVER).value(VisuDeploymentUtils.getSntpIpAddress(_project));
        jsonWriter.endObject();
        jsonWriter.name(DEVICES);
		jsonWriter.beginArray();
        // Iterates over an array copy of the device collection and casts each element to the
        // device type used below.
        for(Object deviceObj : _network.getDevices().toArray()) {
			PilzDevice device = (PilzDevice) deviceObj;
			// Devices without an engineering definition produce no object at all.
			if(device.isEngineeringDefinitionExists())
			{
				jsonWriter.beginObject();
				jsonWriter.name(IP).value(device.getIpAddress());
				jsonWriter.name(NAME).value(device.getDeviceName());
				jsonWriter.name(TYPE).value(device.getProductType());
				// This is skipped when deployedServerLocations is null. It matches the first OPC
				// server whose name equals the device name, and only that one adds the opcserver keys.
				if (deployedServerLocations != null)
				for (IOPCDevice d : deployedServerLocations) {
					if (d.isOPCServer()) {

						if (d.getName().equals(device.getDeviceName())) {
							jsonWriter.name(OPCSERVER).value(d.getIpAddress());
							jsonWriter.name("opcserverPort").value(d.getPort());
							jsonWriter.name("opcserverAltIp").value(d.getOPCConnectionIPAddress()); 
							jsonWriter.name("opcserverReadOnlyEnabled").value(d.isReadOnlyAccessEnabled());
							jsonWriter.name("opcserverReadOnlyPort").value(d.getReadOnlyPort());
							jsonWriter.name("opcserverType").value(d.getOPCType().toString());
							break;
						}
					}
				}
				// visucapable is computed per device, while visudeployed is always written as
				// false here.
				jsonWriter.name(VISUCAPABLE).value(VisuDeploymentUtils.pilzdeviceSupportsVisu(_project, device));
				jsonWriter.name(VISUDEPLOYED).value(false);

				// server type 2 means the device is configured as OPC UA server
				final boolean configuredAsOpcUa = device.getOpcServerType() == 2;

				// indexBasedArrays is written only when the device supports OPC UA, is configured
				// as an OPC UA server and supports a configurable array access type. For example,
				// with server type 2 it is true for access type 0 and false for 1; with any other
				// server type the key is absent.
				if (deviceSupportsOpcUa(device) && configuredAsOpcUa) {

					if (deviceSupportsOpcUaConfigurableArrayAccessType(device)) {
						jsonWriter.name("indexBasedArrays").value(device.getOpcArrayAccessType() == 0);
					}
				}
				jsonWriter.endObject();
			}
		}
		jsonWriter.endArray();
	}

	
	/**
	 * Asks the DDF service using the order number as a decimal string and the firmware release
	 * cycle number truncated to int. For example, order number 312345 is passed as "312345".
	 */
	protected static boolean deviceSupportsOpcUa(final PilzDevice pilzDevice){
		
		final String deviceOrderNo = Long.valueOf(pilzDevice.getDeviceOrderNumber()).toString();
		final int deviceReleaseNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		
		// The service is looked up by its interface name on every call; nothing is cached.
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		
		return ddfService.isOPCUASupported(deviceOrderNo, deviceReleaseNumber);
		
	}
	
	/**
	 * Takes the same inputs as deviceSupportsOpcUa but asks whether the array access type can be
	 * configured.
	 */
	protected static boolean deviceSupportsOpcUaConfigurableArrayAccessType(final PilzDevice pilzDevice){
		
		final String deviceOrderNo =  Long.valueOf(pilzDevice.getDeviceOrderNumber()).toString();
		final int deviceReleaseNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		
		return ddfService.isOPCUAConfigurableArrayAccessTypeSupported(deviceOrderNo, deviceReleaseNumber);
		
	}
	
}
