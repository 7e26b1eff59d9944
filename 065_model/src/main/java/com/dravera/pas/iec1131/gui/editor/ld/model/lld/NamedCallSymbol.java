package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>NamedCallSymbol</b></em>'.
 */
public interface NamedCallSymbol extends CallSymbol, IWithVarName {
} // NamedCallSymbol
