/*
 * Jumps from a cross reference into the diagnostic editor. It opens or activates the editor,
 * switches to the basic information page and asks that page's table to select the diagnostic or
 * one of its configured instances. Only a PartInitException from opening the editor is caught and
 * logged.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the diagnostic editor at a cross reference: the diagnostic, or its configured instance.
 */
public class DiagCrossReferenceProvider {

	public static void goTo(DiagnosticAspect aspect, DiagnosticItem item, DiagnosticInfoDeciderConfig config) {
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// Every new input equals every other diagnostic editor input, so an editor that is
			// already open is brought forward instead of a second one being opened.
			IEditorPart part = page.openEditor(new DiagnosticEditorInput(), DiagnosticAspectEditor.ID);
			// Without a diagnostic the editor is merely opened and nothing is selected.
			if (!(part instanceof DiagnosticAspectEditor) || item == null) {
				return;
			}
			DiagnosticAspectEditor editor = (DiagnosticAspectEditor) part;
			editor.setActivePage(BasicDiagInformationPage.ID);
			BasicDiagInformationPage basicPage = (BasicDiagInformationPage) editor.getActivePageInstance();
			Object target = item;
			// A config at index 0, or one missing from the item's list (index -1), leaves the
			// diagnostic itself as the target. Otherwise the instance wrapping that config is
			// searched for by identity, and the last match wins; if none matches, the diagnostic
			// stays the target.
			if (config != null && item.getDiagnosticInfoDeciderConfigs().indexOf(config) > 0) {
				for (DiagnosticTreeInstanceWrapper instance : DiagnosticTreeInstanceUtils.getInstance()
						.getOnlyConfiguredDiagnosticInstances(item)) {
					if (instance.getDiagInstanceModelObject() == config) {
						target = instance;
					}
				}
			}
			basicPage.getTableComposite().updateFromCrossReference(target);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}
}
