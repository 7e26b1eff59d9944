/*
 * Maps each model object the GEF viewer hands over to a matching edit part, giving every part it
 * creates the same theme, the same safety card and the same workspace. createEditPart checks the
 * model object's type against a fixed list, builds the matching edit part, and returns null for
 * anything it does not know. Connections get the root edit part instead of the workspace.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionPlaceholderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.IOPlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.RootEditPart;

/**
 * This class is responsible to create different edit parts in the GEF editor.
 */
public class SafetyCardEditPartFactory implements EditPartFactory {
	/** {@link ITheme} instance */
	private final ITheme _theme;

	/** {@link SafetyCard} instance */
	private final SafetyCard _safetyCard;

	/** {@link Workspace} instance */
	private final Workspace _workspace;
	
	/** {@link RootEditPart} instance */
	private final RootEditPart _root;

	/**
	 * Creates an instance of this class
	 * 
	 * @param root {@link RootEditPart} instance
	 * @param theme {@link ITheme} instance
	 * @param safetyCard {@link SafetyCard} instance
	 * @param isListenerActivated (<code>true</code> If the listeners are activate, otherwise <code>false</code>
	 */
	public SafetyCardEditPartFactory(final RootEditPart root, final SafetyCard safetyCard, final ITheme theme, final boolean isListenerActivated) {
		_theme = theme;
		_safetyCard = safetyCard;
		// The workspace is built from the card once, here, so that every edit part created later
		// reads and changes the same set of placeholders.
		_workspace = new Workspace(_safetyCard);
		_root = root;
	}

	@Override
	public EditPart createEditPart(final EditPart editPart, final Object modelObject) {
		EditPart part = null;

		// The type checks run in order and the first match decides the part, so an object that
		// passes more than one test gets the earlier branch.
		if (modelObject instanceof SafetyCard) {
			// This branch uses the card passed in as the model object; every other branch uses the
			// card given to the constructor.
			part = new SafetyCardEditPart(_workspace, (SafetyCard) modelObject, _theme);
		} else if (modelObject instanceof SafetyFunction) {
			part = new SafetyFunctionEditPart(_workspace, _safetyCard, (SafetyFunction) modelObject, _theme);
		} else if (modelObject instanceof SafetyCardIO) {
			part = new IOEditPart(_safetyCard, _workspace, (SafetyCardIO) modelObject, _theme);
		} else if (modelObject instanceof FunctionPlaceholderBlock) {
			part = new FunctionPlaceholderEditPart(_workspace, _safetyCard, (FunctionPlaceholderBlock) modelObject, _theme);
		} else if (modelObject instanceof IOPlaceHolderBlock) {
			part = new IOPlaceHolderEditPart(_safetyCard, _workspace, (IOPlaceHolderBlock) modelObject, _theme);
		} else if (modelObject instanceof Connection) {
			// A connection part gets the root edit part and the card, but not the workspace.
			part = new IOConnectionEditPart(_root, _safetyCard, (Connection) modelObject, _theme);
		} else if (modelObject instanceof LogicalFunction) {
			part = new LogicalFunctionEditPart(_workspace, _safetyCard, (LogicalFunction) modelObject, _theme);
		} else {
			// Any other object, including null (instanceof is false for null), is logged as an
			// error, and the method returns null with no part created.
			MotionLogger.logError(new Exception("Error. Failed to create an edit part for " + modelObject + ". " + "See " + this.getClass().getSimpleName()));
		}

		return part;
	}

}
