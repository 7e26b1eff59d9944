package com.dravera.pas.motion.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;

import java.util.Observable;
import java.util.Observer;

/**
 * Implements the Observer Pattern for Updating the Project Tree when Comm Logics are Added or Removed
 * 
 *
 */
public class CommLogicMapObserver implements Observer{
	
	
	/**
	 * Created eagerly so the static block below can register it with the core logic as soon as
	 * this class is loaded.
	 */
	private static CommLogicMapObserver _instance = new CommLogicMapObserver();
	
	static{
		// Registration happens once per class load, so a single observer receives every change to
		// the comm logic map.
		MotionCoreLogic.getInstance().addCommunicationLogicMapObserver(_instance);
	}
	
	
	private CommLogicMapObserver(){}
	
	/**
	 * Singleton Accessor
	 * @return the single instance
	 */
	public static CommLogicMapObserver getInstance(){
		return _instance;
	}

	/**
	 * When a comm logic is added or removed, update the motion device project tree
	 */
	@Override
	public void update(Observable o, Object obj) {
		// Observers may be notified from a non-UI thread, so the tree refresh is posted to the
		// display thread and runs later.
		GUIUtils.getDisplay().asyncExec(new Runnable(){

			@Override
			public void run() {
				GUIUtils.refreshProjectManagerTree();
			}});
	}
}
