/*
 * Adds search support to an editor page: refilling its table and marking the row of a found
 * object.
 */
package com.dravera.pas.hwconfig.diagram.editor;

/**
 * A page of the multi-page editor whose rows a search can show: it fills its table anew and
 * marks the row of a found object.
 */
public interface IFS_SearchableEditor extends IFSEditor {

	void updateTable();

	/**
	 * Selects and shows the row of the object (a module, I/O point or device).
	 */
	void updateTableHighlight(Object io);
}
