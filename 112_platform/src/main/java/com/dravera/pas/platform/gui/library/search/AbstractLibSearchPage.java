package com.dravera.pas.platform.gui.library.search;

import org.eclipse.swt.widgets.Composite;

/**
 * Abstract class all search pages have to inherit from. Implements the common
 * functionality of the search pages.
 *
 * To construct the dialog area, the method
 * {@link #createDialogArea(Composite)} has to be implemented.
 *
 */
public abstract class AbstractLibSearchPage {
	/**
	 * Set only by initialiseDialogArea; the search button helpers dereference it, so they must not
	 * run before the page has been initialised.
	 */
	private LibrarySearchDialog _libSearchDialog;

	/**
	 * Initializes the dialog area. The dialog is added as newly created tab to an
	 * existing tab folder.
	 *
	 * @param parent
	 *            the composite to create the page in
	 * @param searchDialog
	 *            the dialog owning this page
	 */
	public void initialiseDialogArea(final Composite parent, final LibrarySearchDialog searchDialog) {
		// Stored before createDialogArea so that a page may already enable or disable the search
		// button while building its controls.
		_libSearchDialog = searchDialog;

		createDialogArea(parent);
	}

	/**
	 * Creates the dialog area within the given composite.
	 *
	 * @param parent the parent composite
	 */
	protected abstract void createDialogArea(Composite parent);

	/**
	 * Called when the tab of this page gets selected.
	 */
	public abstract void selectionNotification();

	/**
	 * Runs the search of this page.
	 */
	public abstract void processSearch();

	/**
	 * Allows to enable the search button.
	 */
	protected void enableSearchButton() {
		_libSearchDialog.enableSearchButton();
	}

	/**
	 * Allows to disable the search button.
	 */
	protected void disableSearchButton() {
		_libSearchDialog.disableSearchButton();
	}

}
