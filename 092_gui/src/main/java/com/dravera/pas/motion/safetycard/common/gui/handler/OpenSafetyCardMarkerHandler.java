package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.IMarkerEditorOpenAction;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.e4.tools.compat.parts.DIEditorPart;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;

/**
 * Marker editor open action for Safety Modules. If the Marker has a
 * SafetyModule associated, this handler will open the Safety module editor. If
 * the marker names a component, it will make an additional call to the
 * referenced editor part to select that component.
 */
public class OpenSafetyCardMarkerHandler implements IMarkerEditorOpenAction {

	@Override
	public void doOpen(IMarker marker) {
		try {
			// The cast assumes the attribute holds an EObject; a value of any other type throws
			// ClassCastException, which the CoreException handler does not catch.
			EObject object = (EObject) marker.getAttribute("OBJECT_VALIDATED"); //$NON-NLS-1$
			SafetyCard safetyCard = SafetyCardInspector.getParentSafetyCard(object);

			if (safetyCard == null) {
				MotionLogger.logInfo(
						"Error: Failed to create SafetyCard for " + object, "com.dravera.pas.motion.safetycard.common.gui"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				// Opening goes first so that the editor lookup on the next line can find the part
				// just created; if opening was refused, the lookup yields nothing and no selection
				// happens.
				OpenSafetyCardPartHandler.openSafetyCardPart(safetyCard);
				IEditorPart editorPart = SafetyCardUIUtils.getEditorPart(safetyCard);

				DIEditorPart<SafetyCardPart> safetyCardEditor = null;
				DIEditorPart<Sx6CardPart> sx6CardEditor = null;
				// Only the two known wrapper types get a selection; any other editor is opened but
				// left untouched.
				if (editorPart instanceof DIEditorPart) {
					boolean isEditor = editorPart instanceof SafetyCardEditorWrapper;
					boolean isSx6CardEditor = editorPart instanceof Sx6CardEditorWrapper;
					if (isEditor) {
						safetyCardEditor = (DIEditorPart<SafetyCardPart>) editorPart;
					} else if (isSx6CardEditor) {
						sx6CardEditor = (DIEditorPart<Sx6CardPart>) editorPart;
					}
				}
				// Select action
				if (safetyCardEditor != null || sx6CardEditor != null) {
					// A marker without this attribute only opens the editor, with no component
					// selected.
					String componentID = (String) marker.getAttribute("OBJECT_OPEN_ACTION"); //$NON-NLS-1$
					if (componentID != null) {
						if (safetyCardEditor != null) {
							selectComponentSafetyCard(safetyCardEditor, componentID);
						} else {
							selectComponentSx6Card(sx6CardEditor, componentID);
						}
					}
				}

			}

		} catch (CoreException e) {
			// Reading a marker attribute can fail with CoreException, for example when the marker
			// no longer exists; the failure is logged and nothing is opened or selected.
			MotionLogger.logError(e);
		}
	}

	/**
	 * selects the component with the given id.
	 */
	private void selectComponentSafetyCard(DIEditorPart<SafetyCardPart> safetyCardPart, String componentID) {
		((SafetyCardPart) safetyCardPart.getComponent()).getContainer().selectComponent(componentID);
	}

	/**
	 * selects the component with the given id.
	 */
	private void selectComponentSx6Card(DIEditorPart<Sx6CardPart> safetyCardPart, String componentID) {
		((Sx6CardPart) safetyCardPart.getComponent()).getContainer().selectComponent(componentID);
	}

}
