/*
 * Deletes a single comment from its ladder diagram and logs the action as a user action. If the
 * diagram then has no rungs apart from comments, a new rung is created, populated as an initial
 * rung and appended, so the diagram keeps at least one real rung. Both affected and new objects
 * report the deleted comment.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteCommentCommand implements ICommand, IAffected {

	private Comment _commentToDelete;

	public DeleteCommentCommand(Comment commentToDelete) {
		_commentToDelete = commentToDelete;
	}

	@Override
	public void execute() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting rung " + _commentToDelete);
		// The diagram is read before deletion, because deletion takes the comment out of its
		// container.
		LadderDiagram ld = _commentToDelete.getParent();
		delete();
		createNewRungIfNoRungs(ld);
	}

	private void delete() {
		// EcoreUtil.delete removes the comment from its container and also clears references to it
		// from other objects in its resource set.
		EcoreUtil.delete(_commentToDelete);
	}

	/**
	 * If the diagram has no rungs left apart from comments, a new initial
	 * rung is added.
	 */
	private void createNewRungIfNoRungs(LadderDiagram ld) {
		// Null when the diagram is not in a resource; then no project is looked up and a null
		// editing domain is passed on.
		Resource res = ld.eResource();
		// Comments are not counted, so a diagram that still holds only comments is treated as
		// empty.
		if (ld.getRungsExcludingComments().size() == 0) {
			Rung newRung = LadderCreationFactory.createRung();
			TransactionalEditingDomain editingDomain = null;
			if (res != null) {
				IPasProject project = PlatformLogicPlugin
						.getProjectManager().getPasProject(ld);
				editingDomain = project.getTransactionalEditingDomain();
			}
			// The new rung is filled in before it is added to the diagram.
			LadderModelUtils.populateInitialRung(res, editingDomain, newRung);
			ld.getRungs().add(newRung);
		}
	}

	@Override
	public Rung getAffectedRung() {
		// A comment is not tied to a rung, so no rung is reported.
		return null;
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_commentToDelete);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<>();
		objects.add(_commentToDelete);
		return objects;
	}
}
