/*
 * Holds the object being renamed and its old and new names. The rename wizard page and the rename
 * delegate both read and write this shared holder.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

/**
 * What the rename of a multi object needs: the object and its old and new names.
 */
public class RenameInfo {

	/**
	 * The delegate and the input page cast this value to PObject.
	 */
	private Object blk;

	private String oldName;

	private String newName;

	public Object getBlk() {
		return blk;
	}

	public void setBlk(Object blk) {
		this.blk = blk;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
