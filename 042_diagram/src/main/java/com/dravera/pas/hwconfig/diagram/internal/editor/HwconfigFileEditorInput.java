/*
 * Editor input for the diagram page that pairs the notation file with an EditorDisplayType, which
 * the editor reads through getDisplayType. Name, tooltip and equality come from FileEditorInput,
 * which compares inputs by file alone, so two inputs for one file with different display types
 * count as equal.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import com.dravera.pas.hwconfig.diagram.EditorDisplayType;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The input of the diagram page of the hardware configuration editor: the notation file of a
 * device's hardware configuration and how the editor shows it.
 */
public class HwconfigFileEditorInput extends FileEditorInput {

	private final EditorDisplayType _displayType;

	public HwconfigFileEditorInput(IFile file, EditorDisplayType displayType) {
		super(file);
		_displayType = displayType;
	}

	public EditorDisplayType getDisplayType() {
		return _displayType;
	}
}
