/*
 * Checks a name in two steps: first the IEC 61131-3 syntax and naming rules, then uniqueness
 * against a list of sibling names built for the object's kind. Block names are compared only with
 * the other blocks of the same page. Page names and component block type names share one
 * project-wide list, so a page cannot take a type's name. On any failure the error text is set for
 * the caller to show.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.platform.gui.validation.ANameValidation;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The names of the multi programs' objects: a program page, a component block type or a block
 * gets an IEC 61131-3 identifier that no other object of its kind (the pages and types of the
 * project, the blocks of the page) has. Other objects are left to their own validations.
 */
public class PMultiNameValidation extends ANameValidation {

	@Override
	public boolean isValid(PObject objectCopy, String name) {
		// Both overloads share one check; the object copy is treated as a base object.
		return isValid((PBaseObject) objectCopy, name);
	}

	@Override
	public boolean isValid(PBaseObject object, String name) {
		if (!(object instanceof PageDefinition || object instanceof ComponentBlockType || object instanceof AbstractBlock)) {
			return true;
		}
		if (!isValid(name)) {
			return false;
		}
		// The duplicate message names the rejected name.
		if (!isNameUnique(name, getSiblingNames(object))) {
			setErrorText(NLS.bind(PASmultiMessages.ABORT_PASTE_duplicate_name_msg, name));
			return false;
		}
		return true;
	}

	/**
	 * @return whether the name is an IEC 61131-3 identifier
	 */
	public boolean isValid(String name) {
		String error = NamingObjectsValidator.isName1131SyntaxCompliant(name);
		if (error == null) {
			// The rule check runs only after the syntax check passes, so the first error found is
			// the one that is shown.
			error = NamingObjectsValidator.isName1131RuleCompliant(name);
		}
		if (error != null) {
			setErrorText(error);
			return false;
		}
		return true;
	}

	public boolean isNameUniqueAtProjectLevel(PBaseObject object) {
		// Objects that are not PObjects are never checked and always count as unique.
		return !(object instanceof PObject) || isNameUnique(((PObject) object).getName(), getSiblingNames(object));
	}

	/**
	 * @return the names of the other objects of the object's kind
	 */
	private static List<String> getSiblingNames(PBaseObject object) {
		List<String> names = new ArrayList<String>();
		if (object instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) object;
			if (block.getPage() != null) {
				for (AbstractBlock other : block.getPage().getBlocks()) {
					// A block is skipped both by identity and by id, so another object with the
					// same id is not compared with itself.
					if (other != block && !other.getId().equals(block.getId()) && other.getName() != null) {
						names.add(other.getName());
					}
				}
			}
			return names;
		}
		PasMultiProgram program = object.getProject() == null ? null : (PasMultiProgram) object.getProject().getChild(PasMultiProgram.class);
		if (program == null) {
			// Without a project or a multi program the list stays empty, so no sibling can clash.
			return names;
		}
		if (program.getProgramsContainer() != null) {
			for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
				if (!pageDef.getId().equals(object.getId()) && pageDef.getName() != null) {
					names.add(pageDef.getName());
				}
			}
		}
		if (program.getComponentBlockTypesContainer() != null) {
			for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren()) {
				if (child instanceof ComponentBlockType && !child.getId().equals(object.getId()) && ((ComponentBlockType) child).getName() != null) {
					names.add(((ComponentBlockType) child).getName());
				}
			}
		}
		return names;
	}
}
