package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.IDownloadProjectListener;

import java.io.IOException;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class DownloadProjectListenerDID implements IDownloadProjectListener{

	@Override
	public void downloadComplete(IPasProject pasProject) {
		//get top element of current project
		Project proj = pasProject.getModel();
		//get diagnosticIDinfo
		DiagnosticIDInfoImpl didInfo = DIDModelUtils.getDiagocticIDInfo(proj);
		// The merge runs only after a completed download, moving the DIDs of the last build into
		// the project list.
		if (didInfo != null) {//if there is no didinfo, do nothing
			//create a new list of DIDs 
	        BasicEList<DiagnosticID> myDIDList = new BasicEList<DiagnosticID>();
	        //copy the DIDs of the last build to the new list
	        for (int counter = 0; counter < didInfo.getUsedDIDInLastBuildList().size(); counter++) {
	            // Within the last build list, entries are deduplicated by value with compareDID,
	            // and the first occurrence keeps its place in order.
	            DiagnosticID did = didInfo.getUsedDIDInLastBuildList().get(counter);
	            //search for duplicates
	            int duplicates = 0;
	            for (int index = 0; index < myDIDList.size(); index++) {
	                if (SaveUtils.compareDID(myDIDList.get(index), did)) {
	                    duplicates++;
	                    break;
	                }//if
	            }//for
	            //copy only non-existent entries
	            if (duplicates == 0) {
	                // Checking against the target list happens again in copyDIDsFromList, so this
	                // pass only removes repeats inside the build list itself.
	                myDIDList.add(did);
	            }//if
	        }//for
	        //copy everything from the new list
		    SaveUtils.copyDIDsFromList(didInfo.getUsedDIDInProjectList(), myDIDList);
	        //clear the used last compiled
	        SaveUtils.removeAllDIDsFromList(didInfo.getUsedDIDInLastBuildList());
	        // Clearing the build list before saving means a later download does not add the same
	        // DIDs again; the save is done even when nothing changed.
	        try{
			    didInfo.eResource().save(null);
			}
			catch(IOException e){
			    ExceptionLogger.logException(e);
			}
	    }

	}

}
