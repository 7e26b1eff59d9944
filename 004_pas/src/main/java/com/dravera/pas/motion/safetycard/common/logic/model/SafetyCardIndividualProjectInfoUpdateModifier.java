/*
 * Copies project metadata from a source SafetyCardIndividualProjectData into the data object
 * already attached to a safety card, as one undoable edit. The attached object is updated field by
 * field and is not replaced. For that reason getModifiableObject() returns that attached object
 * and not the card.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardIndividualProjectInfoUpdateModifier extends AEMFModifier
{

	private final SafetyCard _safetyCard;
	private final SafetyCardIndividualProjectData _individualProjectDataSource;
	
	public SafetyCardIndividualProjectInfoUpdateModifier(SafetyCard sc, SafetyCardIndividualProjectData ipd)
	{
		_safetyCard = sc;
		_individualProjectDataSource = ipd;
	}
	
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		
		// The target is looked up when modify() runs, not at construction, so it is whatever data
		// object the card holds at that moment.
		SafetyCardIndividualProjectData ipd = _safetyCard.getIndividualProjectData();
				
		// Exactly six fields are copied: author, comment, date, name, project ID and tool version.
		// Any other field of the target keeps its current value.
		ipd.setAuthor(_individualProjectDataSource.getAuthor());
		ipd.setComment(_individualProjectDataSource.getComment());
		ipd.setDate(_individualProjectDataSource.getDate()); 
		ipd.setName(_individualProjectDataSource.getName());
		ipd.setProjectID(_individualProjectDataSource.getProjectID());
		ipd.setToolVersion(_individualProjectDataSource.getToolVersion());
		
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {

		return "Update individual project data info";
	}

	@Override
	public EObject getModifiableObject() {

		return _safetyCard.getIndividualProjectData();
	}

}
