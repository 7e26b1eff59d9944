/*
 * Caches, per containing POU, function or unrecognised element, the variable declarations a
 * VariableDeclCollector finds, split into locals, externals, temps, ordinary and interface
 * variables, and also builds two lazy global maps: one over the whole AstController and one over
 * global declaration elements only. The getters resolve a node to its containing element, collect
 * on a cache miss, and return the cached map. After an edit, clearMaps unlinks and drops an
 * element's data and updateMaps re-registers globals from changed elements.
 * resolveUpdatedDecorations then links the waiting external variables. clearMaps and
 * addLibGlobalVar read both global fields directly, so getAllGlobals and getUserDefinedGlobals
 * must have built them first.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.Set;

/**
 * This proxy caches all variable declarations for a POU or function.
 */
public class VariableDeclCollectorProxy {

    /**
     * Keyed by containing element; an entry exists only when that element had at least one local
     * declaration.
     */
    @SuppressWarnings("JdkObsolete")
    private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> localVariables;
    /**
     * Keyed by containing element; filled by collectDeclarations and emptied through
     * clearExternals, which also withdraws these variables from the changed set.
     */
    @SuppressWarnings("JdkObsolete")
    private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PExternalVariable>>> externalVariables;
    /**
     * Null until getAllGlobals builds it; addLibGlobalVar later adds library globals here but not
     * to userDefinedGlobals.
     */
    @SuppressWarnings("JdkObsolete")
    private LinkedHashMap<String, ArrayList<PVariable>> allGlobals = null;
    /**
     * Null until getUserDefinedGlobals builds it from global declaration elements only.
     */
    @SuppressWarnings("JdkObsolete")
    private LinkedHashMap<String, ArrayList<PVariable>> userDefinedGlobals = null;
    /**
     * Filled by its own traversal in getInterfaceVarsFor, and cleared completely by clearMaps
     * rather than per element.
     */
    @SuppressWarnings("JdkObsolete")
    private final HashMap<TextNode, ArrayList<PVariable>> interfaceVariables;
    @SuppressWarnings("JdkObsolete")
    private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> tempVariables;
    @SuppressWarnings("JdkObsolete")
    private final HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> ordinaryVariables;
    private final DecorationManager decorationManager;
    /**
     * Pairs a newly registered global declaration with the external variables waiting to be linked
     * to it; filled by registerGlobals, consumed by resolveUpdatedDecorations, and emptied at the
     * start of each updateMaps.
     */
    private final ResolvableDecorations<PVariable, PExternalVariable> resolvableDecorations = new ResolvableDecorations<>();
    private final AstController astController;


    /**
     * No traversal runs here; every cache is filled on first request.
     */
    public VariableDeclCollectorProxy(AstController astController, DecorationManager decorationManager) {
        this.astController = astController;
        this.decorationManager = decorationManager;
        this.localVariables = new HashMap<>();
        this.tempVariables = new HashMap<>();
        this.ordinaryVariables = new HashMap<>();
        this.externalVariables = new HashMap<>();
        this.interfaceVariables = new HashMap<>();
    }
	
	/**
     * Returns the local variable lists of the pre-traversal 
     * collection for all POUs and Functions
     * @return list of local variables per POU/Function
     */
    public HashMap<TextNode, LinkedHashMap<String, ArrayList<PVariable>>> getLocals() {
        // Hands out the internal map itself, so callers see later collections and removals.
        return localVariables;
    }
    
