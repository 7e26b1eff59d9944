/*
 * Receives motion-project lifecycle events and device deletions through IComponentsProjectManager
 * and forwards each one, unchanged, to the matching SafetyCardProjectManager method. Create, load,
 * save and close map one to one onto the project calls, and deleting a device removes the
 * SafetyCards linked to it. Exceptions from the manager are passed on to the caller without being
 * caught.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.extensionpoints.IComponentsProjectManager;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;

/**
 * Convenience adapter that translates calls to the {@link IComponentsProjectManager} interface to {@link SafetyCardProjectManager} methods.
 */
public class SafetyCardComponentProjectManagerAdapter implements IComponentsProjectManager
{

    /**
     * The singleton is fetched once, when the adapter is created, and every forwarded call goes to
     * that same instance.
     */
    private SafetyCardProjectManager _projectManagerInstance = SafetyCardProjectManager.getInstance();

    @Override
    public void onMotionProjectCreated(MotionProject motionProject) throws Exception
    {
        _projectManagerInstance.createProject(motionProject);
    }

    @Override
    public void onMotionProjectLoaded(MotionProject motionProject) throws Exception
    {
        _projectManagerInstance.loadProject(motionProject);
    }

    @Override
    public void onMotionProjectSaved(MotionProject motionProject) throws IOException, ExecutionException
    {
        _projectManagerInstance.saveProject(motionProject);
    }

    @Override
    public void onMotionProjectClosed(MotionProject motionProject)
    {
        _projectManagerInstance.closeProject(motionProject);
    }

    @Override
    public void onDeviceDelete(IRawDevice device) throws Exception
    {
        _projectManagerInstance.deleteLinkedSafetyCards(device);
    }
}
