package com.dravera.pas.platform.gui.texteditor;

/**
 * Marks the split editor that shows the declaration and code sections of an IEC 61131-3 POU.
 */
public interface IEC1131SplitEditor {
}
