package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This command responsible for replacing a node by another one.
 *
 */
public class ReplaceCommand implements ICommand, IAffected
{
    private INode _originalObject;
    private INode _newObject;
    private Rung _rung;

    private boolean _addToResource;

    /**
     * Creates a replace command for replacing originalObject with newObject.
     *
     * @param originalObject
     *            original object that should be replaced
     * @param newObject
     *            new object
     * @param addToResource
     *              true - if added EObjects should be added to
     *              resource
     */
    public ReplaceCommand(INode originalObject, INode newObject, boolean addToResource)
    {
        _originalObject = originalObject;
        _newObject = newObject;
        // The rung is resolved now, before the original node is deleted, so getAffectedRung still
        // works afterwards.
        _rung = LadderModelUtil.getRung(_originalObject);

        _addToResource = addToResource;
    }

    @Override
    public void execute()
    {
        // 1. handle the rename - get the name to be set
        String firstVarName = null;
        String secondVarName = null;
        if (_originalObject instanceof IWithVarName)
        {
            firstVarName = ((IWithVarName) _originalObject).getVarName().getName();
        }
        else if (_originalObject instanceof IWithTwoVars)
        {
            // A node that has neither interface leaves both names null, and those nulls are then
            // written to a new node that does have names.
            firstVarName = ((IWithTwoVars) _originalObject).getFirstVar().getName();
            secondVarName = ((IWithTwoVars) _originalObject).getSecondVar().getName();
        }

        // 2. Replace the node
        replaceNode();

        // 3. Set name to the new node
        if (_newObject instanceof IWithVarName)
        {
            ((IWithVarName) _newObject).getVarName().setName(firstVarName);
        }
        else if (_newObject instanceof IWithTwoVars)
        {
            ((IWithTwoVars) _newObject).getFirstVar().setName(firstVarName);
            ((IWithTwoVars) _newObject).getSecondVar().setName(secondVarName);
        }
    }

    /**
     * Adds _newObject in parallel to _originalObject and then deletes _originalObject.
     */
    private void replaceNode()
    {
        // The new node is added in parallel first and the original is deleted second. Deleting
        // first would leave no position to attach the new node to.
        LadderUtility.getCompoundORCommand(_originalObject, _newObject, _addToResource).execute();
        new DeleteCommand(_originalObject).execute();
    }

    @Override
    public Rung getAffectedRung()
    {
        return _rung;
    }

    @Override
    public List<Object> getAffectedObjects()
    {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_originalObject);
        return objects;
    }

    @Override
    public List<Object> getNewObjects()
    {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_newObject);
        return objects;
    }

}
