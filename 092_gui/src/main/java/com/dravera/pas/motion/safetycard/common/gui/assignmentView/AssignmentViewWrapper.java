/*
 * Hosts AssignmentView as an Eclipse view through DIViewPart and keeps it linked to the active
 * editor. A part listener is registered on the page in init and removed in dispose. That listener
 * receives this wrapper and is the source of the editorActivated and editorDeactivated callbacks.
 * Activation extracts the safety card from either of two editor wrapper kinds and pushes it into
 * the view. Deactivation clears the view unless the editor that is now active is one of those
 * kinds.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.e4.tools.compat.parts.DIViewPart;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;

public class AssignmentViewWrapper extends DIViewPart<AssignmentView> implements ISafetyCardPartListener {


	private IPartListener2 linkWithEditorPartListener;

	public AssignmentViewWrapper() {
		super(AssignmentView.class);
		
		// Created once in the constructor, so the same instance is added in init and removed in
		// dispose.
		linkWithEditorPartListener = new AssignmentViewPartListener(this);
	}
	
	@Override
	public void init(IViewSite site) throws PartInitException {
		if(site != null)
		{
			// Register part listener.
			site.getPage().addPartListener(linkWithEditorPartListener);
		}

		// The listener is registered before the view is initialised; a null site skips
		// registration.
		super.init(site);
	}
	
	@Override
	public void editorActivated(IEditorPart activeEditor) {
		SafetyCard card = getSafetyCardFromActiveEditor(activeEditor);
		// Other editors yield a null card, so the view keeps what it last showed.
		if (getComponent() != null && card != null) {
			getComponent().updateSafetyCard(card);
		}
	}
	
	private SafetyCard getSafetyCardFromActiveEditor(IEditorPart activeEditor) {
		SafetyCard card = null;
		
		// Both editor kinds expose the card the same way, through their part's controller. Any
		// other editor returns null.
		if (activeEditor instanceof SafetyCardEditorWrapper) {
			SafetyCardEditorWrapper safetyCardWrapper = (SafetyCardEditorWrapper) activeEditor;
			SafetyCardPart part = (SafetyCardPart) safetyCardWrapper.getComponent();
			card = part.getController().getSafetyCardModel();
		} else if (activeEditor instanceof Sx6CardEditorWrapper) {
			Sx6CardEditorWrapper sx6Wrapper = (Sx6CardEditorWrapper) activeEditor;
			Sx6CardPart part = (Sx6CardPart) sx6Wrapper.getComponent();
			card = part.getController().getSafetyCardModel();
		}
		return card;
	}

	@Override
	public void editorDeactivated() {
		IEditorPart activeEditor = GUIUtils.getActiveEditor();
		// Clears only when no editor is active or the active one shows no safety card. When
		// switching between safety card editors, the content stays until editorActivated replaces
		// it.
		if (activeEditor == null || ((!(activeEditor instanceof SafetyCardEditorWrapper)) && (!(activeEditor instanceof Sx6CardEditorWrapper)))) {
			this.getComponent().clear();
		}
	}

	@Override
	public void dispose() {
		if (getSite() != null && getSite().getPage() != null) {
			getSite().getPage().removePartListener(linkWithEditorPartListener);
		}
		super.dispose();
	}

	@Override
	public AssignmentView getComponent() {
		// Narrows the type so callers can use AssignmentView methods directly.
		return (AssignmentView) super.getComponent();
	}
}
