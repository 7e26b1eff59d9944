/*
 * Shows the task-based deployment settings of the node picked in a properties view, choosing
 * between a two-combo panel for split deployments, a one-combo panel for single deployments, or a
 * blank panel. refresh turns the current selection into a node path, looks the node up through
 * DeploymentController, then sets the feedback message, the "inherited from" text and the stack's
 * top control before laying the section out again. createControls must run before refresh, because
 * it builds the form text, the stack layout and the panels that refresh uses. Clicking the
 * inherited link moves the section, and the editor when it is a DeploymentEditor, to the ancestor
 * node that owns the deployment.
 */
package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Shows task based deployment properties of the selected node in the properties view.
 */
public class DeploymentTaskPropertiesSection extends DeploymentSection {

	/**
	 * Form markup whose %s takes the message body; the formatted result is later used as a format
	 * string again in setInheritedLink.
	 */
	private String INHERITED_MESSAGE_FORM = "<form><p>%s</p></form>";
	/**
	 * Link with an empty href; %s takes the display name of the node the deployment is inherited
	 * from.
	 */
	private String INHERITED_HREF = "<a href=\"\" nowrap=\"true\">%s</a>";

	/**
	 * Sits above the stack and shows either the inherited-from link or the "no deployments" text;
	 * each refresh sets its visibility and whether the grid excludes it.
	 */
	private FormText _inheritedMessage;
	private InheritedLinkAdapter _inheritedLinkAdapter;

	/** Cached selected node deployment. */
	private IDeployment2 _deployment;

	/** Selection that is bound to the properties sheet. */
	private ISelection _selection;

	/**
	 * Only one of the three panels below is visible at a time, chosen through topControl.
	 */
	private StackLayout _stackLayout;
	private SplitDeploymentComposite _splitDeploymentComposite;
	private SingleDeploymentComposite _singleDeploymentComposite;
	private Composite _blankComposite;

	@Override
	public void refresh() {
		
		// The node stays null when the selection resolves to no path or the controller finds
		// nothing, which leads to the "no properties" branch.
		DeployableItemNode deploymentNode = null;
		String nodePath = getNodePathFromInput();
		DeploymentController dc = DeploymentController.getInstance(getPasProject());
		if (nodePath != null) {
			deploymentNode = dc.findNode(nodePath);
		}
		IDeployment2 selectedDeployment = deploymentNode != null ? deploymentNode.getDeployment() : null;
		
		super.refresh();
		
		_deployment = selectedDeployment;
		// Clears the feedback when there is no deployment, otherwise shows OK or the top marker's
		// message; the branches below may overwrite it.
		setErrorMessage();
		if (deploymentNode != null && deploymentNode.isDeployable()) {
			if (_deployment == null) {
				// Deployable but without a deployment: a marker on the node itself is reported,
				// otherwise the "no deployments" text is shown instead of any panel.
				IMarker marker = dc.getMarkerHandler().getHighestPriorityMarker(deploymentNode);
				if (marker != null) {
					setErrorMessage(deploymentNode);
				} else {
					setFeedbackMessage(Messages.DeploymentProperties_NO_DEPLOYMENTS_AVAILABLE_SHORT_LABEL, 1);
					String message = Messages.DeploymentProperties_NO_DEPLOYMENTS_AVAILABLE_LABEL;
					_inheritedMessage.setText(message, false, false);

					// A width hint of 540 wraps the text, and the resulting height becomes the
					// grid hint so the wrapped lines get room.
					Point size = _inheritedMessage.computeSize(540, SWT.DEFAULT);
					GridDataFactory.fillDefaults().exclude(false).hint(size.x, size.y).applyTo(_inheritedMessage);
					_inheritedMessage.setVisible(true);
				}
				_stackLayout.topControl = _blankComposite;
			} else {
				setInheritedLink(deploymentNode);
				if (_deployment instanceof SplitDeployment2) {
					// A split deployment on a leaf is always inferred (asserted), so one read-only
					// combo shows just its FS or ST half, picked by isFS.
					if (deploymentNode.isLeaf()) { // specialisation -> no need to show the FS/ST tasks with deployment file options again,
												   // as they are already shown on (one of) the parent folders
						Assert.isTrue(deploymentNode.isDeploymentInferred());
						_singleDeploymentComposite.setEnabled(false);
						_singleDeploymentComposite.setInput((SplitDeployment2) _deployment, deploymentNode.isFS());
						_stackLayout.topControl = _singleDeploymentComposite.getComposite();
					} else {
						// Editable only when the deployment is defined on this node rather than
						// inherited, and the section allows editing.
						_splitDeploymentComposite.setEnabled(!deploymentNode.isDeploymentInferred() && isEditable());
						_splitDeploymentComposite.setInput((SplitDeployment2) _deployment);
						_stackLayout.topControl = _splitDeploymentComposite.getComposite();
					}
				} else if (_deployment instanceof SingleDeployment2) {
					_singleDeploymentComposite.setEnabled(!deploymentNode.isDeploymentInferred() && isEditable());
					_singleDeploymentComposite.setInput((SingleDeployment2) _deployment);
					_stackLayout.topControl = _singleDeploymentComposite.getComposite();
				}
			}
		} else {
			setFeedbackMessage(Messages.DeploymentProperties_NO_PROPERTIES_AVAILABLE_LABEL, 1);
			_stackLayout.topControl = _blankComposite;
			setInheritedLink(deploymentNode);
		}
		// Redraw is off during relayout; layout(true, true) flushes cached sizes in all
		// descendants because visibility and exclusion changed, and pack then resizes to the new
		// preferred size.
		getMainComposite().setRedraw(false);
		getMainComposite().layout(true, true);
		getMainComposite().pack();
		getMainComposite().setRedraw(true);
	}

