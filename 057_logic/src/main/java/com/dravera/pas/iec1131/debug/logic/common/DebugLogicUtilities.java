package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Contains useful methods for debugging plugins.
 */
@SuppressWarnings("unchecked")
public class DebugLogicUtilities {
  
  /** microseconds per millisecond */
  private static final BigDecimal MICROSECS_PER_MILLISEC = new BigDecimal("1000");

  /** microseconds per second */
  private static final BigDecimal MICROSECS_PER_SEC = MICROSECS_PER_MILLISEC.multiply(MICROSECS_PER_MILLISEC);

  /** microseconds per minute */
  private static final BigDecimal MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(new BigDecimal("60"));

  /** microseconds per hour */
  private static final BigDecimal MICROSECS_PER_HOUR = MICROSECS_PER_MINUTE.multiply(new BigDecimal("60"));

  /** microseconds per day(24 hours) */
  private static final BigDecimal MICROSECS_PER_DAY = MICROSECS_PER_HOUR.multiply(new BigDecimal("24"));
  

  /**
   * Pattern to find all occurrences of square brackets in a string that 
   * contain 1..n indices in its content.
   */
  private static final Pattern PATTERN_ARRAY_BRACKET_NOTATION_WITH_SUPPORT_MULTI_DIM = Pattern.compile("\\[(\\d+(?>,\\d+)*)\\]");
  
  /**
   * Check for the given instance tree hierarchy node, if the represented
   * variable is watchable/visible in the variable watch view or not.
   * 
   * @param pitNode
   *   a TI tree hierarchy node
   *   
   * @return <code>true</code> if the variable represented by the node can be used
   *   for variable watching
   */
  public static boolean isWatchableVariable(IPlatformInstanceTreeNode pitNode) {
	  
	// The given node may sit below the variable itself (for example an array element or struct
	// member), so it is first walked up to its variable node before any check is made.
	pitNode = PITUtils.reverseUpToPVariableNode(pitNode);
	if (pitNode.getNode() != null) {
	  //Apply Error and cerification filter
	  ErrorFilter errorFilter = new ErrorFilter();
	  CertifiedAndHiddenFilter certifiedFilter = new CertifiedAndHiddenFilter();
	  // A variable is watchable only if all three checks pass: its declaration context allows
	  // watching, the error filter keeps it, and the certified/hidden filter keeps it.
	  if (hasWatchVariableContext(pitNode) && errorFilter.select(null, pitNode) && certifiedFilter.select(null, pitNode)) {
		return true;
	  } else {
		return false;
	  }
	} else {
	  return false;
	}	
  }
  
