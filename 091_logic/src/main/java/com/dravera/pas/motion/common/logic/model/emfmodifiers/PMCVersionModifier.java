/*
 * Sets the version text of a PMC object. The constructor stores the target and the new value. The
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

public class PMCVersionModifier
    extends AEMFModifier
{
    /**
     * The fields have package access, so other classes in this package can change the target or
     * the version before modify() runs.
     */
    PMC pmcProject;
    String version;


    /**
     * Instantiates a new pMC version modifier.
     *
     * @param project the project
     * @param version the version
     */
    public PMCVersionModifier(PMC project, String version)
    {
        this.pmcProject = project;
        this.version = version;
    }


    /**
     * @see AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // The version string is stored as given; its format is not checked here, so any text, null
        // included, reaches the model.
        pmcProject.setVersion(version);
        // OK is returned unconditionally, whatever value was written.
        return Status.OK_STATUS;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Modify_PMC_Version;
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
