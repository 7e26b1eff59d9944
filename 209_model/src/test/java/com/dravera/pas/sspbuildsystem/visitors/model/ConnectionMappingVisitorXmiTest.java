/*
 * Builds a minimal runtime model by hand: a device, a system entity, a task, and one production
 * and one consumption with a single element each, linked through a data broker mapping from the
 * consumption to the production. The visitor is run on the consumed element and must report
 * exactly the produced element. Visitor and model are then saved together in one XMI file and
 * loaded into a fresh resource set, checking that the target reference resolves to the reloaded
 * produced element.
 */
package com.dravera.pas.sspbuildsystem.visitors.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Lets the connection mapping visitor follow a consumed element to the production element that
 * feeds it, then saves the visitor with the runtime objects as XMI and loads it back.
 */
public class ConnectionMappingVisitorXmiTest {

	/**
	 * Gives each test run a fresh directory that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void visitorFindsTargetsAndSavesToXmi() throws Exception {
		// Two factories named ModelFactory are used: this runtime model one, fully qualified, and
		// the visitors one imported from this package.
		com.dravera.pas.sspbuildsystem.model.ModelFactory runtimeFactory = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE;
		PilzDevice device = runtimeFactory.createPilzDevice();
		device.setDeviceName("Controller1");
		SSPEndPointSystemEntity entity = runtimeFactory.createSSPEndPointSystemEntity();
		// Each parent link is set on both sides, the child's parent reference and the parent's
		// list.
		entity.setParentDevice(device);
		device.getSystemEntities().add(entity);
		Task task = runtimeFactory.createTask();
		task.setParentEntity(entity);
		entity.getTasks().add(task);

		Production production = runtimeFactory.createProduction();
		Element produced = element(runtimeFactory, "Out.Start", production);
		production.getParentTasks().add(task);
		Consumption consumption = runtimeFactory.createConsumption();
		Element consumed = element(runtimeFactory, "In.Start", consumption);
		consumption.getParentTasks().add(task);
		task.getProductions().add(production);
		task.getConsumptions().add(consumption);

		// The mapping links the consumption to the production; no element indices are set, so both
		// keep their default values.
		DataBroker broker = DBFactory.eINSTANCE.createDataBroker();
		ConsumptionMapping mapping = DBFactory.eINSTANCE.createConsumptionMapping();
		mapping.setConsumption(consumption);
		ConsumptionMappingElement mappingElement = DBFactory.eINSTANCE.createConsumptionMappingElement();
		ConsumptionMappingElementProductionElement source = DBFactory.eINSTANCE.createConsumptionMappingElementProductionElement();
		source.setProduction(production);
		mappingElement.getProductionElements().add(source);
		mapping.getConsumptionMappingElements().add(mappingElement);
		broker.getConsumptionMappings().add(mapping);
		device.setDataBroker(broker);

		RuntimeElementConnectionMappingVisitor visitor = ModelFactory.eINSTANCE.createRuntimeElementConnectionMappingVisitor();
		// accept must return true and leave the produced element as the only target.
		assertTrue(consumed.accept(visitor));
		assertEquals(List.of(produced), visitor.getTargetElements());

		URI uri = URI.createFileURI(new File(folder.getRoot(), "visitor.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		// The order fixes the indices of the roots in the file: visitor is 0, device 1, entity 2,
		// task 3, production 4, produced element 5.
		out.getContents().addAll(List.<EObject>of(visitor, device, entity, task, production, produced, consumption, consumed, broker));
		out.save(null);

		// A new resource set makes the objects come from the file rather than from the ones in
		// memory.
		Resource in = newResourceSet().getResource(uri, true);
		RuntimeElementConnectionMappingVisitor loaded = (RuntimeElementConnectionMappingVisitor) in.getContents().get(0);
		assertEquals(1, loaded.getTargetElements().size());
		Element loadedTarget = loaded.getTargetElements().get(0);
		assertEquals("Out.Start", loadedTarget.getElementName());
		// Index 5 is the produced element, as placed by the save order, so the loaded reference
		// must resolve to that same loaded object.
		assertEquals(in.getContents().get(5), loadedTarget);
	}

	/**
	 * Creates a named element on the given data flow node with a default connection strategy whose
	 * source element points back at it.
	 */
	private static Element element(com.dravera.pas.sspbuildsystem.model.ModelFactory factory, String name,
			com.dravera.pas.sspbuildsystem.model.DataFlowNode node) {
		Element element = factory.createElement();
		element.setElementName(name);
		element.setParentDataFlowNode(node);
		DefaultElementConnectionStrategy strategy = factory.createDefaultElementConnectionStrategy();
		element.setElementConnectionStrategy(strategy);
		strategy.setSourceElement(element);
		node.getElements().add(element);
		return element;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Maps every file extension to XMI, so the .xmi file is written and read as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
