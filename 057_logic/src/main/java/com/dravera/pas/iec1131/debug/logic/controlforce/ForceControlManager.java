package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForceControlManager {
	
	protected WatchedVariable _variable;
	
	protected ForceControlManager(final WatchedVariable variable){
		_variable = variable;
	}
	
	public static boolean performStartPreCheck(){
		// Checks sync only for the watch list filtered by FILTER_DPDVAR. The overload below checks
		// the given variables instead.
		return WatchListFactory.getInstance().isSyncWithOnlineProgram(LogicUtils.WatchListFilter.FILTER_DPDVAR);
	}
	
	public static boolean performStartPreCheck(Collection<WatchedVariable> watchedVars){
		return WatchListFactory.getInstance().isSyncWithOnlineProgram(watchedVars);
	}
	
	/**
	 * Checks if the given variable and the variable of this job have the same, resolvable complex parent.
	 * @param var
	 * @param root
	 * @return true if both parents are found and equal, else false
	 */
	public boolean isSiblingOfJob(WatchedVariable var,IPlatformInstanceTreeNode root){
		//check if both variables are located in the same instance
		IPlatformInstanceTreeNode varParent = ForceControlLogicUtilities.getComplexVarParent(var, root);
		IPlatformInstanceTreeNode parent = ForceControlLogicUtilities.getComplexVarParent(_variable, root);
		// Two unresolvable parents (both null) do not count as siblings.
		if(varParent != null && parent != null && varParent.equals(parent))return true;
		return false;
	}
	
	
	
	/**
	 * Returns a string containing the names of all variables of the job.
	 * @param job
	 * @return
	 */
	protected String getVariableNames(AJob job){
		Set<String> fqvns = getFQVNs(job);
		// With a single FQVN the job is assumed to hold this manager's own variable, so its short
		// name is used without a lookup.
		if(fqvns.size()==1){
			return _variable.getVarName();
		}
		else{
			//several variables, retrieve them by fqvn 
			return getVariableNamesFromVariableList(fqvns);
		}
	}
	
	/**
	 * Returns a string containing the names of all watched variables whose fully qualified name is one of the given ones.
	 * @param fqvns The fully qualified variable names of all variables of the job
	 * @return
	 */
	private String getVariableNamesFromVariableList(Set<String> fqvns){
		List<String> varNames = new ArrayList<String>();
		
		List<WatchedVariable> allVars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
		// Matching is case-insensitive, and the first watched variable with that name wins. FQVNs
		// with no match are silently omitted.
		for(String fqvn: fqvns){
			for(WatchedVariable var: allVars){
				String varFqvn = var.getFullyQualifiedName();
				if(varFqvn.equalsIgnoreCase(fqvn)){
					varNames.add(var.getVarName());
					break;
				}
			}
		}
		// List.toString formatting, for example "[a, b]", or "[]" when nothing matched.
		return varNames.toString();
	}
	
	/**
	 * Collects all fully qualified variable names of the job.
	 * @param job
	 * @return
	 */
	public Set<String> getFQVNs(AJob job){
		Set<String> fqvns = new HashSet<String>();
		// A copy of the key set, so later changes to the job do not alter the returned set and
		// vice versa.
		fqvns.addAll(job.getJob().keySet());
		return fqvns;
	}

	/**
	 * Adds or updates the job item of the given variable.
	 * @param job
	 * @param variable
	 * @param errors
	 */
	protected void addVariableToRegisteredJob(AJob job,WatchedVariable variable,List<VariableError> errors){
		ForceControlLogicUtilities.updateJobItem(job, variable,errors);
	}
}
