/*
 * Walks an instance tree, keeping the path from the root to the current node on a stack. For each
 * program node, or variable typed as a function block POU, whose data type matches the given POU's
 * interface name, it turns that path into interface objects looked up in the migration context. It
 * then attaches that path to the copied diagnostic, either by filling an existing decider config
 * whose id-based path matches or by creating a new diagnostic instance. For each aspect block type
 * whose interface name equals the POU type's, the path is also registered behind each block
 * instance's multi-instance prefix. Leaf paths and matched paths stay available as node lists or
 * strings, and a flag tells callers whether anything was created.
 */
package com.dravera.pas.iec1131.migration.diag;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

public class ITVisitorPathAndObjectFromCollector extends ITVisitor {
	public boolean isNewInstanceCreated( )
	{
		return _newInstanceCreated;
	}
	/**
	 * Assigns the flag and returns the assigned value; reset leaves this flag untouched, so it has
	 * to be cleared here before the visitor is reused.
	 */
	public boolean SetNewInstanceCreated(boolean value)
	{
		return _newInstanceCreated = value;
	}
	/**
	 * Nodes from the tree root down to the node being visited; inInstTreeNode pushes and
	 * outInstTreeNode pops, so the in and out callbacks must be strictly nested.
	 */
	private Stack<IITNode> _currentPath = new Stack<IITNode>();
	/**
	 * One copy of the stack for each leaf, i.e. each node left without any child having been
	 * visited in between.
	 */
	private ArrayList<ArrayList<IITNode>> _pathsFromNode = new ArrayList<ArrayList<IITNode>>();
	/**
	 * Paths ending at nodes whose data type matched the POU interface name, recorded even when no
	 * diagnostic instance results.
	 */
	private ArrayList<ArrayList<IITNode>> _diagPathsFromNode = new ArrayList<ArrayList<IITNode>>();
	/**
	 * True only between a push and the next pop, which marks the node being left as a leaf.
	 */
	private boolean _lastOpWasPush = false;
	private EObject _diagnostic;
	private EObject _pou;
	/**
	 * Searched for types whose interface name equals the POU type's; their block instances supply
	 * multi-instance path prefixes.
	 */
	private Collection<EObject> _aspectBlockTypes;
	private MigrationContext _context;
	/**
	 * Key for the destination package in which new diagnostic instances are created.
	 */
	private String _diag_uri;
	/**
	 * Set whenever a new diagnostic instance is created or a multi-instance path is added.
	 */
	private boolean _newInstanceCreated = false;
	/**
	 * @return the aspectBlockTypes
	 */
	public Collection<EObject> get_aspectBlockTypes() {
		return _aspectBlockTypes;
	}
	public ITVisitorPathAndObjectFromCollector(EObject copiedObject, EObject pou, Collection<EObject> aspectBlockTypes, MigrationContext context, String diag_uri, HashMap<String,EObject> removedDiagnostics) {
		super();
	    _diagnostic = copiedObject;
	    _pou = pou;
	    _aspectBlockTypes = aspectBlockTypes;
	    _context  = context;
	    _diag_uri = diag_uri;
	    _newInstanceCreated = false;
	}
	
    /**
     * Clears the working stack and leaf paths so another tree can be walked; the matched paths and
     * the new-instance flag are kept.
     */
    public void reset() {
        _currentPath.clear();
        _pathsFromNode.clear();
    }
    
	public void inInstTreeNode(IITNode instNode_p) {
		_currentPath.push(instNode_p);
		_lastOpWasPush = true;
	}
    
	@Override
    public void caseInstTreeNode(IITNode instNode_p) {
        super.caseInstTreeNode(instNode_p);
    }
	
