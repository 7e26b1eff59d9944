/*
 * Lets the user pick which scanned network devices to keep, in a table with a checkbox per row.
 * The caller passes a list of scan entries, and the viewer shows each entry as a row with a row
 * number, name, IP address and serial number. Each checkbox change runs
 * DuplicateSelectionListener, which enables OK only when at least one row is checked and no two
 * checked rows share a device name, ignoring case. Pressing OK empties the caller's list and
 * refills it with the checked entries, so the same list object carries the result back. Clicking a
 * column header flips the shared sort direction and installs a sorter for that column.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.device.logic.utils.PASIPAddressController;
import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.uai.gui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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

/**
 * JFace builds the dialog area before the button bar, so the table fields are set before the
 * buttons. The listener also reads _okButton, which is safe because checkbox events can only
 * arrive after both exist.
 */
public class ChooseDevicesDialog extends TitleAreaDialog {

    /** Duplicate Device Page Name. */
    private final String page_name = Messages.Duplicate_Device_Dialog_Title;
    
    /** The OK button of this dialog. */
    private Button _okButton;
    /** The cancel button of this dialog. */
    private Button _cancelButton;
    
    private Button _selectAllButton;
    
    private Button _deselectAllButton;
    
    /** The list of device entries. */
    private List<NetworkOnlineDeviceEntry> _fullNetworkScandevices;
    
    private Table _deviceChooseTable;
    
    /**
     * Holds this dialog so the inner listener can set the message area.
     */
    private ChooseDevicesDialog _chooseDevicesDialog;
    
    /**
     * Wraps _deviceChooseTable; the viewer stores each entry as the data of its TableItem, which
     * runPressed and the listener cast back to NetworkOnlineDeviceEntry.
     */
    private CheckboxTableViewer _tableViewer;
    
    private Composite _tableComposite;
    
    /**
     * The indices follow the order in which createDialogArea adds the columns, and they are passed
     * to the sorters and the label provider. Reordering the columns requires changing these
     * values.
     */
    public static final int INDEX_ID = 0;
    public static final int DEVICE_INDEX = 1;
    public static final int IP_INDEX = 2;
    public static final int SERIAL_NO_INDEX = 3;
    
    /**
     * Construct an instance by setting the parent composite.
     * @param parentShell the parent shell. 
     */
    public ChooseDevicesDialog(Shell parentShell, ArrayList<NetworkOnlineDeviceEntry> networkScan) {
        super(parentShell);        
        // The list is kept by reference, and runPressed rewrites it in place. After Cancel it is
        // left as passed.
        _fullNetworkScandevices = networkScan;
        _chooseDevicesDialog = this;
    }
    
