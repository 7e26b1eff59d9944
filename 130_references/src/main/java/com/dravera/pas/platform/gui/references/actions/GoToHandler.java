/*
 * Command handler for the go-to entry of the cross-reference view. execute reads the default
 * variable of the evaluation context. If that variable is a List, its first element is offered to
 * each editor opener registered with OpenEditorManager, in order, until one reports that it opened
 * it. isEnabled keeps the command enabled only while the active page holds a references view
 * reference whose part has already been created.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.references.view.ReferencesView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GoToHandler extends AbstractHandler {

	private static Logger _logger = PlatformCorePlugin.getLogger(GoToHandler.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		EvaluationContext context = (EvaluationContext) event
				.getApplicationContext();
		Object selection = context.getDefaultVariable();

		_logger.debug("GO TO menu is clicked in cross reference view on "
				+ selection);

		// Only a List is handled, and anything else returns without effect. The list must hold at
		// least one element, because it.next() is called without a hasNext check.
		if(selection != null && selection instanceof List){
			Iterator it = ((List)selection).iterator();
			Object selectedObj = it.next();
			ArrayList<IDoubleClickOpenEditor>list = OpenEditorManager.getSingleton()
			.getOpenEditorActions();
			
			if(list == null)return null;
			// The first opener that returns true wins. For example, with three openers where the
			// second accepts, the third is never asked.
			for (int i = 0, size =list.size(); i <size; i++) {
				if(list.get(i).open(selectedObj)){
					break;
				}
			}
			return null;
		}

		return null;
	}

	@Override
	public boolean isEnabled() {

		IWorkbench workbench = null;
		IWorkbenchWindow workbenchWindow = null;

		if (PlatformUI.isWorkbenchRunning()) {
			workbench = PlatformUI.getWorkbench();
			if (workbench != null) {
				workbenchWindow = workbench.getActiveWorkbenchWindow();
				if (workbenchWindow == null)
					return false;

				try {
					IViewReference[] views = workbenchWindow
							.getActivePage().getViewReferences();

					ReferencesView referencesView = null;

					// getPart(false) does not create the view, so a reference whose part is not
					// yet instantiated yields null; if several references match, the last one
					// decides.
					for (IViewReference iViewReference : views) {
						System.out.println(iViewReference.getId());
						if (iViewReference.getId().equals(
								"com.dravera.pas.platform.gui.references.view.ReferencesView"))
							referencesView = (ReferencesView) iViewReference
									.getPart(false);
					}

					if (referencesView == null)
						return false;
					return true;
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					_logger.error(e.getMessage(), e);
					throw new RuntimeException(e);
				}
			}
		}
		return false;
	}

}