	private void setErrorMessage() {
		setErrorMessage(_deployment);
	}

	/**
	 * Null gives an empty message with severity 0; no marker gives the OK label with severity 1;
	 * otherwise the marker's text with the severity MarkerHandler maps it to.
	 */
	private void setErrorMessage(IDeploymentEditorSelection selection) {
		if (selection == null) {
			setFeedbackMessage(null, 0);
		}
		else  {
			IMarker marker = DeploymentController.getInstance(getPasProject()).getMarkerHandler().getHighestPriorityMarker(selection);
			if (marker == null) {
				setFeedbackMessage(Messages.DeploymentProperties_DEPLOYMENT_OK_LABEL, 1);
			} else {
				String message = MarkerHandler.getMessage(marker);
				int messageProviderSeverity = MarkerHandler.getMessageProviderSeverity(marker);
				setFeedbackMessage(message, messageProviderSeverity);
			}
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Compares by identity, so the same selection object never reaches super.setInput twice;
		// linkActivated sets _selection to null to get past this check.
		if (_selection != selection) {
			_selection = selection;
			super.setInput(part, selection);
		}
	}

	/**
	 * Needs _selection to be an IStructuredSelection; only its first element counts. DeployedNode
	 * elements are not resolved through the IDeploymentNode branch.
	 */
	public String getNodePathFromInput() {
		String nodePath = null;
		Object o = ((IStructuredSelection) _selection).getFirstElement();
		if (o instanceof IDeploymentNode && !(o instanceof DeployedNode)) {
			nodePath = ((IDeploymentNode) o).getTypelessLowercaseLink();
		} else {
			if (o instanceof IDeployment2) {
				nodePath = ((IDeployment2) o).getTypelessLowercaseLink();
			}
		}
		return nodePath;
	}

	private void setInheritedLink(DeployableItemNode node) {
		 if (node != null && node.getDeployment() != null) {
			 IDeploymentNode inheritedNode = node;
			 // Climbs to the first node whose deployment is not inferred; for a node with its own
			 // deployment that is the node itself.
			 while (inheritedNode.isDeploymentInferred()) {
				 inheritedNode = inheritedNode.getParent();
			 }
			 String href = String.format(INHERITED_HREF, inheritedNode.getEditorDisplayName());

			 String localisedMessage = NLS.bind(Messages.DeploymentProperties_DEPLOYMENT_INHERITED_FROM_LABEL, href);
			 // Disabled nodes get no "how to deploy" sentence.
			 String howToDeployLabel = node.isDisabled() ? "" : " " + Messages.DeploymentProperties_HOW_TO_DEPLOY_LABEL;
			 String localisedMessageForm = String.format(INHERITED_MESSAGE_FORM, localisedMessage + howToDeployLabel);

			 // The assembled form goes through String.format once more, supplying the owning
			 // node's typeless lowercase link for any placeholder left in the localised label.
			 String message = String.format(localisedMessageForm, inheritedNode.getTypelessLowercaseLink());
			 _inheritedMessage.setText(message, true, false);
			 _inheritedLinkAdapter.setInheritedNode(inheritedNode);
			 // The text is visible only for inherited deployments; otherwise the grid excludes it
			 // so it takes no space.
			 _inheritedMessage.setVisible(node.isDeploymentInferred());

			 Point size = _inheritedMessage.computeSize(540, SWT.DEFAULT);
			 GridDataFactory.fillDefaults().exclude(!node.isDeploymentInferred()).hint(size.x, size.y).applyTo(_inheritedMessage);
		 }
		 else {
			 // With no node or no deployment the text is hidden but stays in the grid, with no
			 // size hint.
			 GridDataFactory.fillDefaults().exclude(false).applyTo(_inheritedMessage);
			 _inheritedMessage.setVisible(false);
		 }

	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// One column: the inherited-message form text on top, the stack composite below it.
		GridLayoutFactory.fillDefaults().numColumns(1).margins(0, 0).applyTo(getMainComposite());

		_inheritedMessage = getManagedForm().getToolkit().createFormText(getMainComposite(), true);
		_inheritedLinkAdapter = new InheritedLinkAdapter();
		_inheritedMessage.addHyperlinkListener(_inheritedLinkAdapter);

		Composite  stackComposite = getManagedForm().getToolkit().createComposite(getMainComposite(), SWT.NONE);
		_stackLayout = new StackLayout();
		// All three panels are children of this composite, so the StackLayout can switch between
		// them.
		stackComposite.setLayout(_stackLayout);
		GridDataFactory.fillDefaults().applyTo(stackComposite);

		_splitDeploymentComposite = new SplitDeploymentComposite(stackComposite, getManagedForm());
		_singleDeploymentComposite = new SingleDeploymentComposite(stackComposite, getManagedForm());
		_blankComposite = getManagedForm().getToolkit().createComposite(stackComposite);
	}

	/**
	 * Container for the deployment fields of a split deployment.
	 */
	private class SplitDeploymentComposite {

		/**
		 * Both combos receive the same split deployment and differ only in which half they edit.
		 */
		private DeploymentTaskCombo _stTaskCombo;
		private DeploymentTaskCombo _fsTaskCombo;
		private Composite _composite;

		public SplitDeploymentComposite(Composite parent, ManagedForm mform) {
			create(parent, mform);
		}

		public void setEnabled(boolean enabled) {
			_stTaskCombo.setEnabled(enabled);
			_fsTaskCombo.setEnabled(enabled);
		}

		public Composite getComposite() {
			return _composite;
		}

		private void create(Composite parent, ManagedForm mform) {
			_composite = mform.getToolkit().createComposite(parent);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			_composite.setLayout(layout);

			// The FS combo is created first, so it comes before the ST combo in the two-column
			// grid.
			_fsTaskCombo = new DeploymentTaskCombo(_composite, getManagedForm(), Messages.TaskProperties_FS_SECTION_TITLE,
					DeploymentTaskPropertiesSection.this);
			_stTaskCombo = new DeploymentTaskCombo(_composite, getManagedForm(), Messages.TaskProperties_ST_SECTION_TITLE,
					DeploymentTaskPropertiesSection.this);
		}

		public void setInput(SplitDeployment2 splitDeployment) {
			// The boolean picks the half: false for ST, true for FS.
			_stTaskCombo.setInput(getPasProject(), splitDeployment, false);
            _fsTaskCombo.setInput(getPasProject(), splitDeployment, true);
		}
	}

	/**
	 * Single STFS deployment.
	 */
	private class SingleDeploymentComposite {
		
		/**
		 * Edits either a whole single deployment or one half of a split deployment, depending on
		 * which setInput is called.
		 */
		private DeploymentTaskCombo _taskCombo;
		private Composite _composite;

		public SingleDeploymentComposite(Composite parent, ManagedForm mform) {
			create(parent, mform);
		}

		public void setEnabled(boolean enabled) {
			_taskCombo.setEnabled(enabled);
		}

		private void create(Composite parent, ManagedForm mform) {
			_composite = mform.getToolkit().createComposite(parent);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			_composite.setLayout(layout);

			_taskCombo = new DeploymentTaskCombo(_composite, getManagedForm(), Messages.TaskProperties_SECTION_TITLE,
					DeploymentTaskPropertiesSection.this);
		}

		public void setInput(SingleDeployment2 singleDeployment) {
			_taskCombo.setInput(getPasProject(), singleDeployment);
		}

		/**
		 * Used for leaf nodes of a split deployment, where only the FS or ST half is shown.
		 */
		public void setInput(SplitDeployment2 deployment, boolean fs) {
			_taskCombo.setInput(getPasProject(), deployment, fs);
		}

		public Composite getComposite() {
			return _composite;
		}
	}
	
	/**
	 * Holds the owning node set by setInheritedLink, so a click can navigate to it.
	 */
	private class InheritedLinkAdapter extends HyperlinkAdapter {	

		IDeploymentNode _inheritedNode = null;
		
		public void setInheritedNode(IDeploymentNode inheritedNode) {
			_inheritedNode = inheritedNode;
		}
		
		@Override
		public void linkActivated(HyperlinkEvent linkEvent) {
			// Only a DeploymentEditor part gets the node highlighted; other parts just get the
			// selection change.
			if (getPart() instanceof DeploymentEditor) {
				DeploymentEditor editor = (DeploymentEditor) getPart();
				editor.getPage().highlightObject(_inheritedNode, null);
			}
			// Clearing _selection lets the setInput below pass its identity check; the sheet page
			// is told of the new selection first, then this section is pointed at the owning node.
			_selection = null;
			_aTabbedPropertySheetPage.selectionChanged(getPart(), new StructuredSelection(_inheritedNode));
			setInput(getPart(), new StructuredSelection(_inheritedNode));
			super.linkActivated(linkEvent);
		}
	}
}
