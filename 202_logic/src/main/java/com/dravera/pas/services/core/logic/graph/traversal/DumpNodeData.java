/*
 * Walks an NS vertex graph depth first, mirrors each visited vertex as an INode appended to a
 * caller-supplied list, and writes edges between nodes as JSON objects to a JsonWriter. Each
 * in-callback pushes the vertex on _vertexStack and a freshly indexed node on _nodeStack, and the
 * matching out-callback pops both and leaves the popped node in currentNode. So between a child's
 * exit and the next entry, the stack top is the parent and currentNode is the child. Type vertices
 * also record their node in _typeNodeMap on exit, so later edges can point at a type already
 * dumped. Each edge object carries numeric source and target node indexes plus formatter strings
 * chosen from the pair of vertex types.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.ANSTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ANSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.node.adapters.ArrayTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.BlockTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ConstantNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.DeviceNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.DomainNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.GlobalRootNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.INodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ProgramNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ProjectNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ResourceNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.SimpleTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.StructTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.TaskNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.VariableNodeAdapter;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.function.Function;

/**
 * Adapters constructed with this instance (device, program, block type) can reach the stacks, node
 * list and index counter through the public accessors below.
 */
public class DumpNodeData implements INSVertexVisitor {
	/**
	 * Keys and literal values of the edge JSON objects; NAME_DEVICE and NAME_TAG both hold
	 * "<name>", so using one in place of the other changes no output.
	 */
	private static final String TARGET2 = "target";
	private static final String SOURCE2 = "source";
	private static final String EDGE = "edge";
	private static final String DOUBLE_COLON_DELIMITER = "::";
	private static final String NAME_DEVICE = "<name>";
	private static final String DOT_DELIMITER = ".";
	private static final String TARGET_FORMATTER = "targetFormatter";
	private static final String SOURCE_FORMATTER = "sourceFormatter";
	private static final String DYNAMIC_FORMATTER = "dynamicFormatter";
	private static final String ROOT_NODE_FORMATTER = "rootNodeFormatter";
	private static final String DELIMITER = "delimiter";
	private static final String USER_PRG_APP_NAME = "user_prg.app.<name>";
	private static final String USER_PRG_APP = "user_prg.app";
	private static final String BLANK = "";
	private static final String PRJ_NAME = "prj::<name>";
	private static final String PSS4000_NET = "pss4000.net";
	private static final String NAME_TAG="<name>";
	private static final String IEC61131_NAME="IEC61131.<name>";
	/**
	 * Index given to the next node created; it starts at 0 and rises by one per node, so the first
	 * vertex entered gets 0, the next 1, and so on. Edges refer to nodes only by this value.
	 */
	private long nodeIndex=0;
	/**
	 * _vertexStack and _nodeStack grow and shrink together on every in/out pair; their tops are
	 * the vertex and node being visited, or, right after an exit, the parent of the one just left.
	 */
	private Stack<INSVertex> _vertexStack = new Stack<INSVertex>();
	private Stack<INode> _nodeStack = new Stack<INode>();
	private NodeNSDepthFirstWalker _walker;
	private JsonWriter _writer;
	/**
	 * Most recently created node, or after an out-callback the node just popped; the two-vertex
	 * addEdge overloads use it as the edge target.
	 */
	private INode currentNode;
	private List<INode> _nodeList;
	/**
	 * Node of each type vertex whose visit has finished, filled in popTypeNode; addEdge(INSVertex,
	 * ANSVertex) looks its target up here, so the type must already have been exited.
	 */
	private Map<ANSTypeVertex,INode> _typeNodeMap = new HashMap<ANSTypeVertex,INode>();
	/**
	 * Domain of the most recently entered domain vertex, set on entry and reset to null on exit;
	 * null outside a domain.
	 */
	private NSDomain _currentDomain;
	/**
	 * Handed to each ArrayTypeNodeAdapter; answers true when the graph links the array type to a
	 * complex type vertex.
	 */
	private Function<NSArrayTypeVertex, Boolean> _isArrayOfComplexTypeTester;
	private static final String ARRAY_INDEX_FORMAT_SPECIFIER = ".%d";
	
	public DumpNodeData(GraphWithRoot<INSVertex, ANSEdge> graph,
			JsonWriter nodeWriter, List<INode> nodeList) {
		// The walker calls back into this visitor; visiting all paths stays off unless
		// setVisitAllPaths turns it on.
		_walker = new NodeNSDepthFirstWalker(graph,this);
		_walker.setVisitAllPaths(false);
		_writer=nodeWriter;
		_nodeList=nodeList;
		_isArrayOfComplexTypeTester = new IsArrayOfComplexTypeTester(graph);
	}
	
