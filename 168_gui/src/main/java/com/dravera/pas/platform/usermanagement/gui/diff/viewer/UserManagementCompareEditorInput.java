package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor.TreeNavigator;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor.TreeSynchronizer;
import com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor.UserManagementCompareTree;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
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
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PlatformUI;

/**
 * This class manages the complete compare display.
 */
public class UserManagementCompareEditorInput extends CompareEditorInput implements IPasEventListener, IContextHelpProvider {

	private ICompareContainer _compareContainer;
	private ICompareNavigator _navigator;
	private UserManagementCompareNode _leftNode;
	private UserManagementCompareNode _rightNode;
	private UserManagementCompareRefreshAction _refreshAction;

	private static final String NEXT_DIFFERENCE = "org.eclipse.compare.selectNextChange"; //$NON-NLS-1$
	private static final String PREV_DIFFERENCE = "org.eclipse.compare.selectPreviousChange"; //$NON-NLS-1$

	private static final String HELP_ID = "compare_usermanagement"; //$NON-NLS-1$

	private static final String[] INTERESTING_EVENTS = new String[] { //
			"com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.predelete", //$NON-NLS-1$
			"com.dravera.pas.platform.usermanagement.save", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.login" //$NON-NLS-1$
	};

	/**
	 * @param configuration The comparsion configuration.
	 * @param leftNode The first project node.
	 * @param rightNode The second project node.
	 */
	public UserManagementCompareEditorInput(final CompareConfiguration configuration, final ProjectDiffNode leftNode, final ProjectDiffNode rightNode) {
		super(configuration);

		_compareContainer = configuration.getContainer();
		_leftNode = new UserManagementCompareNode(configuration, leftNode, leftNode.getValue());
		// The right node is built with the left node's value, not the right one's; both roots
		// therefore always carry the same value.
		_rightNode = new UserManagementCompareNode(configuration, rightNode, leftNode.getValue());

		//
		// Set editor title.
		//
		super.setTitle(NLS.bind(UserManagementGUIMessages.EDITOR_COMPARE_UM_DETAIL_TITLE, new Object[] {leftNode.getProject().getName(), rightNode.getProject().getName()}));

	}

