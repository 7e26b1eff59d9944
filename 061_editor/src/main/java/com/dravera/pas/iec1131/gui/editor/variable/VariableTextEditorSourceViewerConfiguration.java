/*
 * Configures the declaration editor's source viewer. The viewer calls the factory methods here,
 * and several of them keep what they create in a field. The editor can then reach the same
 * scanner, formatting strategy and quick assist through the getters, which give null until the
 * viewer has asked and again after dispose.
 */
package com.dravera.pas.iec1131.gui.editor.variable;

import com.dravera.pas.iec1131.gui.crossreference.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.UppercaseAutoEditStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.hyperlink.DefaultHyperlinkPresenter;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.hyperlink.IHyperlinkPresenter;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

/**
 * Source viewer configuration of the declaration section editor: IEC 61131-3 keyword colouring and
 * upper case, formatting, quick fixes and links to the declared types.
 */
public class VariableTextEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration {

	private RuleBasedScanner _scanner;

	private SSPTextEditorFormattingStrategy _formattingStrategy;

	private QuickAssistAssistant _assist;

	private ASourceEditor _editor;

	public VariableTextEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor editor) {
		super(hover, editor);
		_editor = editor;
	}

	@Override
	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
		// A new scanner is made on every call; the field keeps the latest one, which is what
		// getScanner returns.
		_scanner = new CommonTextEditorCodeScanner(VariableTextEditor.EDITOR_ID, new StandardKeywordProvider(), getEditor());
		return new DefaultDamagerRepairer(_scanner);
	}

	public RuleBasedScanner getScanner() {
		return _scanner;
	}

	@Override
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter = new ContentFormatter();
		_formattingStrategy = new SSPTextEditorFormattingStrategy(new StandardKeywordProvider());
		// Only the default content type is formatted, using the standard keyword list.
		formatter.setFormattingStrategy(_formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}

	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		return _formattingStrategy;
	}

	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer) {
		// Quick fixes come from QuickFixProcessor. The assistant is kept so that the no-argument
		// getter returns this same instance.
		_assist = new QuickAssistAssistant();
		_assist.setQuickAssistProcessor(new QuickFixProcessor());
		return _assist;
	}

	@Override
	public IQuickAssistAssistant getQuickAssistAssistant() {
		// Null until the overload that takes the viewer has run.
		return _assist;
	}

	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		// Links under the cursor are found by EditorURLHyperlinkDetector for this editor.
		return new IHyperlinkDetector[] { new EditorURLHyperlinkDetector(_editor) };
	}

	@Override
	public int getHyperlinkStateMask(ISourceViewer sourceViewer) {
		// Links appear only while Ctrl is held.
		return SWT.CTRL;
	}

	@Override
	public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) {
		// Links are drawn in pure blue, RGB 0, 0, 255.
		return new DefaultHyperlinkPresenter(new RGB(0, 0, 255));
	}

	@Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
		// The base strategies are copied into a growable list, because Arrays.asList has a fixed
		// size; they stay first.
		List<IAutoEditStrategy> strategies = new ArrayList<IAutoEditStrategy>(
				Arrays.asList(super.getAutoEditStrategies(sourceViewer, contentType)));
		// Added last, so keyword upper-casing runs after the base strategies on each edit.
		strategies.add(new UppercaseAutoEditStrategy(new StandardKeywordProvider()));
		return strategies.toArray(new IAutoEditStrategy[0]);
	}

	@Override
	public void dispose() {
		super.dispose();
		_formattingStrategy = null;
		_assist = null;
		_scanner = null;
		// The editor reference is dropped too, so this configuration no longer holds the editor.
		_editor = null;
	}
}
