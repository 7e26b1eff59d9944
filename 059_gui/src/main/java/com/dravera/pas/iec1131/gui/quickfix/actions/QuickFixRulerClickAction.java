/*
 * Runs quick fixes from a click on the vertical ruler of the IEC source editors. setActiveEditor
 * attaches the delegate to the text editors held by the editor's EditorCollection and listens for
 * mouse clicks on the first editor's ruler. createAction builds a SSPTaskMarkerRulerAction and
 * registers it on the editor under "RulerClick". On each mouse down the active editor's
 * "RulerClick" action is updated: it collects the quick-fixable marker annotations on the clicked
 * line and passes them to the QuickFixProcessor. Its run then opens the quick assist popup, so
 * update has to run before run for the list to match the click.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.AbstractMarkerAnnotationModel;
import org.eclipse.ui.texteditor.AbstractRulerActionDelegate;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.SelectMarkerRulerAction;

public class QuickFixRulerClickAction extends AbstractRulerActionDelegate {

  private static Logger logger = null;

  /**
   * Creates the logger on first use through PlatformCorePlugin and reuses it afterwards; the
   * nested action also logs through it.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(QuickFixRulerClickAction.class);
    }
    return logger;
  }

  /*
   * The selected marker by Mouse click (super class)
   */
  static class SSPTaskMarkerRulerAction extends SelectMarkerRulerAction {

    /**
     * The editor passed in at construction. run checks that it is an ASourceEditor, and
     * findAnnotation casts it to ASourceEditor to reach its quick assist assistant.
     */
    private ITextEditor fTextEditor;
    /*
     * All the annotations on same line as the Mouse click (super class)
     */
    private ArrayList<MarkerAnnotation> fAnnotation = null;
    /* Any valid annotation */
    private boolean fHasCorrection;
    /**
     * Ruler info used to read the line of the last mouse click, which is compared with each
     * marker's line number.
     */
    private IVerticalRulerInfo fruler;

    public SSPTaskMarkerRulerAction(ResourceBundle bundle, String prefix, ITextEditor editor,
        IVerticalRulerInfo ruler) {
      super(bundle, prefix, editor, ruler);
      fTextEditor = editor;
      fruler = ruler;
    }

    /**
     * Whether the action is enabled depends only on whether the last findAnnotation found
     * annotations, whatever setEnabled was given.
     */
    @Override
    public boolean isEnabled() {
      return fHasCorrection;
    }

    public void run() {
      // Does nothing until an update has found at least one annotation, and does nothing for
      // editors that are not ASourceEditor.
      if (!fHasCorrection || !(fTextEditor instanceof ASourceEditor)) {
        return;
      }

      ASourceEditor editor = (ASourceEditor) fTextEditor;
      IQuickAssistAssistant qa = editor.getQuickAssistAssistant();

      if (qa != null) {
        QuickFixProcessor quickFix = (QuickFixProcessor) qa.getQuickAssistProcessor();
        // The annotations are handed to the processor before the popup opens, so the proposals are
        // built for the clicked line only.
        quickFix.setMarkerAnnotation(fAnnotation);
        editor.getQuickAssistAssistant().showPossibleQuickAssists();
      }
    }

    @Override
    public void update() {
      // Recomputes the annotations for the latest click; setEnabled(true) has no effect on
      // isEnabled, which returns fHasCorrection.
      findAnnotation();
      setEnabled(true);
    }

    private void findAnnotation() {
      // Both fields are reset first, so a missing annotation model clears the result of the
      // previous click and leaves the action disabled.
      fAnnotation = null;
      fHasCorrection = false;
      AbstractMarkerAnnotationModel model = getAnnotationModel();
      IDocument document = getDocument();

      if (model == null) {
        return;
      }

      Iterator<?> iter = model.getAnnotationIterator();

      // determineCorrectAnnotations fills fAnnotation itself and returns a new list that is never
      // null, though it may be empty.
      fAnnotation = determineCorrectAnnotations(iter, model, document);

      if ((fAnnotation != null) && !fAnnotation.isEmpty()) {
        fHasCorrection = true;
        ASourceEditor editor = (ASourceEditor) fTextEditor;
        IQuickAssistAssistant qa = editor.getQuickAssistAssistant();

        if (qa != null) {
          QuickFixProcessor quickFix = (QuickFixProcessor) qa.getQuickAssistProcessor();
          // The processor is given the annotations already at update time, not only when run is
          // called.
          quickFix.setMarkerAnnotation(fAnnotation);
        }
      }
    }

    @SuppressWarnings("rawtypes")
    private ArrayList<MarkerAnnotation> determineCorrectAnnotations(Iterator iter,
        AbstractMarkerAnnotationModel model, IDocument document) {

      fAnnotation = new ArrayList<>();
      // Markers in read-only input are never offered a fix.
      boolean isReadOnly = fTextEditor instanceof ITextEditorExtension
          && ((ITextEditorExtension) fTextEditor).isEditorInputReadOnly();

      while (iter.hasNext()) {
        Annotation annotation = (Annotation) iter.next();

        // Annotations marked as deleted are skipped even when their position is still on the line.
        if (annotation.isMarkedDeleted()) {
          continue;
        }
        Position position = model.getPosition(annotation);

        // includesRulerLine (from the superclass) is a first filter on the annotation's position.
        // The exact match against the marker's line number follows below.
        if (includesRulerLine(position, document)) {
          if (annotation instanceof MarkerAnnotation) {
            MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;
            IMarker marker = markerAnnotation.getMarker();

            try {

              Integer lineNumber = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);
              String errorType = (String) marker.getAttribute("errorType");

              // An annotation is kept only if all of these hold: it has an errorType that
              // QuickFixUtils can fix, its line is the clicked line, the editor input is writable,
              // and the annotation reports itself as quick-fixable.
              if (errorType != null && QuickFixUtils.isQuickFixable(errorType)
                  && fruler.getLineOfLastMouseButtonActivity() + 1 == lineNumber
                  && !isReadOnly && markerAnnotation.isQuickFixable()) {
                fAnnotation.add(markerAnnotation);
              }
            } catch (CoreException e) {
              // If reading a marker attribute fails, only that annotation is skipped; the loop
              // goes on with the rest.
              ExceptionLogger.logException(e);
              QuickFixRulerClickAction.getLogger().error(e, e.fillInStackTrace());
              e.printStackTrace();
            }
          }
        }
      }
      return fAnnotation;
    }
  }

  /**
   * The {@link ResourceBundle} from which the action keys are read.
   */
  private static final String BUNDLE_FOR_CONSTRUCTED_KEYS = "org.eclipse.ui.texteditor.ConstructedTextEditorMessages";

  /**
   * Needs an editor that adapts to EditorCollection; for any other editor the delegate is left
   * unchanged.
   */
  @Override
  public void setActiveEditor(IAction callerAction, IEditorPart targetEditor) {

    if (Objects.nonNull(targetEditor)) {

      EditorCollection editorCollector = targetEditor.getAdapter(EditorCollection.class);

      if (editorCollector != null) {
        List<IEditorPart> adaptedObject = editorCollector.getEditorParts();

        if (adaptedObject instanceof List) {

          List<?> editorList = (List<?>) adaptedObject;
          // The first editor part is assumed to be an ITextEditor. If a second text editor exists,
          // it replaces the first as the superclass's active editor, because it is set last.
          ITextEditor firstTextEditor = (ITextEditor) editorList.get(0);
          super.setActiveEditor(callerAction, firstTextEditor);

          if (editorList.size() > 1) {
            Object secondEditor = editorList.get(1);

            if (secondEditor instanceof ITextEditor) {
              ITextEditor secondTextEditor = (ITextEditor) secondEditor;
              super.setActiveEditor(callerAction, secondTextEditor);
            }
          }

          // listen to mouse clicks on the left ruler of the first editor
          IVerticalRulerInfo rulerInfo = (IVerticalRulerInfo) firstTextEditor
              .getAdapter(IVerticalRulerInfo.class);

          // The mouse listener goes on the first editor's ruler only, even when the second editor
          // became the active one above.
          if (Objects.nonNull(rulerInfo)) {

            Control control = rulerInfo.getControl();

            if (Objects.nonNull(control) && !control.isDisposed()) {
              control.addMouseListener(this);
            }
          }

        }

      }
    }
  }

  /**
   * Called by the superclass for each editor it is given.
   */
  @Override
  protected IAction createAction(ITextEditor editor, IVerticalRulerInfo rulerInfo) {

    SSPTaskMarkerRulerAction action = new SSPTaskMarkerRulerAction(
        ResourceBundle.getBundle(BUNDLE_FOR_CONSTRUCTED_KEYS), "Editor.SelectMarker.", editor,
        rulerInfo);

    ASourceEditor myEditor = (ASourceEditor) editor;
    // Registering the action under "RulerClick" is how mouseDown finds this action again on the
    // active editor.
    myEditor.setAction("RulerClick", action);

    return action;
  }

  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    super.selectionChanged(action, selection);
  }

  /**
   * Refreshes the action before the superclass handles the click, so the action uses the
   * annotations of the clicked line.
   */
  @Override
  public void mouseDown(MouseEvent e) {

    IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getActivePage().getActiveEditor();

    // The active editor is asked to adapt to IEditorPart; the action is looked up only if the
    // result is an ITextEditor.
    IEditorPart iTextEditor = activeEditor.getAdapter(IEditorPart.class);

    if (iTextEditor instanceof ITextEditor) {
      IAction action = ((ITextEditor) iTextEditor).getAction("RulerClick");

      if (action instanceof IUpdate) {
        ((IUpdate) action).update();
      }
    }
    super.mouseDown(e);
  }

}
