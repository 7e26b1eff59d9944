/*
 * Collects the name, author and comment of a new program and refuses a name already used by a page
 * definition of the given container. The base class supplies the fields, validation and error
 * display; this class only feeds it the taken names and the name value.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import org.eclipse.swt.widgets.Composite;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

/**
 * The page of the create program (worksheet) wizard: the program name, which no worksheet of the
 * container has yet, author and comment.
 */
public class ProgramDetailsPage extends AbstractDetailsPage {

	public static final String PAGE_NAME = "ProgramDetailsPage";

	private String programName = "";

	public ProgramDetailsPage(ProgramsContainer container) {
		super(PAGE_NAME, PASmultiMessages.Create_Program_Title, PASmultiMessages.ProgramDetailsPage_Description);
		if (container != null) {
			// Each existing page definition name is registered as taken, one at a time; a null
			// container registers none.
			for (PageDefinition def : container.getPageDefinitions()) {
				addTakenNames(java.util.Collections.singleton(def.getName()));
			}
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = createFieldsArea(parent);
		addField(area, PASmultiMessages.ComponentDetailsPage_nameLabel, programName, true, v -> programName = v);
		addCommonFields(area);
		validate();
	}

	@Override
	protected void validate() {
		showError(checkName(programName));
	}

	public String getProgramName() {
		return programName;
	}
}
