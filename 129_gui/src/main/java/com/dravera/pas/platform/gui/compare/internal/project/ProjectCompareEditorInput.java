package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.internal.handlers.CopyCheckSumsAction;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.util.CRCTree2StringBuilder;
import com.dravera.pas.platform.logic.edit.resources.Messages;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.ICompareContainer;
import org.eclipse.compare.ICompareNavigator;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.NavigationAction;
import org.eclipse.compare.internal.Utilities;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.RetargetAction;

/**
 * This class provides the input for the 'File System difference' editor.<br>
 * It does not compare the contents of the objects, but their properties (checksums).
 * In this editor, there are no actual content differences shown.
 */
@SuppressWarnings("restriction")
public class ProjectCompareEditorInput extends CompareEditorInput implements IContextHelpProvider, IPasEventListener {

	/**
	 * The compare container
	 */
	private ICompareContainer _compareContainer;
	/**
	 * The compareNode of the left selected project
	 */
	protected ProjectCompareNode _nodeLeft;
	/**
	 * The compareNode of the right selected project
	 */
	protected ProjectCompareNode _nodeRight;
	/**
	 * The name of this editor content
	 */
	private String _editorInputName;
	/**
	 * allows navigation between the CompareViewer elements
	 */
	private ICompareNavigator _navigator;
	/**
	 * Indicates if the comparison is between objects of the same project or between objects of two different projects
	 */
	protected boolean _isSingleInput;
	/**
	 * Notifies, if one of the compared projects is closed.
	 */
	private ProjectCloseNotifier _projectCloseNotifier;
	/**
	 * The id of the report action.
	 */
	public static final String PRINT_FS_DIFFERENCES = "org.eclipse.compare.printFsDifferenceReport"; //$NON-NLS-1$
	/**
	 * Next difference action id
	 */
	private static final String NEXT_DIFFERENCE = "org.eclipse.compare.selectNextChange"; //$NON-NLS-1$
	/**
	 * Previous difference action id
	 */
	private static final String PREV_DIFFERENCE = "org.eclipse.compare.selectPreviousChange"; //$NON-NLS-1$
	/**
	 * Tree of the left side, or the only tree in single input mode
	 */
	private ProjectCompareTree _leftTree;
	private ProjectCompareTree _rightTree;
	private RetargetAction _actionCopy;
	
	/**
	 * Diff node that returns its children sorted by their nodes
	 */
	public class ComparableDiffNode extends DiffNode implements java.util.Comparator<IDiffElement> {

		public ComparableDiffNode(IDiffContainer parent, int kind, ITypedElement ancestor,
				ITypedElement left, ITypedElement right) {
			super(parent, kind, ancestor, left, right);
		}

		@Override
		public int compare(IDiffElement node1, IDiffElement node2) {
			// Both elements must be DiffNodes whose id is a ProjectCompareNode, otherwise this
			// cast fails; ordering follows the wrapped nodes' compareTo.
			return ((ProjectCompareNode) ((DiffNode)node1).getId()).getNode().compareTo(((ProjectCompareNode) ((DiffNode)node2).getId()).getNode());
		}

		@Override
		public IDiffElement[] getChildren() {
			// Arrays.asList wraps the array returned by super, so sorting reorders that array
			// before a fresh copy is returned.
			java.util.List<IDiffElement> children = java.util.Arrays.asList(super.getChildren());
			java.util.Collections.sort(children, this);
			return children.toArray(new IDiffElement[0]);
		}		
	}

