/*
 * Removes every connection from a safety card as one undoable modification. It first clears the IO
 * ids stored in each of the card's functions. It then collects the diagram edit parts of the
 * connection model objects and passes them to DeleteConnectionHandler to be deleted.
 */
package com.dravera.pas.motion.safetycard.common.gui.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.handler.DeleteConnectionHandler;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;

public class ClearConnectionsModifier extends AEMFModifier{

	
	private final SafetyCard _safetyCard;
	
	public ClearConnectionsModifier(final SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}
	
	@Override
	public IStatus modify() throws ExecutionException {
		// This assumes the card has a functions container, and would throw a NullPointerException
		// if it did not.
		List<Function> functionList = _safetyCard.getFunctionsContainer().getFunctions();
		
		for(Function function : functionList)
		{
			FunctionHelper.clearSafetyFunctionIOIds(function);
		}
		
		// This collects the edit parts whose model objects are ConnectionImpl instances belonging
		// to this card.
		List<EditPart> ioEditPartList = GEFUtil.getEditParts(_safetyCard, ConnectionImpl.class);
		DeleteConnectionHandler.deleteConnection(ioEditPartList);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Clearing Connections from model.";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

}
