package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>Jump</b></em>'.
 */
public interface Jump extends WithConnections, IWithLabel {
} // Jump
