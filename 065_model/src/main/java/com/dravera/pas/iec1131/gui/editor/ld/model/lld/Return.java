package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Return</b></em>'.
 */
public interface Return extends INode {
} // Return
