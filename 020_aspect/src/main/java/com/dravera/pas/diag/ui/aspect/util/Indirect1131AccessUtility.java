/*
 * An interface counts as IEC 61131 only when it and its link both exist and the link's domain is
 * IEC1131; a POU counts when it is also an execution type and passes that interface check.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Tells IEC 61131 interfaces (by the domain of their logical address) from the others.
 */
public class Indirect1131AccessUtility {

	public static boolean is1131Interface(IMInterface im) {
		return im != null && im.getLink() != null && im.getLink().getDomain() == Link.Domain.IEC1131;
	}

	public static boolean is1131IMExecutionType(POU pou) {
		return pou instanceof IMExecutionType && is1131Interface(pou);
	}
}