    /**
     * 
     * @param node is one of the following: APouElem; AFunctionElem; AGlobalDeclarationsElem,
     * 							   AVariableDeclarationsElem; ARecordTypeDeclarationsElem;
     * 							   AUnrecognisedElem
     * @return returns a HashMap with all the external variables of a POU; otherwise null
     */
    public HashMap<String, ArrayList<PExternalVariable>> getExternalsFor(TextNode node) {
    	
    	PElem containingElem = Utilities.getContainingElem(node);
    	
    	if(containingElem == null) {
    		
    		return null;
    	}
    	
    	// Functions are not accepted here, unlike the other getters, so a node inside an
    	// AFunctionElem gets null.
    	if(containingElem instanceof APouElem || containingElem instanceof AUnrecognisedElem) {
    		
    		// collectDeclarations stores only non-empty maps, so an element without externals is
    		// traversed again on every call and null is returned.
    		if(!externalVariables.containsKey(containingElem)) {
    			
    			collectDeclarations(containingElem);
    		}
    		
    		return externalVariables.get(containingElem);
    	}
    	
    	return null;
    }

    /**
     * Returns the variable declaration list of one POU or Function
     * @param node is one of the following: APouElem; AFunctionElem; AGlobalDeclarationsElem,
     * 							   AVariableDeclarationsElem; ARecordTypeDeclarationsElem;
     * 							   AUnrecognisedElem
     * @return null if elem for node is not a POU or Function
     */
    public HashMap<String, ArrayList<PVariable>> getLocalsFor(TextNode node) {
    	
    	PElem containingElem = Utilities.getContainingElem(node);
    	
    	if(containingElem == null) {
    		
    		return null;
    	}
    	
    	if(containingElem instanceof APouElem || containingElem instanceof AFunctionElem || containingElem instanceof AUnrecognisedElem) {
    		
    		// A miss also fills the external, temp and ordinary caches, because
    		// collectDeclarations stores all of them from one traversal.
    		if(!localVariables.containsKey(containingElem)) {
    			
    			collectDeclarations(containingElem);
    		}
    		
    		return localVariables.get(containingElem);
        }
        
        return null;
    }
    
    public ArrayList<PVariable> getInterfaceVarsFor(TextNode node) {
    	
    	PElem containingElem = Utilities.getContainingElem(node);
    	
    	if(containingElem == null) {
    		
    		return null;
    	}
    	
    	if(containingElem instanceof APouElem || containingElem instanceof AFunctionElem || containingElem instanceof AUnrecognisedElem) {
    		
    		if(!interfaceVariables.containsKey(containingElem)) {
    			
    			// The list is stored whatever its size, so each element is traversed once until
    			// clearMaps clears this cache.
    			VariableDeclCollector collector = new VariableDeclCollector();
    			containingElem.apply(collector);
    			interfaceVariables.put(containingElem, collector.getInterfaceVariableDeclarations());
    		}
    		
    		return interfaceVariables.get(containingElem);
    	}
    	
    	return null;
    }
    
    /**
     * One traversal of the element feeds all four caches at once.
     */
    private void collectDeclarations(TextNode node) { //NOSONAR ACE
    	
    	VariableDeclCollector collector = new VariableDeclCollector();
		node.apply(collector);

		// Empty results are not stored, which leaves containsKey false and makes the getters
		// collect again on the next request.
		if(collector.getVariableDeclarations().size() > 0) {
			
			localVariables.put(node, collector.getVariableDeclarations());
		}
		
		if(collector.getExternalVariableDeclarations().size() > 0) {
			
			externalVariables.put(node, collector.getExternalVariableDeclarations());
		}
		
		if(collector.getTempVariableDeclarations().size() > 0) {
			
			tempVariables.put(node, collector.getTempVariableDeclarations());
		}
		
		if(collector.getOrdinaryVariableDeclarations().size() > 0) {
			
			ordinaryVariables.put(node, collector.getOrdinaryVariableDeclarations());
		}
    }

    /**
     * Returns global variable declarations list of ALL compile-units/files
     * @return HashMap of lists of all-global variable declarations
     */
    public HashMap<String, ArrayList<PVariable>> getAllGlobals() {
    	
    	// The map created on the next line is replaced by the collector's own map after the whole
    	// AST has been traversed.
    	if (allGlobals == null) {
    		
    		allGlobals = new LinkedHashMap<>();
    		GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
            astController.apply(collector);
            allGlobals = collector.getGlobalVariableDeclarations();
    	}
    	
        return allGlobals;
    }
    
