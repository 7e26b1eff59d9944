/*
 * Eclipse command handler for copying IEC 1131 project-tree nodes. execute puts the nodes chosen
 * by PlatformCopyUtils from the current structured selection onto the project manager's clipboard
 * and logs a USER_ACTION entry. isEnabled allows the command only when none of these holds: an
 * empty selection, type nodes (TypeDefinitions, TypeContainer) mixed with POU nodes (POU,
 * POUContainer), top-level POUs or containers that share a name, or nodes from more than one
 * project.
 */
package com.dravera.pas.iec1131.gui.copynpaste;

import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class IEC1131CopyHandler extends AbstractHandler
{
	/**
	 * Created lazily by getLogger on its first call.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
	    if (logger == null)
	        logger = PlatformCorePlugin.getLogger(IEC1131CopyHandler.class);
	    return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException{

		ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		if( selection instanceof IStructuredSelection){
			IStructuredSelection ss = (IStructuredSelection)selection;
			
			// The clipboard gets the nodes picked by PlatformCopyUtils, while the log message
			// prints the raw selection.
			List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(ss);
			
			//set the selected nodes into the Clipboard
			PlatformLogicPlugin.getProjectManager().setClipboard(selectedNodes);
			
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"),
					"Copying " + selection
					);
		}

		return null;
	}
	
	@Override
	public boolean isEnabled(){

		// Reads the project view's viewer selection rather than the event, and assumes it is an
		// IStructuredSelection.
		IStructuredSelection selection = (IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
		if( selection == null || selection.size()== 0)
			return false;
		
		// types counts type nodes and other counts POU nodes; objects of any other kind count in
		// neither.
		int types = 0;
		int other = 0;
		
		Iterator iter = selection.iterator();
		
        while (iter.hasNext()) {
        	Object obj = iter.next();
        	if (obj instanceof TypeDefinitions || obj instanceof TypeContainer)
        		types++;
        	else if (obj instanceof POU || obj instanceof POUContainer)
        		other++;
        }
        
        // Mixing kinds disables copy: one TypeContainer plus one POU gives types=1 and other=1, so
        // the result is false.
        if(types!= 0 && other!=0)
        	return false; 
        
        //If there are duplicates in the names of the selected nodes, then return false.
        if(containsDuplicateByName(selection))
        	return false;
        
        /*
         * If all items are not in the same project, then the selection of nodes for copy should not be enabled
         */
        List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(selection);
        // Checked on the nodes that would actually be copied, not on the raw selection.
        if( isAllSelectionsInSameProject(selectedNodes) == false)
        	return false;

		// After the custom checks pass, the base handler's enabled state decides.
		return super.isEnabled();
	}
	
	public static boolean containsDuplicateByName(IStructuredSelection selection)
	{
		// Elements that are not PBaseObject are dropped before any name is compared.
		List<?> selectionAsList = selection.toList();
		boolean containsDuplicateByName = false;
		//collect the selected nodes
		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
		final List<PBaseObject> collectedNodes = selectedNodes;
		selectionAsList.stream()
		.filter(o -> (o instanceof PBaseObject))
		.map(o -> (PBaseObject)o)
		.forEach(given -> collectedNodes.add(given));

		/*
		 * remove descendents if any because if they are not top level objects, then
		 * they will not be considered anyway. This way, even if the user selects both
		 * a parent container and one of its children with the same name, no
		 * duplicate is reported
		 */
		selectedNodes = IEC1131PasteManager.removeDescendents(selectedNodes);
		
		// Names are lowercased, so "Main" and "MAIN" count as duplicates; POUs and containers are
		// compared separately, so a POU and a container of the same name are not a duplicate.
		List<String> pouNames = selectedNodes.stream()
				.filter(n -> (n instanceof POU))
				.map(n -> ((PObject)n).getName().toLowerCase())
				.collect(Collectors.toList());
		List<String> containerNames = selectedNodes.stream()
				.filter(n -> (n instanceof IEC1131Container))
				.map(n -> ((PObject)n).getName().toLowerCase())
				.collect(Collectors.toList());
		
		// A duplicate makes the list longer than the set: names [a, b, a] give a set of 2, fewer
		// than 3, so the result is true.
		Set<String> uniqueNames = new HashSet<>();
		uniqueNames.addAll(pouNames);
		if(pouNames.size() > uniqueNames.size())
		{
			containsDuplicateByName = true;
		}
		
		// Cleared so container names are compared only among themselves.
		uniqueNames.clear();
		uniqueNames.addAll(containerNames);
		if(containerNames.size() > uniqueNames.size())
		{
			containsDuplicateByName = true;
		}
		
		return containsDuplicateByName;
	}
	
	public static boolean isAllSelectionsInSameProject(List<PBaseObject> selectedNodes)
	{
		// The first node's project becomes the reference and each later node's project must equal
		// it; an empty list returns true.
		IPasProject pasProject = null;
		IProjectManager pm = PlatformLogicPlugin.getProjectManager();
		for(PBaseObject n : selectedNodes)
		{
			IPasProject containingProject = pm.getPasProject(n);
			if( pasProject == null)
			{
				pasProject = containingProject;
				continue;
			}
			
			if(!(containingProject.equals(pasProject)))
				return false;
				
		}
		return true;
	}
}
