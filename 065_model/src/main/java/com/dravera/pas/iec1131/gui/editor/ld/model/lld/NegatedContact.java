package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NegatedContact</b></em>'.
 */
public interface NegatedContact extends INode, IWithVarName {
} // NegatedContact
