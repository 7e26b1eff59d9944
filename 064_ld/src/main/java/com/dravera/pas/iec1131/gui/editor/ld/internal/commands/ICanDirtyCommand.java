package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

/**
 * Extension for commands indication if they can mark an editor as dirty.
 * 
 * By default all commands will mark the editor as dirty
 */
public interface ICanDirtyCommand {

    /**
     * Returns true unless overridden, so every command marks the editor dirty by default.
     */
    default boolean canMakeDirty() {
        return true;
    }
    
}
