/*
 * Creates the command run when an output checkbox of the owning keypad selection section changes.
 * The command is built on that section and names its onOutputCheckBoxSelection method by string.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;

class FS_MSO_PITreader_Keypad_Selection$4 implements PropertyCommandFactory{
	final FS_MSO_PITreader_Keypad_Selection owner;

	FS_MSO_PITreader_Keypad_Selection$4(FS_MSO_PITreader_Keypad_Selection owner) {
		this.owner = owner;
	}

	@Override
	public AbstractMultiTransactionalCommand create() {
		return owner.new ExecuteMethodCommand("onOutputCheckBoxSelection");
	}
}
