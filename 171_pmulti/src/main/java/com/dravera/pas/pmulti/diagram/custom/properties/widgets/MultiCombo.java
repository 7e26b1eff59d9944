/*
 * Wraps a supplied CCombo in a composite that adopts it as a child, listens for its selections
 * and, once a PropertyCommandFactory is set, turns each user selection into a newly created
 * command. That command gets the selected item's text and this wrapper as parameters, then
 * executes. An ExecutionException is logged and rethrown unchecked. Most other methods forward
 * straight to the wrapped combo. Enabling or disabling recolors both the wrapper and the combo.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class MultiCombo extends Composite implements SelectionListener{

	private static Logger _logger = PlatformCorePlugin.getLogger(MultiCombo.class);
	/**
	 * Combo box instance.
	 */
	private CCombo _combo = null;
	
	/**
	 * Holds the command built for the latest selection; each selection replaces it.
	 */
	private AbstractMultiTransactionalCommand _command = null;
	
	private PropertyCommandFactory _factory = null;

	/**
	 * @param parent
	 * @param style
	 */
	public MultiCombo(Composite parent, int style, CCombo combo) {
		super(parent, style);
		_combo = combo;
		// Moves the combo under this wrapper, so this composite's layout positions it.
		_combo.setParent(this);
		_combo.addSelectionListener(this);
		
		setDefaultValues();
	}

	/**
	 * @param parent
	 */
	public MultiCombo(Composite parent, CCombo combo) {
		super(parent, SWT.NO_FOCUS 
				| SWT.CHECK);
		_combo = combo;
		_combo.setParent(this);
		_combo.addSelectionListener(this);
		setDefaultValues();
	}
	
	private void setDefaultValues() {
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		_combo.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
	}

	/**
	 * Enables or disables the combo box.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		_combo.setEnabled(enabled);
		if(enabled) {
			// Wrapper and combo get the same color, so the two always match.
			setForeground(MultiComposite.DEFAULT_ENABLE_COLOR); 
			_combo.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		}
		else {
			setForeground(MultiComposite.DEFAULT_DISABLE_COLOR); 
			_combo.setForeground(MultiComposite.DEFAULT_DISABLE_COLOR);
		}
	}
	
	public CCombo getCCombo() {
		return _combo;
	}

	/**
	 * Only swaps the reference: the new combo is neither reparented nor given this listener, so
	 * its selections do not reach widgetSelected.
	 */
	public void setCCombo(CCombo combo) {
		_combo = combo;
	}
	
	/**
	 * A non-null factory turns on command execution in widgetSelected; null turns it off.
	 */
	public void setExecuteCommandOnSelection(PropertyCommandFactory factory) {
		_factory = factory;
	}
	
	public int getSelectionIndex() {
		return _combo.getSelectionIndex();
	}
	
	public String getSelection() {
		String selection = "";
		// With no selection the index is -1 and an empty string is returned, for example right
		// after removeAll.
		if(_combo.getSelectionIndex() != -1) {
			selection = _combo.getItem(_combo.getSelectionIndex());
		}
		
		return selection;
	}
	
	/*
	 * Wrapper methods for combo methods so user is not forced to deal with a CCombo object
	 */
	public String getItem(int index) {
		return _combo.getItem(index);
	}
	
	public int getItemCount() {
		return _combo.getItemCount();
	}
	
	public int indexOf(String string) {
		return _combo.indexOf(string);
	}
	
	public void add(String string, int index) {
		_combo.add(string, index);
	}
	
	public void add(String string) {
		_combo.add(string);
	}
	
	public void select(int index) {
		_combo.select(index);
	}
	
	public void select(String string) {
		// A string not in the list gives index -1, which is passed to select as is.
		int index = _combo.indexOf(string);
		_combo.select(index);
	}
	
	public void setEditable(boolean editable) {
		_combo.setEditable(editable);
	}
	
	public void setItems(String[] items) {
		_combo.setItems(items);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		//Do Nothing
	}
	
	public void removeAll() {
		_combo.removeAll();
	}
	
	@Override
	public void widgetSelected(SelectionEvent event) {
		if(_factory != null) {
			int index = _combo.getSelectionIndex();
			// Passes the item text rather than the index, so the command sees the displayed value.
			String value = _combo.getItem(index);
			executeCommandWithSelectedValue(value);
		}
	}
	
	private void executeCommandWithSelectedValue(String value) {
		try {
			//Create and execute command
			_command = _factory.create();
			_command.addParameter("SelectedValue", value);
			_command.addParameter("SourceWidget", this); //This mechanism allows the command to know which object asked it to be run.
			_command.executeCommand();			
		}
		catch(ExecutionException e) {
			ExceptionLogger.logException(e);		
			_logger.error("Unable to execute command.");
			_logger.error(e.getLocalizedMessage());
			// Wrapped unchecked because widgetSelected, the caller, cannot declare
			// ExecutionException.
			throw new RuntimeException(e);
		}
	}
}
