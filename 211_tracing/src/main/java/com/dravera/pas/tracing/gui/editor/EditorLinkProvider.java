/*
 * Closes and links tracing-rule editors for the platform's editor-link mechanism. closeEditor
 * filters for TraceRule objects, getRightEditorAndClose scans the editor references of the active
 * workbench page, and checkEditorInput closes each editor whose rule id matches. linkToTree maps a
 * tracing editor input back to its TraceRule for the project tree, and isOpenInEditorModified
 * reports no unsaved change for any object.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.TraceRule;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class EditorLinkProvider implements IEditorLinkProvider {

	/**
	 * Created on first use by getLogger, so code should read it through getLogger rather than the
	 * field, which may still be null.
	 */
	private static Logger logger = null;
	
	/**
	 * @return the lazily created logger of this class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorLinkProvider.class);
		}
		return logger;
	}
	
	public void closeEditor(PBaseObject baseObject) {
		// Other object types are ignored here, so this provider only ever closes tracing editors.
		if (baseObject instanceof TraceRule) {
			getRightEditorAndClose(baseObject);
		}
	}

	/**
	 * This method gets all opened editors and closes the Editor for specific TraceRule object.
	 * @param baseObject 
	 */
	private void getRightEditorAndClose(PBaseObject baseObject) {
		IWorkbenchWindow win = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// Without an active workbench window there is no page to scan, and nothing is closed.
		if (win != null) {
			IWorkbenchPage benchPage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();

			try {
				if (benchPage != null) {
					IEditorReference[] editorRefs = benchPage
							.getEditorReferences();
					// The loop does not stop at the first match, so every open editor showing the
					// same rule is closed.
					for (int i = 0; i < editorRefs.length; i++) {
						IEditorReference reference = editorRefs[i];
						// Passing true restores the part if needed, so checkEditorInput can reach
						// its site and shell.
						IEditorPart edPart = (IEditorPart) reference.getPart(true);
						final IEditorInput editorInput = reference.getEditorInput();
						if (editorInput instanceof TracingRulesEditorInput) {
							TracingRulesEditorInput tracingsRuleEditorInput = (TracingRulesEditorInput) editorInput;
							checkEditorInput(tracingsRuleEditorInput, baseObject, edPart, reference);
						}
					}
				}
			} catch (PartInitException e) {			
				// The catch lies outside the loop, so a PartInitException from one reference ends
				// the scan and the remaining editors stay open.
				ExceptionLogger.logException((Exception) e);
				getLogger().error(e, e.fillInStackTrace());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Closes the editor if its TraceRule has the id of the given object.
	 * @param tracingsRuleEditorInput
	 * @param baseObject
	 * @param edPart 
	 * @param reference 
	 */
	private void checkEditorInput(TracingRulesEditorInput tracingsRuleEditorInput, PBaseObject baseObject, final IEditorPart edPart, final IEditorReference reference) {
			if (tracingsRuleEditorInput.getTraceRule().getId().equals(baseObject.getId())) {
				Display display = edPart.getSite().getShell().getDisplay();
				// syncExec runs the close on the UI thread and waits for it to finish, so callers
				// on other threads also work; false closes without saving.
				display.syncExec(new Runnable() {
					@Override
					public void run() {
						reference.getPage().closeEditor(edPart, false);
					}
				});
			}
	}

	@Override
	public PBaseObject linkToTree(IEditorInput editorInput) {
		// Any other editor input yields null, meaning there is no tree object to select.
		if (editorInput instanceof TracingRulesEditorInput) {
			TracingRulesEditorInput tracingsRuleEditorInput = (TracingRulesEditorInput) editorInput;
			TraceRule traceRule = tracingsRuleEditorInput.getTraceRule();
			return traceRule;
		}
		return null;
	}

	@Override
	public boolean isOpenInEditorModified(PBaseObject pBaseObject) {		
		return false;
	}

}
