/*
 * Pastes rungs and rung comments from the GEF clipboard above or below the selected rungs.
 * canExecute checks the clipboard and fills an ordered map of the copied models; execute repeats
 * that check, clones the models, puts them in insertion order and runs one compound command
 * anchored on the first or last selected rung. The rung reported by that compound command is kept
 * for getAffectedRung.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.CommentImpl;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.RungImpl;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderSetIDFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * It is needed from
 *            - Paste above or below Rung command from context menu
 *
 * @see CommonPasteCommand
 * @see ICommand
 * @see IAffected
 *
 */
public class PasteRungCommand extends CommonPasteCommand implements ICommand, IAffected
{
    /**
     * Selected edit parts; the first one (before) or the last one (after) is the anchor rung.
     */
    private List<EditPart> _editParts = new ArrayList<EditPart>();
    private boolean _after;

    /**
     * Starts as the clipboard models, but when only rungs are pasted execute replaces its contents
     * with the clones, so getNewObjects then reports the pasted copies.
     */
    private List<Object> _newObjects = new ArrayList<Object>();

    /**
     * Keys are the copied models in clipboard order; values are always null, so the map acts as an
     * ordered set.
     */
    private LinkedHashMap<Object, ArrayList<INode>> _objectsToPaste = new LinkedHashMap<Object, ArrayList<INode>>();

    private boolean _pastingOnlyRungs = true;

    /**
     * Stays null until executeCommands has run.
     */
    private Rung _affectedRung = null;

    public PasteRungCommand(List<EditPart> editParts, boolean after)
    {
        _editParts.addAll(editParts);
        _after = after;
    }

    @Override
    public boolean canExecute()
    {
        // Any non-map clipboard content, including null, means there is nothing this command can
        // paste.
        if (!(Clipboard.getDefault().getContents() instanceof Map<?, ?>))
        {
            return false;
        }

        @SuppressWarnings("unchecked")
        Map<String, CopiedObjectInfo> objectsForPasteMap = (Map<String, CopiedObjectInfo>) Clipboard.getDefault()
                .getContents();
        // Collected into a List in clipboard order; duplicate copies are removed by the ordered map.
        final Collection<Object> models = objectsForPasteMap == null ? null
                : objectsForPasteMap.values().stream().map(c -> c.getCopiedObject()).collect(Collectors.toList());

        // One item that is not a rung or comment implementation blocks the whole paste.
        if (models == null || models.isEmpty() || !isRungOrComment(models))
        {
            return false;
        }

        // populateMap always returns true, so passing the checks above is enough to allow
        // execution.
        return populateMap(models);
    }

    private boolean isRungOrComment(Collection<Object> models)
    {
        for (Object model : models)
        {
            if (!(model instanceof RungImpl || model instanceof CommentImpl))
            {
                return false;
            }
        }
        return true;
    }

    private boolean populateMap(Collection<Object> models)
    {
        Iterator<Object> it = models.iterator();

        while (it.hasNext())
        {
            Object object = it.next();
            // execute calls canExecute again, but re-putting the same keys adds no entries.
            _objectsToPaste.put(object, null);
        }

        // Clears the flag if any key is not a PLadderDiagramElement; execute then pastes the
        // clipboard objects themselves instead of clones.
        if (!containsOnlyRungs())
        {
            _pastingOnlyRungs = false;
        }

        return true;
    }

