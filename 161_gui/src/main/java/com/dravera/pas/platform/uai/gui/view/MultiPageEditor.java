/*
 * Builds an Eclipse multi-page editor over a DataAccess editor input. init casts the input and,
 * when online, remembers the active project. createPages then adds a device tree page and a
 * diagnostic log page from that input and sets an online or offline title image. Right-clicking a
 * tree element rebuilds a context menu whose actions run its commands, open a custom command
 * dialog, export it, or open it as an extra table page with a close button. logic must be set by
 * init before any page is built, and dispose reactivates the remembered project.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.gui.util.GenericTableLabelProvider;
import com.dravera.pas.platform.uai.gui.util.TableColumnController;
import com.dravera.pas.platform.uai.gui.util.UAITableContentProvider;
import com.dravera.pas.platform.uai.gui.view.commands.UAIExportCurrentSelectionHandler;
import com.dravera.pas.platform.uai.gui.view.device.DeviceTreeContentProvider;
import com.dravera.pas.platform.uai.gui.view.device.DeviceTreeLabelProvider;
import com.dravera.pas.platform.uai.gui.view.diagnostics.log.DiagLogTableLabelProvider;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.DrillDownAdapter;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Multi-page editor showing the device info tree, the diagnostic log and
 * optional table views of single groups.
 * 
 * @see org.eclipse.ui.part.MultiPageEditorPart
 */
public class MultiPageEditor extends MultiPageEditorPart {

	/** The Viewer is part of the page viewer. */
	private TreeViewer viewer;

	/** The Viewer is part of the diag log viewer */
	private TableViewer _diagLogView;

	/** Allows to place "drill-down" actions in the toolbar */
	private DrillDownAdapter drillDownAdapter;

	/** Here we get the offline/online data access */
	private DataAccess logic;

	/** Remember the old project for restoring it after working with the viewer */
	private IPasProject _oldProject;

	/**
	 * Shared descriptors that getImage picks from when labelling command actions; every
	 * constructor call replaces both with freshly loaded images.
	 */
	private static ImageDescriptor _activeImage, _passiveImage;

	public MultiPageEditor() {
		super();
		// Creates SWT images on the default display from classpath icons, so the icons must be on
		// the plug-in's classpath or the Image constructor fails.
		_activeImage = ImageDescriptor.createFromImage(new Image(Display.getDefault(), this.getClass()
				.getResourceAsStream("/icons/active.gif")));
		_passiveImage = ImageDescriptor.createFromImage(new Image(Display.getDefault(), this.getClass()
				.getResourceAsStream("/icons/passive.gif")));
	}

