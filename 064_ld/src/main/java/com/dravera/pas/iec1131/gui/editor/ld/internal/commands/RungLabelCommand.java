package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;

/**
 * Set new label name to the Rung
 *
 *
 */
public class RungLabelCommand implements ICommand, IAffected
{
    private Rung _rung;
    private String _rungLabel;

    /**
     * Creates a rung label command for changing the rung label.
     *
     * @param rung
     *            rung which is being changed.
     * @param rungLabel
     *            new label that should be set to the rung
     */
    public RungLabelCommand(Rung rung, String rungLabel)
    {
        _rung = rung;
        _rungLabel = rungLabel;
    }

    @Override
    public void execute()
    {
        String label = _rungLabel.trim();
        // A blank or whitespace-only label clears the label name to null instead of storing an
        // empty string.
        String newLabelName = !label.isEmpty() ? label : null;
        _rung.getLabel().setName(newLabelName);
        // Uses the custom "USER_ACTION" level name. Log4j's toLevel falls back to DEBUG if that
        // name is not a known level.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                "Rung " + _rung.getId() + " label changed to " + newLabelName);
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
        objects.add(_rung);
        return objects;
    }

}