    public void outInstTreeNode(IITNode instNode_p) {
    	ArrayList<IITNode> currentPath = new ArrayList<IITNode>( _currentPath );
    	Object nodeOrigin = instNode_p.getASTNode();
    	   
		// Only program nodes, or variables whose declared type is a function block POU, can stand
		// for a POU instance.
		if ((nodeOrigin instanceof AUserDefinedVariable &&  (Object)((AUserDefinedVariable)nodeOrigin).getType() instanceof AFunctionblockPou) || nodeOrigin instanceof AProgramPou) {
			// Case-insensitive comparison of the POU's interface name with this node's data type;
			// other nodes pass through untouched.
			if(((String)_pou.eGet(_pou.eClass().getEStructuralFeature("interfaceName"))).equalsIgnoreCase(instNode_p.getDataType()) ) {
		    	_diagPathsFromNode.add(new ArrayList<IITNode>( _currentPath ));
		    	ArrayList<IITNode> currentPathFromOneEntry = new ArrayList<IITNode>( _currentPath );
		    	
		    	EList<EObject> pathObjects = null;
		    	boolean validInstance = false;
		    	// The first node only supplies its data type as the prefix for looking up the
		    	// second.
		    	pathObjects = this.getPathInObjectFormat(currentPathFromOneEntry);
		    	validInstance = true;
		    	EObject pouType = null;
		    	for (EObject object : pathObjects) {
		    		// The POU type comes from the first path object alone: its domain object when
		    		// that sits directly in a POU container, otherwise that domain object's
		    		// container.
		    		EObject containedDomainObject = (EObject)((EObject)pathObjects.get(0)).eGet(((EObject)pathObjects.get(0)).eClass().getEStructuralFeature("containedDomainObject"));
		    		String className = containedDomainObject.eContainer().eClass().getName();
					if(className.contentEquals("POUContainerImpl") || className.contentEquals("POUContainer")) {
						pouType = containedDomainObject;
					}
					else {
						pouType = containedDomainObject.eContainer();
					}
					// Any multi-instance path added here also marks that a new instance was
					// created.
					if(createDiagnosticInstanceForPOUInstaniatedInMulti(currentPathFromOneEntry, pathObjects, _diagnostic, pouType, _aspectBlockTypes)) {
						_newInstanceCreated = true;
					}
				}
		    	
		    	if (pathObjects.size() > 0) {
		    		String str = ITUtils.getPathInStringFormat(currentPathFromOneEntry);
		    		// Order matters: isSubTypeInstance can rewrite an existing instance path, and
		    		// it runs only when no identical path exists. A path that extends or ends an
		    		// existing one is not added again.
		    		if (!isInstanceAlreadyCreated(_diagnostic, pathObjects ) && validInstance && !isSubTypeInstance(_diagnostic, pathObjects)) {
		    			addDiagnosticInstanceToTree(_diagnostic, ITUtils.getPathInStringFormat(currentPathFromOneEntry).toString(), pathObjects);
		    
		    		}
		    	}
			}
		}
        // Leaving a child clears the flag before the parent's out call, so only root-to-leaf paths
        // are recorded here.
        if (_lastOpWasPush ) {
        	_pathsFromNode.add( new ArrayList<IITNode>( _currentPath ));
        }
        
        // Popped only after the copies above, which must still include this node.
        _currentPath.pop();
        _lastOpWasPush = false;
    }

	/**
	 * Returns true if at least one combined path was added. The interface-name match here is
	 * case-sensitive, unlike the data-type check in outInstTreeNode.
	 */
	public boolean createDiagnosticInstanceForPOUInstaniatedInMulti(ArrayList<IITNode> currentPathFromOneEntry, EList<EObject> pathObjects, EObject diagnostic, EObject pouType, Collection<EObject> aspectBlockTypes) {
		   boolean result = false;
		   for(EObject ab : aspectBlockTypes) {
			   String interfaceNameAspectBlock = (String)ab.eGet(ab.eClass().getEStructuralFeature("interfaceName"));
			   String interfaceNamePOUType = (String)pouType.eGet(pouType.eClass().getEStructuralFeature("interfaceName"));
			   if(interfaceNameAspectBlock.contentEquals(interfaceNamePOUType)) {
				   EList<EObject> aspectBlocks = (EList<EObject>)ab.eGet(ab.eClass().getEStructuralFeature("aspectBlocks"));
				   
				   for (EObject aspectBlock : aspectBlocks) {
					   EList<EObject> instances = (EList<EObject>)aspectBlock.eGet(aspectBlock.eClass().getEStructuralFeature("instances"));
					   EList<EObject> multiInstancePathObjects = new BasicEList<EObject>();
					   for(EObject blockInstance : instances) {
						   multiInstancePathObjects = DiagMigrationUtils.getMultiInstancePathObjects(blockInstance);
						   // Reading pathObjects from the end and inserting each element at the
						   // same index appends them in original order. For example, prefix [A,B]
						   // with path [x,y,z] becomes [A,B,z], then [A,B,y,z], then [A,B,x,y,z].
						   ListIterator<EObject> iter = pathObjects.listIterator(pathObjects.size());
						   int startIndex = multiInstancePathObjects.size();
						   while (iter.hasPrevious()) {
							   multiInstancePathObjects.add(startIndex, iter.previous());
						   }
						   // Skipped when a config already holds the same objects, so repeated
						   // traversals do not duplicate instances.
						   if(!isInstanceAlreadyCreated(diagnostic, multiInstancePathObjects )) {

							   addDiagnosticInstanceToTree(diagnostic, "", multiInstancePathObjects);
							   result = true;
						   }
						   multiInstancePathObjects.clear();
					   }
				   }
			   }
		   }					
		return result;
	   }
	
