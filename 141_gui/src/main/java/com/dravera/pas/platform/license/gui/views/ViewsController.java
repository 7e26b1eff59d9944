package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.license.gui.views.inputs.AccountViewInput;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Listens for project lifecycle events to keep the account editor in step with the active project,
 * and hooks into the build only so that postBuild can open that editor; every other build phase is
 * a no-op.
 */
public class ViewsController implements IPasEventListener, IBuildInterface {

	/**
	 * Closes the AccountView if it exists, when a project is closed.
	 * @param pasProject IPasProject
	 */
	public void closeProjectFinalisation(final IPasProject pasProject) {
		closeAccountView();
	}

	/**
	 * At the inactivity of a pas project the AccountView should also be closed.
	 * @param pasProject IPasProject
	 */
	public void inactiveProjectFinalisation(final IPasProject pasProject) {
		// Closing is posted to the UI thread asynchronously, so it runs after the current event
		// dispatch and works even when the event arrives on a non-UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				closeAccountView();
			}
		});

	}

	/**
	 * At the creation of a new Pas project the AccountView must not be open!
	 * @param pasProject IPasProject
	 */
	public void newProjectInitialisation(final IPasProject pasProject) {
		// Deferred to the UI thread for the same reason as the inactive case; the editor closes
		// after project creation returns, not during it.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				closeAccountView();
			}
		});
	}

	/**
	 * Called before a PasProject is deleted.
	 * @param pasProject IPasProject
	 */
	public void prePasProjectDelete(final IPasProject pasProject) {
		closeAccountView();
	}

	/**
	 * Closes the AccountView if it exists.
	 */
	private void closeAccountView() {
		// Without a running workbench there is no window or page to ask, so the close is skipped
		// silently, e.g. during shutdown or headless runs.
		if (PlatformUI.isWorkbenchRunning()) {

			IEditorPart editorByInstanceOf = ViewUtils.getEditorByInstanceOf(AccountView.class);
			if (editorByInstanceOf != null) {
				// Passing false closes without a save prompt; any unsaved state in the account
				// editor is discarded.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.closeEditor(editorByInstanceOf, false);
			}
		}
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 */
	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 * @return false
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {
		return false;
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 * @return null
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
			IBuildSystemCallback callback) {
		return null;
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 * @return null
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
		return null;
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 * @return null
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext,
			PilzDevice device) {
		return null;
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Does nothing.
	 */
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
	}

	/**
	 * Override of {@link IBuildInterface} method.
	 * Opens the AccountView at the end of a build.
	 */
	@Override
	public void postBuild(NetworkRuntime network) {
		try {
			// Assumes an active workbench window and page exist; postBuild is expected to run
			// where both are available.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(AccountViewInput.getInstance(),
							"com.dravera.pas.platform.license.gui.views.accountView");
		} catch (PartInitException e) {
			// A failure to open the editor is logged and does not fail the build.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Override of {@link IPasEventListener} method.
	 * Handles several events by calling specialised methods.
	 * @param event event to be handled.
	 */
	@Override
	public void handleEvent(IPasEvent event) {
		// Event types are matched by exact string; an unknown type is ignored.
		if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
			closeProjectFinalisation(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
			inactiveProjectFinalisation(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			newProjectInitialisation(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) {
			prePasProjectDelete(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.login")
				|| event.getType().equals("com.dravera.pas.platform.usermanagement.save")) {

			// Login and user-management saves only refresh an editor that is already open; they
			// never open one.
			AccountView view = (AccountView) ViewUtils.getEditorByInstanceOf(AccountView.class);
			if (view != null) {
				view.updateView();
			}
		}
	}

}
