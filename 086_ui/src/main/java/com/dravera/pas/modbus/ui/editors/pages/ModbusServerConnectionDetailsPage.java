/*
 * Builds and maintains the details page for a Modbus connection in server mode. The page holds the
 * inherited connection fields from createContentsFirstStage, a server allocation table of register
 * ranges, start-register and length fields for the selected range, and an update-cycle-time group
 * with an Auto check box. Table selection feeds updateDataRangeWidgets, which copies the chosen
 * range into the two fields. User edits in the fields and table cells go to listeners from
 * ModifyListenerFactory and to the editing support classes, while the Auto box calls
 * ModbusUICommandController. refresh and updateWidgetsValues pull model values back into the
 * widgets, and every programmatic write is bracketed by disableModifyListeners and
 * enableModifyListeners.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;
import com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener;
import com.dravera.pas.modbus.ui.listeners.ModifyListenerFactory;
import com.dravera.pas.modbus.ui.provider.ServerTableContentProvider;
import com.dravera.pas.modbus.ui.provider.ServerTableLabelProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Uses fields inherited from AbstractModbusDetailsPage, such as _mform, _errorManager, the
 * connection widgets, _innerScroll and _enableInnerScrollListener. _mform must already hold the
 * form when createContents runs, because the section builders call _mform.getToolkit() and read
 * its container.
 */
public class ModbusServerConnectionDetailsPage extends AbstractModbusDetailsPage {

	/**
	 * Width for the Range, Start Register and Length columns; the leading column is created with
	 * width 0.
	 */
	private static final int DEFAULT_TABLE_COLUMN_WIDTH = 110;

	private static String MODBUS_SERVER_TABLE_DESCRIPTION = "";

	/**
	 * Assigned inside serverTable and again from its return value. Most later methods dereference
	 * it, so createContents must have run before refresh, focus or range updates are called.
	 */
	private ModbusTableViewer _serverTableViewer;
	/**
	 * Shows "Auto" while the automatic update rate is on, otherwise the model's numeric rate; it
	 * and _dataUpdateLbl are disabled in auto mode.
	 */
	private ModbusTextComponent _dataUpdateTxt;
	private Label _dataUpdateLbl;
	private Button _dataUpdateAutoEnabledBtn;

	private Label _satDataLengthLbl;
	/**
	 * Hold the start register and length of the range selected in the table;
	 * updateDataRangeWidgets and updateWidgetsValues fill them.
	 */
	private ModbusTextComponent _satDataLengthTxt;
	private ModbusTextComponent _satStartAddressTxt;
	private Label _satStartAddressLbl;

	/**
	 * Each listener is built once by ModifyListenerFactory and stored so that
	 * enableModifyListeners and disableModifyListeners can attach and detach it as one object. The
	 * start-address and length listeners also receive this page.
	 */
	private AbstractTextWidgetListener _dataUpdateModifyListener;
	private AbstractTextWidgetListener _satStartAddressModifyListener;
	private AbstractTextWidgetListener _satDataLengthModifyListener;

	/**
	 * Range last shown in the start-register and length fields. It changes only when the selection
	 * holds exactly one element, so an empty or multiple selection keeps the previous range.
	 */
	private ModbusServerRange _selectedRange;

	@Override
	public void createContents(Composite parent) {

		// Order matters. The inherited first stage comes first, then the allocation table section
		// creates the viewer and text fields. enableInnerScrollBar runs last because it
		// dereferences _dataUpdateTxt, the range fields and _serverTableViewer, which would still
		// be null before.
		createContentsFirstStage(parent);
		createServerAllocationTableSection(parent);

		enableInnerScrollBar();
	}

	// ================================================================================================
	// Server Allocation Table Section
	// ================================================================================================

