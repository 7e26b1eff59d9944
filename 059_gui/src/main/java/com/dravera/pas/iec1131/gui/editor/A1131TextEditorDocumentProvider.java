/*
 * Document provider for the POU text editors. It adds a marker annotation model on the edited file
 * and makes a POU's document read-only when PermissionsUtils denies editing it. Inputs that carry
 * no POU keep the superclass's behavior.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.SourceEditorDocumentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IFileEditorInput;

/**
 * Document provider of the IEC 61131-3 text editors: the document of a POU section file (the
 * editors fill it with the section's decrypted text), with a marker annotation model on that
 * file that also takes the search annotations. A POU whose protection forbids editing
 * ({@link PermissionsUtils#canDo} of {@link FeatureEnumeration#EDIT_THE_EDITOR}) is read-only.
 */
public class A1131TextEditorDocumentProvider extends SourceEditorDocumentProvider {

	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		// Only file inputs get the marker model built on their file, and other inputs get the
		// superclass model.
		if (element instanceof IFileEditorInput) {
			return new SourceEditorMarkerAnnotationModel(((IFileEditorInput) element).getFile());
		}
		return super.createAnnotationModel(element);
	}

	@Override
	public boolean isReadOnly(Object element) {
		// Either a denied permission or the superclass's own read-only state makes the document
		// read-only.
		return !canEdit(element) || super.isReadOnly(element);
	}

	@Override
	public boolean isModifiable(Object element) {
		// Mirrors isReadOnly so the two answers stay consistent: modifiable only when permitted
		// and the superclass agrees.
		return canEdit(element) && super.isModifiable(element);
	}

	private static boolean canEdit(Object element) {
		// Elements that are not POU inputs, or that hold a null POU, are always editable as far as
		// this check goes.
		POU pou = element instanceof POUEditorInput ? ((POUEditorInput) element).getPOU() : null;
		return pou == null || PermissionsUtils.canDo(pou, FeatureEnumeration.EDIT_THE_EDITOR);
	}
}