	/**
	 * This method sets up the "difference model", which is a tree
	 * representation of the differences between both user managements.
	 * 
	 * @param monitor Progress monitor for this task.
	 * 
	 * @return Java.lang.Object The resulting difference model.
	 * 
	 * @throws InterruptedException Required to stop on progress cancellation.
	 */
	@Override
	public Object prepareInput(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		IProgressMonitor pm = monitor;
		if (pm != null) {
			pm.beginTask(CompareMessages.ProjectCompare_TaskTitle, IProgressMonitor.UNKNOWN);
		}

		Differencer d = new Differencer() {
			@Override
			public Object findDifferences(final boolean threeWay, final IProgressMonitor _pm, final Object data, final Object ancestor, final Object left, final Object right) {
				int code = Differencer.NO_CHANGE;
				DiffNode result = new DiffNode(code, null, (ITypedElement) left, (ITypedElement) right);
				List<Object> rightChildren = (right != null ? Arrays.asList(getChildren(right)) : Collections.emptyList());
				List<Object> leftChildren = (left != null ? Arrays.asList(getChildren(left)) : Collections.emptyList());
				// A LinkedHashSet merges children that are equal by node id, so each id is diffed
				// once; right children come first, so their order leads in the tree.
				Set<Object> allChildren = new LinkedHashSet<Object>(); // only one node for equal nodes of both trees
				allChildren.addAll(rightChildren);
				allChildren.addAll(leftChildren);
				for (Object child : allChildren) {
					if (_pm != null) {
						if (_pm.isCanceled()) {
							throw new OperationCanceledException();
						}
						updateProgress(_pm, child);
					}
					// Lookup goes through equals, which compares node ids only, so this finds the
					// partner with the same id even if its value differs; a missing partner
					// becomes null.
					Object rightChild = rightChildren.contains(child) ? rightChildren.get(rightChildren.indexOf(child)) : null;
					Object leftChild = leftChildren.contains(child) ? leftChildren.get(leftChildren.indexOf(child)) : null;
					// Child results add themselves to this result through the data argument; the
					// return value only feeds the changed-child flag.
					IDiffElement n = (IDiffElement) findDifferences(false, _pm, result, null, leftChild, rightChild);
					if (n.getKind() != Differencer.NO_CHANGE) {
						// mark that a child has changed
						code |= 0x10;
					}
				}

				// determine addition or deletion
				if (left == null) {
					// A missing left side counts as an addition; both sides missing never occurs
					// here because a child is taken from at least one list.
					code |= Differencer.ADDITION;
				} else if (right == null) {
					code |= Differencer.DELETION;
				} else {
					// both sides are present, so determine changes
					UserManagementCompareNode leftNode = (UserManagementCompareNode) left;
					UserManagementCompareNode rightNode = (UserManagementCompareNode) right;
					// Values are never null because the node constructor maps null to an empty
					// string.
					if (!leftNode.getValue().equals(rightNode.getValue())) {
						code |= Differencer.CHANGE;
					}
				}

				result.setKind(code);
				// Add to parent if specified
				if (data instanceof IDiffContainer) {
					((IDiffContainer) data).add(result);
				}
				return result;
			}
		};

		try {
			// The roots' getChildren is used through the Differencer, so the tree is rebuilt from
			// the current project databases on each call.
			return d.findDifferences(false, pm, null, null, _leftNode, _rightNode);
		} catch (RuntimeException rte) {
			ExceptionLogger.logException(rte);
			final String errMsg = NLS.bind(CompareMessages.ProjectCompare_ErrorOnCalculationDifferences, new Object[] { getTitle() });
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, errMsg);
					IReusableEditor thisEditor = getMyCompareEditor();
					if (thisEditor != null) {
						thisEditor.getEditorSite().getPage().closeEditor(thisEditor, false);
					}
				}
			});
			throw new InterruptedException();
		}
	}

	/**
	 * This method now consists of the main content: the toolbar, the two
	 * synchronized compare trees and the navigator.
	 * <p>
	 * {@link #getNavigator()}
	 * 
	 * @see {@link org.eclipse.compare.CompareEditorInput#createContents(org.eclipse.swt.widgets.Composite)}
	 */
	@Override
	public Control createContents(final Composite parent) {
		CompareViewerPane baseContainer = new CompareViewerPane(parent, SWT.BORDER | SWT.FLAT);

		initializeToolbars(baseContainer);

		SashForm splitter = new SashForm(baseContainer, SWT.HORIZONTAL | SWT.SMOOTH);
		splitter.setLayout(new FillLayout());
		splitter.setSashWidth(15);
		baseContainer.setContent(splitter);

		// Both trees get the same compare result; the boolean picks the side each one shows.
		UserManagementCompareTree c1 = new UserManagementCompareTree(splitter, getCompareResult(), _compareContainer, true, 0);
		UserManagementCompareTree c2 = new UserManagementCompareTree(splitter, getCompareResult(), _compareContainer, false, 0);
		// The synchronizer keeps the two tree viewers aligned, so expanding or scrolling one
		// follows in the other.
		new TreeSynchronizer(c1.getTreeViewer(), c2.getTreeViewer());

		// Add navigational actions.
		_navigator = new TreeNavigator(c1.getTreeViewer());

		// Observe events in case the opened project is closed or deleted since
		// the compare window indicates an "outdated" state then.
		PasNotifier.getInstance().removeListener(this, INTERESTING_EVENTS);
		PasNotifier.getInstance().addListener(this, INTERESTING_EVENTS);

		super.createContents(parent);

		return baseContainer;
	}

	/**
	 * Creates toolbar for the tree navigation buttons, like "select next
	 * different entry" and "select previous different entry".
	 * 
	 * Additionally the refresh action has also been added.
	 * 
	 * @param parent The parent which handles the toolbar.
	 */
	private void initializeToolbars(final Composite parent) {
		ToolBarManager tbm = CompareViewerPane.getToolBarManager(parent);
		if (tbm != null) {
			tbm.removeAll();

			tbm.add(new Separator("utils")); //$NON-NLS-1$
			// Add UserManagement compare action.
			UserManagementCompareRefreshAction _refreshAction = new UserManagementCompareRefreshAction(this);
			tbm.appendToGroup("utils", _refreshAction); //$NON-NLS-1$

			// Add navigational actions.
			tbm.add(new Separator("navigation")); //$NON-NLS-1$
			NavigationAction _actionNext = new NavigationAction(true);
			_actionNext.setCompareEditorInput(this);
			_actionNext.setId(NEXT_DIFFERENCE);
			tbm.appendToGroup("navigation", _actionNext); //$NON-NLS-1$

			NavigationAction _actionPrevious = new NavigationAction(false);
			_actionPrevious.setCompareEditorInput(this);
			_actionPrevious.setId(PREV_DIFFERENCE);
			tbm.appendToGroup("navigation", _actionPrevious); //$NON-NLS-1$

			// Finally update toolbar.
			tbm.update(true);
		}
	}

	@Override
	public synchronized ICompareNavigator getNavigator() {
		return _navigator;
	}

	/**
	 * If our compare editor is already opened, return the corresponding
	 * {@link IReusableEditor}; otherwise return null. This is needed to prevent calling of
	 * {@link CompareUI#reuseCompareEditor(CompareEditorInput, IReusableEditor)} mistakenly.
	 * 
	 * @return Our {@link IReusableEditor} or null if it does not exist.
	 */
	public IReusableEditor getMyCompareEditor() {
		IReusableEditor reuseableEditor = null;
		try {
			// Only the editor holding this instance counts and editors not yet restored are
			// skipped; a missing window or page raises the caught NullPointerException and
			// yields null.
			IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
			for (IEditorReference editorRef : editorRefs) {
				IEditorPart editor = editorRef.getEditor(false);
				if (editor == null) {
					continue;
				}
				IEditorInput input = editor.getEditorInput();
				if (editor instanceof IReusableEditor && input == this) {
					reuseableEditor = (IReusableEditor) editor;
					break;
				}
			}
		} catch (NullPointerException npe) {
			ExceptionLogger.logException(npe);
		}
		return reuseableEditor;
	}

	/**
	 * This method closes this view if the underlying project was deleted or
	 * closed in the meantime.
	 * 
	 * @param event The event containing the correlating project (if possible).
	 */
	@Override
	public void handleEvent(final IPasEvent event) {
		// Determine correlating project.
		IPasProject pasProject = event.getProject();
		IReusableEditor editor = getMyCompareEditor();

		// Are we already opened?
		boolean eventForOurProject = (pasProject == _leftNode.getNode().getProject() || pasProject == _rightNode.getNode().getProject());
		if (editor != null && eventForOurProject) {
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

			switch (event.getType()) {
				case "com.dravera.pas.platform.logic.project.close": //$NON-NLS-1$
				case "com.dravera.pas.platform.logic.project.predelete": //$NON-NLS-1$
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
					break;
				case "com.dravera.pas.platform.usermanagement.save": //$NON-NLS-1$
					//
					// Check if user has UserManagement rights to watch this compare editor.
					//
					boolean leftNodesuccess = authenticationService.evaluateFeatureExpression(_leftNode.getNode().getProject(), "USER_MANAGEMENT", false); //$NON-NLS-1$
					boolean rightNodesuccess = authenticationService.evaluateFeatureExpression(_rightNode.getNode().getProject(), "USER_MANAGEMENT", false); //$NON-NLS-1$

					if (leftNodesuccess && rightNodesuccess) {
						// After a save the editor is reloaded with this input, which recomputes
						// the differences; without rights on both projects it is closed instead.
						CompareUI.reuseCompareEditor(this, editor);
					} else {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
					}
					break;
				case "com.dravera.pas.platform.logic.project.login": //$NON-NLS-1$
					//
					// Check if user has UserManagement rights to watch this compare editor.
					//
					leftNodesuccess = authenticationService.evaluateFeatureExpression(_leftNode.getNode().getProject(), "USER_MANAGEMENT", false); //$NON-NLS-1$
					rightNodesuccess = authenticationService.evaluateFeatureExpression(_rightNode.getNode().getProject(), "USER_MANAGEMENT", false); //$NON-NLS-1$

					if (leftNodesuccess && rightNodesuccess) {
						//
						// User has UserManagement rights so nothing to do here.
						//
					} else {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
					}
					break;
				default: // no action
					break;
			}
		}
	}

	/*
	 * @see org.eclipse.compare.CompareEditorInput#handleDispose()
	 */
	@Override
	protected void handleDispose() {
		super.handleDispose();
		// Unregistering here pairs with the registration in createContents so a closed editor
		// receives no more events.
		PasNotifier.getInstance().removeListener(this, INTERESTING_EVENTS);
	}

	@Override
	public String getHelpID() {
		return HELP_ID;
	}

	public UserManagementCompareNode getLeftNode() {
		return _leftNode;
	}

	public UserManagementCompareNode getRightNode() {
		return _rightNode;
	}

}
