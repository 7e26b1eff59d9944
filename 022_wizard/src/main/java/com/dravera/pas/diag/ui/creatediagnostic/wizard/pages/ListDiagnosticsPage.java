/*
 * Builds a wizard page that lists diagnostics for one interface in a multi-select table, with a
 * check box above it that selects or clears every row. The constructor picks the diagnostics once,
 * and createControl then puts one row per diagnostic into the table, keeping the diagnostic item
 * on the row. Each row gets one of four shared icons, picked from whether the diagnostic has a
 * problem marker and whether a connected interface is found for it. Callers read the result
 * through getSelectedConnections and get each diagnostic back from a row's data.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Class that implements the list of connections that the user can select to
 * delete.
 * 
 */
public class ListDiagnosticsPage extends WizardPage {

	/**
	 * Passed to the WizardPage constructor as this page's name.
	 */
	public static final String PAGE_NAME = "RemoveConnections"; //$NON-NLS-1$

	private static final int _descriptionColumnWidth = 400;

	private static final String _emptyString = "";
	private Collection<DiagnosticItem> _variables = null;
	private Table _table = null;
	private Button _SelectAllButton = null;

	private static final String DIAGNOSTIC_ERROR_ICON = "/icons/diagnostic_error.PNG";
	private static final String DIAGNOSTIC_UNDEPLOYED_ERROR_ICON = "/icons/diagnostic_blank_with_error.PNG";
	private static final String DIAGNOSTIC_UNDEPLOYED_ICON = "/icons/diagnostic_blank.PNG";
	/**
	 * These four images are created as soon as a page object is constructed, loaded from classpath
	 * resources, and each one is reused for every row that needs it.
	 */
	private final Image DIAGNOSTIC_ERROR_ICON_IMG = new Image(Display.getDefault(),
			getClass().getResourceAsStream(DIAGNOSTIC_ERROR_ICON));
	private final Image DIAGNOSTIC_UNDEPLOYED_ICON_IMG = new Image(Display.getDefault(),
			getClass().getResourceAsStream(DIAGNOSTIC_UNDEPLOYED_ICON));
	private final Image DIAGNOSTIC_UNDEPLOYED_ERROR_ICON_IMG = new Image(Display.getDefault(),
			getClass().getResourceAsStream(DIAGNOSTIC_UNDEPLOYED_ERROR_ICON));
	private final Image DIAGNOSTIC_ICON_IMG = new Image(Display.getDefault(),
			getClass().getResourceAsStream("/icons/diagnostic.png"));

	public ListDiagnosticsPage(IMInterface imInterface) {
		super(PAGE_NAME);

		// The nested POU cache is cleared before either lookup below runs, so the filtering starts
		// without entries cached by an earlier call.
		DiagnosticFilterUtils.getInstance().clearNestedPOUCache();

		// 1131 interfaces get their own diagnostics; any other interface gets the result of the
		// top-level lookup.
		if (Indirect1131AccessUtility.is1131Interface(imInterface)) {
			_variables = DiagnosticFilterUtils.getInstance().getDiagnostics(imInterface);

		} else {
			_variables = DiagnosticFilterUtils.getInstance().getTopLevelForDiagnostics(imInterface, false);

		}

		setDescription(Messages.getString("DiagnosticDeletPage_description"));

	}

	/**
	 * Visual content.
	 */
	@Override
	public void createControl(Composite parent) {
		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Two grid columns: the check box fills one cell, and the table composite spans both, so
		// it sits on its own row below.
		gridLayout.numColumns = 2;
		mainComposite.setLayout(gridLayout);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);

		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 150;
		gridData.widthHint = 700;

