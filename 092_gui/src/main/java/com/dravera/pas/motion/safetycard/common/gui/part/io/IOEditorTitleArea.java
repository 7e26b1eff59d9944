package com.dravera.pas.motion.safetycard.common.gui.part.io;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.markers.MarkerFinder;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * 
 *         Implements the title area for the IO editor part.
 *         Offers the possibility to display validation messages.
 *
 */
public class IOEditorTitleArea extends Composite implements Adapter
{
	/**
	 * The IO controller for this editor.
	 */
	protected IOController _controller;
	
	
	/**
	 * The actual safetyCard.
	 */
	private SafetyCard _safetyCard;
	
	/**
	 * The button bar for this editor.
	 */
	private ButtonBar _buttonBar;
		
	/**
	 * The title area for this editor.
	 */
	private TitleArea _titleArea;
	
	/**
	 * The used contentAdapter.
	 */
	private final EContentAdapter _contentAdapter;
	
	/**
	 * The default message for "normal" status.
	 * Without any errors or warnings or other stuff.
	 */
	private String _defaultMessage;

	
	/**
	 * Creates a new IOEditorTitleArea.
	 * @param parent parent composite
	 * @param ioController The IO controller for this editor.
	 * @param defaultMessage message shown when there is nothing else to display
	 */
	public IOEditorTitleArea(Composite parent, IOController ioController, String defaultMessage)
	{
		// Sets up the widgets before the card is read, so the controller must already hold a card
		// when this runs.
		super(parent, SWT.NONE);
		
		_defaultMessage = defaultMessage;
		_controller = ioController;
		
		setupLayout();
		createContents();
		
		// The card is cached here; the adapters and every later validation work on this instance,
		// even if the controller later returns another one.
		_safetyCard = _controller.getSafetyCard();
		
		//add adapter to listen for changes.
		_safetyCard.getInformation().eAdapters().add(this);
		
		// The content adapter also follows changes below the card, while this object only listens
		// to the card information; both trigger a new validation.
		_contentAdapter = new SafetFunctionContainerContentAdapter();
		_safetyCard.eAdapters().add(_contentAdapter);	
		
		// Remove the adapters
		// when the container will be disposed
		addDisposeListener(new DisposeAdapters());
		
		//Also validate the editor at startup
		validateIOEditor();
	}
	
	/** 
	 * Setup the layout for this composite.
	 */
	private void setupLayout()
	{
		GridLayout layout = new GridLayout(1, false);
		setLayout(layout);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 0;
		
		setLayoutData(gridData);		
	}
	
	/**
	 * Creates the main controls for this composite.
	 */
	private void createContents()
	{
		//create the title area.
		createTitleArea();
		//create the button bar.
		createButtonBar();
	}

	/**
	 * Creates the title area for this composite.
	 */
	private void createTitleArea()
	{
		_titleArea = new TitleArea(this, 2, "                                                ");
		
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 0;
		
		_titleArea.setLayoutData(gridData);
	}
	
	/**
	 * Returns the title area.
	 * @return the titleArea
	 */
	public TitleArea getTitleArea()
	{
		return _titleArea;
	}

	/**
	 * Creates the button bar for this composite.
	 */
	protected void createButtonBar()
	{
		_buttonBar = new ButtonBar(this, _controller);
		
		// setup button bar layout
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 0;
		gridData.verticalIndent = 0;
		
		_buttonBar.setLayoutData(gridData);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification)
	{
		validateIOEditor();
	}
	
	/**
	 * Validate the IO editor and display the corresponding message
	 * in the title area of the IO editor.
	 */
	public void validateIOEditor()
	{
		// Validation runs later on the UI thread via asyncExec, so a burst of model notifications
		// queues one run per change and each run shows the current state.
		if(_safetyCard != null)
		{
			Display display = GUIUtils.getDisplay();
			display.asyncExec(new Runnable() {
				
				@Override
				public void run(){
					// The order sets priority: a read-only notice wins over errors, errors over
					// warnings, and the default message shows only when none of them is shown.
					boolean wasMessageDisplayed = displayReadWriteAccessMessage();
					
					if(!wasMessageDisplayed){
						//get title error marker informations
						wasMessageDisplayed = displayErrorMarkerMessage();
						}
					
					//get title warning marker informations
					if(!wasMessageDisplayed){
						wasMessageDisplayed = displayWarningMarkerMessage();	
					}
					
					//no errors and no warnings, display default message
					if(!wasMessageDisplayed)
					{
						getTitleArea().displayInformation(_defaultMessage);
					}
				}
			});	
		}
	}
	
