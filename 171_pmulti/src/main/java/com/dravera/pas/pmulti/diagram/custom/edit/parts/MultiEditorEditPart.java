package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

/**
 * An edit part of a multi page below the page: a container, a block or an interface. It knows the
 * page it is shown on (whether that is a program, a type or a power flow page).
 */
public interface MultiEditorEditPart {

	/**
	 * @return the edit part of the page this edit part is shown on, or null once it is removed
	 */
	PageEditPart getPageEditPart();
}
