/*
 * Undoable GEF command that adds a source id to a rung's suppression list. execute records whether
 * it actually added the id, and undo removes the id only in that case. This way, undoing never
 * removes a suppression that existed before the command ran.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.gef.commands.Command;

/**
 * Command of the ladder editor suppressing the code check for an element of a rung: the element's
 * id (the marker's location) joins the rung's suppressions; undo takes it out again.
 */
public class QuickfixAddLadderSuppressionCommand extends Command {

	private final Program _program;

	private final Rung _rung;

	private final String _sourceId;

	private boolean _added;

	public QuickfixAddLadderSuppressionCommand(Program program, Rung rung, String sourceId) {
		_program = program;
		_rung = rung;
		_sourceId = sourceId;
	}

	public Program getProgram() {
		return _program;
	}

	@Override
	public boolean canExecute() {
		return _rung != null && _sourceId != null;
	}

	@Override
	public void execute() {
		// Example: if the rung already suppresses the id, _added is false, so both this add and
		// the later undo are skipped.
		_added = !_rung.getSuppressions().contains(_sourceId);
		if (_added) {
			_rung.getSuppressions().add(_sourceId);
		}
	}

	@Override
	public void undo() {
		if (_added) {
			_rung.getSuppressions().remove(_sourceId);
		}
	}
}
