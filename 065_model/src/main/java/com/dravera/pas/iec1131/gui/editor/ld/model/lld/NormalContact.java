package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NormalContact</b></em>'.
 */
public interface NormalContact extends INode, IWithVarName {
} // NormalContact