	public void setVisitAllPaths(boolean visitAllPaths) {
		_walker.setVisitAllPaths(visitAllPaths);
	}
	
	@Override
	public void inProjectVertex(NSProjectVertex v) {
		updateVertex(v, new ProjectNodeAdapter());
	}

	@Override
	public void outProjectVertex(NSProjectVertex v) {
		popStacks();
	}

	/**
	 * Undoes one in-callback; currentNode keeps the popped node, so an edge from the now-top
	 * parent to it can still be written.
	 */
	private void popStacks() {
		_vertexStack.pop();
		currentNode=_nodeStack.pop();
	}

	@Override
	public void inDomainVertex(NSDomainVertex v) {
		// Recorded first so getCurrentDomain reports this domain for the whole time its subtree is
		// visited, until outDomainVertex clears it.
		_currentDomain = v.getDomain();
		updateVertex(v, new DomainNodeAdapter());
	}

	@Override
	public void outDomainVertex(NSDomainVertex v) {
		_currentDomain = null;
		popStacks();
	}

	@Override
	public void inDeviceVertex(NSDeviceVertex v) {
		updateVertex(v, new DeviceNodeAdapter(this));
	}

	@Override
	public void outDeviceVertex(NSDeviceVertex v) {
		popStacks();
	}

	@Override
	public void inResourceVertex(NSResourceVertex v) {
		updateVertex(v, new ResourceNodeAdapter());
	}

	@Override
	public void outResourceVertex(NSResourceVertex v) {
		popStacks();
	}

	@Override
	public void inGlobalRootVertex(NSGlobalRootVertex v) {
		updateVertex(v, new GlobalRootNodeAdapter());
	}

	@Override
	public void outGlobalRootVertex(NSGlobalRootVertex v) {
		popStacks();
	}

	@Override
	public void inTaskVertex(NSTaskVertex v) {
		updateVertex(v, new TaskNodeAdapter());
	}

	@Override
	public void outTaskVertex(NSTaskVertex v) {
		popStacks();
	}

	@Override
	public void inProgramVertex(NSProgramVertex v) {
		updateVertex(v, new ProgramNodeAdapter(this));
	}

	/**
	 * Used by non-type vertices; the vertex is pushed before updateNode pushes the node, so both
	 * stacks hold a matching pair once it returns.
	 */
	private void updateVertex(INSVertex v, INodeAdapter adapter) {
		_vertexStack.push(v);
		updateNode(v,adapter);
	}

	@Override
	public void outProgramVertex(NSProgramVertex v) {
		popStacks();
	}

	@Override
	public void inVariableVertex(NSVariableVertex v) {
		// VariableNodeAdapter gets the live stacks, which already hold this variable's vertex and
		// node on top when the adapter runs.
		updateVertex(v, new VariableNodeAdapter(_vertexStack, _nodeStack));
	}

	@Override
	public void outVariableVertex(NSVariableVertex v) {
		popStacks();
	}