	/**
	 * Left side PAS project of this editor
	 */
	private IPasProject _left = null;
	/**
	 * Right side PAS project of this editor
	 */
	private IPasProject _right = null;
	/**
	 * The compare editor showing this input
	 */
	private IReusableEditor _myCompareEditor;
	/**
	 * Timer used for delayed reloading of the content of the editor
	 * after relevant events.
	 */
	private Timer _timer = new Timer();
	/**
	 * Holds the task that is executed for intended reloading.
	 * If reload is not intended anymore, the task gets cancelled.
	 */
	private TimerTask _task; 
	/**
	 * Delay in milliseconds between a relevant event
	 * and initiation of reload of compare editor content.
	 */
	private static final int RELOAD_CONTENT_DELAY = 500;
	private static final String[] EVENT_TYPES_OF_INTEREST =
		{ "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.pasevent.postbuildevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.pasevent.preSaveAllEvent", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.pasevent.postSaveAllEvent", //$NON-NLS-1$
		  "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", //$NON-NLS-1$
		  "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed", //$NON-NLS-1$
		  "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed", //$NON-NLS-1$
		  "com.dravera.pas.platform.usermanagement.save", //$NON-NLS-1$
		  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.project.compatibility_change", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent", //$NON-NLS-1$
		  "com.dravera.pas.platform.logic.project.property_change" //$NON-NLS-1$
		};

	
	/**
	 * Event notifier for the project close event.<br>
	 * Part of inner class implementation to access the outer class instance.
	 */
	private class ProjectCloseNotifier implements IPasEventListener{

		@Override
		public void handleEvent(IPasEvent event) {

			// Handle the project close event
			if( event.getType().equals( "com.dravera.pas.platform.logic.project.close")) { //$NON-NLS-1$

				IPasProject pasProject = event.getProject();
				Object left = _nodeLeft.getNode().getPasObject();
				Object right = _nodeRight.getNode().getPasObject();
				IReusableEditor editor = getMyCompareEditor();

				// If the cause of the event is one of the compared projects, then we need to close ourselves
				if ( pasProject.equals(left) || pasProject.equals(right)) {
					if (editor != null) {
						editor.getSite().getPage().closeEditor(editor, false);
					}
				}
			}
		}		
	};

	/**
	 * @param config
	 */
	public ProjectCompareEditorInput(CompareConfiguration config) {
		super(config);
		_compareContainer = config.getContainer();
	}

	/**
	 * @param config
	 * 
	 * @param left
	 *            The selected left side project
	 * @param right
	 *            The selected right side project
	 */
	public ProjectCompareEditorInput(CompareConfiguration config, IPasProject left, IPasProject right) {
		this(config);
		init(left, right);
	}

	
	/**
	 * Initialize the Fields of this class from the projects
	 * 
	 * @param left project
	 * @param right project
	 */
	private void init(IPasProject left, IPasProject right) {

		_left = left;
		_right = right;
		// Same project on both sides switches to single input mode: one checksum tree, copy
		// action, no navigation or report actions.
		_isSingleInput = left.equals(right);

		// Set the title of the compare editor
		super.setTitle(_isSingleInput ? NLS.bind(CompareMessages.ProjectCompare_ProjectChecksumTreeTitle, new Object[] { left.getName() })
				: NLS.bind(CompareMessages.ProjectCompare_EditorTitle, new Object[] { left.getName(), right.getName() }));

		// Create the nodes
		createNodesWithCheckSum();

		// Set the label of the compareEditor
		_editorInputName = left.getName() + "-" + right.getName(); //$NON-NLS-1$

		// Set the notifier for closing the Project
		_projectCloseNotifier = new ProjectCloseNotifier();
		// The close listener is a separate object so it can be removed on dispose independently of
		// the reload listener registered below.
		PasNotifier.getInstance().addListener(_projectCloseNotifier, "com.dravera.pas.platform.logic.project.close"); //$NON-NLS-1$

		// register for project option events
		PasNotifier.getInstance().addListener(this, EVENT_TYPES_OF_INTEREST);
	}

	/**
	 * Creates the ProjectCompareNodes for both sides,
	 * labelled with the formatted checksums of the projects.
	 */
	private void createNodesWithCheckSum() {
		// Create the checksum labels of both projects
		String leftChecksum = CheckSumFormatter.formatFSCheckSum(((PasProject)_left).getDisplayFSCheckSum());
		String rightChecksum = CheckSumFormatter.formatFSCheckSum(((PasProject)_right).getDisplayFSCheckSum());
		// A build-required marker is appended so a checksum that is not up to date is visible in
		// the label.
		leftChecksum += _left.isBuildRequiredFast() ? (" " + Messages.ProjectCompare_ChecksumBuildRequired) : ""; //$NON-NLS-1$
		rightChecksum += _right.isBuildRequiredFast() ? (" " + Messages.ProjectCompare_ChecksumBuildRequired) : ""; //$NON-NLS-1$

		// Create nodes
		_nodeLeft = new ProjectCompareNode(getCompareConfiguration(), _left, leftChecksum);
		_nodeRight = new ProjectCompareNode(getCompareConfiguration(), _right, rightChecksum);
	} 
	
