/*
 * Annotation model of the text editors that shows the resource's markers through the platform
 * model. It overrides replaceAnnotations only to pass the call on unchanged.
 */
package com.dravera.pas.iec1131.gui.editor;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * Marker annotation model of the IEC 61131-3 text editors: the resource's markers, and besides
 * them annotations others place (search results), which it lets them replace.
 */
public class SourceEditorMarkerAnnotationModel extends ResourceMarkerAnnotationModel {

	public SourceEditorMarkerAnnotationModel(IResource resource) {
		super(resource);
	}

	/**
	 * Removes the given annotations and adds the new ones at their positions.
	 *
	 * @param annotationsToRemove The annotations to remove, may be null.
	 * @param annotationsToAdd The annotations to add with their positions, may be null.
	 */
	@Override
	public void replaceAnnotations(Annotation[] annotationsToRemove, Map<? extends Annotation, ? extends Position> annotationsToAdd) {
		// Both arguments, nulls included, go unchanged to the superclass, which decides the
		// removal and addition.
		super.replaceAnnotations(annotationsToRemove, annotationsToAdd);
	}
}
