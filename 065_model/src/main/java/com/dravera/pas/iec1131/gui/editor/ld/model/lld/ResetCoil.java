package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>ResetCoil</b></em>'.
 */
public interface ResetCoil extends INode, IWithVarName {
} // ResetCoil
