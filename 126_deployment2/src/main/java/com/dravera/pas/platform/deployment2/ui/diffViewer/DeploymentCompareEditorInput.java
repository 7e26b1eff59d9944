/*
 * Supplies the input for a two-tree deployment compare editor. The two sides are wrapped in
 * DeploymentCompareNode roots, and prepareInput diffs them recursively into a tree of sorted diff
 * nodes. createContents builds a toolbar and two synchronised trees, and it registers the input
 * for PAS project events and for the active project's DeploymentController. Those events trigger a
 * throttled refresh, which rebuilds the roots and reloads the same editor, or they close the
 * editor when a compared project closes or is about to be deleted. Equality rests only on a name
 * built from the sides, which is how the open editor for a pair is found again.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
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

public class DeploymentCompareEditorInput extends CompareEditorInput implements IContextHelpProvider, IPasEventListener, IDeploymentControllerListener {

	/**
	 * Container taken from the configuration and passed to both trees.
	 */
	private ICompareContainer _compareContainer;

	/**
	 * Root compare nodes; performRefresh replaces both so that the next prepareInput reads fresh
	 * data.
	 */
	protected DeploymentCompareNode _nodeLeft;

	protected DeploymentCompareNode _nodeRight;
	
	/**
	 * Key that equals compares: the left project name, "-", and the right node name.
	 */
	private String _editorInputName;
	
	/**
	 * Set by createContents and cleared by handleDispose, so it is null outside that span.
	 */
	private ICompareNavigator _navigator;
	
	private static final String NEXT_DIFFERENCE = "org.eclipse.compare.selectNextChange"; //$NON-NLS-1$
	private static final String PREV_DIFFERENCE = "org.eclipse.compare.selectPreviousChange"; //$NON-NLS-1$
	
	/**
	 * Only set by createContents; getLeftTreeViewer depends on it.
	 */
	private DeploymentCompareTree _leftTree;

	/**
	 * Diff node that sorts its children by their deployment compare nodes.
	 */
	protected class ComparableDiffNode extends DiffNode implements Comparator<IDiffElement> {

		public ComparableDiffNode(int kind, ITypedElement ancestor, ITypedElement left, ITypedElement right) {
			super(kind, ancestor, left, right);
		}

		@Override
		public int compare(IDiffElement node1, IDiffElement node2) {
			return ((DeploymentCompareNode) ((DiffNode) node1).getId()).getNode()
				.compareTo(((DeploymentCompareNode) ((DiffNode) node2).getId()).getNode());
		}

		@Override
		public IDiffElement[] getChildren() {
			// The children are sorted again on every call, so the order always follows compareTo
			// of the providers.
			List<IDiffElement> children = Arrays.asList(super.getChildren());
			Collections.sort(children, this);
			return children.toArray(new IDiffElement[0]);
		}
	};

	/**
	 * Both sides are kept so that refresh can rebuild the roots and handleEvent can match an
	 * event's project against them.
	 */
	private DeploymentEditorDiffNode _left = null;

	private DeploymentEditorDiffNode _right = null;

	/**
	 * Cached once getMyCompareEditor finds the editor and never cleared here.
	 */
	private IReusableEditor _myCompareEditor;
	
	/**
	 * Project whose DeploymentController currently has this input as listener; null when neither
	 * side is active.
	 */
	private IPasProject _activeProject = null;

	public DeploymentCompareEditorInput(CompareConfiguration config, DeploymentEditorDiffNode left, DeploymentEditorDiffNode right) {	
		super(config);
		_compareContainer = config.getContainer();
		
		init(left, right);
	}

	private void init(DeploymentEditorDiffNode left, DeploymentEditorDiffNode right) {
		_left = left;
		_right = right;
		// Both roots are built from the shared configuration with an empty string as third
		// argument.
		_nodeLeft = new DeploymentCompareNode(getCompareConfiguration(), _left, ""); //$NON-NLS-1$
		_nodeRight = new DeploymentCompareNode(getCompareConfiguration(), _right, ""); //$NON-NLS-1$
		super.setTitle(NLS.bind(CompareMessages.DeploymentCompare_EditorTitle,
				new Object[] { left.getProject().getName(), right.getProject().getName() }));
		
		// For project nodes built by DeploymentCompareAction from projects P1 and P2, the right
		// node name is P2 plus "." plus the tree label, so the key is "P1-P2.<label>".
		_editorInputName = new StringBuilder(String.valueOf(left.getProject().getName())).append("-").append(right.getName()).toString(); //$NON-NLS-1$
	}
	
	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InterruptedException {
		monitor.beginTask(CompareMessages.ProjectCompare_TaskTitle, IProgressMonitor.UNKNOWN);
		Differencer d = new Differencer() {
			@Override
			public Object findDifferences(boolean threeWay, IProgressMonitor pm, Object data, Object ancestor,
					Object left, Object right) {
				// Kind bits are ORed into code as the checks below find them.
				int code = Differencer.NO_CHANGE;
				// The result exists before its children are visited because it is passed down as
				// the parent that each recursive call adds itself to.
				DiffNode result = new ComparableDiffNode(code, null, (ITypedElement) left, (ITypedElement) right);
				
				List<Object> rightChildren = right != null ? Arrays.asList(getChildren(right)) : Collections.emptyList();
				List<Object> leftChildren = left != null ? Arrays.asList(getChildren(left)) : Collections.emptyList();
				
				// Right children are added first, then left ones; the LinkedHashSet keeps that
				// order and merges elements that are equal, so an element on both sides is visited
				// once.
				Set<Object> allChildren = new LinkedHashSet<>();
				allChildren.addAll(rightChildren);
				allChildren.addAll(leftChildren);
				for(Object child : allChildren) {
					if (pm != null) {
						if (pm.isCanceled())
							throw new OperationCanceledException();
						updateProgress(pm, child);
					}
					// Matching is by equals: indexOf takes the equal element from each side, and a
					// side without one gets null.
					Object rightChild = rightChildren.contains(child) ? rightChildren.get(rightChildren.indexOf(child)) : null;
					Object leftChild = leftChildren.contains(child) ? leftChildren.get(leftChildren.indexOf(child)) : null;
					
					// Any child whose kind is not NO_CHANGE marks this node PSEUDO_CONFLICT, so a
					// change deep in the tree shows on every ancestor.
					if(((IDiffElement) findDifferences(false, pm, result, null, leftChild, rightChild)).getKind() != Differencer.NO_CHANGE) {
						code |= Differencer.PSEUDO_CONFLICT;
					}
				}
				// A missing left side means ADDITION and a missing right side means DELETION. With
				// both present, only sub-node values are compared.
				if (left == null) {
					code |= Differencer.ADDITION;
				} else if (right == null) {
					code |= Differencer.DELETION;
				}
				else {
					DeploymentCompareObjectProvider leftNode = ((DeploymentCompareNode) left).getNode();
					DeploymentCompareObjectProvider rightNode = ((DeploymentCompareNode) right).getNode();
					if (leftNode.getPasObject() instanceof DeploymentEditorDiffSubNode) {
						// When the left object is a sub-node the right one is cast to a sub-node
						// too, and CHANGE is set when their values differ by equals.
						if (!((DeploymentEditorDiffSubNode) leftNode.getPasObject()).getValue().equals(((DeploymentEditorDiffSubNode) rightNode.getPasObject()).getValue())) {
							code |= Differencer.CHANGE;				
						}
					}
				}
				
				// In headless mode each diff involving a sub-node gets one child holding the two
				// raw values.
				if(CompareActionRegistry.isHeadless(DeploymentCompareEditorInput.this.getCompareConfiguration())) {
					DeploymentCompareObjectProvider leftNode = (left instanceof DeploymentCompareNode) ? ((DeploymentCompareNode) left)
							.getNode() : null;
					DeploymentCompareObjectProvider rightNode = (right instanceof DeploymentCompareNode) ? ((DeploymentCompareNode) right)
							.getNode() : null;
					Object leftObject = leftNode != null ? leftNode.getPasObject() : null;
					Object rightObject = rightNode != null ? rightNode.getPasObject() : null;
					if (leftObject instanceof DeploymentEditorDiffSubNode
							|| rightObject instanceof DeploymentEditorDiffSubNode) {
						// A missing side contributes ""; a present side is cast to a sub-node,
						// whichever side made the check above pass.
						String leftValue = leftObject != null ? ((DeploymentEditorDiffSubNode) leftObject).getValue() : "";  //$NON-NLS-1$
						String rightValue = rightObject != null ? ((DeploymentEditorDiffSubNode) rightObject).getValue()
								: "";  //$NON-NLS-1$

						result.add(new DiffNode(code, null, new TreeValueTypedElement(leftValue), 
								new TreeValueTypedElement(rightValue)));
					} 
				}
				
				// Example: a leaf whose values differ gets CHANGE, and its parent gets
				// PSEUDO_CONFLICT from the child loop.
				result.setKind(code);
				boolean isDiffsOnly = (CompareActionRegistry.isOnlyDiffs(DeploymentCompareEditorInput.this.getCompareConfiguration()));
				// In diffs-only mode unchanged nodes are returned but not attached to their
				// parent. A call with non-container data, such as the root call with null,
				// attaches nothing.
				if((!isDiffsOnly || code != Differencer.NO_CHANGE) && data instanceof IDiffContainer) {
					((IDiffContainer)data).add(result);
				}
				return result;
			}
		};
		try {
			return d.findDifferences(false, monitor, null, null, _nodeLeft, _nodeRight);
		} catch (RuntimeException rte) {
			rte.printStackTrace();
			ExceptionLogger.logException(rte);
			final String errMsg = NLS.bind(CompareMessages.ProjectCompare_ErrorOnCalculationDifferences,
					new Object[] { getTitle() });
			// The error dialog and the closing of the editor are queued on the display thread,
			// after this method has thrown.
			Display.getDefault().asyncExec(new Runnable() {	
				@Override
				public void run() {
					MessageDialog.openError(Display.getDefault().getActiveShell(),
							PASMessages.DefaultDialogHeader_TITLE, errMsg);
					IReusableEditor thisEditor = getMyCompareEditor();
					if(thisEditor != null) {
						thisEditor.getEditorSite().getPage().closeEditor(thisEditor, false);			
					}
				}
			});
			throw new InterruptedException();
		}
	}

	@Override
	public Control createContents(Composite parent) {
		// Layout: a pane carrying the navigation toolbar, holding a horizontal sash with the left
		// tree first and the right tree second.
		CompareViewerPane baseContainer = new CompareViewerPane(parent, SWT.BORDER | SWT.FLAT);
		initializeToolbars(baseContainer);
		
		SashForm splitter = new SashForm(baseContainer, SWT.HORIZONTAL | SWT.SMOOTH);
		
		splitter.setLayout(new FillLayout());
		splitter.setSashWidth(15);
		baseContainer.setContent(splitter);
		
		// Both trees get the same compare result and container; only the boolean argument differs
		// between them.
		_leftTree = new DeploymentCompareTree(splitter, getCompareResult(), _compareContainer, true, SWT.NONE);
		DeploymentCompareTree rightTree = new DeploymentCompareTree(splitter, getCompareResult(), _compareContainer, false, SWT.NONE);
		// Building the synchroniser is enough to link the two viewers; the instance is not kept.
		new DeploymentCompareTree.TreeSynchronizer(_leftTree.getTreeViewer(), rightTree.getTreeViewer());
		// Next and previous navigation moves through the left tree only.
		_navigator = new DeploymentCompareTree.TreeNavigator(_leftTree.getTreeViewer());

		// The same six event types are removed before they are added, so a repeated call does not
		// stack a second registration.
		PasNotifier.getInstance().removeListener(this, new String[]{"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", "com.dravera.pas.platform.logic.pasevent.postbuildevent", "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		PasNotifier.getInstance().addListener(this, new String[]{"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", "com.dravera.pas.platform.logic.pasevent.postbuildevent", "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		
		// If both projects are active, the left one is chosen.
		if(_left.getProject().isActive()) {
			_activeProject = _left.getProject();
		} else if(_right.getProject().isActive()) {
			_activeProject = _right.getProject();
		}
		if(_activeProject != null) {
			DeploymentController.getInstance(_activeProject).addListener(this);
		}
		
		// The superclass contents are still created, but the pane built here is what gets
		// returned.
		super.createContents(parent);
		
		return baseContainer;
	}
	
	@Override
	public boolean setFocus2()
	{
		// Clears the status message and returns false.
		setStatusMessage(""); //$NON-NLS-1$
		return false;
	}
	
	private void initializeToolbars(Composite parent) {
		ToolBarManager tbm = CompareViewerPane.getToolBarManager(parent);
		if (tbm != null) {
			// Existing toolbar items are dropped before the next and previous actions are added to
			// a "navigation" group, both bound to this input.
			tbm.removeAll();
			tbm.add(new Separator("navigation")); //$NON-NLS-1$
	 
			NavigationAction _actionNext = new NavigationAction(true);
			_actionNext.setCompareEditorInput(this);
			_actionNext.setId(NEXT_DIFFERENCE);
			tbm.appendToGroup("navigation", _actionNext); //$NON-NLS-1$
			
			NavigationAction _actionPrevious = new NavigationAction(false);
			_actionPrevious.setCompareEditorInput(this);
			_actionPrevious.setId(PREV_DIFFERENCE);
			tbm.appendToGroup("navigation", _actionPrevious); //$NON-NLS-1$
	 
			tbm.update(true);
		}
	}

	@Override
	public synchronized ICompareNavigator getNavigator() {
		// Null before createContents and after handleDispose.
		return _navigator;
	}

	@Override
	protected void handleDispose() {
		// Undoes both registrations made in createContents: the PAS event types and the controller
		// listener.
		super.handleDispose();
		_navigator = null;
		PasNotifier.getInstance().removeListener(this, new String[]{"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", "com.dravera.pas.platform.logic.pasevent.postbuildevent", "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		if(_activeProject != null) {
			DeploymentController.getInstance(_activeProject).removeListener(this);
		}
	}
	
	/**
	 * Scans the editors of the active page and caches the first reusable one whose input equals
	 * this one. If there is no active window or page, the NullPointerException is printed and null
	 * is returned, and the lookup is tried again on the next call.
	 */
	public IReusableEditor getMyCompareEditor() {
		if(_myCompareEditor == null) {
			try{
				IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					IEditorPart editor = editorRef.getEditor(false);
					// This class's equals is used here, so the editor is found even when it holds
					// a different input instance for the same pair.
					if (editor instanceof IReusableEditor && equals(editor.getEditorInput())) {
						_myCompareEditor = (IReusableEditor) editor;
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
	public boolean equals(Object obj) {
		// Only the name key is compared; sides, configuration and state are ignored.
		if(obj instanceof DeploymentCompareEditorInput) {
			if(_editorInputName.equals(((DeploymentCompareEditorInput)obj)._editorInputName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getHelpID() {
		return "COMPARE_DEPLOYMENT"; //$NON-NLS-1$
	}
	
	public TreeViewer getLeftTreeViewer(){
		return _leftTree.getTreeViewer();
	}

	/**
	 * Time of the last accepted refresh; starting at 0 lets the first refresh through.
	 */
	private long lastRefreshedTime = 0;
	
	@Override
	public void handleEvent(IPasEvent event) {
		// An activate event for either compared project moves the controller listener to that
		// project. An activate event for any other project drops the listener. Any other event is
		// handled only for the two compared projects.
		IPasProject pasProject = event.getProject();
		IPasProject leftProject = _left.getProject();
		IPasProject rightProject = _right.getProject();
		if(event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
			if(pasProject.equals(leftProject) || pasProject.equals(rightProject)) {
				if(_activeProject != null) {
					DeploymentController.getInstance(_activeProject).removeListener(this);
				}
				_activeProject = pasProject;
				DeploymentController.getInstance(_activeProject).addListener(this);
			} else {
				if(_activeProject != null) {
					DeploymentController.getInstance(_activeProject).removeListener(this);
					_activeProject = null;
				}
			}
		} else if(pasProject.equals(leftProject) || pasProject.equals(rightProject)) {
			if(	event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent") ||  //$NON-NLS-1$
				event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent") || //$NON-NLS-1$
				event.getType().equals("com.dravera.pas.platform.logic.pasevent.postbuildevent")) { //$NON-NLS-1$
				performRefresh();
			} else if(	event.getType().equals("com.dravera.pas.platform.logic.project.predelete") || //$NON-NLS-1$
						event.getType().equals("com.dravera.pas.platform.logic.project.close")) { //$NON-NLS-1$
				// On close or predelete the controller listener is dropped and the editor is
				// closed without saving.
				if(_activeProject != null) {
					DeploymentController.getInstance(_activeProject).removeListener(this);
					_activeProject = null;
				}
				if(getMyCompareEditor() != null) {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(getMyCompareEditor(), false);
				}
			}
		}
	}
	
	@Override
	public void deploymentControllerChanged(DeploymentController dc, boolean modelChange) {
		// Any controller change refreshes, whether or not modelChange is set.
		performRefresh();
	}

	protected void performRefresh() {
		long currentTime= System.currentTimeMillis();
		// Refreshes within 3000 ms of the last accepted one are dropped, not deferred. Example:
		// accepted at 10000, a call at 11500 is dropped and one at 13000 passes, since 3000 is not
		// below 3000. Math.abs also throttles when the clock goes back.
		long diff = Math.abs(currentTime - lastRefreshedTime);
		if (diff < 3000) {
			return;
		}

		// The timestamp is updated even when no editor is open, so that case throttles too.
		lastRefreshedTime = currentTime;

		final DeploymentCompareEditorInput currentCompareEditorInput = this;
		if (currentCompareEditorInput.getMyCompareEditor() != null) {

			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					// The roots are rebuilt from the same sides, and reuseCompareEditor then
					// reloads this input into its own editor, which runs prepareInput again.
					_nodeLeft = new DeploymentCompareNode(getCompareConfiguration(), _left, "");  //$NON-NLS-1$
					_nodeRight = new DeploymentCompareNode(getCompareConfiguration(), _right, "");  //$NON-NLS-1$
					CompareUI.reuseCompareEditor(currentCompareEditorInput, currentCompareEditorInput.getMyCompareEditor());	
				}
			});
		}
		
	}
}