	/**
	 * Creates the page of the multi-page editor which contains the device
	 * info.
	 */
	void createDeviceTreePage(Object input) {
		Composite mainComposite = getContainer();
		// Each page builds its own FormToolkit on the container's display.
		FormToolkit uaiViewToolKit = new FormToolkit(getContainer().getDisplay());
		Form form = uaiViewToolKit.createForm(mainComposite);
		GridLayout formLayout = new GridLayout();
		// All pages use the same margins: 20 pixels left and right, 5 at the bottom.
		formLayout.marginRight = 20;
		formLayout.marginLeft = 20;
		formLayout.marginBottom = 5;
		form.getBody().setLayout(formLayout);
		form.setText(Messages.MultiPageEditor_Device_Info_Title);
		Composite composite = uaiViewToolKit.createComposite(form.getBody());
		FillLayout treeLayout = new FillLayout();
		composite.setLayout(treeLayout);
		// Fills and grabs space in both directions, so the tree composite takes all of the form
		// body.
		GridData treeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(treeGD);
		// Without device info a label takes the tree's place, and viewer and drillDownAdapter stay
		// null.
		if (input != null) {
			Tree deviceTree = uaiViewToolKit.createTree(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			viewer = new TreeViewer(deviceTree);
			drillDownAdapter = new DrillDownAdapter(viewer);
			DeviceTreeContentProvider contentProv = new DeviceTreeContentProvider();
			viewer.setContentProvider(contentProv);
			viewer.setLabelProvider(new DeviceTreeLabelProvider());
			// Makes the tree the editor site's selection provider, so workbench selection
			// listeners see the tree selection.
			getSite().setSelectionProvider(viewer);
			viewer.setInput(input);
			viewer.refresh();
		} else {
			Label l = new Label(composite, SWT.NONE);
			l.setText(Messages.MultiPageEditor_Device_Info_Unavailable);
		}
		// This is the first page createPages adds, so it gets index 0, which the close button of
		// table pages relies on.
		int index = addPage(form);
		// Without device info, viewer and drillDownAdapter stay null, so the context menu and
		// toolbar are only set up when the tree exists.
		if (viewer != null) {
			// hookContextMenu and contributeToActionBars both dereference viewer and
			// drillDownAdapter, hence the null guard.
			hookContextMenu();
			contributeToActionBars();
		}
		showPropertySheet();
		setPageText(index, Messages.MultiPageEditor_DeviceInfo);
	}

	/**
	 * Returns the DataAccess assigned in init; it is null until init has run.
	 */
	public DataAccess getLogic() {
		return logic;
	}

	/**
	 * Updates the diag log viewer with the specified data.
	 * 
	 * @param input
	 */
	public void updateDiagLogInfo(Object input) {
		// Requires that createDiagLogPage received non-null input, because only then is
		// _diagLogView created.
		_diagLogView.setInput(input);
		_diagLogView.refresh();

	}

	/**
	 * Creates the page of the multi-page editor which contains the diagnostic
	 * log.
	 */
	private void createDiagLogPage(Object input) {
		Composite mainComposite = getContainer();
		FormToolkit diagViewToolKit = new FormToolkit(getContainer().getDisplay());
		ScrolledForm form = diagViewToolKit.createScrolledForm(mainComposite);
		GridLayout formLayout = new GridLayout();
		formLayout.marginRight = 20;
		formLayout.marginLeft = 20;
		formLayout.marginBottom = 5;
		form.getBody().setLayout(formLayout);
		// The body fills horizontally but does not stretch vertically.
		form.getBody().setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		form.setText(Messages.MultiPageEditor_Diag_Log);
		Composite composite = diagViewToolKit.createComposite(form.getBody());
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		if (input != null) {
			Table diagLogTable = diagViewToolKit.createTable(composite,
					SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
			GridData diagLogTablegd = new GridData(GridData.FILL_BOTH);
			diagLogTablegd.horizontalAlignment = GridData.FILL;
			diagLogTablegd.verticalAlignment = GridData.FILL;
			diagLogTable.setLayoutData(diagLogTablegd);
			_diagLogView = new TableViewer(diagLogTable);
			TableColumnController columnController = new TableColumnController();
			UAITableContentProvider diagListContentProv = new UAITableContentProvider(columnController);
			DiagLogTableLabelProvider diagLogLabelProvider = new DiagLogTableLabelProvider(columnController);
			// getElements is called before createColumns reads the shared columnController, so the
			// controller has seen the input before column names are read; keep this order.
			diagListContentProv.getElements(input);
			_diagLogView.setContentProvider(diagListContentProv);
			createColumns(_diagLogView, columnController);
			_diagLogView.setLabelProvider(diagLogLabelProvider);
			_diagLogView.setInput(input);
			// Packing after setInput resizes each column to its content, replacing the 100-pixel
			// width set in createColumns.
			for (int i = 0; i < _diagLogView.getTable().getColumns().length; i++) {
				_diagLogView.getTable().getColumns()[i].pack();
			}
			_diagLogView.refresh();
		} else {
			Label l = new Label(composite, SWT.NONE);
			l.setText(Messages.MultiPageEditor_Log_Info_Unavailable);
		}
		// The refresh button is added only in online mode, and it is added even when the table
		// itself is missing.
		if (logic.isOnline()) {
			Button refreshButton = diagViewToolKit.createButton(composite,
					Messages.MultiPageEditor_Diag_Log_Refresh_Button, SWT.CENTER);
			refreshButton.setEnabled(true);
			GridData refreshButtonGD = new GridData();
			refreshButtonGD.horizontalAlignment = GridData.END;
			refreshButtonGD.grabExcessHorizontalSpace = true;
			refreshButton.setLayoutData(refreshButtonGD);
			refreshButton.addSelectionListener(new RefreshDiagLogSelectionListener(this));
		}
		// Added second by createPages, so the diagnostic log is page 1.
		int index = addPage(form);
		setPageText(index, Messages.MultiPageEditor_Diag_Log);
	}

	/**
	 * Builds a table page for one Group, titled and tabbed with the group name, and switches to
	 * it; its close button removes the page and returns to page 0.
	 */
	private void createViewAsTablePage(Object input) {
		Composite mainComposite = getContainer();
		FormToolkit viewToolKit = new FormToolkit(getContainer().getDisplay());
		ScrolledForm form = viewToolKit.createScrolledForm(mainComposite);
		GridLayout formLayout = new GridLayout();
		formLayout.marginRight = 20;
		formLayout.marginLeft = 20;
		formLayout.marginBottom = 5;
		form.getBody().setLayout(formLayout);
		form.getBody().setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		// input must be a non-null Group, since its name is read here before the null check below.
		form.setText(((Group) input).getName());
		Composite composite = viewToolKit.createComposite(form.getBody());
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		if (input != null) {
			Table genericTable = viewToolKit.createTable(composite,
					SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
			GridData tablegd = new GridData(GridData.FILL_BOTH);
			tablegd.horizontalAlignment = GridData.FILL;
			tablegd.verticalAlignment = GridData.FILL;
			genericTable.setLayoutData(tablegd);
			TableViewer tableView = new TableViewer(genericTable);
			TableColumnController columnController = new TableColumnController();
			UAITableContentProvider contentProv = new UAITableContentProvider(columnController);
			GenericTableLabelProvider labelProvider = new GenericTableLabelProvider(columnController);
			contentProv.getElements(input);
			tableView.setContentProvider(contentProv);
			createColumns(tableView, columnController);
			tableView.setLabelProvider(labelProvider);
			tableView.setInput(input);
			for (int i = 0; i < tableView.getTable().getColumns().length; i++) {
				tableView.getTable().getColumns()[i].pack();
			}
			tableView.refresh();
		}
		// Add a close button
		Button refreshButton = viewToolKit.createButton(composite, Messages.MultiPageEditor_Close, SWT.CENTER);
		refreshButton.setEnabled(true);
		GridData refreshButtonGD = new GridData();
		refreshButtonGD.horizontalAlignment = GridData.END;
		refreshButtonGD.grabExcessHorizontalSpace = true;
		refreshButton.setLayoutData(refreshButtonGD);
		int index = addPage(form);
		setPageText(index, ((Group) input).getName());
		// The listener removes whichever page is active at click time; since the button sits on
		// this page, that is this page, whose index may have shifted since creation.
		refreshButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				int index = getActivePage();
				removePage(index);
				setActivePage(0);
			}
		});
		// Shows the new table page straight away.
		setActivePage(index);
	}

