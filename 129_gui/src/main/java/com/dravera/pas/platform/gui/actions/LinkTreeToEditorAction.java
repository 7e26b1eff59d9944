/*
 * Implements a check box action that links the navigator's tree with the editors in both
 * directions. A part listener selects the active editor's object in the tree. A post selection
 * listener on the tree activates the editor of a single selected object. A property listener keeps
 * the check state matching the navigator's linking flag. All three listeners are added in the
 * constructor and removed when the tree control is disposed. The ignoreSelectionChanges flag
 * breaks the loop between the two directions.
 */
package com.dravera.pas.platform.gui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.navigator.CommonNavigatorMessages;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ILinkHelper;
import org.eclipse.ui.navigator.LinkHelperService;

/**
 * Toggles the linking of the project tree with the editors. While linking is on, activating an
 * editor selects its object in the tree, and selecting an object in the tree brings its open
 * editor to the top. The state is kept by the navigator, which remembers it between sessions.
 */
public class LinkTreeToEditorAction extends Action {

	private final CommonNavigator commonNavigator;

	private final CommonViewer commonViewer;

	private final LinkHelperService linkHelperService;

	/**
	 * Set while the tree selection is changed to follow an editor, so that this selection does
	 * not in turn activate an editor.
	 */
	private boolean ignoreSelectionChanges = false;

	/**
	 * Reacts only when an editor is activated and linking is on. Activation of views and every
	 * other part event is ignored.
	 */
	private final IPartListener partListener = new IPartListener() {
		public void partActivated(IWorkbenchPart part) {
			if (part instanceof IEditorPart && commonNavigator.isLinkingEnabled()) {
				linkToEditor((IEditorPart) part);
			}
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partClosed(IWorkbenchPart part) {
		}

		public void partDeactivated(IWorkbenchPart part) {
		}

		public void partOpened(IWorkbenchPart part) {
		}
	};

	private final ISelectionChangedListener selectionListener = new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			// The flag stops the tree selection that linkToEditor makes from activating an editor
			// again. Selections that are not structured are ignored.
			if (!ignoreSelectionChanges && commonNavigator.isLinkingEnabled()
					&& event.getSelection() instanceof IStructuredSelection) {
				activateEditor((IStructuredSelection) event.getSelection());
			}
		}
	};

	/**
	 * Keeps the check mark in step when linking is switched through the navigator itself rather
	 * than through this action.
	 */
	private final IPropertyListener linkingListener = new IPropertyListener() {
		public void propertyChanged(Object source, int propId) {
			if (propId == CommonNavigator.IS_LINKING_ENABLED_PROPERTY) {
				setChecked(commonNavigator.isLinkingEnabled());
			}
		}
	};

	public LinkTreeToEditorAction(CommonNavigator commonNavigator, CommonViewer commonViewer,
			LinkHelperService linkHelperService) {
		// AS_CHECK_BOX makes the action toggle its checked state when it is run. The constructor
		// then starts from the navigator's current state.
		super(CommonNavigatorMessages.LinkEditorActionDelegate_0, IAction.AS_CHECK_BOX);
		this.commonNavigator = commonNavigator;
		this.commonViewer = commonViewer;
		this.linkHelperService = linkHelperService;
		setToolTipText(CommonNavigatorMessages.LinkEditorActionDelegate_1);
		setChecked(commonNavigator.isLinkingEnabled());

		// The page is captured once, so the dispose listener removes the part listener from the
		// same page it was added to. If the navigator has no site yet, no part listener is added
		// at all.
		final IWorkbenchPage page = getPage();
		if (page != null) {
			page.addPartListener(partListener);
		}
		commonViewer.addPostSelectionChangedListener(selectionListener);
		commonNavigator.addPropertyListener(linkingListener);
		// Ties the life of all three listeners to the tree control, so they are not left
		// registered after the viewer is gone.
		commonViewer.getControl().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (page != null) {
					page.removePartListener(partListener);
				}
				commonViewer.removePostSelectionChangedListener(selectionListener);
				commonNavigator.removePropertyListener(linkingListener);
			}
		});
	}

	@Override
	public void run() {
		// The check box item has already flipped isChecked before run is called, so the new state
		// is passed to the navigator.
		commonNavigator.setLinkingEnabled(isChecked());
		// Switching linking on follows the editor that is active at the moment.
		if (isChecked()) {
			IWorkbenchPage page = getPage();
			if (page != null && page.getActiveEditor() != null) {
				linkToEditor(page.getActiveEditor());
			}
		}
	}

	/**
	 * Returns null while the navigator has no site, and every caller treats that as nothing to do.
	 */
	private IWorkbenchPage getPage() {
		if (commonNavigator.getSite() == null) {
			return null;
		}
		return commonNavigator.getSite().getPage();
	}

	/**
	 * Selects and reveals the objects of the editor's input in the tree.
	 */
	private void linkToEditor(IEditorPart editor) {
		// Does nothing when the tree is disposed, when there is no link helper service, or when no
		// helper gives a selection for the editor's input.
		if (commonViewer.getControl().isDisposed() || linkHelperService == null) {
			return;
		}
		IStructuredSelection selection = linkHelperService.getSelectionFor(editor.getEditorInput());
		if (selection == null || selection.isEmpty()) {
			return;
		}
		// The try and finally block clears the flag even if setSelection throws, so later tree
		// selections still work.
		ignoreSelectionChanges = true;
		try {
			commonViewer.setSelection(selection, true);
		} finally {
			ignoreSelectionChanges = false;
		}
	}

	/**
	 * Brings the open editor of the first selected object to the top.
	 */
	private void activateEditor(IStructuredSelection selection) {
		IWorkbenchPage page = getPage();
		// Only a selection of exactly one object opens an editor. An empty or multiple selection
		// changes nothing.
		if (page == null || linkHelperService == null || selection.size() != 1) {
			return;
		}
		// When several link helpers apply to the object, only the first one is asked to activate
		// its editor.
		ILinkHelper[] helpers = linkHelperService.getLinkHelpersFor(selection.getFirstElement());
		if (helpers.length > 0) {
			helpers[0].activateEditor(page, selection);
		}
	}
}
