/*
 * Attaches the safety card project's data container to a new EMF resource inside the motion
 * project's Eclipse project folder. The constructor takes the motion project from the given safety
 * card project and keeps both. modify() builds the path SafetyCard/sc.dat under the project
 * location and turns it into a file URI. The motion project's transactional editing domain then
 * creates the resource, and the container is added as its content.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;

import java.io.File;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier extends AEMFModifier {

    private SafetyCardProject _safetyCardProject;
    private MotionProject _motionProject;

    public InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier(SafetyCardProject safetyCardProject) {
        _motionProject = safetyCardProject.getMotionProject();
        _safetyCardProject = safetyCardProject;
    }

    @Override
    public IStatus modify() throws ExecutionException {

        //Create SafetyCardProject resource.
        IProject ipr = _motionProject.getEclipseProject();

        // File.separator is used between the folder and file names, so the relative part is
        // SafetyCard\sc.dat on Windows and SafetyCard/sc.dat elsewhere.
        IPath safetyCardProjectFile = ipr.getLocation().append("SafetyCard" + File.separator + "sc.dat");
        URI safetyCardProjectURI = URI.createFileURI(safetyCardProjectFile.toOSString());
        // The resource is only created in the editing domain's resource set here; nothing in this
        // method saves it.
        Resource safetyCardProjectResource = _motionProject.getTransactionalEditingDomain().createResource(safetyCardProjectURI.toString());
        // Adding the container to the contents makes it a root object of the new resource.
        safetyCardProjectResource.getContents().add(_safetyCardProject.getSafetyCardProjectDataContainer());
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        return Messages.SaveSafetyCardProjectWithMotionProjectModifier_Save;
    }

    @Override
    public EObject getModifiableObject() {
        // The modifiable object is the motion project's model, not the new safety card resource.
        return _motionProject.getModel();
    }

}
