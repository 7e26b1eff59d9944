/*
 * Keeps a toggle for showing interface names in step with a boolean entry in the diagram plugin's
 * preference store. On editor activation the stored value is copied into the action's check mark.
 * On run, the current check state is stored under the same key and the multi editors are refreshed
 * to show or hide the names. The key string appears twice and both copies must match.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Implementation of the Show Interface Names option.
 */

public class ShowInterfaceNames  implements IEditorActionDelegate 
{

	/**
	 * Logger instance for this class.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger instance dedicated to this class.
	 * @return The logger instance dedicated to this class.
	 */
	public static Logger getLogger() {
		// Built on the first request and cached in the static field afterwards.
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(ShowInterfaceNames.class);
		}
		return logger;

	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction, org.eclipse.ui.IEditorPart)
	 */

	public void setActiveEditor(final IAction action, final IEditorPart targetEditor) 
	{
		
		PmultiDiagramEditorPlugin plugin = PmultiDiagramEditorPlugin.getInstance();
		IPreferenceStore preferenceStore = plugin.getPreferenceStore();
		
		// A missing entry reads as false, so names start hidden unless a value or default was
		// saved.
		boolean state  = preferenceStore.getBoolean(		
				"com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames");	
		
		action.setChecked(state);
	}
	
	

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(final IAction action) 
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Showing point names");
		PmultiDiagramEditorPlugin plugin = PmultiDiagramEditorPlugin.getInstance();
		IPreferenceStore preferenceStore = plugin.getPreferenceStore();
		// The framework has already toggled the check mark when run is reached, so it holds the
		// newly chosen state.
		boolean state =  action.isChecked();
		
		preferenceStore.setValue("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames", state);
		// Refreshing after the store write lets the editors pick up the changed setting.
		PmultiGUIUtil.refreshMultiEditors();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		//Nothing to do here
	}

}
