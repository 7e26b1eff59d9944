/*
 * The contract between a copy-paste conflict dialog and its caller. The caller supplies images, a
 * default name and name validation. It receives the user's choice with an optional new name and
 * reports the last choice back.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.graphics.Image;

public interface ICopyPasteDialogCallback
{
	public enum UserSelection {
		Copy_Replace,
		Dont_copy,
		Copy_Merge,
		Cancel,
		Undefined;
		
		/**
		 * Not final and package-private, so code in this package can set it. Each enum constant is
		 * a single instance, so every holder of that constant sees the same value.
		 */
		boolean all;

		public boolean isAll() {
			return all;
		}
		
	}
	
	public Image getSourceImage();
	public Image getDestinationImage();

	public String getDefaultName();
	public IStatus validateNewName(String newName);

	public int totalObjectsToBePasted();

	public boolean userSelection(UserSelection applySelection, String newName);

	public boolean isReplaceEnable();

	/**
	 * The choice the user made last (userSelection).
	 */
	public UserSelection getUserSelection();
	
	/**
	 * Both detail texts default to null unless an implementation overrides them.
	 */
	public default String getSrcAllDetails() {
		return null;
	}
	public default String getDestAllDetails() {
		return null;
	}
}
