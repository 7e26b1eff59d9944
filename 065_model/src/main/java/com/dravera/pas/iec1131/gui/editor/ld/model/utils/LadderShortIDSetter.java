/*
 * Renumbers objects one at a time and keeps the old-to-new ID map that callers read through
 * getMap.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives ladder objects new short IDs ("_" followed by a number) counting on from the largest ID
 * of the model (see {@link LadderMaxIDGetter}), and remembers which old ID became which new one.
 */
public class LadderShortIDSetter {

	private static final String USCORE = "_";

	/** The last ID handed out. */
	private int _currentID;

	/** The old IDs mapped to the new ones. */
	private final Map<String, String> _oldToNew = new HashMap<String, String>();

	/**
	 * @param maxID the largest ID used in the model; the first new ID is maxID + 1.
	 */
	public LadderShortIDSetter(int maxID) {
		_currentID = maxID;
	}

	/**
	 * Sets the next free short ID on the object.
	 */
	public void setNewID(IWithID object) {
		// Pre-increment: with maxID 7 the first call gives "_8", the next "_9". If two objects
		// carried the same old ID, the map keeps only the later new ID.
		String newID = USCORE + (++_currentID);
		_oldToNew.put(object.getId(), newID);
		object.setId(newID);
	}

	/**
	 * @return the old IDs mapped to the new ones.
	 */
	public Map<String, String> getMap() {
		return _oldToNew;
	}
}
