package com.dravera.pas.ethip.gui.editor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

/**
 * Multi-editor input whose editor IDs and inputs are paired by index, so both arrays must line up
 * in order.
 */
public class EthipMultiEditorInput extends MultiEditorInput {

	/**
	 * EthipMultiEditorInput constructor.
	 * @param editorIDs sequence of editor IDs
	 * @param inputs corresponding sequence IEditorInput
	 */
	public EthipMultiEditorInput(String[] editorIDs, IEditorInput[] inputs) {
		super(editorIDs, inputs);
	}

}
