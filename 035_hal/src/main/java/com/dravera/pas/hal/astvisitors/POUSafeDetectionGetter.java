/*
 * Classifies POU, function and types elements by safety status and keeps the results in a status
 * map that persists until reset. An entry call scores the element from its own local and external
 * declarations and stores that. It then finds the element's nodes in the use tree and climbs from
 * every leaf below them with a CheckUpTreeforSafetyVisitor that receives this object, whose
 * package-private methods merge statuses into the map. A final pass turns working statuses into
 * STANDARD and marks uncertified SAFE elements with non-safe input variables as SAFEANDSTANDARD.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseVisitorPathFromCollector;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Detect POU is stl and safe or st and standard
 */
public class POUSafeDetectionGetter 
{
	/**
	 * STANDARD_WITH_ST_FEEDS and DEPENDS_ON_CHILDREN are working values: checkPouItself returns
	 * them, and the final pass of each entry call rewrites both to STANDARD.
	 */
	public enum SAFESTATUS
	{
		/**
		 * safe
		 */
		SAFE,
		
		/**
		 * standard
		 */
		STANDARD,
		
		/**
		 * standard and over std st -> std stl
		 */
		STANDARD_WITH_ST_FEEDS,
		
		/**
		 * Assigned when an element declares neither a safe-typed variable nor a standard input, so
		 * only statuses merged from the use tree can change it.
		 */
		DEPENDS_ON_CHILDREN,
				
		/**
		 *  mixed safe and standard, not certified
		 */
		SAFEANDSTANDARD;
	}
		
	/**
	 * to store already detected safe/Std and deal with recursive calls
	 */
	Map<PElem,SAFESTATUS> _pouStatusMap = new HashMap<PElem,SAFESTATUS>(0);
	
	private AstController _astCtrler;

	/**
	 * Shared resolver: isSafeType calls recogniseType on it and then reads the resolved type back
	 * from it, so those reads must follow that call with no other resolution in between.
	 */
	private UserDefinedResolver _udtr;
	
	private StructSafeGetter _structSafeVisitor;

	/**
	 * Caches whether each structure type is safe, so each one is judged only once until reset.
	 */
	private HashMap<AStructureType, Boolean> _structSafeStatusMap = new HashMap<AStructureType, Boolean>(0);

	private VarContextGetter _varContectGetter = new VarContextGetter();

	/**
	 * Caches checkPouItself per element and is unaffected by statuses merged from callers.
	 */
	private HashMap<PElem, SAFESTATUS> _standAloneStatusMap = new HashMap<PElem, SAFESTATUS>(0);

	/**
	 * Replaced by every entry call; while it is null, nothing counts as certified.
	 */
	private Map<PElem, Boolean>  _certifiedMap = null;
	
	/**
	 * Holds elements that declare a non-safe VAR_INPUT or VAR_IN_OUT variable; the final pass
	 * downgrades only these.
	 */
	private HashSet<PElem> _PouHasVarInput = new HashSet<PElem>(0);

	/**
	 * Holds every element met on any use-tree path collected by getLeafsAndVisitTree, accumulated
	 * until reset.
	 */
	HashSet<PElem> _pElemFromLeafToRoot = new HashSet<PElem>();
	
	private boolean _debug = false;
    
	// Root node of use tree in case it is calculated independently.
	IPOUUsageNode _root;	
	
	/**
	 * Holds elements the final pass turned from SAFE to SAFEANDSTANDARD; it is kept until reset,
	 * so the same element can be queued more than once.
	 */
	private ArrayList<PElem> _postProcBecauseOfVarInputList = new ArrayList<PElem>();
	
	/**
	 * C'tor
	 */
	public POUSafeDetectionGetter(AstController astCtrller)
	{ 
		_astCtrler = astCtrller;
		_udtr = new UserDefinedResolver(_astCtrler);
	}
	
	
	public void getSafetyStatusOfPOUTree(PElem rootElem, Map<PElem, Boolean> certifiedMap)
	{
		getSafetyStatusOfPOUTree(rootElem, certifiedMap, null);
	}
	
