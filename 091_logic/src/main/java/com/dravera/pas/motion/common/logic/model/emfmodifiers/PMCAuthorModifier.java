/*
 * Sets the author text of a PMC object. The constructor stores the target and the new value. The
 * write happens only in modify(). The PMC is also reported as the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class PMCAuthorModifier
    extends AEMFModifier
{
    /**
     * The fields have package access, so other classes in this package can read or replace them
     * before modify() runs.
     */
    PMC pmcProject;
    String author;


    /**
     * Instantiates a new pMC author modifier.
     *
     * @param pmcProject the pmc project
     * @param author the author
     */
    public PMCAuthorModifier(PMC pmcProject, String author)
    {
        this.pmcProject = pmcProject;
        this.author = author;
    }


    /**
     * @see AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // The stored value is written without any check, so null or an empty string is passed to
        // setAuthor as given.
        pmcProject.setAuthor(author);
        // Success is reported unconditionally; nothing in this method yields another status.
        return Status.OK_STATUS;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Modify_PMC_Author;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        return pmcProject;
    }

}
