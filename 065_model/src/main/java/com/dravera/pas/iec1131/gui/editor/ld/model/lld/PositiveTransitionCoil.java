package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PositiveTransitionCoil</b></em>'.
 */
public interface PositiveTransitionCoil extends INode, IWithVarName {
} // PositiveTransitionCoil