	/**
	 * Get the safety status of pou tree 
	 * Iterate over the roots and apply getSafetyStatusOfPou to it so as to get the safety of that root first then subsequent nodes used by it. 
	 * @param rootElem
	 * @param certifiedMap
	 */
	public void getSafetyStatusOfPOUTree (PElem rootElem, Map<PElem, Boolean> certifiedMap, IPOUUsageNode root)
	{
		// For a types element, the roots come from the POUs that depend on it, and the type
		// elements themselves are classified along the way.
		HashSet<IPOUUsageNode> roots = collectRoots(rootElem, root);
					
		for(IPOUUsageNode rootNode:roots)
		{
			if(_debug)
			{
				System.out.println("POUSafeDetectionGetter.java  getSafetyStatusOfPOUTree ROOTNODE "+ rootNode.getASTNode());
				System.out.println("POUSafeDetectionGetter.java  getSafetyStatusOfPOUTree Certified Map "+ certifiedMap);
				
			}
			// Roots already in the status map are not recomputed, but getSafetyStatusOfPou still
			// runs its final pass for each one.
			getSafetyStatusOfPou((PElem) rootNode.getASTNode(), certifiedMap);
		}		
	}
	
	/**
	 * Restores SAFE for downgraded elements that are still SAFEANDSTANDARD; an element merged to
	 * another status since then keeps that status.
	 */
	private void reversePostProcessForVarInput() 
	{
		if(_debug)			
			System.out.println("POUSafeDetectionGetter.java  reversePostProcessForVarInput ");
		
		for (PElem pElem : _postProcBecauseOfVarInputList) 
		{
			if(_pouStatusMap.get(pElem) == SAFESTATUS.SAFEANDSTANDARD && _PouHasVarInput.contains(pElem)) // check again
				updateMapWithStatus(pElem,SAFESTATUS.SAFE);
		}
	}
	
	/**
	 * collect the roots of the root node selected 
	 * root typed var of type function block  can have recursive use with the main root but not withing its own root node in use tree
	 * @param rootElem
	 */
	private HashSet<IPOUUsageNode> collectRoots(PElem rootElem, IPOUUsageNode root) 
	{
		//if there is no provide use root node then get the default
		if(root == null)
			root = _astCtrler.getUseTreeProxy().getUseTree();
		
		_root = root;
		
		RootNodeGetter rootGetter = new RootNodeGetter(_root);	
	
		HashSet<IPOUUsageNode> roots = new HashSet<IPOUUsageNode>();
		
		// For a types element, the roots are those of every POU the collector reports as dependent
		// on it; the set drops duplicate roots.
		if( rootElem instanceof ATypesElem)
		{
			TypesDependentPOUCollector typesDependentPouCollector = new TypesDependentPOUCollector();			
			rootElem.apply(typesDependentPouCollector);
			
			PElem pElem ;
			
			HashSet<PElem> dependentPOUS = typesDependentPouCollector.getDependentPOUS();
			
			if(dependentPOUS != null)
			{
				for (Iterator<PElem> iterator =  dependentPOUS.iterator(); iterator.hasNext();) 
				{
					pElem = iterator.next();
					roots.addAll(rootGetter.getRootPOUNodes(pElem));					
				}
			}
			
			Set<ATypesElem> depTypeElems = typesDependentPouCollector.getDependentTypeElems();
			
			if(depTypeElems != null)
			{
				// Copies the collector's set before adding this element, then classifies it
				// together with the dependent type elements.
				Set<ATypesElem> typeElems =new HashSet<ATypesElem>(depTypeElems);
				typeElems.add((ATypesElem)rootElem);
				getSafetyTypeOfATypeElem(typeElems);
			}else
			{
				HashSet<ATypesElem> typeelem = new HashSet<ATypesElem>(1);
				typeelem.add((ATypesElem)rootElem);	
				getSafetyTypeOfATypeElem(typeelem);
			}	
			
		}else
		{
			roots.addAll(rootGetter.getRootPOUNodes(rootElem));	
		}	
		
		return roots;
	}

	

