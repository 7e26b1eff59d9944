package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NegativeTransitionCoil</b></em>'.
 */
public interface NegativeTransitionCoil extends INode, IWithVarName {
} // NegativeTransitionCoil
