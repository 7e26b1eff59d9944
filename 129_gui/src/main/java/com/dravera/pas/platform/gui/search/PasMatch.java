/*
 * Search match that yields a JFace Position covering its offset and length, and a fresh annotation
 * of the standard search-results type for marking it in an editor.
 */
package com.dravera.pas.platform.gui.search;

import org.eclipse.core.internal.resources.File;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.search.ui.text.Match;

public class PasMatch extends Match {

	public static final String AnnotationType = "org.eclipse.search.results"; //$NON-NLS-1$

	public PasMatch(Object element, int offset, int length) {
		super(element, offset, length);
	}

	public PasMatch(Object element, int unit, int offset, int length) {
		super(element, unit, offset, length);
	}

	public String getFileName() {
		// Only a workspace File element has a name here; other elements give null.
		if (this.getElement() instanceof File) {
			return ((File) this.getElement()).getName();
		}

		return null;
	}

	public Position getPosition() {
		return new Position(this.getOffset(), this.getLength());
	}

	public Annotation getAnnotation() {

		return new Annotation(AnnotationType, false, ""); //$NON-NLS-1$

	}

}
