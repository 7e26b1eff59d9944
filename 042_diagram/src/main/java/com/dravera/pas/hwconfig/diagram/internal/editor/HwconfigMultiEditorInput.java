/*
 * Multi-page editor input whose name and tooltip are those of its first inner input. It needs at
 * least one inner input, because getInput()[0] throws on an empty array.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

/**
 * The input of the hardware configuration multi-page editor: the inputs of its pages, the diagram
 * page's first.
 */
public class HwconfigMultiEditorInput extends MultiEditorInput {

	public HwconfigMultiEditorInput(String[] editorIDs, IEditorInput[] innerEditors) {
		super(editorIDs, innerEditors);
	}

	@Override
	public String getName() {
		return getInput()[0].getName();
	}

	@Override
	public String getToolTipText() {
		return getInput()[0].getToolTipText();
	}
}