	/**
	 * Calculates the compare result using Differencer
	 * 
	 * @param monitor the progress monitor, may be null
	 * @return the difference-Object 
	 * @throws InvocationTargetException
	 * @throws InterruptedException
	 */
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		if (monitor != null) {
			monitor.beginTask(_isSingleInput ? CompareMessages.DifferencerChecksumProgressTitle
					: CompareMessages.ProjectCompare_TaskTitle, IProgressMonitor.UNKNOWN);
		} else {
			// A NullProgressMonitor replaces null so the differencer can call the monitor without
			// null checks.
			monitor = new NullProgressMonitor();
		}

		/* ********************************************************************
		 * inner class
		 * The modified findDifferences() works with the ProjectCompareNode
		 **********************************************************************/
		Differencer differencer = new Differencer() {
			@Override
			public Object findDifferences(boolean threeWay, IProgressMonitor monitor, Object data, Object ancestor, Object left, Object right) {
				int code = 0;	// no change
				// Kind starts at 0 (no change) and is filled in after the children are visited,
				// since changes in children must be known before setting this node's kind.
				ComparableDiffNode node= new ComparableDiffNode((IDiffContainer)data, code, null, (ITypedElement)left, (ITypedElement)right);

				// Get all the children
				List<Object> rightChildren = right != null ? java.util.Arrays.asList(getChildren(right)) : Collections.emptyList();
				List<Object> leftChildren = left != null ? java.util.Arrays.asList(getChildren(left)) : Collections.emptyList();
				// Get the union of all children of left and right
				Set<Object> allChildren = new LinkedHashSet<>();
				// Right children are added first, so for equal nodes the set keeps the right
				// instance and the union order starts with right-side order; left-only children
				// follow.
				allChildren.addAll(rightChildren);
				allChildren.addAll(leftChildren);
				List<ProjectCompareNode> allSorted = java.util.Arrays.asList(allChildren.toArray(new ProjectCompareNode[allChildren.size()]));
				// Sort the children of the nodes only if we are not in a project comparison, otherwise we would sort the objects twice!
				if (!isProjectNode(left) && !isProjectNode(right)) {
					allSorted.sort(new ProjectCompareViewComparator());
				}

				// Iterate over the children and do the differences (recursively)
				int treeOrderIndex = 1;
				for (ProjectCompareNode child : allSorted) {
					if (monitor != null) {
						if (monitor.isCanceled())
							throw new OperationCanceledException();	// Stop if the thread stops
						updateProgress(monitor, child);
					}			
					// Children are matched by equals, not identity; the instance from each side's
					// own list is fetched so that left and right nodes stay distinct objects in
					// the diff node.
					ProjectCompareNode rightChild = rightChildren.contains(child) ? (ProjectCompareNode)rightChildren.get(rightChildren.indexOf(child)) : null;
					ProjectCompareNode leftChild = leftChildren.contains(child) ? (ProjectCompareNode)leftChildren.get(leftChildren.indexOf(child)) : null;
					// A child whose subtree has any non-zero kind sets bit 0x10 on this node, so a
					// parent is marked changed whenever any descendant differs, even if its own
					// checksum matches.
					if (((IDiffElement)findDifferences(false, monitor, node, null, leftChild, rightChild)).getKind() != 0) {
						code |= 0x10;	// Propagate changes upwards
					}
					
					// Update the childs treeOrderIndex
					updateOrderNo(rightChild, treeOrderIndex);
					updateOrderNo(leftChild, treeOrderIndex++);
				}

				// Compute this node (Check the checksum)
				if (left == null) {
					// With left null the node exists only on the right, so it counts as added; the
					// right == null branch below is only reached when left is present.
					code |= 1;						// Added
				}
				else if (right == null) {
					code |= 2;					// Deleted
				}
				// Node exists on both sides, check the properties
				else if (!((ProjectCompareNode)left).getNode().getChecksum().equals(((ProjectCompareNode)right).getNode().getChecksum()) ) {
					// Value 3 sets both low bits, so a checksum difference reads as a change kind
					// distinct from added (1) and deleted (2); combined with 0x10 from children, a
					// node can carry both.
					code |= 3;			// CheckSum differs
				}

				node.setKind(code);
				return node;
			}

			protected boolean isProjectNode(Object node) {
				if (node instanceof ProjectCompareNode && ((ProjectCompareNode)node).getNode().getPasObject() instanceof IPasProject) {
					return true;
				}
				return false;
			}

			protected void updateOrderNo(ProjectCompareNode node, int treeOrderIndex) {
				// Only a node whose order number is still 0 is numbered, so the first traversal
				// fixes the order and later recalculations on the same node keep it.
				if (node != null && node.getNode().getOrderNo() == 0)
					node.getNode().setOrderNo(treeOrderIndex);
			}			

			protected void updateProgress(IProgressMonitor progressMonitor, Object node) {
				if (node instanceof ITypedElement) {
					String name = ((ITypedElement) node).getName();
					String fmt = _isSingleInput ? CompareMessages.DifferencerChecksumCalcProgress : Utilities.getString("Differencer.progressFormat"); //$NON-NLS-1$
					String msg = NLS.bind(fmt, name);
					progressMonitor.subTask(msg);
				}
			}

		};// End of inner class


