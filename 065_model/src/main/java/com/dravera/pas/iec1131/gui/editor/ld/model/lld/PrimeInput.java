package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PrimeInput</b></em>'.
 */
public interface PrimeInput extends INode, IWithVarName {
} // PrimeInput
