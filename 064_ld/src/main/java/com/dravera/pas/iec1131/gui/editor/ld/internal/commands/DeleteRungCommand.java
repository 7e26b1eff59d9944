/*
 * Deletes a rung together with every node on it, then renumbers the rungs that remain in the
 * diagram. If no rungs apart from comments are left, a new rung is created, populated as an
 * initial rung and appended. The deleted rung is reported as the affected rung, as the affected
 * object and as the new object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteRungCommand implements ICommand, IAffected {
    private Rung _rungToDelete;

    public DeleteRungCommand(Rung rungToDelete) {
        _rungToDelete = rungToDelete;
    }

    @Override
    public void execute() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting rung " + _rungToDelete);
        // The parent is read before deletion, because deleting the rung takes it out of the
        // diagram.
        LadderDiagram ld = _rungToDelete.getParent();
        delete();
        createNewRungIfNoRungs(ld);
    }

    private void delete() {
        LadderDiagram ld = _rungToDelete.getParent();
        // Each node is removed through LadderModelUtil.deleteNode before the rung itself is
        // deleted.
        ArrayList<INode> nodes = LadderUtility.getAllNodes(_rungToDelete);
        for (INode node : nodes) {
            LadderModelUtil.deleteNode(node);
        }
        // Takes the rung out of the diagram and clears references to it from other objects in its
        // resource set.
        EcoreUtil.delete(_rungToDelete);
        // Uses the diagram reference captured before the rung was detached; the rung's parent link
        // may no longer reach the diagram at this point.
        LadderUtility.updateRungNumbers(ld);
    }

    /**
     * If the diagram has no rungs left apart from comments, a new initial rung is added.
     */
    private void createNewRungIfNoRungs(LadderDiagram ld) {
        Resource res = ld.eResource();
        // For example, a diagram with one rung and two comments has a count of 0 after the rung is
        // deleted, so a new rung is added.
        if (ld.getRungsExcludingComments().size() == 0) {
            Rung newRung = LadderCreationFactory.createRung();
            TransactionalEditingDomain editingDomain = null;
            if(res != null)
            {
                IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(ld);
                editingDomain = project.getTransactionalEditingDomain();
            }
            // The rung is populated before it is added; with no resource, the editing domain
            // passed is null.
            LadderModelUtils.populateInitialRung(res, editingDomain,  newRung);
            ld.getRungs().add(newRung);
        }
    }

    @Override
    public Rung getAffectedRung() {
        return _rungToDelete;
    }

    @Override
    public List<Object> getAffectedObjects() {
        List<Object> objects = new ArrayList<>();
        objects.add(_rungToDelete);
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {
        List<Object> objects = new ArrayList<>();
        objects.add(_rungToDelete);
        return objects;
    }
}
