/*
 * Collects the type name, the optional instance name, the author and the comment for a new
 * component or aspect block. The constructor records the excluded names and, for component blocks,
 * the names of the program's existing component types as taken names. The validate method checks
 * the type name only for component blocks. It checks the instance name unless only a type is made,
 * and an instance name must also differ from every block name in the program. For an aspect block
 * the type name is fixed, read-only and not validated.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

/**
 * The first page of the component and aspect block wizards: the component type name (or the
 * fixed aspect type name), the instance name unless only a type is made, author and comment.
 * Type names must differ from the program's component types and the excluded names; instance
 * names from the blocks of the program's pages.
 */
public class BlockDetailsPage extends AbstractDetailsPage {

	public static final String PAGE_NAME = "BlockDetailsPage";

	private final PasMultiProgram program;
	private final boolean component;
	private final boolean componentTypeOnly;

	private Text typeText;
	private Text instanceText;
	private String componentName = "";
	private String instanceName = "";
	private String aspectTypeName;

	public BlockDetailsPage(PasMultiProgram program, boolean component, boolean componentTypeOnly) {
		this(program, component, componentTypeOnly, null);
	}

	/**
	 * @param program the program the block is made in
	 * @param component true for a component block, false for an aspect block
	 * @param componentTypeOnly true when only the component type is made (no instance name)
	 * @param excludedTypeNames type names the new type must not take
	 */
	public BlockDetailsPage(PasMultiProgram program, boolean component, boolean componentTypeOnly,
			List<String> excludedTypeNames) {
		super(PAGE_NAME, PASmultiMessages.ComponentDetailsPage_pageTitle,
				componentTypeOnly ? PASmultiMessages.ComponentDetailsPage_description
						: PASmultiMessages.ComponentDetailsPage_Instance_description);
		this.program = program;
		this.component = component;
		this.componentTypeOnly = componentTypeOnly;
		addTakenNames(excludedTypeNames);
		// Type names already present in the program are taken only for component blocks. An aspect
		// page gets no taken names from the program.
		if (component && program != null && program.getComponentBlockTypesContainer() != null) {
			for (Object o : program.getComponentBlockTypesContainer().eContents()) {
				if (o instanceof ComponentBlockType) {
					addTakenNames(java.util.Collections.singleton(((ComponentBlockType) o).getName()));
				}
			}
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = createFieldsArea(parent);
		// An aspect page shows the type name set through setAspectBlockTypename. Passing the
		// component flag as the editable flag makes that field read-only for aspects, so it gets
		// no change listener.
		String typeName = component ? componentName : aspectTypeName;
		typeText = addField(area, PASmultiMessages.ComponentDetailsPage_nameLabel, typeName, component,
				v -> componentName = v);
		if (!componentTypeOnly) {
			instanceText = addField(area, PASmultiMessages.ComponentDetailsPage_InstanceLabel, instanceName, true,
					v -> instanceName = v);
		}
		addCommonFields(area);
		// Validating once at creation shows the empty-name prompt straight away. A page with
		// nothing to check, an aspect page that makes only a type, becomes complete at this point.
		validate();
	}

	@Override
	protected void validate() {
		String error = null;
		if (component) {
			error = checkName(componentName);
		}
		if (error == null && !componentTypeOnly) {
			error = checkInstanceName(instanceName);
		}
		showError(error);
	}

	/**
	 * The instance name first passes the shared checks, so it must also differ from the taken type
	 * names. It is then compared, ignoring case, with every block anywhere in the program. For
	 * example, "Valve" is rejected if a block named "VALVE" exists on any page.
	 */
	private String checkInstanceName(String name) {
		String error = checkName(name);
		if (error != null || program == null) {
			return error;
		}
		for (java.util.Iterator<org.eclipse.emf.ecore.EObject> it = program.eAllContents(); it.hasNext();) {
			org.eclipse.emf.ecore.EObject o = it.next();
			if (o instanceof AbstractBlock && name.equalsIgnoreCase(((AbstractBlock) o).getName())) {
				return PASmultiMessages.ComponentDetailsPage_uniqueNameErrorMessage + ": " + name;
			}
		}
		return null;
	}

	public String getComponentName() {
		return componentName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public boolean isComponentTypeOnly() {
		return componentTypeOnly;
	}

	/** Shows the (fixed) type of the aspect block made. */
	public void setAspectBlockTypename(String name) {
		// The name is kept so that createControl can show it if the field does not exist yet. Once
		// the field exists, it is updated at once, and null shows as empty.
		aspectTypeName = name;
		if (typeText != null && !typeText.isDisposed()) {
			typeText.setText(name == null ? "" : name);
		}
	}

	/** Fills the author with the one of the aspect's program. */
	public void setAspectBlockAuthorName(String author) {
		setAuthor(author);
	}
}
