package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NormalCoil</b></em>'.
 */
public interface NormalCoil extends INode, IWithVarName {
} // NormalCoil
