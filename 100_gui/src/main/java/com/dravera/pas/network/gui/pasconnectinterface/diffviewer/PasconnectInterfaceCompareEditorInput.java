package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.TreeValueTypedElement;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.compare.ICompareNavigator;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.NavigationAction;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * An input for a pasconnect interface compare.
 * 
 *
 */
public class PasconnectInterfaceCompareEditorInput extends CompareEditorInput implements IContextHelpProvider, IPasEventListener {

  /** The current side-by-side compare container. */
  private ICompareContainer _compareContainer;
  /** The root node of the left side tree. */
  protected PasconnectInterfaceCompareNode _nodeLeft;
  /** The root node of the right side tree. */
  protected PasconnectInterfaceCompareNode _nodeRight;
  /** The compare editor input name. */
  private String _editorInputName;

  /**
   * Set in createContents and cleared in handleDispose, so it is null before the editor is built
   * and after it is disposed.
   */
  private ICompareNavigator _navigator;
  
  private static final String NEXT_DIFFERENCE = "org.eclipse.compare.selectNextChange"; //$NON-NLS-1$
  private static final String PREV_DIFFERENCE = "org.eclipse.compare.selectPreviousChange"; //$NON-NLS-1$
  
  private PasconnectInterfaceCompareTree _leftTree;

  /**
   * A diff node which sorts its child nodes.
   * 
   *
   */
  protected class ComparableDiffNode extends DiffNode implements
      Comparator<IDiffElement> {
    /**
     * Create a diff node with ancestor, left and right contributor.
     * 
     * @param kind
     *          the element kind
     * @param ancestor
     *          a ancestor contributor
     * @param left
     *          a left contributor
     * @param right
     *          a right contributor
     */
    public ComparableDiffNode(int kind, ITypedElement ancestor,
        ITypedElement left, ITypedElement right) {
      super(kind, ancestor, left, right);
    }

    @Override
    public int compare(IDiffElement node1, IDiffElement node2) {
      // Children are ordered by their wrapped provider nodes; every child must be a DiffNode whose
      // id is a PasconnectInterfaceCompareNode or the casts fail.
      return ((PasconnectInterfaceCompareNode) ((DiffNode) node1).getId()).getNode().compareTo(((PasconnectInterfaceCompareNode) ((DiffNode) node2).getId()).getNode());
    }

    @Override
    public IDiffElement[] getChildren() {
      // A sorted copy is returned each time; the stored child order is left unchanged.
      List<IDiffElement> children = Arrays.asList(super.getChildren());
      // sort child nodes
      Collections.sort(children, this);
      return children.toArray(new IDiffElement[0]);
    }
  }

  private enum PasEventSpecifier {
    /**
     * Each entry carries an event type string; handleEvent switches on these same literals, so a
     * change here must be repeated there.
     */
    EVENT_PROJECT_INACTIVEFINALISATION("com.dravera.pas.platform.logic.project.predelete"),
    EVENT_PROJECT_CLOSE("com.dravera.pas.platform.logic.project.close"),
    PASCONNECT_VARIABLE_ADDED("com.dravera.pas.network.pasconnectinterface.event.var.added"),
    PASCONNECT_VARIABLE_REFACTORED("com.dravera.pas.network.pasconnectinterface.event.var.refactored"),
    PASCONNECT_VARIABLE_REMOVED("com.dravera.pas.network.pasconnectinterface.event.var.removed"),
    PASCONNECT_PROPERTY_UPDATE("com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent");

    private final String _type;

    /**
     * Create an instance.
     * 
     * @param type
     *          the event type
     */
    private PasEventSpecifier(String type) {
      _type = type;
    }
  }

  private PasconnectInterfaceEditorDiffNode _left = null;
  private PasconnectInterfaceEditorDiffNode _right = null;

  /** The editor part which contain current compare editor input. */
  private IReusableEditor _myCompareEditor;

  /**
   * Constructs an editor input with title contains project compare identifiers.
   * 
   * @param config
   *          compare configuration
   * @param left
   *          left compare object
   * @param right
   *          right compare object
   */
  public PasconnectInterfaceCompareEditorInput(CompareConfiguration config,
      PasconnectInterfaceEditorDiffNode left, PasconnectInterfaceEditorDiffNode right) {
    super(config);

    // The container is kept for the trees built in createContents.
    _compareContainer = config.getContainer();
    init(left, right);
  }

