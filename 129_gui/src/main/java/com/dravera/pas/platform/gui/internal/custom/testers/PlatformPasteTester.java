/*
 * Decides whether paste is enabled for the current selection. The target must be a single PObject
 * in the active project, and the project manager's clipboard must hold a ClipBoardContents. The
 * updated copies in that entry are then checked one by one against the target's object type, using
 * the metadata reader's parent rule and its one-instance-per-parent rule. canPasteSelection is
 * public and static and needs no tester state.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class PlatformPasteTester  extends PropertyTester{
	
    private static Logger logger = null;

    public static Logger getLogger()
    {
      if (logger == null)
        logger = PlatformCorePlugin.getLogger(PlatformPasteTester.class);
      return logger;
    }
    
	
	  @Override
	  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		    IStructuredSelection selection = (IStructuredSelection) receiver;
		    
		    if((selection == null) || (selection.size() < 1))
		    	return false;
		    
		      if (!FrameworkPackage.eINSTANCE.getPObject().isInstance(selection.getFirstElement())) {
		          return false;
		        }

		      Object selectedNode = selection.getFirstElement(); 

	  	      // A selection from a project other than the active one never allows paste.
	  	      if (!PlatformUIPlugin.getProjectManager().isObjectInActiveProject((PObject) selectedNode))
	  		        return false;
	  		        
	  	      
	  	      Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
	  	      if (clipBoardCollection != null)
	  	      {
	  	      
		  	      // Paste needs exactly one target node; a multi-selection is rejected even when
		  	      // the clipboard is filled.
		  	      if(selection.size() != 1) return false;
		  	      
		  	      
		  	        String parentObjectType = ((PObject)selectedNode).getObjectType();
		  	        
		  	        ClipBoardContents clipBoardContents = null;		  	        
		  	  	    // When the collection holds several ClipBoardContents, the last one wins
		  	  	    // because each match overwrites the variable; entries of other types are
		  	  	    // ignored.
		  	  	    for(Object clipBoardContentsInCollection: clipBoardCollection) {
	  	    	    	if(clipBoardContentsInCollection instanceof ClipBoardContents) {
	  	    		    clipBoardContents = (ClipBoardContents) clipBoardContentsInCollection;
	  	    		    
	  	    	    	}
	  	    	    }
		  	  	    if(clipBoardContents == null) return false;

		  	        if(PlatformPasteTester.canPasteSelection(clipBoardContents.getUpdatedCopiesWithIds(), parentObjectType) == false)
		  	        	return false;
		  	        
	
	  	      }
	  	      else
	  	    	  return false;
	  	      
		    return true;
		    
	  }
	  
	  
	  /**
	   * Returns true only if every object passes canPasteObject against the parent type; an empty
	   * list yields true. Each element is cast to PObject to read its type.
	   */
	  public static boolean canPasteSelection(List<PBaseObject> selectedNodes, String parentObjectType)
		{
			for(PBaseObject objectBeingPasted: selectedNodes) {
				if(objectBeingPasted instanceof PBaseObject) {
					if(canPasteObject(selectedNodes, parentObjectType, ((PObject)objectBeingPasted).getObjectType()) == false)
						return false;
					
				}
			}
			return true;
			}

	  /**
	   * Test whether an object of the given type can be pasted below the given parent type.
	   * 
	   * @param nodesBeingPasted
	   *            all nodes being pasted
	   * @param parentObjectType
	   *            the object type of the destination
	   * @param newObjectType
	   *            the object type of the node to be checked
	   * @return <code>true</code> iff the node can have this destination and is allowed to be pasted
	   */
	  private static boolean canPasteObject(List<PBaseObject> nodesBeingPasted, String parentObjectType, String newObjectType) {
		  boolean pasteObjectValid = true;
	    
		  
		  // A node without an object type can never be pasted, and the later checks are skipped
		  // once the flag is false.
		  if (newObjectType == null ){
			  pasteObjectValid = false;
		  }
	    
		  if(pasteObjectValid){
			  if(!MetaDataReader.INSTANCE.canBeParent(newObjectType, parentObjectType))
				  pasteObjectValid = false;
		  }

		  if(pasteObjectValid){
			  // The size counts all nodes being pasted, not only those of this type: pasting two
			  // nodes, one of them of a one-instance-per-parent type, fails even if the parent
			  // accepts that type.
			  if(MetaDataReader.INSTANCE.isOneInstancePerParent(newObjectType) && nodesBeingPasted.size()>1)
				  pasteObjectValid = false;
		  }
    
	    
	    return pasteObjectValid;
	  }
	}
