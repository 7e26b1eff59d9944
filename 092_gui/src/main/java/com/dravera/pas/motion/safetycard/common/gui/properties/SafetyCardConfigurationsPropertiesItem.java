/*
 * Properties-view item for a selected safety card project, accepting only SafetyCardProject model
 * objects and showing one table row for it. The expected order is setPropertiesModelObject, then
 * createTableItems, then updateTableItemData, because the row exists only after createTableItems
 * ran with a project set.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.common.gui.properties.AMotionPropertySelectionAdapter;
import com.dravera.pas.motion.common.gui.properties.IPropertiesItem;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SafetyCardConfigurationsPropertiesItem implements IPropertiesItem {

	/**
	 * Also returned by getID as this item's identifier.
	 */
	private static final long serialVersionUID = -4897913992453537081L;

	private SafetyCardProject _selectedSafetyCardProject;
	
	private TableItem _item;

	@Override
	public void createTableItems(Table table) {
		
		// No row is created when no project is set or the table is null or already disposed.
		if(_selectedSafetyCardProject != null && table != null && !table.isDisposed()) {
			_item = new TableItem(table, SWT.NONE);
		}
	}

	@Override
	public void updateTableItemData(Table table) {
		
		if(_selectedSafetyCardProject != null && table != null && !table.isDisposed()) {
			_item.setText(new String[] { "TODO: DATA HERE", "TO BE DECIDED" });
		}
	}

	@Override
	public boolean isValidPropertiesItem(EObject modelObject) {
		return (modelObject instanceof SafetyCardProject);
	}

	@Override
	public void setPropertiesModelObject(EObject emfObject) {
		
		// Objects of any other type are ignored and the previously stored project stays in place.
		if(isValidPropertiesItem(emfObject)) {
			SafetyCardProject safetyCardProject = (SafetyCardProject)emfObject;
			_selectedSafetyCardProject = safetyCardProject;
		}
	}

	@Override
	public EObject getPropertiesModelObject() {
		return _selectedSafetyCardProject;
	}

	@Override
	public List<EObject> getModelObjectsToObserve() {
		List<EObject> modelObjectList = new ArrayList<EObject>();
		if(_selectedSafetyCardProject != null) {
			modelObjectList.add(_selectedSafetyCardProject);
		}
		return modelObjectList;
	}

	@Override
	public TableItem[] getEditableTableItems() {
		// An empty array means none of this item's rows is offered for editing.
		TableItem[] tableItems = new TableItem[]{};
		return tableItems;
	}

	@Override
	public AMotionPropertySelectionAdapter getSelectionAdapter() {
		return null;
	}

	@Override
	public long getID() {
		return serialVersionUID;
	}
}
