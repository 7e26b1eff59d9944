/*
 * Deletes the first element of the current structured selection through the editor utilities, but
 * only when that element is an EObject; any other selected elements are ignored.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Hwconfig delete handler for the editor.
 */
public class EObjectDeleteHandler extends AbstractHandler {

	/**
	 * Logger.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EObjectDeleteHandler.class);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (HandlerUtil.getCurrentSelection(event) instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
			// The whole selection is logged at the user-action level before the type check, so it
			// is logged even when nothing gets deleted.
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"), "Deleting " + selection);
			// Only the first element is tested, and only it is deleted.
			if (EcorePackage.eINSTANCE.getEObject().isInstance(
					selection.getFirstElement())) {
				EObject eObject = (EObject) selection.getFirstElement();
				HwconfigGMFEditorUtils.deleteObject(eObject);
			}
		}
		return null;
	}
}
