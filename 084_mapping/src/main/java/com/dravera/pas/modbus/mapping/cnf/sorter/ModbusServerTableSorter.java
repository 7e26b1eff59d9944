package com.dravera.pas.modbus.mapping.cnf.sorter;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders server table ranges by register area: coil ranges (0x) sort before 1x, 3x and 4x ranges;
 * anything else, including non-range elements, weighs 0 and sorts first.
 */
public class ModbusServerTableSorter extends ViewerSorter {

	/**
	 * The constructor with super class constructor call.
	 */
	public ModbusServerTableSorter() {
		super();
	}

	/**
	 * The sorter specific constructor with super class constructor call.
	 * 
	 * @param collator The collator.
	 */
	public ModbusServerTableSorter(Collator collator) {
		super(collator);
	}

	/**
	 * Compares the elements by the weight of their register range.
	 * 
	 * @param viewer The used viewer.
	 * @param e1 The first element to analyse.
	 * @param e2 The second element to analyse.
	 * {@inheritDoc }
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int weight1 = getWeight(e1);
		int weight2 = getWeight(e2);
		// Weights are only 0, 1 or 2, so the subtraction cannot overflow; equal weights return 0
		// and keep those elements in the sorter's tie order.
		return weight1 - weight2;
	}

	private int getWeight(Object o) {
		if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(o)) {
			ModbusServerRange range = (ModbusServerRange) o;
			ModbusRegisterRanges codex = ModbusModelUtils
					.getServerTableRegisterRange(range);
			// A null result from the register range lookup would throw here, since switching on a
			// null enum fails.
			switch (codex) {
			case READ0X:
			case WRITE0X:
				return 1;
			case READ1X:
			case READ3X:
			case READ4X:
			case WRITE4X:
				return 2;
			// Register ranges not listed above fall in with non-range elements at weight 0.
			default:
				return 0;
			}
		}
		return 0;
	}

}
