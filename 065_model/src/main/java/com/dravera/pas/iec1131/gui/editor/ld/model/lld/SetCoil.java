package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>SetCoil</b></em>'.
 */
public interface SetCoil extends INode, IWithVarName {
} // SetCoil