  private void init(PasconnectInterfaceEditorDiffNode left, PasconnectInterfaceEditorDiffNode right) {
    _left = left;
    _right = right;
    
    // The root compare nodes are rebuilt in performRefresh with these same arguments.
    _nodeLeft = new PasconnectInterfaceCompareNode(getCompareConfiguration(), _left, "");
    _nodeRight = new PasconnectInterfaceCompareNode(getCompareConfiguration(), _right, "");
    
    super.setTitle(NLS.bind(PasconnectInterfaceMessages.PasconnectInterface_Compare_EditorTitle, new Object[]{left.getProject().getName(), right.getProject().getName()}));
    // The name uses the left project name and the right node name; equals relies on it, so two
    // inputs for the same pair match and reuse one editor.
    _editorInputName = new StringBuilder(String.valueOf(left.getProject().getName()))
        .append("-").append(right.getName()).toString();
  }

  /**
   * Prepare the comparison result.
   * 
   * @param monitor
   *          progress monitor
   * @see CompareEditorInput#prepareInput(IProgressMonitor)
   */
  protected Object prepareInput(IProgressMonitor monitor)
      throws InterruptedException {
    monitor.beginTask(CompareMessages.ProjectCompare_TaskTitle, IProgressMonitor.UNKNOWN);
    // children of both sides are matched by equality
    Differencer differencer = new Differencer() {

      /**
       * Find the differences between two input objects.
       * 
       * @param threeWay
       *          is three-way compare or not
       * @param monitor
       *          the progress monitor
       * @param data
       *          the parent diff container
       * @param ancestor
       *          the ancestor input object
       * @param left
       *          the left input object
       * @param right
       *          the right input object
       * @return the created diff element
       * @see Differencer#findDifferences(boolean, IProgressMonitor, Object,
       *      Object, Object, Object).
       */
      @SuppressWarnings("unchecked")
      @Override
      public Object findDifferences(boolean threeWay, IProgressMonitor monitor,
          Object data, Object ancestor, Object left, Object right) {
        int code = Differencer.NO_CHANGE;
        final DiffNode result = new ComparableDiffNode(code, null, (ITypedElement) left,
            (ITypedElement) right);
        // A missing side gives no children, so every child of the other side becomes an addition
        // or deletion.
        List<Object> rightChildren = right != null ? Arrays.asList(getChildren(right)) : Collections.emptyList();
        List<Object> leftChildren = left != null ? Arrays.asList(getChildren(left)) : Collections.emptyList();
        
        // The union keeps insertion order: right-side children first, then left-only ones.
        // Children are matched across sides by equals.
        Set<Object> allChildren = new LinkedHashSet<Object>();
        allChildren.addAll(rightChildren);
        allChildren.addAll(leftChildren);

        // process children
        for (Object child : allChildren) {
          
          if (monitor != null) {
            if (monitor.isCanceled()) {
              throw new OperationCanceledException();
            }
            // use the specific behavior for this subclass if any
            updateProgress(monitor, child);
          }
          
          Object rightChild = rightChildren.contains(child) ? rightChildren.get(rightChildren.indexOf(child)) : null;
          Object leftChild = leftChildren.contains(child) ? leftChildren.get(leftChildren.indexOf(child)) : null;
          
          // Recursion adds each child node to result itself, so the returned node is only read for
          // its kind.
          IDiffElement node = (IDiffElement) findDifferences(false, monitor, result, null, leftChild, rightChild) ;
          if (node.getKind() != Differencer.NO_CHANGE) {
            // marks a change in the children
            code |= 0x10;
          }
        }

        // process node itself
        if (left == null) {
          code |= Differencer.ADDITION;
        } else if (right == null) {
          code |= Differencer.DELETION;
        } else {
          PasconnectInterfaceCompareObjectProvider leftNode = ((PasconnectInterfaceCompareNode) left).getNode();
          PasconnectInterfaceCompareObjectProvider rightNode = ((PasconnectInterfaceCompareNode) right).getNode();
          // Only sub-nodes carry a value; other nodes present on both sides count as unchanged
          // apart from their children. The right side is assumed to hold the same node type.
          if (leftNode.getPasObject() instanceof PasconnectInterfaceEditorDiffSubNode) {
            if (!((PasconnectInterfaceEditorDiffSubNode)leftNode.getPasObject()).getValue().equals(((PasconnectInterfaceEditorDiffSubNode)rightNode.getPasObject()).getValue())) {
              // A changed value is reported as ADDITION | DELETION, i.e. Differencer.CHANGE.
              code |= Differencer.ADDITION | Differencer.DELETION;
            }
          }
        }

        // A headless run gets an extra child holding both values as text, with an empty string for
        // a missing side, so the result can be read without the tree viewers.
        if (CompareActionRegistry.isHeadless(getCompareConfiguration())) {
          PasconnectInterfaceCompareObjectProvider leftNode = left instanceof PasconnectInterfaceCompareNode ? ((PasconnectInterfaceCompareNode) left).getNode() : null;
          PasconnectInterfaceCompareObjectProvider rightNode = right instanceof PasconnectInterfaceCompareNode ? ((PasconnectInterfaceCompareNode) right).getNode() : null;
          Object leftObject = leftNode != null ? leftNode.getPasObject() : null;
          Object rightObject = rightNode != null ? rightNode.getPasObject() : null;
          
          if (leftObject instanceof PasconnectInterfaceEditorDiffSubNode || rightObject instanceof PasconnectInterfaceEditorDiffSubNode) {
            String leftValue = "";
            String rightValue = "";
            if (leftObject != null) {
              leftValue = ((PasconnectInterfaceEditorDiffSubNode) leftObject).getValue();
            }
            if (rightObject != null) {
              rightValue = ((PasconnectInterfaceEditorDiffSubNode) rightObject).getValue();
            }
            
            result.add(new DiffNode(code, null, new TreeValueTypedElement(leftValue), new TreeValueTypedElement(rightValue)));
          }
        }

        result.setKind(code);
        
        final boolean isDiffsOnly = CompareActionRegistry.isOnlyDiffs(getCompareConfiguration());
        // In differences-only mode unchanged nodes are not attached to their parent; the root has
        // no parent container and is always returned.
        if ((!isDiffsOnly || code != Differencer.NO_CHANGE) && (data instanceof IDiffContainer)) {
          ((IDiffContainer) data).add(result);
        }
        
        return result;
      }
    };
    try {
      // The root call runs with a null parent, so the root node is never added to any container.
      return differencer.findDifferences(false, monitor, null, null, _nodeLeft,
          _nodeRight);
    } catch (RuntimeException rte) {
      ExceptionLogger.logException(rte);

      final String errMsg = NLS.bind(
          CompareMessages.ProjectCompare_ErrorOnCalculationDifferences,
          new Object[] { getTitle() });
      // show the error later on the UI thread
      Display.getDefault().asyncExec(new Runnable() {
        @Override
        public void run() {
          MessageDialog.openError(Display.getDefault().getActiveShell(),
              PASMessages.DefaultDialogHeader_TITLE, errMsg);
          IReusableEditor thisEditor = getMyCompareEditor();
          if (thisEditor != null) {
            thisEditor.getEditorSite().getPage()
                .closeEditor(thisEditor, false);
          }
        }
      });
      // Signals that no result was produced after the failure has been logged and reported.
      throw new InterruptedException();
    }
  }

