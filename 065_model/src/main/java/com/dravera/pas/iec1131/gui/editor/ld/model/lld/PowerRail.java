package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>PowerRail</b></em>'.
 */
public interface PowerRail extends INode {
} // PowerRail