	/**
	 * To get safety type of a type elem which returned by a function whether its a safe function block or a std function block 
	 * @param typeElems
	 */
	private void getSafetyTypeOfATypeElem(Set<ATypesElem> typeElems) 
	{
		// One visitor serves all elements; reset clears the previous element's result before each
		// apply.
		SafetyTypeForTypeElemGetter safteyTypeForTypeElem = new SafetyTypeForTypeElemGetter();
		
			for (ATypesElem aTypesElem : typeElems) 
			{
				safteyTypeForTypeElem.reset();
				aTypesElem.apply(safteyTypeForTypeElem);
				
				if(safteyTypeForTypeElem.geTypeElemSafteyStatus())
				{
					updateMapWithStatus(aTypesElem,SAFESTATUS.SAFE);	
				}else
				{
					updateMapWithStatus(aTypesElem,SAFESTATUS.STANDARD);
				}	
			}
	}	

	
	/**
	 * Detect pou is stl and safe or st and standard
	 */
	public SAFESTATUS getSafetyStatusOfPou(PElem elem,Map<PElem, Boolean>  certifiedMap)
	{
		// Each call replaces the certified map used by every later merge.
		_certifiedMap = certifiedMap;
		IPOUUsageNode root = null;		
		
		// Other element kinds are not classified, and the method returns whatever the map already
		// holds, possibly null.
		if(elem != null && (elem instanceof APouElem || elem instanceof AFunctionElem || elem instanceof ATypesElem)) 
		{
			// An element already in the map is not recomputed.
			if(_pouStatusMap.get(elem) == null) 
			{			
				// Runs before the new element is scored, so statuses downgraded by an earlier
				// final pass are SAFE again while the tree is merged.
				reversePostProcessForVarInput();
				
				SAFESTATUS pouSafeStatus = checkPouItself(elem);			
				// Stored before the tree walk, so merges during the walk start from this element's
				// own status.
				updateMapWithStatus(elem, pouSafeStatus);
	
				getLeafsAndVisitTree(elem);			
			}
		}
		
		postProcessForVarInputsAndConvertStandards();
		return _pouStatusMap.get(elem);		
	}
	
	
	/**
	 * get the safety status of the elem provided; the use tree is only visited when the pou itself is not mixed.
	 * @param elem
	 * @param certifiedMap
	 */
	public SAFESTATUS getSafetyStatusOfThisPouOnly(PElem elem, Map<PElem, Boolean> certifiedMap)
	{
		// Unlike getSafetyStatusOfPou, no reverse pass runs here, and the final pass runs only
		// when the element is newly classified.
		_certifiedMap = certifiedMap;
		IPOUUsageNode root = null;		
		
		if(elem != null && (elem instanceof APouElem || elem instanceof AFunctionElem || elem instanceof ATypesElem)) 
		{
			if(_pouStatusMap.get(elem) == null) 
			{							
				SAFESTATUS pouSafeStatus = checkPouItself(elem);
				updateMapWithStatus(elem, pouSafeStatus);
							
				if(pouSafeStatus != SAFESTATUS.SAFEANDSTANDARD)
				{	
					getLeafsAndVisitTree(elem);
				}	
				
				postProcessForVarInputsAndConvertStandards();
							
			}
		}
		return _pouStatusMap.get(elem);		
	}
		
	/***
	 * Update status of the running map sur the POUs stdStl  as this may led to stl-> std
	 */
	private void postProcessForVarInputsAndConvertStandards()
	{	
		if(_debug)
			System.out.println("POUSafeDetectionGetter.java  postProcessForVarInputsAndConvertStandards ");
		
		// Changing the value of an existing key is not a structural change, so updating entries
		// while iterating the key set keeps the iteration valid.
		Set<PElem> keySet = _pouStatusMap.keySet();
		SAFESTATUS status;
		
		for (PElem pElem : keySet) 
		{		
			status= _pouStatusMap.get(pElem);
			// Example: an element still DEPENDS_ON_CHILDREN after the walk received no merged
			// status and ends as STANDARD.
			if(status == SAFESTATUS.STANDARD_WITH_ST_FEEDS || status == SAFESTATUS.DEPENDS_ON_CHILDREN)
				updateMapWithStatus(pElem,SAFESTATUS.STANDARD);			
			else
			{ 
				// A SAFE, uncertified element with a non-safe input variable becomes
				// SAFEANDSTANDARD and is queued for reversePostProcessForVarInput; a certified one
				// stays SAFE.
				if(_pouStatusMap.get(pElem) == SAFESTATUS.SAFE && !inCertifiedMap(pElem) && _PouHasVarInput.contains(pElem))
				{
					_postProcBecauseOfVarInputList.add(pElem);
					updateMapWithStatus(pElem,SAFESTATUS.SAFEANDSTANDARD);
				}				
			}
		}
	}
	
