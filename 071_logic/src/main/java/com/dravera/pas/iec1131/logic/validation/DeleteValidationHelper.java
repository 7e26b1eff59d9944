package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A helper class for delete operations validation.
 */
public class DeleteValidationHelper
{
	/** The one and only instance of the class */
	private static DeleteValidationHelper m_Instance = null;
	/** The list of objects from the platform tree which will be deleted */
	private List<IMExecution> _objectsToDelete = new ArrayList<IMExecution>();
	/** Dependent POUs of deleted POUs that are read, read/certify or hidden */
	private List<POU> _dependentPOUs = new ArrayList<POU>();

	/**
	 * Returns the one and only instance of the class.
	 * 
	 * @return - the DeleteValidationHelper.
	 */
	public static DeleteValidationHelper getInstance()
	{
		// only one instance allowed
		if(m_Instance == null)
		{
			// Lazy creation without synchronization, so concurrent first calls may create separate
			// instances.
			m_Instance = new DeleteValidationHelper();
		}
		return m_Instance;
	}

	/**
	 * Gets a list of objects to delete.
	 * 
	 * @return - list of all objects to be deleted.
	 */
	public List<IMExecution> getObjectsToDelete()
	{
		// Returns the live list, so callers see and can change the helper's own state.
		return _objectsToDelete;
	}

	/**
	 * Adds objects for deletion.
	 * 
	 * @param objectsToDelete - all objects that are to be deleted.
	 */
	public void setObjectsToDelete(final List<IMExecution> objectsToDelete)
	{
		// Appends rather than replaces; entries collect across calls until cleanAllObjects is
		// called.
		_objectsToDelete.addAll(objectsToDelete);
	}

	/**
	 * Deletes all temporary lists of interfaceModelObjects.
	 */
	public void cleanAllObjects()
	{
		_objectsToDelete.clear();
		_dependentPOUs.clear();
	}
	
	/**
	 * Collects the hidden dependent POUs of the READ_CERTIFY programs in the given set, so they can be deleted as well.
	 * 
	 * @param setForDeletion - A Set.
	 * 
	 * @return A Set<POU> - the hidden dependent POUs.
	 */
	public Set<POU> getProtectionDependentPOUs(final Set<PBaseObject> setForDeletion)
	{
		// Only hidden POUs called by READ_CERTIFY programs are collected; other protection states
		// contribute nothing.
		Set<POU> hiddenPOUs = new HashSet<POU>();
		for(PBaseObject pou : setForDeletion)
		{
			if(pou instanceof Program)
			{
				Program program = (Program)pou;
				ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
				// Assumes every program has a protection property with a non-null status.
				if(status.equals(ProtectionStatus.READ_CERTIFY))
				{
					Set<PElem> allDependents = LogicUtils.getDependentPElems(program);
					for(PElem elem : allDependents)
					{
						// Each dependent is cast to Program, so a dependent resolving to another
						// POU type throws ClassCastException; a null lookup fails at isHidden.
						Program calledPou = (Program)ProjectNavigation.getPOUByID(program.getProject(), elem.getId());
						if(!hiddenPOUs.contains(calledPou))
						{
							if(calledPou.isHidden())
								hiddenPOUs.add(calledPou);
						}							
					}
				}
			}
		}
		return hiddenPOUs;
	}

	/**
	 * Adds dependent POUs of deleted POUs which are hidden or of type read, read/certify to the dependentPOUs list
	 * _dependentPOUs.
	 * 
	 * @param pous - A List of POU.
	 */
	public void addDepPousOfDeletedPOU(final List<POU> pous)
	{
		// Appends, so the same POU added twice appears twice.
		_dependentPOUs.addAll(pous);
	}

	/**
	 * Returns the dependentPOUs list.
	 * @return - A List of POU.
	 */
	public List<POU> getDepPousOfDeletedPOU()
	{
		return _dependentPOUs;
	}
}
