/*
 * Places and removes search-result annotations in open IEC 1131 source editors. Each match is an
 * IEC1131EditorSearchInformation that names a file, an offset and a length. An editor gets an
 * annotation for every match whose file name equals the name of its input file; these are
 * collected into a map and pushed into the editor's SourceEditorMarkerAnnotationModel in one
 * replaceAnnotations call. createAllSearchAnnotations covers every source editor of the first
 * window's active page, while updateAnnotations covers only the source editors grouped under the
 * active editor and also unfolds folded regions that hold a match. clearAnnotations finds the
 * added annotations again by their search-results type and removes them.
 */
package com.dravera.pas.iec1131.gui.search;

import com.dravera.pas.iec1131.gui.editor.SourceEditorMarkerAnnotationModel;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * This class when called, finds and adds all required
 * markers(search/reference markers) for the input list of
 * Information list. <p>
 * The algorithm is :
 * First  get all open editors. For each editor, go through all the 
 * entries in the list of {@link SearchInformation}s and check if this matches.
 * anyone of matching {@link SearchInformation}.
 */
public class EditorSearchAnnotationHandler {
	
	/** The Constant logger. */
	private static Logger logger = null;

	/**
	 * Returns the logger to be used for logging.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Created on the first call and cached in the static field.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorSearchAnnotationHandler.class);
		}
		return logger;
	}

	/**
	 * Adds the markings for search and reference.
	 *
	 * @param oldAnnotation the old annotation
	 * @param position the position
	 * @param annotationsToAdd the annotations to add
	 */
	private void addSearchAnnotations(Annotation oldAnnotation,
			Position position, Map<Annotation, Position> annotationsToAdd) {

		// A missing annotation is replaced by a new one, made persistent (second constructor
		// argument) with empty text.
		if (oldAnnotation == null) {
			oldAnnotation = new Annotation(
					"org.eclipse.search.results", true,
					"");
		}
		// The type is forced even on a reused annotation so that clearAnnotations will later find
		// and remove it.
		oldAnnotation
				.setType("org.eclipse.search.results");
		// The map is keyed by annotation, so a reused annotation object passed twice keeps only
		// its last position; annotations created here are always distinct keys.
		annotationsToAdd.put(oldAnnotation, position);
	}

	/**
	 * Creates all search annotations. Searches all the opened diagrams against
	 * the search information list
	 *
	 * @param cachedMatches the cached matches
	 */
	public void createAllSearchAnnotations(
			List<SearchInformation> cachedMatches) {
		final ArrayList<ASourceEditor> editors = getOpenEditors();

		final Iterator<ASourceEditor> iterator = editors.iterator();
		while (iterator.hasNext()) {
			// A fresh map per editor, so each editor's model receives only the matches for its own
			// file.
			final Map<Annotation, Position> annotationsToAdd = new HashMap<Annotation, Position>();
			final ASourceEditor editor = iterator.next();
			for (SearchInformation cachedMatch : cachedMatches) {
				// Entries are cast without a check, so the list must hold only
				// IEC1131EditorSearchInformation objects.
				IEC1131EditorSearchInformation match = (IEC1131EditorSearchInformation) cachedMatch;
				// Only the bare file name of the editor input is compared with the match's file
				// name.
				if (((IFile) editor.getEditorInput()
						.getAdapter(IFile.class)).getName().equals(
						match.getFileName())) {
					final Position position = new Position(match.getOffset(),
							match.getLength());
					addSearchAnnotations(null, position, annotationsToAdd);
				}
			}
			// Called even when the map is empty, in which case nothing is added to that editor.
			addAnnotationsToModel(editor, annotationsToAdd);
		}
	}

