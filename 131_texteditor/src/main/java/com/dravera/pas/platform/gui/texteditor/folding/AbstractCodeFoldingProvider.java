/*
 * Subclasses supply the foldable ranges. Each update swaps the whole set of projection
 * annotations, because the provider remembers what it added last time. That state ties one
 * provider to one model.
 */
package com.dravera.pas.platform.gui.texteditor.folding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;

/**
 * Finds the regions of a source that can be folded (blocks of the language) and keeps the folding
 * annotations of the editor's projection model in step with them.
 */
public abstract class AbstractCodeFoldingProvider {

	/** The annotations set by the last update. */
	private Annotation[] _oldAnnotations = new Annotation[0];

	/**
	 * @return the regions of the document that can be folded
	 */
	protected abstract List<Position> computeFoldingRegions(IDocument document);

	/**
	 * Replaces the folding annotations of the model by those of the current document.
	 */
	public void updateFoldingStructure(IDocument document, ProjectionAnnotationModel model) {
		// A null document or model leaves both the model and the remembered annotations unchanged.
		if (document == null || model == null) {
			return;
		}
		List<Position> positions = computeFoldingRegions(document);
		// Each region gets a new annotation, so folded/expanded state is not carried across
		// updates.
		Map<Annotation, Position> newAnnotations = new HashMap<Annotation, Position>();
		List<Annotation> annotations = new ArrayList<Annotation>();
		for (Position position : positions) {
			ProjectionAnnotation annotation = new ProjectionAnnotation();
			newAnnotations.put(annotation, position);
			annotations.add(annotation);
		}
		// Removes the previous annotations and adds the new ones in one call, with no modified
		// ones.
		model.modifyAnnotations(_oldAnnotations, newAnnotations, null);
		// Remembered for the next removal. Using the provider on a second model would try to
		// remove annotations that model never had.
		_oldAnnotations = annotations.toArray(new Annotation[annotations.size()]);
	}
}
