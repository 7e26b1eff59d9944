/*
 * Lists the given devices in a two-column table of device name and project name. Each row holds
 * its device as data, and getSelectedDevices reads the devices back from the checked rows. When
 * radio style is asked for, the table is built as a check table. A selection listener then keeps
 * at most one row checked.
 */
package com.dravera.pas.motion.common.gui.composites;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class DeviceTableComposite extends Composite
{
	private List<MotionDevice> _devicesInvolved;
	private Table _table;
	private int _tableStyle = SWT.NONE;
	private boolean _isSingleSelection = false;
	
	public DeviceTableComposite(final Composite parent, final List<MotionDevice> devicesInvolved, final int tableStyle) 
	{
		super(parent, SWT.NONE);
		
		setLayout(new GridLayout());

		this._devicesInvolved = devicesInvolved;
		
		// The style must be worked out before createComposite, because an SWT Table takes its
		// style only at construction.
		setTableStyle(tableStyle);
		
		createComposite(this);
	}
	
	private void setTableStyle(int tstyle)
	{
		// Radio style is emulated by a check table that allows only one checked row
		if(tstyle == SWT.RADIO)
		{
			_isSingleSelection  = true;
			tstyle =  SWT.CHECK;
		}

		// For example, SWT.RADIO becomes BORDER|V_SCROLL|H_SCROLL|CHECK. Any other style, such as
		// SWT.CHECK, is kept and the border and scroll bits are added.
		this._tableStyle = SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL| tstyle;
	}
	
	private void createTable(final Composite parent)
	{
		_table = new Table(parent, _tableStyle);
		
		TableColumn col0 = new TableColumn(_table, SWT.LEFT);
		TableColumn col1 = new TableColumn(_table, SWT.LEFT);
		col0.setText(Messages.Device_Name);
		col0.setWidth(200);
		col1.setText(Messages.Project_Name);
		col1.setWidth(200);
		
		final GridData tableGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableGD.heightHint = 80;
		_table.setLayoutData(tableGD);
		
		// Only the emulated radio mode restricts checking. A plain check table allows many checked
		// rows.
		if(_isSingleSelection)
		{
			addCheckSelectionListener();
		}
	}

	private void addCheckSelectionListener() 
	{
		if(_table != null && !_table.isDisposed())
		{
			_table.addListener(SWT.Selection, new Listener() 
			{
				public void handleEvent(Event event) 
				{
					// detail is SWT.CHECK only when the check box is toggled, not on plain row
					// selection.
					if(event.item instanceof TableItem && event.detail == SWT.CHECK)
					{
						TableItem checkedRow = (TableItem) event.item;
						// The clicked row keeps its state. If it was just unchecked, all rows end
						// up unchecked.
						uncheckOtherTableItems(checkedRow);
					}
				}
			});
		}
	}

	private void populateTable() 
	{
		// A null list leaves the table empty.
		if(_devicesInvolved != null) 
		{
			populateFromDeviceList();
		}
	}
	
	private Control createComposite(final Composite parent)
	{
		createTable(parent);
		populateTable();
		
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		_table.pack();
		return parent;
	}
	
	/**
	 * The project is looked up once per device. The device goes into the row data so selection can
	 * map rows back to devices.
	 */
	private void populateFromDeviceList() 
	{
		MotionProject mp = null;
		for(final MotionDevice d : _devicesInvolved)
		{
			mp = MotionProjectManager.getMotionProject(d);
			final TableItem row = new TableItem(_table, SWT.NONE);
			row.setText(new String[]{d.getName(), mp.getName()});
			row.setData(d);
		}
	}


	private void uncheckOtherTableItems(final TableItem checkedRow) 
	{
		final TableItem[] rows = _table.getItems();
		
		for(TableItem row : rows)
		{
			if(!row.equals(checkedRow))
			{
				row.setChecked(false);
			}
		}
	}

	/**
	 * Returns the checked devices in row order. The list is empty when the table is missing or
	 * disposed.
	 */
	public List<MotionDevice> getSelectedDevices()
	{
		final List<MotionDevice> devicesSelected = new ArrayList<MotionDevice>();
		if(_table != null && !_table.isDisposed())
		{
			for(int i = 0; i < _table.getItemCount(); i++)
			{
				TableItem row = _table.getItem(i);
				if(row.getChecked())
				{
					devicesSelected.add((MotionDevice) row.getData());
				}
			}
		}
		else
		{
			return devicesSelected;
		}
		
		return devicesSelected;
	}

	public Table getTable() 
	{
		return _table;
	}
}
