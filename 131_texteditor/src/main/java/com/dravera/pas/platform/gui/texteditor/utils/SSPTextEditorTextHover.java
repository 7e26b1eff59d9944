/*
 * Supplies hover text for a source viewer. getHoverRegion widens the offset under the mouse to the
 * surrounding word through SSPTextEditorWordPartDetector. getHoverInfo collects the distinct
 * messages of the marker annotations that overlap that region, one per line. Each getHoverInfo
 * call stores its editor in the static _editor, which all instances share, so it always names the
 * editor hovered last.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.texteditor.MarkerAnnotation;

/**
 * The text hover of the source editors: the word under the mouse is the hover region, the
 * messages of the problems marked there are the hover text. The editor whose hover was shown last
 * is kept for the show-information action.
 */
public class SSPTextEditorTextHover implements ITextHover {

	/** The editor whose text hover was asked last. */
	public static ASourceEditor _editor = null;

	/**
	 * Editor copied into the static _editor whenever this hover is asked for text.
	 */
	private final ASourceEditor _hoverEditor;

	/**
	 * Null when the one-argument constructor is used.
	 */
	private final EObject _pou;

	public SSPTextEditorTextHover(ASourceEditor editor) {
		this(null, editor);
	}

	/**
	 * @param pou the POU shown in the editor
	 * @param editor the editor
	 */
	public SSPTextEditorTextHover(EObject pou, ASourceEditor editor) {
		_pou = pou;
		_hoverEditor = editor;
	}

	public EObject getPou() {
		return _pou;
	}

	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		// Set before any early return, so _editor changes even when no hover text results.
		_editor = _hoverEditor;
		if (!(textViewer instanceof ISourceViewer) || hoverRegion == null) {
			return null;
		}
		IAnnotationModel model = ((ISourceViewer) textViewer).getAnnotationModel();
		if (model == null) {
			return null;
		}
		StringBuilder info = new StringBuilder();
		Iterator<?> annotations = model.getAnnotationIterator();
		while (annotations.hasNext()) {
			Object next = annotations.next();
			if (next instanceof MarkerAnnotation) {
				Position position = model.getPosition((MarkerAnnotation) next);
				// A zero-length region is tested as one character long, so a hover region at
				// offset 5 with length 0 is checked against each marker position as the span 5 to
				// 6.
				if (position != null && position.overlapsWith(hoverRegion.getOffset(), Math.max(1, hoverRegion.getLength()))) {
					String message = ((MarkerAnnotation) next).getMarker().getAttribute(IMarker.MESSAGE, null);
					// A message already found inside the collected text is skipped, so the same
					// problem marked twice appears once.
					if (message != null && info.indexOf(message) < 0) {
						if (info.length() > 0) {
							info.append(ICommonKeywords.EOL);
						}
						info.append(message);
					}
				}
			}
		}
		// Null rather than an empty string when no marker message matched.
		return info.length() == 0 ? null : info.toString();
	}

	@Override
	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		try {
			SSPTextEditorWordPartDetector word = new SSPTextEditorWordPartDetector(textViewer, offset, offset);
			// If the detector failed to read the document, its word is empty and its offset is the
			// given one, so the region is empty at the mouse offset.
			return new Region(word.getOffset(), word.getString().length());
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			// Falls back to an empty region at the mouse offset.
			return new Region(offset, 0);
		}
	}
}