  /**
   * Create the contents of this compare editor input.
   * 
   * @param parent
   *          SWT composite parent
   * @see CompareEditorInput#createContents(Composite)
   */
  @Override
  public Control createContents(Composite parent) {
    final CompareViewerPane baseContainer = new CompareViewerPane(parent,
        SWT.FLAT | SWT.BORDER);
    initializeToolbars(baseContainer);
    final SashForm splitter = new SashForm(baseContainer, SWT.SMOOTH | SWT.HORIZONTAL);
    splitter.setLayout(new FillLayout());
    // Width of the sash between the two trees, in pixels.
    splitter.setSashWidth(15);
    baseContainer.setContent(splitter);

    _leftTree = new PasconnectInterfaceCompareTree(splitter, getCompareResult(), _compareContainer, true, 0);
    final PasconnectInterfaceCompareTree rightTree = new PasconnectInterfaceCompareTree(splitter,
        getCompareResult(), _compareContainer, false, 0);
    // The synchronizer keeps the two tree viewers in step; the navigator walks only the left one.
    new PasconnectInterfaceCompareTree.TreeSynchronizer(_leftTree.getTreeViewer(), rightTree
        .getTreeViewer());
    _navigator = new PasconnectInterfaceCompareTree.TreeNavigator(_leftTree.getTreeViewer());

    for (PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
      // Removing before adding keeps exactly one registration per event type when contents are
      // created again on reuse.
      PasNotifier.getInstance().removeListener(this, pasEvent._type);
      PasNotifier.getInstance().addListener(this, pasEvent._type);
    }

    // Called after the custom panes are built; its own control is not returned, baseContainer is.
    super.createContents(parent);
    return baseContainer;
  }

  @Override
  public boolean setFocus2() {
    // clears the status message in the status line.
    setStatusMessage(""); //$NON-NLS-1$
    return false;
  }

  private void initializeToolbars(Composite parent) {
    ToolBarManager tbm = CompareViewerPane.getToolBarManager(parent);
    if (tbm != null) {
      // The toolbar is cleared first so repeated creation does not add duplicate navigation
      // buttons.
      tbm.removeAll();

      tbm.add(new Separator("navigation"));//$NON-NLS-1$

      NavigationAction _actionNext = new NavigationAction(true);
      _actionNext.setCompareEditorInput(this);
      _actionNext.setId(NEXT_DIFFERENCE);
      tbm.appendToGroup("navigation", _actionNext);//$NON-NLS-1$

      NavigationAction _actionPrevious = new NavigationAction(false);
      _actionPrevious.setCompareEditorInput(this);
      _actionPrevious.setId(PREV_DIFFERENCE);
      tbm.appendToGroup("navigation", _actionPrevious);//$NON-NLS-1$

      tbm.update(true);
    }
  }

