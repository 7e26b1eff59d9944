/*
 * Exercises the controller over a project built as a dynamic proxy. Interfaces are published per
 * aspect and editor with sync, joined with createConnection, looked up from both sides, renamed
 * through the helper, and removed again by a later sync. A listener collects connection and
 * attribute events so each step's notifications can be checked. The second test covers a struct
 * member that outlives its dropped parent together with its connection.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The interface connection model of a project: two aspects publish their interfaces (the program
 * variable Main.Count, the input DI_1 of an I/O module), the variable is connected to the input,
 * the connection is found again from either side, and it goes when the I/O module drops the input.
 */
public class InterfaceConnectionTest {

	@Test
	public void connectsTwoInterfacesAndFindsTheConnectionAgain() {
		IPasProject project = project();
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		// The controller is kept per project: a second call for the same project must return the
		// same object.
		assertSame(controller, IAMServicesControllerImpl.getInstance(project));

		// Filled by the listener below, and compared with exactly what each step should report.
		List<IACConnection> added = new ArrayList<>();
		List<IACConnection> removed = new ArrayList<>();
		List<String> renamed = new ArrayList<>();
		controller.addIAMListener(new IAMListener() {
			public void interfaceAdded(List<IMInterface> interfaces) {
			}

			public void interfaceRemoved(List<IMInterface> interfaces) {
			}

			public void attributeChanged(List<InterfaceAttributeChangedTransferObject> changes) {
				changes.forEach(change -> renamed.add(change.getInterface().getInterfaceName()));
			}

			public void connectionAdded(List<IACConnection> conns) {
				added.addAll(conns);
			}

			public void connectionRemoved(List<IACConnection> conns) {
				removed.addAll(conns);
			}
		});

		// the program aspect (4) and the I/O aspect (3) publish their interfaces
		IMInterface count = domainVariable("Main.Count");
		// Domain variables are ICMInterface objects from the factory, but they are not in the
		// model's root, so the controller reaches their ICM interfaces through its map.
		IMInterface di1 = domainVariable("DI_1");
		controller.sync(Collections.singletonList(count), AspectId.EDITORS_ASPECT_ID, "program-1");
		// The two syncs leave each other's interfaces alone, because sync only drops interfaces of
		// the same aspect and editor.
		controller.sync(Collections.singletonList(di1), AspectId.DEVICE_ASPECT_ID, "io-module-1");
		ICMInterface icmCount = (ICMInterface) controller.getContainingInterface(count);
		ICMInterface icmDi1 = (ICMInterface) controller.getContainingInterface(di1);
		assertSame(count, icmCount.getContainedDomainObject());
		assertEquals("Main.Count", icmCount.getInterfaceName());
		assertEquals(AspectId.EDITORS_ASPECT_ID, icmCount.getAspectID());
		// Name lookups search the ICM interfaces, so the result is the model's object, not di1.
		assertEquals(Arrays.asList(icmDi1), controller.getInterfacesByName("DI_1"));

		// Two variables give a var-to-var connection, and the listener hears of it exactly once.
		IACConnection connection = controller.createConnection(count, di1);
		assertTrue(connection instanceof IACVarToVarConnection);
		assertEquals(Arrays.asList(connection), added);

		// found again from both sides, by aspects, and as a user connection
		assertEquals(Arrays.asList(connection), controller.getConnections(di1));
		assertEquals(Arrays.asList(connection), controller.getConnections(icmCount));
		// The aspects are passed in the reverse order of the connection's sides, which still
		// matches.
		assertEquals(Arrays.asList(connection), controller.getConnectionsByAspectID(AspectId.DEVICE_ASPECT_ID, AspectId.EDITORS_ASPECT_ID));
		assertEquals(Arrays.asList(icmDi1), controller.getConnectedInterfacesByAspectID(count, AspectId.DEVICE_ASPECT_ID));
		assertEquals(Arrays.asList(connection),
				IAMServicesControllerHelper.filterConnections(controller.getConnections(count)));
		// Connecting the pair again in the other order finds the existing connection instead of
		// making a second one.
		assertSame(connection, controller.createConnection(di1, count));

		// a rename in the I/O module reaches the ICM interface and the listeners
		di1.setInterfaceName("DI_1_Start");
		// The domain object is renamed first; the helper then brings the name into the ICM
		// interface, and the listener's attributeChanged receives it.
		IAMServicesControllerHelper.updateICMInterfaceBasedOn(Arrays.asList(di1), "io-module-1", controller);
		assertEquals("DI_1_Start", icmDi1.getInterfaceName());
		assertEquals(Arrays.asList("DI_1_Start"), renamed);

		// the I/O module drops the input: presync names it, sync removes it with its connection
		assertEquals(Arrays.asList(icmDi1), controller.presync(Collections.<IMInterface>emptyList(), AspectId.DEVICE_ASPECT_ID, "io-module-1"));
		controller.sync(Collections.emptyList(), AspectId.DEVICE_ASPECT_ID, "io-module-1");
		assertTrue(controller.getConnections(count).isEmpty());
		assertEquals(Arrays.asList(connection), removed);
		assertEquals(Arrays.asList(icmCount), controller.getAllInterfaces());
	}

	@Test
	public void subVariableMovedOutOfADroppedParentKeepsItsConnection() {
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project());
		ICMInterface motor = (ICMInterface) domainVariable("Main.Motor");
		ICMInterface start = (ICMInterface) domainVariable("Main.Motor.Start");
		// Making Start a sub variable of Motor means syncing Motor alone creates ICM interfaces
		// for both.
		start.setVariableParent(motor);
		IMInterface di1 = domainVariable("DI_1");
		controller.sync(Collections.singletonList(motor), AspectId.EDITORS_ASPECT_ID, "program-1");
		controller.sync(Collections.singletonList(di1), AspectId.DEVICE_ASPECT_ID, "io-module-1");
		ICMInterface icmStart = (ICMInterface) controller.getContainingInterface(start);
		IACConnection connection = controller.createConnection(start, di1);

		// the struct goes, its member stays as a variable of its own
		start.setVariableParent(null);
		// sync unhooks Start's ICM interface from Motor's before removing Motor's, so
		// getContainingInterface still returns the very same ICM object and di1 keeps the
		// connection.
		controller.sync(Collections.singletonList(start), AspectId.EDITORS_ASPECT_ID, "program-1");
		assertSame(icmStart, controller.getContainingInterface(start));
		assertEquals(Arrays.asList(connection), controller.getConnections(di1));
	}

	/**
	 * A variable of an aspect's interface model.
	 */
	private static IMInterface domainVariable(String name) {
		ICMInterface variable = InterfaceModelFactory.eINSTANCE.createICMInterface();
		// The id is derived from the name, so each variable is distinct; only the id, the names
		// and the input flag are set.
		variable.setId(name + "-id");
		variable.setInterfaceName(name);
		variable.setDisplayName(name);
		variable.setInput(true);
		return variable;
	}

	/**
	 * The project as the controller sees it: the objects mapped onto it.
	 */
	private static IPasProject project() {
		// Objects the controller maps onto the project are stored under their runtime class and
		// looked up by class. hashCode and equals go by identity, getModel gives null, and any
		// other method throws, so a test fails if the controller needs more of the project.
		Map<Class<?>, Object> mapped = new HashMap<>();
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getModel":
						return null;
					case "mapObject":
						mapped.put(args[0].getClass(), args[0]);
						return null;
					case "getMappedObject":
						return mapped.get(args[0]);
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