		mainComposite.setLayout(gridLayout);
		mainComposite.setLayoutData(gridData);
		// The button is added first so it takes the first grid cell; its listener only touches
		// _table when clicked, which is after createTableArea has set it.
		addSelectAllButton(mainComposite);
		createTableArea(mainComposite);
		setControl(mainComposite);

	}

	private void addSelectAllButton(final Composite mainComposite) {
		_SelectAllButton = new Button(mainComposite, SWT.CHECK);
		_SelectAllButton.setText(Messages.SelectAllDiagnostics);
		_SelectAllButton.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));
		_SelectAllButton.setSelection(false);
		_SelectAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				// Checking selects every row; unchecking clears the selection and then reselects
				// row 0, which is the same default the table starts with (SWT ignores select(0) on
				// an empty table).
				if (button.getSelection())
					_table.selectAll();
				else {
					_table.deselectAll();
					_table.select(0);
				}
			}
		});
	}

	/**
	 * 
	 * Creates the tables column component.
	 * 
	 */
	public void createTableArea(Composite mainComposite) {
		Composite tableComposite = new Composite(mainComposite, SWT.NONE);
		GridLayout tableCompositeGL = new GridLayout();
		tableComposite.setLayout(tableCompositeGL);
		GridData tableCompositeGD = new GridData(GridData.FILL_BOTH);
		tableCompositeGD.horizontalSpan = 2;
		tableCompositeGD.grabExcessHorizontalSpace = true;
		tableCompositeGD.heightHint = 200;
		tableCompositeGD.widthHint = 200;

		tableComposite.setLayoutData(tableCompositeGD);

		// SWT.MULTI is what lets selectAll and shift or ctrl clicks pick several rows.
		_table = new Table(tableComposite, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		_table.setHeaderVisible(true);

		GridData tableGD = new GridData(GridData.FILL_BOTH);
		tableGD.grabExcessHorizontalSpace = true;
		_table.setLayoutData(tableGD);
		_table.setEnabled(true);

		// create columns
		TableColumn descriptionTableColumn = new TableColumn(_table, SWT.NONE);
		descriptionTableColumn.setText(Messages.getString("DiagColumnHeaderText"));
		descriptionTableColumn.setMoveable(true);
		descriptionTableColumn.setWidth(_descriptionColumnWidth);

		for (Iterator<DiagnosticItem> iterator = _variables.iterator(); iterator.hasNext();) {

			DiagnosticItem item = iterator.next();
			TableItem tableItem = new TableItem(_table, SWT.NONE);

			// SWT's setText throws on null, so a missing display name becomes an empty cell.
			if (item.getDisplayName() != null) {
				tableItem.setText(0, item.getDisplayName());
			} else {
				tableItem.setText(0, _emptyString);
			}
			tableItem.setImage(getTableImage(item));

			// The diagnostic item is kept as row data so callers of getSelectedConnections can get
			// it back with getData.
			tableItem.setData(item);
		}

		_table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		// By Default select the first item of the table
		_table.select(0);
	}

	private Image getTableImage(DiagnosticItem diag) {

		Image diagnosticIcon = null;
		boolean deployed = false;

		// A diagnostic counts as deployed only when a connected interface is found for it.
		if (DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diag) != null) {
			deployed = true;
		}

		// Two checks pick one of four icons; for example, a diagnostic with a problem marker and
		// no connected interface gets the undeployed error icon.
		if (DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diag).isProblemMarker()) {
			if (deployed == false) {
				diagnosticIcon = DIAGNOSTIC_UNDEPLOYED_ERROR_ICON_IMG;

			} else {
				diagnosticIcon = DIAGNOSTIC_ERROR_ICON_IMG;
			}

		} else {
			if (deployed == false) {
				diagnosticIcon = DIAGNOSTIC_UNDEPLOYED_ICON_IMG;
			} else {
				// The deployed, problem-free icon is shared like the other icon images.
				diagnosticIcon = DIAGNOSTIC_ICON_IMG;
			}
		}

		return diagnosticIcon;
	}

	/**
	 * @return always true, the page is always complete
	 */
	@Override
	public boolean isPageComplete() {
		// The Finish button is never blocked by this page, even when no row is selected.
		return true;

	}

	/**
	 * @return all the table items that are currently in the selection.
	 */
	public TableItem[] getSelectedConnections() {
		// Returns table rows, not diagnostic items; the item of each row is in its data.
		TableItem[] items = _table.getSelection();
		return items;
	}

}
