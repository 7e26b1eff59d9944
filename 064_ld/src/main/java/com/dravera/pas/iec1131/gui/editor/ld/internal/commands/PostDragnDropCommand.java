package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.Collections;

import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Post Drag & Drop Command used to restore
 * context of the clipboard prior
 * to Drag & Drop operation.
 * 
 */
public class PostDragnDropCommand implements ICommand
{
    private PreDragnDropCommand _cmd;

    /**
     * Creates Post Drag Command used to restore
     * context of the clip board prior 
     * to DraggDrop operation
     * @param cmd
     *              command which had also collected clip board context before
     *              Drag Drops happened
     */
    public PostDragnDropCommand(PreDragnDropCommand cmd)
    { 
        _cmd = cmd;
    }

    @Override
    public void execute()
    { 
        // Restores the clipboard snapshot taken by the paired PreDragnDropCommand. That command
        // must execute first, or nothing will have been saved.
        if (_cmd.getClipboardContents() == null)
        {
            // Nothing was saved, so leave an empty map on the clipboard.
            Clipboard.getDefault().setContents(Collections.<String, CopiedObjectInfo> emptyMap());
        }
        else
        {
            Clipboard.getDefault().setContents(_cmd.getClipboardContents());
        } 
    }
}
