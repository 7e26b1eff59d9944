/*
 * Answers code-generation queries about pmulti variables by looking a link up in the project's
 * instance tree and by reading the static name tables of MultiFlatteningConverter. Link lookups go
 * through MultiInstanceController for the given project. Name lookups take no project because
 * those tables are static.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.services.core.logic.interfaces.PMultiCodeGenService;

/**
 * What the code generation of the pmulti program knows about its variables: the block or
 * interface instance a link names (from the project's instance tree) and, once runtime programs
 * were generated, their runtime names.
 */
public class MultiCodeGenService implements PMultiCodeGenService {

	/**
	 * @return the interface of the block instance (its domain block) or interface instance (its
	 *         variable) the link names, or null
	 */
	@Override
	public IMInterface findVariableFromLink(IPasProject project, Link link) {
		// An unknown link gives null rather than an exception; a found instance whose domain
		// object is no IMInterface fails the cast with a ClassCastException.
		ITInstance instance = MultiInstanceController.getInstance(project).findInstance(link);
		if (instance == null) {
			return null;
		}
		return (IMInterface) instance.getDomainObject();
	}

	@Override
	public String getRTPInstancePath(IPasProject project, Link link) {
		ITInstance instance = MultiInstanceController.getInstance(project).findInstance(link);
		// Gives the runtime name from getFqvnForInstance, so the result is null for an unknown
		// link and also while no runtime name is recorded for the instance.
		return instance == null ? null : getFqvnForInstance(instance);
	}

	@Override
	public String getInstancePathFromRuntimeName(String runtimeName) {
		return MultiFlatteningConverter.getInstancePathFromRuntimeName(runtimeName);
	}

	/**
	 * @return "program.block" for a block instance, the runtime name for an interface instance,
	 *         null while no runtime program was generated for it
	 */
	@Override
	public String getFqvnForInstance(ILinkable instance) {
		if (instance instanceof TBlockInstance) {
			String[] programAndBlock = MultiFlatteningConverter.getRuntimeProgramAndBlockName((TBlockInstance) instance);
			if (programAndBlock == null) {
				return null;
			}
			// A null or empty block part drops the dot: {P, ""} gives P, and {P, B} gives P.B.
			return programAndBlock[1] == null || programAndBlock[1].isEmpty() ? programAndBlock[0]
					: programAndBlock[0] + '.' + programAndBlock[1];
		}
		if (instance instanceof TInterfaceInstance) {
			return MultiFlatteningConverter.getRuntimeNameFromAlias((TInterfaceInstance<?>) instance);
		}
		// Any other linkable, and null, give null.
		return null;
	}

}
