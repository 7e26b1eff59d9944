/*
 * Builds the ruler hover text for a source viewer line by collecting the messages of marker
 * annotations whose "lineNumber" attribute matches the hovered line. getHoverInfo walks the
 * annotation model and appends each new message through ensureNoDuplicateMessages. If nothing
 * matched, checkInProjectionModel looks for markers inside a folded region that starts on the
 * hovered line. The text is then passed to LineSplitter.split with a width of at least 60, derived
 * from the visible region length and a cached average character width.
 * getInformationPresenterControlCreator supplies a resizable, scrollable control for the enlarged
 * hover.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.TextPresenter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewerExtension5;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.information.IInformationProviderExtension2;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.MarkerAnnotation;

public class SSPTextEditorAnnotationHover implements IAnnotationHover, IInformationProviderExtension2 {

	private static Logger logger;
	/**
	 * Set to true at the end of every getHoverInfo call and never reset in this class; being
	 * static, it is shared by all instances.
	 */
	public static boolean isAnnotation = false;
	/**
	 * Overwritten for every marker annotation examined, so after a hover it holds the editor
	 * resolved for the last marker in iteration order, not necessarily one on the hovered line.
	 */
	public static ASourceEditor _editor = null;
	
	/**
	 * Zero means the font has not been measured yet; getAverageCharWidth fills it on first use and
	 * reuses it afterwards.
	 */
	int charWidth = 0; 
	/**
	 * Stays -1 until the first hover, then holds the zero-based line last passed to getHoverInfo.
	 */
	private int lastHoverLine = -1;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SSPTextEditorAnnotationHover.class);
		}
		return logger;
	}

	/**
	 * @return the lastHoverLine
	 */
	public int getHoverLine() {
		return lastHoverLine;
	}

	/**
	 * @param lastHoverLine the lastHoverLine to set
	 */
	public void setHoverLine(int lastHoverLine) {
		this.lastHoverLine = lastHoverLine;
	}

	@Override
	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		// Recorded before the model check, so the line is stored even when an empty string is
		// returned.
		setHoverLine(lineNumber);
		StringBuffer info = new StringBuffer();
		IAnnotationModel model = sourceViewer.getAnnotationModel();
		if (model == null) {
			return "";
		}

		@SuppressWarnings("rawtypes")
		Iterator iter = model.getAnnotationIterator();
		while (iter.hasNext()) {
			Object nextObj = iter.next();
			if (nextObj instanceof MarkerAnnotation) {
				MarkerAnnotation annotation = (MarkerAnnotation) nextObj;
				try {
					int line = (Integer) annotation.getMarker().getAttribute("lineNumber");
					_editor = getEditor(annotation);
					if (line == lineNumber + 1) {
						// The iterator is passed so a newline separator is added only while more
						// annotations remain to be visited, whether or not they will match.
						info = ensureNoDuplicateMessages(iter, info, annotation.getMarker());
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					getLogger().error(e, e.fillInStackTrace());
				}
			}
		}
		// Folded regions are searched only when no marker sits directly on the hovered line.
		if (info.toString().isEmpty()) {
			info = checkInProjectionModel(sourceViewer, model, info, lineNumber);
		}
		isAnnotation = true;

		charWidth = getAverageCharWidth(sourceViewer);

		

		IRegion visibleRegion;
		// With projection support, the model coverage is the part of the document the folded view
		// displays; otherwise the plain visible region is used.
		if(sourceViewer instanceof ITextViewerExtension5){
		     visibleRegion = ((ITextViewerExtension5) sourceViewer).getModelCoverage();
		}else{
		     visibleRegion = sourceViewer.getVisibleRegion();
		}

		// Divides a character count by a pixel width; for example, a length of 320 with an 8-pixel
		// average gives 40, which is raised to the minimum of 60 below.
		int visibleRegionWidth=(int)(visibleRegion.getLength())/charWidth;
		int width= (visibleRegionWidth < 60) ? 60: visibleRegionWidth;
		
		return LineSplitter.split(info.toString(), width);
	}

	private int getAverageCharWidth(ISourceViewer textViewer) {
		if(charWidth == 0){
		// The GC is bound to the text widget so its font is measured, and it is disposed at once
		// because it holds a native graphics resource.
		GC gc = new GC(textViewer.getTextWidget());
		FontMetrics fontMetrics = gc.getFontMetrics();
		charWidth = fontMetrics.getAverageCharWidth();
		gc.dispose();
		}
		return charWidth;
	}

	/**
	 * Gets the appropriate editor that holds the annotation specified
	 * 	
	 * @param annotation annotation to use to find the right editor
	 * @return the editor that contains the annotation
	 */
	private ASourceEditor getEditor(MarkerAnnotation annotation) {
		 ASourceEditor testEditor = null;
			 try {
				String editorClassName= (String)annotation.getMarker().getAttribute("EDITOR_CLASS_NAME");
				// An active editor that is itself an ASourceEditor is returned without consulting
				// the marker's EDITOR_CLASS_NAME.
				IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				
				if (editorPart instanceof ASourceEditor) {
					 testEditor = (ASourceEditor)editorPart;
					 return testEditor;
				} 
				
				 EditorCollection editorCollector = ((EditorCollection) editorPart.getAdapter(EditorCollection.class));
				 List<IEditorPart> editorList = editorCollector.getEditorParts();
				 
				 // With exactly two parts, the ASourceEditor whose id equals EDITOR_CLASS_NAME
				 // ignoring case is chosen, or null if none does; any other count yields the
				 // collection's first element.
				 if(editorList.size()==2){
				 	for(IEditorPart editor : editorList){
						if (editor instanceof ASourceEditor) {
							ASourceEditor astEditor = (ASourceEditor)editor;
							if(astEditor.getEditorId().equalsIgnoreCase(editorClassName)){
								 return astEditor;
							}
						} 
				 	   }
				 	 return null;
				 }else{
					 return (ASourceEditor)editorCollector.getFirst().get();
				 }
			 } catch (CoreException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					return null;
			  }
	}
	
	/**
	 * Checks in projection model.
	 *
	 * @param sourceViewer the source viewer
	 * @param annotationModel the annotation model
	 * @param info the info
	 * @param lineNumber the line number
	 * @return the string buffer
	 */
	private StringBuffer checkInProjectionModel(ISourceViewer sourceViewer, IAnnotationModel annotationModel,
			StringBuffer info, int lineNumber) {

		// Assumes the viewer supports folding; the folding annotations come from its separate
		// projection model.
		ProjectionViewer projectionViewer = (ProjectionViewer) sourceViewer;
		ProjectionAnnotationModel projectionModel = projectionViewer.getProjectionAnnotationModel();

		@SuppressWarnings("rawtypes")
		Iterator annotationIter = annotationModel.getAnnotationIterator();

		while (annotationIter.hasNext()) {
			Object nextObj = annotationIter.next();
			if (nextObj instanceof MarkerAnnotation) {
				MarkerAnnotation annotation = (MarkerAnnotation) nextObj;
				try {
					int line = (Integer) annotation.getMarker().getAttribute("lineNumber");
					@SuppressWarnings("rawtypes")
					Iterator projectionIter = projectionModel.getAnnotationIterator();
					// Every marker is compared against every folding annotation, so the work grows
					// with the product of the two counts.
					while (projectionIter.hasNext()) {
						ProjectionAnnotation foldingAnnotation = (ProjectionAnnotation) projectionIter.next();

						Position position = projectionModel.getPosition(foldingAnnotation);
						int startLine = sourceViewer.getDocument().getLineOfOffset(position.getOffset());
						int endLine = sourceViewer.getDocument().getLineOfOffset(position.getOffset() + position.length);

						if (lineNumber == startLine && line - 1 >= startLine && line - 1 <= endLine) {

							// Here the separator depends on the remaining folding annotations, not
							// the remaining markers.
							info = ensureNoDuplicateMessages(projectionIter, info, annotation.getMarker());

						}

					}
				} catch (BadLocationException e) {
					ExceptionLogger.logException(e);
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		return info;

	}

	/**
	 * Ensure no duplicate messages are in the hover info.
	 *
	 * @param iter the iter
	 * @param info the info
	 * @param marker the marker
	 * @return the string buffer
	 */
	private StringBuffer ensureNoDuplicateMessages(@SuppressWarnings("rawtypes") Iterator iter, StringBuffer info,
			IMarker marker) {
		try {
			// The substring check also skips a message contained in text already collected, such
			// as "x unused" after "variable x unused".
			if (info.indexOf((String) marker.getAttribute("message")) == -1) {
				info.append(marker.getAttribute("message"));
				if (iter.hasNext()) {
					info.append("\n");
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return info;
	}

	@Override
	public IInformationControlCreator getInformationPresenterControlCreator() {
		return new IInformationControlCreator() {
			public IInformationControl createInformationControl(Shell parent) {
				// A tool-style, resizable shell with both scroll bars lets long hover text be
				// enlarged and scrolled.
				int shellStyle = SWT.RESIZE | SWT.TOOL;
				int style = SWT.V_SCROLL | SWT.H_SCROLL;
				return new CustomSourceInformationControl(parent, shellStyle, style, new TextPresenter());
			}
		};
	}

}
