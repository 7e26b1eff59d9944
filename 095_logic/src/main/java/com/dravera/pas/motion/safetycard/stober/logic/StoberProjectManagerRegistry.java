package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry for a project manager that manages a stober project and its corresponding motion model and 
 * safety card operations (this is a singleton class).
 * StoberProject <=> MotionProject 1:1
 * MotionProject <=> SafetyCardProject 1:1
 */
public class StoberProjectManagerRegistry {

	/**
	 * Private constructor of the singleton
	 */
	private StoberProjectManagerRegistry(){}
	
    // volatile is needed so that multiple thread can reconcile the instance
    // is being initialized correctly when lazy instantiation is used
    private static volatile StoberProjectManagerRegistry _instance = new StoberProjectManagerRegistry();
    
   /**
    * Returns the singleton instance, creating it if necessary.
    * @return
    */
   public static StoberProjectManagerRegistry getInstance() {
	   // The field is already set eagerly at class load, so this double-checked branch only runs
	   // if the field has been cleared.
	   if (_instance == null) {
		   synchronized(StoberProjectManagerRegistry.class) {
			   if (_instance == null) {
				   _instance = new StoberProjectManagerRegistry();
			   }
		   }
	   }
	  return _instance;
   }

   
	/**
	 * Stores all the StoberProjectManager classes, which manages a StoberProject and its corresponding
	 * MotionProject and SafetyCardProject operations.<br>
	 * Maps DCSProjectID of SP to the corresponding SPM.
	 *
	 */
	private Map<String, StoberProjectManager> _stoberProjectManagersMap
		= Collections.synchronizedMap(new HashMap<String, StoberProjectManager>());
	
	/**
	 * Get the stober project manager by given key.
	 * @param key
	 * @return
	 */
	public StoberProjectManager get(String key) {
		// The key is the DCS project ID of the managed StoberProject, which is how put stores
		// entries.
		return _stoberProjectManagersMap.get(key);
	}
	
	/**
	 * Put a new manager into the map or update an old one. 
	 * @param stoberProjectManager
	 */
	public void put( StoberProjectManager stoberProjectManager) {
		// A second manager for the same DCS project ID replaces the first.
		_stoberProjectManagersMap.put(stoberProjectManager.getStoberProject().getDCSProjectID(), stoberProjectManager);
	}
	
	/**
	 * Remove a stober project manager from registry.
	 * @param key
	 * @return
	 */
	public StoberProjectManager remove( String key) {
		return _stoberProjectManagersMap.remove(key);
	}
	/**
	 * Remove a stober project manager from registry.
	 * @param mobjectToBeRemoved
	 * @return
	 */
	public StoberProjectManager remove( StoberProjectManager mobjectToBeRemoved) {
		return _stoberProjectManagersMap.remove(mobjectToBeRemoved.getStoberProject().getDCSProjectID());
	}
	
	/**
	 * Returns a registered {@link StoberProjectManager} for the given Motion project.
	 * @param motionProject the motion project
	 * @return {@link StoberProjectManager} for given Motion project. Null if none.
	 */
	public StoberProjectManager get(MotionProject motionProject) {
		StoberProjectManager objectToReturn = null;
		// A linear scan matching on project equality. Iterating a synchronizedMap's key set is not
		// atomic, so a concurrent put or remove can break it.
		for (String key : _stoberProjectManagersMap.keySet()) {
			objectToReturn = _stoberProjectManagersMap.get(key);
			if (objectToReturn.getStoberProject().equals(motionProject)) {
				return objectToReturn;
			}
		}
		return null;
	}
	
	public StoberProjectManager get(SafetyCardProject safetyCardProject) {
		// Goes through the card project's motion project, because managers are matched by their
		// StoberProject.
		return get( safetyCardProject.getMotionProject() );
	}
}