	private void createServerAllocationTableSection(Composite parent) {

		// Replaces the parent's layout with a TableWrapLayout before the section is added to it.
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		layout.rightMargin = 2;
		layout.bottomMargin = 0;
		parent.setLayout(layout);

		FormToolkit toolkit = _mform.getToolkit();

		Section serverAllocationTableSection = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		serverAllocationTableSection.marginWidth = 10;
		serverAllocationTableSection.setText(PluginTexts.MODBUS_SERVER_TABLE_MASTER_FORM_TITLE);
		serverAllocationTableSection.setDescription(MODBUS_SERVER_TABLE_DESCRIPTION);
		serverAllocationTableSection.getDescriptionControl().setEnabled(false);

		TableWrapData td = new TableWrapData(128, 16);
		td.grabHorizontal = true;
		serverAllocationTableSection.setLayoutData(td);

		Composite satComposite = toolkit.createComposite(serverAllocationTableSection);

		GridLayout clientBottomCompositeGL = new GridLayout();
		clientBottomCompositeGL.marginHeight = 0;
		clientBottomCompositeGL.marginWidth = 0;
		clientBottomCompositeGL.numColumns = 2;
		clientBottomCompositeGL.horizontalSpacing = 0;
		clientBottomCompositeGL.verticalSpacing = 0;
		satComposite.setLayout(clientBottomCompositeGL);

		// The section shows satComposite as its client, so every container built below hangs off
		// it.
		serverAllocationTableSection.setClient(satComposite);

		Composite clientBottomLeftComposite = toolkit.createComposite(satComposite);
		GridLayout clientBottomLeftCompositeGL = new GridLayout();
		// These settings go to clientBottomCompositeGL again, not to the new
		// clientBottomLeftCompositeGL, and the following setLayout installs that same instance. As
		// a result satComposite and clientBottomLeftComposite share one two-column layout with no
		// margins or spacing.
		clientBottomCompositeGL.marginHeight = 0;
		clientBottomCompositeGL.marginWidth = 0;
		clientBottomCompositeGL.numColumns = 2;
		clientBottomCompositeGL.horizontalSpacing = 0;
		clientBottomCompositeGL.verticalSpacing = 0;
		clientBottomLeftComposite.setLayout(clientBottomCompositeGL);
		GridData clientBottomCompositeGD = new GridData(SWT.BEGINNING, SWT.FILL, true, true);
		clientBottomLeftComposite.setLayoutData(clientBottomCompositeGD);

		Composite satBottomLeftComposite = toolkit.createComposite(clientBottomLeftComposite);
		// clientBottomLeftCompositeGL is configured only here, for satBottomLeftComposite: two
		// columns with 5 pixels of horizontal spacing.
		clientBottomLeftCompositeGL.marginWidth = 0;
		clientBottomLeftCompositeGL.marginHeight = 0;
		clientBottomLeftCompositeGL.numColumns = 2;
		clientBottomLeftCompositeGL.horizontalSpacing = 5;
		clientBottomLeftCompositeGL.verticalSpacing = 0;
		satBottomLeftComposite.setLayout(clientBottomLeftCompositeGL);
		satBottomLeftComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// clientBottomLeftComposite has two columns, so the left and middle composites share the
		// first row and the right composite wraps to a second row.
		Composite satBottomMiddleComposite = toolkit.createComposite(clientBottomLeftComposite);
		GridLayout _clientBottomMiddleCompositeGL = new GridLayout();
		_clientBottomMiddleCompositeGL.marginHeight = 0;
		_clientBottomMiddleCompositeGL.marginWidth = 0;
		_clientBottomMiddleCompositeGL.numColumns = 2;
		satBottomMiddleComposite.setLayout(_clientBottomMiddleCompositeGL);
		GridData _clientBottomMiddleCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		satBottomMiddleComposite.setLayoutData(_clientBottomMiddleCompositeGD);

		Composite satBottomRightComposite = toolkit.createComposite(clientBottomLeftComposite);
		GridLayout _clientBottomRightCompositeGL = new GridLayout();
		GridData _clientBottomRightCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_clientBottomRightCompositeGL.marginHeight = 0;
		_clientBottomRightCompositeGL.marginWidth = 0;
		satBottomRightComposite.setLayout(_clientBottomRightCompositeGL);
		satBottomRightComposite.setLayoutData(_clientBottomRightCompositeGD);

		// The update-rate group goes into satBottomMiddleComposite, which
		// createDataUpdateCycleTimeSection receives under its clientBottomRightComposite
		// parameter.
		createServerAllocationSection(toolkit, satBottomLeftComposite);
		createDataUpdateCycleTimeSection(toolkit, satBottomMiddleComposite);

		// Must follow createServerAllocationSection, which creates _satStartAddressTxt; before
		// that call the field is null. The same listener is then hooked onto the section and each
		// container, so clicks on their empty areas reach it.
		MouseListener focusGainingListener = ModbusCustomListenerCreator.createMouseListener(_satStartAddressTxt);

		serverAllocationTableSection.addMouseListener(focusGainingListener);
		satComposite.addMouseListener(focusGainingListener);
		clientBottomLeftComposite.addMouseListener(focusGainingListener);
		satBottomMiddleComposite.addMouseListener(focusGainingListener);
		satBottomRightComposite.addMouseListener(focusGainingListener);

		// The inherited _enableInnerScrollListener is hooked onto the same containers as the focus
		// listener.
		serverAllocationTableSection.addMouseListener(_enableInnerScrollListener);
		satComposite.addMouseListener(_enableInnerScrollListener);
		clientBottomLeftComposite.addMouseListener(_enableInnerScrollListener);
		satBottomMiddleComposite.addMouseListener(_enableInnerScrollListener);
		satBottomRightComposite.addMouseListener(_enableInnerScrollListener);
	}

	private void createServerAllocationSection(FormToolkit toolkit, Composite clientBottomLeftComposite) {
		// Untitled section used only as the parent of the bordered composite that holds the ranges
		// group.
		Section modbusServerRangesSection = toolkit.createSection(clientBottomLeftComposite, Section.NO_TITLE);

		modbusServerRangesSection.marginWidth = 0;
		modbusServerRangesSection.marginHeight = 0;
		modbusServerRangesSection.setLayout(new GridLayout());
		modbusServerRangesSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite modbusServerRangesComposite = toolkit.createComposite(modbusServerRangesSection, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		modbusServerRangesComposite.setLayout(layout);
		modbusServerRangesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		toolkit.paintBordersFor(modbusServerRangesComposite);
		modbusServerRangesSection.setClient(modbusServerRangesComposite);

		// The group's layout has two columns, so the table created by serverTable takes the first
		// cell and the data-range settings group takes the second.
		Group _satDataRangesGrp = new Group(modbusServerRangesComposite, SWT.SHADOW_ETCHED_IN);
		_satDataRangesGrp.setText(Messages.MODBUS_SERVER_TABLE_SECTION_TITLE);
		_satDataRangesGrp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));

