package com.dravera.pas.iec1131.gui.editor.sfc.parts;

/**
 * An edit part associated with an model object with identifier.
 * This is primarily used for common code of objects with identifiers.
 */
public interface SfcEditPartWithID {
	/**
	 * Gets the id of the associated model object.
	 * @return The id of the associated model object.
	 */
	public String getAssociatedModelID();
}