  /**
   * Check for the given PIT node if it has allowed
   * variable context for variable watching or not.
   * <p>
   * Condition: the variable is neither an IN_OUT nor a TEMP variable.
   * 
   * @param pitNode
   *   the PIT node to check
   * @return <code>true</code> if the variable is in the allowed context list {@see VarContextGetter.VariableContext}.
   */
  private static boolean hasWatchVariableContext(IPlatformInstanceTreeNode pitNode) {

	// Stays false unless the node wraps an AST variable whose declaring section is neither IN_OUT
	// nor TEMP.
	boolean watchOrABLE = false;
	
	if (pitNode.getNode() instanceof ITNode) {
	  Node astNode = ((ITNode)pitNode.getNode()).getASTNode();
	  if (astNode instanceof PVariable) {			
	    VarContextGetter contextGetter = new VarContextGetter();
	    // The context is read from the parent, because the variable's section (VAR_TEMP,
	    // VAR_IN_OUT and so on) is a property of the enclosing declaration block, not of the
	    // variable node.
	    astNode.parent().apply(contextGetter);
	    if(!contextGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR) 
	    	&& !contextGetter.getVariableContext().equals(VarContextGetter.VariableContext.TEMP_VAR)) {
	      watchOrABLE = true;
	    }
	  }				
	}
	return watchOrABLE;
  }
  
  /**
   * Check for the given instance tree hierarchy node, if the represented
   * element any regard to variable watching or not.
   * 
   * @param pitNode
   *   a TI tree hierarchy node
   * @return <code>true</code> if the element represented by the node shall be
   *    added to a workspace resource variable watch list.
   */
  public static boolean isWatchableNode(IPlatformInstanceTreeNode pitNode) {
	
	boolean isWatchableNode = false;
	TextNode astNode = null;
	if (pitNode instanceof IEC1131InstanceTreeNode) {
	  // POUs and aspects are judged as they are; any other node is first walked up to its variable
	  // node, so that element and member nodes are judged by their variable.
	  astNode = ((IEC1131InstanceTreeNode)pitNode).getAstNodeFor(true);
	  
	  if (!(astNode instanceof PPou) && !(astNode instanceof AAspect)) {
		pitNode = PITUtils.reverseUpToPVariableNode(pitNode);
		if (pitNode != null) {
		  astNode = ((IEC1131InstanceTreeNode)pitNode).getAstNodeFor(true);
		}
	  }
		
	  if (astNode != null && isWatchableVar(astNode)) {
		isWatchableNode = true;
	  } else if (astNode instanceof PPou) {
		isWatchableNode =  true;
	  }
	  if (isWatchableNode) {
		String astId = astNode.getId();
		if (astId != null) {
		  //Check if the compiled node is reachable, if not
		  //this will be filtered
		  Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(astNode);
		  if(!project.isPresent()) {
			return false;
		  }
		  Link link = pitNode.getLink();		
		  // For a global, the link names the global instance, which has no deployment of its own.
		  // Deployment is instead resolved through a POU that declares the global as external.
		  if (LogicUtils.isLinkToGlobalVar(link)) {
			
			PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode();
			
			IPlatformInstanceTreeNode root = PITUtils.reverseUpToRootNode(pitNode);
			
			String linkInstance = link.getInstance();
			for (PExternalVariable external : ((PVariable)astNode).getGlobalDeclRef()) {
			  // Externals are matched to the link instance case-insensitively, like IEC
			  // identifiers.
			  if (external.getName().getText().equalsIgnoreCase(linkInstance)) {
				TextNode pouWithExtern = Utilities.getContainingPOU(external);
				nodeFinder.setNodeOfInterest(pouWithExtern);
				if (pouWithExtern != null) {
				  nodeFinder.reset();
				  root.apply(nodeFinder);
				  if (nodeFinder.getFoundNodeList() != null) {
					// Only the first matching tree node is used to find the device.
					AbstractDeploymentTarget target = DeploymentUtilities.getDeviceDeployedTo(project.get(), ((IPlatformInstanceTreeNode)nodeFinder.getFoundNodeList().iterator().next()).getLink());
					if (target != null) {
					  // Any one POU that uses the global and is deployed to a device is enough to
					  // make the global watchable.
					  return true;
					}
				  }
				}
			  }
			}
		  }
		
		  // This path also covers globals for which no deployed POU with a matching external was
		  // found.
		  AbstractDeploymentTarget target = DeploymentUtilities.getDeviceDeployedTo(project.get(), link);
		
		  if (target != null) {
			return pouHasWatchableVars(astNode);		
		  } else {
			return false;
		  }
		}
	  }
	} 
	return false;
  }
  
  /**
   * For the given node check if POU contains at least one watchable var or not.
   * <p>
   * Nodes whose type is not a POU count as watchable.
   * 
   * @param node
   *   a POU, variable or external variable node
   * @return <code>true</code> if the node has a type and that type contains a watchable variable
   *   or is not a POU
   */
  private static boolean pouHasWatchableVars(TextNode node) {
	// The node's type is resolved here: a POU is its own type, and a variable or external takes
	// its declared type.
	Optional<IType> type = Optional.empty();
	if (node instanceof PPou) {
	  type = Optional.ofNullable((IType)node);
	} else if(node instanceof PVariable) { 
	  type = Optional.ofNullable(((PVariable)node).getType());
	} else if(node instanceof PExternalVariable) {
	  type = Optional.ofNullable(((PExternalVariable)node).getType());
	}
	if(type.isPresent()) {
	  if(type.get() instanceof PPou ) {
		POUHasWatchableVarVisitor varVisitor = new POUHasWatchableVarVisitor();
		((PPou)type.get()).getNode().apply(varVisitor);
		if(varVisitor.hasWatchablevar()) {
		  return true;
		}
		return false;
	  }
	  // A type that is not a POU (for example an elementary type) counts as watchable.
	  return true;
	}
	// A node with no resolvable type is not watchable.
	return false;
  }
  
  /**
   * To perform check that selected node is variable or not 
   * and its context is valid for watch or not.
   * 
   * @param node
   * 			the selected node in PIT
   * @return true if selected node is watchable otherwise false.
   */
  public static boolean isWatchableVar(Node node) {
		
	if(node instanceof PVariable || node instanceof PExternalVariable) {
	  VarContextGetter varContectGetter = new VarContextGetter();
	  node.parent().apply(varContectGetter);
	  // TEMP variables are excluded, and so are IN_OUT variables, which only reference another
	  // variable.
	  if(!varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.TEMP_VAR) 
		  && !varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
		return true;
	  }
	}
	return false;
  }
  
  /**
   * Check if the variable is applicable for powerflow calculations or not.  
   * Verifies the various properties of the variable like its contenxt, type, etc. 
   * For example : Function/FBK cannot be applied for powerflow.
   * For example: Arrays with large number of elements are skipped. With arrays ony constant
   * indexed elements are allowed.
   * However, this function will not be able to filter all non applicable variables.
   * 
   * @param node The TextNode representing the variable
   * @return true if it is a valid powerflow variable.
   */
  public static boolean isValidPowerflowVariable(TextNode node) {
	VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
	// The role visitor resolves both the declaration and its context. A null context means the
	// node is not a variable reference at all, and false is returned.
	node.apply(roleVisitor);
	if(roleVisitor.getVarContext() != null) {
	  if (roleVisitor.getVariableDecl() instanceof AUserDefinedVariable ) {
		AUserDefinedVariable userVariable = (AUserDefinedVariable)roleVisitor.getVariableDecl() ;
		if (userVariable.getType() instanceof AFunctionblockPou ) {
		  AstController controller = (AstController) node.getAstControllerFor();
		  FormalParameterCollector collector = new FormalParameterCollector(controller);
		  node.parent().apply(collector);
		  // A function block instance is rejected when its call collects no formal parameters.
		  if(collector.getFormalParamsInOrder().isEmpty()) {
			return false;
		  }
		}
	  }
	  if(roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
		return false;
	  } else if(roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.TEMP_VAR)) {
		return false;
	  }
	  if(node instanceof AArrayVariableReference) {
		PSubscripts subscripts = ((AArrayVariableReference)node).getSubscripts();
		// If an array variable do not have any subscripts then by default take full array
		// which will be covered with subscript null means no subscripts ==> ALL.
		if(subscripts != null && !subscripts.getExprList().isEmpty()) {
		  LiteralValueGetter valueGetter = new LiteralValueGetter();
		  BigInteger defaultVal = null;
		  for(PExpression expression : subscripts.getExprList()) {
			// Only constant indices are allowed; a computed index cannot be resolved for power
			// flow, so it rejects the variable.
			if(!(expression instanceof AConstantExpression)) {
			  return false;
			}
			valueGetter.reset();
			expression.apply(valueGetter);
			if(valueGetter.getLiteralNumericValue() != null) {
			  // Each index is turned into a count by adding one, and the counts are multiplied.
			  // For example, subscripts [3,4] give 4 * 5 = 20. A product above 10,000 rejects the
			  // variable, which skips elements far into large arrays.
			  BigInteger indexPos = valueGetter.getLiteralNumericValue().add(BigInteger.ONE);
			  if(defaultVal == null ) {
				defaultVal = indexPos;
			  } else {
				defaultVal = defaultVal.multiply(indexPos);
			  }
			}
		  }
		  if(defaultVal != null && defaultVal.intValue() > 10_000) {
			return false;
		  } else {
			return true;
		  }
		} 
	  }
	  return true;
	}
	return false;
  }
  
  
  public static Task getTaskForGlobal(Link variabelLink, IPasProject pasProject) {
	
	// The search starts from the debug instance tree, then moves up to its root, so that the whole
	// tree is searched for the link.
	IPlatformInstanceTreeNode iTreeNode = DebugInstanceTreeProxy.getInstance().getInstanceTree();
	
	PITVisitorNodeFinderBasedOnLink linkFinder = new PITVisitorNodeFinderBasedOnLink(variabelLink);
	IPlatformInstanceTreeNode root = PITUtils.reverseUpToRootNode(iTreeNode);
	root.apply(linkFinder);
	PlatformInstanceTreeNode foundNode = linkFinder.getFoundNode();
	if(foundNode instanceof IEC1131InstanceTreeNode) {
	  IEC1131InstanceTreeNode treeNode = (IEC1131InstanceTreeNode) foundNode;
	  // The task is looked up by the name of the variable node above the found node, which is the
	  // global's name.
	  ITNode itNode = ((ITNode)PITUtils.reverseUpToPVariableNode(treeNode).getNode());
	  Task task = DeploymentUtilities.findTaskForGlobal(pasProject, itNode.getNodeName());
	  return task;
	}
	// Returns null when the link is not found in the tree or does not lead to an IEC node.
	return null;
  }
  

  public static String getDeviceType(WatchedVariable variable) {
	
	// MULTI-domain links are resolved through the variable watch service. All other links are
	// resolved through the project deployment, and globals are resolved through the task that owns
	// them.
	if(variable.getLink().getDomain() == Link.Domain.MULTI) {
	  IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	  if(service != null) {			
		ISSPDevice device = service.getDeviceForInstancePath(variable.getLink());
		if(device != null) {
		  return device.getDeviceType();
		}
	  }
	} else {
	  
	  IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
	  
	  AbstractDeploymentTarget device = null;
	  Link variableLink = variable.getLink();
	  if(LogicUtils.isLinkToGlobalVar(variableLink)) {
		Task task = getTaskForGlobal(variableLink, pasProject);
		if(task != null) {
		  device = task.getDevice();
		}
	  } else {
		device = DeploymentUtilities.getDeviceDeployedTo(pasProject, variableLink);
	  }
	  
	  if(device != null) {
		return device.getDeviceType();
	  }
	}
	// Returns null when no service, device or deployment target is found.
	return null;
  }
  
  public static String getDeviceOrderNumber(WatchedVariable variable) {
	
	if(variable.getLink().getDomain() == Link.Domain.MULTI) {
	  IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	  if(service != null) {			
		ISSPDevice device = service.getDeviceForInstancePath(variable.getLink());
		if(device != null) {
		  return device.getOrderNo();
		}
	  }
	} else {
	  
	  IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
	  
	  AbstractDeploymentTarget device = null;
	  Link variableLink = variable.getLink();
	  if(LogicUtils.isLinkToGlobalVar(variableLink)) {
		Task task = getTaskForGlobal(variableLink, pasProject);
		if(task != null) {
		  device = task.getDevice();
		}
	  } else {
		device = DeploymentUtilities.getDeviceDeployedTo(pasProject, variableLink);
	  }
	  
	  if(device != null) {
		return device.getOrderNumber();
	  }
	}
	return null;
  
  }
  
  public static boolean isSafeVariable(WatchedVariable variable) {
	
	boolean isSafe = false;
	// The result is false unless a safety type of SAFE is reported (MULTI domain) or the resolved
	// resource is marked FS.
	if(variable.getLink().getDomain() == Link.Domain.MULTI) {
	  
	  IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	  if(service != null) {			
		Safetytype type = service.getSafetytypeForInstancePath(variable.getLink());
		if(type != null) {
		  isSafe = type.equals(Safetytype.SAFE);
		}
	  }
	} else {
	  
	  IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
	  
	  PLCResource resource = null;
	  Link variableLink = variable.getLink();
	  if(LogicUtils.isLinkToGlobalVar(variableLink)) {
		Task task = getTaskForGlobal(variableLink, pasProject);
		if(task != null) {
		  resource = task.getResource();
		}
	  } else {
		resource = DeploymentUtilities.getResource(pasProject, variableLink);
	  }
	  
	  if(resource != null) {
		  isSafe = resource.isFS();
	  }
	}
	return isSafe;
  }
  
  public static int getDeviceReleaseCycleNumber(WatchedVariable variable) {
	if(variable.getLink().getDomain() == Link.Domain.MULTI) {
	  IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	  if(service != null) {			
		ISSPDevice device = service.getDeviceForInstancePath(variable.getLink());
		if(device != null) {
		  return device.getReleaseCycleNumber();
		}
	  }
	} else {
	  
	  IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
	  
	  AbstractDeploymentTarget device = null;
	  Link variableLink = variable.getLink();
	  if(LogicUtils.isLinkToGlobalVar(variableLink)) {
		Task task = getTaskForGlobal(variableLink, pasProject);
		if(task != null) {
		  device = task.getDevice();
		}
	  } else {
		device = DeploymentUtilities.getDeviceDeployedTo(pasProject, variableLink);
	  }
	  
	  if(device != null) {
		return device.getReleaseCycleNumber();
	  }
	}
	// -1 means no device could be resolved.
	return -1;
  }
  
  /**
   * Get the name of device where POU is deployed.
   *  
   */
  public static Set<String> getNameOfDeviceWherePOUIsDeployed(IPasProject pasProject, Link link) {
    
    Set<String> deviceNames = new HashSet<String>();
    
    // Globals are skipped, so the set is empty for them; otherwise it holds at most one name.
    if(!LogicUtils.isLinkToGlobalVar(link)) {
    	AbstractDeploymentTarget device = DeploymentUtilities.getDeviceDeployedTo(pasProject, link);
    	if(device != null) {
    	    deviceNames.add(device.getName());
    	}
    }
	return deviceNames;
  }
  
  
  /**
   * Convert Instance Path String into an Instance Path List 
   * wiithout pre,tail.
   * 
   * @param iPath
   * 		Instance Path String
   * @return List of Instance Path element.
   */
  public static List<String> stringToArray(String iPath) {
	
	// Only the last bracket pair is looked at. If its content is not purely digits and commas (for
	// example "[x.y]"), its dots become commas so that the tokenizer below does not split it.
	int startBracketIndex = iPath.lastIndexOf("[");
	int endBracketIndex = iPath.lastIndexOf("]");
	String realGroupVariable ="";
	String tempGroupVar ="";
	if(startBracketIndex!=-1 && endBracketIndex!=-1) {
	  realGroupVariable = iPath.substring(startBracketIndex, endBracketIndex+1);
	  if(!isArrayElement(realGroupVariable)) { 
		tempGroupVar =  realGroupVariable.replaceAll("\\.", ",");
		tempGroupVar = tempGroupVar.replaceAll("\\.", ",");
		iPath = iPath.replace(realGroupVariable,tempGroupVar);
	  }
	}   
	
	List<String> instancePath = new ArrayList<>();
	StringTokenizer tokenizer = new StringTokenizer(iPath, ".");
	
	while(tokenizer.hasMoreTokens()) {
	  String next = tokenizer.nextToken();
	  // The original bracket text is put back only when it forms a whole segment, such as
	  // "a.[x.y]".
	  if(next.equalsIgnoreCase(tempGroupVar)) {
		instancePath.add(realGroupVariable);
	  } else {
		instancePath.add(next);
	  }
	}
	return instancePath;
  }
  
  /**
   * check variable is containing array element or not 
   * 
   * @param variable
   * 			the variable to be checked
   * @return true if it is an array otherwise false.
   */
  public static boolean isArrayElement(String variable) {
	// Commas and brackets are removed and the rest must be digits, so "[1,2]" gives true and "[i]"
	// gives false. An empty or all-bracket string also gives true.
	variable = variable.replaceAll("\\,", "");
	variable = variable.replaceAll("\\[", "");
	variable = variable.replaceAll("\\]", "");
	for (int i = 0; i < variable.length(); i++) { 
	  if (! Character.isDigit(variable.charAt(i))) {
		return false;
	  }
	}
	return true;
  }
    
  /**
   * To convert an instance path list into instance 
   * path String.
   * <p>
   * Example [pre, a, b, tail] --> pre.a.b.tail.
   * 
   * @param iPath
   * 		Instance Path List
   * @return instance path String with '.' delimiter
   */
  public static String arrayToString(List<String> iPath) {
	String instancePath = "";
	// A null or empty list gives an empty string.
	if(iPath == null || iPath.size() == 0) {
	  return instancePath;
	}
	for(String path :iPath) {
	  instancePath = instancePath.concat(path+".");
	}
	// Removes the trailing dot, so [pre, a, b] gives "pre.a.b".
	return instancePath.substring(0, instancePath.length()-1); 
  }
  
  /**
   * Get micro seconds from the given fields.
   * 
   * @param day
   * 	number of day
   * @param hour
   * 	number of hours
   * @param min
   * 	number of minutes
   * @param seconds
   * 	number of seconds
   * @param milliseconds
   * 	number of milliseconds
   * @param negative
   * 	Whether or not the final output should be negated
   */
  public static BigInteger getMicrosecondsFromTimeFields(Double day,
		  Double hour, Double min, BigDecimal seconds, BigDecimal milliseconds, boolean negative) {
	
	// The values go through Double.toString, so BigDecimal receives the short decimal text (0.1
	// becomes "0.1") rather than the binary expansion of the double.
	BigDecimal dayBI = new BigDecimal(day.toString());
	BigDecimal hourBI = new BigDecimal(hour.toString());
	BigDecimal minuteBI = new BigDecimal(min.toString());

	BigDecimal val = dayBI.multiply(MICROSECS_PER_DAY);
	// For example, 1 day, 2 h, 0 min, 3 s and 4 ms give 86,400,000,000 + 7,200,000,000 + 3,000,000
	// + 4,000 = 93,603,004,000 microseconds.
	val = val.add(hourBI.multiply(MICROSECS_PER_HOUR).add(minuteBI.multiply(MICROSECS_PER_MINUTE)).add(seconds.multiply(MICROSECS_PER_SEC)).add(milliseconds.multiply(MICROSECS_PER_MILLISEC)));
	
	if (negative) {
		// The sign is applied before truncation, and toBigInteger drops any fraction toward zero,
		// so -1.5 us gives -1.
		val = val.multiply(new BigDecimal(-1));
	}
	
	return val.toBigInteger();
  }
  
  /**
   * Convert into Decimal Format from format type.
   * 
   * @param formatType
   * 			IEC format type.
   * @param value
   * 			value to be format                   
   * @return decimal format number.
   */
  public static String convertToDecimalFormat(FormatTypes formatType, String value,String type) throws NumberFormatException { 	
	
	// Underscores are digit separators in IEC literals and have to go before BigInteger parses the
	// value.
	value = removeChar(value, '_');
	
	// A radix is picked either from the declared type or from a prefix in the value. For example,
	// "16#FF_FF" gives "65535". Text after the first '#' is parsed in that radix, and a bad digit
	// throws NumberFormatException. Values with no radix pass through unchanged.
	if(type.equals(FormatTypes.HEX.getLiteral()) || value.contains("16#")) {
	  int index = value.indexOf('#');
	  value = value.substring(index+1);
	  value = new BigInteger(value,16).toString();
	} else if(type.equals(FormatTypes.OCT.getLiteral()) || value.contains("8#")) {
	  int index = value.indexOf('#');
	  value = value.substring(index+1);
	  value = new BigInteger(value,8).toString();
	} else if(type.equals(FormatTypes.BIN.getLiteral()) || value.contains("2#")) {
      int index = value.indexOf('#');
	  value = value.substring(index+1);
	  value = new BigInteger(value,2).toString();	  
	}
	return value;
  }
  
  /**
   * Set the new DisplayFormat in {@link IVariableWatchService}. This update operation performs in transaction
   * 
   * @param watchedVar
   * 			the {@link WatchedVariable}.
   * @param watchedValue
   * 			{@link AFormattableValue}
   */
  public static void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar , final AFormattableValue watchedValue) {
	// The displayed format lives in the EMF model, so it must change inside a workspace
	// transaction. The operation is not undoable.
	IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),"Set Variable Watch List Display Format") {
	  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)throws ExecutionException {
		watchedVar.getDisplayedFormat().setFormat(watchedValue.getDefaultFormat());
		return Status.OK_STATUS;
	  }
	};
	try {
	  // A failure is logged and printed; the caller is not told.
	  PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
	} catch (ExecutionException e) {
		ExceptionLogger.logException(e);
	  e.printStackTrace();
	}
  }
  
  /**
   * Set the new DisplayFormat in {@link IVariableWatchService}. This update operation performs in transaction
   * 
   * @param watchedVar
   * 			the {@link WatchedVariable}.
   * @param type
   * 			the {@link FormatTypes}.
   */
  public static void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar , final FormatTypes type) {
	IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),"Set Variable Watch List Display Format") {
	  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)throws ExecutionException {
		watchedVar.getDisplayedFormat().setFormat(type);
		return Status.OK_STATUS;
	  }
	};
	try {
	  PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
	} catch (ExecutionException e) {
		ExceptionLogger.logException(e);
	  e.printStackTrace();
	}
  }
  
  /**
   * Get Watchlist Name for id.
   * <p>
   * <b>Note</b>: this method iterate over the {@link WatchList} to get associated name of id.<br> 
   * 
   * @param id
   * 		the unique id for watch list
   * @return name of the watch  list.
   */
  public static String getWatchListNameForId(String id) {
	List<WatchList> watchLists =  WatchListFactory.getInstance().getListsRoot().getWLists();
	// Iteration is guarded by the list's own monitor, so that concurrent changes to the watch
	// lists cannot interleave with the scan.
	synchronized (watchLists) { 		
	  Iterator<WatchList> iterator = watchLists.iterator();	
	  while(iterator.hasNext()) {		
		WatchList list = iterator.next();
		// Ids are compared case-insensitively. Returns null when no list matches.
		if(id.equalsIgnoreCase(list.getId())) {
		  return list.getListName();
		}			
	  }
	  return null;
	}
  }
  
  /**
   * Get Watchlist for id.
   * <p>
   * <b>Note</b>: this method iterate over the {@link WatchList} to get the list associated with the id.<br> 
   * 
   * @param id
   * 		the unique id for watch list
   * @return the watch list, or <code>null</code> if none has the id.
   */
  public static WatchList getWatchListForId(String id) {
	List<WatchList> watchLists =  WatchListFactory.getInstance().getListsRoot().getWLists();
	synchronized (watchLists) { 		
	  Iterator<WatchList> iterator = watchLists.iterator();	
	  while(iterator.hasNext()) {		
		WatchList list = iterator.next();
		if(id.equalsIgnoreCase(list.getId())) {
		  return list;
		}			
	  }
	  return null;
	}
  }
  
  /**
   * Modify the given string with removal of  the  given char.
   * 
   * @param value
   * 		string value to be modified.
   * @param c
   * 		character to be removed.
   * @return modified string value with out character.
   */
  public static String removeChar(String value, char c) {
	
	String returnString = "";
	for(int i = 0; i<value.length();i++) {
	  if(value.charAt(i)!=c) {
		// The result is built by string concatenation, which costs quadratic time for long inputs.
		// An empty input gives an empty string.
		returnString = returnString + value.charAt(i);
	  }
	}
	return returnString;
  }
  
