/*
 * Shows a resizable dialog that lists scanned devices in a checkable, sortable table so the user
 * can pick which ones to export. The caller's list is the viewer input, and on OK it is emptied
 * and refilled in place with the checked entries, in the order the table currently shows them. OK
 * starts disabled and is switched by DuplicateSelectionListener, which runs on each checkbox
 * toggle and also from Select All. That listener requires at least one checked row and no two
 * checked devices whose names match ignoring case. Clicking the name, IP or serial header flips
 * the table's sort direction and installs a matching sorter.
 */
package com.dravera.pas.platform.uai.export.view;

import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.uai.export.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ChooseDevicesDialog extends PilzTitleAreaDialog
{
	private Button _okButton;
	private List<NetworkOnlineDeviceEntry> _devices;
	private Table _deviceChooseTable;
	private ChooseDevicesDialog _chooseDevicesDialog;
	private CheckboxTableViewer _tableViewer;
	private Composite _tableComposite;
	
	/**
	 * Column positions in the order the columns are created in createPilzDialogArea;
	 * ColumnSelectionListener passes them to the sorters, and the row-number column at 0 gets no
	 * header listener, so it is never sorted.
	 */
	public static final int INDEX_ID = 0;
	public static final int DEVICE_INDEX = 1;
	public static final int IP_INDEX = 2;
	public static final int SERIAL_NO_INDEX = 3;
	
	/**
	 * The list is kept by reference rather than copied, so the edits runPressed makes reach the
	 * caller; RESIZE is added to the default shell style so the table can grow with the window.
	 */
	public ChooseDevicesDialog(Shell parentShell, ArrayList<NetworkOnlineDeviceEntry> devices)
	{
		super(parentShell, Messages.Duplicate_Device_Dialog_Title);
		_devices = devices;
		_chooseDevicesDialog = this;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	/**
	 * Uses the computed size but never less than 180 by 240 pixels; for example, a computed 150 by
	 * 300 becomes 180 by 300.
	 */
	@Override
	protected Point getInitialSize() {
		int width = Math.max(super.getInitialSize().x, 180);
		int height = Math.max(super.getInitialSize().y, 240);
		return new Point(width, height);
	}	
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) 
	{	
		createButton(parent, IDialogConstants.SELECT_ALL_ID, Messages.Duplicate_Device_Dialog_SelectAll_Button, true);
		createButton(parent, IDialogConstants.DESELECT_ALL_ID, Messages.Duplicate_Device_Dialog_DeSelectAll_Button, true);
		// OK starts disabled because no row is checked yet; only the duplicate check, or Select
		// All on an empty table, turns it on.
		_okButton = createButton(parent, IDialogConstants.OK_ID, Messages.Duplicate_Device_Dialog_Ok_Button, true);
		_okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, Messages.Duplicate_Device_Dialog_Cancel_Button, false);
	}
	
	@Override
	protected void buttonPressed(int buttonId) 
	{		
		if(buttonId == IDialogConstants.OK_ID)
		{
			runPressed();
		}
		else if(buttonId == IDialogConstants.SELECT_ALL_ID)
		{
			_tableViewer.setAllChecked(true);
			// Select All enables OK only after the same duplicate-name check that
			// DuplicateSelectionListener applies; with no devices it enables OK, so an empty scan
			// can still be exported as the handler offers.
			Event checkEvent = new Event();
			checkEvent.detail = SWT.CHECK;
			new DuplicateSelectionListener().handleEvent(checkEvent);
			if(_deviceChooseTable.getItemCount() == 0)
			{
				_okButton.setEnabled(true);
			}
		}
		else if(buttonId == IDialogConstants.DESELECT_ALL_ID)
		{
			_tableViewer.setAllChecked(false);
			_okButton.setEnabled(false);
		}		
		
		// For OK and Cancel the base dialog closes itself here, so runPressed has to read the
		// checked items first, while the table widgets still exist; the base class ignores the
		// select and deselect ids.
		super.buttonPressed(buttonId);
	}
	
	/** Replaces the contents of the device list with the checked table entries. */
	private void runPressed()
	{
		TableItem[] tableDevices = _deviceChooseTable.getItems();
		
		// Removing from the last index down empties the list without shifting the remaining
		// elements; a list of 3 removes indices 2, 1 and then 0.
		for(int x = _devices.size(); x > 0; x--)
		{			
			_devices.remove(x - 1);
		}
		
		for(int i = 0; i < tableDevices.length; i++)
		{
			if(tableDevices[i].getChecked())
			{
				// The viewer stores each row's element as the item's data, so the cast recovers
				// the entry object that was in the input list.
				_devices.add((NetworkOnlineDeviceEntry)tableDevices[i].getData());
			}
		}
	}
	
	/** Enables the OK button only if at least one device is checked and no two checked devices share a name. */
	class DuplicateSelectionListener implements Listener 
	{
		public void handleEvent(Event event) 
		{
			// Toggling a checkbox sends a Selection event with detail CHECK; plain row clicks
			// carry another detail and leave OK unchanged.
			if (event.detail == SWT.CHECK) 
			{
				boolean itemsChecked = false;
				boolean duplicatesSelected = false;
				
				TableItem[] devices = _deviceChooseTable.getItems();
				
				for (int i = 0; i < devices.length; i++)
				{					
					if(devices[i].getChecked())
					{
						itemsChecked = true;
						
						// The loop stops on reaching i, so each checked row is compared only with
						// the rows above it, yet every pair is still tested once, when i is the
						// lower row. Example: checked rows 0 named "Press" and 2 named "press"
						// match at i=2, x=0.
						for(int x = 0; x < devices.length && x != i; x++)
						{
							if(devices[x].getChecked())
							{
								if(((NetworkOnlineDeviceEntry)devices[x].getData()).getDeviceName().equalsIgnoreCase(((NetworkOnlineDeviceEntry)devices[i].getData()).getDeviceName()))
								{
									duplicatesSelected = true;
								}
							}
						}	
					}
				}
				
				// Duplicates take priority over the nothing-checked case, and either early return
				// keeps OK off.
				if(duplicatesSelected)
				{
					_chooseDevicesDialog.setMessage(Messages.Duplicate_Device_Dialog_Duplicates_Exist_EXPORT, IMessageProvider.ERROR);
					_okButton.setEnabled(false);
					return;
				}
				if(!itemsChecked)
				{
					_okButton.setEnabled(false);
					return;
				}			
				
				_okButton.setEnabled(true);
			}
		}
	}	
	
	/**
	 * One instance per sortable header, remembering which column index to hand to the sorter.
	 */
	private final class ColumnSelectionListener implements SelectionListener 
	{
		private int _columnIndex;
		private TableViewer _tableViewer;

		public ColumnSelectionListener(int index, TableViewer tableViewer) 
		{
			_columnIndex = index;
			_tableViewer = tableViewer;
		}
		public void widgetSelected(SelectionEvent e) 
		{
			_tableViewer.getTable().setSortColumn((TableColumn) e.getSource());
			// Flips between UP and DOWN; createPilzDialogArea starts the table at DOWN, so the
			// first click gives UP. Any other direction is left as it is.
			int oldSortDir = _tableViewer.getTable().getSortDirection();
			switch (oldSortDir) 
			{
				case SWT.UP:
					_tableViewer.getTable().setSortDirection(SWT.DOWN);
					break;
				case SWT.DOWN:
					_tableViewer.getTable().setSortDirection(SWT.UP);
					break;
			}

			// A new sorter is installed on every click, which makes the viewer re-sort with the
			// direction just set; name and serial compare as text, while IP uses its own sorter.
			switch (_columnIndex) 
			{
				case DEVICE_INDEX:
				case SERIAL_NO_INDEX:
					_tableViewer.setSorter(new DeviceChooserStringColumnSorter(_columnIndex));
					break;
				case IP_INDEX:
					_tableViewer.setSorter(new DeviceChooserIPColumnSorter());
					break;
			}
		}

		/**
		 * Double-clicking or pressing Enter on a header acts like a single click.
		 */
		public void widgetDefaultSelected(SelectionEvent e) 
		{
			widgetSelected(e);
		}
	}	

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		getShell().setText(Messages.Duplicate_Device_Dialog_Title);
		setMessage(Messages.UAIExport_Choose_Device_Dialog_Message, IMessageProvider.INFORMATION);
		
		parent.setLayout(new GridLayout());
		Composite containerContent = new Composite(parent, SWT.BORDER);
		containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		containerContent.setLayout(new GridLayout());
		
		_tableComposite = new Composite(containerContent, SWT.NONE);
		_tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// CHECK gives each row the checkbox that DuplicateSelectionListener inspects; MULTI lets
		// several rows be highlighted at once.
		_deviceChooseTable = new Table(_tableComposite, SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		_deviceChooseTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		_deviceChooseTable.setHeaderVisible(true);
		_deviceChooseTable.setLinesVisible(true);
		
		_deviceChooseTable.addListener(SWT.MeasureItem, new PilzLookAndFeelTableListener());
		
		_tableViewer = new CheckboxTableViewer(_deviceChooseTable);
		
		
		// The row-number column has no header text and no sort listener; its own label provider,
		// set below, replaces the viewer's one for this column only.
		TableViewerColumn indexCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		indexCol.getColumn().setAlignment(SWT.LEFT);
		
		
		TableViewerColumn deviceCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		deviceCol.getColumn().setAlignment(SWT.LEFT);
		deviceCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceName_TableColumn);
		deviceCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_INDEX, _tableViewer));
		
		TableViewerColumn ipCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		ipCol.getColumn().setAlignment(SWT.LEFT);
		ipCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceIP_TableColumn);
		ipCol.getColumn().addSelectionListener(new ColumnSelectionListener(IP_INDEX, _tableViewer));

		TableViewerColumn serialCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
		serialCol.getColumn().setAlignment(SWT.LEFT);
		serialCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceSerialNo_TableColumn);
		serialCol.getColumn().addSelectionListener(new ColumnSelectionListener(SERIAL_NO_INDEX, _tableViewer));
		
		// The weights 5:11:11:15 split the available width; for example, the serial column gets 15
		// of 42 parts.
		TableColumnLayout tableColLayout = new TableColumnLayout();
		_tableComposite.setLayout(tableColLayout);
		tableColLayout.setColumnData(indexCol.getColumn(), new ColumnWeightData(5));
		tableColLayout.setColumnData(deviceCol.getColumn(), new ColumnWeightData(11));
		tableColLayout.setColumnData(ipCol.getColumn(), new ColumnWeightData(11));
		tableColLayout.setColumnData(serialCol.getColumn(), new ColumnWeightData(15));
		
		_tableViewer.setContentProvider(new DeviceChooserContentProvider());
		_tableViewer.setLabelProvider(new DeviceChooserLabelProvider());
		indexCol.setLabelProvider(new RowNumberColumnLabelProvider());
		
		// The input is the caller's list, so rows appear in its order until a header is clicked.
		_tableViewer.setInput(_devices);
		// DOWN is set here without a sort column so the header toggle has a known starting
		// direction.
		_tableViewer.getTable().setSortDirection(SWT.DOWN);
		_deviceChooseTable.addListener(SWT.Selection, new DuplicateSelectionListener());	
			
		// The count of four matches the columns created above.
		for(int i = 0; i < 4; i++)
		{
			_deviceChooseTable.getColumn(i).pack();
		}
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_deviceChooseTable);
		// Returns the parent itself rather than the bordered container.
		return parent;
	}
}
