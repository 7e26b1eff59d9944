/*
 * Supplies the rows of a JFace structured viewer from a ModbusConfiguration input. Each
 * getElements call reads the server table afresh and returns its range objects in a fixed order,
 * because no state is kept between calls.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.forms.editor.FormPage;

public class ServerTableContentProvider implements IStructuredContentProvider {

	public ServerTableContentProvider(FormPage formPage) {
		
	}
	
	public Object[] getElements(Object inputElement) {
		// The input must be a ModbusConfiguration; any other type throws ClassCastException here.
		ModbusConfiguration mc = (ModbusConfiguration)inputElement;
		List<ModbusServerRange> registerRanges = new ArrayList<ModbusServerRange>();
		
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange0Read());
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange0Write());
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange1Read());
		//Range 2 is not listed
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange3Read());
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange4Read());
		registerRanges.add(mc.getModbusServerTable().getModbusServerRange4Write());
		// The list order is the row order: range 0 read and write, range 1 read, range 3 read,
		// then range 4 read and write.
		return registerRanges.toArray();
	}

	public void dispose() {
		// NOT needed
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//NOT needed
	}
	
}
