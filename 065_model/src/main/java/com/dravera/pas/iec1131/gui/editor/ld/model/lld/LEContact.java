package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>LEContact</b></em>'.
 */
public interface LEContact extends INode, IWithTwoVars {
} // LEContact
