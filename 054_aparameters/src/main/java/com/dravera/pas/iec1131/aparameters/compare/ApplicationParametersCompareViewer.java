/*
 * Shows two application parameter texts side by side in the compare editor, replacing each side's
 * source viewer setup with a configuration that highlights section headings.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Text compare viewer of the application parameters of two projects, with the section headings
 * highlighted.
 */
public class ApplicationParametersCompareViewer extends TextMergeViewer {

	public ApplicationParametersCompareViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
	}

	@Override
	protected void configureTextViewer(TextViewer textViewer) {
		// Only a SourceViewer takes a SourceViewerConfiguration, so other text viewers are left as
		// they are. unconfigure first removes what the earlier configuration installed, so
		// configure can run again on the same viewer.
		if (textViewer instanceof SourceViewer) {
			SourceViewer sourceViewer = (SourceViewer) textViewer;
			sourceViewer.unconfigure();
			sourceViewer.configure(new ApplicationParametersCompareSourceViewerConfiguration());
		}
	}
}