	/**
	 * Finds every use-tree node of the element, collects the paths from each node and takes the
	 * last node of each path as a leaf; the climb then starts at these leaves.
	 */
	private void getLeafsAndVisitTree(PElem elem) 
	{
		if(_root == null)
			_root = _astCtrler.getUseTreeProxy().getUseTree();
		
    	POUUseNodeFinderBasedAstNode findNodesVisitor = new POUUseNodeFinderBasedAstNode(elem);
    	_root.apply(findNodesVisitor);
    	
		HashSet<IPOUUsageNode> tempLeafSet = (HashSet<IPOUUsageNode>)findNodesVisitor.getFoundNodeList();
    
    	HashSet<IPOUUsageNode> leafSet = new HashSet<IPOUUsageNode>();
    	
    	POUUseVisitorPathFromCollector pathCollectorVisitor;
    	ArrayList<IPOUUsageNode> intNode ;
    	IPOUUsageNode fpousNode;
    	
    	IPOUUsageNode rootNode =null;
    	
    	for (IPOUUsageNode usageNode : tempLeafSet) 
    	{
    		pathCollectorVisitor = new POUUseVisitorPathFromCollector();    	
    		usageNode.apply(pathCollectorVisitor);
    	
    		ArrayList<ArrayList<IPOUUsageNode>> paths = pathCollectorVisitor.getPaths();
    		
    		PElem pathElem;
 	
    		Iterator<ArrayList<IPOUUsageNode>> pathElemsiterator = paths.iterator();
    		
    		while (pathElemsiterator.hasNext()) 
    		{
    			intNode = pathElemsiterator.next();
    			
    			// The set keeps one entry for a leaf shared by several paths.
    			leafSet.add(intNode.get(intNode.size() - 1));
    			Iterator<IPOUUsageNode> iterator = intNode.iterator();  
    	    					
    			while(iterator.hasNext()) 
    			{	    				
    				fpousNode = iterator.next();
    				    				
    				if(fpousNode.getASTNode() instanceof PElem)
    				{
    					pathElem = (PElem)(fpousNode.getASTNode());	    					
    					_pElemFromLeafToRoot.add(pathElem);
    				}
    			}    
    		}
    	}
	
    	CheckUpTreeforSafetyVisitor ttuv;
    		    	
    	for (Iterator<IPOUUsageNode> iterator = leafSet.iterator(); iterator.hasNext();) 
    	{
    		rootNode = iterator.next();
    		//if we are starting with node of the same type then stop the recursion       		
    		if(rootNode != null && ((!rootNode.getASTNode().equals(elem)) || (rootNode.getASTNode().equals(elem) && rootNode.isRecursive() == true)))
    		{
    			// A leaf that is the element itself is climbed only when the use tree marks it
    			// recursive; any other non-null leaf is climbed.
    			ttuv = new CheckUpTreeforSafetyVisitor(this);
    			// Each leaf gets a new visitor, which receives this object and climbs with
    			// applyUp.
    			rootNode.applyUp(ttuv);
    		}    					
		}		
	}

	/**
	 * Clears every per-run map and set and the stored root, so the instance can classify another
	 * tree; the struct visitor, var-context getter and resolver are kept and reused.
	 */
	public void reset() 
	{
		_root = null;
		_pouStatusMap.clear();
		_standAloneStatusMap.clear();
		_structSafeStatusMap.clear();
		_certifiedMap = null;
		_PouHasVarInput.clear();
		_pElemFromLeafToRoot.clear();
		_postProcBecauseOfVarInputList.clear();
		
	}

