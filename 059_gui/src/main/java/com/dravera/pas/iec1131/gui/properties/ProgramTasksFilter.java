package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class defines the filter for the Program object that is to be displayed on the 
 * Tasks tab. The Tasks tab will only display for a program that has a task definition.
 */
public class ProgramTasksFilter implements IFilter {

	public boolean select(Object toTest) { 

		// The instanceof check runs first, so the cast never sees a non-program object.
		if(toTest instanceof ProgramImpl && ((ITaskBasedDeployableUnit)toTest).getTaskDef() != null){
			return true;
		}
		else{
			return false;
		}
	}
}
