/*
 * Runs the location service without an extension registry. Each test builds configuration elements
 * as dynamic proxies that return ready-made provider objects, installs them on the LocationService
 * singleton with configureProviders, and then queries through a new LocationServiceWrapper. Every
 * test sets up its own providers before it queries, so the expected answers come only from the
 * providers that test installs.
 */
package com.dravera.pas.services.diag.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.junit.Test;

/**
 * The location service asks its providers for a device's location: the one provider that knows
 * the device answers; a device that two providers claim, or that none knows, has no location. A
 * link's location comes from the provider that has one, whatever the others answer.
 */
public class LocationServiceTest {

	@Test
	public void deviceLocationComesFromTheOneProviderThatKnowsIt() {
		// DeviceProvider accepts a device request only when its project context is non-null, so
		// the query needs a real project.
		Project project = FrameworkFactory.eINSTANCE.createProject();
		LocationInformationBean press = new LocationInformationBean("=A1+P1", "Press", "Press line", "Hall 1");
		LocationInformationBean robotByCell = new LocationInformationBean("=A1+R1", "Robot", "Cell", "Hall 1");
		// Trace: the first provider lists Press at index 0 and Robot at index 1, so it answers
		// press and robotByCell. The second lists only Robot, so it answers robotByLine. Press is
		// known once, Robot twice, Conveyor nowhere.
		LocationInformationBean robotByLine = new LocationInformationBean("=A2+R1", "Robot", "Line", "Hall 2");
		// as the providers' contributions to the location provider point give them
		LocationService.getInstance().configureProviders(new IConfigurationElement[] {
				contribution(new DeviceProvider(Arrays.asList("Press", "Robot"), press, robotByCell)),
				contribution(new DeviceProvider(Arrays.asList("Robot"), robotByLine)) });

		ILocationInformation service = new LocationServiceWrapper();
		assertEquals(press, service.getLocationInformation(project, "Press"));
		// Both providers answer Robot with different locations, and the expected result is null
		// rather than either location.
		assertNull(service.getLocationInformation(project, "Robot"));
		// indexOf gives -1 for Conveyor in both providers, so each of them returns null.
		assertNull(service.getLocationInformation(project, "Conveyor"));
	}

	@Test
	public void linkLocationComesFromTheProviderThatKnowsItWhenAnotherAnswersNothing() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		LocationInformationBean valve = new LocationInformationBean("=A1+V1", "Valve", "Filling line", "Hall 1");
		// The provider answering null comes first in the array and the one answering valve second.
		LocationService.getInstance().configureProviders(new IConfigurationElement[] {
				contribution(new LinkProvider(null)), contribution(new LinkProvider(valve)) });

		// The cast to Link selects the link overload rather than the one taking an IMVariable;
		// both providers ignore the link, so null is enough.
		assertEquals(valve, new LocationServiceWrapper().getLocationInformation(project, LocationKey.HARDWARE, (Link) null));
	}

	/**
	 * A provider that answers every link request with the same location, or with none.
	 */
	private static final class LinkProvider extends AbstractLocationInfoAdapter {
		private final LocationInformationBean location;

		LinkProvider(LocationInformationBean location) {
			this.location = location;
		}

		@Override
		public boolean provides(IOperation operation) {
			// Accepts every link request whether or not a project is given, unlike DeviceProvider.
			return operation instanceof IGetLocationInformationLinkOperation;
		}

		@Override
		public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link link) {
			return location;
		}
	}

	/**
	 * A provider that knows the locations of some devices.
	 */
	private static final class DeviceProvider extends AbstractLocationInfoAdapter {
		private final List<String> devices;
		private final LocationInformationBean[] locations;

		DeviceProvider(List<String> devices, LocationInformationBean... locations) {
			this.devices = devices;
			this.locations = locations;
		}

		@Override
		public boolean provides(IOperation operation) {
			// Any other request, and a device request without a project, is refused here.
			return operation instanceof ILocationDeviceOperation
					&& ((ILocationDeviceOperation) operation).getProjectContext() != null;
		}

		@Override
		public LocationInformationBean getLocationInformation(Project project, String deviceName) {
			// devices and locations are parallel: the device at index i has the location at index
			// i, so both must have the same length.
			int index = devices.indexOf(deviceName);
			return index < 0 ? null : locations[index];
		}
	}

	private static IConfigurationElement contribution(Object provider) {
		// The proxy answers only three methods. getAttribute("class") gives the provider's class
		// name, and createExecutableExtension returns the given instance itself rather than
		// loading a class. Any other method throws, so an unexpected call fails the test.
		return (IConfigurationElement) Proxy.newProxyInstance(IConfigurationElement.class.getClassLoader(),
				new Class<?>[] { IConfigurationElement.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getAttribute":
						return "class".equals(args[0]) ? provider.getClass().getName() : null;
					case "createExecutableExtension":
						return provider;
					case "getChildren":
						// An empty array, not null, so the element has no children.
						return new IConfigurationElement[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
