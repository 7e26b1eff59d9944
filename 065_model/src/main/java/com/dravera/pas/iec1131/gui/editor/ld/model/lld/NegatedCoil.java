package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NegatedCoil</b></em>'.
 */
public interface NegatedCoil extends INode, IWithVarName {
} // NegatedCoil
