/*
 * Looks up safety-card model objects from the current workbench state, either the active editor or
 * the first element of the project tree selection. Two editor kinds are recognized:
 * SafetyCardEditorWrapper and Sx6CardEditorWrapper. The public component lookups first check that
 * the active editor is one of these kinds. They then delegate to getSafetyCardComponent, which
 * unwraps the editor to its part and components container and asks that container for a component
 * by name. No state is kept between calls, so each call reads the workbench afresh and yields null
 * when no suitable editor or selection is found.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IEditorPart;

/**
 * Class to support the DIS-GUI with additional functionalities.
 * 
 * 
 */
public class Util {

    /**
     * Gets the safety component fpr the safety function.
     * 
     * @param safetyCard
     *            safety card
     * @param componentName
     *            the component name of the safety function
     * @return safety component.
     */
    public static ISafetyCardComponent getSafetyComponentFromSafetyCardsActiveEditor(SafetyCard safetyCard,
        String componentName) {
        ISafetyCardComponent safetyComponent = null;
        IEditorPart editorPart = GUIUtils.getActiveEditor();
        // instanceof is false for a null editor, so with no active editor both flags are false and
        // the method returns null.
        boolean isSafetyCardEditorActive = editorPart instanceof SafetyCardEditorWrapper;
        boolean isSx6CardEditorActive = editorPart instanceof Sx6CardEditorWrapper;
        if (editorPart != null && (isSafetyCardEditorActive || isSx6CardEditorActive)) {
            String editPartTitle = editorPart.getTitle();
            // The component is looked up only when the editor title equals the card's information
            // name. A card named Axis1 with an editor titled Axis1 proceeds, while an editor
            // titled Axis2 gives null. A null card also gives null.
            String cardName = safetyCard != null ? safetyCard.getInformation().getName() : null;
            if (safetyCard != null && editPartTitle.equals(cardName)) {
                safetyComponent = getSafetyCardComponent(editorPart, componentName);
            }
        }

        return safetyComponent;
    }

    /**
     * Gets the safety function from the active editor.
     * 
     * @param componentName
     *            the component name of the safety function
     * @return safety component.
     */
    public static ISafetyCardComponent getSafetyComponentFromActiveEditor(String componentName) {
        ISafetyCardComponent safetyComponent = null;
        IEditorPart editorPart = GUIUtils.getActiveEditor();
        boolean isSafetyCardEditorActive = editorPart instanceof SafetyCardEditorWrapper;
        boolean isSx6CardEditorActive = editorPart instanceof Sx6CardEditorWrapper;
        if (editorPart != null && (isSafetyCardEditorActive || isSx6CardEditorActive)) {

            // There is no card-name check here, so the component comes from whichever of the two
            // safety editors is active.
            safetyComponent = getSafetyCardComponent(editorPart, componentName);
        }

        return safetyComponent;
    }

    /**
     * Expects an editor of one of the two wrapper types; any other editor falls through both
     * branches and returns null. The wrapper's component is cast to the matching part type before
     * its container is searched by componentName.
     */
    private static ISafetyCardComponent getSafetyCardComponent(IEditorPart editorPart, String componentName) {
        ISafetyCardComponent safetyComponent = null;
        boolean isSafetyCardEditorActive = editorPart instanceof SafetyCardEditorWrapper;
        boolean isSx6CardEditorActive = editorPart instanceof Sx6CardEditorWrapper;

        if (isSafetyCardEditorActive) {
            SafetyCardEditorWrapper wrapper = (SafetyCardEditorWrapper)editorPart;
            SafetyCardPart part = (SafetyCardPart)wrapper.getComponent();
            SafetyCardComponentsContainer container = part.getContainer();
            safetyComponent = container.getComponent(componentName);
        }
        else if (isSx6CardEditorActive) {
            Sx6CardEditorWrapper wrapper = (Sx6CardEditorWrapper)editorPart;
            Sx6CardPart part = (Sx6CardPart)wrapper.getComponent();
            Sx6CardComponentsContainer container = part.getContainer();
            safetyComponent = container.getComponent(componentName);
        }

        return safetyComponent;

    }

    /**
     * Gets the selected safety card from the project tree viewer.
     * 
     * @return selected safety card
     */
    public static SafetyCard getSelectedSafetyCardFromProjectTree() {
        SafetyCard safetyCard = null;
        ITreeSelection treeSelection = GUIUtils.getProjectTreeSelection();
        if (treeSelection != null) {
            // Only the first element counts, so in a multi-selection the other elements are
            // ignored. A first element that is not a SafetyCard gives null.
            Object selectedTreeObject = treeSelection.getFirstElement();
            if ((selectedTreeObject != null) && ((selectedTreeObject instanceof SafetyCard))) {
                safetyCard = (SafetyCard)selectedTreeObject;
            }
        }

        return safetyCard;
    }

    /**
     * Gets the selected safety card from active safety card editors.
     * 
     * @return selected safety card
     */
    public static SafetyCard getSelectedSafetyCardFromActiveEditor() {
        SafetyCard safetyCard = null;
        IEditorPart editorPart = GUIUtils.getActiveEditor();
        boolean isSafetyCardEditorActive = editorPart instanceof SafetyCardEditorWrapper;
        boolean isSx6CardEditorActive = editorPart instanceof Sx6CardEditorWrapper;
        if (editorPart != null && (isSafetyCardEditorActive || isSx6CardEditorActive)) {
            if (isSafetyCardEditorActive) {
                SafetyCardEditorWrapper cardEditor = (SafetyCardEditorWrapper)editorPart;
                // The editor input is cast to MotionEditorInput and its model object to
                // SafetyCard; both editor kinds read the card the same way.
                safetyCard = (SafetyCard)((MotionEditorInput)cardEditor.getEditorInput()).getModelObject();
            }
            else {
                Sx6CardEditorWrapper cardEditor = (Sx6CardEditorWrapper)editorPart;
                safetyCard = (SafetyCard)((MotionEditorInput)cardEditor.getEditorInput()).getModelObject();
            }

            // The card taken from the editor input serves only to supply its card ID. The value
            // returned is whatever SafetyCardConfigUtil.getSafetyCard yields for that ID, not the
            // editor's model object itself.
            safetyCard = SafetyCardConfigUtil.getSafetyCard(safetyCard.getInformation().getCardID());
        }
        return safetyCard;
    }
}
