package com.dravera.pas.motion.common.logic.observe;

import java.util.List;
import java.util.Observer;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface for observer objects in Category Motion.
 */
public interface IMotionObserver extends Observer {

    /**
     * Updates this observer with data from the observed model.
     */
    void updateFromModel();

    /**
     * Needed for model observation...holds the model objects this
     * observer-object is registered at in list.
     * @return the modelObjectToObserve
     */
    List<EObject> getModelObjectsToObserve();
}
