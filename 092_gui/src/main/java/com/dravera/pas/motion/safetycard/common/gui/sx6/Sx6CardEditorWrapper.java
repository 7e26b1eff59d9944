/*
 * Presents an Sx6CardPart as an Eclipse editor. After the injected part is created, the editor
 * takes the SafetyCard from a MotionEditorInput, builds a controller and a components factory,
 * hands both to the part, and titles the editor with the card's name. An adapter on the card
 * information renames the editor when that name changes, and dispose detaches it. Dirty state and
 * closing go to the part, and the outline page is built from the editor input.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.editors.IGenericEditor;
import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.e4.tools.compat.parts.DIEditorPart;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class Sx6CardEditorWrapper extends DIEditorPart<Sx6CardPart> implements
		IGenericEditor {

	/**
	 * Plugin relevant information (used for icons)
	 */
	private static final String PLUGIN_ID = "com.dravera.pas.motion.safetycard.common.gui";
	private static final Image SAFETYCARD_IMAGE = GUIUtils.createImage(PLUGIN_ID,
			"images/general/safetycard_icon.png");
	
	private SafetyCardPartController _controller;
	
	private SafetyCardInformation _cardInformation;
	
	private UISyncedModelChangeAdapter _nameAdapter;
	
	/**
	 * Default constructor.<br>
	 */
	public Sx6CardEditorWrapper() {
		super(Sx6CardPart.class);
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		// initPart reads getComponent(), which is only set up once super.createPartControl has
		// run.
		initPart();
	}

	/**
	 * Initializes the UI part to display the resource
	 */
	private void initPart() {
		Sx6CardPart scardPart = (Sx6CardPart) getComponent();		
		if (scardPart != null) {
			MotionEditorInput motionInput = null;
			IEditorInput input = getEditorInput();
			// With any other input, _controller and the name adapter stay unset and only the title
			// image is applied.
			if (input instanceof MotionEditorInput) {
				motionInput = (MotionEditorInput) input;
				SafetyCard card = (SafetyCard) motionInput.getModelObject();
				// The controller shares the input's undo context, so undo and redo cover edits
				// made through the part.
				_controller = new SafetyCardPartController(card, motionInput.getUndoContext());
				Sx6SafetyComponentsFactory componentsFactory = new Sx6SafetyComponentsFactory();
				componentsFactory.setSafetyCardPartController(_controller);
				scardPart.initPart(this.getSite(), _controller, componentsFactory);
				scardPart.setWrapper(this);
				setPartName(card.getInformation().getName());
				
				addContentAdapters(card);
			}
			
		}
		// set the image
		setTitleImage(SAFETYCARD_IMAGE);
	}

	/**
	 * Casts the editor input to MotionEditorInput through getInput. It builds a new outline page
	 * on each IContentOutlinePage request and returns null for every other adapter type.
	 */
	public Object getAdapter(Class adapter) {
		MotionEditorInput input = getInput();
		Object adaptedObject = null;

		SafetyCard card = (SafetyCard) input.getModelObject();
		
		if (adapter.equals(IContentOutlinePage.class)){
			return new Sx6CardOutlinePage(card, this);
		}
		return adaptedObject;
	}

	/**
	 * Return the input of this editor
	 * 
	 * @return a MotionEditorInput instance
	 */
	private MotionEditorInput getInput() {
		MotionEditorInput input = (MotionEditorInput) this.getEditorInput();
		return input;
	}
	
	@Override
	public boolean isDirty() {
		return ((Sx6CardPart)getComponent()).isDirty();
	}

	public void firePropertyChange() {
		// PROP_DIRTY makes the workbench call isDirty again, which reads the part's own dirty
		// flag.
		this.firePropertyChange(IEditorPart.PROP_DIRTY);		
	}

	public void closeMe() {
		Sx6CardPart scardPart = (Sx6CardPart) getComponent();
		scardPart.closeMe();
	}
	
	public SafetyCardPartController getController() {
		return _controller;
	}
	
	private void addContentAdapters(final SafetyCard card) {
		// handle name change
		_cardInformation = card.getInformation();
		_nameAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.AFTER) {
			@Override
			public void handleNotifyChanged(Notification notification) {
				// feature 3 is the name of the safety card information
				if (notification.getFeatureID(SafetyCardInformation.class) == 3) {
					setPartName(card.getInformation().getName());
				}
			}
		};
		// The adapter is kept in a field so that dispose can remove this same instance from the
		// card information.
		_cardInformation.eAdapters().add(_nameAdapter);
	}
	
	@Override
	public void dispose() {
		// Both fields stay null when initPart found no component or no MotionEditorInput, so there
		// is nothing to detach.
		if (_cardInformation != null && _nameAdapter != null) {
			_cardInformation.eAdapters().remove(_nameAdapter);
		}
		super.dispose();
	}
	
	public boolean isConnected() {
		// Needs _controller, which initPart sets only for a MotionEditorInput.
		return _controller.getOnlineDeviceManager().isOnline();
	}
	
}
