package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>GEContact</b></em>'.
 */
public interface GEContact extends INode, IWithTwoVars {
} // GEContact
