/*
 * Provides a workbench preference page with one checkbox bound to the
 * "shouldShowSafetyDialogPrompt" key of the platform preference store, plus a static query for
 * that key. The page and the query can each register the default of true. A shared static flag
 * makes sure the default is set once per session, whichever runs first. So the query returns true
 * until the user stores false.
 */
package com.dravera.pas.motion.safetycard.common.gui;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class SafetyCardSafetyPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private BooleanFieldEditor _warnAboutSafetyNonsense;
	/**
	 * Shared between the page and the static query, so the default is registered once per session
	 * by whichever of them runs first.
	 */
	private static boolean isDefaultSet = false;
	
	
	@Override
	public void init(IWorkbench workbench) {
		
		setPreferenceStore(PlatformUI.getPreferenceStore());

	}

	@Override
	protected void createFieldEditors() {
	
		_warnAboutSafetyNonsense = new BooleanFieldEditor("shouldShowSafetyDialogPrompt", Messages.SafetyDialogPropertiesItemName, getFieldEditorParent());
		addField(_warnAboutSafetyNonsense);
		IPreferenceStore prefStore = getPreferenceStore();
		prefStore.setDefault("shouldShowSafetyDialogPrompt", true);
		isDefaultSet = true;
	}
	
	/**
	 * check if the user want's to see the safetyDialogPrompt on save or export
	 * @return true if the SafetyDialog should displayed for the user, false otherwise
	 */
	public static boolean shouldShowSafetyDialog() {
		IPreferenceStore prefStore = PlatformUI.getPreferenceStore(); 
		// The default must exist before getBoolean is called. Without it, a key that was never
		// stored would read as false and the prompt would stay hidden.
		if(!isDefaultSet) {
			prefStore.setDefault("shouldShowSafetyDialogPrompt", true);
			isDefaultSet = true;
		}
		return prefStore.getBoolean("shouldShowSafetyDialogPrompt");
	}
	
}
