package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This action adds a suppress statement into the marked line.
 *
 */
public class QuickFixAddSuppressionAction implements IMarkerResolution {

  /** label */
  private String _label;

  /**
   *
   * @param fDisplayString the label of quick fix action
   *
   */
  public QuickFixAddSuppressionAction(String fDisplayString) {
    _label = fDisplayString;
  }

  @Override
  public void run(IMarker marker) {
    IPasProject project = null;

    try {
      // Only markers carrying a project name as a String are handled; any other marker leaves the
      // document unchanged.
      Object projectName = marker.getAttribute("markerForProject");
      if (projectName instanceof String) {
        project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);

        String pouId = (String) marker.getAttribute("POU_ID");

        POU pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
        // The editor is opened before insertion because the text path later looks up the open
        // editor reference for this POU.
        EditorHelper.openEditor(pou);

        if (pou instanceof Program) {

          POULanguage pouLanguage = ((Program) pou).getLanguage();
          boolean isVarSection = ProblemMarkerUtils.isVarSectionMarker(marker);
          // Ladder programs use the graphical path only for code-section markers; their variable
          // declarations are still text, so var-section markers fall through to the text
          // insertion.
          if (pouLanguage == POULanguage.LD && !isVarSection) {
            handleLadderCodeSectionInsertion(marker, (Program) pou);
          } else {
            handleTextEditorInsertion(marker, pou);
          }
        } else {
          handleTextEditorInsertion(marker, pou);
        }
      }
    } catch (CoreException | BadLocationException e) {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Handle insertion for Text language editor.
   *
   * @param marker
   *          {@link IMarker}
   * @param pou
   *          {@link POU}
   * @throws CoreException
   *           - {@link CoreException}
   * @throws BadLocationException
   *           - {@link BadLocationException}
   */
  private void handleTextEditorInsertion(IMarker marker, POU pou)
      throws CoreException, BadLocationException {
    IDocument doc = getDocument(pou, marker);

    Integer lineNumber = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);
    // Marker line numbers are 1-based and IDocument lines are 0-based, so marker line 5 maps to
    // document line 4; the suppression text is inserted at the start of that line.
    int lineOffset = doc.getLineOffset(lineNumber - 1);
    // Inserting the line separator pushes the marked code one line down, so the suppression
    // statement sits on its own line directly above it.
    doc.replace(lineOffset, 0, "{codingRuleSuppressAll}" + System.lineSeparator());

    IEditorPart part = EditorController.getCurrentEditorRef(pou).getEditor(false);

    // if the editor has at least two text editors and the marker is not in the
    // var section, the editor at index 1 of {@link EditorCollection} is used,
    // otherwise the one at index 0
    EditorCollection editorcollection = (EditorCollection) part
        .getAdapter(EditorCollection.class);
    List<IEditorPart> editors = editorcollection.getEditorParts();
    IEditorPart editor = editors.size() >= 2 && !ProblemMarkerUtils.isVarSectionMarker(marker) ? editors.get(1)
        : editors.get(0);

    if (editor instanceof ASourceEditor) {
      EditorController.setCursorToOffset((ASourceEditor) editor, lineOffset);
    }

  }

  /**
   * Handle ladder code section insertion for ladder editors.
   *
   * @param marker
   *          {@link IMarker}
   * @param program
   *          {@link Program}
   * @throws CoreException
   *           {@link CoreException}
   */
  private void handleLadderCodeSectionInsertion(IMarker marker, Program program)
      throws CoreException {
    // The ladder branch edits the diagram model through a command rather than editing text, so the
    // change goes onto the editor's command stack.
    LadderDiagram ladderDiagram = SourceFileUtils.getLadderDiagramModel(program);

    Map<String, Object> attributes = marker.getAttributes();
    String rungId = (String) attributes.get("sourceId");

    Object sourceId = marker.getAttribute(IMarker.LOCATION);
    // Both attributes must be present: "sourceId" picks the model element and LOCATION is passed
    // on to the command; otherwise nothing is inserted.
    if (rungId != null && sourceId instanceof String) {
      IWithID modelItem = LadderModelUtils.findIDableNodeById(ladderDiagram, rungId);

      // The suppression is attached to the rung that holds the element, so an element whose
      // container is not a Rung is skipped.
      if (modelItem != null && modelItem.eContainer() instanceof Rung) {
        Rung rung = (Rung) modelItem.eContainer();
        QuickfixAddLadderSuppressionCommand addSuppressionCommand = new QuickfixAddLadderSuppressionCommand(
            program, rung, (String) sourceId);

        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();

        // The command runs only when the active editor adapts to a GEF CommandStack; otherwise the
        // suppression is silently dropped.
        Object cmdStack = editorPart.getAdapter(CommandStack.class);
        if (cmdStack instanceof CommandStack) {
          ((CommandStack) cmdStack).execute(addSuppressionCommand);
        }
      }
    }
  }

  /**
   * @return the label of the quick fix action
   */
  public String getLabel() {
    return _label;
  }

  /**
   * This method returns document for the corresponding {@link POU}.
   *
   * @param pou
   *          pou for the variable reference {@link POU}
   * @param marker
   *          {@link IMarker}
   * @return {@link IDocument}
   * @throws CoreException
   *           if code section can not be found
   */
  private IDocument getDocument(POU pou, IMarker marker) throws CoreException {

    // GlobalVariables and TypeDefinitions are checked before the var-section test, so their
    // markers always go to their own section document.
    if (pou instanceof GlobalVariables) {
      return SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.GLOBAL_SECTION);
    } else if (pou instanceof TypeDefinitions) {
      return SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
    } else if (ProblemMarkerUtils.isVarSectionMarker(marker)) {
      return SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
    } else {
      return SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
    }
  }

}
