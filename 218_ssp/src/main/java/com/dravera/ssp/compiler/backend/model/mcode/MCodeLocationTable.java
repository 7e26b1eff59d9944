package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeLocation;

import java.util.LinkedList;

/**
 * Holds the MCodeLocations of all commands of a TypeBlock in the same order as the commands are stored in 
 * the TypeBlock-list [Block Type Command[]]
 *
 */
public class MCodeLocationTable {
	/**
	 * The index of an entry must match the index of its command in the TypeBlock, so entries must
	 * be added in command order.
	 */
	private final LinkedList<IMCodeLocation> locations = new LinkedList<IMCodeLocation>();
		
	/**
	 * Moves the given MCodeLocation to this MCodeLocationTable
	 * @param location MCodeLocation that may only be accessed through this method.
	 */
	public boolean add(IMCodeLocation location) {
		// Always appends to the end, which keeps the table aligned with the order of the commands.
		return locations.add(location);
	}
	
	/** 
	 * Clears the MCodeLocationTable.
	 */
	public void clear() {
		locations.clear();
	}

	/** 
	 * Returns the MCodeLocation at the given index.
	 * @param index The index of the MCodeLocation within the MCodeLocationTable.
	 * @return MCodeLocation
	 */
	public IMCodeLocation get(int index) {
		return locations.get(index);
	}

	/**
	 * Tells if the MCodeLocationTable is empty or not
	 * @return True if the MCodeLocationTable is empty
	 */
	public boolean isEmpty() {
		return locations.isEmpty(); 
	}

	/**
	 * Removes the MCodeLocation at the given index from the MCodeLocationTable.
	 * @param index of the MCodeLocation.
	 * @return The removed MCodeLocation
	 */
	public IMCodeLocation remove(int index) {
		// Removing an entry shifts every later index down by one, so the entries after it no
		// longer line up with their commands.
		return locations.remove(index);
	}

	/**
	 * Gives the size of the MCodeLocationTable
	 * @return The size of the MCodeLocationTable
	 */
	public int size() {
		return locations.size();
	}
}
