package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

/**
 * This interface is implemented by instances which provide a set
 * of {@link ICommand}.
 *
 */
public interface IGuesser {

	/**
	 * Context class holding the two commands: edit and preview. 
	 */
	class Commands {
		
		private ICommand _editCommand;
		
		private ICommand _previewCommand;
		
		/**
		 * Package-private, so only code in this package can build a Commands pair.
		 */
		Commands(ICommand edit, ICommand preview) {
			_editCommand = edit;
			_previewCommand = preview;
		}
		
		public ICommand getEditCommand() {
			return _editCommand;
		}
		
		public ICommand getPreviewCommand() {
			return _previewCommand;
		}
	}
	
	/**
	 * The returned pair holds the command to execute and the one used to compute the preview
	 * model.
	 */
	public Commands createCommands(GuesserContext context);
}
