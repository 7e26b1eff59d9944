package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Part of the Properties view. This section is responsible for the collection of task UDP details.
 * 
 */
public class TaskUDPPropertiesSection extends AbstractPropertySection implements IDeploymentControllerListener {
	//
	// Fields
	//
	/** The currently opened project. */
	protected IPasProject _pasProject;
	/** The input object, may be <code>null</code>. */
	protected Task _task;
	/** The parent control. */
	private Composite _parent;
	/** Managed form. */
	private ManagedForm _mform;
	/** Send buffer text */
	protected Text _taskUdpSendText;
	/** Receive buffer text */
	protected Text _taskUdpRxText;

	/** Used by task (and device) label text */
	Label _sendUsedLabel;
	/** Used by task (and device) label text */
	Label _rxUsedLabel;
	
    /** Last feedback message. One out of {@link IMessageProvider}. */
    private int _feedbackMessageType;

    /** Last message. */
    private String _feedbackMessage;

	private int _contextMessageType;

	private Form _feedbackForm;
	
	/** The section. */
	private Section _section;
	
    /**
     * Disable update events. Needed to avoid circular updates and to increase the performance.
     */
    private boolean _disableListener;

	private DeploymentEditor _deploymentEditor;

	private TabbedPropertySheetPage _aTabbedPropertySheetPage;

	private Composite _mainComposite;

	/** Device controller - registered to check if children need refreshing. */
	private DeploymentController _controller;
	
	//
	// FINAL
	//
	private static final int MIN_UDP_BUFFER_SIZE = 128;
	private static final int MAX_UDP_BUFFER_SIZE = 8192;
	private static final int UDP_DEFAULT_BUFFER_SIZE = 1024;