	/**
	 * Validates the selected function and corresponding markers and 
	 * displays the error message. If there is no selected function 
	 * or the selected function is valid, no error will be displayed.
	 * 
	 * @return <code>true</code> if a message was displayed, otherwise
	 * <code>false</code>
	 */
	@SuppressWarnings("null")
	private boolean displayErrorMarkerMessage()
	{
		boolean messageDisplayed = false;
		
		//get all safety functions
		List<Function> safetyFunctionList = _safetyCard.getFunctionsContainer().getFunctions();
		
		// number of all function containers which are in error state. 
		int numberOfFunctionsInError = 0;
		
		//Contains all problem markers for every function.
		List<IMarker[]> allSFErrorsList = new ArrayList<IMarker[]>();
		//validate every safetyfunction
		for (Function safetyFunction : safetyFunctionList)
		{
			try 
			{
				// get safety function ID
				String safetyFunctionID = safetyFunction.getId();
				
				// Get all problem markers for that safety function.
				IMarker[] sfErrorMarkers = MarkerFinder.getProblemMarkers(_safetyCard, safetyFunctionID);
				
				// A function counts as erroneous when it has at least one problem marker; a
				// function with none adds nothing to the list.
				boolean inError = sfErrorMarkers.length > 0;
				
				if(inError)
				{				
					allSFErrorsList.add(sfErrorMarkers);
					numberOfFunctionsInError++;
				}
			} catch (CoreException e) {
				// On a failure the loop goes on with the next function, so the error text shown
				// here can be replaced by a later message in the same run.
				MotionLogger.logError(e);
				getTitleArea().displayError("An internal error has occured.\nFailed to validate project.");
			}
		}
	
			// Get the safetyfunction container error markers
			List<IMarker> functionContainerErrorMarkers = SafetyCardValidationUtil.getAllSafetyCardProblemMarkersForObjectID(
					_safetyCard, SafetyComponentType.IOMAPPING.toString(), IMarker.SEVERITY_ERROR);
			
			// Errors on the IO mapping itself count as one more erroneous entry, however many such
			// markers exist.
			if(functionContainerErrorMarkers.size() > 0)
			{
				numberOfFunctionsInError++;
			}
			
			// If only one function is erroneous, give more information about that function.
			if(numberOfFunctionsInError == 1)
			{
				try
				{
					List<EditPart> selectedEditPartList = GEFUtil.getSelectedEditParts();
				
					// A single motion edit part is selected: show its error message or the first function marker
					if (selectedEditPartList.size() == 1 && (selectedEditPartList.get(0) instanceof AMotionEditPart))
					{
						AMotionEditPart motionEditPart = (AMotionEditPart)selectedEditPartList.get(0);
						
						Message errorMessage = motionEditPart.getTitleAreaDefaultMessage();
						// A message of type 3 is shown as the error text; any other type falls
						// back to the first marker of the erroneous function, or of the IO mapping
						// when it is the one in error.
						if (errorMessage.getMessageType() == 3)
						{
							getTitleArea().displayError(errorMessage.getMessage());
						}
						else
						{
							// Use the first marker.
							IMarker[] error = allSFErrorsList.isEmpty() ? functionContainerErrorMarkers.toArray(new IMarker[0]) : allSFErrorsList.get(0);
							
							String errorMarkerMessage = "?";
							
							errorMarkerMessage = (String)error[0].getAttribute(IMarker.MESSAGE);
								
							getTitleArea().displayError(errorMarkerMessage);
						}
					}
					else
					{				
						// With nothing selected and exactly one mapping marker, that marker's text
						// is shown as is.
						if((selectedEditPartList.size() == 0) && (functionContainerErrorMarkers.size() == 1))
						{
							IMarker marker = functionContainerErrorMarkers.get(0);
					
							String msg = (String)marker.getAttribute(IMarker.MESSAGE);
							getTitleArea().displayError(msg);
						}
						else
						{
							_titleArea.displayError(Messages.SafetyCard_Title_Area_Multiple_Errors_Selection);
						}
					}
					
					// Set only on the success path; if reading a marker attribute fails, the run
					// goes on to warnings and may overwrite the internal-error text.
					messageDisplayed = true;
				}
				catch (CoreException e)
				{
					MotionLogger.logError(e);		
					getTitleArea().displayError("An internal error has occured.\nFailed to validate project.");
				}
				
			}
			// There are multiple error
			else if(numberOfFunctionsInError > 1)
			{
				_titleArea.displayError(Messages.SafetyCard_Title_Area_Multiple_Errors_Selection);	
				messageDisplayed = true;
			}
		
		return messageDisplayed;
	}
	
