/*
 * A JFace action that selects every row of the table viewer it was built with.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;

public class EquipIDSelectAllAction extends Action {
	
	/**
	 * The table viewer.
	 */
	TableViewer _tableViewer;
	/**
	 * The constructor.
	 */
	public EquipIDSelectAllAction(TableViewer viewer) {
		_tableViewer = viewer;
	}

	public void run(){
		if(null != _tableViewer){
			_tableViewer.getTable().selectAll();
			// Table.selectAll sends no selection events, so the selection is set again through the
			// viewer to notify its listeners.
			_tableViewer.setSelection(_tableViewer.getSelection());
		}
	}	
}
