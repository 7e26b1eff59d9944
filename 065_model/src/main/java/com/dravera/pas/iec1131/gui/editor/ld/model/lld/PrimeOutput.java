package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PrimeOutput</b></em>'.
 */
public interface PrimeOutput extends INode, IWithVarName {
} // PrimeOutput