	/**
	 * Updates the search/reference annotations for the input list of 
	 * search/reference information.
	 *
	 * @param matches the matches
	 */
	public void updateAnnotations(
			Collection<SearchInformation> matches) {
		// Needs an active window, page and editor; the chain dereferences each of them in turn.
		final IEditorPart part = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// The EditorCollection adapter gives the sub-editors grouped under the active editor; only
		// those that are source editors are updated.
		final EditorCollection editorCollector = (EditorCollection) part
				.getAdapter(EditorCollection.class);
		final List<IEditorPart> editorList = editorCollector.getEditorParts();
		for (int i = 0; i < editorList.size(); i++) {
			if (editorList.get(i) instanceof ASourceEditor) {
				final ASourceEditor editor = (ASourceEditor) editorList.get(i);
				findAnnotations(editor, matches);
			}
		}

	}

	/**
	 * ForEach editor this method finds all the annotations in the list of search / reference
	 * list and adds those editors.
	 *
	 * @param editor the editor
	 * @param matches the matches
	 */
	private void findAnnotations(ASourceEditor editor,
			Collection<SearchInformation> matches) {
		final ProjectionViewer viewer = (ProjectionViewer) editor
				.getAbstractSourceViewer();
		// The projection model holds the folding regions that may hide a match.
		final ProjectionAnnotationModel pam = viewer.getProjectionAnnotationModel();
		final IDocument doc = editor.getDocument();
		final Map<Annotation, Position> annotationsToAdd = new HashMap<Annotation, Position>();
		for (SearchInformation searchInformation : matches) {
			if (searchInformation instanceof IEC1131EditorSearchInformation) {
				final IEC1131EditorSearchInformation searchInfo = (IEC1131EditorSearchInformation) searchInformation;
				// Matches from other link domains are ignored here.
				if (searchInfo.getDomain().equals(Link.Domain.IEC1131)) {
					try {
						if (((IFile) editor.getEditorInput().getAdapter(
								IFile.class)).getName().equals(
								searchInfo.getFileName())) {
							// Reuses the annotation carried by the match; when it is null,
							// addSearchAnnotations creates a new one.
							final Annotation annotation = searchInfo
									.getAnnotation();
							final Position pos = new Position(
									searchInfo.getOffset(), searchInfo.getLength());
							// This is the 0-based line index, used only to find the folds that
							// contain the match.
							final int lineNumber = doc
									.getLineOfOffset(pos.getOffset());

							// check if the search information position is
							// folded.
							EditorSearchAnnotationHandler
									.dealWithExpandingFoldedCode(pam, doc,
											lineNumber);
							// Queued after any enclosing fold has been expanded, so the annotation
							// is visible once added.
							addSearchAnnotations(annotation, pos,
									annotationsToAdd);
						}
					} catch (BadLocationException e) {
						// A match whose offset lies outside the document is skipped, and the
						// remaining matches are still processed.
						ExceptionLogger.logException(e);
						getLogger().error(e, e.fillInStackTrace());
						e.printStackTrace();
					}
				}
			}
		}
		addAnnotationsToModel(editor, annotationsToAdd);

	}

	/**
	 * Searches through, if any markings (annotations) are there in the
	 * foldable regions and expand them so that all annotations are visible.
	 * 
	 * @param pam the pam
	 * @param doc the doc
	 * @param searchLineNumber the search line number
	 * 
	 */
	private static void dealWithExpandingFoldedCode(
			ProjectionAnnotationModel pam, IDocument doc, int searchLineNumber) {

		// find if the search info is present in folded regions.
		final Iterator<ProjectionAnnotation> iterProj = (Iterator) pam
				.getAnnotationIterator();
		while (iterProj.hasNext()) {
			ProjectionAnnotation tempAnnot = iterProj.next();
			Position p = pam.getPosition(tempAnnot);
			try {
				int offset = p.getOffset();
				int length = p.getLength();
				int startLineNumber = doc.getLineOfOffset(offset);
				// The end line is that of offset plus length, so the line holding the first
				// character after the region also counts as inside.
				int endLineNumber = doc.getLineOfOffset(offset + length);
				// ok the current search markers are present inside folded
				// region
				if (searchLineNumber >= startLineNumber
						&& searchLineNumber <= endLineNumber) {
					pam.expand(tempAnnot);
				}
			} catch (BadLocationException e) {
				// A fold whose position falls outside the document is skipped, and the loop goes
				// on with the next fold.
				ExceptionLogger.logException(e);
				getLogger().error(e, e.fillInStackTrace());
				e.printStackTrace();
			}

		}
	}

