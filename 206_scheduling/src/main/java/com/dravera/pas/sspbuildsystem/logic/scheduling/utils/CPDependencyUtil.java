package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This class contains utility functions to fill the main scheduling model
 * correctly.
 *
 */
public class CPDependencyUtil {

	/**
	 * Keyed by logical address; if two elements share an address the later one wins.
	 */
	private Map<Link, Element> logicalAddressToProductionElementMap;
	private Map<Link, Element> logicalAddressToConsumptionElementMap;
	/**
	 * Linked map so dependencies are emitted in the order the consumptions were given.
	 */
	private Map<Consumption, Set<Production>> consumptionProductionDepencyMap;
	private Map<Consumption, ConsumptionMapping> consumptionToConsMapping;

	/**
	 * Prepare the utility for computation, i.e. stores the given productions
	 * and consumptions in a well accessible data structure.
	 * 
	 * @param productions
	 *            - the set of productions
	 * @param consumptions
	 *            - the set of consumptions
	 * @param context
	 *            - the build context
	 */
	private void setUp(final List<Production> productions,
			final List<Consumption> consumptions,
			final BuildContext<IMappingRegistry> context) {
		// All maps are rebuilt on every call, so state from a previous run never leaks into the
		// next.
		this.logicalAddressToProductionElementMap = new HashMap<Link, Element>();
		this.logicalAddressToConsumptionElementMap = new HashMap<Link, Element>();
		consumptionProductionDepencyMap = new LinkedHashMap<Consumption, Set<Production>>();
		consumptionToConsMapping = new HashMap<Consumption, ConsumptionMapping>();

		for (final Production production : productions) {
			for (final Element element : production.getElements()) {
				final Link logicalAddress = SchedulingUtilities
						.getLogicalAddress(element);
				logicalAddressToProductionElementMap.put(logicalAddress,
						element);
			}
		}
		for (final Consumption consumption : consumptions) {
			// Every consumption gets an entry here, even one with no producers, because
			// addConsumptionProductionDependency reads this map without a null check.
			final LinkedHashSet<Production> set = new LinkedHashSet<Production>();
			consumptionProductionDepencyMap.put(consumption, set);

			for (final Element element : consumption.getElements()) {
				final Link logicalAddress = SchedulingUtilities
						.getLogicalAddress(element);
				logicalAddressToConsumptionElementMap
						.put(logicalAddress, element);
			}
		}
		return;
	}

	/**
	 * Determine solid line consumption dependencies and add them to the
	 * model.
	 * 
	 * @param networkRuntime
	 *            - the network runtime
	 * @param productions
	 *            - the productions
	 * @param consumptions
	 *            - the consumptions
	 * @param context
	 *            - the build context
	 */
	public void determineSolidLineConsumptionDependencies(
			final NetworkRuntime networkRuntime,
			final ArrayList<Production> productions,
			final ArrayList<Consumption> consumptions,
			final BuildContext<IMappingRegistry> context) {
		final List<ConsumptionProductionDependency> dependencies = new ArrayList<ConsumptionProductionDependency>();

		final List<ConsumptionMapping> consMappings = new ArrayList<ConsumptionMapping>();

		// Mappings are only collected here, not added to the model, since addMappingToModel is
		// false; only the dependency list is used afterwards.
		addConsumptionDependencyListAndMappingListToModel(consumptions,
				productions, dependencies, consMappings, false, context);

		// add consumption to production relationship to model
		createDependencyRelationships(dependencies);
	}

