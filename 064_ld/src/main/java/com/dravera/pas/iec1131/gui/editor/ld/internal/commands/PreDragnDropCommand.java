package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Stores the Clip board contents in the {@link #contents} field.
 * The stored {@link #contents} are used by {@link PostDragnDropCommand}
 * to restore the system clip board when Drag & Drop Operation happens
 * @see PostDragnDropCommand
 *  
 */
public class PreDragnDropCommand implements ICommand
{
    /**
     * Any clipboard content is kept as is, including null, which the post command turns into an
     * empty map.
     */
    private Object contents;

    @Override
    public void execute()
    {
        // Save the contents to restore it later
        contents = Clipboard.getDefault().getContents();
    }

    /**
     * @return Returns backed up system Clip board content that is used for restoration
     */
    public Object getClipboardContents()
    {
        return contents;
    } 
}
