/*
 * Enforces an upper limit on how many variable-watch lists may run at once, shared through one
 * lazily created instance. Callers ask canAddNewList before starting a list, register it with
 * addNewList and unregister it with listStopped; the registered ids are the count checked against
 * the limit.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Singleton class to handle the max number of lists supported over the hal
 *
 */
public class DebugMaxListController 
{
	public static int MAX_VW_LISTS = -1;
	public static final String MAX_VW_LISTS_ARG ="MaxVWLists"; 
	private Map<String, String> _instances = new HashMap<>();
	private static DebugMaxListController _controller;
	
	private DebugMaxListController(){
		
	}
	
	public static DebugMaxListController getInstance(){
		if(_controller == null){
			_controller = new DebugMaxListController();
			// The limit is read only once, when the instance is first created, from the
			// eclipse.commands property. For example, a line "MaxVWLists=5" sets the limit to 5,
			// and "MaxVWLists=*" keeps -1, meaning unlimited.
			if(System.getProperty("eclipse.commands").toUpperCase().indexOf(MAX_VW_LISTS_ARG.toUpperCase())!=-1)
			{
				int beginIndex = System.getProperty("eclipse.commands").toUpperCase().indexOf(MAX_VW_LISTS_ARG.toUpperCase());
				int endIndex = System.getProperty("eclipse.commands").toUpperCase().indexOf("\n", beginIndex);
				// The indexes were found in the upper-cased text but are applied to the original
				// text, so the argument name may appear in any letter case.
				String prop = System.getProperty("eclipse.commands").substring(beginIndex,endIndex);
				if(prop.indexOf("=") != -1){
					String val = prop.substring(prop.indexOf("=") +1);
					if(val.equals("*"))MAX_VW_LISTS = -1;
					else{
						try{
							int newVal = Integer.parseInt(val);
							MAX_VW_LISTS = newVal;
						}
						catch(NumberFormatException e){
							// A value that is not a number is only logged, so the limit stays at
							// its previous value (-1 unless set before).
							ExceptionLogger.logException(e);
						}
					}
				}
			}
		}
		return _controller;
	}
	
	/**
	 * A value of -1 allows any number of lists. Otherwise, for example with a limit of 2 and two
	 * ids registered, this shows the error and returns false.
	 */
	public boolean canAddNewList(){
		if(MAX_VW_LISTS == -1)return true;
		else if(_instances.size() < MAX_VW_LISTS)return true;
		showNoMoreListsMessage();
		return false;
	}
	
	/**
	 * The id is both key and value, so adding the same id twice counts once.
	 */
	public void addNewList(String id){
		_instances.put(id, id);
	}
	
	public void listStopped(String id){
		_instances.remove(id);
	}

	/**
	 * Keeps repeated refusals from queuing several dialogs. The flag is cleared on the UI thread
	 * only after the modal dialog has closed.
	 */
	boolean _isShowingError = false;
	public void showNoMoreListsMessage(){
		if(!_isShowingError){
			_isShowingError = true;
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
							ResourceMessages.DebugMaxListController_VarWatchPowerflow, ResourceMessages.DebugMaxListController_MaxOpsRunning);
					_isShowingError = false;
				}
			});
		}
	}
	

}
