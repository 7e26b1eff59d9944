/*
 * Rule hook that decides whether protection may proceed, given data type IDs, the project,
 * non-interface data type elements and the protection context.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.Set;

public interface IExternalProtectionRules {

	boolean canPerformProtection(List<String> ddtIds, Project project, Set<PElem> nonInterfaceDDTelems,
			IProtectionContext context);

}