	/**
	 * Check if the current pou is Std of safe of mixed
	 * @param elem
	 */
	private SAFESTATUS checkPouItself(PElem elem) 
	{		
		// Never returns STANDARD: with no safe type, the end checks give STANDARD_WITH_ST_FEEDS or
		// DEPENDS_ON_CHILDREN, and a safe type gives SAFE or, through getMixedOrCertifiedSafe,
		// SAFEANDSTANDARD.
		SAFESTATUS pouSafeStatus = SAFESTATUS.STANDARD;
		
		boolean foundStandardInput = false;
		boolean foundSafeType = false;
		ArrayList<PVariable> variableDeclForScope;
		boolean varInputFound = false;
			
		HashMap<String, ArrayList<PVariable>> varDeclListForScope = _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(elem);
		
        HashMap<String, ArrayList<PExternalVariable>> externalDeclList ;
        ArrayList<PExternalVariable> extDeclListForScope ;
		
		if(varDeclListForScope != null)
		{		
		    Iterator<ArrayList<PVariable>> varDeclLit = varDeclListForScope.values().iterator();
		    
			while (varDeclLit.hasNext())
		    {		    	
				variableDeclForScope = varDeclLit.next();
				for (PVariable varDecl : variableDeclForScope) 
		  	    {					
		  			IType type = varDecl.getType();
		  			
		  			if(type != null)
		  			{	
			  			if(isSafeType(type))
						{
			  				if(foundSafeType == false)	
			  					foundSafeType = true;
						}else
	  					{
	  						// A non-safe variable counts as a standard input only if it has an
	  						// input location prefix.
	  						if(foundStandardInput == false)
								foundStandardInput = isLocatedInputVariable(varDecl);
	  						
	  						// A non-safe VAR_INPUT or VAR_IN_OUT variable records the element for
	  						// the final pass.
	  						if(varInputFound == false)
	  						{
	  							varInputFound = isVariableInput(varDecl);
	  							
	  							if(varInputFound)
	  								_PouHasVarInput.add(elem);
	  						}
						}
			  			
			  			// Example: a safe-typed local plus a non-safe located input gives
			  			// SAFEANDSTANDARD, or SAFE if certified; break leaves only the current
			  			// list, so later lists repeat the same check with the same result.
			  			if(foundSafeType && foundStandardInput)
						{
			  				pouSafeStatus = getMixedOrCertifiedSafe(elem);
		  					break;				
						}	  			
		  			}
	  			}
		    }
		}
				
		if(pouSafeStatus != SAFESTATUS.SAFEANDSTANDARD)
		{		
			// Externals are read unless the locals already made the element mixed; a certified
			// element that got SAFE still scans them.
			if((externalDeclList = _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(elem)) != null)
			{
			    Collection<ArrayList<PExternalVariable>> values2 = externalDeclList.values();
			    
			    Iterator<ArrayList<PExternalVariable>> externalElemDeclLit = values2.iterator();
			    while (externalElemDeclLit.hasNext())
			    {			    	
			    	extDeclListForScope = externalElemDeclLit.next();
			    	
					for (PExternalVariable extvarDecl : extDeclListForScope) 
			  	    {						
			  			IType type = extvarDecl.getType();
			  			if(type != null)
			  			{
			  				if(isSafeType(type))
			  				{
			  					if(foundSafeType == false)
			  						foundSafeType = true;
			  				}else
		  					{				  					
		  						// Any non-safe external counts as a standard input, with no
		  						// location check.
		  						if(foundStandardInput == false)
		  							foundStandardInput = true;		  						
							}
			  				
			  				if(foundSafeType && foundStandardInput)
			  				{
			  					pouSafeStatus = getMixedOrCertifiedSafe(elem);
			  					break;			  					
			  				}			  						  				
			  			}	  			  		  					
		  			}
			    }			   
			}
		}
		// Example: one safe-typed local and no standard input gives SAFE; only non-safe located
		// inputs give STANDARD_WITH_ST_FEEDS; neither gives DEPENDS_ON_CHILDREN.
		if(pouSafeStatus != SAFESTATUS.SAFEANDSTANDARD && foundSafeType)
		{
			pouSafeStatus = SAFESTATUS.SAFE;
		}else if(pouSafeStatus == SAFESTATUS.STANDARD && foundStandardInput)
		{
			pouSafeStatus = SAFESTATUS.STANDARD_WITH_ST_FEEDS;	
		}else if(pouSafeStatus == SAFESTATUS.STANDARD && !foundStandardInput && !foundSafeType)
		{
			pouSafeStatus = SAFESTATUS.DEPENDS_ON_CHILDREN;
		}
		return pouSafeStatus;		
	}

