package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PositiveTransitionContact</b></em>'.
 */
public interface PositiveTransitionContact extends INode, IWithVarName {
} // PositiveTransitionContact
