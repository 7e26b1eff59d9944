/*
 * Workbench editor that hosts a DI-created SafetyCardPart. createPartControl lets the superclass
 * create the part, then initPart builds a SafetyCardPartController and a components factory from
 * the MotionEditorInput. It initializes the part with them and keeps the editor title in sync with
 * the card name through an adapter, which dispose removes. Dirty state, closing and online state
 * are delegated to the part or controller, and getAdapter supplies an outline page.
 */
package com.dravera.pas.motion.safetycard.common.gui.part;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.editors.IGenericEditor;
import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.components.factory.SafetyCardComponentsFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.SafetyCardOutlinePage;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.e4.tools.compat.parts.DIEditorPart;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Wrapper of the SafetyCard Editor. Used to handle events of the editor
 * 
 *
 */
public class SafetyCardEditorWrapper extends DIEditorPart<SafetyCardPart> implements IGenericEditor
{
	private static final String PLUGIN_ID = "com.dravera.pas.motion.safetycard.common.gui";
	
	public SafetyCardEditorWrapper()
	{
		super(SafetyCardPart.class);
	}

	/**
	 * Created once when the class loads and shared by all editor instances.
	 */
	private static final Image SAFETYCARD_IMAGE = GUIUtils.createImage(PLUGIN_ID, "images/general/safetycard_icon.png"); //$NON-NLS-1$
	
	private SafetyCardPartController _controller;

	private SafetyCardInformation _information;

	private UISyncedModelChangeAdapter _nameAdapter;

	@Override
	public void createPartControl(Composite parent)
	{
		super.createPartControl(parent);
		// Runs after super.createPartControl, so getComponent can return the created
		// SafetyCardPart.
		initPart();
	}

	private void initPart()
	{
		SafetyCardPart scardPart = (SafetyCardPart) getComponent();
		if ( scardPart != null)
		{
			MotionEditorInput motionInput = null;

			IEditorInput input = getEditorInput();
 
			// For any other input type the part is left uninitialized, no adapter is added, and
			// only the title image is set.
			if (input instanceof MotionEditorInput) 
			{
				motionInput = (MotionEditorInput) input;
  
				SafetyCard card = (SafetyCard) motionInput.getModelObject();
 
				// The controller shares the input's undo context, so edits join that input's undo
				// history.
				_controller = new SafetyCardPartController(card, motionInput.getUndoContext());
	
				SafetyCardComponentsFactory componentsFactory = new SafetyCardComponentsFactory();
				
				componentsFactory.setSafetyCardPartController(_controller);
 
				// The factory must already hold the controller when it is passed to the part.
				scardPart.initPart(getSite(), _controller, componentsFactory);
				
				scardPart.setWrapper(this);
				setPartName(card.getInformation().getName());
		
				addContentAdapters(card);
			}
			 
		}
		setTitleImage(SAFETYCARD_IMAGE);
	}

	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter)
	{
		MotionEditorInput input = getInput();
		Object adaptedObject = null;
		SafetyCard card = (SafetyCard) input.getModelObject();
 
		// Only the outline page is supplied, and a new one on each request. Any other adapter type
		// gives null.
		if (adapter.equals(IContentOutlinePage.class))
		{
			return new SafetyCardOutlinePage(card, this);
		}
		return adaptedObject;
	}
 
	private MotionEditorInput getInput() 
	{
		MotionEditorInput input = (MotionEditorInput) getEditorInput(); 		
		return input;
	}

	@Override
	public boolean isDirty()
	{
		return ((SafetyCardPart) getComponent()).isDirty();
	}

	public void firePropertyChange()
	{
		// Tells the workbench to query isDirty again, which delegates to the part.
		firePropertyChange(PROP_DIRTY);
	}

	public void closeMe()
	{
		SafetyCardPart scardPart = (SafetyCardPart) getComponent();
		scardPart.closeMe();
	}

	/**
	 * @return the _controller
	 */
	public SafetyCardPartController getController()
	{
		return _controller;
	}
 
	/**
	 * Adds adapters to content parts of the safety card that needs processing of
	 * further changes to their model.
	 * 
	 * @param card the card to process
	 */
	private void addContentAdapters(final SafetyCard card)
	{		
		// The adapter stays on the information object until this editor is disposed.
		_information = card.getInformation();
		_information.eAdapters().add(_nameAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.AFTER)
		{

			@Override
			public void handleNotifyChanged(Notification notification)
			{
				// Only notifications with feature ID 3 of SafetyCardInformation rename the part,
				// which then shows the card's current name.
				if(notification.getFeatureID(SafetyCardInformation.class) == 3) 
				{
					setPartName(card.getInformation().getName());
				}	
			}
		});
	}

	@Override
	public void dispose()
	{
		// _information is null when initPart did not reach addContentAdapters, for example with a
		// non-MotionEditorInput input.
		if (_information != null)
		{
			_information.eAdapters().remove(_nameAdapter);
		}
		super.dispose();
	}

	public boolean isConnected()
	{
		// Reads the live online state from the controller's device manager; _controller is set
		// only by initPart.
		return _controller.getOnlineDeviceManager().isOnline();
	}
}