		GridLayout dataRangesGrpGL = new GridLayout();
		dataRangesGrpGL.marginLeft = 5;
		dataRangesGrpGL.marginRight = 5;
		dataRangesGrpGL.marginTop = 5;
		dataRangesGrpGL.marginBottom = 10;
		dataRangesGrpGL.numColumns = 2;
		_satDataRangesGrp.setLayout(dataRangesGrpGL);

		// ==============================================================================================
		// Server Table Columns
		// ==============================================================================================
		_serverTableViewer = (ModbusTableViewer) serverTable(_satDataRangesGrp);

		// ==============================================================================================
		// Data Range Setting
		// ==============================================================================================
		Group satDataRangeSettingGrp = new Group(_satDataRangesGrp, SWT.SHADOW_ETCHED_IN);
		// Holds two label/text pairs in two columns: start register first, then data length.
		satDataRangeSettingGrp.setText(Messages.ModbusServerConnection_DATA_RANGE_TITLE);
		satDataRangeSettingGrp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		GridLayout dataRangeSettingGrpGL = new GridLayout();
		dataRangeSettingGrpGL.marginLeft = 5;
		dataRangeSettingGrpGL.marginRight = 5;
		dataRangeSettingGrpGL.marginTop = 5;
		dataRangeSettingGrpGL.numColumns = 2;
		satDataRangeSettingGrp.setLayout(dataRangeSettingGrpGL);

		_satStartAddressLbl = toolkit.createLabel(satDataRangeSettingGrp, Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister, SWT.NONE);
		GridData _satStartAddressLblGD = new GridData();
		_satStartAddressLbl.setLayoutData(_satStartAddressLblGD);

		_satStartAddressTxt = new ModbusTextComponent(satDataRangeSettingGrp, SWT.BORDER);
		GridData startAddressGD = new GridData(SWT.TOP);
		startAddressGD.widthHint = 50;
		startAddressGD.grabExcessHorizontalSpace = true;
		_satStartAddressTxt.setLayoutData(startAddressGD);
		// Widgets are tagged under the "name" key with their label text plus getPageIdentifier, so
		// the tag carries this page's "modbusserverpage" suffix.
		_satStartAddressTxt.setData("name", Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister + getPageIdentifier());

