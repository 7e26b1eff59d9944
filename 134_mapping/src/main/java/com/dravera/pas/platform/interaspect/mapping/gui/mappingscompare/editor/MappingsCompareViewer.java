/*
 * Text merge viewer whose source-viewer sides are reconfigured with a
 * MappingsCompareSourceViewerConfiguration built from the current compare input.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.editor;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Text compare viewer for the mappings of two projects: the mapping type headers are
 * highlighted and each side of a mapping line links to its element.
 */
public class MappingsCompareViewer extends TextMergeViewer {

	public MappingsCompareViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
	}

	/**
	 * Called for each side when the input is set, so the configuration gets the current input.
	 */
	@Override
	protected void configureTextViewer(TextViewer textViewer) {
		// Other viewer types, or an input that is not an ICompareInput, keep the default
		// configuration.
		if (textViewer instanceof SourceViewer && getInput() instanceof ICompareInput) {
			SourceViewer sourceViewer = (SourceViewer) textViewer;
			// The earlier configuration is removed first, so the one built from the current input
			// replaces it.
			sourceViewer.unconfigure();
			sourceViewer.configure(new MappingsCompareSourceViewerConfiguration((ICompareInput) getInput()));
		}
	}
}
