/*
 * Keeps two maps in step, index to name and name to index, so both lookups are direct. Columns are
 * only ever added, never removed or renumbered.
 */
package com.dravera.pas.platform.uai.gui.util;

import java.util.HashMap;

/**
 * The columns of a UAI table: the element names met in its rows, numbered in the order they were
 * first met. The content provider fills it, the editor makes the columns from it and the label
 * providers find the column of a cell through it.
 */
public class TableColumnController {

	private final HashMap<Integer, String> _columnIndexToNames = new HashMap<Integer, String>();

	private final HashMap<String, Integer> _columnNamesToIndex = new HashMap<String, Integer>();

	/**
	 * Adds a column of the name unless there is one already.
	 */
	public void addColumn(String name) {
		if (!_columnNamesToIndex.containsKey(name)) {
			// The new index is the current count, so indices run 0, 1, 2 without gaps: adding
			// "Communication" and then "UAI response" gives 0 and 1.
			Integer index = Integer.valueOf(_columnIndexToNames.size());
			_columnIndexToNames.put(index, name);
			_columnNamesToIndex.put(name, index);
		}
	}

	public HashMap<Integer, String> getColumnIndexToNames() {
		return _columnIndexToNames;
	}

	public String getColumnNameFromIndex(Integer index) {
		return _columnIndexToNames.get(index);
	}
}
