package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.gui.texteditor.SourceEditorDocumentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IFileEditorInput;

/**
 * Document provider of the IEC 61131-3 text editors: the document of a POU section file (the
 * editors fill it with the section's decrypted text), with a marker annotation model on that
 * file that also takes the search annotations.
 */
public class A1131TextEditorDocumentProvider extends SourceEditorDocumentProvider {

	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		if (element instanceof IFileEditorInput) {
			return new SourceEditorMarkerAnnotationModel(((IFileEditorInput) element).getFile());
		}
		return super.createAnnotationModel(element);
	}
}
