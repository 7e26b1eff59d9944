/*
 * Holds one static check that tells whether an interface-model object is an execution type of the
 * editors aspect, the aspect this class uses for the IEC 61131-3 programs.
 */
package com.dravera.pas.pmulti.validation.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.AspectId;

/**
 * Checks on the IEC 61131-3 objects dropped on or used by the multi programs.
 */
public final class Validate1131Utility {

	/** The aspect of the IEC 61131-3 programs. */
	public static final int IEC1131_ASPECT_ID = AspectId.EDITORS_ASPECT_ID;

	private Validate1131Utility() {
	}

	/**
	 * @return whether the object is a POU type of the IEC 61131-3 programs (a program or function
	 *         block type a block of a page can call)
	 */
	public static boolean is1131IMExecutionType(IMInterface object) {
		// Both tests must hold. An execution type of another aspect gives false, and so does an
		// editors-aspect object that is not an execution type; null fails the instanceof test and
		// gives false.
		return object instanceof IMExecutionType && object.getAspectID() == IEC1131_ASPECT_ID;
	}
}