    /**
     * Returns all globals which are located in a global declaration of a compile unit. If
     * 2 or more compile units contain a global with the same name, their declarations are
     * merged into one list.
     * @return HashMap of lists of user-defined global variable declarations
     */
    public HashMap<String, ArrayList<PVariable>> getUserDefinedGlobals() {

    	if (userDefinedGlobals == null) {
    		
    		userDefinedGlobals = new LinkedHashMap<>();
    		LinkedHashMap<String, ArrayList<PVariable>> tmpHashMap = new LinkedHashMap<>();
    		LinkedList<PElem> elem = astController.getElem();
    		
    		if(elem != null) {
    			
    			// Only global declaration elements contribute; the first list found for a name is
    			// kept, and lists with the same name from later elements are appended to it. For
    			// example, if two units each declare X once, X maps to a list of two.
    			for (PElem listElem : elem) {
					
    				if (listElem instanceof AGlobalDeclarationsElem) {
    					
    					GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
    	                listElem.apply(collector);
    	                
    	                Iterator<String> iterator = collector.getGlobalVariableDeclarations().keySet().iterator();
    	                
    	                while (iterator.hasNext()) {
    	                
    	                	String key = iterator.next();
    	                	
    	                	if(tmpHashMap.containsKey(key)) {

    	                		ArrayList<PVariable> list = collector.getGlobalVariableDeclarations().get(key);
    	                		tmpHashMap.get(key).addAll(list);
    						}
    	                	else {
    	                		
    	                		tmpHashMap.put(key, collector.getGlobalVariableDeclarations().get(key));
    						}
    	                }
					}
				}
    		}
    		
    		// Copies the merged entries into the field, keeping first-seen name order.
    		userDefinedGlobals.putAll(tmpHashMap);
    	}
    	
    	return userDefinedGlobals;
    }
    
    public HashMap<String, ArrayList<PVariable>> getTempsFor(TextNode node) {
    	
    	PElem containingElem = Utilities.getContainingElem(node);
    	
    	if(containingElem == null) {
    		
    		return null;
    	}
    	
    	// Any other element kind is never a key in tempVariables, so the lookup below returns null
    	// for it.
    	if(containingElem instanceof APouElem || containingElem instanceof AFunctionElem || containingElem instanceof AUnrecognisedElem){
    	
    		if(!tempVariables.containsKey(containingElem)) {
    			
    			collectDeclarations(containingElem);
    		}		
    	}
		
		return tempVariables.get(containingElem);    		
    }
    
    public HashMap<String, ArrayList<PVariable>> getOrdinaryFor(TextNode node) {
    	
    	return getOrdinaryFor(Utilities.getContainingElem(node));
    }
    
    /**
     * Works like getTempsFor, but takes the element directly, so callers that already hold it skip
     * the containing-element lookup.
     */
    public HashMap<String, ArrayList<PVariable>> getOrdinaryFor(PElem elem) {
    	
    	if(elem == null) {
    		
    		return null;
    	}
    	
    	if(elem instanceof APouElem || elem instanceof AFunctionElem || elem instanceof AUnrecognisedElem){
    	
    		if(!ordinaryVariables.containsKey(elem)) {
    			
    			collectDeclarations(elem);
    		}		
    	}
    	
		return ordinaryVariables.get(elem);    		
    }

	/**
	 * Adds library globals to allGlobals only, under upper-cased names. A name that is already
	 * present keeps its existing declarations. The declarations are copied into a new list, so
	 * later merges into allGlobals leave the collector's list unchanged.
	 */
	public void addLibGlobalVar(TextNode node) {
		
		GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
		node.apply(collector);
		
		for (String varName : collector.getGlobalVariableDeclarations().keySet()) {
			
			if(allGlobals.get(varName.toUpperCase()) == null) {
				
				ArrayList<PVariable> list = new ArrayList<>();
				list.addAll(collector.getGlobalVariableDeclarations().get(varName.toUpperCase()));
				allGlobals.put(varName.toUpperCase(), list);
			}
		}
	}
	