	/**
	 * Creates one column per map entry, looking up names by index 0 to size-1, so the map keys are
	 * expected to be exactly that range; for example {0:"Name", 1:"Value"} gives the headers Name
	 * and Value.
	 */
	private void createColumns(TableViewer viewer, TableColumnController columnController) {
		HashMap<Integer, String> colNames = columnController.getColumnIndexToNames();
		for (int z = 0; z < colNames.size(); z++) {
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(columnController.getColumnNameFromIndex(new Integer(z)));
			column.getColumn().setWidth(100);
			column.getColumn().setResizable(true);
			column.getColumn().setMoveable(true);
		}

		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	private void showPropertySheet() {
		try {
			// Opens the view by its id; any exception is logged and printed so that building the
			// device page continues.
			getSite().getPage().showView("com.dravera.pas.PropertySheet");
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			System.out.println("Property sheet couldn't be shown");
			e.printStackTrace();
		}
	}

	/**
	 * The order fixes page indexes: device tree 0, diagnostic log 1; both calls read logic, which
	 * init has set.
	 */
	protected void createPages() {
		createDeviceTreePage(logic.getDeviceInfo());
		createDiagLogPage(logic.getDiagLogInfo());
		updateTitleImage();
		// Focus goes to the tree if it exists; otherwise setFocus does nothing.
		setFocus();
	}

	/**
	 * Updates the title image of the editor dependent on the isOnline() method
	 * of the DataAccess class.
	 */
	private void updateTitleImage() {
		Image image;
		// The title image reflects the online state only when the pages are created; createPages
		// is the only caller.
		if (logic.isOnline()) {
			image = new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/uaiOnline.gif"));
		} else {
			image = new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/uaiOffline.gif"));
		}
		setTitleImage(image);
	}

	/**
	 * Updates the action bars, restores the previously active project and
	 * disposes the editor.
	 */
	@Override
	public void dispose() {
		// Refreshes the action bars and toolbar that the drill-down actions were contributed to
		// before the editor goes away.
		IActionBars bars = getEditorSite().getActionBars();
		getEditorSite().getActionBars().getToolBarManager().getItems();
		bars.updateActionBars();
		bars.getToolBarManager().update(true);
		// _oldProject is only set when init ran in online mode.
		if (_oldProject != null) {
			PlatformLogicPlugin.getProjectManager().setProjectActive(_oldProject);
		}
		super.dispose();
	}

	/**
	 * Does nothing; the editor has no document to save.
	 */
	public void doSave(IProgressMonitor monitor) {
	}

	/**
	 * Does nothing; the editor has no document to save.
	 */
	public void doSaveAs() {
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		super.init(site, editorInput);
		// The editor input must be a DataAccess; any other input type throws ClassCastException
		// here.
		logic = (DataAccess) editorInput;
		if (logic.isOnline()) {
			PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// Remembers the project that is active now, so dispose can reactivate it.
			_oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		}
		setPartName(editorInput.getName());
	}

	public boolean isSaveAsAllowed() {
		return true;
	}

	private void hookContextMenu() {
		// setRemoveAllWhenShown clears the menu before each showing, so fillContextMenu rebuilds
		// it for the current selection every time.
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		// The menu is created against page 0's control and then attached to the tree control.
		Menu menu = menuMgr.createContextMenu(getControl(0));
		viewer.getControl().setMenu(menu);
		// Registering the manager lets other plug-ins contribute to the "additions" group added in
		// fillContextMenu.
		getEditorSite().registerContextMenu(menuMgr, viewer);
	}

	private void contributeToActionBars() {
		IActionBars bars = getEditorSite().getActionBars();
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * Picks the icon from the command type, ignoring case: "active" or "ACTIVE" gives the active
	 * icon, and any other type such as "status" gives the passive one.
	 */
	private ImageDescriptor getImage(Command command) {
		ImageDescriptor image = null;
		if (command.getType().equalsIgnoreCase("active")) {
			image = _activeImage;
		} else {
			image = _passiveImage;
		}
		return image;
	}

	/**
	 * Online menus start with one action per command of the selected Group, then a custom command
	 * action. Export, view-as-table and drill-down navigation follow for every non-empty
	 * selection.
	 */
	private void fillContextMenu(IMenuManager manager) {
		ISelection selection = viewer.getSelection();
		// The tree holds Group elements; the cast assumes the right-clicked element is a Group.
		Object obj = ((IStructuredSelection) selection).getFirstElement();
		// With nothing selected the menu stays empty, because it was cleared before being shown.
		if (obj == null) {
			return;
		}
		ArrayList actions = ((Group) obj).getCommands();
		if (logic.isOnline()) {
			if (actions != null) {
				for (int i = 0; i < actions.size(); i++) {
					// Copied into a final local so the anonymous Action can capture it.
					final Command command = (Command) actions.get(i);
					manager.add(new Action(((Command) actions.get(i)).getName(), getImage(command)) {

						@Override
						public void run() {
							RunCommandDialog dlg = new RunCommandDialog(Display.getCurrent().getActiveShell(), command);
							dlg.setHelpAvailable(false);
							dlg.open();
							// After the dialog closes, the current selection is expanded two
							// levels and the tree refreshed so that the command's effects become
							// visible.
							ISelection selection = viewer.getSelection();
							viewer.expandToLevel(((IStructuredSelection) selection).getFirstElement(), 2);
							viewer.refresh();
						}
					});
				}
				manager.add(new Separator());
			}
			manager.add(new Action(Messages.MultiPageEditor_Device_ContextMenu_Custom_Commmand) {
				@Override
				public void run() {
					ISelection selection = viewer.getSelection();
					Object obj = ((IStructuredSelection) selection).getFirstElement();
					// The actions re-read the selection when run instead of using the element from
					// menu building, and they also cast it to Group.
					Group selectedGroup = (Group) obj;
					CustomCommandDialog dlg = new CustomCommandDialog(viewer,
							Display.getCurrent().getActiveShell(), selectedGroup);
					dlg.setHelpAvailable(false);
					dlg.open();
					viewer.expandToLevel(((IStructuredSelection) selection).getFirstElement(), 2);
					viewer.refresh();
				}
			});
			manager.add(new Separator());
		}
		manager.add(new Action(Messages.MultiPageEditor_Device_ContextMenu_Export_Commmand) {
			@Override
			public void run() {
				ISelection selection = viewer.getSelection();
				Object obj = ((IStructuredSelection) selection).getFirstElement();
				Group selectedGroup = (Group) obj;
				UAIExportCurrentSelectionHandler exp = new UAIExportCurrentSelectionHandler(
						selectedGroup);
				try {
					// The Group travels through the handler's constructor, so an empty
					// ExecutionEvent is enough; failures are only logged.
					exp.execute(new ExecutionEvent());
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}
		});
		manager.add(new Action(Messages.MultiPageEditor_View_As_Table) {
			@Override
			public void run() {
				ISelection selection = viewer.getSelection();
				Object obj = ((IStructuredSelection) selection).getFirstElement();
				Group selectedGroup = (Group) obj;
				// Each click adds another page, so choosing the same group twice gives two pages.
				MultiPageEditor.this.createViewAsTablePage(selectedGroup);
			}
		});
		manager.add(new Separator());
		// drillDownAdapter is non-null here because the menu is only hooked when the tree exists.
		drillDownAdapter.addNavigationActions(manager);

		// Other plug-ins can contribute their actions here.
		manager.add(new Separator("additions")); //$NON-NLS-1$
	}

	private void fillLocalToolBar(IToolBarManager manager) {
		// The toolbar receives the same drill-down navigation actions as the context menu.
		drillDownAdapter.addNavigationActions(manager);
	}

	/**
	 * Also called from createPages; without the tree there is no control to focus.
	 */
	public void setFocus() {
		if (viewer != null) {
			viewer.getControl().setFocus();
		}
	}

}
