package com.dravera.pas.platform.gui.texteditor;

/**
 * Marks the editors of IEC 61131-3 sources (text and graphical) so that the workbench parts can
 * be told apart from other editors, e.g. when asking for unsaved changes.
 */
public interface IEC1131Editor {
}
