/*
 * Builds the master part of a master/details form: a single-selection tree of diagnostics with
 * twelve columns, a details page, and toolbar radio actions that flip the sash orientation. A tree
 * selection change is recorded by the selection manager, passed to the view's variable-watch
 * subscription by row index, and fired to the managed form so the details part follows. refresh()
 * re-renders the tree, restores the previously selected diagnostic by its DID, and refreshes the
 * details page. The sash form is published through a static field so callers outside this class
 * can reach it.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.detailview.DiagnosticListFormDetailsPage;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class DiagnosticListMasterDetailsBlock extends MasterDetailsBlock {

	private Tree _diagnosticListTree;

	private TreeColumn _eventIconCol;
	private TreeColumn _timeStampCol;
	private TreeColumn _messageDescriptionCol;
	private TreeColumn _equipmentIdCol;
	private TreeColumn _diagnosticIDCol;
	private TreeColumn _priorityCol;
	private TreeColumn _severityIconCol;
	private TreeColumn _scopeCol;
	private TreeColumn _deviceNameCol;
	private TreeColumn _locationDescriptionCol;
	private TreeColumn _physicalLocationCol;
	private TreeColumn _hexDumpCol;

	private TreeViewer _diagnosticListTreeViewer;

	/**
	 * Column indices constants
	 */
	public static final int EVENT_ICON_COL = 0;
	/**
	 * These indices mirror the order in which createMasterPart creates the TreeColumns, so icon is
	 * 0 and hex dump is 11; reordering either side alone misaligns them.
	 */
	public static final int TIMESTAMP_COL = 1;
	public static final int PRIORITY_COL = 2;
	public static final int DESCRIPTION_COL = 3;
	public static final int DIAGNOSTIC_ID_COL = 4;
	public static final int SCOPE_COL = 5;
	public static final int SEVERITY_COL = 6;
	public static final int EQUIP_ID_COL = 7;
	public static final int DEVICE_NAME_COL = 8;
	public static final int LOCN_DESC_COL = 9;
	public static final int PHYS_LOCN_COL = 10;
	public static final int HEX_DMP_COL = 11;

	private DiagnosticListView _view;
	private DiagnosticListFormDetailsPage _detailsPage;

	/**
	 * Last item handled by the selection listener, used to skip repeat events for the same item;
	 * refresh() resynchronises it after reselecting.
	 */
	private TreeItem _currentSelectionItem;

	/**
	 * Assigned in createContent from the most recently built block, so it is null until some block
	 * has created its content.
	 */
	public static SashForm diagSashForm;

	/**
	 * Holds the DID of the selected diagnostic so refresh() can find the same diagnostic again
	 * even if its row moved.
	 */
	private DiagnosticListSelectionManager _selectionManager;

	private Listener _treeListener;

	public DiagnosticListMasterDetailsBlock(DiagnosticListView view) {
		this._view = view;
		_selectionManager = new DiagnosticListSelectionManager();
	}

	public static SashForm getSashForm() {
		return diagSashForm;
	}

	/**
	 * This method is overridden so that the sashform can be obtained and saved
	 * in this class for other packages usage
	 */
	@Override
	public void createContent(IManagedForm managedForm) {
		super.createContent(managedForm);
		// sashForm is the inherited field filled in by super.createContent, so it can only be
		// copied after that call.
		diagSashForm = sashForm;
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {

		final Section treeSection = _view.getToolkit().createSection(parent, SWT.NONE);
		treeSection.setLayout(new GridLayout());
		GridData tableCompositeData = new GridData(GridData.FILL_HORIZONTAL);
		treeSection.setLayoutData(tableCompositeData);

		Composite client = _view.getToolkit().createComposite(treeSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		GridData clientData = new GridData(GridData.FILL_HORIZONTAL);
		client.setLayoutData(clientData);
		client.setLayout(layout);

		// SWT.SINGLE allows at most one selected item, which is why the listener only ever reads
		// index 0 of the selection.
		_diagnosticListTree = new Tree(client, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		_eventIconCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		// The icon column gets no header text, and the columns dialog lists only columns with
		// text, so the user can never hide this column.
		_eventIconCol.pack();
		_eventIconCol.setToolTipText("Icon");

		_timeStampCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_timeStampCol.setText(Messages.getString("timeStamp_COLUMN_TITLE"));
		_priorityCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_priorityCol.setText(Messages.getString("priority_COLUMN_TITLE"));
		_messageDescriptionCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_messageDescriptionCol.setText(Messages.getString("description_COLUMN_TITLE"));
		_diagnosticIDCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_diagnosticIDCol.setText(Messages.getString("diagnosticId_COLUMN_TITLE"));
		_scopeCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_scopeCol.setText(Messages.getString("scope_COLUMN_TITLE"));
		_severityIconCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_severityIconCol.setText(Messages.getString("severity_COLUMN_TITLE"));
		_equipmentIdCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_equipmentIdCol.setText(Messages.getString("equipmentId_COLUMN_TITLE"));

		_diagnosticListTree.setHeaderVisible(true);
		_diagnosticListTree.setLinesVisible(true);
		_diagnosticListTreeViewer = new TreeViewer(_diagnosticListTree);

		_diagnosticListTreeViewer.setContentProvider(new DiagnosticListTreeContentProvider());
		_diagnosticListTreeViewer.setLabelProvider(new DiagnosticListTreeLabelProvider());

		// Initialize the Tree Viewer
		_diagnosticListTreeViewer.setInput("");

		// Wraps the section so it can be named as the source part when selection changes are fired
		// to the managed form.
		final SectionPart treeSectionPart = new SectionPart(treeSection);
		// Register listeners
		_treeListener = new Listener() {

			public void handleEvent(Event event) {
				if (_diagnosticListTree.getSelection().length > 0) {
					TreeItem treeItem = _diagnosticListTree.getSelection()[0];
					if (treeItem != null) {
						// Re-selecting the item already handled fires nothing, so the watch
						// subscription and the details page update only on a real change.
						if (_currentSelectionItem != treeItem) {
							_currentSelectionItem = treeItem;
							// save current selection
							_selectionManager.storeCurrentlySelectedDID(_currentSelectionItem);
							// update variable watch subscription
							_view.updateVariWatchActionSubscription(_diagnosticListTree.indexOf(treeItem));
							// The details part chooses the page to show from the class of the
							// selected element; only Integer has a page registered.
							managedForm.fireSelectionChanged(treeSectionPart, _diagnosticListTreeViewer.getSelection());
						}
					}
				}
			}
		};

		_diagnosticListTree.addListener(SWT.Selection, _treeListener);

		// These four columns are created after the listener is registered, but creation order
		// alone sets their indices, 8 to 11.
		_deviceNameCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_deviceNameCol.setText(Messages.getString("deviceName_COLUMN_TITLE"));
		_locationDescriptionCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_locationDescriptionCol.setText(Messages.getString("locnDesc_COLUMN_TITLE"));
		_physicalLocationCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_physicalLocationCol.setText(Messages.getString("physLocn_COLUMN_TITLE"));

		_hexDumpCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_hexDumpCol.setText(Messages.getString("hexDump_COLUMN_TITLE"));

		treeSection.setClient(client);

		// Must run after every column exists, because it sets the width or resizability of each
		// column.
		setDefaultColumnSizes();
		// Gives the parent composite the toolkit's form colours so it matches the section it
		// contains.
		_view.getToolkit().adapt(parent);
	}

	/**
	 * Create the actions
	 */
	@Override
	protected void createToolBarActions(final IManagedForm managedForm) {
		final ScrolledForm form = managedForm.getForm();
		Action haction = new Action("hor", IAction.AS_RADIO_BUTTON) {

			@Override
			public void run() {
				sashForm.setOrientation(SWT.HORIZONTAL);
				form.reflow(false);
				// _detailsPage is assigned in registerPages, so these actions assume the details
				// pages were registered before the user can click.
				_detailsPage.refresh();

			}
		};
		haction.setChecked(true);
		// The icon is loaded from the classpath as a new Image and wrapped in a descriptor for the
		// toolbar.
		Image horizontalOrientation = new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/horizontal.gif"));
		haction.setImageDescriptor(ImageDescriptor.createFromImage(horizontalOrientation));
		haction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_VERTICAL"));

		Action vaction = new Action("ver", IAction.AS_RADIO_BUTTON) {

			@Override
			public void run() {
				sashForm.setOrientation(SWT.VERTICAL);
				form.reflow(false);
				_detailsPage.refresh();
			}
		};
		vaction.setChecked(false);
		Image verticalOrientation = new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/vertical.gif"));
		vaction.setImageDescriptor(ImageDescriptor.createFromImage(verticalOrientation));
		vaction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_HORIZONTAL"));

		form.getToolBarManager().add(haction);
		form.getToolBarManager().add(vaction);
	}

	@Override
	protected void registerPages(DetailsPart detailsPart) {
		_detailsPage = new DiagnosticListFormDetailsPage(_view.getToolkit());
		// Registering under Integer.class means this page is shown only when the selected element
		// is an Integer.
		detailsPart.registerPage(Integer.class, _detailsPage);
	}

	private void setDefaultColumnSizes() {
		// The icon column gets a fixed 40 pixel width that the user cannot drag.
		_eventIconCol.setWidth(40);
		_eventIconCol.setResizable(false);
		// These col sizes will be fitted to their current content
		_timeStampCol.pack();
		_messageDescriptionCol.pack();
		_scopeCol.pack();
		_priorityCol.pack();
		_diagnosticIDCol.pack();
		// These columns are never given a width, so they start at width 0, which the columns
		// dialog treats as hidden; making them non-resizable is the same state that dialog uses
		// for a hidden column.
		_equipmentIdCol.setResizable(false);
		_severityIconCol.setResizable(false);
		_deviceNameCol.setResizable(false);
		_locationDescriptionCol.setResizable(false);
		_physicalLocationCol.setResizable(false);
		_hexDumpCol.setResizable(false);
	}

	public void refresh() {
		// Nothing is done before createMasterPart has built the viewer or after its tree has been
		// disposed.
		if (_diagnosticListTreeViewer != null && !_diagnosticListTreeViewer.getControl().isDisposed()) {

			// if no TreeItem is selected, select the first item
			if (_diagnosticListTreeViewer.getTree().getSelectionCount() == 0 && _diagnosticListTreeViewer.getTree().getItemCount() > 0) {
				// With rows present but none selected, row 0 is selected; for example, a first
				// refresh of three diagnostics shows the first one in the details page.
				_diagnosticListTreeViewer.getTree().setSelection(_diagnosticListTreeViewer.getTree().getItem(0));

				// we need to notify our listener because the Listener won't be
				// executed if we set the selection programmatically with 'setSelection'
				_diagnosticListTreeViewer.getTree().notifyListeners(SWT.Selection, new Event());
			}

			// Reapplies the shared tree look and feel before the viewer refresh redraws the rows.
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagnosticListTree);
			_diagnosticListTreeViewer.refresh();
			// Rows can shift on refresh, so the selection is found again by DID rather than kept
			// by index.
			_selectionManager.reselectCorrectDiagAfterRefresh(_diagnosticListTreeViewer.getTree());
			// Resynchronises the tracked item with whatever is selected now, so the next click on
			// a different row is not skipped by the listener.
			_currentSelectionItem = _diagnosticListTree.getSelectionCount() > 0 ? _diagnosticListTree.getSelection()[0] : null;

			// Runs on every refresh so the details page reflects the current selection and data.
			_detailsPage.refresh();
		}
	}

	public Tree getDiagnosticListTree() {
		return _diagnosticListTree;
	}

	public TreeViewer getDiagnosticListTreeViewer() {
		return _diagnosticListTreeViewer;

	}
}