  @Override
  public synchronized ICompareNavigator getNavigator() {
    return _navigator;
  }

  @Override
  protected void handleDispose() {
    super.handleDispose();
    _navigator = null;
    for (PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
      PasNotifier.getInstance().removeListener(this, pasEvent._type);
    }
  }

  /**
   * Gets the compare editor where current compare input is opened.
   * 
   * @return the editor part
   */
  public IReusableEditor getMyCompareEditor() {
    // The editor is looked up once and then cached; if the lookup fails it stays null and is
    // searched again on the next call.
    if (_myCompareEditor == null) {
      try {
        for (IEditorReference editorRef : PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
          IEditorPart editor = editorRef.getEditor(false);
          if (editor instanceof IReusableEditor
              && this.equals(editor.getEditorInput())) {
            _myCompareEditor = (IReusableEditor) editor;
            break;
          }
        }
      } catch (NullPointerException npe) {
        ExceptionLogger.logException(npe);
      }
    }
    return _myCompareEditor;
  }

  /**
   * Compares the {@link #_editorInputName} of current instance with the input
   * <code>obj</code>.
   * <p>
   * Two PasconnectInterfaceCompareEditorInputs are equal if their
   * {@link #_editorInputName} are equal, and not <code>null</code>.
   * </p>
   * 
   * @param obj
   *          the object to be compared
   * @return boolean
   */
  @Override
  public boolean equals(Object obj) {
    // hashCode is not overridden.
    if (obj instanceof PasconnectInterfaceCompareEditorInput) {
      if (_editorInputName.equals(((PasconnectInterfaceCompareEditorInput) obj)._editorInputName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getHelpID() {
    return "compare_pasconnectinterface";
  }
  
  /**
   * Gets the {@link TreeViewer} of the compare editor (master).
   * It is used for adding an 'editor-specific' selection provider to the compare editor.
   * @return the tree viewer (master)
   */
  public TreeViewer getLeftTreeViewer() {
    // Valid only after createContents has run.
    return _leftTree.getTreeViewer();
  }

  /**
   * @see com.dravera.pas.platform.logic.pasevent.IPasEventListener#handleEvent(com.dravera.pas.platform.logic.pasevent.IPasEvent)
   */
  public void handleEvent(IPasEvent event) {
    final IPasProject pasProject = event.getProject();
    final IPasProject leftProject = _left.getProject();
    final IPasProject rightProject = _right.getProject();
    // Only events for the two compared projects are handled; the event must carry a project.
    if (pasProject.equals(leftProject) || pasProject.equals(rightProject)) {
      final String type = event.getType();
      switch (type) {
      case "com.dravera.pas.platform.logic.project.predelete":
      case "com.dravera.pas.platform.logic.project.close":
        // Closing or deleting a compared project closes this editor without saving.
        if (getMyCompareEditor() == null) {
          break;
        }
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(getMyCompareEditor(), false);
        break;
      case "com.dravera.pas.network.pasconnectinterface.event.var.refactored":
      case "com.dravera.pas.network.pasconnectinterface.event.var.added":
      case "com.dravera.pas.network.pasconnectinterface.event.var.removed":
      case "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent":
        // Any change to interface variables or properties rebuilds the comparison.
        performRefresh();
        break;
      default:
        break;
      }
    }
  }
  
  /**
   * Reuse the current compare editor with new nodes. The editor input itself is not changed,
   * but new tree nodes of the project compare tree are built.
   */
  protected void performRefresh() {
    // The runnable below needs this input as an argument to reuseCompareEditor.
    final PasconnectInterfaceCompareEditorInput currentCompareEditorInput = this;
    if (currentCompareEditorInput.getMyCompareEditor() != null) {
      // The roots are replaced and the editor reused on the UI thread, so the comparison is run
      // again on fresh nodes.
      Display.getDefault().asyncExec(new Runnable() {
        @Override
        public void run() {
                  
          _nodeLeft = new PasconnectInterfaceCompareNode(getCompareConfiguration(), _left, "");
          _nodeRight = new PasconnectInterfaceCompareNode(getCompareConfiguration(), _right, "");
          
          CompareUI.reuseCompareEditor(currentCompareEditorInput, currentCompareEditorInput.getMyCompareEditor());
        }
      });
    }
  }
}
