/*
 * Builds the MULTI-domain part of a namespace graph from the project's deployment. It adds a
 * domain vertex under the graph root, then a device, resource and task chain for each task, then a
 * tree of variable vertices for each deployed program's block and interface instances, with each
 * variable linked by a TYPE edge to a shared type vertex. _verticesCreated holds the current
 * ancestor chain and _tiPath holds the instance path being walked; createVerticesOnPath replays
 * that path from the program vertex each time and reuses vertices already made. Type vertices are
 * deduplicated by key. Types of blocks delegated to IEC 1131 are collected separately and handed
 * to IEC1131NamespaceRetriever at the end, after which every map is cleared.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceRetriever;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.logic.deployment2.PasMultiDeploymentNode;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceInfo;
import com.dravera.pas.services.core.logic.beans.NSStringTokenFactory;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.Range;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

public class MultiNamespaceRetriever implements INamespaceRetrievalService {

  /**
   * Singleton factories shared by every method; _stf turns raw names into the tokens used as
   * vertex names.
   */
  private NSVertexFactory _vf = NSVertexFactory.getInstance();
  private NSEdgeFactory _ef = NSEdgeFactory.getInstance();
  private NSStringTokenFactory _stf = NSStringTokenFactory.getInstance();
  /**
   * Matches a range written as two integers separated by whitespace, for example "1 10", which
   * gives groups 1 and 10.
   */
  private Pattern PATTERN_ARRAY_RANGE = Pattern.compile("^(\\d+)\\s+(\\d+)\\s*$");
  /**
   * Matches the bracketed form, for example "[1..10]"; two or more dots are accepted between the
   * bounds.
   */
  private Pattern ALTERNATE_PATTERN_ARRAY_RANGE = Pattern.compile("^\\[(\\d+)\\.\\.+(\\d+)\\]$");
  //Block type information that comes from compound blocks will have the $MCB suffix to distinguish
  //them from compound blocks within the namespace
  private static final String MULTI_CB_SUFFIX = "$MCB";
  
  /**
   * Separators used to build type keys and to turn slashed addresses into dotted paths.
   */
  private static final String COLON = ":";
  private static final String DOT = ".";
  private static final String BACK_SLASH = "/";

  /**
   * Ancestor chain, bottom to top: domain, device, resource, task, program. Each push is matched
   * by a pruneAndPop, so the top is always the vertex new children attach to.
   */
  private Stack<INSVertex> _verticesCreated = new Stack<INSVertex>(); 
  /**
   * Instance path from the outermost block down to the instance being visited; a Stack iterates
   * from its bottom, so createVerticesOnPath walks it outermost first.
   */
  private Stack<ITInstance> _tiPath = new Stack<ITInstance>();       
  /**
   * Type key to type vertex for all types not delegated to IEC 1131. It is shared across programs
   * and tasks within one run, so equal keys give one type vertex.
   */
  private Map<String, INSVertex> _typeToVertexMap = new HashMap<String, INSVertex>();
  /**
   * Device and resource vertices are cached so tasks on the same resource hang under one chain;
   * task vertices are never cached.
   */
  private Map<IDeploymentEditorTargetSelection, INSVertex> _deviceResourceToVertexMap = new HashMap<IDeploymentEditorTargetSelection, INSVertex>();
  /**
   * Block type vertices whose contents the IEC 1131 retriever fills in after the walk.
   */
  private Map<String, NSBlockTypeVertex> _iec1131TypeVertexMap = new HashMap<String, NSBlockTypeVertex>();
  /**
   * Instance to its variable vertex. It is cleared after each program, so the same instance object
   * under another program is looked up again by name.
   */
  private Map<ITInstance, NSVariableVertex> _transientObjToVertexMap = new HashMap<ITInstance, NSVariableVertex>();
  private IPasProject _pasProject;
  /**
   * Non-null only while one program's children are visited; createVerticesOnPath roots every
   * replay here.
   */
  private NSProgramVertex _currentProgVertex;

  public NSDomain getDomain() {
    return NSDomain.MULTI;
  }

  @Override
  public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
    return new MultiNamespaceInfoResolver(graph);
  }

  /**
   * Order matters: the deployment maps are built first, then the domain vertex is pushed, then
   * each task's ancestors and programs are pushed and popped, and the domain vertex is popped
   * last.
   */
  public void updateNamespaceGraph(IPasProject pasProject,
      GraphWithRoot<INSVertex, ANSEdge> graph, IOPCDevice.OPCType opcType) {
    _pasProject = pasProject;
    GeneratedPOUProvider pouGetter = (GeneratedPOUProvider)_pasProject.getMappedObject(GeneratedPOUProvider.class);

    Map<Task, Set<DeployableItemNode>> allNodesUnderTask = new HashMap<Task, Set<DeployableItemNode>>();
    Map<Task, Set<DeployableItemNode>> allProgramsUnderTask = new HashMap<Task, Set<DeployableItemNode>>();
    // Fills both maps with an entry for every task from getAllTasks, so the lookups in the loop
    // below find a set for each task, empty if nothing is deployed there.
    buildDeployedNodesMap(_pasProject, allNodesUnderTask, allProgramsUnderTask);
    
    //Create the run-time view anchored with a DomainVertex that is a successor to any 
    //existing top-most root vertex.
    createAndConnectDomainVertex(graph);
    DeploymentController dc = DeploymentController.getInstance(_pasProject);
    for (Task t : dc.getAllTasks()) {
      //Create a vertex for each deployment ancestor and place it just under the domain vertex
      createAncestorVertices(t, graph);
      //For each deployed PROGRAM, traverse from the PROGRAM instance object all the way down to its
      //leaf blocks & interfaces -- creating vertices along the way. 
      //This is a Depth First Search down to the leaf logic blocks and interfaces.
      Set<DeployableItemNode> taskPrograms = allProgramsUnderTask.get(t);
      Set<DeployableItemNode> taskNodes = allNodesUnderTask.get(t);
      for (DeployableItemNode program : taskPrograms) {
        //Create the PROGRAM vertex and immediately push to the stack since
        //it will have children -- We'll pop it later in "pruneAndPop"
        INSVertex progVertex = _vf.create(_stf.getTokenFor(program.getName()), VertexType.PROGRAM);
        graph.addVertex(progVertex);
        // The top of the stack is the task vertex pushed by createAncestorVertices, so each
        // program hangs under its task.
        graph.addEdge(_ef.create(DOT), _verticesCreated.peek(), progVertex);
        _verticesCreated.push(progVertex);
        
        _currentProgVertex = (NSProgramVertex) progVertex;
        //Visit each child block --> block interface --> recursively visit each block interface's child interfaces (struct)
        visitBlockChildren(program.getChildren(), graph, taskNodes, pouGetter);
        // Reset so no later replay attaches to a program that has already been finished.
        _currentProgVertex = null;
        
        //We've visited all children so we prune the vertex if it has no successors (i.e. empty program) and pop it off the stack
        pruneAndPop(graph);
        // Instance vertices are cached per program only; type vertices in _typeToVertexMap
        // persist.
        _transientObjToVertexMap.clear();
      }
      // Pops the task, resource and device pushed by createAncestorVertices, in reverse order.
      // Each is removed if it has no successors, so a device that already carries another resource
      // survives.
      pruneAndPop(graph);
      pruneAndPop(graph);
      pruneAndPop(graph);
    }

    // Pops the domain vertex, removing it if no task produced any content.
    pruneAndPop(graph);

    //We now have a run-time view of the standard / multi logic resource + the context (task, resource...) it runs under
    //Assuming we have 1131 logic references to resolve, we call the IEC 1131 namespace retriever to handle them.
    if (!_iec1131TypeVertexMap.isEmpty()) {
      IEC1131NamespaceRetriever iec1131Retriever = new IEC1131NamespaceRetriever();
      iec1131Retriever.updateGraphForMultiWith1131Types(graph, _iec1131TypeVertexMap, _typeToVertexMap, _pasProject.getModel());
    }
    _transientObjToVertexMap.clear();
    _deviceResourceToVertexMap.clear();
    _iec1131TypeVertexMap.clear();
    _typeToVertexMap.clear();
  }

  /**
   * The domain vertex is pushed as the bottom of the ancestor stack. If the graph has no root yet,
   * the vertex is added without an incoming edge.
   */
  private void createAndConnectDomainVertex(
      GraphWithRoot<INSVertex, ANSEdge> graph) {
    NSDomainVertex domainVertex = _vf.createDomainVertex(NSDomain.MULTI);
    graph.addVertex(domainVertex);
    _verticesCreated.push(domainVertex);
    if (graph.getRootVertex() != null) {
      graph.addEdge(NSEdgeFactory.getInstance().create(DOT), graph.getRootVertex(), domainVertex);
    }
  }

  /**
   * Pushes exactly three vertices (device, resource, task), which updateNamespaceGraph pops with
   * three pruneAndPop calls. For example, a second task on an already seen resource reuses the
   * device and resource vertices and adds only a new task vertex.
   */
  private void createAncestorVertices(Task t, Graph<INSVertex, ANSEdge> graph) {
    
    PLCResource resource = t.getResource();
    AbstractDeploymentTarget device = resource.getDevice();
    
    INSVertex deviceVertex = _deviceResourceToVertexMap.containsKey(device) ?
           _deviceResourceToVertexMap.get(device) :
                                                  createAncestorVertex(graph, device, VertexType.DEVICE);
    // The isSuccessor checks stop a cached device or resource from getting a second edge from the
    // same parent.
    if (!graph.isSuccessor(_verticesCreated.peek(),deviceVertex))
      graph.addEdge(_ef.create(DOT), _verticesCreated.peek(), deviceVertex); 
    
    _verticesCreated.push(deviceVertex);
    
    INSVertex resourceVertex = _deviceResourceToVertexMap.containsKey(resource) ?
        _deviceResourceToVertexMap.get(resource) :
                                               createAncestorVertex(graph, resource, VertexType.RESOURCE);
    if (!graph.isSuccessor(_verticesCreated.peek(),resourceVertex))                                        
      graph.addEdge(_ef.create(DOT), _verticesCreated.peek(), resourceVertex);
     
    _verticesCreated.push(resourceVertex);
    
    INSVertex taskVertex = createAncestorVertex(graph,t,VertexType.TASK);
    if (!graph.isSuccessor(_verticesCreated.peek(),taskVertex))
      graph.addEdge(_ef.create(DOT), _verticesCreated.peek(), taskVertex);
    
    _verticesCreated.push(taskVertex);
  }

  
  /**
   * Only DEVICE, RESOURCE and TASK are passed here. Device and resource vertices are recorded in
   * the cache on creation, so a later task reuses them.
   */
  private INSVertex createAncestorVertex(Graph<INSVertex, ANSEdge> graph,
      IDeploymentEditorTargetSelection node, VertexType vertexType) {
    Object vertex = null;
    switch (vertexType) {
    case DEVICE:
      vertex = _vf.create(_stf.getTokenFor(((IDeploymentEditorTargetSelection)node).getName()), vertexType);
      _deviceResourceToVertexMap.put(node, (INSVertex)vertex);
      break;
    case RESOURCE:
      // Resource vertices are named only by their safety kind, "fsResource" or "stResource", and
      // carry the matching Fsst value that getPathSafetyValue later reads from the path.
      boolean isFSResource = ((PLCResource)node).isFS();
      String name = isFSResource ? "fsResource" : "stResource";
      vertex = _vf.createResourceVertex(_stf.getTokenFor(name),
                                             isFSResource ? Fsst.FS : Fsst.ST);
      _deviceResourceToVertexMap.put(node, (INSVertex)vertex);
      break;
    case TASK:
      vertex = _vf.create(_stf.getTokenFor(((IDeploymentEditorTargetSelection)node).getName()),vertexType);
      break;
    default:
      break;
    }
    graph.addVertex((INSVertex) vertex);
    return (INSVertex) vertex;
  }

  /**
   * Depth-first walk over deployment nodes. Only nodes deployed under the current task are
   * entered, and nodes whose domain object is not a TBlockInstance are skipped together with their
   * children. A non-delegated block gets its vertex only when an interface or delegated child
   * below it replays the path, so a block with neither produces no vertex.
   */
  private void visitBlockChildren(DeployableItemNode[] children, Graph<INSVertex, ANSEdge> graph, 
      Set<DeployableItemNode> taskNodes, GeneratedPOUProvider pouGetter) {
    for (DeployableItemNode dn : children) {
      //Only nodes deployed under the current task are processed
      if (taskNodes.contains(dn)) {
        Object domainObject = getMultiDomainObject(dn);
        if (domainObject instanceof TBlockInstance) {
          TBlockInstance block = (TBlockInstance) domainObject; 
          _tiPath.push(block);
          // A delegated block (IEC 1131 function block or sensor) gets its own vertex here, and
          // its children and interfaces are not walked.
          boolean delegateTo1131 = delegateTo1131(block);
          if (delegateTo1131) {
            createVerticesOnPath(_tiPath, graph);
          }
          else {
            // Child blocks are visited before the block's own interfaces, while the block stays on
            // _tiPath as their parent.
            if (dn.hasChildren()) {
              visitBlockChildren(dn.getChildren(), graph, taskNodes, pouGetter);
            }
            List<TInterfaceInstance> interfaces = block.getInterfaceInstances();
            visitBlockInterfaces(graph, interfaces, pouGetter);
          }
          // Popping keeps _tiPath in step with the recursion depth.
          _tiPath.pop();
        }
      }
    }
  }

  
  private boolean delegateTo1131(TBlockInstance block) {
    return isIEC1131FunctionBlock(block) || isSensorBlock(block);
  }
  
  private boolean isSensorBlock(TBlockInstance block) {
    return (block.getAbstractBlock() instanceof SensorBlock);
  }

  /**
   * Visit each interface of the TBlockInstance
   * @param graph
   * @param interfaces
   * @param pouGetter
   */
  private void visitBlockInterfaces(Graph<INSVertex, ANSEdge> graph,
      List<TInterfaceInstance> interfaces,
      GeneratedPOUProvider pouGetter) {
    // Computed once per block from the ancestor chain: an FS resource anywhere in the chain makes
    // the path FS, otherwise ST.
    ICodeGenConverter.ICodeGenConverterType pathSafetyValue = getPathSafetyValue(_verticesCreated);
    for (TInterfaceInstance iface : interfaces) {
      //Check if the safety value path matches the interface value being visited -- If not, then we skip processing it and its interface childs
      ICodeGenConverter.ICodeGenConverterType ifaceSafetyValue = getIfaceSafetyValue(pouGetter, iface);
      // An interface whose generated program has the other safety type is skipped, together with
      // all its nested interfaces, so FS and ST resources only show their own interfaces.
      if (ifaceSafetyValue != pathSafetyValue)
        continue;
      _tiPath.push(iface);
      createVerticesOnPath(_tiPath, graph);
      // Nested struct members are walked without a further safety check; they follow their
      // top-level interface.
      if (!iface.getInterfaceInstances().isEmpty()) {
        List<TInterfaceInstance> childInterfaces = iface.getInterfaceInstances();
        visitBlockInterfaceChildren(graph, childInterfaces);
      }
      _tiPath.pop();
    }
  }
  
  /**
   * Recursive walk over nested interface members. Each member's full path is replayed so its
   * vertex hangs under the type vertex of its parent.
   */
  private void visitBlockInterfaceChildren(
      Graph<INSVertex, ANSEdge> graph,
      List<TInterfaceInstance> ifaces) {
    for (TInterfaceInstance iface : ifaces) {
      _tiPath.push(iface);
      createVerticesOnPath(_tiPath, graph);
      if (!iface.getInterfaceInstances().isEmpty()) {
        List<TInterfaceInstance> childInterfaces = iface.getInterfaceInstances();
        visitBlockInterfaceChildren(graph, childInterfaces);
      }
      _tiPath.pop();
    }
  }

  /**
   * Returns the safety value for a TInterfaceInstance
   * @param pouGetter
   * @param iface
   * @return
   */
  private ICodeGenConverter.ICodeGenConverterType getIfaceSafetyValue(
      GeneratedPOUProvider pouGetter, 
      TInterfaceInstance iface) {
    // Two searches, case-insensitive on the dotted address. The first matches keys of each
    // container's object-to-program map. The second matches input and output names of every
    // program. The safety type of the first match in container order is returned.
    CGProgramInfo prog = null;
    String multiInstPath = convertToDotedPath(iface.getAddress());
    for (IPOUCodeContainer pouContainer : pouGetter.getPOUContainers()) {
      POUCodeContainer pouCont = (POUCodeContainer)pouContainer;
      for (Map.Entry<String, CGProgramInfo> ifaceToProg : pouCont.getObjectToProgramMap().entrySet()) {
        if (ifaceToProg.getKey().equalsIgnoreCase(multiInstPath)) {
          prog = ifaceToProg.getValue();
          break;
        }
      }
      if (prog != null)
        break;
    }
    //If we couldn't find the safety value by searching the object map, we
    //search each progs inputs and outputs for a matched name
    if (prog == null) {
      for (IPOUCodeContainer pouContainer : pouGetter.getPOUContainers()) {
        POUCodeContainer pouCont = (POUCodeContainer)pouContainer;
        for (CGProgramInfo progInfo : pouCont.getObjectToProgramMap().values()) {
          for (CGInterface inp : progInfo.getInputs()) {
            if (inp.getName().equalsIgnoreCase(multiInstPath)) {
              prog = progInfo;
              break;
            }
          }
          // Outputs are only searched when no input of this program matched.
          if (prog == null) {
            for (CGInterface outp : progInfo.getOutputs()) {
              if (outp.getName().equalsIgnoreCase(multiInstPath)) {
                prog = progInfo;
                break;
              }
            }
          }
          if (prog != null)
            break;
        }
      }
    }
    return prog.getCGSafetyType();
  }

  
  /**
   * Link strips tail types and the domain, slashes become dots, then everything up to the first
   * colon is dropped. For example "x:prog.block.iface" becomes "prog.block.iface"; without a
   * colon, indexOf gives -1 and the whole string is kept.
   */
  private String convertToDotedPath(String slashedPath) {
    Link link = new Link(slashedPath);
    String dotedPath = link.removeTailTypes().removeDomain().toString().replaceAll(BACK_SLASH, DOT);
    //We just need the name & path -- so remove anything before the colon
    dotedPath = dotedPath.substring(dotedPath.indexOf(COLON)+1);
    return dotedPath;
  }

  /**
   * Returns the safety setting of the path -- this will be used to determine if we visit the interface or not 
   * @param path
   * @return
   */
  private ICodeGenConverter.ICodeGenConverterType getPathSafetyValue(Stack<INSVertex> path) {
    // Reads the resource vertex on the ancestor stack to decide between FS and ST.
    boolean isFs = NSGraphUtility.pathContainsFSResource(path);
    ICodeGenConverter.ICodeGenConverterType safeOrNot = isFs ? ICodeGenConverter.ICodeGenConverterType.FS :  ICodeGenConverter.ICodeGenConverterType.ST;
    return safeOrNot;
  }

  /**
   * Create the TypeToInstance vertex relationships.
   * @param path
   * @param graph
   */
  private void createVerticesOnPath(Collection<ITInstance> path,
      Graph<INSVertex, ANSEdge> graph) {
    Stack<INSVertex> tempStack = new Stack<INSVertex>();
    tempStack.push(_currentProgVertex);
            
    for (ITInstance ti : path) {
      NSVariableVertex v = null;
      ITypeVertex t = null;
      // Already seen in this program: push its variable and type vertex so deeper path elements
      // attach under the right parent.
      if (_transientObjToVertexMap.containsKey(ti)) {
        v = _transientObjToVertexMap.get(ti);
        t = NSGraphUtility.getTypeVertex(v,graph);
        tempStack.push(v);
        tempStack.push(t);
      }
      else {
        INSVertex p = tempStack.peek();
        TypeInstanceInfo typeInfo = generateInstanceInformation(ti);
        // Looks for an existing member with this instance name under the parent type vertex. For
        // example, a second block with the same type key finds the interface vertices made for the
        // first one and reuses them.
        v = NSGraphUtility.findSuccessorWithName(graph.getSuccessors(p), typeInfo.instanceName);
        
          if (v != null) {
            _transientObjToVertexMap.put(ti,v);
            t = NSGraphUtility.getTypeVertex(v,graph);
          }
          else {
            // No match, so a new variable vertex is created and attached under the current parent.
            v = (NSVariableVertex) _vf.create(typeInfo.instanceName, VertexType.VAR);
            _transientObjToVertexMap.put(ti,v);
            graph.addVertex(v);
            graph.addEdge(_ef.create(DOT), p, v);

            //If we are visiting a STRUCT type or a logical block interface -- set the safety information it contains
            if (typeInfo.vertexType == VertexType.STRUCT_TYPE ||
                (ti instanceof TInterfaceInstance && ((TInterfaceInstance)ti).getInterfaceInstances().isEmpty())) {
              populateBlockInterfaceInfo((TInterfaceInstance)ti, v);
            }
            // Type vertices are deduplicated by key. Only a new array type vertex gets its ranges,
            // so all arrays sharing a key share one set of ranges.
            t = getTypeVertexFromMap(typeInfo);
            if (t == null) {
              t = (ITypeVertex) _vf.create(typeInfo.typeName,typeInfo.vertexType);
              graph.addVertex(t);
              if (typeInfo.vertexType == VertexType.ARRAY_TYPE) {
                ((NSArrayTypeVertex)t).setRanges(typeInfo.ranges);
              } 
              storeTypeVertexInMap(t, typeInfo);
            }
            //ADD EDGE BETWEEN THE TYPE AND THE INSTANCE/VAR/STRUCT
            graph.addEdge(_ef.create(DOT, EdgeType.TYPE), v, t);
          }
          tempStack.push(v);
          // Runs for found and new vertices alike, with the path ending at v, so each distinct
          // path can register its own runtime name on a shared vertex.
          updateRuntimeInfo(v, ti, tempStack);
        tempStack.push(t);        
      }
    }
  }
  
  /**
   * Copies the interface's safety type, whether it is a hardware point and its block interface
   * type onto the variable vertex.
   */
  private void populateBlockInterfaceInfo(TInterfaceInstance ti,
      NSVariableVertex v) {
    BlockInterfaceInfo biInfo = new BlockInterfaceInfo();
    BlockInterface blockInterface = ti.getBlockInterface();
    biInfo.setSafetyType(blockInterface.getSafetytype());
    biInfo.setHardwarePoint(blockInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS);
    biInfo.setBiType(BlockInterfaceTypeRetriever.getType(blockInterface));
    v.setBiInfo(biInfo);
    
  }

  /**
   * Delegated block types go to the IEC 1131 map and all others to the standard map;
   * getTypeVertexFromMap searches both.
   */
  private void storeTypeVertexInMap(ITypeVertex t, TypeInstanceInfo typeInfo) {
    String typeKeyName = typeInfo.getTypeKey();
    if (typeInfo.is1131Block)
      _iec1131TypeVertexMap.put(typeKeyName, (NSBlockTypeVertex)t);
    else
      _typeToVertexMap.put(typeKeyName, t);
  }

  /**
   * The standard map is checked first, then the IEC 1131 map, so the same key never yields two
   * type vertices.
   */
  private ITypeVertex getTypeVertexFromMap(TypeInstanceInfo typeInfo) {
    ITypeVertex t = null;
    String typeKeyName = typeInfo.getTypeKey();
    if (_typeToVertexMap.containsKey(typeKeyName) || _iec1131TypeVertexMap.containsKey(typeKeyName)) {
      t = (ITypeVertex) _typeToVertexMap.get(typeKeyName);
      //If we couldn't find a standard type vertex -- we check the 1131 type map -- the same instance type name = same type vertex
      if (t == null)
        t = (ITypeVertex) _iec1131TypeVertexMap.get(typeKeyName);
    }
    return t;
  }
  
  /**
   * Returns null for any other ITInstance kind.
   */
  private TypeInstanceInfo generateInstanceInformation(ITInstance ti) {
    
    if (ti instanceof TBlockInstance) {
      TBlockInstance block = (TBlockInstance) ti;
      // The type name is lowercased here; the key built by getTypeAndInterfaceNamesKey uses the
      // type id as written.
      String typeName = block.getAbstractBlock().getTypeId().toLowerCase();
      String instanceName = block.getBlockName();
      String typeKeyIdentifier = null;
      //If the TBlockInstance is a Compound block containing children, it's type name will be equal
      //to the name of the CompoundBlock. As such, we must take the complete path to the
      //CompoundBlock as well as the type name to create a unique type
      if (isLeafBlock(block) && !isAspectBlock(block) && !isSensorBlock(block)) { //skip aspect blocks
        typeKeyIdentifier = getTypeAndInterfaceNamesKey(block); 
      }
      else if (block.getAbstractBlock() instanceof CompoundBlock) {
        // A compound block's type key is the ancestor chain key plus the type name and "$MCB", so
        // equally named compound blocks under different tasks or resources stay apart.
        StringBuilder tki = NSGraphUtility.getPathKeyAsAppendable("",_verticesCreated);
        tki.append(typeName).append(MULTI_CB_SUFFIX);
        typeKeyIdentifier = tki.toString();
      }
      boolean is1131Delegate = delegateTo1131(block);
      return new TypeInstanceInfo(instanceName, typeName, VertexType.BLOCK_TYPE, null, is1131Delegate, typeKeyIdentifier);
    }
    else if (ti instanceof TInterfaceInstance) {
      TInterfaceInstance iface = (TInterfaceInstance) ti;
      IRange[] ranges = null;
      String typeName = null;
      VertexType vertexType = null;
      AIfaceDataType dataType = iface.getBlockInterface().getDatatype();
      
      // Arrays are typed by their element type, and their ranges become part of the type key
      // through getTypeKey.
      if (StructUtils.isAnonymousOrDDTArray(dataType)) {
        vertexType = VertexType.ARRAY_TYPE;
        IfaceDataTypeArray arrayType = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(iface.getBlockInterface());
        AIfaceDataType arrayDataType = arrayType.getArrayType();
        typeName = ((TYPESIEC61131)DatatypeUtilities.getSSPDataType(arrayDataType))
                                                            .toString();
        ranges = parseRanges(arrayType);
      }
      else if (dataType instanceof IfaceDataTypeUserDefined) {
        vertexType = VertexType.STRUCT_TYPE;
        typeName = ((IfaceDataTypeUserDefined) dataType)
                            .getName();
      }
      else if (dataType != null) {
        vertexType = VertexType.SIMPLE_TYPE;
        TYPESIEC61131 primitiveType = ((TYPESIEC61131)DatatypeUtilities.getSSPDataType(dataType));
        if (primitiveType == null)
          throw new IllegalStateException("Cannot determine the primitive type of the following TInterfaceInstance: " + 
                                          ti + ". A pre-build error is likely to exist.");
        typeName = primitiveType.toString();
      }
      
      // Also reached when the interface has no data type at all, since none of the branches above
      // sets a type name then.
      if (typeName == null)
        throw new IllegalStateException("Cannot determine the primitive type of the following TInterfaceInstance: " + 
                                        ti + ". A pre-build error is likely to exist.");
      typeName = typeName.toLowerCase();
      return new TypeInstanceInfo(iface.getName(), typeName, vertexType, ranges, false, null);
    }
    return null;
  }
  
  
  /**
   * For example, type id T with interfaces in1 and out, each with safety type S, gives
   * "T:in1[S]$out[S]$", where S is the safety type's string form.
   */
  private String getTypeAndInterfaceNamesKey(TBlockInstance block) {
    StringBuilder sb = new StringBuilder();
    sb.append(block.getAbstractBlock().getTypeId()).append(COLON);
    for (TInterfaceInstance iface : block.getInterfaceInstances())
      sb
        .append(iface.getName())
        .append("[")
        .append(iface.getBlockInterface().getSafetytype())
        .append("]")
        .append("$");
    return sb.toString();
  }
  
  private boolean isLeafBlock(TBlockInstance tbi) {
    AbstractBlock abstractBlock = tbi.getAbstractBlock();
    return !(abstractBlock instanceof CompoundBlock);
  }

  private boolean isAspectBlock(TBlockInstance tbi) {
    AbstractBlock abstractBlock = tbi.getAbstractBlock();
    return abstractBlock instanceof AspectBlock;
  }
  
  /**
   * An IEC 1131 function block is an aspect block whose type is a FunctionBlockType;
   * isIEC1131Function checks the same for FunctionType.
   */
  private boolean isIEC1131FunctionBlock(TBlockInstance tbi) {
    AbstractBlock abstractBlock = tbi.getAbstractBlock();
    if ((abstractBlock instanceof AspectBlock) &&
        (abstractBlock.getType() instanceof FunctionBlockType))
      return true;
    return false;
  }

  private boolean isIEC1131Function(TBlockInstance tbi) {
    AbstractBlock abstractBlock = tbi.getAbstractBlock();
    if ((abstractBlock instanceof AspectBlock) &&
        (abstractBlock.getType() instanceof FunctionType))
      return true;
    return false;
  }
  
  /**
   * Blocks that are logical predefined blocks, predefined functions or IEC 1131 functions get no
   * runtime block name and their interfaces use alias names.
   */
  private boolean isBlockLogicalOrFunction(TBlockInstance tbi) {
    AbstractBlock abstractBlock = tbi.getAbstractBlock();
    if (BlockHelper.isBlockLogicalPredefinedBlock(abstractBlock) ||
        BlockHelper.isBlockAPredefinedFunction(abstractBlock) ||
        isIEC1131Function(tbi)) 
      return true;
    return false;
  }
  
  private void updateRuntimeInfo(NSVariableVertex v, ITInstance ti, Stack<INSVertex> path) {
    if (ti instanceof TBlockInstance) {
      TBlockInstance block = (TBlockInstance) ti;
      // Compound blocks get no runtime names. For other blocks the flattening converter gives a
      // pair of runtime program name and block name.
      if (!(block.getAbstractBlock() instanceof CompoundBlock) ) {
        String[] rtPair = MultiFlatteningConverter.getRuntimeProgramAndBlockName(block);
        if (rtPair != null) {
          String rtpProgramName = rtPair[0];
          if (isLeafBlock(block) && 
             !isBlockLogicalOrFunction(block)) {
            String rtpBlockName = rtPair[1];
            if (rtpBlockName != null && !rtpBlockName.isEmpty()) {
              // The runtime block name is stored per path, because one variable vertex can be
              // reached through several instance paths.
              v.addRTName(path, rtpBlockName);
            }
          }
          //At this point, we can set the NSProgramVertex (which is attached to each NSVarVertex) 
          //with the runtime program name
          _currentProgVertex.setRTPName(rtpProgramName);
        }
      }
    }
    else if (ti instanceof TInterfaceInstance) {
      TInterfaceInstance iface = (TInterfaceInstance) ti;
      String rtName = null;
      TBlockInstance parentBlock = iface.getBlock();
      // Members of complex interfaces and interfaces of ordinary leaf blocks keep their instance
      // name at runtime. Otherwise the alias from the flattening converter is recorded, if one
      // exists.
      if (iface.isComplexChild() || 
         (isLeafBlock(parentBlock) && 
         !isBlockLogicalOrFunction(parentBlock))) {
        v.setRTNameIdentical(true);
      }
      else {
        rtName = MultiFlatteningConverter.getRuntimeNameFromAlias(iface);
        if (rtName != null && !rtName.isEmpty())
            v.addRTName(path, rtName);
      }
    }
  }
  
 

  /**
   * Prune the vertex if it has no successors and pop from the stack
   * @param graph 
   */
  private void pruneAndPop(Graph<INSVertex, ANSEdge> graph) {
    // A vertex with no outgoing edges gained no content, for example a program none of whose
    // interfaces matched the resource's safety type, so it is removed before popping.
    if (graph.outDegree(_verticesCreated.peek()) == 0) {
      graph.removeVertex(_verticesCreated.peek()); 
    }
    _verticesCreated.pop();
  }


  /**
   * Parses each dimension string into a Range, keeping the order given by getArraySize. Either
   * pattern may match; a string matching neither, or with digits too large for an int such as "0
   * 99999999999", raises IllegalArgumentException.
   */
  private IRange[] parseRanges(IfaceDataTypeArray arrayType) {
    List<IRange> ranges = new ArrayList<IRange>();
    EList<String> strRanges = arrayType.getArraySize();
    Matcher m = null;
    for (String strRange : strRanges) {
      
      m = PATTERN_ARRAY_RANGE.matcher(strRange);
      if (!m.matches()) {
        m = ALTERNATE_PATTERN_ARRAY_RANGE.matcher(strRange);
      }
      if (!m.matches()) {
        throw new IllegalArgumentException("Could not determine array size information for the range: "+strRange);
      }
      try {
      Range range = new Range(Integer.parseInt(m.group(1)),Integer.parseInt(m.group(2)));
      ranges.add(range);
      }
      catch(NumberFormatException e) {
        throw new IllegalArgumentException("Could not determine array size information for the range: "+strRange);
      }
    }
    return (IRange[]) ranges.toArray(new IRange[ranges.size()]);
  }

  /**
   * Non-MULTI deployment nodes give null, which visitBlockChildren skips through its instanceof
   * check.
   */
  private Object getMultiDomainObject(DeployableItemNode dn) {
    
    if (dn instanceof PasMultiDeploymentNode) {
      return ((PasMultiDeploymentNode)dn).getDomainObject();
    }
    return null;
  
  }

  /**
   * For each MULTI leaf deployed to a task, walks up through deployable parents, adding each to
   * the task's node set, and records the topmost deployable node as a program. For example, leaf L
   * under block B under program P, whose parent is not deployable, gives nodes {L, B, P} and
   * programs {P}.
   */
  private void buildDeployedNodesMap(IPasProject pasProject,
      Map<Task, Set<DeployableItemNode>> allNodesUnderTask,
      Map<Task, Set<DeployableItemNode>> allProgramsUnderTask) {
    
    DeploymentController dc = DeploymentController.getInstance(pasProject);
    Set<DeployableItemNode> allDeployedLeafs = NodeUtils.collectAllLeaves(dc.getDeploymentRootNodes());
    
    for (Task t : dc.getAllTasks()) {
      allNodesUnderTask.put(t, new HashSet<DeployableItemNode>());
      allProgramsUnderTask.put(t, new HashSet<DeployableItemNode>());
    }
    
    for (DeployableItemNode leaf : allDeployedLeafs) {
      DeployableItemNode child;
      Task leafTask = leaf.getDeployedLeafTask();
      if (leafTask != null && leaf.getLink().getDomain() == Link.Domain.MULTI) {
        Set<DeployableItemNode> taskPrograms = allProgramsUnderTask.get(leafTask);
        Set<DeployableItemNode> taskNodes = allNodesUnderTask.get(leafTask);
        child = leaf;
        boolean done = false;
        do {
          taskNodes.add(child);
          DeployableItemNode parent = child.getParent();
          if (parent.isDeployable()) {
            child = parent;
          }
          else {
            taskPrograms.add(child);
            done = true;
          }
        }
        while (!done);
      }
    }
    
  }

  /**
   * This retriever does not resolve CRC variables or links and returns null for both.
   */
  @Override
  public String getPasNamespaceForProjectCRC(Element variable, IPasProject project) {
    return null;
    
  }

  @Override
  public String getPasNamespaceForLink(Link link, IPasProject relatedProject) {
    return null;
  }
  
  /**
   * Holds the names, vertex type, array ranges and optional key for one instance; both names are
   * passed through the token factory on construction.
   */
  private class TypeInstanceInfo {
    String typeName;
    String instanceName;
    VertexType vertexType;
    IRange[] ranges;
    boolean is1131Block;
    private String typeKeyIdentifier;
    
    public TypeInstanceInfo(final String instanceName, final String typeName, final VertexType vertexType, 
        final IRange[] ranges, final boolean is1131Block, final String typeKeyIdentifier) {
      super();
      this.instanceName = _stf.getTokenFor(instanceName);
      this.typeName = _stf.getTokenFor(typeName);
      this.vertexType = vertexType;
      this.ranges = ranges;
      this.is1131Block = is1131Block;
      this.typeKeyIdentifier = typeKeyIdentifier;
    }
    
    /**
     * Key priority: arrays are keyed by element type and ranges, then an explicit block key is
     * used if set, else the type name alone.
     */
    protected String getTypeKey() {
      if (ranges != null) {
        return NSGraphUtility.getArrayTypeKey(typeName, ranges);
      }
      if (typeKeyIdentifier != null) {
        return typeKeyIdentifier;
      }
      return typeName;
    }
  }
}
