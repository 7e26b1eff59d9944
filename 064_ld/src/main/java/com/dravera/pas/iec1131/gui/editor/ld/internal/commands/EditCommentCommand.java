/*
 * Replaces a comment's text with the given label after trimming it, and logs the change as a user
 * action. The comment is reported as both the affected and the new object, and no rung is
 * reported.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;

public class EditCommentCommand implements ICommand, IAffected {

	private Comment _comment;
	private String _commentLabel;

	public EditCommentCommand(Comment comment, String commentLabel) {
		_comment = comment;
		_commentLabel = commentLabel;
	}

	@Override
	public void execute() {
		// The log records the label as given, before trimming.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Comment Object" + _comment.getId() + " changed to " + _commentLabel);
		// For example, "  note " is stored as "note"; a null label would fail here with a
		// NullPointerException.
		_comment.setComment(_commentLabel.trim());
	}

	@Override
	public Rung getAffectedRung() {
		return null;
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_comment);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_comment);
		return objects;
	}
}