	/**
	 * mixed or std safe based on its existence in the map
	 * @param elem
	 */
	private SAFESTATUS getMixedOrCertifiedSafe(PElem elem) 
	{
		// Certification overrides mixing: a certified element is SAFE, and any other is
		// SAFEANDSTANDARD.
		SAFESTATUS pouSafeStatus;
		
		if (inCertifiedMap(elem))
	        pouSafeStatus = SAFESTATUS.SAFE;
		else 
        	pouSafeStatus = SAFESTATUS.SAFEANDSTANDARD;
			
		return pouSafeStatus;
	}

	/**
	 * check whether the passed pou is in the certified list or not 
	 * @param elem
	 */
	private boolean inCertifiedMap(PElem elem) 
	{		
		// True only when the map holds TRUE for the element; a missing entry or FALSE gives false.
		if(_certifiedMap != null  && _certifiedMap.get(elem) != null && _certifiedMap.get(elem) == true)
			return true;
		
		return false;
	}

	/**
	 * Check if the given var is of input type like VAR_IN_OUT or VAR_INPUT
	 * @param variable
	 */
	private boolean isVariableInput(PVariable variable) 
	{		
		VarContextGetter.VariableContext varContext;
		
		// The variable's parent node decides the section, so the context getter is applied to the
		// parent rather than to the variable.
		variable.parent().apply(_varContectGetter);
		
		varContext = _varContectGetter.getVariableContext();
		
		if(varContext == VarContextGetter.VariableContext.IN_OUT_VAR || varContext == VarContextGetter.VariableContext.INPUT_VAR)
			return true;
		
		return false;
	}


	/**
	 * check if the varDecl is located as Input
	 * @param varDecl
	 */
	private boolean isLocatedInputVariable(PVariable varDecl) {
        if(varDecl.getLocationPrefix() != null && varDecl.getLocationPrefix() instanceof AInputLocationPrefix)		
        	return true;
		
		return false;
	}


	/**
	 * Check whether it is eleme. safe or non. elme. safe type  
	 * @param type
	 */
	private boolean isSafeType(IType type) 
	{    
		boolean safeStatus = false; // null type
		
		PElem containingElem;
		SAFESTATUS pouStatus;
		
		 type.recogniseType(_udtr);
		 
		 // Structure types go through the cache below; all other types are judged by
		 // TypeRoleChecker on the resolved elementary type.
		 if(_udtr.getNonElementaryType() instanceof AStructureType) 		 
		 {			 
			 if(_structSafeStatusMap.get(_udtr.getNonElementaryType()) == null)
			 {
				 containingElem =  Utilities.getContainingElem(_udtr.getNonElementaryType().getNode());

				 // If the element containing the structure is already classified, the structure is
				 // safe exactly when that element is SAFE; otherwise StructSafeGetter visits the
				 // structure node.
				 pouStatus = _pouStatusMap.get(containingElem);
				 
				 if(pouStatus == null)
				 {
					 if(_structSafeVisitor == null)
						 _structSafeVisitor = new StructSafeGetter(_astCtrler);			
				 
					 _structSafeVisitor.reset();
					 
					 _udtr.getNonElementaryType().getNode().apply(_structSafeVisitor);				 
					 
					 _structSafeStatusMap.put((AStructureType)_udtr.getNonElementaryType(),_structSafeVisitor.isSafe());
				 
				 }else // status of the containing elem is already known
					 _structSafeStatusMap.put((AStructureType)_udtr.getNonElementaryType(),(pouStatus == SAFESTATUS.SAFE) ? true:false);
			 }  
			 
			 safeStatus = _structSafeStatusMap.get(_udtr.getNonElementaryType());			
		 }else
		 {
			 TypeRoleChecker typeChecker = TypeRoleChecker.getInstance();
			
			 if(typeChecker.isSafe(_udtr.getElementaryIType()))
				 safeStatus = true;			
		 }		 		 
		 
		return safeStatus;
	}