    @Override
    protected Point getInitialSize() {
        // set the minimum size of the dialog.
        int width = Math.max(super.getInitialSize().x, 180);
        // Enforces a minimum only: a default of 150 by 300 becomes 180 by 300, while larger
        // defaults are kept.
        int height = Math.max(super.getInitialSize().y, 240);
        return new Point(width, height);
    }
    
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(page_name);
    }
    
    @Override
    protected Control createDialogArea(Composite parent) {
        //#############################
        //#                           #
        //# Setting up the basic page #
        //#                           #
        //#############################
    	getShell().setText(Messages.Duplicate_Device_Dialog_Title);
    	// The information text stays until a duplicate selection replaces it with an error.
    	setMessage(Messages.UAIOnline_Choose_Device_Dialog_Message, IMessageProvider.INFORMATION);
    	
    	final Composite container = parent;
        container.setLayout(new GridLayout());
        
        final Composite containerContent = new Composite(container, SWT.BORDER);
        containerContent.setLayoutData(new GridData(GridData.FILL_BOTH));
        containerContent.setLayout(new GridLayout());
        
        _tableComposite = new Composite(containerContent, SWT.NONE);
        _tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // SWT.CHECK adds the row checkboxes. Toggling one fires a Selection event with detail
        // SWT.CHECK, which is the only case DuplicateSelectionListener reacts to.
        _deviceChooseTable = new Table(_tableComposite, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION);        
        _deviceChooseTable.setLayoutData(new GridData(GridData.FILL_BOTH));
        _deviceChooseTable.setHeaderVisible(true);
        _deviceChooseTable.setLinesVisible(true);
        _deviceChooseTable.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
        
        _tableViewer = new CheckboxTableViewer(_deviceChooseTable);
        
        TableViewerColumn indexCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
        indexCol.getColumn().setAlignment(SWT.LEFT);
        
        TableViewerColumn deviceCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
        deviceCol.getColumn().setAlignment(SWT.LEFT);
        deviceCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceName_TableColumn);
        // The row-number column gets no header listener, so it cannot be sorted.
        deviceCol.getColumn().addSelectionListener(new ColumnSelectionListener(DEVICE_INDEX, _tableViewer));
        
        TableViewerColumn ipCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
        ipCol.getColumn().setAlignment(SWT.LEFT);
        ipCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceIP_TableColumn);
        ipCol.getColumn().addSelectionListener(new ColumnSelectionListener(IP_INDEX, _tableViewer));
        
        TableViewerColumn serialCol = new TableViewerColumn(_tableViewer, SWT.CENTER);
        serialCol.getColumn().setAlignment(SWT.LEFT);
        serialCol.getColumn().setText(Messages.Duplicate_Device_Dialog_DeviceSerialNo_TableColumn);
        serialCol.getColumn().addSelectionListener(new ColumnSelectionListener(SERIAL_NO_INDEX, _tableViewer));
                
        // The Layout will allow for a uniform width of table columns on resizing / moving of dialog.
        TableColumnLayout tableColLayout = new TableColumnLayout();
        _tableComposite.setLayout(tableColLayout);
        // The weights are relative shares of the table width: of 5+11+11+15 = 42 parts, the index
        // column gets about 12 percent and the serial column about 36 percent.
        tableColLayout.setColumnData(indexCol.getColumn(), new ColumnWeightData(5));
        tableColLayout.setColumnData(deviceCol.getColumn(), new ColumnWeightData(11));
        tableColLayout.setColumnData(ipCol.getColumn(), new ColumnWeightData(11));
        tableColLayout.setColumnData(serialCol.getColumn(), new ColumnWeightData(15));
        
        _tableViewer.setContentProvider(new DeviceChooserContentProvider());
        _tableViewer.setLabelProvider(new DeviceChooserLabelProvider());
        indexCol.setLabelProvider(new RowNumberColumnLabelProvider());
        
        // Rows appear in list order until a header is clicked.
        _tableViewer.setInput(_fullNetworkScandevices);
        
        // Starting from DOWN means the first header click flips the direction to UP, which the
        // string sorter treats as reversed order.
        _tableViewer.getTable().setSortDirection(SWT.DOWN);
        
        // get the local IP address
        PASIPAddressController.getPASPCIPAddress();
        // set up the listeners for selection events
        _deviceChooseTable.addListener(SWT.Selection, new DuplicateSelectionListener());
        
        // Four is the number of columns created above.
        for (int i = 0; i < 4; i++) {
        	_deviceChooseTable.getColumn(i).pack();
        }
        
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_deviceChooseTable);
        
        return container;
    }
    
    /**
     * OK is created as a default button, but it cannot be used until the duplicate check enables
     * it.
     */
    protected void createButtonsForButtonBar(Composite parent) {
    	// add select all and de-select all
    	_selectAllButton = createButton(parent,IDialogConstants.SELECT_ALL_ID,Messages.Duplicate_Device_Dialog_SelectAll_Button,true);
    	_deselectAllButton = createButton(parent,IDialogConstants.DESELECT_ALL_ID,Messages.Duplicate_Device_Dialog_DeSelectAll_Button,true);
    	// the OK button stays disabled until devices are selected.
    	_okButton = createButton(parent, IDialogConstants.OK_ID, Messages.Duplicate_Device_Dialog_Ok_Button, true);
    	_okButton.setEnabled(false);
    	_cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, Messages.Duplicate_Device_Dialog_Cancel_Button, false);
    }
    
    /**
     * runPressed runs before the base handler, so the list is updated before OK closes the dialog.
     * The base JFace handler acts only on the OK and Cancel ids, so the select-all and
     * deselect-all ids leave the dialog open.
     */
    protected void buttonPressed(int buttonId) {
    	if (buttonId == IDialogConstants.OK_ID) {
    		runPressed();
    	}
    	
    	else if (buttonId == IDialogConstants.SELECT_ALL_ID) {
    		_tableViewer.setAllChecked(true);
    		// Select all runs the same duplicate-name check as a check-box toggle; with no devices
    		// it enables OK, so an empty scan can still go ahead as the handler offers.
    		Event checkEvent = new Event();
    		checkEvent.detail = SWT.CHECK;
    		// The listener reads only event.detail, so a bare event with that field set is enough
    		// to rerun the check.
    		new DuplicateSelectionListener().handleEvent(checkEvent);
    		if (_deviceChooseTable.getItemCount() == 0) {
    			_okButton.setEnabled(true);
    		}
    	}
    	else if (buttonId == IDialogConstants.DESELECT_ALL_ID) {
    		// With nothing checked, OK can simply be disabled without running the check.
    		_tableViewer.setAllChecked(false);
    		_okButton.setEnabled(false);
    	}
    	super.buttonPressed(buttonId);
	}
    
    /**
     * This is called only on OK, so the caller's list changes only when the choice is confirmed.
     */
    private void runPressed() {
    	TableItem[] tableDevices = _deviceChooseTable.getItems();
    	// remove all elements from the devices list.
    	for (int x = _fullNetworkScandevices.size(); x > 0; x--) {
    		_fullNetworkScandevices.remove(x -1);
    	}
    	
    	// Entries are added in the table's current display order, so a header sort also changes
    	// the order of the result list.
    	for (int i = 0; i < tableDevices.length; i++) {
    		if (tableDevices[i].getChecked()) {
    			_fullNetworkScandevices.add((NetworkOnlineDeviceEntry) tableDevices[i].getData());
    		}
    	}
    }
    
    class DuplicateSelectionListener implements Listener {

        /**
         * Every row is rescanned on each toggle, because unchecking one row can clear or create a
         * duplicate anywhere in the table.
         */
        public void handleEvent(Event event) {
        	// a row checkbox has been selected / de-selected event
            if (event.detail == SWT.CHECK) {
            	boolean itemsChecked = false;
            	boolean duplicatesSelected = false;
                TableItem[] devices = _deviceChooseTable.getItems();
                for (int i = 0; i < devices.length; i++) {
                	//first determine whether duplicates have been checked.
                	if (devices[i].getChecked()) {
                		itemsChecked = true;
                		// The x != i condition ends the loop when x reaches i, so each checked row
                		// is compared only with earlier rows, and a pair is found from its later
                		// row. With "A" in row 0 and "a" in row 2 both checked, the loop at i = 2
                		// matches at x = 0.
                		for (int x = 0; (x < devices.length) && (x != i); x++) {
                			if (devices[x].getChecked()) {
                				if (((NetworkOnlineDeviceEntry)devices[x].getData()).getDeviceName().equalsIgnoreCase(((NetworkOnlineDeviceEntry)devices[i].getData()).getDeviceName())) {
                					duplicatesSelected = true;
                				}
                			}
                		}
                	}
                }
                // A duplicate overrides everything else, and OK stays disabled even though rows
                // are checked.
                if (duplicatesSelected) {
                	_chooseDevicesDialog.setMessage(Messages.Duplicate_Device_Dialog_Duplicates_Exist, IMessageProvider.ERROR);
                	_okButton.setEnabled(false);
                	return;
                } else if (!itemsChecked) {// no duplicates were found so check whether anything is selected.
                	_okButton.setEnabled(false);
                	return;
                }
                _okButton.setEnabled(true);
            }
        }
    }
    
    private final class ColumnSelectionListener
        implements SelectionListener {

        private int _columnIndex;
        private TableViewer _tableViewer;
        
        /**
         * Constructor
         * 
         * @param index
         *            the column index
         * @param tView
         *            the table viewer
         */
        public ColumnSelectionListener(int index, TableViewer tView) {
            _columnIndex = index;
            _tableViewer = tView;
        }

        /**
         * {@inheritDoc}
         */
        public void widgetSelected(SelectionEvent e) {
            // The direction lives on the table, not on the column. Clicking a different header
            // therefore still flips the direction left by the previous column.
            _tableViewer.getTable().setSortColumn((TableColumn) e.getSource());
            int oldSortDir = _tableViewer.getTable().getSortDirection();

            // Other values are left unchanged, but createDialogArea sets DOWN first, so one of
            // these two cases always applies.
            switch (oldSortDir) {
                case SWT.UP:
                    _tableViewer.getTable().setSortDirection(SWT.DOWN);
                    break;
                case SWT.DOWN:
                    _tableViewer.getTable().setSortDirection(SWT.UP);
                    break;
            }

            // INDEX_ID has no case here, which matches its lack of a header listener.
            switch (_columnIndex) {
            	case DEVICE_INDEX:
                case SERIAL_NO_INDEX:
                    
                    // The string sorter compares the label provider's text for this column,
                    // ignoring case, and negates the result when the direction is UP. With "b" and
                    // "A", the order is A, b for DOWN and b, A for UP.
                    DeviceChooserStringColumnSorter strSorter =
                        new DeviceChooserStringColumnSorter(_columnIndex);
                    _tableViewer.setSorter(strSorter);
                    break;
                case IP_INDEX:
                    DeviceChooserIPColumnSorter ipSorter =
                        new DeviceChooserIPColumnSorter();
                    _tableViewer.setSorter(ipSorter);
                    break;              
            }
        }

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected(SelectionEvent e) {
            // Default selection is handled exactly like a normal header click.
            widgetSelected(e);
        }
    }

}