		/**
		 * Collects every ordinary variable that has a location prefix, across all names. It
		 * returns null rather than an empty list when there is none, or when the element has no
		 * ordinary variables.
		 */
		public ArrayList<PVariable> getLocatedVarListForPou(TextNode node) {
			
			ArrayList<PVariable> locatedVarForPou = null;
			
			HashMap<String, ArrayList<PVariable>> hashMap = getOrdinaryFor(node);
			
			if(hashMap != null) {
				
				Iterator<Entry<String, ArrayList<PVariable>>> iter = hashMap.entrySet().iterator();
				
				while (iter.hasNext()) {
					
					Entry<String, ArrayList<PVariable>> entry = iter.next();
					
					for (PVariable var : entry.getValue()) {
						
						if(var.getLocationPrefix() != null) {
							
							if(locatedVarForPou == null) {
								
								locatedVarForPou = new ArrayList<>();
							}
							
							locatedVarForPou.add(var);
						}
					}
					
				}
			}
			
			return locatedVarForPou;
		}
		
		
    /**
     * Globals are unlinked before the caches are dropped, so the external variables that pointed
     * at this element's globals are retargeted or marked incomplete. After that, clearExternals
     * can withdraw the element's own externals from the changed set.
     */
    public void clearMaps(LinkedList<PElem> potentialElems) {
        for (PElem elem : potentialElems) {
        	
        	unlinkGlobals(elem);
        	
            localVariables.remove(elem);
            clearExternals(elem);
            tempVariables.remove(elem);
            ordinaryVariables.remove(elem);
        }

        interfaceVariables.clear();
    }

    /**
     * Uses the cached externals, so externals that were never collected for this element stay in
     * the changed set.
     */
    private void clearExternals(PElem elem) {
    	
    	// remove the external variables of this elem from the set of changed external variables
    	
    	LinkedHashMap<String, ArrayList<PExternalVariable>> externals = externalVariables.get(elem);
    	if (externals != null) {
    	    for (Entry<String, ArrayList<PExternalVariable>> extEntry: externals.entrySet()) {
    	        for (PExternalVariable extVar : extEntry.getValue()) {
    	            decorationManager.getChangedExtVars().remove(extVar);
    	        }
    	    }
    	}

    	// clear to remove the mappings for POU -> List of PExternalVariable
    	externalVariables.remove(elem);
    }
    
    /**
     * Removes the entry's declarations from the list under its name. It returns the first
     * declaration left, or returns null and drops the name when none is left. Example: with X ->
     * [a, b], removing [a] returns b; removing [a, b] drops X and returns null.
     */
    private PVariable removeAndGetFirst(HashMap<String, ArrayList<PVariable>> declarationsByName, Entry<String, ArrayList<PVariable>> entry) {
    	
    	if(declarationsByName.containsKey(entry.getKey())) {

			ArrayList<PVariable> gList = declarationsByName.get(entry.getKey());

			gList.removeAll(entry.getValue());
			
			if(!gList.isEmpty()) {
				
				return gList.get(0);
			}
			else {
				
				declarationsByName.remove(entry.getKey());
			}
		}
    	
    	return null;
    }
    
    private void unlinkGlobals(PElem elem) {

		GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
        elem.apply(collector);

        for (Entry<String, ArrayList<PVariable>> entry : collector.getGlobalVariableDeclarations().entrySet()) {

        	for (PVariable gVar : entry.getValue()) {

        		// The removal repeats for each declaration of the name; after the first pass
        		// removeAll finds nothing more to take, so the result stays the same.
        		removeAndGetFirst(allGlobals, entry);
        		
        		PVariable firstVar = removeAndGetFirst(userDefinedGlobals, entry);
        		
                // update all <externalVariable> elems
                ArrayList<PExternalVariable> extVarRefs = new ArrayList<>(gVar.getGlobalDeclRef());
                for ( PExternalVariable extVar : extVarRefs) {

                    decorationManager.getChangedExtVars().add(extVar);

                	// With no declaration left, the external variable is filed as incomplete under
                	// its name, so registerGlobals can relink it when a global of that name is
                	// registered again.
                	if(firstVar == null && extVar.getName() != null) {
                        decorationManager.getIncompleteExtVarDecorations().addDecoration(extVar.getName().getText(), extVar);
                    }
                	
                    // link to the remaining declaration, or clear the link if there is none
                    
                    extVar.setGlobalDecl(firstVar);

                }
        	}
        }
    }
    
