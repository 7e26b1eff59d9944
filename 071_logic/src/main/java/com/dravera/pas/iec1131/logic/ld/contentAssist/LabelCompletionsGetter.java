/*
 * Collects jump-target label names for content assist in a ladder POU. getLabelCompletions finds
 * the POU's AST node and asks that node's AST controller for its labels, which come keyed by name.
 * getLabelslesBasedOnContents then keeps the names that start with the typed prefix. Both methods
 * return null, not an empty list, when the model node, AST node or label map is missing or empty.
 */
package com.dravera.pas.iec1131.logic.ld.contentAssist;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelCompletionsGetter 
{
	
	   /**
	    * modelNode is only checked for null; its contents do not affect which labels are returned.
	    */
	   public ArrayList<String> getLabelCompletions(POU pou, PLadderObject modelNode, String prefix) 
	   {
	        final PElem pouNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);                                

	        if (modelNode != null && pouNode != null) 
	        {
	      	    final HashMap<String, ArrayList<PJumpTarget>> labels = ((AstController) pouNode.getAstControllerFor()).getILLabelCollectorProxy().getLabelsFor(pouNode);        	    
	    	    return getLabelslesBasedOnContents(labels, prefix);
	        }
	        
	        return null;
	    }    
	   
	   private ArrayList<String> getLabelslesBasedOnContents(HashMap<String, ArrayList<PJumpTarget>> labels, String prefix)
	   {	    
	        if (labels != null && !labels.isEmpty() ) 
	        {
	           // Results follow the HashMap's key iteration order, which is unspecified, so the
	           // list is not sorted.
	           ArrayList<String> labelsBasedOnContents = new ArrayList<String>(labels.size());
	           // Example: prefix "lo" keeps "LOOP1" and "Lo_end" but drops "Ok"; an empty prefix
	           // keeps every label.
	           for (String entry : labels.keySet()) 
	           {
	               // Case-insensitive prefix match; a null prefix accepts every label
	               if (prefix == null || entry.regionMatches(true, 0, prefix, 0, prefix.length())) 
	               {
	                   labelsBasedOnContents.add(entry);
	               }
	           }
	    	   return labelsBasedOnContents;
	        }
	        
	        return null;

	    }
}
