package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Abstract super class of all properties view sections for the deployment Editor
 * 
 */
public abstract class DeploymentSection extends AbstractPropertySection implements IDeploymentControllerListener {

	private DeploymentEditor _deploymentEditor;
	private IPasProject _pasProject;
	private ManagedForm _mform;
	private Form _feedbackForm;

	/**
	 * Composite beneath the feedback header
	 */
	private Composite _mainComposite;
	private int _feedbackMessageType = IMessageProvider.NONE;
	private String _feedbackMessage = "";
	private int _contextMessageType = IMessageProvider.NONE;
	protected TabbedPropertySheetPage _aTabbedPropertySheetPage;

	/**
	 * Refresh the section
	 */
	public void refresh() {
		
		//Update the header labels
		_aTabbedPropertySheetPage.labelProviderChanged(null);
		// Any policy other than OK is shown as a warning with the policy's own message, making the
		// form state match isEditable.
		DeploymentEditor.EditPolicy policy = _deploymentEditor.getEditPolicy();
		if (policy == DeploymentEditor.EditPolicy.OK) {
			setFormMessage(null, IMessageProvider.NONE);
			
		} else {
			setFormMessage(policy.getMessage(), IMessageProvider.WARNING);
			
		}
		
		
	}

	/**
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	
	public void setInput(IWorkbenchPart part, ISelection selection) {
		
		// Captured before overwriting so the listener is registered only once, on the first input.
		IPasProject oldPasProject = _pasProject;
		
		// Assumes the part is always a deployment editor; any other part throws a
		// ClassCastException here.
		_deploymentEditor = (DeploymentEditor) part;
		_pasProject = _deploymentEditor.getPasProject();
		Assert.isNotNull(_pasProject);
		
		if(oldPasProject == null) {
			DeploymentController.getInstance(_pasProject).addListener(this);
		}else{
			// A section is bound to a single project for its lifetime; the listener is never moved
			// to a different project's controller.
			Assert.isTrue(oldPasProject == _pasProject);
		}

		super.setInput(part, selection);
	}

	@Override
	public void dispose() {
		// Assumes setInput ran at least once; otherwise the project is still null.
		DeploymentController.getInstance(_pasProject).removeListener(this);
		super.dispose();
	}

	/**
	 * Check whether we are in a mode where we allow changes
	 */
	public boolean isEditable() {
		if (_deploymentEditor.getEditPolicy() == DeploymentEditor.EditPolicy.OK)
			return true;
		return false;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	/**
	 * Returns the top level composite for this section to which you can add
	 * your widgets in a subclass.
	 * 
	 * @return Specifically, the MainPanel beneath the header.
	 */
	public Composite getMainComposite() {
		return _mainComposite;
	}

	public ManagedForm getManagedForm() {
		return _mform;
	}

	/**
	 * Creates a common header area to be used above rest of contribution.
	 * @param parent
	 *            is the composite that the controls should be added to.
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls
	 * 
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		
		_aTabbedPropertySheetPage = aTabbedPropertySheetPage;

		GridDataFactory.fillDefaults().grab(true, true).applyTo(parent);

		_mform = new ManagedForm(parent);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		_mform.getForm().getBody().setLayout(gl);

		Composite header = _mform.getToolkit().createComposite(_mform.getForm().getBody(), SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).margins(0, 0).applyTo(header);
		// The span of 2 exceeds the body's single column, and the 30 pixel height hint reserves
		// room for the feedback header.
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).hint(100, 30).applyTo(header);
		_feedbackForm = _mform.getToolkit().createForm(header);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(_feedbackForm);

		_mainComposite = _mform.getToolkit().createComposite(_mform.getForm().getBody());
		GridDataFactory.fillDefaults().applyTo(_mainComposite);
		gl = new GridLayout();
		gl.numColumns = 2;
		_mainComposite.setLayout(gl);

	}

	/**
	 * Sets the message of the section's form. A null message clears it.
	 * 
	 * @param newMessage
	 * @param newType
	 */
	protected void setFormMessage(String newMessage, int newType) {
		setFormMessagePerformant(_mform.getForm(), newMessage, newType);
	}

	/**
	 * Calls setMessage only on an actual change, avoiding redundant relayouts of the form.
	 */
	protected void setFormMessagePerformant(ScrolledForm form, String newMessage, int newType) {
		if (newMessage == null) {
			if (form.getMessageType() != IMessageProvider.NONE)
				form.setMessage(null, IMessageProvider.NONE);
		} else if (!newMessage.equals(form.getMessage()))
			form.setMessage(newMessage, newType);
	}

	/**
	 * Display the specificed feedback info message.
	 * 
	 * @see org.eclipse.jface.dialogs.IMessageProvider
	 * 
	 * @param message
	 * @param type
	 *            one of the message types defined in {@link IMessageProvider}
	 */
	protected void setFeedbackMessage(String message, int type) {
		_feedbackMessage = message;
		_feedbackMessageType = type;
		restoreFeedbackMessage();
	}

	private void restoreFeedbackMessage() {
		// While a context message is showing, feedback updates are stored but not displayed until
		// the context message is cleared.
		if (_contextMessageType == IMessageProvider.NONE) {
			_feedbackForm.setMessage(_feedbackMessage, _feedbackMessageType);
		}
	}

	/**
	 * Shows a context message in place of the feedback message. A type of
	 * IMessageProvider.NONE restores the feedback message.
	 * 
	 * @param newMessage
	 * @param type
	 *            one of the message types defined in {@link IMessageProvider}
	 */
	protected void setContextMessage(String newMessage, int type) {
		_contextMessageType = type;
		if(type == IMessageProvider.NONE) {
			restoreFeedbackMessage();
		}else{
			_feedbackForm.setMessage(newMessage, type);
		}
	}

	
	public void deploymentControllerChanged(DeploymentController dc, boolean modelChange) {
		// Controller events may arrive off the UI thread, so refresh is posted to the display
		// thread and skipped once the widgets have been disposed.
		_mainComposite.getDisplay().asyncExec(new Runnable(){

			public void run()
			{	if (!getMainComposite().isDisposed())
					refresh();
			}});
	}

}
