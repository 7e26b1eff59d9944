/*
 * Builds a string for a set of connections that does not depend on list order or on which end is
 * the first function IO. Each connection becomes a sorted list of its three endpoint strings, and
 * those per-connection strings are sorted again before being joined.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConnectionsListTransformer {

	public String toString(List<Connection> connections)
	{
		List<String> strings = new ArrayList<String>();
		for (Connection connection : connections) {
			String connectionAsString = toString(connection);
			strings.add(connectionAsString);
		}
		Collections.sort(strings);
		return Arrays.toString(strings.toArray());
	}

	private String toString(Connection connection) {
		SafetyCardIO safetyCardIO = connection.getSafetyCardIO();
		FunctionIO functionIO = connection.getFunctionIO();
		FunctionIO otherFunctionIO = connection.getOtherFunctionIO();
		List<String> list = new ArrayList<String>();
		list.add(toString(safetyCardIO));
		list.add(toString(functionIO));
		list.add(toString(otherFunctionIO));
		// Sorting means that swapping functionIO and otherFunctionIO gives the same text; for
		// example, no card IO and name IDs "b" and "a" yield "[, a, b]".
		Collections.sort(list);
		return Arrays.toString(list.toArray());
	}

	private String toString(FunctionIO io) {
		String s= "";
		// A missing IO contributes an empty string instead of failing.
		if (io != null) {
			s = io.getNameID();
		}
		return s;
	}

	private String toString(SafetyCardIO io) {
		String ioAsString = "";
		if (io != null)
		{
			ioAsString = io.getAddress() + io.getIoType().getLiteral();
		}
		return ioAsString;
	}


}