		_satStartAddressModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.SERVER_ALLOCATION_TABLE_START_ADDRESS, _mform, _errorManager,
				_satStartAddressTxt, this);

		_satDataLengthLbl = toolkit.createLabel(satDataRangeSettingGrp, Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength, SWT.NONE);
		GridData _satDataLengthLblGD = new GridData();
		_satDataLengthLbl.setLayoutData(_satDataLengthLblGD);

		_satDataLengthTxt = new ModbusTextComponent(satDataRangeSettingGrp, SWT.BORDER);
		GridData satDataLengthGD = new GridData(SWT.TOP);
		satDataLengthGD.widthHint = 50;
		satDataLengthGD.grabExcessHorizontalSpace = true;
		_satDataLengthTxt.setLayoutData(satDataLengthGD);
		_satDataLengthTxt.setData("name", Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength + getPageIdentifier());

		_satDataLengthModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.SERVER_ALLOCATION_TABLE_DATA_LENGTH, _mform, _errorManager,
				_satDataLengthTxt, this);

		// Selection changed listener
		_serverTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			// Empty selections are ignored, so the fields keep the last range. After the range is
			// copied into the fields, the table's own selection is applied to it again.
			public void selectionChanged(SelectionChangedEvent event) {
				if (!event.getSelection().isEmpty()) {
					updateDataRangeWidgets(event.getSelection());
					_serverTableViewer.getTable().setSelection(_serverTableViewer.getTable().getSelection());
				}
			}
		});

		// Selects the first row programmatically. This needs at least one row from the content
		// provider, since getItem(0) throws on an empty table. A programmatic Table.setSelection
		// sends no selection event, so the listener above does not run.
		_serverTableViewer.getTable().setSelection(_serverTableViewer.getTable().getItem(0));
		_serverTableViewer.getTable().forceFocus();

		// Fills the range fields for row 0 directly, because the programmatic selection did not
		// notify listeners. _dataUpdateTxt is still null here, which the null checks in the
		// listener enable and disable methods tolerate.
		updateDataRangeWidgets(_serverTableViewer.getSelection());

		modbusServerRangesSection.addMouseListener(_enableInnerScrollListener);
		modbusServerRangesComposite.addMouseListener(_enableInnerScrollListener);
		_satDataRangesGrp.addMouseListener(_enableInnerScrollListener);

	}

	/**
	 * The selection must be an IStructuredSelection, or the cast fails. Example: selecting a range
	 * with start register 100 and length 10 writes "100" and "10" into the two fields while the
	 * modify listeners are detached, so these writes do not reach them.
	 */
	public void updateDataRangeWidgets(ISelection selection) {
		IStructuredSelection ssel = (IStructuredSelection) selection;
		if (ssel.size() == 1) {
			_selectedRange = (ModbusServerRange) ssel.getFirstElement();
		}
		if (_selectedRange != null) {
			disableModifyListeners();
			_satStartAddressTxt.setText(String.valueOf(_selectedRange.getStartRegister()));
			_satDataLengthTxt.setText(String.valueOf(_selectedRange.getLength()));
			enableModifyListeners();
		}
	}

	/**
	 * The group has two columns: the Auto check box spans both, and the label and text share the
	 * next row. The text starts as "Auto"; updateWidgetsValues later writes the model's value.
	 */
	private void createDataUpdateCycleTimeSection(FormToolkit toolkit, Composite clientBottomRightComposite) {
		Group dataUpdateGrp = new Group(clientBottomRightComposite, SWT.SHADOW_ETCHED_IN);
		dataUpdateGrp.setText(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_GROUP_TEXT);
		GridData dataUpdateGrpGD = new GridData();
		dataUpdateGrp.setLayoutData(dataUpdateGrpGD);

		GridLayout dataUpdateGrpGL = new GridLayout();
		dataUpdateGrpGL.marginWidth = 0;
		dataUpdateGrpGL.marginHeight = 10;
		dataUpdateGrpGL.numColumns = 2;
		dataUpdateGrp.setLayout(dataUpdateGrpGL);

		_dataUpdateAutoEnabledBtn = toolkit.createButton(dataUpdateGrp, Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_AUTO_LABEL, SWT.CHECK);
		GridData timeoutEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutEnabledBtnGD.horizontalSpan = 2;

		_dataUpdateLbl = toolkit.createLabel(dataUpdateGrp, Messages.ModbusServerConnection_UPDATE_CYCLE_TIME, SWT.NONE);

		_dataUpdateTxt = new ModbusTextComponent(dataUpdateGrp, SWT.SINGLE | SWT.BORDER);
		_dataUpdateTxt.setText("Auto");

		// Unlike the range listeners, this listener is created without a reference to the page.
		_dataUpdateModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.SERVER_ALLOCATION_TABLE_DATA_UPDATE_CYCLE_TIME, _mform,
				_errorManager, _dataUpdateTxt);
		GridData dataUpdateTxtGD = new GridData(SWT.TOP);
		dataUpdateTxtGD.widthHint = 120;
		dataUpdateTxtGD.grabExcessHorizontalSpace = true;
		_dataUpdateTxt.setLayoutData(dataUpdateTxtGD);
		_dataUpdateTxt.setData("name", Messages.CONNECTION_CYCLE_TIME + getPageIdentifier());
		// Layout data for the check box is set here, after the other widgets exist. Grid placement
		// follows creation order, so the two-column span still applies to the first row.
		_dataUpdateAutoEnabledBtn.setLayoutData(timeoutEnabledBtnGD);
		_dataUpdateAutoEnabledBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The new check state goes to ModbusUICommandController first, together with the
				// server table and connection. Then the label and text are enabled only when Auto
				// is off. Checked, the text shows "Auto". Unchecked, the text gets an 8-character
				// limit and shows the stored rate, for example 250 becomes "250". Both writes run
				// with the modify listeners detached.
				boolean buttonSelection = _dataUpdateAutoEnabledBtn.getSelection();
				ModbusUICommandController.updateModbusServerAutoCycleTime(getServerTable(), getConnectionFromInput(), buttonSelection);

				_dataUpdateLbl.setEnabled(!buttonSelection);
				_dataUpdateTxt.setEnabled(!buttonSelection);

				if (buttonSelection) {
					disableModifyListeners();
					_dataUpdateTxt.setText("Auto");
					enableModifyListeners();
				} else {
					disableModifyListeners();
					_dataUpdateTxt.getTextComponent().setTextLimit(8);
					_dataUpdateTxt.setText(String.valueOf(getServerTable().getUpdateRateValue()));
					enableModifyListeners();
				}
			}
		});
		dataUpdateGrp.addMouseListener(_enableInnerScrollListener);

	}

	private TableViewerColumn[] setUpServerTableColumns(TableViewer tableViewer) {

		// Five slots are allocated, and the calls below fill indices 0 to 3. serverTable relies on
		// Start Register sitting at index 2 and Length at index 3.
		TableViewerColumn[] tvColumns = new TableViewerColumn[5];

		// Post-incremented on each createColumn call, so the order of the calls below fixes each
		// column's index.
		int columnIndex = 0;

		// Empty first column
		createColumn(tableViewer, tvColumns, columnIndex++, SWT.NONE, "", 0, SWT.CENTER); //$NON-NLS-1$

		// Range column
		createColumn(tableViewer, tvColumns, columnIndex++, SWT.NONE, Messages.RANGE, DEFAULT_TABLE_COLUMN_WIDTH, SWT.CENTER);

		// Start Register column
		createColumn(tableViewer, tvColumns, columnIndex++, SWT.NONE, Messages.START_REGISTER, DEFAULT_TABLE_COLUMN_WIDTH,
				SWT.CENTER);

		// Length column
		createColumn(tableViewer, tvColumns, columnIndex++, SWT.NONE, Messages.LENGTH, DEFAULT_TABLE_COLUMN_WIDTH, SWT.CENTER);

		return tvColumns;
	}

	/**
	 * Creates the column at position columnindex in the viewer and stores it in the same slot of
	 * tvColumns, then sets its header text, width and alignment.
	 */
	private void createColumn(TableViewer tableViewer, TableViewerColumn[] tvColumns, int columnindex, int colAttribute, String colText,
			int colWidth, int colAlignment) {
		// Column
		tvColumns[columnindex] = new TableViewerColumn(tableViewer, SWT.NONE, columnindex);
		tvColumns[columnindex].getColumn().setText(colText);
		tvColumns[columnindex].getColumn().setWidth(colWidth);
		tvColumns[columnindex].getColumn().setAlignment(colAlignment);
	}

	/**
	 * Walks from the form's container, cast to FormPage, to its ModbusFormEditor and that editor's
	 * configuration. Each call looks the table up again, and both casts fail if the page is hosted
	 * anywhere else.
	 */
	public ModbusServerTable getServerTable() {
		FormPage page = (FormPage) _mform.getContainer();
		return ((ModbusFormEditor) page.getEditor()).getModbusConfiguration().getModbusServerTable();
	}

	public ModbusTableViewer getServerTableViewer() {
		return _serverTableViewer;
	}

	/**
	 * Viewer subtype that carries a flag for whether a table cell is being edited, and refresh
	 * skips all work while the flag is true. This page only reads the flag; it is changed through
	 * setHasTableCellInEditMode, and the editing supports receive this viewer as arguments.
	 */
	public class ModbusTableViewer extends TableViewer {

		AtomicBoolean hasTableCellInEditMode = new AtomicBoolean(false);

		public ModbusTableViewer(Composite parent, int style) {
			super(parent, style);
		}

		public void setHasTableCellInEditMode(boolean value) {
			hasTableCellInEditMode.set(value);
		}

		public boolean hasTableCellInEditMode() {
			return hasTableCellInEditMode.get();
		}

	}

	/**
	 * Creates the viewer for the server allocation table.
	 * 
	 * @param client
	 *            The composite to draw the part on.
	 * @return TableViewer for the server allocation table.
	 */
	private TableViewer serverTable(Composite client) {

		GridData tableGD = new GridData(SWT.FILL, SWT.FILL, true, true);

		// Assigns the field before the editing supports and the content provider are built, since
		// they are handed this viewer.
		_serverTableViewer = new ModbusTableViewer(client, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		// Tracks a focus cell within the row and paints it with an owner-draw highlighter;
		// TableViewerEditor.create uses it for keyboard movement between cells.
		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(_serverTableViewer, new FocusCellOwnerDrawHighlighter(_serverTableViewer));

		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(_serverTableViewer) {

			@Override
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				// A cell editor opens on traversal, the space key, a double or single mouse click,
				// or a programmatic request. Because single clicks qualify, one click on an
				// editable cell is enough to start editing.
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL ||
				// 32 = space key
						(event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && event.keyCode == 32) ||
						event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION ||
						(event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC) ||
						event.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION;
			}
		};

		// Tab moves horizontally between editable cells and wraps within the same row, while
		// KEYBOARD_ACTIVATION lets the strategy above react to key presses.
		int feature = ColumnViewerEditor.TABBING_HORIZONTAL | ColumnViewerEditor.KEYBOARD_ACTIVATION
				| ColumnViewerEditor.TABBING_CYCLE_IN_ROW;

		TableViewerEditor.create(_serverTableViewer, focusCellManager, actSupport, feature);

		TableViewerColumn[] tvColumns = setUpServerTableColumns(_serverTableViewer);

		// Indices 2 and 3 are the Start Register and Length columns from setUpServerTableColumns.
		// Columns 0 and 1 get no editing support, so only these two cells can be edited, and both
		// supports receive this page and the viewer.
		tvColumns[2].setEditingSupport(new StartAddressIntegerEditingSupport(this, _serverTableViewer, _serverTableViewer, new int[] { 0, 65535 }));
		tvColumns[3].setEditingSupport(new LengthIntegerEditingSupport(this, _serverTableViewer, _serverTableViewer, new int[] { 0, 8000 }));

		FormPage page = (FormPage) _mform.getContainer();
		_serverTableViewer.setContentProvider(new ServerTableContentProvider(page));
		_serverTableViewer.setLabelProvider(new ServerTableLabelProvider());
		// The input is the whole Modbus configuration from the editor, and
		// ServerTableContentProvider turns it into rows. Their order must match the Integer row
		// indexes in populateLabelToControlMap.
		_serverTableViewer.setInput(((ModbusFormEditor) page.getEditor()).getModbusConfiguration());

		// The look-and-feel listener handles SWT.EraseItem events for the table's items.
		_serverTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		_serverTableViewer.getTable().setLinesVisible(true);
		_serverTableViewer.getTable().setHeaderVisible(true);
		_serverTableViewer.getTable().setData("name", "ServerAllocationTable");
		return _serverTableViewer;
	}

	// ================================================================================================

	@Override
	public void refresh() {
		// While a cell is being edited, neither the fields nor the viewer are refreshed. The
		// widget list is built once and cached in the inherited _thisPageWidgets, and it is
		// rebuilt only when it is null or empty.
		if (!getServerTableViewer().hasTableCellInEditMode()) {
			if (_thisPageWidgets == null || _thisPageWidgets.isEmpty()) {
				_thisPageWidgets = getAllWidgetsForPage(this);
			}
			updateWidgetsValues(_thisPageWidgets);
			updateWidgetsEnabledState(_thisPageWidgets);
			getServerTableViewer().refresh();
		}
	}

	@Override
	protected void refreshValuesOnlyOnCorrespondingPage() {
		// Both casts assume that the form's container is a ModbusConnectionMasterDetailsPage whose
		// master is a ModbusConnectionMaster.
		final ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) _mform.getContainer();
		final ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) masterDetailsPage.getModbusConnectionMaster();

		// Refreshes only for a single selection: zero or several selected connections return
		// without work, and a single one must be a ModbusConnection in server mode. Example: with
		// one server-mode ModbusConnection selected, this page and the master's connection table
		// both refresh.
		if (modbusConnectionMaster.getSelectedConnections().size() > 0) {
			if (modbusConnectionMaster.getSelectedConnections().size() > 1) {
				return;
			} else {
				final Connection connection = modbusConnectionMaster.getSelectedConnections().get(0);
				if (connection instanceof ModbusConnection && connection.isServerMode()) {

					refresh();

					masterDetailsPage.getConnectionTableViewer().refresh();

				}
			}
		}
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected ArrayList<Control> getAllWidgetsForPage(IDetailsPage page) {
		// Lists the thirteen controls whose values and enabled state refresh manages.
		ArrayList<Control> serverConnectionPageWidgets = new ArrayList<Control>();
		serverConnectionPageWidgets.add(_keepAliveEnabledBtn);
		serverConnectionPageWidgets.add(_timeoutEnabledBtn);
		serverConnectionPageWidgets.add(_connectionNameTxt);
		serverConnectionPageWidgets.add(_keepAliveIntervalTxt);
		serverConnectionPageWidgets.add(_keepAliveTimeoutTxt);
		serverConnectionPageWidgets.add(_localPortTxt);
		serverConnectionPageWidgets.add(_partnerPortTxt);
		// The next add of _partnerIP goes through a raw ArrayList cast, which skips the Control
		// element type check, so the list can hold an element that is not statically a Control.
		serverConnectionPageWidgets.add(_timeoutValueTxt);
		((ArrayList) serverConnectionPageWidgets).add((Object) _partnerIP);
		serverConnectionPageWidgets.add(_dataUpdateAutoEnabledBtn);
		serverConnectionPageWidgets.add(_dataUpdateTxt);
		serverConnectionPageWidgets.add(_satDataLengthTxt);
		serverConnectionPageWidgets.add(_satStartAddressTxt);

		return serverConnectionPageWidgets;
	}

	@Override
	protected void updateWidgetsValues(ArrayList<Control> allWidgetsForPage) {

		// Listeners stay detached until the end of the method, so none of the setText or toggle
		// calls below reach them. Every branch writes a widget only when its shown value differs
		// from the model.
		disableModifyListeners();

		// Update Widgets state unconditionally

		// timeout enabled check box
		if (_timeoutEnabledBtn.getSelection() != getSelectedConnection().isTimeoutEnabled()) {
			// Flips the box only when its state differs from the model, for example when the box
			// is unchecked while isTimeoutEnabled() returns true.
			toggleCheckBoxValue(_timeoutEnabledBtn);
		}

		// keep alive enabled check box
		if (_keepAliveEnabledBtn.getSelection() != getSelectedConnection().isKeepAliveEnabled()) {
			toggleCheckBoxValue(_keepAliveEnabledBtn);
		}

		// data update auto enabled check box
		if (_dataUpdateAutoEnabledBtn.getSelection() != getServerTable().isAutoUpdateRateEnabled()) {
			toggleCheckBoxValue(_dataUpdateAutoEnabledBtn);
		}

		// connection name
		String currentModelValue = getSelectedConnection().getConnectionName();
		if (!_connectionNameTxt.getText().equals(currentModelValue)) {
			_connectionNameTxt.setText(currentModelValue);
		}

		// data update cycle time
		if (getServerTable().isAutoUpdateRateEnabled()) {
			// In auto mode the text shows "Auto" regardless of the stored rate. Otherwise the
			// numeric rate is written only when it differs, for example "Auto" becomes "250".
			_dataUpdateTxt.setText("Auto");
		} else {
			currentModelValue = String.valueOf(getServerTable().getUpdateRateValue());
			if (!_dataUpdateTxt.getText().equals(currentModelValue)) {
				_dataUpdateTxt.setText(currentModelValue);
			}
		}

		// selected range data
		ModbusServerRange selectedRange = (ModbusServerRange) ((StructuredSelection) getServerTableViewer().getSelection()).getFirstElement();

		// selected range data length
		currentModelValue = String.valueOf(selectedRange.getLength());
		// selectedRange is read from the viewer's first selected element and is null for an empty
		// selection, in which case getLength already throws. A row must therefore be selected, as
		// createServerAllocationSection does with row 0. Unlike updateDataRangeWidgets, this path
		// reads the viewer selection rather than _selectedRange.
		if (!_satDataLengthTxt.getText().equals(currentModelValue)) {
			_satDataLengthTxt.setText(currentModelValue);
		}

		// selected range start address
		currentModelValue = String.valueOf(selectedRange.getStartRegister());
		if (!_satStartAddressTxt.getText().equals(currentModelValue)) {
			_satStartAddressTxt.setText(currentModelValue);
		}

		// local port
		currentModelValue = String.valueOf(getSelectedConnection().getLocalPort());
		// Example: model port 1000 with text "1000" leaves the field untouched, while text "1001"
		// is replaced by "1000".
		if (!_localPortTxt.getText().equals(currentModelValue)) {
			_localPortTxt.setText(currentModelValue);
		}

		// partner port
		currentModelValue = String.valueOf(getSelectedConnection().getPartnerPort());
		if (!_partnerPortTxt.getText().equals(currentModelValue)) {
			_partnerPortTxt.setText(currentModelValue);
		}

		// timeout value
		currentModelValue = String.valueOf(getSelectedConnection().getTimeoutValue());
		if (!_timeoutValueTxt.getText().equals(currentModelValue)) {
			_timeoutValueTxt.setText(currentModelValue);
		}

		// keep alive interval
		currentModelValue = String.valueOf(getSelectedConnection().getKeepAliveInterval());
		if (!_keepAliveIntervalTxt.getText().equals(currentModelValue)) {
			_keepAliveIntervalTxt.setText(currentModelValue);
		}

		// keep alive timeout
		currentModelValue = String.valueOf(getSelectedConnection().getKeepAliveTimeout());
		if (!_keepAliveTimeoutTxt.getText().equals(currentModelValue)) {
			_keepAliveTimeoutTxt.setText(currentModelValue);
		}

		// partner ip
		currentModelValue = getSelectedConnection().getPartnerIP();
		// Partner IP is compared and written through getWidgetText and setWidgetText rather than
		// getText and setText.
		if (!_partnerIP.getWidgetText().equals(currentModelValue)) {
			_partnerIP.setWidgetText(currentModelValue);
		}

		enableModifyListeners();
	}

	@Override
	protected void updateWidgetsEnabledState(ArrayList<Control> allWidgetsForPage) {
		// The base class sets the enabled states first, and the update-rate label and text are
		// then forced off in auto mode, overriding the base result. The null checks on _mform and
		// its container guard getServerTable, which dereferences both.
		super.updateWidgetsEnabledState(allWidgetsForPage);

		if (_mform != null && _mform.getContainer() != null && getServerTable().isAutoUpdateRateEnabled()) {
			_dataUpdateLbl.setEnabled(false);
			_dataUpdateTxt.setEnabled(false);
		}
	}

	@Override
	protected String getPageIdentifier() {
		// Suffix appended to the widget "name" tags on this page, for example after the cycle-time
		// label text.
		return "modbusserverpage";
	}

	@Override
	public void enableModifyListeners() {
		// Each of the three texts gets one listener object, registered as Modify, key and focus
		// listener. The null checks cover calls made before the fields exist, such as
		// updateDataRangeWidgets during construction. The disposed checks cover calls made after
		// the widgets are gone. Callers pair disableModifyListeners, their writes, and then this
		// method.
		super.enableModifyListeners();
		if (_dataUpdateTxt != null && !_dataUpdateTxt.isDisposed()) {
			_dataUpdateTxt.addListener(SWT.Modify, _dataUpdateModifyListener);
			_dataUpdateTxt.addKeyListener(_dataUpdateModifyListener);
			_dataUpdateTxt.addFocusListener(_dataUpdateModifyListener);
		}
		if (_satStartAddressTxt != null && !_satStartAddressTxt.isDisposed()) {
			_satStartAddressTxt.addListener(SWT.Modify, _satStartAddressModifyListener);
			_satStartAddressTxt.addKeyListener(_satStartAddressModifyListener);
			_satStartAddressTxt.addFocusListener(_satStartAddressModifyListener);
		}
		if (_satDataLengthTxt != null && !_satDataLengthTxt.isDisposed()) {
			_satDataLengthTxt.addListener(SWT.Modify, _satDataLengthModifyListener);
			_satDataLengthTxt.addKeyListener(_satDataLengthModifyListener);
			_satDataLengthTxt.addFocusListener(_satDataLengthModifyListener);
		}
	}

	@Override
	public void disableModifyListeners() {
		// Mirror of enableModifyListeners: removes the same listener from the same three event
		// kinds, with the same null and disposed guards.
		super.disableModifyListeners();
		if (_dataUpdateTxt != null && !_dataUpdateTxt.isDisposed()) {
			_dataUpdateTxt.removeListener(SWT.Modify, _dataUpdateModifyListener);
			_dataUpdateTxt.removeKeyListener(_dataUpdateModifyListener);
			_dataUpdateTxt.removeFocusListener(_dataUpdateModifyListener);
		}
		if (_satStartAddressTxt != null && !_satStartAddressTxt.isDisposed()) {
			_satStartAddressTxt.removeListener(SWT.Modify, _satStartAddressModifyListener);
			_satStartAddressTxt.removeKeyListener(_satStartAddressModifyListener);
			_satStartAddressTxt.removeFocusListener(_satStartAddressModifyListener);
		}
		if (_satDataLengthTxt != null && !_satDataLengthTxt.isDisposed()) {
			_satDataLengthTxt.removeListener(SWT.Modify, _satDataLengthModifyListener);
			_satDataLengthTxt.removeKeyListener(_satDataLengthModifyListener);
			_satDataLengthTxt.removeFocusListener(_satDataLengthModifyListener);
		}
	}

	/**
	 * An empty list changes nothing; otherwise the table selection moves to the given ranges.
	 */
	public void updateEditorAfterDataRangesChange(List<ModbusServerRange> ranges) {
		if (!ranges.isEmpty()) {
			updateServerAllocationTableAfterAdd(ranges);
		}
	}

	private void updateServerAllocationTableAfterAdd(List<ModbusServerRange> ranges) {
		// refreshSATable already selects the ranges. The second setSelection, with reveal true,
		// scrolls them into view, and focus ends in the start-register field.
		refreshSATable(ranges);
		_serverTableViewer.setSelection(new StructuredSelection(ranges));
		_serverTableViewer.setSelection(_serverTableViewer.getSelection(), true);
		_satStartAddressTxt.setFocus();
	}

	public void refreshSATable(List<ModbusServerRange> ranges) {
		// Picks the table row from the ordinal of the first range's register range, which assumes
		// the rows appear in enum declaration order; for example, ordinal 2 selects the third row.
		// ranges must be non-empty, since get(0) throws otherwise.
		int editedRowIndex = ModbusModelUtils.getServerTableRegisterRange(ranges.get(0)).ordinal();
		_serverTableViewer.getTable().setSelection(editedRowIndex);
		_serverTableViewer.setSelection(new StructuredSelection(ranges));
		_satStartAddressTxt.setFocus();
		// Applies the table's current selection indices to it again after the viewer selection and
		// focus have changed.
		getServerTableViewer().getTable().setSelection(getServerTableViewer().getTable().getSelectionIndices());
	}

	@Override
	public void setFocusToWidget(Object gotoWidget) {
		// A fresh map from model feature to widget is built on every call and cleared at the end.
		// A key with no entry returns at once.
		HashMap<Object, Object> labelToWidgetMap = populateLabelToControlMap();

		final Object widget = labelToWidgetMap.get(gotoWidget);

		if (widget == null) {
			return;
		}
		// When Auto is on the text is disabled, so focus goes to the Auto check box instead.
		if (widget == _dataUpdateTxt) {
			if (_dataUpdateTxt.isEnabled()) {
				DeviceUiUtils.showWithinOverallScrolledForm(_dataUpdateTxt);
				_dataUpdateTxt.setFocus();
			} else {
				DeviceUiUtils.showWithinOverallScrolledForm(_dataUpdateAutoEnabledBtn);
				_dataUpdateAutoEnabledBtn.forceFocus();
			}
		} else if (widget instanceof Integer) {
			// Integer values are row indexes. The row is selected, revealed, copied into the range
			// fields, and the table is focused. Example: the key for ModbusServerRange3Read maps
			// to 3, the fourth row. An index past the last row makes getItem throw.
			DeviceUiUtils.showWithinOverallScrolledForm(getServerTableViewer().getTable());
			final Integer index = ((Integer) widget);
			getServerTableViewer().getTable().setSelection(getServerTableViewer().getTable().getItem(index.intValue()));
			getServerTableViewer().setSelection(getServerTableViewer().getSelection(), true);
			updateDataRangeWidgets(getServerTableViewer().getSelection());
			getServerTableViewer().getTable().setFocus();
			getServerTableViewer().getTable().setFocus();
		} else if (widget instanceof Button) {
			// Buttons receive focus through forceFocus; other controls use setFocus.
			DeviceUiUtils.showWithinOverallScrolledForm((Button) widget);
			((Button) widget).forceFocus();
		} else {
			DeviceUiUtils.showWithinOverallScrolledForm((Control) widget);
			((Control) widget).setFocus();
		}

		labelToWidgetMap.clear();
	}

	private HashMap<Object, Object> populateLabelToControlMap() {
		// Keys are model features from ModbusPackage. Values are either this page's widgets or
		// Integer row indexes into the server table.
		final HashMap<Object, Object> labelToWidgetMap = new HashMap<Object, Object>();

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_LocalPort(), _localPortTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerIP(), _partnerIP);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_PartnerPort(), _partnerPortTxt);

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled(), _keepAliveEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveTimeout(), _keepAliveTimeoutTxt);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveInterval(), _keepAliveIntervalTxt);

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled(), _timeoutEnabledBtn);
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getConnection_TimeoutValue(), _timeoutValueTxt);

		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_UpdateRateValue(), _dataUpdateTxt);

		// Rows 0 to 5 follow the row order of the content provider, so adding or reordering a row
		// there needs the same change here.
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read(), new Integer(0));
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write(), new Integer(1));
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read(), new Integer(2));
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read(), new Integer(3));
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read(), new Integer(4));
		labelToWidgetMap.put(ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write(), new Integer(5));

		return labelToWidgetMap;
	}

	@Override
	public void createConnectionNameSection(FormToolkit toolkit, Composite clientTopLeftComposite) {

		// Overrides the inherited connection-name builder. The text sits alone in a RowLayout
		// composite with zero left and right margins and carries BasicNameValidation.
		_connectionNameLbl = toolkit.createLabel(clientTopLeftComposite, Messages.CONNECTION_NAME, SWT.NONE);
		GridData connectionNameLblGD = new GridData();
		_connectionNameLbl.setLayoutData(connectionNameLblGD);

		Composite com1 = new Composite(clientTopLeftComposite, SWT.NONE);

		RowLayout layout = new RowLayout();
		layout.marginLeft = 0;
		layout.marginRight = 0;
		com1.setLayout(layout);

		_connectionNameTxt = new ModbusTextComponent(com1, SWT.BORDER);
		_connectionNameTxt.addValidationRules(new BasicNameValidation());
		_connectionNameTxt.setData("name", Messages.CONNECTION_NAME + getPageIdentifier());
		_connectionNameModifyListener = ModifyListenerFactory.createListener(ModifyListenerFactory.ListenerType.CONNECTION_NAME, _mform, _errorManager,
				_connectionNameTxt);
	}

	private void enableInnerScrollBar() {
		// Hooks the inherited scroll listener onto the text fields, and a selection listener built
		// on _innerScroll onto the table. All these fields must already exist, which
		// createContents ensures by calling this method last.
		_dataUpdateTxt.addMouseListener(_enableInnerScrollListener);
		_satDataLengthTxt.addMouseListener(_enableInnerScrollListener);
		_satStartAddressTxt.addMouseListener(_enableInnerScrollListener);
		_satDataLengthTxt.addMouseListener(_enableInnerScrollListener);
		_satStartAddressTxt.addMouseListener(_enableInnerScrollListener);
		ISelectionChangedListener enableScrollListener = ModbusCustomListenerCreator
				.createTableScrollEnableListener(_innerScroll);
		_serverTableViewer.addSelectionChangedListener(enableScrollListener);
	}

}
