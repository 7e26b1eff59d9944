package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Jmp</b></em>'.
 */
public interface Jmp extends INode, IWithLabelName {
} // Jmp
