package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>Transition</b></em>'.
 */
public interface Transition extends WithConnections, IWithLabel {
} // Transition
