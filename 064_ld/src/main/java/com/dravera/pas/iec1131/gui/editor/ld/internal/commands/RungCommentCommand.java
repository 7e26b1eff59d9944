package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

/**
 * This command responsible for changing the documentation of a rung.
 * 
 */
public class RungCommentCommand implements ICommand, IAffected
{
    private Rung _rung;
    private String _comment;

    /**
     * Creates a rung documentation command for changing the rung documentation.
     * 
     * @param rung
     *            rung which is being changed.
     * @param comment
     *            new comment that should be set to the rung.
     */
    public RungCommentCommand(Rung rung, String comment)
    {
        _rung = rung;
        _comment = comment;
    }

    @Override
    public void execute()
    {
        // A null comment throws NullPointerException. Surrounding whitespace is removed before the
        // comment is stored.
        _rung.setRungComment(_comment.trim());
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
        objects.add(_rung);
        return objects;
    }

    @Override
    public List<Object> getNewObjects()
    {
        List<Object> objects = new ArrayList<Object>();
        // The rung counts as both affected and new, because only its documentation changes.
        objects.add(_rung);
        return objects;
    }

}
