/*
 * Holds one interface and its target type, so type changes can be staged and applied later as a
 * separate step. The constructor starts the target at the current type, setTypeTo replaces it, and
 * commitChanges writes it to the interface.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

/**
 * Collects a pending type change of one block interface, so that all interfaces of a block can be
 * checked before any of them changes (see {@link PageUtils#updateBlockInterfaceAnyType}).
 */
public class InterfaceUpdater {

	private final BlockInterface _interface;

	private String _newType;

	public InterfaceUpdater(BlockInterface blockInterface) {
		_interface = blockInterface;
		_newType = blockInterface.getType();
	}

	/**
	 * @return the type the interface is to get (its present type while no other was set)
	 */
	public String get_newType() {
		return _newType;
	}

	/**
	 * Remembers the type the interface is to get; the last call wins.
	 */
	public void setTypeTo(String newType) {
		_newType = newType;
	}

	/**
	 * Gives the interface the remembered type, both as type name and as data type.
	 */
	public void commitChanges() {
		// Nothing is written when no type is set or the type is unchanged. An updater that was
		// never given a new type therefore leaves its interface alone.
		if (_newType == null || _newType.equals(_interface.getType())) {
			return;
		}
		_interface.setType(_newType);
		// The data type is rebuilt from the same text, so the type name and the data type always
		// change together.
		_interface.setDatatype(DatatypeUtilities.getDatatypeForString(_newType));
	}
}
