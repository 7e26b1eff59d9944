/*
 * A single callback that takes a parsed TextNode and shows it selected in an editor.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Selects the element of a parsed source in the editor that shows it (a line of a text editor,
 * a node of the LD or SFC editor).
 */
public interface SelectInEditor {

	void select(TextNode node);
}
