/*
 * Supplies the JFace source-viewer setup for the IEC type editor: syntax colouring, formatting,
 * content assist, quick fixes, hyperlinks and auto edits. The viewer calls the get methods. Some
 * of them build a new helper on each call and keep it in a field, so the editor can fetch the
 * latest one through getScanner, getFormattingStrategy or getQuickAssistAssistant. Those fields
 * stay null until the matching factory method has run, and dispose sets them back to null after
 * the superclass has done its own cleanup.
 */
package com.dravera.pas.iec1131.gui.editor.type;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.type.format.TypeEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.type.format.TypeTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor;
import com.dravera.pas.iec1131.gui.crossreference.EditorURLHyperlinkDetector;
import com.dravera.pas.iec1131.gui.jumptopou.JumpToPouHyperlinkDetector;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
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

public class TypeEditorSourceViewerConfiguration extends SourceEditorViewerConfiguration {

	/**
	 * Latest assistant built by getQuickAssistAssistant(ISourceViewer); null before that call and
	 * after dispose.
	 */
	private QuickAssistAssistant assist;
	/**
	 * Code scanner created by getCodeDefaultDamagerRepairer and replaced each time that method
	 * runs; null before the first call and after dispose.
	 */
	RuleBasedScanner scanner;
	/**
	 * Strategy created by the latest getContentFormatter call; getFormattingStrategy casts it to
	 * SSPTextEditorFormattingStrategy.
	 */
	IFormattingStrategy formattingStrategy;
	
    /** the linked editor. used for the hyperlink detectors. */
    private ASourceEditor _ed;

	/**
	 * Ctor.
	 */
	public TypeEditorSourceViewerConfiguration() {
		super();
		
	}

	/**
	 * Ctor.
	 * @param le the linked editor.
	 */
	public TypeEditorSourceViewerConfiguration(ASourceEditor le) {
		super(le);
        // Kept in this class because the hyperlink detectors are built from it; with the
        // no-argument constructor it stays null.
        this._ed = le;
		
	}
	
	  /**
     * Ctor.
     * @param hover text hover.
     * @param le the linked editor.
     */
	public TypeEditorSourceViewerConfiguration(ITextHover hover, ASourceEditor le) {
		super(hover, le);
        this._ed = le;
		
	}


	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
		
		
		// The same scanner instance is stored and wrapped, so getScanner returns the scanner that
		// actually colours the code, built from the type editor's own word lists and editor ID.
		TypeEditorSyntaxProvider syntaxProvider = new TypeEditorSyntaxProvider();
        scanner = new CommonTextEditorCodeScanner(TypeEditor.EDITOR_ID, syntaxProvider, getEditor()); 
        return new DefaultDamagerRepairer(scanner);

	}

	/**
	 * @return Returns the scanner.
	 */
	public RuleBasedScanner getScanner() {
		return scanner;
	}

	/**
	 * @param scanner
	 *            The scanner to set.
	 */
	public void setScanner(RuleBasedScanner scanner) {
		this.scanner = scanner;
	}
	
	@Override
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		// Only the default content type gets a strategy, so this formatter applies no strategy to
		// any other partition type.
		ContentFormatter formatter = new ContentFormatter();
		formattingStrategy = new TypeTextEditorFormattingStrategy(new TypeEditorSyntaxProvider());
		formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}
	
	public SSPTextEditorFormattingStrategy getFormattingStrategy() {
		// Returns null before getContentFormatter has run or after dispose.
		return (SSPTextEditorFormattingStrategy) formattingStrategy;
	}
	
	protected void setFormattingStrategy(IFormattingStrategy strategy){
		this.formattingStrategy = strategy;
	}
	

	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		
		    // Two separate processor instances serve the default content type and the "code"
		    // partition, and both report to the same assistant.
		    A1131ContentAssistant assistant = new A1131ContentAssistant();
	        assistant.setContentAssistProcessor(new TypeEditorCompletionProcessor(getEditor(), assistant),
	                IDocument.DEFAULT_CONTENT_TYPE);
	        assistant.setContentAssistProcessor(new TypeEditorCompletionProcessor(getEditor(), assistant),
	                "code");
	        
	        return assistant;
	
	}
	
	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer) {
		
		// A new assistant replaces the stored one on each call, so the no-argument getter returns
		// the most recent one.
		assist = new QuickAssistAssistant();
		assist.setQuickAssistProcessor(new QuickFixProcessor());
		
		return assist;
		
	}
	
	public IQuickAssistAssistant getQuickAssistAssistant() {
		
		
		return assist;
	}
	
	public void setQuickAssistAssistant(QuickAssistAssistant assistant){
		this.assist = assistant;
	}
	
	
	@Override
	public void dispose() {
		super.dispose();
		
		// Each setter is given null, so getScanner, getFormattingStrategy and
		// getQuickAssistAssistant return null afterwards.
		setAnnotationHover(null);
		setFormattingStrategy(null);
		setQuickAssistAssistant(null);		
		setReconciler(null);
		setScanner(null);
		setTextHover(null);
		
	}
	
	
	@Override
	public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
		// Always exactly two detectors, both bound to the linked editor, which is null if the
		// no-argument constructor was used.
		IHyperlinkDetector [] arry = new IHyperlinkDetector[2];
		arry[0] = new JumpToPouHyperlinkDetector(_ed);
		arry[1] = new EditorURLHyperlinkDetector(_ed);
		return arry;
	}
	
	@Override
	public int getHyperlinkStateMask(ISourceViewer sourceViewer) {
		// Hyperlinks are offered only while the Ctrl key is held.
		return SWT.CTRL;
	}
	
	@Override
	public IHyperlinkPresenter getHyperlinkPresenter(ISourceViewer sourceViewer) {
		
		// Links are drawn in pure blue, RGB (0, 0, 255).
		return new DefaultHyperlinkPresenter(new RGB(0,0,255));
	}

	@Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
		
		List<IAutoEditStrategy> autoEditStrategies;
		
		TypeEditorSyntaxProvider codeSyntaxProvider = new TypeEditorSyntaxProvider();
		autoEditStrategies = new ArrayList<IAutoEditStrategy>();
		// The parent's strategies come first and the uppercase strategy is appended last, so the
		// viewer applies it after them to each typed command.
		autoEditStrategies.addAll(Arrays.asList(super.getAutoEditStrategies(sourceViewer, contentType)));
		// Gets a fresh provider with the type editor's keyword, type and constant lists.
		autoEditStrategies.add(new UppercaseAutoEditStrategy(codeSyntaxProvider));
		final IAutoEditStrategy[] strategies = (IAutoEditStrategy[]) autoEditStrategies.toArray(new IAutoEditStrategy[0]);
		
		
		return strategies;
		
		
	}

}
