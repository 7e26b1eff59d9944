/*
 * Adds a worksheet named after the migrated program to the multi program's programs container and
 * copies the program info onto the new page. It then stores the program comment under the page
 * definition's link.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.migration.comment.CommentException;
import com.dravera.pas.pmulti.migration.comment.MultiCommentsController;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

/**
 * This class imports a program into a page of the multi editor.
 * Further the program information and comment will be imported.
 */
public class ProgramImporter extends AbstractPageImporter<MProgram> {

	public ProgramImporter(Project project) {
		super(project);
	}

	@Override
	public PObject doImport(MProgram program) {
		AddPageAction action = new AddPageAction();
		PageDefinition pageDef = action.createWorksheet(getMultiProgram().getProgramsContainer(), false,
				program.getName());
		Page page = pageDef.getPage();
		updatePageInfo(page, program.getInfo());
		try {
			// Comments are kept by a MultiCommentsController per project. A CommentException is
			// only printed, so the page is still returned without its comment.
			MultiCommentsController.getInstance(pageDef.getProject()).saveComment(pageDef.getLink(),
					program.getInfo().getComment());
		} catch (CommentException e) {
			e.printStackTrace();
		}
		return page;
	}
}
