/*
 * Configures the Structured Text source viewer: syntax highlighting, formatting, content assist,
 * quick fixes, Ctrl-click hyperlinks and auto-edit behaviour. Highlighting, formatting and
 * auto-edit each build their own StructuredCodeSyntaxProvider from the type name of the edited
 * POU. For that they need an editor passed to a constructor and a POU that is a ProgramImpl. The
 * scanner, formatting strategy and quick-assist assistant created here are kept in fields, and
 * dispose clears them along with the editor reference.
 */
package com.dravera.pas.iec1131.gui.editor.st;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.st.format.STEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.st.format.STLTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.st.rcp.StructuredTextEditor;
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

public class StructuredTextEditorSourceViewerConfiguration extends
	SourceEditorViewerConfiguration 
{

	private RuleBasedScanner scanner;
	private IFormattingStrategy formattingStrategy;
	private QuickAssistAssistant assist;
	private ASourceEditor _sourceEditor;
	
	
	
	/**
	 * Leaves _sourceEditor null, so the methods that read the POU cannot be used on an instance
	 * built this way.
	 */
	public StructuredTextEditorSourceViewerConfiguration() 
	{
		super();
	}
	
	
	public StructuredTextEditorSourceViewerConfiguration(
			ASourceEditor ed) {
		super(ed);
		_sourceEditor = ed;
	}
	

	
	public StructuredTextEditorSourceViewerConfiguration(ITextHover hover,
			ASourceEditor ed) {
		super(hover, ed);
		_sourceEditor = ed;

	}
	@Override
	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {

		// The cast requires the editor's POU to be a ProgramImpl; any other POU class makes this
		// line throw a ClassCastException.
		ProgramImpl pou = (ProgramImpl) _sourceEditor.getPOU();
		String pouType = pou.getType().getName();
		StructuredCodeSyntaxProvider codeSyntaxProvider = new StructuredCodeSyntaxProvider(pouType);
		// The scanner is stored in a field so that getScanner hands out this same instance until
		// dispose clears it.
		scanner = new CommonTextEditorCodeScanner(
        		StructuredTextEditor.EDITOR_ID
        		,codeSyntaxProvider,getEditor()
        		
				);
		return new DefaultDamagerRepairer(scanner);
	}
	
	@Override
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter = new ContentFormatter();
		ProgramImpl pou = (ProgramImpl) _sourceEditor.getPOU();
		String pouType = pou.getType().getName();
		formattingStrategy = new STLTextEditorFormattingStrategy(new StructuredCodeSyntaxProvider(pouType));  
		formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}
	public RuleBasedScanner getScanner() {
		return scanner;
	}

	public void setScanner(RuleBasedScanner scanner) {
		this.scanner = scanner;
	}
	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		// Casts the strategy that getContentFormatter stored; the result is null before that call
		// and after dispose.
		return (SSPTextEditorFormattingStrategy) formattingStrategy;
	}

	protected void setFormattingStrategy(IFormattingStrategy formattingStrategy) {
		this.formattingStrategy = formattingStrategy;
	}

	@Override
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		
		A1131ContentAssistant assistant = new A1131ContentAssistant();
		// Two separate processor instances serve the default content type and the "code" content
		// type, and both use the same assistant.
		assistant.setContentAssistProcessor(new STEditorCompletionProcessor(getEditor(),assistant), IDocument.DEFAULT_CONTENT_TYPE);
		assistant.setContentAssistProcessor(new STEditorCompletionProcessor(getEditor(),assistant), "code");
		
		return assistant;
	}

	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(
			ISourceViewer sourceViewer) 
	{
		// Each call replaces the stored assistant, so the no-argument getter returns the one
		// created last, or null before the first call.
		assist = new QuickAssistAssistant();
		assist.setQuickAssistProcessor(new QuickFixProcessor());
		return assist;
	}
	
	public IQuickAssistAssistant getQuickAssistAssistant() {
		return assist;
	}
	
	public void setQuickAssistAssistant(QuickAssistAssistant assistant) {
		this.assist = assistant;
	}
	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		IHyperlinkDetector[] detectors = new IHyperlinkDetector[1];
		detectors[0] = new EditorURLHyperlinkDetector(_sourceEditor);
		return detectors;
	}

	@Override
	public int getHyperlinkStateMask(ISourceViewer sourceViewer) {
		// Hyperlinks appear only while Ctrl is held.
		return SWT.CTRL;
	}

	@Override
	public IHyperlinkPresenter getHyperlinkPresenter(
			ISourceViewer sourceViewer) {
		// Links are drawn in pure blue: red 0, green 0, blue 255.
		return new DefaultHyperlinkPresenter(new RGB(0, 0, 255));
	}

	@Override
	public void dispose() {
		// The superclass clean-up runs first, and then each locally held helper is released; after
		// this, the methods that read the POU through _sourceEditor can no longer be used.
		super.dispose();
		this.setAnnotationHover(null);
		this.setFormattingStrategy(null);
		this.setQuickAssistAssistant(null);
		this.setReconciler(null);
		this.setScanner(null);
		this.setTextHover(null);
		_sourceEditor =null;
	}
	
	@Override
   	public IAutoEditStrategy[] getAutoEditStrategies(final ISourceViewer sourceViewer, final String contentType) {
		ProgramImpl pou = (ProgramImpl) _sourceEditor.getPOU();
		String pouType = pou.getType().getName();
		StructuredCodeSyntaxProvider codeSyntaxProvider = new StructuredCodeSyntaxProvider(pouType);
   		List<IAutoEditStrategy> autoEditStrategies = new ArrayList<IAutoEditStrategy>();
   		// The inherited strategies keep their order, and the uppercase strategy is appended after
   		// them.
   		autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(sourceViewer, contentType)));
   		// The uppercase strategy gets the same kind of syntax provider as highlighting, so it
   		// works from the same word lists.
   		autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));
   		return autoEditStrategies.toArray(new IAutoEditStrategy[0]);
	}
	
}
