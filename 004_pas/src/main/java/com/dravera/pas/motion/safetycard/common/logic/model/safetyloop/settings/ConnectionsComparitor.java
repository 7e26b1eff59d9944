/*
 * Orders connections by a string key built from the safety card IO type literal, the IO address
 * and the connected function's name, compared lexicographically; nulls sort first.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;

import java.util.Comparator;

public class ConnectionsComparitor implements Comparator<Connection> {

	@Override
	public int compare(Connection connectionA, Connection connectionB) {
		int result = 0;
		if (connectionA == null && connectionB == null) {
			result = 0;
		} else if (connectionA == null && connectionB != null) {
			result = -1;
		} else if (connectionA != null && connectionB == null) {
			result = 1;
		} else {
			// The parts are joined with no separator; for example, type literal IN, address 2 and
			// name Door give the key "IN2Door".
			String ioAddressA = connectionA.getSafetyCardIO().getIoType().getLiteral() + connectionA.getSafetyCardIO().getAddress() + connectionA.getFunction().getInformation().getName();
			String ioAddressB = connectionB.getSafetyCardIO().getIoType().getLiteral() + connectionB.getSafetyCardIO().getAddress() + connectionB.getFunction().getInformation().getName();
			// Every comparison writes both keys and the result to standard error, so a sort prints
			// three lines for each comparison it makes.
			System.err.println("Compare A: " + ioAddressA);
			System.err.println("Compare B: " + ioAddressB);
			result = ioAddressA.compareTo(ioAddressB);
			System.err.println("Compare result: " + result);
		}
		return result;
	}

}
