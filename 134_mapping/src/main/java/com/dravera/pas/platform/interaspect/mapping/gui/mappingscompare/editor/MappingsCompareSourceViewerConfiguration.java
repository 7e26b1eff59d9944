/*
 * Configures the mapping compare text viewer to colour mapping type header lines and to detect
 * mapping hyperlinks. The presentation reconciler uses one rule-based scanner with a rule for each
 * mapping type display name, and all rules share one bold dark magenta token. The hyperlink
 * detector is built on the same compare input that was passed to the constructor.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.editor;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * source viewer configuration for mappings compare viewer.
 */
public class MappingsCompareSourceViewerConfiguration extends SourceViewerConfiguration {

	/**
	 * Shared by every instance and every rule; it is created lazily on first use and never
	 * replaced.
	 */
	private static IToken token;

	private ICompareInput input;

	public MappingsCompareSourceViewerConfiguration(ICompareInput input) {
		this.input = input;
	}
	/*
	 * (non-Javadoc)
	 * @see
	org.eclipse.jface.text.source.SourceViewerConfiguration#getPresentationReconciler
	 * (org.eclipse.jface.text.source.ISourceViewer)
	 */
	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {

		// A single damager/repairer covers the default content type, so all text in the document
		// is coloured by the same header rules.
		PresentationReconciler reconciler = new PresentationReconciler();
		ITokenScanner scanner = createTokenScanner();

		DefaultDamagerRepairer repairer = new DefaultDamagerRepairer(scanner);

		reconciler.setDamager(repairer, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(repairer, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}

	/*
	 * (non-Javadoc)
	 * @see
	org.eclipse.jface.text.source.SourceViewerConfiguration#getHyperlinkDetectors
	 * (org.eclipse.jface.text.source.ISourceViewer)
	 */
	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		if (sourceViewer == null) {
			return null;
		}
		return new IHyperlinkDetector[] { new MappingHyperlinkDetector(input) };
	}

	private ITokenScanner createTokenScanner() {
		RuleBasedScanner scanner = new RuleBasedScanner();
		IRule[] rules = createRules();
		scanner.setRules(rules);
		return scanner;
	}

	private IRule[] createRules() {
		List<IRule> rules = new LinkedList<>();

		for (MappingType mappingType : MappingType.values()) {
			String displayName = mappingType.getDisplayName();
			// Constants without a display name have no header and get no rule.
			if (displayName != null) {
				IToken createToken = createToken();
				// With a null end sequence, the rule matches from the display name to the end of
				// that line.
				rules.add(new SingleLineRule(displayName, null, createToken));
			}
		}

		return rules.toArray(new IRule[rules.size()]);
	}

	private IToken createToken() {
		if (token == null) {
			// Display.getCurrent needs the UI thread here; the colour is a system colour, so this
			// code does not allocate it.
			Display current = Display.getCurrent();
			Color color = current.getSystemColor(SWT.COLOR_DARK_MAGENTA);
			TextAttribute attribute = new TextAttribute(color, null, SWT.BOLD);
			token = new Token(attribute);
		}
		return token;
	}
}
