package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NEContact</b></em>'.
 */
public interface NEContact extends INode, IWithTwoVars {
} // NEContact
