package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>SFCObject</b></em>'.
 */
public interface SFCObject extends IWithID {
} // SFCObject
