package com.dravera.pas.iec1131.gui.editor.ld.model.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

/**
 * Interface specifically modelled for distinguishing between the various types
 * of commands so that we can process the results from their execution accordingly.
 * It provides a way for the caller to query the command for which rungs that were
 * affected, and the list of objects for consumption based on this information.
 */
public interface IAffected {

    /**
     * Returns the rung that was affected by the command, if such a rung exists.
     * Else, null.
     *
     * @return Rung that was affected.
     */
    Rung getAffectedRung();

    /**
     * Returns a list of the objects that was affected in the command, otherwise
     * an empty list (not null).
     *
     * @return List of affected objects.
     */
    List<Object> getAffectedObjects();

    /**
     * Returns a list of the new objects that were spawned into existence by the command,
     * otherwise an empty list (not null).
     *
     * @return List of new objects.
     */
    List<Object> getNewObjects();
}