    @Override
    public void execute()
    {
        if (!canExecute())
        {
            return;
        }

        // objectsToPaste below is the same list as _newObjects, not a copy.
        _newObjects.addAll(_objectsToPaste.keySet());
        List<Object> objectsToPaste = _newObjects;

        if (_pastingOnlyRungs)
        {
            List<PLadderDiagramElement> tempObjectsToPaste = new ArrayList<PLadderDiagramElement>();
            for (Object o : objectsToPaste)
            {
                if (o instanceof Rung)
                {
                    // Each rung is cloned, so the clipboard can be pasted again and each paste
                    // gets separate model objects.
                    tempObjectsToPaste.add(LadderUtility.cloneRung((Rung) o, true));
                }
                else
                {
                    // paste clone comments
                    PLadderDiagramElement commentObjectCopy = (PLadderDiagramElement) EcoreUtil.copy((Comment) o);
                    // Fresh IDs are given to the comment copy and everything reachable from it, so
                    // the copy does not share IDs with its source.
                    LadderSetIDFactory idSetter = new LadderSetIDFactory();
                    DepthFirstIterator iter = new DepthFirstIterator(commentObjectCopy);
                    iter.visitOnce(idSetter);
                    tempObjectsToPaste.add(commentObjectCopy);
                }
            }

            // Every item is inserted relative to the same anchor rung, so for a paste after it the
            // list is reversed: with A, B, C the last item is inserted first, and each later one
            // lands between the anchor and the items already added.
            if (_after)
            {
                // reverse objectsToPaste - add last rung first
                List<PLadderDiagramElement> revTempObjectsToPaste = new ArrayList<PLadderDiagramElement>();
                for (Object o : tempObjectsToPaste)
                {
                    revTempObjectsToPaste.add(0, (PLadderDiagramElement) o);
                }
                tempObjectsToPaste = revTempObjectsToPaste;
            }

            // Replaces the originals in _newObjects with the clones.
            objectsToPaste.clear();
            objectsToPaste.addAll(tempObjectsToPaste);
        }
        executeCommands(objectsToPaste);
    }

    private boolean containsOnlyRungs()
    {
        for (Object o : _objectsToPaste.keySet())
        {
            if (!(o instanceof PLadderDiagramElement))
            {
                return false;
            }
        }
        return true;
    }

    private void executeCommands(List<Object> objectsToPaste)
    {
        CompoundCommand cmds = new CompoundCommand();
        Rung currentRung = getCurrentRung();

        for (Object object : objectsToPaste)
        {
            if (object instanceof Rung)
            {
                cmds.addCommand(new AddNewRungCommand((Rung) object, currentRung, _after, false));
                // Nodes of each pasted rung except power rails are also added to the resource;
                // null entries are skipped.
                for (Object node : LadderUtility.getAllNodes((Rung) object))
                {
                    if (node != null && !(node instanceof PowerRail))
                    {
                        cmds.addCommand(new AddToResourceCommand(object, node));
                    }
                }
            }
            else if (object instanceof Comment)
            {
                cmds.addCommand(new AddNewCommentCommand((Comment) object, currentRung, _after));
            }
        }

        // All additions run as one compound command, whose affected rung is stored afterwards.
        cmds.execute();
        _affectedRung = cmds.getAffectedRung();
    }

    private Rung getCurrentRung()
    {
        // _editParts must not be empty here, or get throws IndexOutOfBoundsException; an anchor
        // that is not a RungEditPart gives null.
        EditPart ep = null;
        if (_after)
        {
            ep = _editParts.get(_editParts.size() - 1);
        }
        else
        {
            ep = _editParts.get(0);
        }

        Rung rung = null;
        if (ep != null && ep instanceof RungEditPart)
        {
            rung = (Rung) ep.getModel();
        }

        return rung;
    }

    @Override
    public Rung getAffectedRung()
    {
        // Before execute this falls back to the anchor rung.
        return _affectedRung == null ? getCurrentRung() : _affectedRung;
    }

    @Override
    public List<Object> getAffectedObjects()
    {
        List<Object> affectedObjects = new ArrayList<Object>();
        affectedObjects.add(getAffectedRung());

        return affectedObjects;
    }

    @Override
    public List<Object> getNewObjects()
    {
        // Returns a copy, so callers cannot change the command's own list.
        List<Object> objects = new ArrayList<Object>();
        objects.addAll(_newObjects);
        return objects;
    }

}
