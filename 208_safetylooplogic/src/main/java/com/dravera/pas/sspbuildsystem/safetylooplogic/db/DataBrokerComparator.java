/*
 * Reduces the data broker of each of two devices to sorted, name-keyed sets and maps of its
 * fail-safe parts and compares them in a fixed order: presence, fail-safe flag, productions,
 * consumptions, dependencies, then element mappings. Each extraction method walks one list of the
 * broker and keeps only entries whose consumption or production is FS, so non-fail-safe data never
 * affects the result. Tree-based collections make the comparison independent of list order, and
 * compare throws on the first unequal pair.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Compares the data broker of a runtime device with the data broker that was read back from the
 * built configuration document of its shadow device. Only the fail-safe part is safety relevant,
 * and only that part is read back (see DataBrokerXMLReader_V10), so only that part is compared:
 * the fail-safe productions and consumptions, the dependencies of the fail-safe consumptions and
 * the fail-safe production elements that feed each consumption element.
 * The first difference found is thrown as a SafetyLoopException.
 */
public class DataBrokerComparator
{

	/**
	 * Returns normally only when both devices lack a data broker, when both lack fail-safe data,
	 * or when all four fail-safe views are equal.
	 */
	public void compareDataBrokers(PilzDevice originalDevice, PilzDevice shadowDevice) throws SafetyLoopException
	{
		final DataBroker original = toDataBroker(originalDevice);
		final DataBroker shadow = toDataBroker(shadowDevice);
		if (original == null && shadow == null)
		{
			return;
		}
		// Exactly one side is missing; the message names that device, and the name is null if the
		// device itself was null.
		if (original == null || shadow == null)
		{
			throw new SafetyLoopException("Data broker missing on device " + deviceName(original == null ? originalDevice : shadowDevice));
		}
		final String devName = deviceName(originalDevice);
		if (original.isContainsFailSafeData() != shadow.isContainsFailSafeData())
		{
			throw new SafetyLoopException("Data broker fail safe state mismatch on device " + devName + " - "
					+ original.isContainsFailSafeData() + " vs " + shadow.isContainsFailSafeData());
		}
		// Both flags are equal here, so checking the original alone decides whether there is
		// anything to compare.
		if (!original.isContainsFailSafeData())
		{
			return;
		}
		// The order decides which mismatch is reported when several exist; productions come first.
		compare("fail safe productions", devName, failSafeProductions(original), failSafeProductions(shadow));
		compare("fail safe consumptions", devName, failSafeConsumptions(original), failSafeConsumptions(shadow));
		compare("fail safe consumption production dependencies", devName, failSafeDependencies(original), failSafeDependencies(shadow));
		compare("fail safe consumption mappings", devName, failSafeMappings(original), failSafeMappings(shadow));
	}

	private static DataBroker toDataBroker(PilzDevice device)
	{
		if (device == null)
		{
			return null;
		}
		final ISFWEntity entity = device.getDataBroker();
		// A data broker of any other ISFWEntity type is treated as missing.
		return entity instanceof DataBroker ? (DataBroker) entity : null;
	}

	private static String deviceName(PilzDevice device)
	{
		return device == null ? null : device.getDeviceName();
	}

	private static void compare(String what, String devName, Object original, Object shadow) throws SafetyLoopException
	{
		// Relies on equals of TreeSet and TreeMap, which compares contents, and the message shows
		// both sides in sorted order.
		if (!original.equals(shadow))
		{
			throw new SafetyLoopException("Data broker " + what + " mismatch on device " + devName + " - " + original + " vs " + shadow);
		}
	}

	private static Set<String> failSafeProductions(DataBroker broker)
	{
		final Set<String> names = new TreeSet<String>();
		for (Production production : broker.getProductions())
		{
			if (production.getFsst() == Fsst.FS)
			{
				// Names are collected into a set, so two fail-safe productions with the same name
				// count once.
				names.add(production.getProductionName());
			}
		}
		return names;
	}

	private static Set<String> failSafeConsumptions(DataBroker broker)
	{
		final Set<String> names = new TreeSet<String>();
		for (Consumption consumption : broker.getConsumptions())
		{
			if (consumption.getFsst() == Fsst.FS)
			{
				names.add(consumption.getConsumptionName());
			}
		}
		return names;
	}

	/**
	 * A dependency is fail safe when its consumption is; of its productions only the fail-safe
	 * ones count, as only those are written as fail safe into the document.
	 */
	private static Map<String, Set<String>> failSafeDependencies(DataBroker broker)
	{
		final Map<String, Set<String>> dependencies = new TreeMap<String, Set<String>>();
		for (ConsumptionProductionDependency dependency : broker.getConsumptionProductionDependencies())
		{
			final Consumption consumption = dependency.getConsumption();
			// Dependencies without a consumption are skipped, as are non-fail-safe ones.
			if (consumption == null || consumption.getFsst() != Fsst.FS)
			{
				continue;
			}
			final Set<String> productions = new TreeSet<String>();
			for (Production production : dependency.getProductions())
			{
				if (production.getFsst() == Fsst.FS)
				{
					productions.add(production.getProductionName());
				}
			}
			// Several dependencies of one consumption are merged: dependencies for C with {P1} and
			// {P2} yield C -> {P1, P2}, and a dependency with no fail-safe production still yields
			// C -> {}.
			final Set<String> known = dependencies.get(consumption.getConsumptionName());
			if (known == null)
			{
				dependencies.put(consumption.getConsumptionName(), productions);
			}
			else
			{
				known.addAll(productions);
			}
		}
		return dependencies;
	}

	/**
	 * For each fail-safe consumption: consumption element index to the fail-safe production
	 * elements ("production name[index]") that feed it.
	 */
	private static Map<String, Map<Integer, Set<String>>> failSafeMappings(DataBroker broker)
	{
		final Map<String, Map<Integer, Set<String>>> mappings = new TreeMap<String, Map<Integer, Set<String>>>();
		for (ConsumptionMapping mapping : broker.getConsumptionMappings())
		{
			final Consumption consumption = mapping.getConsumption();
			if (consumption == null || consumption.getFsst() != Fsst.FS)
			{
				continue;
			}
			Map<Integer, Set<String>> elements = mappings.get(consumption.getConsumptionName());
			if (elements == null)
			{
				elements = new TreeMap<Integer, Set<String>>();
				mappings.put(consumption.getConsumptionName(), elements);
			}
			for (ConsumptionMappingElement element : mapping.getConsumptionMappingElements())
			{
				final Set<String> productionElements = new TreeSet<String>();
				for (ConsumptionMappingElementProductionElement productionElement : element.getProductionElements())
				{
					final Production production = productionElement.getProduction();
					if (production != null && production.getFsst() == Fsst.FS)
					{
						// Keys like "P1[3]" keep production and element index together, so P1[3]
						// and P1[4] are distinct sources.
						productionElements.add(production.getProductionName() + "[" + productionElement.getProductionElementIndex() + "]");
					}
				}
				// Consumption elements fed only by non-fail-safe productions are left out rather
				// than stored with an empty set.
				if (!productionElements.isEmpty())
				{
					Set<String> known = elements.get(element.getConsumptionElementIndex());
					if (known == null)
					{
						elements.put(element.getConsumptionElementIndex(), productionElements);
					}
					else
					{
						known.addAll(productionElements);
					}
				}
			}
			// A fail-safe consumption with no element entries left is dropped entirely, so it
			// compares equal to one with no mapping at all.
			if (elements.isEmpty())
			{
				mappings.remove(consumption.getConsumptionName());
			}
		}
		return mappings;
	}
}
