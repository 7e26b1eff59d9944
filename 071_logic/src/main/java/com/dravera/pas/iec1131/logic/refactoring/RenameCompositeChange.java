package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

/**
 * Top-level change that finishes the whole rename once all child changes have run.
 */
public class RenameCompositeChange extends CompositeChange
{    
    private RenameDelegate _delegate;

    public RenameCompositeChange(String name, RenameDelegate delegate)
    {
        super(name);
        _delegate = delegate;
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        //Make sure this change is always enabled. Otherwise changes to the graphical editor will not work!
        super.setEnabled(true);
    }
    
    /* We override the perform function to allow post-perform updates
     * at the end of the complete refactoring operation
     */
    @Override
    public Change perform(IProgressMonitor pm) throws CoreException
    {
        // Runs the child changes first, so the AST sync and the problem markers below see the
        // already renamed sources.
        Change change = super.perform(pm);
        //Synchronize the changed sources with the project's AST
        Project project = _delegate.getClickedPOU().getProject();
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
        // The sources collected in RenameDelegate are shared static state; they are synced once
        // here for the whole refactoring and then cleared so the next rename starts empty.
        SyncManager.getInstance().update(astCntrl, RenameDelegate.getSources());
        EditorController.updateProblemMarkers(project);
        //Clear all sources which had changed
        RenameDelegate.getSources().getAllSources().clear();
        
        Set<POU> changedPrograms = RenameDelegate.getChangedPrograms();
        // A null or empty set means no program needs its safety type recomputed or notifications
        // sent.
        if(changedPrograms == null || changedPrograms.isEmpty())
        {
            return change; //no safety relevant data update necessary
        }
        
        LogicUtils.updateSafetyTypeForPOU(_delegate.getClickedPOU());
        // Notifications run only after the safety type of the clicked POU has been updated.
        changedPrograms.forEach(pou-> _delegate.performNotifications(pou));
        
        //Clean the set of changed programs after performing the required notifications
        RenameDelegate.setChangedPrograms(new HashSet<POU>());
        
        return change;
    }

}
