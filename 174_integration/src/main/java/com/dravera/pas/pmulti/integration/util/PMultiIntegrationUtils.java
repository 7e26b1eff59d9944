/*
 * Resolves integration-layer names to model objects of the active multi program. It maps a dotted
 * variable path to an interface instance, and a device, slot and IO number to an input or output
 * IO point. Each lookup returns its first match, or null after printing a not-found line to
 * standard output.
 */
package com.dravera.pas.pmulti.integration.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiNameServiceUtils;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collections;
import java.util.List;

public class PMultiIntegrationUtils
{

	public static TInterfaceInstance getPMultiVariable(final String variablePath)
	{
		TInterfaceInstance foundPMultiVar = null;

		// The first segment names the program, the last names the variable, and any between name
		// nested blocks; for "Prog.Block.Var" the program link becomes "Prog:Prog".
		final String[] path = variablePath.split("\\.");

		final String progPath = path[0] + ":" + path[0];

		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();

		// A direct link lookup on the whole path is tried first; the block walk below runs only
		// when it returns null.
		foundPMultiVar = MultiInstanceController.getInstance(multiProgram.getProject()).findInterfaceInstance(
			new Link(variablePath));
		if (foundPMultiVar != null)
		{
			return foundPMultiVar;
		}

		TBlockInstance parentInstance = MultiInstanceController.getInstance(multiProgram.getProject())
			.findBlockInstance(new Link(progPath));

		List<TBlockInstance> childInstances = parentInstance != null ? parentInstance.getBlockInstances()
			: Collections.<TBlockInstance> emptyList();

		int i = 1;
		// Each middle segment moves into the first child block with exactly that name; a segment
		// with no match leaves the current parent unchanged while i still advances.
		for (; i < path.length - 1; i++)
		{
			for (final TBlockInstance blockInstance : childInstances)
			{
				if (blockInstance.getBlockName().equals(path[i]))
				{
					parentInstance = blockInstance;
					childInstances = blockInstance.getBlockInstances();

					break;
				}
			}
		}

		if (parentInstance != null && i == path.length - 1)
		{
			for (final TInterfaceInstance interfaceInstance : parentInstance.getInterfaceInstances())
			{
				final String name = MultiNameServiceUtils.getFullInstanceName(interfaceInstance);
				// A candidate matches when its full instance name equals the whole input path,
				// ignoring case.
				if (variablePath.equalsIgnoreCase(name))
				{
					foundPMultiVar = interfaceInstance;

					break;
				}
			}
		}

		if (foundPMultiVar == null)
		{
			System.out.println("MULTI VAR ***NOT*** FOUND! - " + variablePath);
		}

		return foundPMultiVar;
	}

	public static IMAbstractVariable getIOVariable(final String deviceName, final int slotNo, final int ioNo,
		final boolean isInput, final AIfaceDataType typeToMatch)
	{
		IMAbstractVariable foundIOVar = null;

		List<IMAbstractVariable> ioPoints;
		String gnName = "";

		if (isInput)
		{
			ioPoints = PmultiInterfaceModelController.getInstance().getInputIOPointsList();
		}
		else
		{
			ioPoints = PmultiInterfaceModelController.getInstance().getOutputIOPointsList();
		}

		for (final IMAbstractVariable ioPoint : ioPoints)
		{
			gnName = ICMNamespaceService.getInstance().getGeneralNamespaceName(ioPoint);

			// Matching is textual: the namespace name must start with the device name,
			// ".ModuleBus." and the slot number, and contain the IO number's digits anywhere.
			if (gnName.startsWith(deviceName + ".ModuleBus." + slotNo) && gnName.contains(ioNo + ""))
			{
				// With a type given, a positional match whose datatype name differs
				// (case-insensitively) is skipped and the search continues; without one, the first
				// positional match wins.
				if (typeToMatch != null)
				{
					if (DatatypeUtilities.getStringForDatatype(ioPoint.getDatatype()).equalsIgnoreCase(
						DatatypeUtilities.getStringForDatatype(typeToMatch)))
					{
						foundIOVar = ioPoint;

						break;
					}
				}
				else
				{
					foundIOVar = ioPoint;

					break;
				}
			}
		}

		if (foundIOVar == null)
		{
			System.out.println("IO VAR ***NOT*** FOUND! - device: " + deviceName + ", slotNo: " + slotNo + ", ioNo: "
				+ ioNo);
		}

		return foundIOVar;
	}

	/**
	 * Same lookup with no datatype filter.
	 */
	public static IMAbstractVariable getIOVariable(final String deviceName, final int slotNo, final int ioNo,
		final boolean isInput)
	{
		return getIOVariable(deviceName, slotNo, ioNo, isInput, null);
	}
}
