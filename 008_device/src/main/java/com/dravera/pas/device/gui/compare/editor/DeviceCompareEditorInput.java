/*
 * Drives the device compare editor. prepareInput builds both roots from the controller, sets the
 * title and runs a two-way DeviceCompareDifferencer. The framework keeps what that returns as the
 * compare result. createContents builds two linked trees on that result. Equality follows the
 * controller's equality.
 */
package com.dravera.pas.device.gui.compare.editor;

import com.dravera.pas.device.gui.compare.DeviceCompareDifferencer;
import com.dravera.pas.device.gui.compare.editor.tree.DeviceCompareTree;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.BuddyFinder;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.DeviceCategoryDrillDownFacilitator;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.DeviceCompareDoubleClickListener;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.DeviceCompareTreeViewerListener;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.ScrollbarMoveMatchingSelectionListener;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.TreeSelectionChangedListener;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareRoot;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * The input of the device compare editor: the differences of the two sides of a controller,
 * shown in two trees side by side whose selections, expansions and scrolling follow each other; a
 * double click compares the selected pair in detail.
 */
public class DeviceCompareEditorInput extends CompareEditorInput implements IStatusEvaluator {

	private final DeviceCompareController _controller;

	public DeviceCompareEditorInput(CompareConfiguration config, DeviceCompareController controller) {
		super(config);
		_controller = controller;
	}

	public DeviceCompareController getController() {
		return _controller;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InterruptedException {
		// The monitor may be null, so it is used only when present; the task length is unknown
		// because the number of differences is not known beforehand.
		if (monitor != null) {
			monitor.beginTask(Messages.DeviceCompare_DialogMessageComparing, IProgressMonitor.UNKNOWN);
		}
		DeviceCompareRoot left = _controller.createLeftRoot();
		DeviceCompareRoot right = _controller.createRightRoot();
		// A side with no device shows as - in its place in the title.
		setTitle(NLS.bind(_controller.isFullCompare() ? Messages.DeviceCompare_DeviceEditorTitle
				: Messages.DeviceCompare_CategoryEditorTitle, title(left), title(right)));
		// false selects a two-way compare with a null ancestor; the returned result is what
		// getCompareResult later hands to createContents.
		return new DeviceCompareDifferencer().findDifferences(false, monitor, null, null, left, right);
	}

	private static String title(DeviceCompareRoot root) {
		return root == null ? "-" : root.getEditorTitleContribution(); //$NON-NLS-1$
	}

	@Override
	public Control createContents(Composite parent) {
		// Relies on prepareInput having run first, since both trees are built from
		// getCompareResult.
		SashForm splitter = new SashForm(parent, SWT.SMOOTH | SWT.HORIZONTAL);
		splitter.setLayout(new FillLayout());
		DeviceCompareTree leftTree = new DeviceCompareTree(splitter, true, getCompareResult(), getCompareConfiguration(), this);
		DeviceCompareTree rightTree = new DeviceCompareTree(splitter, false, getCompareResult(), getCompareConfiguration(), this);
		TreeViewer left = leftTree.getTreeViewer();
		TreeViewer right = rightTree.getTreeViewer();
		// One BuddyFinder over both viewers is shared by the selection and expansion listeners of
		// both sides, so syncing works whichever tree the user acts on.
		BuddyFinder buddyFinder = new BuddyFinder(left, right);
		DeviceCategoryDrillDownFacilitator drillDown = new DeviceCategoryDrillDownFacilitator(this);
		for (TreeViewer viewer : new TreeViewer[] { left, right }) {
			viewer.addSelectionChangedListener(new TreeSelectionChangedListener(buddyFinder));
			viewer.addTreeListener(new DeviceCompareTreeViewerListener(buddyFinder));
			viewer.addDoubleClickListener(new DeviceCompareDoubleClickListener(drillDown));
		}
		// SWT gives no vertical bar to a tree created without one, so the scroll link is set up
		// only where the bar exists, and each bar then drives the other tree.
		if (left.getTree().getVerticalBar() != null) {
			left.getTree().getVerticalBar().addSelectionListener(new ScrollbarMoveMatchingSelectionListener(left.getTree(), right.getTree()));
		}
		if (right.getTree().getVerticalBar() != null) {
			right.getTree().getVerticalBar().addSelectionListener(new ScrollbarMoveMatchingSelectionListener(right.getTree(), left.getTree()));
		}
		return splitter;
	}

	@Override
	public void evaluate(EObject model) {
		// A null model, or one with no project, gives the generic warning; otherwise the message
		// names the project.
		IPasProject project = model == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(model);
		String message = project == null ? Messages.DeviceCompare_ProjectDoesntExistsWarning
				: NLS.bind(Messages.DeviceCompare_NamedProjectDoesntExistsWarning, project.getName());
		// Off the UI thread Display.getCurrent is null, and the dialog then opens with no parent
		// shell.
		MessageDialog.openWarning(Display.getCurrent() == null ? null : Display.getCurrent().getActiveShell(), getTitle(), message);
	}

	@Override
	public boolean evaluateIfFullCompare() {
		return _controller.isFullCompare();
	}

	@Override
	public boolean equals(Object other) {
		// ReusableEditorFinder relies on this equality to find an already open editor that shows
		// the same compare.
		return other instanceof DeviceCompareEditorInput && _controller.equals(((DeviceCompareEditorInput) other)._controller);
	}

	@Override
	public int hashCode() {
		return _controller.hashCode();
	}
}
