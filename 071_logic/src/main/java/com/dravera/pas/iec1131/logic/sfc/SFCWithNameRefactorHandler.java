package com.dravera.pas.iec1131.logic.sfc;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.logic.refactoring.WithNameChange;
import com.dravera.pas.iec1131.logic.refactoring.WithNameRefactorHandler;
import com.dravera.pas.iec1131.model.POU;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * This handler is used to execute rename refactoring on {@link WithName} elements in SFC <br>
 * <br>
 * This Handler : <br>
 * <br>
 * - Maintains a set of {@link EObject} that need to be refreshed any time changes are added to it for
 * reference nodes found by lookup.<br>
 * <br>
 * - Refreshes these parts in the graphical editor passed to {@link #handleGraphicalEditorRefresh(IEditorPart)}
 * .<br>
 * <br>
 * - Overrides {@link #performModelUpdates(TransactionalEditingDomain)} to run the model updates in a sync
 * exec.<br>
 */
public class SFCWithNameRefactorHandler extends WithNameRefactorHandler
{

  /**
   * SFC diagram.
   */
  private SFCDiagram _sfcDiagram;

  /**
   * List of parts in the SFC model which are needed to be refreshed as a part of REFRESH operation after the
   * model udpates pertaining to refactoring is done.
   */
  private Set<EObject> _partsToRefresh;

  /**
   * Creates a new instance for the supplied {@link POU}.
   * 
   * @param sfcDiagram SFC diagram for which all regions are to be changed
   * @param pou POU to which this change has to be maintained
   */
  public SFCWithNameRefactorHandler(SFCDiagram sfcDiagram, POU pou)
  {
    super(pou);
    _sfcDiagram = sfcDiagram;
    _partsToRefresh = new HashSet<>();
  }

  @Override
  public void generateChange(TextNode referenceNode, String newName)
  {
    // References that have no enclosing PIdable produce no change.
    PIdable idable = Utilities.ReverseUpToPIdableLDNode(referenceNode);
    if (idable != null)
    {
      // Find the WithName in SFC diagram which matches the current node,
      // as we are searching in model and not AST tree.
      final WithName wn =
          (WithName) SfcModelUtil.findNodeById(_sfcDiagram, idable.getNodeId().getText());
      // Several references can fall inside the same WithName, so one change per PIdable collects
      // all of their regions.
      WithNameChange wnChange = (WithNameChange) getChanges().get(idable);
      if (wnChange == null)
      {
        wnChange = new WithNameChange(wn, newName);
        getChanges().put(idable, wnChange);
      }
      // Maintain the reference to the part to be refreshed
      _partsToRefresh.add(wn.eContainer());
      // The offset is relative to the WithName text, so the replacement applies to the name string
      // and not to the whole source.
      int offset = getOffset(wn.getName(), referenceNode);
      int length = getReplacementLength(referenceNode, wn);
      wnChange.addRegionForReplacement(offset, length);
    }
  }

  /**
   * Returns the length of text that needs to be replaced, which is the length of the TextNode.
   * 
   * @param node current node
   * @param wn WithName found for current node
   * @return the replacement length
   */
  private int getReplacementLength(TextNode node, WithName wn)
  {
    // The WithName argument is not used. The length comes only from the node's start and end
    // columns.
    return node.getPosEnd() - node.getPos();
  }

  /**
   * Computes offset for a given text node in withnametext
   * 
   * @param withNameText WithNamed Text
   * @param node Text node in the with Name
   */
  private int getOffset(String withNameText, TextNode node)
  {
    Document doc = new Document(withNameText);
    int offset = 0;
    try
    {
      // Node lines are 1-based and Document lines are 0-based. Columns are 1-based too. For
      // example, line 2 at pos 3 gives offset lineOffset(1)+2.
      offset = doc.getLineOffset(node.getLine() - 1);
      offset += node.getPos() - 1;
    }
    catch (BadLocationException e)
    {
      // Cannot recover
      throw new RuntimeException(e);
    }
    return offset;
  }

  @Override
  protected String getFullObjectName(EObject obj)
  {
    return obj instanceof WithName ? ((WithName) obj).getName() : null;
  }

  /**
   * Performs the model updates relating to the REFACTORING.
   * 
   * @param ted the editing domain
   */
  @Override
  public void performModelUpdates(TransactionalEditingDomain ted)
  {
    // Runs the model changes on the SWT UI thread and blocks until they finish. This lets the SFC
    // edit parts be updated safely during the change.
    Display.getDefault().syncExec(() -> SFCWithNameRefactorHandler.super.performModelUpdates(ted));
  }

  /**
   * Performs the model updates relating to the REFRESH.
   * 
   * @param editor the editor to refresh
   */
  @Override
  protected void handleGraphicalEditorRefresh(IEditorPart editor)
  {
    ((IRefactorLogicListener) editor).handleRefreshGraphicalEditorParts(_partsToRefresh);
  }

  @Override
  protected boolean needToRefresh()
  {
    // A refresh is requested only if at least one change recorded a container.
    return !_partsToRefresh.isEmpty();
  }

  /**
   * Set the new name to supplied {@link EObject}.
   * 
   * @param obj with name to which we need to set new Name
   * @param newName new name
   */
  @Override
  public void setNewName(EObject obj, String newName)
  {
    if (obj instanceof WithName)
    {
      ((WithName) obj).setName(newName);
    }
  }

  /**
   * Cleans up the resources.
   */
  @Override
  public void dispose()
  {
    // After dispose, the diagram and the parts set are null. Any further call to generateChange or
    // needToRefresh will throw a NullPointerException.
    super.dispose();
    _sfcDiagram = null;
    _partsToRefresh.clear();
    _partsToRefresh = null;
  }
}