public static String getDeviceName(WatchedVariable variable) {		
	
	IVariableWatchService  service =  (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	if(service != null) {			
	  ISSPDevice device = service.getDeviceForInstancePath(variable.getLink());
	  if(device != null) {
		return device.getName();
	  }
	}		
	// Without the service or a device, the second instance path element is taken as the device
	// name, so the path needs at least two elements.
	return (String) variable.getInstancePath().get(1);
  }
  
  /**
   * return the {@link AFormattableValue} formatted value.;
   * 
   * @param value
   * 		the value to be formatted.
   * @return formatted value.
   */
  public static String getFormattedValue(AValue value) {
	
	String formattedValue = "";
	FormattableValueGetterVisitor visitor = new FormattableValueGetterVisitor();
	value.apply(visitor);
	AFormattableValue fValue = visitor.getFormattableValue();
	FormatTypes format = fValue.getDefaultFormat();
	try {
	  // If formatting fails, the error is logged and an empty string is returned.
	  formattedValue = fValue.getFormattedValue(format);
	} catch (InvalidFormatException e) {
	  ExceptionLogger.logException((Throwable) e);
	  e.printStackTrace();
	}
		
	return formattedValue;
  }
  
  /**
   * Get Upper Ranges for arrays.
   * 
   * @param node
   * 		PVariable or PExternal.
   * @return list of upper ranges.
   */
  public static ArrayList<BigInteger> getArrayUpperRanges(TextNode node) {
	
	ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
	node.apply(visitor);
	// The list holds one upper bound per dimension, in declaration order.
	ArrayList<BigInteger> uppers = new ArrayList<BigInteger>(visitor.getSubRanges().size());
	for (ArraySpecInitVisitor.SubRange range : visitor.getSubRanges()) {		  
	  uppers.add(range.getUpper());
	}
	return uppers;
  }
  
  /**
   * Get Flattened Position for array.
   * <p>
   * <b>Note</b>: Arrays holds n dimensions.<br>
   * 
   * @param link
   * 		the link for array.
   * @param uppers
   * 		list fo uppers to compute the position.
   * @return position of array element.
   */
  public static int getFlattenedPositionFromArrayIndices(Link link,ArrayList<BigInteger> uppers) {
	
	// The tail instance holds comma-separated indices, one per dimension. The position is computed
	// row-major, with the last index varying fastest, and indices are treated as zero-based
	// offsets. For example, with uppers [1,2,3] and tail "1,2,3": 3 + 2*4 + 1*(4*3) = 23.
	String[] split =link.getTail().getInstance().split(",");
	int position = Integer.parseInt(split[uppers.size()-1]);
	int dimTotal = uppers.get(uppers.size()-1).intValue() + 1;	
	for(int i=uppers.size()-1;i>0;i--) {
	  // The innermost size is already in dimTotal. Each step further out multiplies in the size of
	  // the dimension just passed.
	  if(i != uppers.size()-1) {
		dimTotal *= uppers.get(i).intValue()+1;
	  }
	  position += Integer.parseInt(split[i-1])*dimTotal;	 
	}	
	return position;
  }
  
  /**
   * Replace Square Bracket notation with Dotted Instance path.
   * This will replace all occurrences of numeric indices that
   * occur between square brackets in a string with 
   * the same text but in dotted notation.
   * <p>
   * E.g: Instance path with Array indices, like
   * a.b.arrayVariable[1] will be converted to
   * a.b.arrayVariable.1.
   * <p>
   * For Multi Dimensional Arrays indices will be separated by dot ('.')
   * or Comma(',').
   * <p>
   * E.g: Instance path with MultiDimensional Array indices, like
   * a.b.arrayVariable[1,10] will be converted to
   * a.b.arrayVariable.1.10.
   * <p>
   * E.g: program instance, like
   * a.b.program[1].structureVariable.structureVariableIndex  will be converted to
   * a.b.program.1.structureVariable.structureVariableIndex.
   * 
   * @param instancePath
   *   the string which may contain any number of substrings located
   *   between an opening square braket and a closing one, in 
   *   bracket notation
   * @param replaceCommasAlso
   *   indicates the indices in multi-dim arrays will be separated by dots if set
   *   to <code>true</code>, or by a comma
   *   if set to <code>false</code>.
   * @return the string containing the path with squared bracket
   * 	notations replaced by dot notation by enclosing each 
   *    occurrence of text between brackets in the given instance path 
   *    with a leading dot ('.').
   */
  public static String replaceBracketWithDotNotation(String instancePath,
		  boolean replaceCommasAlso) {	  
	
	// -1 marks that nothing has matched yet. Without a match the builder stays empty and the input
	// is returned unchanged.
	int lastMatchEndPoint = -1;
	StringBuilder builder = new StringBuilder();
	// The pattern matches only digits separated by commas inside brackets, so a symbolic index
	// such as "[i]" is left as it is. For example, "a.b[1,2].c" with replaceCommasAlso gives
	// "a.b.1.2.c".
	Matcher matcher = PATTERN_ARRAY_BRACKET_NOTATION_WITH_SUPPORT_MULTI_DIM.matcher(instancePath);
	
	// E.g.:	for a string like a.b.c[1].d[4][4]
	// there should be 3 matches with subgroups 1, 4, 4
	// group(0) would be the whole bracketed match
	while (matcher.find()) {
	  // first time: from start index of string to start 
	  // index of first match
	  if (builder.length() == 0) {
		builder.append(instancePath.substring(0, matcher.start()));
	  }
	  
	  // whenever this is not the first match the copy everyting from 
	  // last end index of a match to here
	  if (lastMatchEndPoint > 0) {
		builder.append(instancePath.substring(lastMatchEndPoint, matcher.start()));
	  }
	  
	  String indexedPart = replaceCommasAlso ? matcher.group(1).replaceAll(",", ".") : matcher.group(1);
	  // Each bracket group becomes a leading dot plus its indices, so "d[4][4]" becomes "d.4.4".
	  builder.append(".").append(indexedPart);
	  lastMatchEndPoint = matcher.end();
	}
	
	// as of now we have copied until the closing square bracket of the last match.
	// the rest of the string need to be copied, too
	if (builder.length() > 0 && instancePath.length() > lastMatchEndPoint + 1) {
	  builder.append(instancePath.substring(lastMatchEndPoint, instancePath.length()));
	}
	
	return builder.length() > 0 ? builder.toString() : instancePath;
  } 
}
