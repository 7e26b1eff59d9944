/*
 * Contract for building a safety function's property entries, returning them as a name-to-value
 * map, and showing them as SWT table rows that setTableItemValues fills after createTableItems
 * made them.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public interface ISafetyFunctionPropertyManager {
	public void createPropertyItems() throws InvalidSafeParameterException;
	public Map<String, String> getSafetyFunctionProperties();
	public void createTableItems(Table table, int i);
	public void setTableItemValues(Map<String, String> propertyMap);
	public List<TableItem> getTableItems();	
}
