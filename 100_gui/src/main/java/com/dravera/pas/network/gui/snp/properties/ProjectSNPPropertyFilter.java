package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IFilter;

/**
 * The ProjectSNPPropertyFilter class accepts projects that are open and not
 * corrupt on disk.
 */
public class ProjectSNPPropertyFilter implements IFilter{

	 
	/**
	 * Filter for property 
	 */
    @Override
    public boolean select(final Object toTest) 
    {
		// Non-project inputs, closed projects and projects corrupt on disk get no SNP property
		// section.
		if (toTest instanceof IPasProject) {
	        IPasProject project = (IPasProject) toTest;
	        
	        if(project.isEclipseProjectOpen()&& !project.isProjectCorruptOnDisk())
	        	return true;
	    }
    	return false;
    }	
    

}
