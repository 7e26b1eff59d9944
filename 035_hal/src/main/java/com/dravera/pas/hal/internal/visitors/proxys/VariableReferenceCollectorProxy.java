/*
 * Gathers the variable references under a node with one shared VariableReferenceCollector. When
 * elements are cleared, it marks the declarations reached through sub-references as changed in the
 * DecorationManager. For each reference in a non-library element, it climbs the enclosing
 * PVariableReference chain. At each ASubVariableReference it records the struct element
 * declaration holding the field's type, or else the foreign POU variable. The AstController passed
 * to the constructor is not kept.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableReferenceCollector;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This proxy collects the variable references of a POU or function.
 */
public class VariableReferenceCollectorProxy extends DepthFirstAdapter {
    DecorationManager decorationManager;
    VariableReferenceCollector referenceCollector = new VariableReferenceCollector();

    public VariableReferenceCollectorProxy(AstController astController, DecorationManager decorationManager) {
        this.decorationManager = decorationManager;
    }

    /**
     * Traverses the node itself, not its containing element; the containing element only decides
     * whether null is returned for a node that lies outside any element.
     */
    public HashMap<String, ArrayList<AVariableReference>> getVarRefsFor(TextNode node) {
        
    	// Both resets clear what the previous call collected before a new traversal.
    	referenceCollector.reset();
    	
    	PElem containingElem = Utilities.getContainingElem(node);
    	
    	if(containingElem == null) {
    		
    		return null;
    	}
    	
    	referenceCollector.reset();
		node.apply(referenceCollector);
		
		return referenceCollector.getVariableReferences();
    }

    public void clearMaps(LinkedList<PElem> potentialElems) {
        for (PElem elem : potentialElems) {
        	
        	if(!Utilities.isLibraryElement(elem, elem.getAstControllerFor())) {
        		
        		HashMap<String, ArrayList<AVariableReference>> varUses = getVarRefsFor(elem);
        		
        		if(varUses.size() > 0) {
        			
        			collectChangedDeclarations(varUses);
        		}
        	}
        }
    }
    
    private void collectChangedDeclarations(HashMap<String, ArrayList<AVariableReference>> serchedMap) {
    
    	for (ArrayList<AVariableReference> deps : serchedMap.values()) {
    		
    		for (AVariableReference elem : deps) {
    			
    			Node parent = elem.parent();
    			
    			// Field selections are nested sub-references, so the loop climbs through every
    			// enclosing level until the parent is no longer a variable reference.
    			while(parent instanceof PVariableReference) { //PStructElementSelection (.field) is part of VariableReference
    				
    				if(parent instanceof ASubVariableReference) {
    					
    					ASubVariableReference temp = (ASubVariableReference) parent;
    					
     					// Each link from field to type, node and parent is checked for null; the
     					// foreign POU variable is tried only when that chain is incomplete.
     					if(temp.getField() != null && temp.getField().getType() != null && temp.getField().getType().getNode() != null && temp.getField().getType().getNode().parent() != null) {
     						
     						if(temp.getField().getType().getNode().parent() instanceof PStructElementDeclaration) {
     							
     							decorationManager.getChangedStructElemDecl().add((PStructElementDeclaration) temp.getField().getType().getNode().parent());
    						}
    					}
     					else if(temp.getForeignPouVar() != null && temp.getForeignPouVar().getVariable() != null) {
     						
     						decorationManager.getChangedVars().add(temp.getForeignPouVar().getVariable());
     					}
    				}
    				
    				parent = parent.parent();
    			}
			}
		}
    }
}