    /**
     * Resets the pending links, then registers globals from each changed element whose id is among
     * the given ids. resolveUpdatedDecorations must be called afterwards to apply the links.
     */
    public void updateMaps(Collection<String> changedAstIds) { //NOSONAR ACE
    	
    	resolvableDecorations.clear();

    	LinkedList<PElem> changedElems = astController.getElemById(changedAstIds);

    	for (PElem elem : changedElems) {
    		
    		if(changedAstIds.contains(elem.getId())) {
    			
    			registerGlobals(elem);
    		}
		}
    }
    
    /**
     * Existing names receive only the variables they do not already contain, judged by equals. A
     * new name stores the given list itself, not a copy.
     */
    private void mergeVariables(HashMap<String, ArrayList<PVariable>> mapToChange, String key, ArrayList<PVariable> varToAdd) {
    	
    	ArrayList<PVariable> list = mapToChange.get(key);
    	boolean isArrayListAlreadyContainedInUserDefVars = list != null;
		if (isArrayListAlreadyContainedInUserDefVars) { // merge Variable
			
			for (PVariable var : varToAdd) {
				if (!list.contains(var)) {
					list.add(var);
				}
			}
		}
		
		else {
			mapToChange.put(key, varToAdd);
		}
    }

    private void registerGlobals(PElem elem) {
    	
    	GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
        elem.apply(collector);

        for (Entry<String, ArrayList<PVariable>> entry : collector.getGlobalVariableDeclarations().entrySet()) {
        	
        	// If this call builds allGlobals for the first time, the map already holds this
        	// element's globals, and mergeVariables skips them as duplicates.
        	mergeVariables(getAllGlobals(), entry.getKey(), entry.getValue());
        	
        	mergeVariables(getUserDefinedGlobals(), entry.getKey(), entry.getValue());
        	
            Set<PExternalVariable> extVars = decorationManager.getIncompleteExtVarDecorations().
            		removeDecoration(entry.getKey());
            
            if (extVars != null) {
            	// Waiting external variables are paired with the first declaration under the name,
            	// which the merge above guarantees to exist.
            	resolvableDecorations.addDecoration(allGlobals.get(entry.getKey()).get(0), extVars);
            	decorationManager.getChangedExtVars().addAll(extVars);
            }
            
        }
    }

	/**
	 * Each waiting external variable, and every reference made through it, is pointed at the
	 * paired global declaration.
	 */
	public void resolveUpdatedDecorations() {
		
		for (PVariable var : resolvableDecorations.getDecorationSet()) {
			
			for (PExternalVariable externalVariable : resolvableDecorations.getDecoration(var)) {
				
				externalVariable.setGlobalDecl(var);
    			
    			ArrayList<PVariableReference> variableRefs = externalVariable.getExternalVariableRef();
    			
    			if (variableRefs != null) {
					
					for (PVariableReference variableRef : variableRefs) {
						
						variableRef.setVariable(var);
					}
				}
			}
		}
	}
	
	/**
	 * Drops only the per-element caches; the global maps, interface variables and changed-variable
	 * sets are left untouched.
	 */
	public void removeLibraryElemFromMap(LinkedList<PElem> libraryElems) {
		
		
		for (PElem libElem : libraryElems) {
			
			localVariables.remove(libElem);
            externalVariables.remove(libElem);
            tempVariables.remove(libElem);
            ordinaryVariables.remove(libElem);
		}
		
		
		
	}
}
