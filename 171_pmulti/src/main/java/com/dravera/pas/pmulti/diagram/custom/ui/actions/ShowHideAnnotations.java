/*
 * Keeps an editor toggle action in step with a boolean setting in the diagram plugin's preference
 * store, under one shared key. When an editor becomes active, the stored value sets the action's
 * check mark. When the user runs the action, the new check state is written back and every editor
 * is repainted so the drawing follows it. Both methods must use the identical key string, or the
 * check mark and the stored setting drift apart.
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
 * Implementation of the Show/Hide Annotations option.
 */

public class ShowHideAnnotations implements IEditorActionDelegate 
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
		// Created on the first call and reused for later calls.
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(ShowHideAnnotations.class);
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
		
		// With no stored value and no registered default, the store reports false, so the toggle
		// starts unchecked.
		boolean state  = preferenceStore.getBoolean(		
				"com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations");	
		
		action.setChecked(state);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(final IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Show/hide annotations");
		
		PmultiDiagramEditorPlugin plugin = PmultiDiagramEditorPlugin.getInstance();
		IPreferenceStore preferenceStore = plugin.getPreferenceStore();
		// For a toggle-style action the check mark is already flipped before run is called, so
		// this is the state the user just chose.
		boolean state =  action.isChecked();
		
		preferenceStore.setValue("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations", state);
		// Repainting comes after the store write so editors read the new value when they redraw.
		PmultiGUIUtil.repaintAllEditors();		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(final IAction action, final ISelection selection) {
		//Nothing to do here
	}

}