	/**
	 * Validates the selected function container and corresponding markers and 
	 * displays a warning message. If there is no selected function 
	 * container or the selected function container is valid, no warning will be displayed.
	 * @return <code>true</code> if a message was displayed, otherwise
	 * <code>false</code>
	 */
	private boolean displayWarningMarkerMessage()
	{
		boolean messageDisplayed = false;
		List<IMarker> functionContainerWarningMarkers = SafetyCardValidationUtil.getAllSafetyCardProblemMarkersForObjectID(_safetyCard, SafetyComponentType.IOMAPPING.toString(), IMarker.SEVERITY_WARNING);
		
		// Warning markers available
		if(functionContainerWarningMarkers.size() > 0)
		{		
			try 
			{
				// Only the first warning marker is shown, even when more exist.
				IMarker marker = functionContainerWarningMarkers.get(0);
				String msg = (String)marker.getAttribute(IMarker.MESSAGE);
				getTitleArea().displayWarning(msg);
				messageDisplayed = true;
			}
			catch(CoreException e)
			{
				MotionLogger.logError(e);
				getTitleArea().displayError("An internal error has occured.\nFailed to validate project.");
			}						
		}

		return messageDisplayed;
	}
	
	/**
	 * Displays the read/write message if necessary.
	 * If full access is not available, then all GUI
	 * elements are deactivated.
	 * 
	 * @return <code>true</code> if a message was displayed, otherwise
	 * <code>false</code>
	 */
	private boolean displayReadWriteAccessMessage()
	{
		boolean canExecuteFullAccessTask = SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);

		// Without full access the button bar is disabled, and it is enabled again when access
		// returns, because this runs on every validation.
		_buttonBar.setEnabled(canExecuteFullAccessTask);
				
		boolean messageDisplayed = !canExecuteFullAccessTask;
		
		if(messageDisplayed)
		{
			_titleArea.setMessage(SafetyCardUIUtils.getReadOnlyTitleMessage(_safetyCard));
		}
		
		return messageDisplayed;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	@Override
	public Notifier getTarget() 	{
		// This adapter keeps no target; it is only used to get change notifications.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	@Override
	public void setTarget(Notifier newTarget) 	{
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	@Override
	public boolean isAdapterForType(Object type) 	{
		// Returns false, so this adapter is never found by a type lookup on the card.
		return false;
	}
	
	/**
	 * The EContentAdapter Implementation.
	 */
	private class SafetFunctionContainerContentAdapter extends EContentAdapter
	{
		/**
		 * Creates a new SafetFunctionContainerContentAdapter.
		 */
		public SafetFunctionContainerContentAdapter() 
		{	
			super();
		}
		/* (non-Javadoc)
		 * @see org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
		 */
		@Override
		public void notifyChanged(Notification notification)
		{
			// Attaches the adapter to objects added below the card, so their changes are seen too.
			super.notifyChanged(notification);
			//validate the editor if anything in the safetycard changed.
			validateIOEditor();
		}		
	}
	
	/**
	 * Removes both adapters when the widget is disposed, so later model changes no longer queue
	 * validations for a disposed composite.
	 */
	private class DisposeAdapters implements DisposeListener
	{

		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			// Remove the adapters
			// This method will call when the container will be disposed
			_safetyCard.getInformation().eAdapters().remove(IOEditorTitleArea.this);
			_safetyCard.eAdapters().remove(_contentAdapter);			
		}
		
	}	
}
