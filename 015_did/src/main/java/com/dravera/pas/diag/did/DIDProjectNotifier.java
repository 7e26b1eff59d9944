package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;

import org.eclipse.emf.common.util.EList;

public class DIDProjectNotifier implements IPasEventListener {


    @Override
    public void handleEvent(IPasEvent event) {
        // only project activate events
        if(event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
        {
            // The model is taken from the project that raised the event, not from any other open
            // project.
            Project proj = event.getProject().getModel();
            //get diagnosticIDinfo
            DiagnosticIDInfoImpl didInfo = DIDModelUtils.getDiagocticIDInfo(proj);
            // Duplicates are found by value, since removeDuplicates uses a LinkedHashSet and
            // DiagnosticID compares its class, kind and number parts.
            if (didInfo != null) {//if there is no didinfo, do nothing
            	EList<DiagnosticID> usedDIDInProjectList = didInfo.getUsedDIDInProjectList();
            	//remove duplicates if they exist
            	boolean duplicatesRemoved = SaveUtils.removeDuplicates(usedDIDInProjectList);
            	if (duplicatesRemoved) {
				    try {
				        // The resource is saved only when something was removed, so opening a
				        // project without duplicates writes nothing.
				        didInfo.eResource().save(null);
				    } catch (IOException e) {
				        ExceptionLogger.logException(e);
				    }    		
            	}      
            }
        }
    }
}
