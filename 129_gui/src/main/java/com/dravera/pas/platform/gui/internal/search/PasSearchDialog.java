/*
 * A search dialog that keeps a static reference to the one instance currently open, so the static
 * setSearchState can reach it from the text search page. Each time a page is selected, and once
 * after the page area is built, the dialog hands itself to that page if it is a TextSearchPage.
 * The last requested state of the search button is also kept statically and applied in create. A
 * state requested before the buttons exist therefore still takes effect.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.search.internal.ui.SearchDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * The search dialog of the platform. It shows the search pages like the workbench's search
 * dialog, hands itself to the text search page, which closes it before the search runs, and lets
 * the page switch the search button on and off through {@link #setSearchState(boolean)}.
 */
public class PasSearchDialog extends SearchDialog {

	/**
	 * The dialog that is open at the moment; only one search dialog is open at a time.
	 */
	private static PasSearchDialog openDialog;

	/**
	 * The state asked for last, also before the dialog had its buttons.
	 */
	private static boolean searchState = true;

	public PasSearchDialog(IWorkbenchWindow window, String pageId) {
		super(window, pageId);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PASMessages.TextSearchDialog_TITLE);
	}

	@Override
	protected Control createPageArea(Composite parent) {
		openDialog = this;
		addPageChangedListener(new IPageChangedListener() {
			public void pageChanged(PageChangedEvent event) {
				connectPage(event.getSelectedPage());
			}
		});
		Control control = super.createPageArea(parent);
		// The listener fires only on later page changes, so the page that is selected at the start
		// is connected here directly.
		connectPage(getSelectedPage());
		return control;
	}

	@Override
	public void create() {
		super.create();
		// The buttons exist only after super.create, so the stored state can be applied only at
		// this point.
		setPerformActionEnabled(searchState);
	}

	private void connectPage(Object page) {
		if (page instanceof TextSearchPage) {
			((TextSearchPage) page).setPasSearchDialog(this);
		}
	}

	@Override
	public boolean close() {
		// The static reference is cleared only while it still points at this dialog, so closing an
		// older dialog does not detach a newer one.
		if (openDialog == this) {
			openDialog = null;
		}
		return super.close();
	}

	/**
	 * Switches the search button of the open search dialog on or off.
	 * 
	 * @param enabled true if the entries of the page allow a search
	 */
	public static void setSearchState(boolean enabled) {
		searchState = enabled;
		PasSearchDialog dialog = openDialog;
		// The state is stored even when no dialog is open; the button is touched only while the
		// dialog's shell exists and is not disposed.
		if (dialog != null && dialog.getShell() != null && !dialog.getShell().isDisposed()) {
			dialog.setPerformActionEnabled(enabled);
		}
	}
}
