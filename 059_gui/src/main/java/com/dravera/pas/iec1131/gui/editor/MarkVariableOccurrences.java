/*
 * Highlights all occurrences of the word under the caret across the top and bottom source editors
 * of a POU. updateOccurrences first deletes the old occurrence markers in up to two editors taken
 * from the POU's editor collection. Then, when the POU's project is active and the current editor
 * has a POUEditorInput, it runs a GetOccurenceByPosition visitor over the AST section matching the
 * editor's section, using the caret's line and column. The visitor yields a pair of position
 * collections, the first marked in the top editor and the second in the bottom one by addMarkers.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordPartDetector;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class MarkVariableOccurrences {

	
	/**
	 * Nothing happens when the POU has no open editor reference or its collection is empty. Old
	 * markers are deleted even for an inactive project, which then ends with no marks.
	 */
	public static void updateOccurrences(final A1131TextEditor currentEditor) {
		final POU pou = currentEditor.getPouFromEditorInput(currentEditor.getEditorInput());

		IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
		if (editorRef != null) {

			EditorCollection editors = (EditorCollection) editorRef
					.getEditor(false).getAdapter(EditorCollection.class);
			if (editors != null && !editors.isEmpty()) {
				try {

					IDocument currentEditorDocument = null;
					IDocumentProvider currentEditorProvider = currentEditor
							.getDocumentProvider();
					currentEditorDocument =currentEditorProvider.getDocument(currentEditor.getEditorInput());
	
					int caretOffset = currentEditor.getCaretOffset();
					// Example: a caret at offset 57 on a line starting at offset 50 gives xPos 7;
					// line is zero-based, so the visitor is given line + 1.
					int line = currentEditorDocument.getLineOfOffset(caretOffset);
					int offsetOfStartOfLine = currentEditorDocument
							.getLineOffset(line);
					int xPos = caretOffset - offsetOfStartOfLine;

					ASourceEditor topEditor = null;
					IDocumentProvider topProvider= null;
					ASourceEditor bottomEditor = null;
					IDocumentProvider bottomProvider=null;
					// The first editor part is taken as the top editor and the second as the
					// bottom; any further parts are ignored.
					Iterator<?> editorIterator = editors.getEditorParts().iterator();

					// Remove the current markers
					if (editorIterator.hasNext()) {
						Object topEditorObj = editorIterator.next();
						if (topEditorObj instanceof ASourceEditor) {
							topEditor = (ASourceEditor) topEditorObj;
							
							topProvider =topEditor.getDocumentProvider();
							
							OccurrenceMarkerAnnotation
									.deleteMarkersAndAnnotations(
											(IFile) topEditor.getEditorInput()
													.getAdapter(IFile.class),
											topEditor, topProvider);

						}
					}

					// Remove the current markers
					if (editorIterator.hasNext()) {
						Object bottomEditorObj = editorIterator.next();

						if (bottomEditorObj instanceof ASourceEditor) {
							bottomEditor = (ASourceEditor) bottomEditorObj;
							bottomProvider = bottomEditor.getDocumentProvider();

							OccurrenceMarkerAnnotation
									.deleteMarkersAndAnnotations(
											(IFile) bottomEditor
													.getEditorInput()
													.getAdapter(IFile.class),
											bottomEditor, bottomProvider);
						}
					}

					if (PlatformLogicPlugin.getProjectManager().getPasProject(pou)
							.isActive()) {
						if ((currentEditor.getEditorInput() instanceof POUEditorInput)

						) {

							SSPTextEditorWordPartDetector editorWordPartDetector = currentEditor

									.getWordDetector();

							// The word found by the detector is both the name searched in the AST
							// and the length used for every marker.
							String textSelection = editorWordPartDetector

									.getString();
							
							String editorClassName =((POUEditorInput)currentEditor.getEditorInput()).getEditorClassName();
							
							EditorSections editorSection = CSHUtil.getEditorSectionEquivalent(editorClassName);

							GetOccurenceByPosition getOccurenceByPosition = new GetOccurenceByPosition(
									textSelection, line + 1, xPos);
							AstController astCtrl = AstControllerFactory
                                .getInstance().getAstController(
                                        pou.getProject());
														
							// The section chosen matches the one this editor shows, so the visitor
							// searches only that part of the POU.
							PSection pSection = AccessHalUtility.getInstance().getCorrectAstSection(astCtrl.getElemById(pou.getId()), editorSection);
							pSection.apply(getOccurenceByPosition);

							// The first collection belongs to the top editor and the second to the
							// bottom, matching the order used below.
							Pair<Collection<IRegion>> variableReferencePositionData = getOccurenceByPosition
									.getAllPositions(currentEditor.getPartName());

							if (topEditor != null) {
								addMarkers(
										topEditor,
										variableReferencePositionData.getFirst(),
										textSelection,
										topProvider);
							}

							if (bottomEditor != null) {
								addMarkers(bottomEditor,
										variableReferencePositionData
												.getSecond(), textSelection,
										bottomProvider);
							}

						}
					}
				} catch (BadLocationException e) {

					// Failures are only logged; markers already deleted stay deleted.
					ExceptionLogger.logException(e);
				} catch (CoreException e) {

					ExceptionLogger.logException(e);
				}
			}

		}

	}

	
	/**
	 * Each region carries a one-based line number in its offset and a one-based column in its
	 * length, not a document offset. Example: region (3, 5) with line index 2 starting at offset
	 * 40 puts the marker at 40 + 5 - 1 = 44.
	 */
	private static void addMarkers(ASourceEditor editor,
			Collection<IRegion> iRegions, String textSelection,
			IDocumentProvider provider) {
		
		IDocument document = provider.getDocument(editor
				.getEditorInput());
		try {
			for (IRegion iRegion : iRegions) {
				int offsetOfStartOfLine = document.getLineOffset(iRegion
						.getOffset()
						- 1);

				int offsetOfStartOfVariable = offsetOfStartOfLine
						+ iRegion.getLength() - 1;

				// Every marker spans the selected word's length, whatever text actually sits at
				// that position.
				int varLength = textSelection.length();
				OccurrenceMarkerAnnotation.addMarkerAndAnnotation(
						(IFile) editor
								.getEditorInput().getAdapter(
										IFile.class), editor,
						provider, offsetOfStartOfVariable, varLength);
			}
		} catch (BadLocationException e) {

			// A bad line number stops marking the remaining regions of this editor.
			ExceptionLogger.logException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);

		}
	}
	
}
