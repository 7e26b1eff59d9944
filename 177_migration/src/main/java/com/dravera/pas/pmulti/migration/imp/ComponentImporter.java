package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * This importer creates the component block types (including pages)
 * 
 */
public class ComponentImporter extends AbstractPageImporter<MComponent> {

	public ComponentImporter(Project project) {
		super(project);
	}

	@Override
	public PObject doImport(MComponent component) {

		String name = component.getName();
		// An existing type with the same name, in any case, is reused as is; its page info is not
		// updated again.
		ComponentBlockType cbType = findCBType(name);
		if (cbType != null) {
			return cbType;
		} else {
			// create component block type
			String author = component.getInfo().getAuthor();
			String comment = component.getInfo().getComment();
			// Fixed placeholder values, because the migration model has no equipment id or
			// location description.
			String equipId = "equipId";
			String locDesc = "locDesc";

			PageDefinition cbPageDef = ComponentCreationController.createComponentType(name, author, comment, equipId,
					locDesc);
			Page cbPage = cbPageDef.getPage();
			// set author, dates, comment, number of rows and columns
			updatePageInfo(cbPage, component.getInfo());
			return cbPageDef;
		} // if(cbType!=null) else

	}

	/**
	 * Finds the component block type with the given name, ignoring case
	 * 
	 * @param typeName
	 * @return the matching type or null
	 */
	private ComponentBlockType findCBType(String typeName) {
		// Reads the program again instead of using getMultiProgram, so types added since
		// construction are found.
		PasMultiProgram multiProgram = MultiModelUtils.getPasMultiProgram(getProject());
		for (PBaseObject pObject : multiProgram.getComponentBlockTypesContainer().getChildren()) {
			if (pObject instanceof ComponentBlockType) {
				ComponentBlockType cbType = (ComponentBlockType) pObject;
				// The first match in child order wins if several names differ only in case.
				if (cbType.getName().equalsIgnoreCase(typeName)) {
					return cbType;
				}
			}
		}
		return null;
	}
}
