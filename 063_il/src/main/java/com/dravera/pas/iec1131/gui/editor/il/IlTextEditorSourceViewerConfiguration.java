/*
 * Configures the IL source viewer. Syntax colouring, formatting and uppercase auto-editing each
 * get a new IlCodeSyntaxProvider built from the editor's POU type. Hyperlinks, content assist and
 * quick fixes use their own detector and processors. The scanner, formatting strategy and
 * quick-assist assistant created in the JFace callbacks are kept in fields so the getters can hand
 * out the latest ones, and dispose clears them. The methods that read the POU need an editor, so
 * only the constructors taking an ASourceEditor make them usable.
 */
package com.dravera.pas.iec1131.gui.editor.il;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.il.format.ILTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.il.format.IlEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.il.rcp.IlTextEditor;
import com.dravera.pas.iec1131.gui.crossreference.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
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
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.source.ISourceViewer;

public class IlTextEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration{

	private RuleBasedScanner scanner;
	private IFormattingStrategy formattingStrategy;
	private QuickAssistAssistant assist;
	/**
	 * The editor whose POU drives the syntax provider; it is null after the no-argument
	 * constructor and after dispose.
	 */
	private ASourceEditor _ed;

	
	public IlTextEditorSourceViewerConfiguration() {
		super();
	}

	public IlTextEditorSourceViewerConfiguration(ASourceEditor ed) {
		super(ed);
		this._ed = ed;
	}

	public IlTextEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor ed) {
		super(hover, ed);
		this._ed = ed;
	}

	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {		
		return new IHyperlinkDetector[] {
				new EditorURLHyperlinkDetector(_ed) };		
	}
				
	@Override
	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
		// The editor's POU must be a ProgramImpl, or the cast throws ClassCastException; the same
		// lookup is repeated in getContentFormatter and getAutoEditStrategies.
		ProgramImpl pou = (ProgramImpl)this._ed.getPOU();
		String pouType = pou.getType().getName();
		IlCodeSyntaxProvider codeSyntaxProvider = new IlCodeSyntaxProvider(pouType);
		// Stored so that getScanner returns the scanner currently in use.
		scanner = new CommonTextEditorCodeScanner(IlTextEditor.EDITOR_ID, codeSyntaxProvider, this.getEditor());
		return new DefaultDamagerRepairer(scanner);
	}
	
	
	
	@Override
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter = new ContentFormatter();
		ProgramImpl pou = (ProgramImpl)this._ed.getPOU();
		String pouType = pou.getType().getName();
		formattingStrategy = new ILTextEditorFormattingStrategy(new IlCodeSyntaxProvider(pouType));
		// Only the default content type gets IL formatting.
		formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}
	
	public RuleBasedScanner getScanner() {
		return scanner;
	}

	public void setScanner(RuleBasedScanner scanner) {
		this.scanner = scanner;
	}

	
	/**
	 * The cast holds for what getContentFormatter stores, since ILTextEditorFormattingStrategy
	 * extends SSPTextEditorFormattingStrategy; before the formatter is first requested, this
	 * returns null.
	 */
	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		return (SSPTextEditorFormattingStrategy) formattingStrategy;
	}

	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) {
		this.formattingStrategy = formattingStrategy;
	}
	
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		A1131ContentAssistant assistant = new A1131ContentAssistant();
		IlEditorCompletionProcessor completionProcessor = new IlEditorCompletionProcessor(getEditor(), assistant);
		// One processor serves both the default content type and the "code" partition, so
		// completion behaves the same in both.
		assistant.setContentAssistProcessor(completionProcessor, IDocument.DEFAULT_CONTENT_TYPE);
		assistant.setContentAssistProcessor(completionProcessor, "code");
		return assistant;
	}
	
	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(
			ISourceViewer sourceViewer) {
		// A new assistant is created on every call and kept, so the no-argument getter returns the
		// most recent one, or null before the first call.
		assist = new QuickAssistAssistant();
		assist.setQuickAssistProcessor(new QuickFixProcessor());
		return assist;
	}
	
	public IQuickAssistAssistant getQuickAssistAssistant() {
		return assist;
	}
	
	public void setQuickAssistAssistant(QuickAssistAssistant assist ) {
		this.assist = assist;
	}
	
	/*
	 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#dispose()
	 */
	@Override
	public void dispose() {
		// Base cleanup runs first, then each stored helper and the editor reference are dropped;
		// methods that read the POU must not be called after this.
		super.dispose();
		setAnnotationHover(null);
		setFormattingStrategy(null);
		setQuickAssistAssistant(null);
		setReconciler(null);
		setScanner(null);
		setTextHover(null);
		_ed = null;
	}
	
	@Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer,
			String contentType) {
		ProgramImpl pou = (ProgramImpl)this._ed.getPOU();
		String pouType = pou.getType().getName();
		IlCodeSyntaxProvider codeSyntaxProvider = new IlCodeSyntaxProvider(pouType);
		List<IAutoEditStrategy> autoEditStrategies = new ArrayList<IAutoEditStrategy>();
		// The inherited strategies come first and the uppercase strategy is appended, so it is the
		// last entry of the returned array.
		autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(
				sourceViewer, contentType)));
		autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));
		return autoEditStrategies.toArray(new IAutoEditStrategy[0]);
	}
}