	/**
	 * Adds annotations to marker annotation model.
	 * 
	 * @param editor current editor.
	 * @param annotationsToAdd list of annotations to be added.
	 */
	private void addAnnotationsToModel(ASourceEditor editor,
			Map<Annotation, Position> annotationsToAdd) {
		// Editors without a document provider get no annotations.
		final IDocumentProvider dp = editor.getDocumentProvider();
		if (dp != null) {
			final SourceEditorMarkerAnnotationModel model = (SourceEditorMarkerAnnotationModel) dp
					.getAnnotationModel(editor.getEditorInput());

			// Passing null as the first argument removes nothing and only adds the collected
			// annotations.
			model.replaceAnnotations(null, annotationsToAdd);
		}
	}

	/**
	 * Clears all the required annotations.
	 */
	public void clearAnnotations() {
		final ArrayList<ASourceEditor> editors = getOpenEditors();
		for (ASourceEditor editor : editors) {

			final IDocumentProvider dp = editor.getDocumentProvider();

			// Collected per editor and then removed in one replaceAnnotations call.
			final ArrayList<Annotation> allAnnotations = new ArrayList<Annotation>();
			if (dp != null) {

				final SourceEditorMarkerAnnotationModel model = (SourceEditorMarkerAnnotationModel) dp
						.getAnnotationModel(editor.getEditorInput());
				final Iterator<Annotation> existing = model
						.getAnnotationIterator();

				while (existing.hasNext()) {
					final Annotation anAnnotation = existing.next();
					// The type is compared ignoring case, against the same type string that
					// addSearchAnnotations sets.
					if (anAnnotation
							.getType()
							.equalsIgnoreCase(
									"org.eclipse.search.results")) {
						allAnnotations.add(anAnnotation);
					}
				}

				final Annotation[] array = allAnnotations
						.toArray(new Annotation[allAnnotations.size()]);
				// Passing null as the second argument only removes and adds nothing.
				model.replaceAnnotations(array, null);
			}
		}
	}

	/**
	 * Gets the opened ASourceEditor.
	 * 
	 * @return An java.util.Array of opened ASourceEditor
	 */
	private ArrayList<ASourceEditor> getOpenEditors() {
		final ArrayList<ASourceEditor> editors = new ArrayList<ASourceEditor>();
		// When no workbench is running the list stays empty, and callers do nothing.
		if (PlatformUI.isWorkbenchRunning()) {
			final IWorkbench workbench = PlatformUI.getWorkbench();

			// Only the active page of the first workbench window is searched.
			final IWorkbenchPage page = workbench.getWorkbenchWindows()[0]
					.getActivePage();
			if (page != null) {
				final IEditorReference editorRefs[] = page
						.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					// getEditor(true) restores editors that were not yet created so their source
					// editors can be collected.
					final IEditorPart editorPart = editorRef.getEditor(true);
					final EditorCollection editorCollector = (EditorCollection) editorPart
							.getAdapter(EditorCollection.class);

					// Editors that do not adapt to EditorCollection contribute no source editors.
					if (editorCollector != null) {
						final List<IEditorPart> editorList = editorCollector
								.getEditorParts();
						for (int i = 0; i < editorList.size(); i++) {
							if (editorList.get(i) instanceof ASourceEditor) {
								editors.add((ASourceEditor) editorList.get(i));
							}
						}
					}
				}
			}
		}
		return editors;
	}
}
