/*
 * Shared base for importers that map migration-model elements onto the project model. The
 * constructor stores the project and resolves its multi program once. Subclasses implement
 * doImport and use the getters and findPage to reach the editing domain and the page that holds an
 * element.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.util.ImportUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class AbstractImporter<T extends MElement> implements IImporter<T> {
	
	private Project _project;
	private PasMultiProgram _multiProgram;

	public AbstractImporter(Project project) {
		_project = project;
		// Resolved only once here, so getMultiProgram returns this instance for the importer's
		// whole lifetime.
		_multiProgram = MultiModelUtils.getPasMultiProgram(_project);
	}
	
	public abstract PObject doImport(T model);
	
	protected PasMultiProgram getMultiProgram() {
		return _multiProgram;
	}
	
	protected Project getProject() {
		return _project;
	}
	
	protected TransactionalEditingDomain getEditingDomain() {
		// Unlike the multi program, the editing domain is looked up from the project on every
		// call.
		return MultiModelUtils.getTransactionalEditingDomain(getProject());
	}
	
	/**
	 * Only an element whose direct container is an MProgram or MComponent resolves; any other
	 * container yields null. A program named "Main" gives the link "Main:Main", and the page is
	 * read from the matching block instance. A component resolves through the block type with its
	 * name.
	 */
	protected Page findPage(MElement element) {
		if(element.eContainer() instanceof MPage) {
			MPage program = (MPage)element.eContainer();
			Project project = getProject();
			if(program instanceof MProgram) {
				Link link = new Link(program.getName() + ":" + program.getName());
				TBlockInstance tPage = MultiInstanceController.getInstance(project).findBlockInstance(link);
				return tPage.getPage();
			}
			else if(program instanceof MComponent) {
				ComponentBlockType cbType = ImportUtils.findCbType(project, program.getName());
				return cbType.getWrappedObject().getPage();
			}
		}
		return null;
	}


}
