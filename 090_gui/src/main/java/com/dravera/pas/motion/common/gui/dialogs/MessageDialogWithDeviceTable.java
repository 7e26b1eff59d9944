/*
 * A MessageDialog whose custom area holds a table of devices and their project names, in which the
 * user ticks devices in check style or emulated radio style. The constructor fixes the table
 * style, and createCustomArea builds and fills the table when the dialog opens. buttonPressed
 * reads the ticks before close disposes the widgets, and getConfirmedDevices returns what it
 * collected.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class MessageDialogWithDeviceTable extends MessageDialog{
	
	private List<MotionDevice> _devicesInvolved;
	private List<MotionDevice> _devicesConfirmed;
	private Table _table;
	private int _tableStyle = SWT.NONE;
	/**
	 * This is true only when the caller passed exactly SWT.RADIO.
	 */
	private boolean _isSingleSelection = false;

	public MessageDialogWithDeviceTable(Shell parentShell,
			String dialogTitle, Image dialogTitleImage, String dialogMessage,
			int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex, List<MotionDevice> devicesInvolved, int tableStyle) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
				dialogImageType, dialogButtonLabels, defaultIndex);
		_devicesInvolved = devicesInvolved;
		setTableStyle(tableStyle);
	}
	
	private void setTableStyle(int tstyle){
		// radio style is emulated by a check table that allows only one checked row
		if(tstyle == SWT.RADIO){
			_isSingleSelection = true;
			tstyle = SWT.CHECK;
		}
		// Example: SWT.RADIO becomes BORDER|V_SCROLL|H_SCROLL|CHECK with single selection, while
		// SWT.CHECK keeps the same bits and allows many ticks. A RADIO value combined with other
		// flags is not converted.
		_tableStyle = SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | tstyle;
	}

	/**
	 * Create the table to display information
	 * @param parent
	 */
	private void createTable(Composite parent){
		_table = new Table(parent, _tableStyle);
		TableColumn col0 = new TableColumn(_table, SWT.LEFT);
		TableColumn col1 = new TableColumn(_table, SWT.LEFT);
		col0.setText(Messages.Device_Name);
		col0.setWidth(200);
		col1.setText(Messages.Project_Name);
		col1.setWidth(150);
        GridData tableGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        tableGD.heightHint=80;
        _table.setLayoutData(tableGD);
        if(_isSingleSelection){
        	addCheckSelectionListener();
        }
	}

	private void addCheckSelectionListener(){
		if (_table != null && !_table.isDisposed()) {
			_table.addListener(SWT.Selection, new Listener() {
			      public void handleEvent(Event event) {
				        // Selection events also fire when a row is just highlighted. Checking
				        // detail for CHECK limits the handling to checkbox toggles, after which
				        // every other row is unchecked.
				        if (event.detail == SWT.CHECK && event.item instanceof TableItem) {
					          TableItem checkedRow = (TableItem) event.item;
					          uncheckOtherTableItems(checkedRow);
				        }
			      }
			});		
		}
	}
	
	private void populateTable(){
		// A null device list leaves the table empty.
		if(_devicesInvolved != null){
			populateFromDeviceList();
		}
	}
	
	@Override
	protected Control createCustomArea(Composite parent) {
		createTable(parent);
		populateTable();
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		_table.pack();
		return parent;
	}
	
	private void populateFromDeviceList(){
		MotionProject mp = null;
		for(MotionDevice d: _devicesInvolved){
	    	mp = MotionProjectManager.getMotionProject(d);
	        TableItem row = new TableItem(_table, SWT.NONE);
	        row.setText(new String[]{d.getName(), mp.getName()});
	        // Each row stores its device, so populateConfirmedDevices can read the object back
	        // directly.
	        row.setData(d);
		}
	}
	
	private void uncheckOtherTableItems(TableItem checkedRow){
		TableItem[] rows = _table.getItems();
		for(TableItem row : rows){
			if(!row.equals(checkedRow)){
				row.setChecked(false);
			}
		}
	}
	
	@Override
	protected void buttonPressed(int buttonId){
		// MessageDialog uses each button's label index as its id, and OK_ID is 0, so only the
		// button for the first label collects the ticked devices.
		if(buttonId == IDialogConstants.OK_ID){
			populateConfirmedDevices();
		}
		// The return code is the button id, which tells the caller which label was chosen.
		setReturnCode(buttonId);
		close();
	}
	
	private void populateConfirmedDevices(){
		// A fresh list is built on each OK press, holding the ticked devices in table row order.
		_devicesConfirmed = new ArrayList<MotionDevice>();
		for(int i = 0; i < _table.getItemCount(); i++){
        	TableItem row = _table.getItem(i);
        	if(row.getChecked()){
        		_devicesConfirmed.add((MotionDevice)row.getData());
        	}
		}
	}
	
	/**
	 * This stays null unless the OK button was pressed. After OK it may be empty if nothing was
	 * ticked.
	 */
	public List<MotionDevice> getConfirmedDevices(){
		return _devicesConfirmed;
	}

}
