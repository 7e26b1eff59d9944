package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains the data basis for refreshing forced variables.
 *
 */
public class ForceRefreshInfoContainer 
{
	/**
	 * Both fields start as empty mutable collections. The setters replace them by reference
	 * without copying.
	 */
	private List<WatchedVariable> 		matchedVars = new ArrayList<WatchedVariable>();
	private Map<WatchedVariable, ForceJob> 	variableToJobs = new HashMap<WatchedVariable, ForceJob>();
	
	public ForceRefreshInfoContainer(){}
	
	
	/**
	 * Sets all {@link WatchedVariable} which are actually
	 * in the force job.
	 * 
	 * @param matchedVars
	 */
	public void setMatchedVars(List<WatchedVariable> matchedVars) {
		// Stores the caller's list itself, so later edits by the caller show up here.
		this.matchedVars = matchedVars;
	}
	/**
	 * Retrieves all {@link WatchedVariable} which are actually
	 * in the force job.
	 * 
	 * @return
	 */
	public  List<WatchedVariable> getMatchedVars() {
		return matchedVars;
	}


	/**
	 * Gets the	{@link WatchedVariable} to {@link ForceJob} map.
	 * 
	 * @return Returns the variableToJobs.
	 */
	public Map<WatchedVariable, ForceJob> getVariableToJobs() 
	{
		return this.variableToJobs;
	}

	/**
	 * Sets the	{@link WatchedVariable} to {@link ForceJob} map.
	 * 
	 * @param variableToJobs The variableToJobs to set.
	 */
	public void setVariableToJobs(Map<WatchedVariable, ForceJob> variableToJobs) 
	{
		// Stores the caller's map itself. Keys rely on WatchedVariable equality and hashing.
		this.variableToJobs = variableToJobs;
	}
}
