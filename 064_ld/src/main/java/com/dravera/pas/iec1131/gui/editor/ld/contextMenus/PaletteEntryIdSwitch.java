/*
 * Maps ladder model elements to palette entry ids by passing a palette label to
 * LadderEditorPaletteFactory.generatePaletteObjectID. Contacts, coils, jumps and returns each map
 * to a fixed label, while a call symbol uses the name of its own type, so each called type gets a
 * distinct id. Element types without an override fall back to the switch's default result.
 * LadderContextMenuProvider treats that default as having no palette entry.
 */
package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderEditorPaletteFactory;

public class PaletteEntryIdSwitch extends LldSwitch<String> {

	@Override
	public String caseNormalContact(NormalContact object) {
		return getId(ResourceMessages.LadderPalette_OpenContact);
	}

	@Override
	public String caseNegatedContact(NegatedContact object) {
		return getId(ResourceMessages.LadderPalette_ClosedContact);
	}

	@Override
	public String caseNormalCoil(NormalCoil object) {
		return getId(ResourceMessages.LadderPalette_OpenCoil);
	}

	@Override
	public String caseNegatedCoil(NegatedCoil object) {
		return getId(ResourceMessages.LadderPalette_ClosedCoil);
	}

	@Override
	public String caseSetCoil(SetCoil object) {
		return getId(ResourceMessages.LadderPalette_LatchCoil);
	}

	@Override
	public String caseResetCoil(ResetCoil object) {
		return getId(ResourceMessages.LadderPalette__UnLatchCoil);
	}

	@Override
	public String caseEQContact(EQContact object) {
		return getId(ResourceMessages.LadderPalette_EQContact);
	}

	@Override
	public String caseNEContact(NEContact object) {
		return getId(ResourceMessages.LadderPalette_NEContact);
	}

	@Override
	public String caseGTContact(GTContact object) {
		return getId(ResourceMessages.LadderPalette_GTContact);
	}

	@Override
	public String caseLTContact(LTContact object) {
		return getId(ResourceMessages.LadderPalette_LTContact);
	}

	@Override
	public String caseGEContact(GEContact object) {
		return getId(ResourceMessages.LadderPalette_GEContact);
	}

	@Override
	public String caseJmp(Jmp object) {
		return getId(ResourceMessages.LadderPalette_JMP);
	}

	@Override
	public String caseReturn(Return object) {
		return getId(ResourceMessages.LadderPalette_RET);
	}

	@Override
	public String caseLEContact(LEContact object) {
		return getId(ResourceMessages.LadderPalette_LEContact);
	}

	@Override
	public String caseCallSymbol(CallSymbol object) {
		// The id comes from the called type's name rather than a fixed label, so two call symbols
		// of different types produce different ids.
		return getId(object.getType().getName());
	}

	/**
	 * Every case goes through this helper, so the id format is defined only by the palette
	 * factory's generator.
	 */
	private String getId(String name) {
		return LadderEditorPaletteFactory.generatePaletteObjectID(name);
	}

}
