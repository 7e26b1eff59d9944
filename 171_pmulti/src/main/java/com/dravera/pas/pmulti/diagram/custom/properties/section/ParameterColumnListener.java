/*
 * Tracks column widths of the property sheet's parameter table. The listener is attached to the
 * table's columns, and each resize writes the new width into the matching enum constant. Because
 * enum constants are single shared instances, the stored width outlives the table, and any table
 * later built from getWidth opens with it.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The columns of the parameter table of the property sheet; remembers the width the user gives a
 * column, so that the next table of parameters shows it as wide.
 */
public class ParameterColumnListener extends ControlAdapter {

	/**
	 * The columns: the parameter's name, its data type and its value.
	 */
	public enum ParameterColumn {
		NAME(PASmultiMessages.propertiesView_ParameterSection_InterfaceName, 150), TYPE(
				PASmultiMessages.propertiesView_ParameterSection_Data_Type, 100), VALUE(
						PASmultiMessages.propertiesView_ParameterSection_Value, 150);

		private final String name;

		/**
		 * Mutable on purpose; controlResized writes it and getWidth reads it. It starts at the
		 * constructor value, for instance 150 for NAME.
		 */
		private int width;

		ParameterColumn(String name, int width) {
			this.name = name;
			this.width = width;
		}

		public String getName() {
			return name;
		}

		public int getWidth() {
			return width;
		}
	}

	@Override
	public void controlResized(ControlEvent e) {
		TableColumn column = (TableColumn) e.widget;
		int index = column.getParent().indexOf(column);
		// The position of the column in its table picks the constant. Resizing the second column
		// to 120 sets TYPE's width to 120. An index of -1 (column not found) or one past the third
		// column is ignored.
		if (index >= 0 && index < ParameterColumn.values().length) {
			ParameterColumn.values()[index].width = column.getWidth();
		}
	}
}
