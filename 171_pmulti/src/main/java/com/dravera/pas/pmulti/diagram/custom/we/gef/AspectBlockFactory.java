/*
 * GEF creation factory for aspect blocks of one program, which is fixed when the factory is built.
 * getNewObject opens a modal wizard that is given this factory and the program, and returns the
 * wizard's block once the user confirms. createAspectBlock fills a new model block and takes its
 * type from the program's types by the program's name.
 */
package com.dravera.pas.pmulti.diagram.custom.we.gef;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateAspectBlockWizard;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.Date;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Makes an aspect block: a block that calls a program (POU) of the IEC 61131-3 programs. The
 * user names the block in the create aspect block wizard.
 */
public class AspectBlockFactory implements CreationFactory {

	/**
	 * Its name selects the aspect block type.
	 */
	private final Program pou;

	public AspectBlockFactory(Program pou) {
		this.pou = pou;
	}

	/**
	 * @return the aspect block the user named in the wizard, or null if the wizard was cancelled
	 */
	public Object getNewObject() {
		CreateAspectBlockWizard wizard = new CreateAspectBlockWizard(this, pou);
		// Display.getCurrent is null off the UI thread, so this must run on the UI thread.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Any result other than OK, such as cancel, creates nothing.
		if (dialog.open() != WizardDialog.OK) {
			return null;
		}
		return wizard.getAspectBlock();
	}

	public Object getObjectType() {
		return PmultiElementTypes.AspectBlock_2014;
	}

	/**
	 * @return the aspect block type of the POU (the library's type of its name), or null
	 */
	private BlockType getAspectBlockType(PasMultiProgram program) {
		// Looks the type up in the ASPECT_BLOCK category by the program's name; null if there is
		// none.
		return TypesController.getInstance(program).getTypeFromName(TypeCategory.ASPECT_BLOCK.getLiteral(), pou.getName());
	}

	/**
	 * @return a new aspect block calling the factory's POU, of the POU's aspect block type
	 */
	public AspectBlock createAspectBlock(PasMultiProgram program, String name, String author, String comment, String equipId,
			String locationDescription) {
		AspectBlock block = PmultiFactory.eINSTANCE.createAspectBlock();
		block.setName(name);
		// The one name serves as name, interface name and display name.
		block.setInterfaceName(name);
		block.setDisplayName(name);
		block.setAuthor(author);
		block.setComment(comment);
		block.setEquipId(equipId);
		block.setLocationDescription(locationDescription);
		// One Date object, so the creation and last modification dates are equal.
		Date now = new Date();
		block.setCreationDate(now);
		block.setLastModificationDate(now);
		BlockType type = getAspectBlockType(program);
		// Without a matching type the block keeps the type the model factory gave it.
		if (type != null) {
			block.setType(type);
		}
		return block;
	}
}
