/*
 * Gives the source viewer its highlighting, hovers, reconciler and undo manager, creating hovers
 * and the undo manager lazily and caching them. The reconciling strategy and the hovers can be set
 * from outside before the viewer asks for them. dispose drops all of them, and a later getter call
 * builds fresh defaults.
 */
package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorAnnotationHover;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;

/**
 * The viewer configuration of the source editors: the language's code highlighting (through
 * {@link #getCodeDefaultDamagerRepairer()}), the text and annotation hovers, the reconciling
 * strategy the editor input brings and the viewer's undo manager (one per configuration, so the
 * editor's {@link ASourceEditor#getUndoManager()} is the one the viewer connects).
 */
public class SourceEditorViewerConfiguration extends TextSourceViewerConfiguration {

	private ASourceEditor _editor;

	private ITextHover _textHover;

	private IAnnotationHover _annotationHover;

	private IReconcilingStrategy _reconciler;

	private IUndoManager _undoManager;

	/**
	 * No preset hover and no editor, so a default text hover would be built with a null editor.
	 */
	public SourceEditorViewerConfiguration() {
		this(null, null);
	}

	public SourceEditorViewerConfiguration(ASourceEditor editor) {
		this(null, editor);
	}

	public SourceEditorViewerConfiguration(ITextHover hover, ASourceEditor editor) {
		_textHover = hover;
		_editor = editor;
	}

	public ASourceEditor getEditor() {
		return _editor;
	}

	/**
	 * The highlighting of the code; the languages' configurations give their scanner here.
	 */
	protected DefaultDamagerRepairer getCodeDefaultDamagerRepairer() {
		// With null, getPresentationReconciler registers nothing and the text stays unstyled.
		return null;
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		// Only the default content type is styled, so one damager/repairer covers the whole
		// document.
		DefaultDamagerRepairer code = getCodeDefaultDamagerRepairer();
		if (code != null) {
			reconciler.setDamager(code, IDocument.DEFAULT_CONTENT_TYPE);
			reconciler.setRepairer(code, IDocument.DEFAULT_CONTENT_TYPE);
		}
		return reconciler;
	}

	@Override
	public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
		// The default hover is built on first request with the editor held at that time;
		// setTextHover replaces it only for later requests.
		if (_textHover == null) {
			_textHover = new SSPTextEditorTextHover(_editor);
		}
		return _textHover;
	}

	public void setTextHover(ITextHover textHover) {
		_textHover = textHover;
	}

	@Override
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		if (_annotationHover == null) {
			_annotationHover = new SSPTextEditorAnnotationHover();
		}
		return _annotationHover;
	}

	public void setAnnotationHover(IAnnotationHover annotationHover) {
		_annotationHover = annotationHover;
	}

	@Override
	public IUndoManager getUndoManager(ISourceViewer sourceViewer) {
		if (_undoManager == null) {
			// Cached, so every call returns the instance the viewer connected. Without this, the
			// editor could hold an undo manager other than the viewer's.
			_undoManager = super.getUndoManager(sourceViewer);
		}
		return _undoManager;
	}

	/**
	 * @return the reconciling strategy of the edited source
	 */
	public IReconcilingStrategy getReconciler() {
		return _reconciler;
	}

	public void setReconciler(IReconcilingStrategy reconciler) {
		_reconciler = reconciler;
	}

	@Override
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		// Without a strategy the viewer gets no reconciler and does no background reconciling.
		if (_reconciler == null) {
			return null;
		}
		// The false flag makes the reconciler non-incremental, so each run hands the strategy the
		// whole document.
		MonoReconciler reconciler = new MonoReconciler(_reconciler, false);
		// A run starts 500 ms after the last change.
		reconciler.setDelay(500);
		return reconciler;
	}

	/**
	 * @return the quick assist of the editor; the languages' configurations make one
	 */
	public IQuickAssistAssistant getQuickAssistAssistant() {
		return null;
	}

	/**
	 * Releases the hovers, the reconciling strategy, the undo manager and the editor.
	 */
	public void dispose() {
		// Only references are dropped; nothing here disposes the hovers or the undo manager
		// themselves.
		_textHover = null;
		_undoManager = null;
		_annotationHover = null;
		_reconciler = null;
		_editor = null;
	}
}
