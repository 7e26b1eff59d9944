package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>GTContact</b></em>'.
 */
public interface GTContact extends INode, IWithTwoVars {
} // GTContact