	/**
	 * Computes checkPouItself once per element and returns the cached value on later calls.
	 */
	final SAFESTATUS getStandAloneStatus(PElem pElem) 
	{
		if(_standAloneStatusMap.get(pElem) == null)
			_standAloneStatusMap.put(pElem,checkPouItself(pElem));		
		
		return _standAloneStatusMap.get(pElem);
	}

	/**
	 * Merges the status of a calling node into this element's entry, starting from the element's
	 * standalone status when it has no entry yet.
	 */
	final void setStatusOnMapBasedOnInfoSoFar(PElem pElem, SAFESTATUS statusFromNodeCallingThisPou) 
	{
		SAFESTATUS pouSafeStatus = _pouStatusMap.get(pElem);
		
		SAFESTATUS standaloneStatus = getStandAloneStatus(pElem);				
						
		// An incoming SAFEANDSTANDARD makes the element mixed at once, or SAFE if certified,
		// whatever it held before.
		if(statusFromNodeCallingThisPou == SAFESTATUS.SAFEANDSTANDARD)
		{			
			pouSafeStatus = getMixedOrCertifiedSafe(pElem);
			updateMapWithStatus(pElem, pouSafeStatus);
		} else 
		{			
			// A first visit stores the standalone status; from then on the entry is refined, and a
			// DEPENDS_ON_CHILDREN entry simply takes the caller's status.
			if(pouSafeStatus == null)
			{
				updateMapWithStatus(pElem, standaloneStatus);
				pouSafeStatus = _pouStatusMap.get(pElem);
			}
		
			//analyse the incomming status with the residual status of the node
			if(pouSafeStatus != SAFESTATUS.SAFEANDSTANDARD) 
			{				
				// Example: a SAFE element reached from a STANDARD_WITH_ST_FEEDS caller turns
				// SAFEANDSTANDARD unless certified; a SAFE caller leaves it SAFE.
				if(pouSafeStatus == SAFESTATUS.SAFE )
				{				
					if( statusFromNodeCallingThisPou == SAFESTATUS.STANDARD_WITH_ST_FEEDS)
					{
						pouSafeStatus = getMixedOrCertifiedSafe(pElem);
						updateMapWithStatus(pElem, pouSafeStatus);	
					}
					//else if safe then retain the status ,not required to be updated 
					
				}else if(pouSafeStatus == SAFESTATUS.STANDARD)
				{				
					if( statusFromNodeCallingThisPou == SAFESTATUS.STANDARD_WITH_ST_FEEDS)
						updateMapWithStatus(pElem, SAFESTATUS.STANDARD_WITH_ST_FEEDS);	
					else if( statusFromNodeCallingThisPou == SAFESTATUS.SAFE) // override on the main map
						updateMapWithStatus(pElem, (standaloneStatus == SAFESTATUS.STANDARD_WITH_ST_FEEDS) ? getMixedOrCertifiedSafe(pElem) : SAFESTATUS.SAFE);												
				}else if(pouSafeStatus == SAFESTATUS.STANDARD_WITH_ST_FEEDS)
				{	
					// A STANDARD_WITH_ST_FEEDS entry turns mixed or certified SAFE only when a
					// SAFE caller reaches it; other callers leave it unchanged.
					if( statusFromNodeCallingThisPou == SAFESTATUS.SAFE)
					{
						pouSafeStatus = getMixedOrCertifiedSafe(pElem);
						updateMapWithStatus(pElem, pouSafeStatus);	
					}
				}else // otherwise store the incoming status
					updateMapWithStatus(pElem, statusFromNodeCallingThisPou);								
			}			
		}	
	}
	
	
	/**
	 * @return the _pouStatusMap
	 */
	public Map<PElem, SAFESTATUS> getPOUStatusMap() {
		// Returns the live map, not a copy, so later calls and reset change what the caller holds.
		return _pouStatusMap;
	}

	/**
	 * Every status write goes through here, so the debug trace lists each change in order.
	 */
	final void updateMapWithStatus(PElem pouElem, SAFESTATUS pouStatus) 
	{
		if(_debug)
		{
			PouNameGetter getName = new PouNameGetter();
			pouElem.apply(getName);
			System.out.println("*POUSafeDetectionGetter.java  updateMapWithStatus POU "+ getName.getName()+ " new STATUS :" + pouStatus );
		}
		_pouStatusMap.put(pouElem, pouStatus);		
	}
}
