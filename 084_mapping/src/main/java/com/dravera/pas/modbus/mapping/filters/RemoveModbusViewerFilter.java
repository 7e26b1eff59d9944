package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * This Filter will be set to "Remove Modbus".
 */
public class RemoveModbusViewerFilter extends AbstractMappingCommonViewerFilter {

	/**
	 * The constructor.
	 */
	public RemoveModbusViewerFilter() {
		// nothing to do here yet
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// hide the modbus configuration
		if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(element)){
			// Only the Modbus configuration itself is hidden; its contents are not affected by
			// this filter.
			return false;
		}
		return true;
	}
}
