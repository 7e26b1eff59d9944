package com.dravera.pas.motion.common.gui.properties;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public interface IPropertiesItem {
	
	/**
	 * Creates the property rows for the current model object.
	 *
	 * @param propertyTable
	 *   the <code>Table</code> the rows are added to
	 */
	public void createTableItems(Table propertyTable);
	
	
	
	/**
	 * Fills the property rows with the current values of the model object.
	 * 
	 * @param table
	 *   the currently active/visible <code>Table</code>
	 */
	public void updateTableItemData(Table table);
	
	
	/**
	 * Used to verify that the given {@link EObject} is of the correct
	 * type for this implementation.
	 */
	public boolean isValidPropertiesItem(EObject modelObject);
	
	
	/**
	 * Sets the model object whose properties this item shows.
	 */
	public void setPropertiesModelObject(EObject firstModelObject);
	
	public EObject getPropertiesModelObject();
	
	
	
	
	/**
	 * Retrieves list of model objects that the properties item should observe for changes.
	 */
	public List<EObject> getModelObjectsToObserve();
	
	
	/**
	 * Rows whose edit button the implementation handles; entries may be null when those rows were
	 * never created.
	 */
	public TableItem[] getEditableTableItems();
	
	
	
	/**
	 * The adapter that reacts to the edit buttons of the rows returned by getEditableTableItems.
	 */
	public AMotionPropertySelectionAdapter getSelectionAdapter();

	/**
	 * Identifies the implementation type; subclasses return their own constant.
	 */
	public long getID();
}
