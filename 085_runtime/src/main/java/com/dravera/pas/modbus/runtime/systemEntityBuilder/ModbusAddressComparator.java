/*
 * Sorts elements numerically by the number at the end of their logical address. compare reads each
 * element's address through getModbusAddress. That method parses the last link segment as a long
 * and maps a missing address, or a non-numeric segment, to Long.MAX_VALUE.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Element;

import java.util.Comparator;

/**
 * Orders the elements of a Modbus production or consumption by their Modbus address: the last segment of the
 * element's logical address (see the builders' link strings). An element whose address does not end in a number
 * (the valid bit) comes after the numbered ones.
 */
public class ModbusAddressComparator implements Comparator<Element> {

	@Override
	public int compare(Element first, Element second) {
		// The comparison is numeric: with addresses ending in 3 and 12, 3 sorts first, whereas a
		// string compare would put "12" first. Long.compare also avoids the overflow that
		// subtracting from MAX_VALUE could cause.
		return Long.compare(getModbusAddress(first), getModbusAddress(second));
	}

	private static long getModbusAddress(Element element) {
		if (element.getLogicalAddress() == null) {
			// An element with no address also sorts last, and two such elements compare equal, so
			// a stable sort keeps them in their given order.
			return Long.MAX_VALUE;
		}
		// Link splits the address into segments, and only the instance of the last segment is
		// read.
		Link[] segments = new Link(element.getLogicalAddress()).getElements();
		try {
			return Long.parseLong(segments[segments.length - 1].getInstance());
		} catch (NumberFormatException e) {
			return Long.MAX_VALUE;
		}
	}

}