	/**
	 * Reuses the first config (from index 1 on) whose instance path is still empty and whose old
	 * id-based path, minus its first segment, equals the new path string ignoring case. Otherwise
	 * a new diagnostic instance is created. Example: id "Main.Motor1.Alarm" yields "Main.Motor1",
	 * then "Motor1", which matches a single object named "Motor1".
	 */
	public void addDiagnosticInstanceToTree(EObject diagnostic, String pathString, EList<EObject> instancePath) {
	      boolean foundOldInstanceToUpdate = false;
			EList<EObject> didcs = (EList<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
	        // Index 0 is never a candidate for update.
	        for (int i = 1; i < didcs.size(); i++)
	        {
	          EObject didc = didcs.get(i);
	          EObject diagInfo = (EObject) didc.eGet(didc.eClass().getEStructuralFeature("diagnosticInformation"));
			  EList<EObject> instancePathDiagInfo = (EList<EObject>) diagInfo.eGet(diagInfo.eClass().getEStructuralFeature("instancePath"));

	          if (instancePathDiagInfo.size() == 0)
	          {
	    		String newInstancePath = getInstancePathAsString(instancePath);
	            String oldInstancePath = getOldInstancePath(didc);
				// With no dot, indexOf returns -1 and substring(0) keeps the whole string.
				int indexOfFirstDot = oldInstancePath.indexOf('.');
				oldInstancePath = oldInstancePath.substring(indexOfFirstDot + 1);
				
	            if (oldInstancePath.equalsIgnoreCase(newInstancePath))
	            {
	              // Here the old instance is updated so that the instancePath will now consist the objects from POU to the variable.
	              diagInfo.eSet(diagInfo.eClass().getEStructuralFeature("instancePath"), instancePath);
	              foundOldInstanceToUpdate = true;
	              break;
	            }
	          }
	        }
	        if (!foundOldInstanceToUpdate)
	        {
	          createNewdiagnosticInstance(diagnostic, instancePath);
	        }
		}

	   private void createNewdiagnosticInstance(EObject diagnostic, EList<EObject> instancePath) {
		   // The instance is created in the destination package for the diagnostic URI and placed
		   // in the diagnostic's container.
		   EPackage destDiagModelPackage = _context.getDestinationPackage(_diag_uri);
		   DiagMigrationUtils.createNewR3DiagnosticInstance(destDiagModelPackage, diagnostic.eContainer(), diagnostic, instancePath);// Create a new diagnostic instance.
		   _newInstanceCreated = true;		
	   }

	   /**
	    * Keeps the first interface name whole and appends only the last segment of each later one.
	    * Example: "Lib.Main", "Lib.FB.Motor1", "x.Speed" give "Lib.Main.Motor1.Speed". A null or
	    * empty path gives "".
	    */
	   public static String getInstancePathAsString(EList<EObject> instancePath) {
		   String instancePathString = "";
		   if (instancePath != null && instancePath.size() > 0) {
			   EObject firstObject = instancePath.get(0);
			   instancePathString = (String) firstObject.eGet(firstObject.eClass().getEStructuralFeature("interfaceName"));
			   for (int i = 1; i < instancePath.size(); i++) {
				   EObject nextObject = instancePath.get(i);
				   String temp = (String) nextObject.eGet(nextObject.eClass().getEStructuralFeature("interfaceName"));
				   // only the last segment of qualified names is appended
				   instancePathString = instancePathString + "." + temp.replaceFirst(".*\\.", "");
			   }
			   return instancePathString;
		   }
		   return instancePathString;
	   }

	   /**
	    * Derives a comparable path from the config's stored id, and returns "" when the
	    * diagnostic's interface has no connected interfaces. The last dot segment is dropped
	    * unless the diagnostic's first variable belongs to global variables and the POU is not
	    * read-protected.
	    */
	   private static String getOldInstancePath(EObject deciderConfig) {
		   boolean readProtected = false;
		   EObject diagnostic = deciderConfig.eContainer();
		   EObject icmInterface = (EObject) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("containingICMInterface"));
		   EList<EObject> connectedObjects = (EList<EObject>) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("connectedInterfaces"));
		   if (connectedObjects.size() <= 0) {
			   return "";
		   }
		   EObject p = connectedObjects.get(0);
		   EObject containedDomainObject_pou = (EObject) p.eGet(p.eClass().getEStructuralFeature("containedDomainObject"));
		   // An EClass's string form contains its name, so this picks out Program domain objects.
		   if (containedDomainObject_pou.eClass().toString().contains("(name: Program)")) {
			   EObject protectionStatus = (EObject) containedDomainObject_pou.eGet(containedDomainObject_pou.eClass().getEStructuralFeature("pouProtectionProperty"));
			   // READ_CERTIFY or READ protection makes the id lose its last segment regardless of
			   // the variable checks below.
			   if (protectionStatus.eGet(protectionStatus.eClass().getEStructuralFeature("protectionStatus")).toString().contentEquals("READ_CERTIFY")
					   || protectionStatus.eGet(protectionStatus.eClass().getEStructuralFeature("protectionStatus")).toString().contentEquals("READ")) {
				   readProtected = true;
			   }
		   }
		   EObject diagInfo = (EObject) deciderConfig.eGet(deciderConfig.eClass().getEStructuralFeature("diagnosticInformation"));
		   String instancePath = (String) diagInfo.eGet(diagInfo.eClass().getEStructuralFeature("id"));
		   if (readProtected) {
			   if (instancePath.contains(".")) {
				   return instancePath.substring(0, instancePath.lastIndexOf("."));
			   }
			   return instancePath;
		   }
		   EObject diag = deciderConfig.eContainer();
		   EList<EObject> variables = (EList<EObject>) diag.eGet(diag.eClass().getEStructuralFeature("variables"));
		   if (variables.size() > 0) {
			   EObject dv = variables.get(0);
			   EObject icmObject = (EObject) dv.eGet(dv.eClass().getEStructuralFeature("containingICMInterface"));
			   EList<EObject> connectedVariables = (EList<EObject>) icmObject.eGet(icmObject.eClass().getEStructuralFeature("connectedInterfaces"));
			   if (connectedVariables.size() > 0) {
				   EObject connectedVariable = connectedVariables.get(0);
				   // A variable whose outermost parent sits in a GlobalVariables container keeps
				   // its id unchanged.
				   if (connectedVariable != null
						   && getComplexTypeParent((EObject) connectedVariable.eGet(connectedVariable.eClass().getEStructuralFeature("containedDomainObject"))).eContainer() != null
						   && getComplexTypeParent((EObject) connectedVariable.eGet(connectedVariable.eClass().getEStructuralFeature("containedDomainObject"))).eContainer().eClass().toString().contains("(name: GlobalVariables)")) {
					   return instancePath;
				   }
			   }
		   }
		   // Default case: "Main.Motor1.Alarm" becomes "Main.Motor1"; an id without a dot is
		   // returned as is.
		   if (instancePath.contains(".")) {
			   int pos = instancePath.lastIndexOf('.');
			   return instancePath.substring(0, pos);
		   }
		   return instancePath;
	   }

	   /**
	    * Follows variableParent links upward and returns the outermost variable, or var itself
	    * when it has no parent.
	    */
	   public static EObject getComplexTypeParent(EObject var) {
		   EObject varParent = (EObject) var.eGet(var.eClass().getEStructuralFeature("variableParent"));
		   if (varParent == null) {
			   return var;
		   }
		   return getComplexTypeParent(varParent);
	   }

    /**
     * Returns the internal list itself, so a later reset empties what the caller holds.
     */
    public ArrayList<ArrayList<IITNode>> getPaths() {
        return _pathsFromNode;
    }
    
    public ArrayList<String> getPathsAsStrings() {
        ArrayList<ArrayList<IITNode>> allPaths = getPaths();
        ArrayList<String> allPathsAsStrings = new ArrayList<String>();
        for (ArrayList<IITNode> path : allPaths) {
            String currentPath = ITUtils.getPathInStringFormat(path);
            allPathsAsStrings.add(currentPath);
        }
        return allPathsAsStrings;
    }
    
    /**
     * Same conversion as getPathsAsStrings, applied to the matched paths, which reset does not
     * clear.
     */
    public ArrayList<String> getDiagPathsAsStrings() {
        ArrayList<ArrayList<IITNode>> allPaths = _diagPathsFromNode;
        ArrayList<String> allPathsAsStrings = new ArrayList<String>();
        for (ArrayList<IITNode> path : allPaths) {
            String currentPath = ITUtils.getPathInStringFormat(path);
            allPathsAsStrings.add(currentPath);
        }
        return allPathsAsStrings;
    }
    
    /**
     * Maps a node path to interface objects from the migration context, taking the first match for
     * each lookup. Paths with fewer than two nodes give an empty list.
     */
    public EList<EObject> getPathInObjectFormat(ArrayList<IITNode> path) {
        BasicEList<EObject> pathObject = new BasicEList<EObject>();
        String previousPathString = "";
        
        // A two-node path is the root plus one variable, looked up by the variable's name alone.
        if (path.size() == 2) { // variable in PouContainer
        	List<EObject> interfaces = DiagMigrationUtils.getInterfacesByNameFromIM(_context, path.get(1).getNodeName());
        	if (interfaces.size() > 0) {
        		pathObject.add(interfaces.get(0));
        	}
        	return pathObject;
		}
        
        
        
        for (IITNode itnodeinpath : path) {
        	if (previousPathString.length() > 0) {
        		String currentPathString = itnodeinpath.getNodeName();
        		// The key joins the previous node's data type and this node's name. For example,
        		// [root typed Main, motor1 typed FB_Motor, speed] looks up "Main.motor1" and
        		// "FB_Motor.speed". Nodes without a match are skipped, so the result can be
        		// shorter than the path.
        		List<EObject> interfaces =  DiagMigrationUtils.getInterfacesByNameFromIM(_context, previousPathString + "." + itnodeinpath.getNodeName());
        		if (interfaces.size() > 0) {
        			pathObject.add(interfaces.get(0));
        		}
		}
        	previousPathString = itnodeinpath.getDataType();
        	}
        return pathObject;
        }
	/**
	 * Checks configs from index 1 on. If the new path ends with an existing instance path, that
	 * instance path is replaced by the longer new one. Either way, the result is true when one
	 * path is a strict suffix of the other.
	 */
	public static boolean isSubTypeInstance(EObject diagnostic, EList<EObject> pathObjects) {
		EList<EObject> didcs = (EList<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
	for (int i = 1; i < didcs.size(); i++) {
	  EObject didc = didcs.get(i);
	  EObject diagInfo = (EObject) didc.eGet(didc.eClass().getEStructuralFeature("diagnosticInformation"));	 
	  EList<EObject> diagnosticInstance = (EList<EObject>) diagInfo.eGet(diagInfo.eClass().getEStructuralFeature("instancePath"));
	  if(isContainedIn(pathObjects, diagnosticInstance)) {
	    diagInfo.eSet(diagInfo.eClass().getEStructuralFeature("instancePath"), pathObjects);
 	    return true;
 	  }
 	  else if (isContainedIn( diagnosticInstance, pathObjects)) {
		    return true; 
	  }
	}
	return false;
  	}
  	/**
  	 * Order-insensitive: a config matches when its instance path has the same length and contains
  	 * every object. All configs are checked, including index 0.
  	 */
  	static boolean isInstanceAlreadyCreated(EObject diagnostic, EList<EObject> pathObjects) {
  		EList<EObject> didcs = (EList<EObject>) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
	  	for (EObject didc : didcs) {
	  		EObject diagnosticInformation = (EObject) didc.eGet(didc.eClass().getEStructuralFeature("diagnosticInformation"));
	  		EList<EObject> instancePath = (EList<EObject>) diagnosticInformation.eGet(diagnosticInformation.eClass().getEStructuralFeature("instancePath"));
	  		
	  		if (instancePath.size() == pathObjects.size() && instancePath.containsAll(pathObjects) ) {
	  			return true;
	  		}
	  	}
		return false;
  	 	}
  	/**
  	 * True only when both lists are non-empty, both first elements have aspectID 4, ipo2 is
  	 * strictly shorter, and ipo2 is identical element by element to the tail of ipo1. For example,
  	 * ipo1 [A,B,C] and ipo2 [B,C] compare sublist [B,C] and match.
  	 */
  	private static boolean isContainedIn(EList<EObject> ipo1, EList<EObject> ipo2)
 	{
 	  if((ipo1.size() > 0) && (ipo2.size() > 0) && (int)ipo1.get(0).eGet(ipo1.get(0).eClass().getEStructuralFeature("aspectID")) == 4 && (int)ipo2.get(0).eGet(ipo1.get(0).eClass().getEStructuralFeature("aspectID")) == 4) {
 		  if(ipo2.size() < ipo1.size()) {
 			  int ipo1Size = ipo1.size();
 			  int ipo2Size = ipo2.size();
 			  List<EObject> containerSubList = ipo1.subList(ipo1Size - ipo2Size, ipo1.size());
 			  for(int i = 0; i < containerSubList.size(); i++) {
 				  // Compared by reference, not with equals.
 				  if(containerSubList.get(i) != ipo2.get(i)) {
 					  return  false;
 				  }
 			  }
 			  return true;
 		  }
 	  }
 	  return false;
 	}
}
