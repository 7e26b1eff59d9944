/*
 * Sets the comment text of a PMC object. The constructor stores the target and the new text. The
 * write happens only in modify(). The same PMC is returned as the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class PMCCommentModifier
    extends AEMFModifier
{
    /**
     * The fields have package access, so other classes in this package can change the target or
     * the text before modify() runs.
     */
    PMC pmcProject;
    String comment;


    /**
     * Instantiates a new pMC comment modifier.
     *
     * @param project the project
     * @param comment the comment
     */
    public PMCCommentModifier(PMC project, String comment)
    {
        this.pmcProject = project;
        this.comment = comment;
    }


    /**
     * @see AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // The comment is written as given, with no check for null or empty text.
        pmcProject.setComment(comment);
        // OK is returned unconditionally; only an exception from the setter would end this call
        // differently.
        return Status.OK_STATUS;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Modify_Comment;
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
