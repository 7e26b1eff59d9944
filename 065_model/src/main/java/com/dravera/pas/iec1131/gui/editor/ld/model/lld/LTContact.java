package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>LTContact</b></em>'.
 */
public interface LTContact extends INode, IWithTwoVars {
} // LTContact