		// Execute findDifferences()
		try {
			return differencer.findDifferences(false, monitor, null, null, _nodeLeft, _nodeRight);
		} catch (RuntimeException rte) {
			ExceptionLogger.logException(rte);
			final String errMsg = NLS.bind(CompareMessages.ProjectCompare_ErrorOnCalculationDifferences, new Object[]{getTitle()});
			// Show the error in the UI thread
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, errMsg);
					// Get the instance of this editor
					IReusableEditor thisEditor = getMyCompareEditor();
					if (thisEditor != null) {
						// Close the editor
						thisEditor.getEditorSite().getPage().closeEditor(thisEditor, false);
					}
				}
			});
			// The error has already been logged and reported asynchronously; InterruptedException
			// aborts preparing the input instead of returning a partial result.
			throw new InterruptedException();
		}
	}

	/**
	 * Creates the trees showing the checksums instead of a
	 * content merge viewer, because ProjectCompare
	 * is not comparing two objects, but two lists of objects.
	 * It does also set up the toolbar actions.
	 */
	@Override
	public Control createContents(Composite parent) {

		final CompareViewerPane baseContainer = new CompareViewerPane(parent, SWT.BORDER | SWT.FLAT);
		// Do the toolbar setup
		initializeToolbars(baseContainer);

		// Invoked, if the left and right object are in the same Project
		if (_isSingleInput) {
			_leftTree = new ProjectCompareTree(baseContainer, getCompareResult(), _compareContainer, true, 0, _isSingleInput);
			baseContainer.setContent( _leftTree );
		// Invoked, if the left and right object are NOT in the same Project
		} else {
		 // Create two trees and synchronize them
			SashForm splitter= new SashForm(baseContainer, SWT.HORIZONTAL | SWT.SMOOTH);
			splitter.setLayout(new FillLayout());
			splitter.setSashWidth(15);
			baseContainer.setContent(splitter);
			_leftTree = new ProjectCompareTree(splitter, getCompareResult(), _compareContainer, true, 0, _isSingleInput);
			_rightTree = new ProjectCompareTree(splitter, getCompareResult(), _compareContainer, false, 0, _isSingleInput);
			// The synchronizer keeps the two trees' scrolling and expansion aligned; navigation
			// uses only the left tree.
			new ProjectCompareTree.TreeSynchronizer(_leftTree.getTreeViewer(), _rightTree.getTreeViewer());
		} 
		_navigator = new ProjectCompareTree.TreeNavigator(_leftTree.getTreeViewer()); 
		// The superclass is called after the trees exist; its returned control is not used, the
		// pane built here is the editor content.
		super.createContents(parent);	

		return baseContainer;
	}

	/**
	 * Clears the status message and, in single input mode, updates the copy action.
	 * @return always false
	 */
	public boolean setFocus2() {

		setStatusMessage(""); //$NON-NLS-1$
		
		if (_isSingleInput) {
			updateCopyAction();
		}
		return false;
	}

	/**
	 * Method to activate/deactivate the copy action or not
	 */
	public void updateCopyAction() {
		_actionCopy.setEnabled(new CopyCheckSumsAction().isEnabled());
	}

	/**
	 * Prepare the Toolbar
	 * @param parent
	 */
	private void initializeToolbars(Composite parent) {
		 // Get the toolbar 
		ToolBarManager tbm = CompareViewerPane.getToolBarManager(parent);
		if (tbm != null) {
			tbm.removeAll();
			// for a single project
			if (_isSingleInput) {
				// Add the copy action
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// The copy action is kept in a field so updateCopyAction and handleDispose can
				// reach it; it exists only in single input mode.
				_actionCopy = (RetargetAction) ActionFactory.COPY.create(window);
				tbm.add(_actionCopy);		
				// Remove the tools of the main toolbar
				IActionBars actionbars = getActionBars();
				if (actionbars != null) {
					IToolBarManager tbmMain = actionbars.getToolBarManager();
					if (tbmMain != null) {
						// In single input mode the main toolbar of the editor's action bars is
						// cleared, leaving only the copy action.
						tbmMain.removeAll();
						tbmMain.update(true);
					}
				}
			} else {
			// Compare two projects
				tbm.add(new Separator("report")); //$NON-NLS-1$
				GenerateFSCompareReportAction _actionReport = new GenerateFSCompareReportAction();
				_actionReport.setCompareEditorInput(this);
				_actionReport.setId(PRINT_FS_DIFFERENCES);
				tbm.appendToGroup("report", _actionReport); //$NON-NLS-1$
				// insert two navigation arrows
				tbm.add(new Separator("navigation")); //$NON-NLS-1$
				NavigationAction _actionNext = new NavigationAction(true);
				_actionNext.setCompareEditorInput(this);
				_actionNext.setId(NEXT_DIFFERENCE); 
				tbm.appendToGroup("navigation", _actionNext); //$NON-NLS-1$
				NavigationAction _actionPrevious = new NavigationAction(false);
				_actionPrevious.setCompareEditorInput(this);
				_actionPrevious.setId(PREV_DIFFERENCE); 
				tbm.appendToGroup("navigation", _actionPrevious); //$NON-NLS-1$
			}
			tbm.update(true);
		}
	}

	/**
	 * call navigationAction
	 */
	@Override
	synchronized public ICompareNavigator getNavigator() {
		return _navigator;
	}

	/**
	 * called from super. 
	 * Ordering of stack is important
	 */
	@Override
	protected void handleDispose() {	
		// Superclass disposal runs first, then the navigator is dropped and both listeners are
		// removed so no further events schedule reloads on this input.
		super.handleDispose();
		_navigator = null;
		PasNotifier.getInstance().removeListener(_projectCloseNotifier, "com.dravera.pas.platform.logic.project.close"); //$NON-NLS-1$
		if (_actionCopy != null) 
			_actionCopy.dispose();
		// unregister for project option events
		PasNotifier.getInstance().removeListener(this, EVENT_TYPES_OF_INTEREST);
	}

	/**
	 * @return this compareEditor from eclipse. Needed for closing the editor on project close
	 */
	public IReusableEditor getMyCompareEditor() {
		// Checks if we have this editor already or not.
		if(_myCompareEditor == null) {
			// Any null along the workbench, window or page chain ends the search; the editor stays
			// unresolved and null is returned, to be retried on the next call.
			try {
				IEditorReference[] ref =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().
						getActivePage().getEditorReferences();
			
				// Look for the correct editor that we originated from
				for (IEditorReference editorRef : ref) {
					IEditorPart editor = editorRef.getEditor(false);
					// The editor is found by its input's equals, which compares only the editor
					// input name built from both project names.
					if ( (editor instanceof IReusableEditor) && (this.equals(editor.getEditorInput()))) {
						_myCompareEditor = (IReusableEditor)editor;
						break;
					}
				}
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}
		}
		return _myCompareEditor;
	}

	@Override
	public boolean equals(Object obj){
		boolean isEqual = false;
		if(obj instanceof ProjectCompareEditorInput) {
			if(_editorInputName.equals(((ProjectCompareEditorInput)obj)._editorInputName) ) {
				isEqual = true;
			}
		}
		return isEqual;
	}
	
	@Override
	public String getHelpID() {
		// Help id ends in true or false, giving a separate help context for single and two-project
		// views.
		return "COMPARE_PROJECT_" + _isSingleInput; //$NON-NLS-1$
	}

	public boolean isSingleInput() {
		return _isSingleInput;
	}

	public TreeViewer getLeftTreeViewer() {
		return this._leftTree.getTreeViewer();
	}

	public IPasProject getLeft() {
		return _left;
	}

	public IPasProject getRight() {
		return _right;
	}
	
	/**
	 * Copy the selected lines to the clipboard
	 */
	public void copySelectionToClipboard() {

		// Traverse the selected subtrees
		IStructuredSelection selection = (IStructuredSelection) _leftTree.getTreeViewer().getSelection();

		CRCTree2StringBuilder builder = new CRCTree2StringBuilder();
		List<IDiffElement> visitedNodes = new ArrayList<IDiffElement>();
		for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
			// Every selected element must be a ComparableDiffNode; other selection types would
			// fail this cast.
			ComparableDiffNode crcNode = (ComparableDiffNode)iterator.next();
			collectCrcItemDetails(0, crcNode, builder, visitedNodes);
		}
		
		final Clipboard clipboard = new Clipboard(_leftTree.getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		clipboard.setContents(new Object[] {builder.toString()}, new Transfer[]{textTransfer});
		// The clipboard is disposed right after setting contents because it holds native
		// resources.
		clipboard.dispose();
	}

	/**
	 * Traverse the CRC tree and append the matching data for the element to the StringBuilder object
	 * 
	 * @param currentLevel 
	 * @param crcNode
	 * @param builder
	 * @param visitedNodes
	 */
	private void collectCrcItemDetails(int currentLevel, ComparableDiffNode crcNode, CRCTree2StringBuilder builder, List<IDiffElement> visitedNodes) {

		// Each node is added only once
		if (!visitedNodes.contains(crcNode)) {

			visitedNodes.add(crcNode);
			ProjectCompareNode node = (ProjectCompareNode) crcNode.getLeft();

			// Compares references against the empty literal; a checksum equal to it is shown as no
			// value.
			String crc = node.getNode().getChecksum() != "" ? node.getNode().getChecksum() : CompareMessages.ProjectCompare_NoValue; //$NON-NLS-1$
			String version = node.getNode().getPasObject() instanceof LibraryElement ? ((LibraryElement)node.getNode().getPasObject()).getVersion() : CompareMessages.ProjectCompare_NoValue;
			String author = node.getNode().getAuthor() != null ? node.getNode().getAuthor() : CompareMessages.ProjectCompare_NoValue;
			String lastModificationDate = node.getNode().getLastModificationDate() != null ? node.getNode().getLastModificationDate() : CompareMessages.ProjectCompare_NoValue;
			String comment = node.getNode().getComment() != null ? node.getNode().getComment() : CompareMessages.ProjectCompare_NoValue;
			builder.addItem(currentLevel, node.getName(), crc, version, author, lastModificationDate, comment);

			// Start recursive
			for (IDiffElement child : crcNode.getChildren()) {
				collectCrcItemDetails(currentLevel + 1, (ComparableDiffNode) child, builder, visitedNodes);
			}
		}
	}

	/**
	 * Select all checksums in the tree viewer
	 */
	public void selectAllCheckSums() {
		TreeViewer treeViewer = _leftTree.getTreeViewer();
		treeViewer.getTree().selectAll();
		// Setting the selection again after selectAll makes the viewer send selection changed
		// notifications, which the tree widget call alone does not.
		treeViewer.setSelection(treeViewer.getSelection());
	}	
	
	/**
	 * True while all editors are being saved; reloading is suppressed meanwhile.
	 */
	private boolean _savingAllEditors = false;

	@Override
	public void handleEvent(IPasEvent event) {

		// Between pre and post save-all, events are ignored; the post event itself clears the flag
		// and then falls through to schedule one reload.
		if(event.getType().equals("com.dravera.pas.platform.logic.pasevent.preSaveAllEvent")) { //$NON-NLS-1$
			this._savingAllEditors = true;
			return;
		}

		if(event.getType().equals("com.dravera.pas.platform.logic.pasevent.postSaveAllEvent")) { //$NON-NLS-1$
			this._savingAllEditors = false;
		}
		
		
		// we do nothing if we are saving
		if (_savingAllEditors || !java.util.Arrays.asList(EVENT_TYPES_OF_INTEREST).contains(event.getType())) {
			return;
		}

		// If neither project is active, only react to events of one of the compared projects.
		if (!(_left.isActive() || _right.isActive())) {
			IPasProject pasProject = event.getProject(); 
			if ( !(pasProject == _left ||
						 pasProject == _right)) {
				
				return;	// not relevant for us
			}
		}
			
		// Get rid of previously scheduled runnable, if available
		cancelPreviouslyScheduledTask();
		
		// Reload the content of the project compare editor
		_task = new ReloadProjectCompareEditorRunnable(this);
		// Delayed reload within a certain delay
		_timer.schedule(_task, RELOAD_CONTENT_DELAY);
	}

	/**
	 * Cancels the pending reload task, if any.
	 */
	private void cancelPreviouslyScheduledTask() {
		if (_task != null) {
			_task.cancel();
			_task = null;
		}
	}

	/**
	 * Reloads the content of the editor with the new recalculated 
	 * list of project content checksums.
	 */
	private class ReloadProjectCompareEditorRunnable extends TimerTask
	{
		private ProjectCompareEditorInput _editorInput;
		

		/**
		 * @param editorInput
		 */
		public ReloadProjectCompareEditorRunnable(ProjectCompareEditorInput editorInput) {
			_editorInput = editorInput ;
		}

		@Override
		public void run() {

			// We need to invoke it synchronously within the UI thread because
			// we access SWT methods from the run method.
			Display.getDefault().syncExec(() -> {
				// do nothing if we are disposed
				if (_leftTree == null || _leftTree.isDisposed()) {
						return;
				}

				// Read the expanded elements in the tree because we want to keep them expanded
				Object[] obs = _leftTree.getTreeViewer().getVisibleExpandedElements().clone();
				List<Object> obsRight = new ArrayList<Object>();
				if (_rightTree != null) {
					obsRight = java.util.Arrays.asList(_rightTree.getTreeViewer().getVisibleExpandedElements());
				}

				// Recreate the nodes with the current checksums
				_editorInput.createNodesWithCheckSum();

				// Reuse the compare editor
				IReusableEditor compEditor = _editorInput.getMyCompareEditor(); 
				if (compEditor != null) {
					CompareUI.reuseCompareEditor(_editorInput, compEditor);
				}

				// Expand previously expanded elements
				for (Object ob : obs) {
					_leftTree.getTreeViewer().expandToLevel(ob, 1);
					// The right tree is expanded only for elements that were expanded there too;
					// in single input mode the list stays empty.
					if (obsRight.contains(ob)) {
						_rightTree.getTreeViewer().expandToLevel(ob, 1);
					}
				}
				
				// Set the selection provider for the properties page
				if (compEditor != null) {
					IEditorSite site = compEditor.getEditorSite();
					// The rebuilt trees need a new selection provider so the properties page
					// follows the new left tree viewer.
					site.setSelectionProvider(new ProjectCompareSelectionProvider(_editorInput.getLeftTreeViewer()));
				}

			});
		}
	}
}
