/*
 * A multi-page form editor over the current project's diagnostic aspect, with a basic information
 * page holding the diagnostic tree, a priority page, and two PSR pages for scopes and
 * responsibilities, each with a system section and a user section. Pages report their edits
 * through setDirty, doSave writes the whole aspect back, and refreshInstance reaches the tree
 * through the basic page. The static refresh method retitles every open instance when the current
 * project changes.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.PSRPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.PriorityPage;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The diagnostic editor: the diagnostics of the current project with their instances, and the
 * priorities, scopes and responsibilities. The selected diagnostic or instance is edited in the
 * properties view (tabs contributed under {@link #CONTRIBUTOR_ID}).
 */
public class DiagnosticAspectEditor extends FormEditor implements ITabbedPropertySheetPageContributor {

	public static final String ID = "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor"; //$NON-NLS-1$

	public static final String CONTRIBUTOR_ID = "com.dravera.pas.diag.ui.aspect.propertyContributor"; //$NON-NLS-1$

	/**
	 * Kept here rather than derived from the model; only setDirty changes it, including the call
	 * from doSave.
	 */
	private boolean _dirty;

	@Override
	protected void addPages() {
		try {
			// The basic page comes first; getTreeViewer finds it by type and the cross reference
			// finds it by ID, not by position.
			addPage(new BasicDiagInformationPage(this));
			addPage(new PriorityPage(this));
			addPage(new PSRPage(this, "com.dravera.pas.diag.ui.aspect.editors.pages.ScopePage", //$NON-NLS-1$
					AspectMessages.getString("Scope_DIALOG_TITLE"), //$NON-NLS-1$
					PSRType.SCOPE_SYSTEM, AspectMessages.getString("Scope_SECTION_PILZ"), //$NON-NLS-1$
					PSRType.SCOPE_USER, AspectMessages.getString("Scope_SECTION_USER"))); //$NON-NLS-1$
			addPage(new PSRPage(this, "com.dravera.pas.diag.ui.aspect.editors.pages.ResponsibilityPage", //$NON-NLS-1$
					AspectMessages.getString("Responsibility_DIALOG_TITLE"), //$NON-NLS-1$
					PSRType.RESPONSIBILITY_SYSTEM, AspectMessages.getString("Responsibility_SECTION_PILZ"), //$NON-NLS-1$
					PSRType.RESPONSIBILITY_USER, AspectMessages.getString("Responsibility_SECTION_USER"))); //$NON-NLS-1$
		} catch (PartInitException e) {
			// A failing page stops the remaining pages from being added, but the editor still
			// opens with the pages added so far.
			ExceptionLogger.logException(e);
		}
		// The tab then shows the input's name followed by the project's name.
		updateTitle(PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
	}

	/** the diagnostic aspect of the current project */
	public DiagnosticAspect getCurrentDiagnosticAspect() {
		return DiagPersistenceUtils.getDiagnosticsAspect();
	}

	/** refreshes the diagnostic and its instances in the tree */
	public void refreshInstance(DiagnosticItem item) {
		DiagnosticTreeViewer viewer = getTreeViewer();
		// Skips the refresh when no tree exists yet or when it has been disposed; the second
		// argument also updates the labels of the refreshed elements.
		if (viewer != null && !viewer.getTree().isDisposed()) {
			viewer.refresh(item, true);
		}
	}

	public void setDirty(boolean dirty) {
		_dirty = dirty;
		// Firing PROP_DIRTY makes the workbench query isDirty again, which updates the dirty
		// marker and whether Save is enabled.
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public boolean isDirty() {
		return _dirty;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Saves the aspect of whichever project is current at save time, not one captured when the
		// editor was opened.
		DiagPersistenceUtils.saveDiagnosticsAspect(getCurrentDiagnosticAspect());
		setDirty(false);
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public String getContributorId() {
		return CONTRIBUTOR_ID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IPropertySheetPage.class) {
			// Creates a new tabbed page for each request; the page asks getContributorId for the
			// ID that selects the contributed tabs.
			return (T) new TabbedPropertySheetPage(this);
		}
		return super.getAdapter(adapter);
	}

	private DiagnosticTreeViewer getTreeViewer() {
		for (int i = 0; i < getPageCount(); i++) {
			// pages is FormEditor's list of added pages. A basic page whose table composite has
			// not been built yet is skipped, so the result is null until that table exists.
			Object page = pages.get(i);
			if (page instanceof BasicDiagInformationPage
					&& ((BasicDiagInformationPage) page).getTableComposite() != null) {
				return ((BasicDiagInformationPage) page).getTableComposite().getTreeViewer();
			}
		}
		return null;
	}

	private void updateTitle(IPasProject pasProject) {
		String name = getEditorInput() == null ? "" : getEditorInput().getName(); //$NON-NLS-1$
		// With no current project, the part name and tooltip keep their previous values.
		if (pasProject != null) {
			setPartName(name + " - " + pasProject.getName()); //$NON-NLS-1$
			setTitleToolTip(pasProject.getName());
		}
	}

	/** shows the current project's name on the tab of every open diagnostic editor */
	public static void refreshDiagnosticEditorTabImageAndTooltip(IPasProject pasProject) {
		// Without a running workbench there are no windows to search.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference reference : page.getEditorReferences()) {
					if (ID.equals(reference.getId())) {
						// getEditor(false) does not restore editors that have not been
						// instantiated yet, so only editors that already exist are retitled.
						IEditorPart editor = reference.getEditor(false);
						if (editor instanceof DiagnosticAspectEditor) {
							((DiagnosticAspectEditor) editor).updateTitle(pasProject);
						}
					}
				}
			}
		}
	}
}
