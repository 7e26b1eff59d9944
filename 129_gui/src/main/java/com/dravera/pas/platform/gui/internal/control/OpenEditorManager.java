/*
 * Collects double-click open handlers and dispatches tree open events to them. The single, lazily
 * created instance scans the workbench popup menu contributions once. It instantiates each
 * contributed action class and keeps those that implement IDoubleClickOpenEditor, and more
 * handlers can be added or removed later. installOpenListener hooks a tree viewer so that an open
 * event sends each selected element through the handler list in order. The first handler whose
 * open returns true ends the search for that element.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * open double click on a file in the model tree.
 */
public class OpenEditorManager {
	
	private static OpenEditorManager manager;
	/**
	 * Insertion order is the dispatch order, and the list holds at most one handler per concrete
	 * class.
	 */
	private ArrayList<IDoubleClickOpenEditor> actions;
	
	private OpenEditorManager(){
		actions = new ArrayList<IDoubleClickOpenEditor>();  
		buiLdIDoubleClickOpenEditorList();
	}
	
	private void buiLdIDoubleClickOpenEditorList(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if(registry == null)
		return;
		IConfigurationElement[] popupMenusExtensionPoint = registry.getConfigurationElementsFor("org.eclipse.ui.popupMenus");
		
		if(popupMenusExtensionPoint == null)
		    return;
		
		iterateExtensionPopUp(popupMenusExtensionPoint);
	}
	
	private Boolean canAddAction(Object action){
		if(action == null)
			return false;
		if(!(action instanceof IDoubleClickOpenEditor))
			return false;
		for(IDoubleClickOpenEditor currentAction : actions){
			// Duplicates are judged by exact runtime class, so a second instance of a registered
			// class is refused even when it is a different object.
			if(currentAction.getClass().equals(action.getClass())){ //<-- NEVER add the action twice !!!
			  return false;
			}
		}
		return true;
	}
	
	private void iterateExtensionPopUp(IConfigurationElement[] popupMenusExtensionPoint){
		for(IConfigurationElement popupMenuElement : popupMenusExtensionPoint) {
		    String extension_point_name = popupMenuElement.getName();
		    if("viewerContribution".equals(extension_point_name) || "objectContribution".equals(extension_point_name)){
		       IConfigurationElement[] contributedActions = popupMenuElement.getChildren("action");
		       if(contributedActions != null)
		           iterateExtensionContribution(contributedActions);
		    }
		}
	}
	
	private void iterateExtensionContribution(IConfigurationElement[] contributedActions){
		for(IConfigurationElement actionElement : contributedActions) {
		    try {
				// Instantiates the class attribute of every popup action, including ones then
				// dropped for not being IDoubleClickOpenEditor; a failure is logged and skips only
				// that element.
				Object action = actionElement.createExecutableExtension("class");
				if(canAddAction(action))
					actions.add((IDoubleClickOpenEditor) action);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformUIPlugin.getDefault().log(e);
				e.printStackTrace();
			}
		}
	}
	
	public void installOpenListener(TreeViewer viewer){
		viewer.addOpenListener(new OpenEditorListener());
	}
	
	public static OpenEditorManager getSingleton(){
		if(manager == null)
			manager = new OpenEditorManager();
		return manager;
	}
	
	public void addOpenEditorAction(IDoubleClickOpenEditor action){
		if(canAddAction(action))
		    actions.add(action);
	}

	public void removeOpenEditorAction(IDoubleClickOpenEditor action){
		// Removal goes by equals, so only the registered object itself, or one equal to it, is
		// removed.
		actions.remove(action);
	}
	
	public ArrayList<IDoubleClickOpenEditor> getOpenEditorActions(){
		// Returns the live list, so changes made by callers affect dispatch.
		return actions;
	}
	
	public static void openSelection(IStructuredSelection selection){
		if(selection == null)
			return;		
		Object selectedObj = selection.getFirstElement();
		// Every element of the selection is opened, not just the first one.
		Iterator<?> it = selection.iterator();
		while(it.hasNext()){
			selectedObj = it.next();
			openObject(selectedObj);
		}
	}
	
	public static boolean isHandled(Object obj){
		if(obj == null)
			return false;
		ArrayList<IDoubleClickOpenEditor> list = getSingleton().getOpenEditorActions();
		if(list == null)
			return false;
		for(int i=0; i < list.size(); i++){
			IDoubleClickOpenEditor current = list.get(i); 
			// True as soon as any handler claims the object; a null object gives false.
			if(current.isHandled(obj)){
				return true;
			}
		}
		return false;
	}
	
	public static void openObject(Object obj){
		ArrayList<IDoubleClickOpenEditor> list = getSingleton().getOpenEditorActions();
		if(list == null)
			return;
		for(int i=0; i < list.size(); i++){
			IDoubleClickOpenEditor current = list.get(i); 
    		if(current.open(obj)){
    			// the first action that opens the object ends the search
    			return;
    		}
		}
	}
		
	private class OpenEditorListener implements IOpenListener{
		
    	public OpenEditorListener(){}

		@Override
		public void open(OpenEvent event) {
			IStructuredSelection selection = (IStructuredSelection)event.getSelection();
			openSelection(selection);
		}
		
	}

}
