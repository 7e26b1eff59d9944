package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PLadderObject</b></em>'.
 */
public interface PLadderObject extends IWithID {
} // PLadderObject
