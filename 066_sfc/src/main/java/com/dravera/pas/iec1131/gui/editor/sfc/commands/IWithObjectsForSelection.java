/*
 * Lets a command report what to select before and after it runs; both default to empty.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import java.util.Optional;

public interface IWithObjectsForSelection {
	
	public default Optional<Object> getObjectForPostSelection(){
		return Optional.empty();
	}
	
	public default Optional<Object> getObjectForPreSelection(){
		return Optional.empty();
	}
}
