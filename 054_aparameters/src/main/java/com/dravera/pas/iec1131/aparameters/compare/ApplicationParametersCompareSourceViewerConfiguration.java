/*
 * Highlights the section headings in the compare text viewer. One damager/repairer pair for the
 * default content type runs a rule-based scanner holding one single-line rule per section label.
 * Each occurrence of the global or local section label, up to the end of its line, is shown bold
 * in dark magenta.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import com.dravera.pas.iec1131.aparameters.Messages;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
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

public class ApplicationParametersCompareSourceViewerConfiguration
	extends SourceViewerConfiguration {

    /**
     * Static, so one token and its colour are shared by every configuration instance; the colour
     * is a system colour owned by the display.
     */
    private static IToken token;

    @Override
    public IPresentationReconciler getPresentationReconciler(
	    ISourceViewer sourceViewer) {
	PresentationReconciler reconciler = new PresentationReconciler();

	DefaultDamagerRepairer repairer = new DefaultDamagerRepairer(
		createTokenScanner());

	reconciler.setDamager(repairer, IDocument.DEFAULT_CONTENT_TYPE);
	reconciler.setRepairer(repairer, IDocument.DEFAULT_CONTENT_TYPE);

	return reconciler;
    }

    private ITokenScanner createTokenScanner() {
	RuleBasedScanner scanner = new RuleBasedScanner();
	scanner.setRules(createRules());
	return scanner;
    }

    private IRule[] createRules() {
	String[] sections = new String[] { Messages.ApplicationParameterUtils_GlobalsSection,
		Messages.ApplicationParameterUtils_LocalsSection };

	IRule[] rules = new IRule[sections.length];

	for (int i = 0; i < sections.length; i++) {
	    // A null end sequence lets the rule run from the label to the end of the line.
	    rules[i] = new SingleLineRule(sections[i], null, getToken());
	}

	return rules;
    }

    private IToken getToken() {
	if (token == null) {
	    // Display.getCurrent() is only non-null on a UI thread, so the first call must come from
	    // one.
	    final Color color = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_MAGENTA);
	    token = new Token(new TextAttribute(color, null, SWT.BOLD));
	}

	return token;
    }
}
