/*
 * Properties-view item for a selected safety function: it shows its own name and category rows and
 * hands the function's other parameters to a SafetyFunctionPropertyManager created in
 * createTableItems. The rows and the manager exist only after createTableItems has run with a
 * function set, so updateTableItemData must follow it. The name row is the only editable one, and
 * clicking its button starts the safety function rename.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.common.gui.properties.AMotionPropertySelectionAdapter;
import com.dravera.pas.motion.common.gui.properties.IPropertiesItem;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SafetyFunctionPropertiesItem implements IPropertiesItem {
	
	private static final long serialVersionUID = -3293345349387340928L;
	
	private SafetyFunction _selectedSafetyFunction;
	
	private ISafetyFunctionPropertyManager _propertiesManager;

	private TableItem _sfName;

	private TableItem _sfCategory;

	@Override
	public void createTableItems(Table table) {
		
		if (_selectedSafetyFunction != null && table != null && !table.isDisposed()) {
		
			_sfName = new TableItem(table, SWT.NONE);
			_sfCategory = new TableItem(table, SWT.NONE);
			
			// A new manager is built each time rows are created, bound to the function selected at
			// that moment.
			_propertiesManager = new SafetyFunctionPropertyManager(_selectedSafetyFunction);
			try {
				_propertiesManager.createPropertyItems();
			} catch (InvalidSafeParameterException e) {
				MotionLogger.logError(e);
				MessageDialog.openError(GUIUtils.getActiveShell(),
						Messages.InvalidParameterConfig_Title, Messages.InvalidParameterConfig_Message);
			}
			// build table
			_propertiesManager.createTableItems(table, _propertiesManager.getSafetyFunctionProperties().size());
		}
	}

	@Override
	public void updateTableItemData(Table table) {
		
		if(_selectedSafetyFunction != null && table != null && !table.isDisposed()) {
			_sfName.setText(new String[] {
					Messages.Name,      
					_selectedSafetyFunction.getInformation().getName() });
			_sfCategory.setText(new String[]{
					Messages.PropertiesView_Category,
					_selectedSafetyFunction.getInformation().getCategory().toString()});
		

			// The manager fills the rows it created after the two fixed rows, using the map it
			// built itself.
			_propertiesManager.setTableItemValues(_propertiesManager.getSafetyFunctionProperties());
		}
	}

	@Override
	public boolean isValidPropertiesItem(EObject modelObject) {
		return (modelObject instanceof SafetyFunction);
	}

	@Override
	public void setPropertiesModelObject(EObject emfObject) {
		
		// Other object types are ignored and the earlier function stays selected.
		if(isValidPropertiesItem(emfObject)) {
			SafetyFunction safetyFunction = (SafetyFunction)emfObject;
			_selectedSafetyFunction = safetyFunction;
		}
	}

	@Override
	public EObject getPropertiesModelObject() {
		return _selectedSafetyFunction;
	}

	@Override
	public List<EObject> getModelObjectsToObserve() {
		List<EObject> modelObjectList = new ArrayList<EObject>();
		if(_selectedSafetyFunction != null) {
			modelObjectList.add(_selectedSafetyFunction);
		}
		return modelObjectList;
	}

	@Override
	public TableItem[] getEditableTableItems() {
		final TableItem[] tableItems = new TableItem[] {  _sfName };
		return tableItems;
	}

	@Override
	public AMotionPropertySelectionAdapter getSelectionAdapter() {
		return new PropertySelectionListener();
	}

	@Override
	public long getID() {
		return serialVersionUID;
	}
	
	private class PropertySelectionListener extends AMotionPropertySelectionAdapter {
		@Override
		public void doAction() {
			TableItem itemSelected = getButtonTableItem();
			// Compared by identity with the stored name row, so clicks on any other row, including
			// the manager's rows, do nothing.
			if (itemSelected == _sfName) {
				SafetyCardUIUtils.doSafetyFunctionRename(_selectedSafetyFunction);
			}
		}
	}
}
