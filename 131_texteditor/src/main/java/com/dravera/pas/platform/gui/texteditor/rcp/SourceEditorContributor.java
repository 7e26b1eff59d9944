package com.dravera.pas.platform.gui.texteditor.rcp;

import org.eclipse.ui.editors.text.TextEditorActionContributor;

/**
 * Contributes the actions of the source editors (find/replace, go to line, content assist, ...)
 * to the menus and the tool bar of the workbench.
 */
public class SourceEditorContributor extends TextEditorActionContributor {
}
