package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.UUID;

/**
 * this class holds all communication controllers (OperationController).
 * 
 * it allows to query an operation controller.
 * I.e. if a new ConnectionSettings object needs
 * an existing OperationController
 * 
 */
public class OperationManager extends Observable {
	
	/**
	 * Lazily created under the class lock, so threads calling getInstance share one instance.
	 */
	private static OperationManager instance;
	private List<OperationController> controllers = new ArrayList<OperationController>(); 
	
	public static synchronized OperationManager getInstance(){
		if(instance == null){
			instance = new OperationManager();
		}
		return instance;
	}
	
	/**
	 * this query returns the OperationController by ConnectionSettings
	 * if there is no controller for ConnectionSettings assigned,
	 * the OM creates a new one.
	 */
	public OperationController getOperationController(ConnectionSettings settings){
		
		OperationController oc = findController(settings);
		
		if(oc == null){						
			oc = new OperationController(settings);
			controllers.add(oc);	
			notifyChange();
		}
		
		debugOutput();
		
		return oc;
	}
	
	private void notifyChange(){
		setChanged();
		notifyObservers();
	}	

	/**
	 * returns the operation controller with the connector ID "id"
	 */
	public OperationController getOperationController(UUID id){
		
		// iterate all controllers
		for(OperationController oc : this.controllers){			
			// if a controller has the same connector-id we found it
			if(oc.getConnector().getId().compareTo(id) == 0){
				return oc;
			}
		}		
		return null;
	}
	
	private OperationController findController(ConnectionSettings settings){
				
		// iterate all controllers
		for(OperationController oc : this.controllers){
			// a controller with the same connection has been found
			if(oc.getConnectionSettings()!=null){				
				if(oc.getConnectionSettings().compareConnection(settings) == true ){				
					return oc;
				}
			}
		}

		// not found
		return null;
	}	
	
	public void closeController(OperationController oc){
		// Disconnects before deregistering; removeController then notifies the observers, and the
		// notifyChange after it fires a second notification.
		oc.getConnector().disconnect();
		
		removeController(oc);
		
		notifyChange();
	}
	
	public void removeController(OperationController oc){
		this.controllers.remove(oc);		
		notifyChange();		
		debugOutput();
	}
	
	public OperationController[] getControllerArray(){
		OperationController[] array = new OperationController[controllers.size()];
		controllers.toArray(array);
		
		return array;
	}	
	
	/**
	 * Returns the live internal list; callers that close controllers while iterating must copy it
	 * first, as closeAllOCConnections does.
	 */
	public List<OperationController> getControllerList(){
		return controllers;
	}
	
	public void debugOutput(){
		System.out.println("============OPEN CONNECTIONS===============");
		for(OperationController oc : controllers){
			if(oc!=null){
				if(oc.getConnectionSettings()!=null){
					System.out.println(oc.getConnectionSettings().getSummary());
				}
			}
		}
		System.out.println("===========================================");		
	}
	
	public void closeAllOCConnections(){
		try{
			// we must make a copy of the operation controller list
			// since the list iterated over
			// changes if we remove an element!!
			List<OperationController> palist = new ArrayList<OperationController>(); 
			for(OperationController opc : getInstance().getControllerList() ){				
				palist.add(opc);
			}
			
			
			// do the connection cleanup
			for(OperationController opc :palist ){ 
				opc.closeConnection();
			}
		}catch(Exception e){
			MotionLogger.logError(e);
		}
		
	}
}