	@Override
	public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
		// Type vertices push vertex and node just as updateVertex does; they differ only on exit,
		// where popTypeNode also remembers the node.
		processTypeVertex(v);
		updateNode(v, new SimpleTypeNodeAdapter());
	}


	@Override
	public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new ArrayTypeNodeAdapter(_isArrayOfComplexTypeTester));
	}


	@Override
	public void outArrayTypeVertex(NSArrayTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inStructTypeVertex(NSStructTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new StructTypeNodeAdapter());
	}

	@Override
	public void outStructTypeVertex(NSStructTypeVertex v) {
		popTypeNode(v);
	}
	/**
	 * Add Node to TypeNode Map
	 * remove node from stack
	 * @param v ANSTypeVertex
	 */
	private void popTypeNode(ANSTypeVertex v) {
		_vertexStack.pop();
		currentNode=_nodeStack.pop();
		// A later visit of the same type vertex replaces the node stored by an earlier one.
		_typeNodeMap.put(v, currentNode);
	}

	@Override
	public void inBlockTypeVertex(NSBlockTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new BlockTypeNodeAdapter(this));
	}

	@Override
	public void outBlockTypeVertex(NSBlockTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inConstantVertex(NSConstantVertex v) {
		updateVertex(v, new ConstantNodeAdapter());
	}

	@Override
	public void outConstantVertex(NSConstantVertex v) {
		popStacks();		
	}

	/**
	 * Pushes only the vertex; the updateNode call right after pushes the node, keeping the stacks
	 * paired.
	 */
	private void processTypeVertex(ITypeVertex typeVertex) {
		_vertexStack.push(typeVertex);
	}

	/**
	 * Starts the depth-first walk at source; nodes are appended to the constructor's list as the
	 * walk proceeds.
	 */
	public void apply(INSVertex source) {
		_walker.apply(source);
	}
	/**
	 * 
	 * @param v		NSGraph vertex
	 * @return node node
	 */
	private INode updateNode(INSVertex v, INodeAdapter adapter) {
		INode node = null;

		try {
			node = VisuGraphNodeFactory.init().createNode(v);
			// The index is set, the counter advanced and the node pushed and listed before adapt
			// runs, so the adapter already sees the node on top of _nodeStack with its final
			// index.
			node.setNodeIndex(nodeIndex);
			nodeIndex++;
			currentNode=node;
			_nodeStack.push(node);
			_nodeList.add(node);
			adapter.adapt(v, node);
		}  catch (JsonIOException e){
			ExceptionLogger.handledException("Json IO Exception when writing visu fqvn graph", e);
		}
		return node;
	}

	/**
	 * @param v INSVertex
	 * @param s INSVertex
	 */
	protected void addEdge(INSVertex v, INSVertex s) {
		try {
			// Target is currentNode and source the top of _nodeStack; right after an out-callback
			// these are the child just left and its parent, e.g. after leaving node 5 under node 2
			// the edge written is 2 to 5. Needs a non-empty node stack.
			INode targetNode = currentNode;
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = _nodeStack.peek();
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}
	
	/**
	 * @param v INSVertex for device
	 * @param s INSVertex for type
	 */
	protected void addEdge(NSDeviceVertex v, INSVertex s) {
			// Same node choice as the two-vertex addEdge, but the work goes to
			// DeviceNodeAdapter.addDeviceTypeNode and nothing is written here. The overload is
			// picked by the static type of the first argument, so a device held as INSVertex lands
			// in the other method.
			INode targetNode = currentNode;
			INode sourceNode = _nodeStack.peek();
			new DeviceNodeAdapter(this).addDeviceTypeNode(v,s,sourceNode,targetNode);
	}

	/**
	 * @param v INSVertex
	 * @param s ANSVertex
	 */
	public void addEdge(INSVertex v, ANSVertex s) {
		try {
			// Target is the node stored when type vertex s was exited; the map has no entry for a
			// type not yet exited.
			INode targetNode = _typeNodeMap.get(s);
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = _nodeStack.peek();
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}

	/**
	 * Uses the nodes' own indexes with no stack involvement and writes only the default
	 * formatters.
	 */
	public void addEdge(INode v, INode s) {
		try {
			INode targetNode = s;
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = v;
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}
	/**
	 * writeEdge
	 * @param source Object source node
	 * @param target Object target node
	 */
	private void writeEdge(INSVertex source, INSVertex target, long leftId, long rightId) throws IOException {
		// Writes one JSON object as the writer's next value: type "edge", source and target
		// indexes, then the formatter keys.
		_writer.beginObject(); 
		_writer.name("type").value(EDGE);
		_writer.name(SOURCE2).value(leftId);
		_writer.name(TARGET2).value(rightId);
		// Formatters are chosen by the runtime types of the two vertices.
		setFormatters(source, target);
		_writer.endObject();			                              
	}
	/**
	 * writeEdge
	 * @param source INode source node
	 * @param target INode target node
	 */
	private void writeEdge(INode source, INode target, long leftId, long rightId) throws IOException {
		_writer.beginObject(); 
		_writer.name("type").value(EDGE);
		_writer.name(SOURCE2).value(leftId);
		_writer.name(TARGET2).value(rightId);
		// INode pairs carry no vertex type, so only default formatters are written and no
		// rootNodeFormatter key.
		setDefaultFormatter();
		_writer.endObject();			                              
	}
	private void setFormatters(INSVertex source, INSVertex target) throws IOException {
		String sourceFormatter=NAME_DEVICE;
		String targetFormatter=NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		// Only these four ordered pairs get special formatters; any other pair, including the
		// reverse of one of them, falls to the default branch.
		if (source instanceof NSProjectVertex && target instanceof NSDomainVertex){
			setFormatter((NSProjectVertex)source, (NSDomainVertex)target);
		}
		else if (source instanceof NSDomainVertex && target instanceof NSDeviceVertex){
			setFormatter((NSDomainVertex)source, (NSDeviceVertex)target);
		}
		else if (source instanceof NSVariableVertex && target instanceof NSBlockTypeVertex){
			setFormatter((NSVariableVertex)source, (NSBlockTypeVertex)target);
		}
		else if (source instanceof NSVariableVertex && target instanceof NSArrayTypeVertex){
			setFormatter((NSVariableVertex)source, (NSArrayTypeVertex)target);
		}
		
		else {
			_writer.name(DELIMITER).value(delimiter);
			_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
			_writer.name(TARGET_FORMATTER).value(targetFormatter);
		}
		// Runs for every vertex pair: a fresh visitor dispatches on the target's type, e.g. a
		// project target yields "prj::<name>", a domain whose domain is NET yields
		// "pss4000.<name>", anything else "<name>".
		RootNodeFormatterVisitor visitor = new RootNodeFormatterVisitor();
		target.applyIn(visitor);
		_writer.name(ROOT_NODE_FORMATTER).value(visitor.getRootNodeFormatter());
	}
	
	/**
	 * Of the in-callbacks defined here, only the domain and project ones change the formatter
	 * (device sets the same "<name>" default); the rest are empty.
	 */
	private class RootNodeFormatterVisitor extends NSVertexAdapter {
		
		private String rootNodeFormatter = NAME_TAG;

		public void inDeviceVertex(NSDeviceVertex v) {
			setRootNodeFormatter(NAME_TAG);
		}

		public void inResourceVertex(NSResourceVertex v) {
		}

		public void inDomainVertex(NSDomainVertex v) {
			// Tests the domain enum, while setFormatter(NSProjectVertex, NSDomainVertex) tests the
			// domain vertex's name text.
			if (NSDomain.NET.equals(v.getDomain()))
				setRootNodeFormatter("pss4000.<name>");
		}
		
		public void inProgramVertex(NSProgramVertex v) {
		}

		public void inProjectVertex(NSProjectVertex v) {
			setRootNodeFormatter(PRJ_NAME);
		}

		@Override
		public void inTaskVertex(NSTaskVertex task) {
		}
		
		@Override
		public void inVariableVertex(NSVariableVertex variable) {
		}
		@Override
		public void inArrayTypeVertex(NSArrayTypeVertex v) {
		}
		@Override
		public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
		}
		@Override
		public void inGlobalRootVertex(NSGlobalRootVertex v) {
		}
		@Override
		public void inStructTypeVertex(NSStructTypeVertex v) {
		}
		@Override
		public void inBlockTypeVertex(NSBlockTypeVertex v) {
		}
		@Override
		public void inConstantVertex(NSConstantVertex v) {
		}

		public String getRootNodeFormatter() {
			return rootNodeFormatter;
		}

		public void setRootNodeFormatter(String rootNodeFormatter) {
			this.rootNodeFormatter = rootNodeFormatter;
		}
	}
	
	/**
	 * Picks by the domain's name, ignoring case: "net" gives empty source formatter and delimiter
	 * with target "pss4000.net"; "multi" gives "prj::<name>" and "user_prg.app"; "iec61131" gives
	 * "prj::<name>" and "user_prg.app.<name>"; any other name keeps "prj::<name>", "<name>" and
	 * ".". The name must be non-null.
	 */
	public void setFormatter(NSProjectVertex source, NSDomainVertex target) throws IOException {
		String sourceFormatter=PRJ_NAME;
		String targetFormatter=NAME_TAG;
		String delimiter = DOT_DELIMITER;
		String targetName = target.getName();
		if (targetName.equalsIgnoreCase("net")){
			sourceFormatter=BLANK;
			targetFormatter=PSS4000_NET;
			delimiter = BLANK;
		}
		else if (targetName.equalsIgnoreCase("multi")){
			sourceFormatter=PRJ_NAME;
			targetFormatter=USER_PRG_APP;
		}
		else if (targetName.equalsIgnoreCase("iec61131")){
			sourceFormatter=PRJ_NAME;
			targetFormatter=USER_PRG_APP_NAME;
		}
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);
	}
	/**
	 * Writes "." and "<name>" for both sides, the same values setFormatters writes in its fallback
	 * branch.
	 */
	public void setDefaultFormatter() throws IOException {
		String sourceFormatter=NAME_DEVICE;
		String targetFormatter=NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);
	}
	/**
	 * @param source NSVariableVertex
	 * @param target NSBlockTypeVertex
	 * @throws IOException
	 */
	public void setFormatter(NSVariableVertex source, NSBlockTypeVertex target) throws IOException {
		String sourceFormatter=NAME_DEVICE;
		String targetFormatter=NAME_DEVICE;
		String dynamicFormatter=null;
		String delimiter = DOT_DELIMITER;
		NSBlockTypeVertex blockTypeVertex = target;
		// Decided by the block type's owner domain, not the variable: an IEC61131 block adds
		// dynamicFormatter "IEC61131.<name>", while the target formatter stays "<name>" either
		// way.
		NSDomain domain = blockTypeVertex.getOwnerDomain();
		if (NSDomain.IEC61131.equals(domain)) {
			dynamicFormatter = IEC61131_NAME;
			targetFormatter=NAME_TAG;
		}
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);

		// The dynamicFormatter key appears only for IEC61131 blocks, so readers must treat it as
		// optional.
		if (dynamicFormatter!=null) _writer.name(DYNAMIC_FORMATTER).value(dynamicFormatter);
	}
	/**
	 * 
	 * @param source NSVariableVertex
	 * @param target NSArrayTypeVertex
	 * @throws IOException
	 */
	public void setFormatter(NSVariableVertex source, NSArrayTypeVertex target) throws IOException {
		String sourceFormatter=NAME_DEVICE;
		String targetFormatter=NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		NSArrayTypeVertex arrayTypeVertex = target;
		IRange[] ranges = arrayTypeVertex.getRanges();
		// Example with three ranges: "<name>" plus ".%d" three times gives "<name>.%d.%d.%d"; with
		// zero ranges the formatter stays "<name>".
		targetFormatter = NAME_TAG;
		// one index placeholder per array dimension
		for (int k = 0; k < ranges.length; k++) {
			targetFormatter += ARRAY_INDEX_FORMAT_SPECIFIER;
		}
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);
	}
	/**
	 * When the source domain is named "net" in any case, the pair becomes "pss4000.net", "<name>"
	 * and delimiter "::"; other domains get "." with "<name>" on both sides.
	 */
	public void setFormatter(NSDomainVertex source, NSDeviceVertex target) throws IOException {
		String sourceFormatter=NAME_DEVICE;
		String targetFormatter=NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		String sourceName = source.getName();
			if (sourceName.equalsIgnoreCase("net")){
			sourceFormatter=PSS4000_NET;
			targetFormatter=NAME_DEVICE;
			delimiter = DOUBLE_COLON_DELIMITER;
		}
			_writer.name(DELIMITER).value(delimiter);
			_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
			_writer.name(TARGET_FORMATTER).value(targetFormatter);
	}
	/**
	 * 
	 * @return Node stack, peek get Current node
	 */
	public Stack<INode> getNodeStack() {
		// Returns the field itself, so pushing or popping through it shifts which nodes addEdge
		// pairs.
		return _nodeStack;
	}

	/**
	 * Must stay the same depth as the node stack, or popStacks and popTypeNode pop mismatched
	 * pairs.
	 */
	public Stack<INSVertex> getVertexStack() {
		return _vertexStack;
	}

	/**
	 * The list given to the constructor; created nodes are appended in index order.
	 */
	public List<INode> getNodeList() {
		return _nodeList;
	}

	/**
	 * Index the next created node will receive, equal to the count of nodes created so far unless
	 * setNodeIndex moved it.
	 */
	public long getNodeIndex() {
		return nodeIndex;
	}



	/**
	 * Changes the target that addEdge(INSVertex, INSVertex) and addEdge(NSDeviceVertex, INSVertex)
	 * will use.
	 */
	public void setCurrentNode(INode createNode) {
		this.currentNode = createNode;
	}



	/**
	 * Later nodes count up from this value, so reusing an index already given out makes two nodes
	 * share an id in the edge output.
	 */
	public void setNodeIndex(long newIndex) {
		this.nodeIndex = newIndex;
		
	}

	/**
	 * Wraps NSGraphUtility.getComplexTypeSuccessorVertex for the graph given at construction;
	 * ArrayTypeNodeAdapter receives this instead of the graph itself.
	 */
	private class IsArrayOfComplexTypeTester implements Function<NSArrayTypeVertex, Boolean> {

		private GraphWithRoot<INSVertex, ANSEdge> _associatedGraph;

		private IsArrayOfComplexTypeTester(GraphWithRoot<INSVertex, ANSEdge> graph) {
			_associatedGraph = graph;
		}

		@Override
		public Boolean apply(NSArrayTypeVertex arrayTypeVertex) {
			
			ITypeVertex successorComplexTypeVertex = NSGraphUtility.getComplexTypeSuccessorVertex(_associatedGraph, arrayTypeVertex);
			
			// Any non-null successor counts as complex; the vertex returned is not inspected
			// further.
			if (successorComplexTypeVertex != null) {
				return true;
			} else {
				return false;
			}
		}
	}


	/**
	 * Null outside any domain vertex; see _currentDomain.
	 */
	public NSDomain getCurrentDomain() {
		return _currentDomain;
	}
}
