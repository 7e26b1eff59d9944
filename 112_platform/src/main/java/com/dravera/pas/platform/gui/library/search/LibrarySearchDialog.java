package com.dravera.pas.platform.gui.library.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.library.search.internal.LibSearchPage;
import com.dravera.pas.platform.gui.library.search.internal.SearchPagesExtensionManager;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * <code>LibrarySearchDialog</code> is a simple {@link org.eclipse.jface.dialogs.Dialog} 
 * for search objects concerning Libraries.
 * It shows different tabs representing single dialogs. Each tab is filled with
 * one single implementation of a 'tab-dialog' to make the extension of
 * available search pages easier and to standardize the process.
 * 
 * 
 */
public class LibrarySearchDialog extends Dialog {
	private TabFolder _tabFolder = null;
	private static Logger logger = null;

	/**
	 * Created lazily on first call; there is no synchronisation, so concurrent first calls may
	 * each fetch a logger.
	 */
	static public Logger getLogger() {				
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LibrarySearchDialog.class);		
		}
		
		return logger;		
	}	
	/**
	 * Simple Constructor.
	 *
	 * @param parent shell, the SeachDialog will be attached to
	 */
	public LibrarySearchDialog(
		final Shell parent,
		String page_name) {		
		// The page name argument is not used; the pages shown come from the extension manager.
		super(parent);				
	}

	/**
	 * Return the initial size.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		// Never smaller than 400 by 500 pixels; a larger default computed by the superclass is
		// kept.
		int width = Math.max(super.getInitialSize().x, 400);
		int height = Math.max(super.getInitialSize().y, 500);

		return new Point(width, height);
	}

	/**
	 * Configure the shell.
	 * 
	 * @param newShell the shell
	 */
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);		
	}

	/**
	 * Creates the dialog area with one tab per search page.
	 * 
	 * @param parent the parent control
	 * 
	 * @return Control the newly created control
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		
		// Create the basic components of dialog area
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
			
		// The same GridData object is given to both the composite and the tab folder below, so a
		// change to it affects both.
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		//	Initialize Dialog
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(layout);			
		composite.setLayoutData(data);
		//	Create the tab folder holding the search pages
		_tabFolder = new TabFolder(composite, SWT.NONE);
		_tabFolder.setLayoutData(data);
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {				
			}

			public void widgetSelected(SelectionEvent e) {
				TabFolder foo = (TabFolder) e.getSource();
				// getSelection() on a tab folder with no selected tab returns an empty array, so
				// this index would throw before the null check is reached.
				TabItem ti = foo.getSelection()[0];
				// The instanceof test also rejects tabs whose data is not a search page, so only
				// page tabs get notified.
				if (ti != null && ti.getData() instanceof LibSearchPage) {
					((LibSearchPage)ti.getData()).selectionNotification();
				}
		
			}
			
		});
		
		// The manager is a singleton, so every dialog reuses the same page objects and each page's
		// stored dialog is replaced by the latest one.
		SearchPagesExtensionManager searchDiagManager = SearchPagesExtensionManager.getInstance();
						
		// May be null when no extension registry or extension point was found; the loop below
		// would then throw.
		LibSearchPage[] searchPages = searchDiagManager.getSearchDialogs();
			
		for (int i=0; i < searchPages.length; i++) {
			TabItem item = new TabItem(_tabFolder, SWT.NONE);
			item.setText(searchPages[i].getTabLabel());
			Composite fooComposite = new Composite(_tabFolder, SWT.NONE);
			
			// Initialised before setControl so the page's widgets exist when the tab shows them.
			searchPages[i].initialiseDialogArea(fooComposite, this);
			
			item.setControl(fooComposite);
			// The page is attached to its tab so selection changes and okPressed can find it
			// again.
			item.setData(searchPages[i]);
		}
		
		// The parent is returned, not the new composite.
		return parent;
	}
		
	
	/**
	 * Create Button Bar with OK-Button and Cancel-Button.
	 * 
	 * @see 
	 *      org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {		
		// OK and Cancel are created here, so getButton(OK) below finds the OK button.
		this.createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, false);
		this.createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL, false);
		// The search button starts disabled; pages turn it on through enableSearchButton when
		// their input allows a search.
		this.getButton(Dialog.OK).setEnabled(false);		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Runs the search of the selected tab only; the dialog is not closed because
		// super.okPressed is not called.
		TabItem ti = _tabFolder.getSelection()[0];
		if (ti != null && ti.getData() instanceof  LibSearchPage) {
			((LibSearchPage)ti.getData()).processSearch();
		}
	}

	public void enableSearchButton() {
		// Requires the button bar to exist, so this must not be called before the dialog's buttons
		// are created.
		this.getButton(OK).setEnabled(true);
	}

	public void disableSearchButton() {
	
		this.getButton(OK).setEnabled(false);
	}
}
