/*
 * Builds a part with a white title area above a horizontal sash that holds an input table and an
 * output table. updateSafetyCard fills both tables from the card's IO configs. It keeps only
 * IOSystem.IO entries and splits them by IOType. It also attaches an EMF adapter to the card's IO
 * configs and information. When feature ID 2 of the information changes, the adapter switches the
 * title between the default message and a read-only message. createPartControl must run before
 * updateSafetyCard or clear, because both use _titleArea without a null check.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.notification.ParameterMapTitleArea;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.eclipse.e4.ui.di.Focus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AssignmentView {
	
	/**
	 * Chooses which output column is built; the same value is passed to the label provider and the
	 * editing support, so each column reads and writes its own test.
	 */
	public enum IOTESTTYPE
	{
		ON_TEST,
		OFF_TEST;
	}
	
	private SafetyCard _safetyCard;
	/**
	 * Held so the adapter can be removed from the previous card when another card arrives, or when
	 * the part is destroyed.
	 */
	private SafetyCardContentAdapter eContentAdapter;
	private TableViewer _tableViewerInputs;
	private TableViewer _tableViewerOutputs;

	/**
	 * Fixed pixel widths; columns are made non-resizable in createViewerColumn, so these widths
	 * stay as set.
	 */
	private final int COLUMN_WIDTH_ON_OFF_TEST = 120;
	private final int COLUMN_WIDTH_FILTER_TIME = 120;
	private TitleArea _titleArea;
	
	@PostConstruct
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout(1, true));
		
		Composite errors = new Composite(parent, SWT.BORDER);
		errors.setLayout(new GridLayout(1, true));
		errors.setLayoutData(LayoutUtils.getFillHorizontalOnly());
		errors.setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
	
		// Built before the sash and tables, because addFilterTimeColumn hands _titleArea to
		// FilterTimeEditingSupport while the tables are created.
		_titleArea = new ParameterMapTitleArea(errors, 1, Messages.Assignment_Page_Title, null);
		_titleArea.setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
		
		SashForm sash= new SashForm(parent, SWT.HORIZONTAL);
		sash.setLayoutData(LayoutUtils.getFillBothGrabBothGridData());
		sash.setLayout(new GridLayout(1, true));
		this.createInputTable(sash);
		this.createOutputTable(sash);
	}

	@Focus
	public void focusGained() {
	}
	
	/**
	 * The call order sets the column order: address, enable filter time, filter time.
	 */
	public void createInputTable(SashForm sash){
		_tableViewerInputs = this.createTableViewer(sash);
		final TableColumnLayout layout = new TableColumnLayout();
		sash.setLayout(layout);
		this.addAddressColumn(layout,_tableViewerInputs,IOType.INPUT);
		this.addEnableFilterTimeColumn(layout);
		this.addFilterTimeColumn(layout);	
	}
	
	
	/**
	 * Output columns in order: address, on-test checkbox, off-test checkbox.
	 */
	public void createOutputTable(SashForm composite){
		_tableViewerOutputs = this.createTableViewer(composite);
		final TableColumnLayout layout = new TableColumnLayout();
		composite.setLayout(layout);
		this.addAddressColumn(layout, _tableViewerOutputs,IOType.OUTPUT);
		this.addOnOffColumn(layout, IOTESTTYPE.ON_TEST);
		this.addOnOffColumn(layout, IOTESTTYPE.OFF_TEST);
	}
	
	public TableViewer createTableViewer(Composite composite){
		TableViewer tableViewerInputs = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);

		// ArrayContentProvider makes each element of the list passed to setInput one table row.
		tableViewerInputs.setContentProvider(new ArrayContentProvider());

		Table tableInputs = tableViewerInputs.getTable();
		tableInputs.setHeaderVisible(true);
		tableInputs.setLinesVisible(true);
		
		return tableViewerInputs;
		
	}

	/**
	 * Adds the enable test column for the output table
	 * 
	 * @param type checks whether it is for on test or off test
	 */
	private void addOnOffColumn(TableColumnLayout layout, IOTESTTYPE type) {
		String columnName = type == IOTESTTYPE.ON_TEST ? Messages.Assignment_Enable_On_Test : Messages.Assignment_Enable_Off_Test;
		TableViewerColumn nameColumn = createViewerColumn(layout, _tableViewerOutputs, columnName, COLUMN_WIDTH_ON_OFF_TEST, SWT.LEFT);
		nameColumn.setLabelProvider(new OnOffTestColumnLabelProvider(type));
		nameColumn.setEditingSupport(new OnOffTestCheckboxEditingSupport(_tableViewerOutputs, type));
	}
	
	private void addEnableFilterTimeColumn(TableColumnLayout layout) {
		String columnName = Messages.Assignment_Enable_Filter_Time;
		TableViewerColumn nameColumn = createViewerColumn(layout, _tableViewerInputs, columnName, COLUMN_WIDTH_FILTER_TIME, SWT.LEFT);
		nameColumn.setLabelProvider(new EnableFilterTimeLabelProvider());
		nameColumn.setEditingSupport(new EnableFilterTimeEditingSupport(_tableViewerInputs));
	}
	
	/**
	 * Adds the filter time column to the input table
	 */
	private void addFilterTimeColumn(final TableColumnLayout layout) {
		String columnName = Messages.Assignment_Filter_Time_with_unit;
		TableViewerColumn nameColumn = createViewerColumn(layout, _tableViewerInputs, columnName, COLUMN_WIDTH_FILTER_TIME, SWT.LEFT);

		nameColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StringBuilder sb = new StringBuilder();
				if (element instanceof SafetyCardIO) {
					SafetyCardIO io = (SafetyCardIO) element;
					sb.append(io.getFilterTime());
				}

				return sb.toString();
			}
		});
		
		FilterTimeEditingSupport editingSupport = new FilterTimeEditingSupport(_tableViewerInputs,_titleArea);
		nameColumn.setEditingSupport(editingSupport);
	}
	
	private void addAddressColumn(TableColumnLayout layout, TableViewer viewer, final IOType type) {
		TableViewerColumn nameColumn = createViewerColumn(layout, viewer, Messages.EditIODialog_IOAddressLabel, 160, SWT.CENTER);
		nameColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				StringBuilder sb = new StringBuilder();

				if (element instanceof SafetyCardIO) {
					SafetyCardIO io = (SafetyCardIO) element;

					// updateTableViewer already filters by type, so this check only blanks rows of
					// the other type if they ever reach this viewer.
					if (io.getIoType() == type) {
						//gets the SafetyCardIO user friendly name, e.g. I1 or Enable1
						sb.append(Util.getFriendlyNameForIO(_safetyCard, io, false));
					}
				}

				return sb.toString();
			}
		});
	}
	
	private TableViewerColumn createViewerColumn(TableColumnLayout layout, TableViewer viewer, String title, int width,
			int type) {
		// The same style value sets both the column style and its alignment, for example
		// SWT.CENTER for the address column.
		TableViewerColumn viewerColumn = new TableViewerColumn(viewer, type);
		final TableColumn column = viewerColumn.getColumn();
		column.setAlignment(type);
		column.setWidth(width);
		column.setText(title);

		//this is needed for the columns not dynamically changing their size
		column.setResizable(false);
		column.setMoveable(false);

		return viewerColumn;
	}
	
	/**
	 * Fills the viewer with the safety card's IOs of the given
	 * {@code IOType}.
	 */
	private void updateTableViewer(TableViewer viewer, IOType type) {
		// Does nothing until a card has been set.
		if(_safetyCard != null){
		ArrayList<IO> ios = new ArrayList<IO>();
		List<SafetyCardIO> safetyCardIOs = _safetyCard.getSafetyCardIOConfigs().getIos();
		for (SafetyCardIO safetyCardIO : safetyCardIOs) {
			// Entries of any other IO system are skipped, whatever their type.
			if (safetyCardIO.getIoSystem() == IOSystem.IO) {
				boolean typeOk = safetyCardIO.getIoType() == type;
				if (typeOk){
					ios.add(safetyCardIO);
				}
			}
		}

		// Input goes only to a live table. The alternate row colours are applied again after each
		// new input, because the rows have been rebuilt.
		if (viewer != null && viewer.getTable() != null && !viewer.getTable().isDisposed()) {
			viewer.setInput(ios);
			GUIUtils.setAlternateColorToTable(viewer.getTable());
		}
		}
	}				

	public void updateSafetyCard(SafetyCard safetyCard) {
		if (safetyCard != null) {
			// Must run before _safetyCard is replaced, because removeEContentAdapter finds the
			// objects to detach through the current _safetyCard.
			removeEContentAdapter();
			_safetyCard = safetyCard;

			String orderNo = _safetyCard.getInformation().getOrderNumber();
			// Both tables are shown only when the order number equals "680110". For any other card
			// they are hidden, and the title gets the no-IOs suffix. getOrderNumber must not
			// return null here.
			boolean isLegacyCard = orderNo.equals("680110");
			// If the controls were never created, filling the tables is skipped, but the title
			// area is still written below.
			if (_tableViewerInputs != null && _tableViewerOutputs != null) {
				Table tableInputs = _tableViewerInputs.getTable();
				tableInputs.setVisible(isLegacyCard);

				Table tableOutputs = _tableViewerOutputs.getTable();
				tableOutputs.setVisible(isLegacyCard);

				updateTableViewer(_tableViewerInputs, IOType.INPUT);
				updateTableViewer(_tableViewerOutputs, IOType.OUTPUT);
			}
			eContentAdapter = new SafetyCardContentAdapter();

			String message = _safetyCard.getInformation().getName();
			if (!isLegacyCard) {
				message += " - " + Messages.IOAssignmentView_No_IOs_Message;
			}

			// Stored as the default message so that updatePermissions can restore it with
			// displayDefaultMessage after a read-only phase.
			_titleArea.setDefaultMessage(message);
			_titleArea.displayInformation(message);

			// The adapter is attached to the IO configs and the information object, not to the
			// card itself, and removeEContentAdapter removes it from both of them.
			safetyCard.getSafetyCardIOConfigs().eAdapters().add(eContentAdapter);
			safetyCard.getInformation().eAdapters().add(eContentAdapter);
		}
	}
	
	private void removeEContentAdapter() {
		if ((eContentAdapter != null) && (_safetyCard != null)) {
			_safetyCard.getSafetyCardIOConfigs().eAdapters().remove(eContentAdapter);
			_safetyCard.getInformation().eAdapters().remove(eContentAdapter);
		}
	}
	
	@PreDestroy
	public void preDestroy() {
		removeEContentAdapter();
		_safetyCard = null;
		eContentAdapter = null;
	
	}
	
	/**
	 * Empties the tables and the title text but keeps _safetyCard and its adapter attached, so
	 * permission changes can still update the title.
	 */
	public void clear(){
		clearContents(_tableViewerInputs);
		clearContents(_tableViewerOutputs);
		
		_titleArea.displayInformation("");
	}
	
	private void clearContents(TableViewer viewer){
		if (viewer != null) {
			if (viewer != null) {
				Table table = getTable(viewer);
				if (table != null) {
					// The input is reset before clearAll, so the viewer holds no stale elements
					// that it could redraw.
					viewer.setInput(null);
					table.clearAll();
				}
			}
		}
	}

	private Table getTable(TableViewer viewer) {
		Table table = null;
		// Returns null for a disposed table, so clearContents skips it instead of touching a
		// disposed widget.
		if ((viewer != null && viewer.getTable() != null) && !viewer.getTable().isDisposed()) {
			table = viewer.getTable();
		}
		return table;
	}

	private void updatePermissions() {
		if (_safetyCard != null) {
			// With full access, the title goes back to the card name message set in
			// updateSafetyCard. Otherwise the read-only message replaces it.
			if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
				_titleArea.displayDefaultMessage();
			} else {
				// display read only message
				_titleArea.setMessage(SafetyCardUIUtils.getReadOnlyTitleMessage(_safetyCard));
			}
		}
	}
	public class SafetyCardContentAdapter extends AdapterImpl {

		@Override
		public void notifyChanged(Notification notification) {
			// the permission feature of the information changed; the user may
			// have switched between read-only and full access
			if (notification.getFeatureID(SafetyCardInformation.class) == 2) {
				updatePermissions();
			}
		}
	}
}
