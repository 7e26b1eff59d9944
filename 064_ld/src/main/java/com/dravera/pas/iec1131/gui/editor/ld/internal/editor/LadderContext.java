package com.dravera.pas.iec1131.gui.editor.ld.internal.editor;

import org.eclipse.core.commands.operations.UndoContext;

/**
 * The Undo/Redo context of the ladder editor operations.
 *
 * @see IUndoContext
 */
public class LadderContext extends UndoContext {

}
