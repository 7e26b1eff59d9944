/*
 * Deletes diagnostic items from their owning diagnostic aspect inside an EMF operation, which
 * removes their problem markers, saves the aspect and reports the removed logical-address links.
 * The one-item constructor deletes a given item without asking. The boolean constructor reads the
 * selection of the active diagnostic editor's tree, may ask for confirmation, deletes the selected
 * diagnostics and then refreshes the tree viewer. The static method deletes every item of a
 * project that has a problem marker. The editor-related fields are filled only by the boolean
 * constructor.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Class for deletion of tree items(diagnostics)
 */
public class DeleteTreeItems {
	private IWorkbenchPart activePart;
	private DiagnosticAspectEditor diagEditor;
	private BasicDiagInformationPage basicDiagPage;
	private DiagnosticTableComposite tableComposite;
	private DiagnosticTreeViewer treeViewer;
	private static Logger logger = null;
	
	private static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(DeleteTreeItems.class);
		}
		return logger;
	}

	/**
	 * removes the given diagnostic without confirmation
	 */
	public DeleteTreeItems(DiagnosticItem di) {
		// Wraps the item in a list so it takes the shared deletion path, with confirmation forced
		// to true; this constructor does not refresh the tree itself.
		ArrayList<DiagnosticItem> disList = new ArrayList<DiagnosticItem>(Collections.singletonList(di));
		deleteDiagnostics(disList, true);
	}

	public DeleteTreeItems(boolean doConfirmation) {
		// Without a running workbench or an active part, nothing is deleted or refreshed.
		if(!PlatformUI.isWorkbenchRunning())
			return;
		
		if (PlatformUI.getWorkbench() == null || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart() == null) {
			return;
		}
		boolean confirmed = false;
		activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// The comparison is on the exact class, so a subclass of the editor is rejected too.
		if (activePart.getClass() != DiagnosticAspectEditor.class) {
			return;
		}
		diagEditor = (DiagnosticAspectEditor) activePart;
		// The casts require the editor's active page to be the basic information page with a
		// diagnostic tree viewer.
		basicDiagPage = (BasicDiagInformationPage) diagEditor.getActivePageInstance();
		tableComposite = basicDiagPage.getTableComposite();
		treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
		// With an empty selection nothing is deleted, but the tree is still refreshed below.
		if (treeViewer.getTree().getSelectionCount() > 0) {
			TreeItem[] items = treeViewer.getTree().getSelection();
			// number of selected diagnostics, shown in the confirmation message
			int counter = 0;
			for (TreeItem treeItem : items) {
				if (!(treeItem.getData() instanceof DiagnosticItem)) {
					continue;
				}
				counter++;
			}
			if (doConfirmation) {
				String message = "";
				// The count excludes non-diagnostic rows; the single-item branch names the first
				// row only when its data is a DiagnosticItem.
				if (items.length > 1) {
					message = NLS.bind(AspectMessages.getString("DiagnosticDeleteMultiple_CONFIRMATION_MESSAGE"),
							Integer.valueOf(counter));
				} else if (items.length == 1 && items[0].getData() instanceof DiagnosticItem) {
					message = NLS.bind(AspectMessages.getString("DiagnosticDeleteSingleDelete_CONFIRMATION_MESSAGE"),
							((DiagnosticItem) items[0].getData()).getName());
				}
				confirmed = MessageDialog.openQuestion(activePart.getSite().getShell(),
						AspectMessages.getString("DiagnosticDelete_DIALOG_TITLE"), message);
				if (!confirmed) {
					PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
							"Deletion of " + items + " is canceled");
					return;
				}
			}
			// Logged for every selected row, including rows that are not diagnostics and runs
			// without confirmation.
			for (TreeItem treeItem : items) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Deletion of " + treeItem + " is confirmed true");
			}

			ArrayList<DiagnosticItemImpl> diagnostics = new ArrayList<DiagnosticItemImpl>();
			for (int i = 0; i < treeViewer.getTree().getItemCount(); i++) {
				diagnostics.add((DiagnosticItemImpl) treeViewer.getTree().getItem(i).getData());
			}

			// A linked set drops a diagnostic selected twice and keeps selection order; disposed
			// rows and non-diagnostic rows are skipped.
			Set<DiagnosticItem> itemsToDelete = new LinkedHashSet<DiagnosticItem>();

			for (int i = 0; i < items.length; i++) {
				Object testObject = null;
				if (items[i].isDisposed()) {
					continue;
				}
				testObject = items[i].getData();
				if (testObject instanceof DiagnosticItem) {
					itemsToDelete.add((DiagnosticItem) testObject);
				}
			}
			// A refused confirmation has already returned, so the flag passed here is true on
			// every path that reaches it.
			deleteDiagnostics(itemsToDelete, doConfirmation ? confirmed : true);
		}
		updateAspect();
	}

	/**
	 * Does nothing when not confirmed; otherwise builds the operation and runs it at once.
	 */
	private void deleteDiagnostics(Collection<DiagnosticItem> diagnosticItems, boolean confirmed) {
		if (!confirmed) {
			return;
		}
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Delete Diagnostics") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Set<Link> uniqueLinksToBeNotifiedOn = new LinkedHashSet<Link>();
				IPasProject pasProject = null;
				
				for(DiagnosticItem di:diagnosticItems) {
					// get IPasProject from the first diagnostic item
					if (pasProject == null) {
						Project project = di.getProject();
						pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
					}
					DiagnosticAspect diagAspect;
					// Items not held directly by a DiagnosticAspect are skipped entirely: no
					// markers removed, nothing saved, no link reported.
					if (di.eContainer() instanceof DiagnosticAspect) {
						diagAspect = (DiagnosticAspect) di.eContainer();
						DiagProblemMarkerUtils.removeAllMarkersForDiag(di);
						diagAspect.getDiagnosticItems().remove(di);
						// The aspect is saved after each removal, so deleting several items saves
						// it several times.
						DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
						
						if( di.getPouLogicalAddress() != null ) {
							// The set makes items that share one POU address produce a single link
							// in the notification.
							uniqueLinksToBeNotifiedOn.add( di.getPouLogicalAddress() );
						}
					}
				}
				
				// Listeners are told only when at least one link was collected and a project was
				// found.
				if( !uniqueLinksToBeNotifiedOn.isEmpty() && pasProject != null ) {
					List<Link> linksToBeRemoved = new ArrayList<Link>( uniqueLinksToBeNotifiedOn );
					
					PlatformLinkNotifier.getInstance().notifyLinksRemoved( pasProject, Link.Domain.DIAGNOSTICS, linksToBeRemoved );
				}
				
				return Status.OK_STATUS;
			}
		};

		try {
			// Runs with no progress monitor or adaptable; a failure is logged and printed, and the
			// caller is not told.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			Exception exc = e;
			ExceptionLogger.logException(exc);
			e.printStackTrace();
		}

	}

	/**
	 * will sync the treeviewer and tableviewer with the diagnostic data-model.
	 */
	private void updateAspect() {
		Runnable r = new Runnable() {
			public void run() {
				// Refreshes the viewer registered with DiagnosticTreeInstanceUtils, which may
				// differ from the field captured from the active editor.
				DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
				if (diagTreeViewer != null) {
					diagTreeViewer.refresh();
				}
			}
		};

		// On the UI thread the refresh runs immediately; on another thread it is queued on the
		// default display and may run after the constructor returns.
		if (Display.getCurrent() != null) {
			r.run();
		} else {
			Display.getDefault().asyncExec(r);
		}
	}

	/**
	 * deletes diagnostics with problem markers
	 */
	public static void deleteDiagnosticsInError(Project p) {
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(p);
		EList<DiagnosticItem> diagnosticItems = aspect.getDiagnosticItems();
		// Each deletion removes the item from this list, shifting the next item into index i.
		for (int i = 0; i < diagnosticItems.size(); i++) {
			DiagnosticItem di = diagnosticItems.get(i);
			if (DiagProblemMarkerUtils.checkForProblemMarker(di)) {
				new DeleteTreeItems(di);
				// Example: items A, B, C with A marked; A is deleted, B moves to index 0, and the
				// decrement makes the loop check index 0 again.
				i--;
			}
		}
		// After the loop, all remaining markers are cleared and the editor refreshed.
		DiagProblemMarkerUtils.removeAllMarkers();
		GUIUtils.refreshDiagEditor();
	}

}