	//
	// Implemented methods
	//
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        //
        // Initialize parent.
        //
        _parent = parent;
        _aTabbedPropertySheetPage = aTabbedPropertySheetPage;
        GridDataFactory.fillDefaults().grab(true, true).applyTo(parent);
        //
        // Create form for error messages
        //
        _mform = new ManagedForm(parent);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        _mform.getForm().getBody().setLayout(gl);
        //
        // Create feedback message
        //
        Composite header = _mform.getToolkit().createComposite(_mform.getForm().getBody(), SWT.NONE);
        GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).margins(0,0).applyTo(header);
        GridDataFactory.fillDefaults().span(2,1).grab(true,false).hint(100, 30).applyTo(header);
        _feedbackForm = _mform.getToolkit().createForm(header);
        GridDataFactory.fillDefaults().grab(true, true).applyTo(_feedbackForm);
		//
		// Create simple main composite for UDP composite
		//
		_mainComposite = _mform.getToolkit().createComposite(_mform.getForm().getBody());
		GridDataFactory.fillDefaults().applyTo(_mainComposite);
		gl = new GridLayout();
		gl.numColumns = 2;
		_mainComposite.setLayout(gl);

        create();
    }
    
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
    	_deploymentEditor = (DeploymentEditor) part;
        _disableListener = true;
        Object o = ((IStructuredSelection) selection).getFirstElement();
        if (o instanceof Task) {
            _task = (Task) o;
        } else {
            _task = null;
        }

        _pasProject = _deploymentEditor.getPasProject();
        _controller = DeploymentController.getInstance(_pasProject);
        _controller.addListener(this);
        _disableListener = false;
    }

    /*
     * Refreshes the section from the current Task object.
     */
    public void refresh() {
        try {
        	// Assumes setInput has already run; with no project or no task this throws before any
        	// field is touched.
        	if (!_pasProject.isActive()) {
        		setEnabled(false);
        		setContextMessage(Messages.Task_UDP_INACTIVE_PROJECT, IMessageProvider.WARNING);
			} else {
				removeError();
				// The usage value drives both the used labels and the device check: 1 means send
				// only, 2 receive only, 3 both, anything else neither.
				short udpUsed = DeploymentUtilities.getUDPUsageForResource(_task);
				boolean isSendUsed = isUdpSendBufferUsed(udpUsed);
				boolean isRxUsed = isUdpReceiveBufferUsed(udpUsed);
				// Fields stay editable only when the device is not deleted, the task still belongs
				// to a resource, the device version passes, and the user may edit.
				setEnabled(!_task.getDevice().isDeleted() && _task.eResource() != null
						&& validateDeviceVersion(_task, udpUsed) && isEditable());
				//
				// Set text field data
				//
	            _disableListener = true;
	            int rxBufferSize = _task.getUdpReceiveBufferSize();
	        	// Values outside 128..8192 are never shown; the field falls back to 1024, so a
	        	// stored 0 or 9000 displays as 1024 until the user saves.
	        	if (rxBufferSize < MIN_UDP_BUFFER_SIZE || rxBufferSize > MAX_UDP_BUFFER_SIZE) {
	        		rxBufferSize = UDP_DEFAULT_BUFFER_SIZE;
	        	}
	        	int sendBufferSize = _task.getUdpSendBufferSize();
	        	if (sendBufferSize < MIN_UDP_BUFFER_SIZE || sendBufferSize > MAX_UDP_BUFFER_SIZE) {
		    		sendBufferSize = UDP_DEFAULT_BUFFER_SIZE;
		    	}
				_taskUdpRxText.setText(Integer.toString(rxBufferSize));
				_taskUdpSendText.setText(Integer.toString(sendBufferSize));
				
				if (isSendUsed) {
					_sendUsedLabel.setText(Messages.Task_UDP_USED_LABEL);
	        	} else {
	        		_sendUsedLabel.setText(Messages.Task_UDP_NOT_USED_LABEL);
	        	}
	        	
	        	if (isRxUsed) {
					_rxUsedLabel.setText(Messages.Task_UDP_USED_LABEL);
	        	} else {
	        		_rxUsedLabel.setText(Messages.Task_UDP_NOT_USED_LABEL);
	        	}
	        	
				// Passing null asks the tabbed page to refresh all labels, so the title reflects
				// any changed marker state.
				_aTabbedPropertySheetPage.labelProviderChanged(null);
				setErrorMessage();
			}
        } finally {
            _disableListener = false;
        }
    }
    
    //
    // Own methods
    //

    /**
     * Creates the UDP section with the text fields for the UDP buffer properties.
     */
    private void create() {
    	_section = _mform.getToolkit().createSection(_mainComposite, Section.TITLE_BAR);
		_section.marginWidth = 0;
		_section.setText(Messages.Task_UDP_SECTION_TITLE);
		Composite client = _mform.getToolkit().createComposite(_section, SWT.WRAP);
		_section.setClient(client);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        client.setLayout(layout);
        //
        // Create text field for send buffer size support and text field.
        //
        _mform.getToolkit().createLabel(client, Messages.Task_UDP_SENDBUFFER_LABEL);
		_taskUdpSendText = _mform.getToolkit().createText(client, null);
		_taskUdpSendText.setTextLimit(5);
		_taskUdpSendText.setText(Integer.toString(UDP_DEFAULT_BUFFER_SIZE));

		GridDataFactory.fillDefaults()
		.grab(true, false)
		.span(1, 1)
		.hint(100, -1)
		.applyTo(_taskUdpSendText);
		
		_taskUdpSendText.addModifyListener(new TextModificationListener(_taskUdpSendText));
		_taskUdpSendText.addFocusListener(new TextFocusListener(_taskUdpSendText));
		_taskUdpSendText.addKeyListener(new TextReturnKeyListener(_taskUdpSendText));
		_sendUsedLabel = _mform.getToolkit().createLabel(client, null);
		GridDataFactory.fillDefaults().grab(true, false).span(1, 1).hint(100, -1).applyTo(_sendUsedLabel);
		
		//
        // Create text field for receive buffer size support and text field.
        //
        _mform.getToolkit().createLabel(client, Messages.Task_UDP_RECEIVEBUFFER_LABEL);
		_taskUdpRxText = _mform.getToolkit().createText(client, null);
		_taskUdpRxText.setTextLimit(5);
		_taskUdpRxText.setText(Integer.toString(UDP_DEFAULT_BUFFER_SIZE));

		GridDataFactory.fillDefaults()
		.grab(true, false)
		.span(1, 1)
		.hint(100, -1)
		.applyTo(_taskUdpRxText);
		
		_taskUdpRxText.addModifyListener(new TextModificationListener(_taskUdpRxText));
		_taskUdpRxText.addFocusListener(new TextFocusListener(_taskUdpRxText));
		_taskUdpRxText.addKeyListener(new TextReturnKeyListener(_taskUdpRxText));
		_rxUsedLabel = _mform.getToolkit().createLabel(client, null);
		GridDataFactory.fillDefaults().grab(true, false).span(1, 1).hint(100, -1).applyTo(_rxUsedLabel);
		
		_mform.getToolkit().paintBordersFor(client);
    }
    
    private void indicateValidityByTextColor(Text text, boolean isValid) {
        text.setForeground(Display.getCurrent().getSystemColor(isValid ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_RED));
    }
    
    /**
     * Validates the UDP text field values.
     */
    protected boolean ensureFormIscorrect() {
    	boolean sendSuccess = validateBufferSize(_taskUdpSendText.getText());
    	boolean rxSuccess = validateBufferSize(_taskUdpRxText.getText());
    	
    	// Both fields are always validated; the context error is only cleared when both pass, so
    	// the last failing field's message stays shown.
    	if (sendSuccess && rxSuccess) {
    		removeError();
    		return true;
    	} else {
    		return false;
    	}
	}
    
    protected boolean validateBufferSize(String udpBufferSize) {
    	String error = "";
    	
    	try {
    		// Empty or non-numeric input fails parsing and gets the same range message as
    		// out-of-range numbers; the field limit of 5 characters keeps the value within int.
    		int udpSize = Integer.parseInt(udpBufferSize);
    		if (udpSize < MIN_UDP_BUFFER_SIZE || udpSize > MAX_UDP_BUFFER_SIZE) {
    			error = Messages.Task_UDP_VALID_RANGE_LABEL;
    		}
    	} catch (NumberFormatException e) {
			error = Messages.Task_UDP_VALID_RANGE_LABEL;
		}
    	
    	// Compared by reference: error is either still the "" literal or has been replaced by a
    	// message, so this tells the two cases apart.
    	if (error != "") {
    		setErrorMessage(error);
    		return false;
    	} else {
    		return true;
    	}
	}

	protected void setErrorMessage(String errorText) {
    	setContextMessage(errorText, IMessageProvider.ERROR);
    	
	}
    
    private void setErrorMessage() {
    	if (_task == null) {
    		setFeedbackMessage(null, IMessageProvider.NONE);
		} else {
	        IMarker marker = _controller.getMarkerHandler().getHighestPriorityMarker(_task);
	        if (marker == null) {
	        	setFeedbackMessage(Messages.Task_UDP_INFORMATION_LABEL, IMessageProvider.INFORMATION);
			} else {
		        String message = MarkerHandler.getMessage(marker);
		        int messageProviderSeverity = MarkerHandler.getMessageProviderSeverity(marker);
		        setFeedbackMessage(message, messageProviderSeverity);
			}
		}
    }
    
    protected void removeError() {
    	setContextMessage("", IMessageProvider.NONE);
	}
    
    
    /**
     * Enables or disables the UDP buffer text fields.
     * 
     * @param enabled - <code>true</code> or <code>false</code>.
     */
    private void setEnabled(boolean enabled) {
        _disableListener = true;
        try {
        	_taskUdpRxText.setEnabled(enabled);
        	_taskUdpSendText.setEnabled(enabled);
        } finally {
            _disableListener = false;
        }
    }
    
    @Override
    public void dispose() {
        if (_parent != null) {
            // _parent is only set once createControls ran, which guards listener removal for
            // sections never built.
            _controller.removeListener(this);
        }
    }
    
  //
    // Inner classes
    //

    /**
     * Listener which changes the foreground color of the modified text field to indicate
     * whether the form values are valid.
     */
    private final class TextModificationListener implements ModifyListener {
        private Text _text;

        public TextModificationListener(Text control) {
            this._text = control;
        }

        public void modifyText(ModifyEvent event) {
        	if(isEditable()) {
	            if (_disableListener) {
	                return;
	            }
	            indicateValidityByTextColor((Text)event.widget, ensureFormIscorrect());
			}
        }
    }
    
    /**
     * Listener which selects the text of a focused text field and call the isCorrect method.
     */
    private class TextFocusListener implements FocusListener {
    	private Text _text;

        public TextFocusListener(Text control) {
        	this._text = control;
        }

        public void focusGained(FocusEvent event) {
            if (_disableListener) {
                return;
            }
            ((Text)event.widget).setSelection(Integer.MAX_VALUE);
        }

        public void focusLost(FocusEvent event) {
            if (_disableListener) {
              return;
          }
            //
            // No parameters means take the text of the Text field
            //
            boolean success = ensureFormIscorrect();
            // Only a fully valid form is saved; save parses both fields, so an invalid value would
            // throw NumberFormatException there.
            if (success) {
                success = save();
            }
            // Refresh restores the stored (or clamped default) values, then the colour is reset
            // and the form revalidated so a stale error from the discarded input is cleared or
            // re-raised.
            refresh();
            indicateValidityByTextColor(_text, true);
            ensureFormIscorrect();
            refresh();
        }
    }
    
    /**
     * Listener which moves the focus away from the text field and back when Enter is pressed.
     */
    private class TextReturnKeyListener implements KeyListener {
        private Text _text;

        public TextReturnKeyListener(Text text) {
            this._text = text;
        }

		public void keyPressed(KeyEvent e) {
			if (isEditable()) {
				if (_disableListener) {
					return;
				}
				// Either the keypad Enter key code or a carriage-return character counts as Enter.
				if ((e.keyCode == SWT.KEYPAD_CR) | (e.character == SWT.CR)) {
					//
					// Remove the focus of the text field on a new line feed
					// to trigger the valid check (focuslost).
					//
					_text.getParent().forceFocus();
					_text.forceFocus();
				}
			}
		}

		public void keyReleased(KeyEvent e) {
		}
		
	}
    
    //
    // Own methods
    //
    /**
     * Sets the properties of the currently selected resource in a single command.
     */
    protected boolean save() {
    	int udpRxBufferSize = Integer.parseInt(_taskUdpRxText.getText());
    	int udpSendBufferSize = Integer.parseInt(_taskUdpSendText.getText());
    	
    	// The task is edited on a copy and handed to the controller with the original, so the
    	// change goes through the controller rather than straight into the model.
    	Task newTask = (Task) EcoreUtil.copy(_task);
    	newTask.setUdpSendBufferSize(udpSendBufferSize);
    	newTask.setUdpReceiveBufferSize(udpRxBufferSize);
    	_controller.updateTask(_task, newTask);
    	
        return true;
    }
    
    public boolean isEditable() {
        IAuthenticationService authenticationService = 
                                              (IAuthenticationService) 
                                               PASServicePlugin.getPASService(IAuthenticationService.class);
        boolean success = authenticationService.evaluateFeatureExpression(_deploymentEditor.getPasProject(), "EDIT_FS_ST_PROJECT", false);        
        // Both the EDIT_FS_ST_PROJECT feature and an OK edit policy are required.
        if (success) { if (_deploymentEditor.getEditPolicy() == DeploymentEditor.EditPolicy.OK) return true;}
        return false;
	}

    /** {@inheritDoc} */
	@Override
	public void deploymentControllerChanged(DeploymentController dc, boolean modelChange) {
		// Controller events may arrive off the UI thread, so the refresh is posted to the display
		// thread.
		_parent.getDisplay().asyncExec(new Runnable() {

			public void run() {
				refresh();
			}
		});
	}
	
    protected void setFormMessage(String newMessage, int newType) {
		setFormMessagePerformant(_mform.getForm(), newMessage, newType);
	}
    
    /**
     * Performance is the prime issue here. The problem is with form.setMessage,
     * which causes an inordinate amount of SWT overhead when it is
     * called many times. Compare old and new message.
     * 
     * @param form - Form to set
     * @param newMessage - New message.
     * @param newType - Its type (error, warning, etc.)
     */
    protected void setFormMessagePerformant(ScrolledForm form, String newMessage, int newType) {
    	// setMessage is costly, so it is only called when the message actually changes; a null
    	// message only clears a form that currently shows one.
    	if (newMessage == null) {
    		if (form.getMessageType() != IMessageProvider.NONE) {
        		form.setMessage(null, IMessageProvider.NONE);
    		}
    	} else {
			if (!newMessage.equals(form.getMessage())) {
	    		form.setMessage(newMessage, newType);
			}
    	}
	}
    
    /**
     * A context message of type NONE hands the banner back to the stored feedback message; any
     * other type overrides it until cleared.
     */
    protected void setContextMessage(String newMessage, int type) {
		_contextMessageType = type;
		if (type == IMessageProvider.NONE) {
			restoreFeedbackMessage();
		} else {
			_feedbackForm.setMessage(newMessage, type);
		}
	}

    /**
     * The feedback message is always stored, but only shown while no context message is active.
     */
    protected void setFeedbackMessage(String message, int type) {
		_feedbackMessage = message;
		_feedbackMessageType = type;
		restoreFeedbackMessage();
	}
	
	private void restoreFeedbackMessage() {
		if (_contextMessageType == IMessageProvider.NONE) {
			_feedbackForm.setMessage(_feedbackMessage, _feedbackMessageType);
		}
	}
    
    //
    // Private methods
    //
    
    /**
     * Checks the version of the connected device to see whether it will support UDP commands with
     * block support or not.
     * @param task - The task associated with the connected device.
     * @param udpUsed - The UDP usage of the task.
     * @return True if device supports UDP commands with block support, false if not.
     */
    private boolean validateDeviceVersion(Task task, short udpUsed) {
    	AbstractDeploymentTarget target = task.getDevice();
    	boolean supportsUDP = DeploymentUtilities.deviceSupportsUDPCommsWithBlocks(
    															target.getOrderNumber(),
    														    target.getReleaseCycleNumber());
    	boolean isSendUsed = isUdpSendBufferUsed(udpUsed);
        boolean isRxUsed = isUdpReceiveBufferUsed(udpUsed); 
        
    	// An unsupported device only reports an error when a UDP buffer is actually used;
    	// otherwise it just disables the fields silently.
    	if (supportsUDP == false && (isSendUsed || isRxUsed)) {
    		String text = NLS.bind(Messages.Task_UDP_DEVICE_NOT_SUPPORTED, new String[] {target.getName()});
    		setErrorMessage(text);
    		return false;
    	} else if (supportsUDP == false) {
    		return false;
		} else {
    		setErrorMessage();
    		return true;
		}
	}
    
    //
    // Static methods
    //
    
    /**
     * Checks if the send buffer is used in the current task device configuration
     * @param udpUsed - The UDP usage value (1 = send used, 3 = send and receive used).
     * @return boolean value true if UDP send buffer is used on the current task device configuration
     */
    public static boolean isUdpSendBufferUsed(short udpUsed) {
    	// Only 1 and 3 mean the send buffer is used.
    	if (udpUsed != 1 && udpUsed != 3) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Checks if the receive buffer is used in the current task device configuration
     * @param udpUsed - The UDP usage value (2 = receive used, 3 = send and receive used).
     * @return boolean value true if UDP receive buffer is used on the current task device configuration
     */
    public static boolean isUdpReceiveBufferUsed(short udpUsed) {
    	// Only 2 and 3 mean the receive buffer is used.
    	if (udpUsed != 2 && udpUsed != 3) {
    		return false;
    	}
    	return true;
    }

	/**
	 * Refreshing before the page becomes visible keeps it from briefly showing stale values.
	 */
	public void aboutToBeShown() {
		refresh();
		super.aboutToBeShown();
	}
}
