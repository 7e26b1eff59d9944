/*
 * Refreshes stored checksums for trace-rule model objects. updateCRC runs the EMF model switch,
 * which calls the case method matching the object's type, and each case asks the PAS project to
 * update the CRC of one file in that object's folder. canUpdateCRC is the check a caller makes
 * first, and it accepts instances of the two domain classes registered in the constructor.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;

public class TraceRuleCRCUpdater extends TRModelSwitch<PBaseObject> implements ICRCUpdater {

    private IPasProject _pasProject;
    /**
     * Classes accepted by canUpdateCRC; subclasses match too because the test uses isInstance.
     */
    private final List<Class<?>> _domainClassList = new ArrayList<>();
    
    public TraceRuleCRCUpdater(IPasProject pasProject) {
        _pasProject = pasProject;
        _domainClassList.add(TRRootContainer.class);
        _domainClassList.add(TraceRule.class);
    }
    
    public PBaseObject caseTRRootContainer(TRRootContainer trRootContainer) {
        StringBuilder filenameBuilder = new StringBuilder(".").append("config");
        _pasProject.updateCRC(trRootContainer.getFolder().getFile(filenameBuilder.toString()));
        return trRootContainer;
    }

    public PBaseObject caseTraceRule(TraceRule traceRule) {
        IFolder traceRuleFolder = traceRule.getFolder();
        StringBuilder filenameBuilder = new StringBuilder(".").append("trace_rule");
        IFile traceRuleAssociatedFile = traceRuleFolder.getFile(filenameBuilder.toString());
        // The rule file is optional, so a missing one is skipped rather than passed to updateCRC;
        // the root container's config file gets no such check.
        if (traceRuleAssociatedFile.exists()) {
            _pasProject.updateCRC(traceRuleAssociatedFile);
        }
        return traceRule;
    }

    @Override
    public boolean canUpdateCRC(EObject eObject) {
        return _domainClassList.parallelStream().filter(e -> e.isInstance(eObject)).findFirst().isPresent();
    }

    @Override
    public void updateCRC(EObject eObject) {
        doSwitch(eObject);
    }

}