	public List<ConsumptionProductionDependency> addConsumptionDependencyListAndMappingListToModel(
			final List<Consumption> consumptions,
			final List<Production> productions,
			final List<ConsumptionProductionDependency> dependencies,
			final List<ConsumptionMapping> consMappings,
			final boolean addMappingToModel,
			final BuildContext<IMappingRegistry> context) {

		// Must run first: configureMappings and addConsumptionProductionDependency rely on the
		// maps built here.
		setUp(productions, consumptions, context);

		for (Consumption consumption : consumptions) {
			// The set is shared across all elements of one consumption, so each consumption
			// element gets at most one copy mapping.
			final Set<Element> set = new HashSet<Element>();
			for (Element inConsElement : consumption.getElements()) {
				final Link inConsElementLogicalAddress = SchedulingUtilities
						.getLogicalAddress(inConsElement);
				configureMappings(inConsElementLogicalAddress, inConsElement,
						consumption, consMappings, addMappingToModel, context,
						set);
			}
		}
		// The list is filled only with consumptions that ended up with at least one producing
		// production.
		addAllConsumptionProductionDependencies(dependencies);
		return dependencies;
	}

	/**
	 * 
	 * @param inConsElementLogicalAddress
	 * @param inConsElement
	 * @param consumption
	 * @param consMappings
	 * @param addMappingToModel
	 * @param context
	 * @param set
	 */
	private void configureMappings(final Link inConsElementLogicalAddress,
			Element inConsElement, Consumption consumption,
			final List<ConsumptionMapping> consMappings,
			final boolean addMappingToModel,
			final BuildContext<IMappingRegistry> context, Set<Element> set) {
		final Collection<Link> connectedVariables = getConnectedVariables(
				inConsElementLogicalAddress, context);

		if (!connectedVariables.isEmpty()) {
			// One link means a direct copy; three links mean an agree block of two production
			// variables followed by the led variable.
			Assert.isTrue(connectedVariables.size() == 1
					|| connectedVariables.size() == 3);

			if (connectedVariables.size() == 1) {
				// get related production element
				Element prodElement = logicalAddressToProductionElementMap
						.get(connectedVariables.toArray()[0]);
				configureCopyMapping(inConsElement, consumption, prodElement,
						consMappings, addMappingToModel, set);
			} else {
				if (connectedVariables.size() == 3) {
					Link ledLogicalAddress = (Link) connectedVariables
							.toArray()[2];
					Element ledVariable = logicalAddressToConsumptionElementMap
							.get(ledLogicalAddress);
					Link prodVariable1LogicalAddress = (Link) connectedVariables
							.toArray()[0];

					Element prodVariable1 = logicalAddressToProductionElementMap
							.get(prodVariable1LogicalAddress);
					Link prodVariable2LogicalAddress = (Link) connectedVariables
							.toArray()[1];

					Element prodVariable2 = logicalAddressToProductionElementMap
							.get(prodVariable2LogicalAddress);
					// An unresolved led link means the agree block is handled without a led
					// mapping.
					if (context.getMappingRegistry().getResolvedLink(
							ledLogicalAddress) == null) {
						// If either production variable is missing, the element falls back to a
						// single copy mapping chosen by its Fsst value: FS takes variable 1, ST
						// takes variable 2.
						if (prodVariable1 != null && prodVariable2 != null) {
							configureAgreeMappingWithoutLed(inConsElement,
									consumption, prodVariable1, prodVariable2,
									consMappings, addMappingToModel, set,
									getParentProduction(prodVariable1));
						}
						else if (inConsElement.getFsst() == Fsst.FS) {
								// in case of external invalid in any scenario
								// take prod_variable1
								if (prodVariable1LogicalAddress != null) {
									configureCopyMapping(inConsElement,
											consumption, prodVariable1,
											consMappings, addMappingToModel,
											set);
								}
						}
						else if (inConsElement.getFsst() == Fsst.ST) {
							if (prodVariable2LogicalAddress != null) {
								configureCopyMapping(inConsElement, consumption,
										prodVariable2, consMappings,
										addMappingToModel, set);
							}
						}
					} else {
						// The full agree mapping, led included, needs all three elements;
						// otherwise the same FS/ST fallback applies.
						if (prodVariable1 != null && prodVariable2 != null && ledVariable != null) {
							configureAgreeMapping(inConsElement, consumption,
									prodVariable1, prodVariable2, ledVariable,
									consMappings, addMappingToModel, set);
						} else {
							if (inConsElement.getFsst() == Fsst.FS) {
								// in case of external invalid in any scenario
								// take prod_variable1
								if (prodVariable1LogicalAddress != null) {
									configureCopyMapping(inConsElement,
											consumption, prodVariable1,
											consMappings, addMappingToModel,
											set);
								}
							} else if (inConsElement.getFsst() == Fsst.ST) {
								if (prodVariable2LogicalAddress != null) {
									configureCopyMapping(inConsElement,
											consumption, prodVariable2,
											consMappings, addMappingToModel,
											set);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Configure copy mapping.
	 * 
	 * @param inConsElement
	 * @param consumption
	 * @param prodElement
	 * @param consMappings
	 * @param addMappingToModel
	 * @param set
	 */
	private void configureCopyMapping(final Element inConsElement,
			final Consumption consumption, final Element prodElement,
			final List<ConsumptionMapping> consMappings,
			final boolean addMappingToModel, final Set<Element> set) {
		if (prodElement != null) {

			final Production parentProduction = getParentProduction(prodElement);

			addConsumptionProductionDependency(consumption, parentProduction);

			if (addMappingToModel) {

				addConsumptionMapping(inConsElement, consumption, prodElement,
						parentProduction, consMappings, set);

				// When the consumption element has a valid extension, the producer's valid bit is
				// copied into it as a second mapping and must exist.
				final Element validBit;
				final Element extValidVar = inConsElement.getValidExtension();
				if (extValidVar != null) {
					validBit = prodElement.getValidBit();
					Assert.isNotNull(validBit);

					// Add a copy mapping to copy validBit
					addConsumptionMapping(extValidVar, consumption, validBit,
							parentProduction, consMappings, set);
				}
			}
		}
	}

	// Configure agree mapping
	private void configureAgreeMapping(final Element inConsElement,
			final Consumption consumption, final Element prodVariable1,
			final Element prodVariable2, final Element ledVariable,
			final List<ConsumptionMapping> consMappings,
			final boolean addMappingToModel, final Set<Element> set) {
		// The led is fed from production variable 1, so its parent production is the one passed
		// on.
		final Production parentProduction = getParentProduction(prodVariable1);

		configureAgreeMappingWithoutLed(inConsElement, consumption,
				prodVariable1, prodVariable2, consMappings, addMappingToModel,
				set, parentProduction);

		if (addMappingToModel) {
			// in case of the led, copy mapping is possible
			addConsumptionMapping(ledVariable, consumption, prodVariable1,
					parentProduction, consMappings, set);
		}

	}

	// Configure agree mapping without led
	/**
	 * 
	 * @param inConsElement
	 * @param consumption
	 * @param prodVariable1
	 * @param prodVariable2
	 * @param consMappings
	 * @param addMappingToModel
	 * @param set
	 * @param parentProduction
	 */
	private void configureAgreeMappingWithoutLed(
			final Element inConsElement, final Consumption consumption,
			final Element prodVariable1, final Element prodVariable2,
			final List<ConsumptionMapping> consMappings,
			final boolean addMappingToModel, final Set<Element> set,
			Production parentProduction) {
		addConsumptionProductionDependency(consumption, parentProduction);

		final Production parentProduction2 = getParentProduction(prodVariable2);

		addConsumptionProductionDependency(consumption, parentProduction2);

		if (addMappingToModel) {
			// Unlike addConsumptionMapping, this does not check or update the set, so an agree
			// element may gain a mapping even if already mapped.
			addConsumptionMappingForAgree(inConsElement, consumption,
					prodVariable1, parentProduction, prodVariable2,
					parentProduction2, consMappings);
		}
	}

	private Production getParentProduction(final Element prodVariable) {
		Assert.isNotNull(prodVariable);
		// Throws if the element's parent is not a Production, e.g. when the address resolved to a
		// consumption element.
		Assert.isTrue(Production.class.isAssignableFrom(prodVariable
				.getParentDataFlowNode().getClass()));
		final Production parentProduction = (Production) prodVariable
				.getParentDataFlowNode();
		return parentProduction;
	}

	/**
	 * If you wish to add consumption dependency relations to the main
	 * scheduling model use this function.
	 * 
	 * @param dependencies
	 *            - the consumption production dependency list
	 */
	private void createDependencyRelationships(
			final List<ConsumptionProductionDependency> dependencies) {

		for (final ConsumptionProductionDependency consProdDep : dependencies) {

			final Consumption consumption = consProdDep.getConsumption();

			for (final Production production : consProdDep.getProductions()) {
				// Links both directions so the scheduler sees the edge from either node.
				production.getDependents().add(consumption);
				consumption.getDependees().add(production);
			}
		}
		return;
	}

	/**
	 * Add a consumption production dependency.
	 * 
	 * @param consumption
	 *            - the consumption
	 * @param production
	 *            - the production
	 */
	private void addConsumptionProductionDependency(
			final Consumption consumption, final Production production) {
		// Throws NullPointerException for a consumption not passed to setUp.
		consumptionProductionDepencyMap.get(consumption).add(production);
	}

	/**
	 * Add the consumption production dependencies to a given dependency list.
	 * 
	 * @param consProdDepList
	 *            - the dependency list
	 * @return the updated list
	 */
	private List<ConsumptionProductionDependency> addAllConsumptionProductionDependencies(
			final List<ConsumptionProductionDependency> consProdDepList) {
		for (final Consumption cons : consumptionProductionDepencyMap.keySet()) {
			final Set<Production> productions = consumptionProductionDepencyMap
					.get(cons);
			if (!productions.isEmpty()) {
				final ConsumptionProductionDependency consProdDep = DBFactory.eINSTANCE
						.createConsumptionProductionDependency();

				consProdDep.setConsumption(cons);

				for (final Production prod : productions) {
					consProdDep.getProductions().add(prod);
				}
				consProdDepList.add(consProdDep);

			}
		}
		return consProdDepList;
	}

	/**
	 * Add a consumption mapping.
	 * 
	 * @param inConsElement
	 *            - the consumption element
	 * @param consumption
	 *            - the consumption
	 * @param prodVariable
	 *            - the associated production element
	 * @param parentProduction
	 *            - the parent production
	 * @param consMappings
	 *            - the consumption mapping list
	 * @param set
	 *            - the consumption elements that already have a mapping
	 */
	public void addConsumptionMapping(final Element inConsElement,
			final Consumption consumption, final Element prodVariable,
			final Production parentProduction,
			final List<ConsumptionMapping> consMappings, final Set<Element> set) {
		// Skips elements already mapped, so a repeated copy for the same consumption element is
		// ignored.
		if (!set.contains(inConsElement)) {

			final ConsumptionMapping consumptionMapping = getConsumptionMapping(
					consumption, consMappings);

			final ConsumptionMappingElement mappingElement = DBFactory.eINSTANCE
					.createConsumptionMappingElement();

			// Elements are referenced by list position; an element not in the consumption yields
			// index -1.
			mappingElement.setConsumptionElementIndex(consumption.getElements()
					.indexOf(inConsElement));

			final ConsumptionMappingElementProductionElement prodElement = createConsumptionMappingElementProductionElement(
					prodVariable, parentProduction);

			mappingElement.getProductionElements().add(prodElement);
			consumptionMapping.getConsumptionMappingElements().add(
					mappingElement);
			set.add(inConsElement);
		}
	}

	/**
	 * Adds a consumption mapping which models the copy function of an AGREE
	 * block.
	 * 
	 * @param inConsElement
	 *            - the consumption element
	 * @param consumption
	 *            - the consumption
	 * @param prodVariable1
	 *            - production element 1
	 * @param parentProduction1
	 *            - the production associated to production element 1
	 * @param prodVariable2
	 *            - production element 2
	 * @param parentProduction2
	 *            - the production associated to production element 2
	 * @param consMappings
	 *            - the mapping list
	 */
	public void addConsumptionMappingForAgree(final Element inConsElement,
			final Consumption consumption, final Element prodVariable1,
			final Production parentProduction1, final Element prodVariable2,
			final Production parentProduction2,
			final List<ConsumptionMapping> consMappings) {
		final ConsumptionMapping consumptionMapping = getConsumptionMapping(
				consumption, consMappings);

		final ConsumptionMappingElement mappingElement = DBFactory.eINSTANCE
				.createConsumptionMappingElement();

		mappingElement.setConsumptionElementIndex(consumption.getElements()
				.indexOf(inConsElement));

		final ConsumptionMappingElementProductionElement prodElement1 = createConsumptionMappingElementProductionElement(
				prodVariable1, parentProduction1);
		mappingElement.getProductionElements().add(prodElement1);

		final ConsumptionMappingElementProductionElement prodElement2 = createConsumptionMappingElementProductionElement(
				prodVariable2, parentProduction2);
		mappingElement.getProductionElements().add(prodElement2);
		consumptionMapping.getConsumptionMappingElements().add(mappingElement);

	}

	/**
	 * Return the consumption mapping to a consumption if one exists, else a
	 * new one will be created.
	 * 
	 * @param consumption
	 *            - the consumption
	 * @param consMappings
	 *            - the consumption mapping list
	 * @return the consumption mapping
	 */
	public ConsumptionMapping getConsumptionMapping(
			final Consumption consumption,
			final List<ConsumptionMapping> consMappings) {
		ConsumptionMapping consumptionMapping = findExistingConsumptionMapping(consumption);
		if (consumptionMapping == null) {
			consumptionMapping = DBFactory.eINSTANCE
					.createConsumptionMapping();
			consumptionMapping.setConsumption(consumption);
			// Cached so later calls for the same consumption append to one mapping instead of
			// creating duplicates.
			consumptionToConsMapping.put(consumption, consumptionMapping);
			consMappings.add(consumptionMapping);
		}
		return consumptionMapping;
	}

	private ConsumptionMapping findExistingConsumptionMapping(
			Consumption consumption) {
		return consumptionToConsMapping.get(consumption);
	}

	/**
	 * Create a consumption mapping element production element.
	 * 
	 * @param prodElement
	 *            - the production element
	 * @param production
	 *            - the production
	 * @return the created consumption mapping element production element
	 */
	private ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement(
			final Element prodElement, final Production production) {
		// Index is -1 if the element is not in that production's element list.
		final int index = production.getElements().indexOf(prodElement);
		final ConsumptionMappingElementProductionElement element = DBFactory.eINSTANCE
				.createConsumptionMappingElementProductionElement();
		element.setProductionElementIndex(index);
		element.setProduction(production);
		return element;
	}

	/**
	 * Return the variables connected to the given variable.
	 * 
	 * @param var
	 *            - the reference link
	 * @param context
	 *            - the build context
	 * @return the links of the connected variables
	 */
	private Collection<Link> getConnectedVariables(final Link var,
			final BuildContext<IMappingRegistry> context) {
		Collection<Link> conProdVars = context.getMappingRegistry()
				.getConnectedLinks(var);

		// A plain connection has at most one partner.
		Assert.isTrue(conProdVars.size() == 0 || conProdVars.size() == 1);

		if (conProdVars.isEmpty()) {
			final Collection<Link> agree = context.getMappingRegistry()
					.getConnectedAgreeLinks(var);

			// if the consumption contains 3 links, 2 production links and one
			// led we have an agree block
			Assert.isTrue(conProdVars.size() == 0 || conProdVars.size() == 3);

			final Iterator<Link> iterator = agree.iterator();

			while (iterator.hasNext()) {
				// Agree links are appended to the registry's collection in iteration order, which
				// configureMappings relies on: the two production links come first, then the led.
				conProdVars.add(iterator.next());
			}
			return conProdVars;
		}
		return conProdVars;
	}
}
