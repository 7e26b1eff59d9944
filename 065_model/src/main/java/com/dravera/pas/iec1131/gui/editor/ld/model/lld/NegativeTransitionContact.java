package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NegativeTransitionContact</b></em>'.
 */
public interface NegativeTransitionContact extends INode, IWithVarName {
} // NegativeTransitionContact
