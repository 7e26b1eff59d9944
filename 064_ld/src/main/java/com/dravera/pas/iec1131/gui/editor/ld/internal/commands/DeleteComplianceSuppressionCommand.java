/*
 * Removes every compliance error suppression from one rung and logs the action as a user action;
 * the rung itself is reported as affected and nothing is reported as new.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;

public class DeleteComplianceSuppressionCommand implements ICommand, IAffected {
    private Rung _rung;

    public DeleteComplianceSuppressionCommand(Rung rung) {
        _rung = rung;
    }

    @Override
    public void execute() {
        PlatformCorePlugin.getUserActionsLogger()
                .log(Level.toLevel("USER_ACTION"), "Deleting compliance error suppression from Rung " + _rung.getId());
        // Clears the list in place and keeps the rung; a rung with no suppressions is left
        // unchanged.
        _rung.getSuppressions().clear();
    }
    @Override
    public Rung getAffectedRung() {
        return _rung;
    }
    @Override
    public List<Object> getAffectedObjects() {
        // Returns a single-element list that cannot be modified.
        return Collections.singletonList(_rung);
    }
    @Override
    public List<Object> getNewObjects() {
        return Collections.emptyList();
    }
}
