/*
 * An editor part that only hosts the library table composite. init sets the site, input and title,
 * and createPartControl builds the table and publishes its selection to the workbench. The save
 * methods do nothing because the part never reports itself dirty.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * The library view that the "View Library" command opens: the libraries, the categories and the
 * elements of the selected library, which can be deleted from its context menu. Nothing in it is
 * edited, so it is never dirty.
 */
public class LibraryEditor extends EditorPart {

	/**
	 * Null until createPartControl runs; setFocus relies on it.
	 */
	private LibraryTableComposite tableComposite;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(PluginTexts.LibraryEditor_TITLE);
	}

	@Override
	public void createPartControl(Composite parent) {
		tableComposite = new LibraryTableComposite(parent, SWT.HORIZONTAL);
		// Publishing the table's selection lets the workbench see the row selected in the table.
		getSite().setSelectionProvider(tableComposite.getSelectionProviderTable());
	}

	@Override
	public void setFocus() {
		tableComposite.setFocus();
	}

	/**
	 * Empty because isDirty is always false, so the workbench has nothing to save.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
}
