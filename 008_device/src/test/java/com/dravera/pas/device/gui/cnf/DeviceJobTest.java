/*
 * Runs the device commands end to end with no workbench. The one-time setup points the install
 * area at a temporary folder holding the product's controller description, starts the workspace
 * and plants a widgetless viewer in the project view manager. The first test creates, renames,
 * copies and pastes a controller. The paste job finds its target through the planted viewer, which
 * answers with the static selected field, so that field must be set before pasting. The second
 * test saves and reloads a device container.
 */
package com.dravera.pas.device.gui.cnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.gui.dialog.RenameJob;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The device job of the project view, with the device description the product ships in its
 * install area: a controller is added to a project as the Create Device wizard's Finish adds it,
 * renamed by the rename dialog's job, copied by the Copy handler and pasted by the paste job on
 * the device container of a second project, which the user selected in the project view.
 */
public class DeviceJobTest {

	/**
	 * The setup and both tests share this folder, and newFolder fails on a name that already
	 * exists, so each caller uses a distinct folder name.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Both tests use this value, and each created device and the pasted copy are checked against
	 * it.
	 */
	private static final String ORDER_NUMBER = "312000";

	/**
	 * The planted viewer's getSelection reads this field: null gives an empty selection, otherwise
	 * a selection of just this container. It is static because a test sets it while the viewer was
	 * made in the static setup.
	 */
	private static DeviceContainer selected;

	@BeforeClass
	public static void startWithTheProductsDeviceDescription() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source path is relative to the working directory, so the test must run from its
		// module's folder, beside the product folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// This is set before the workspace starts so the platform takes it as its install
		// location; the assertion below checks that it did, comparing canonical paths.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		assertEquals(install.getCanonicalFile(), new File(Platform.getInstallLocation().getURL().getFile()).getCanonicalFile());
		showProjectView();
	}

	/**
	 * The project view's viewer as the paste reads it: no workbench runs here, so it is a viewer
	 * made without its widgets that answers the selection of the user.
	 */
	private static void showProjectView() throws Exception {
		// Unsafe is fetched reflectively from its static field theUnsafe, because allocateInstance
		// below needs the instance.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		class SelectedInProjectView extends CommonViewer {
			SelectedInProjectView() {
				super(null, null, 0);
			}

			@Override
			public ISelection getSelection() {
				return selected == null ? StructuredSelection.EMPTY : new StructuredSelection(selected);
			}
		}
		// allocateInstance creates the object without running any constructor, so super(null,
		// null, 0) never runs and none of the viewer's widgets or fields are set up; only the
		// overridden getSelection can be relied on.
		Object viewer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SelectedInProjectView.class);
		Field commonViewer = ProjectViewManager.class.getDeclaredField("commonViewer");
		commonViewer.setAccessible(true);
		// A null target only works for a static field, so every reader of ProjectViewManager sees
		// the planted viewer for the rest of the JVM.
		commonViewer.set(null, viewer);
	}

	@Test
	public void aControllerIsCreatedRenamedCopiedAndPasted() throws Exception {
		String projects = folder.newFolder("projects").getAbsolutePath();
		IPasProject line1 = PlatformLogicPlugin.getProjectManager().createProject(projects, "Line_1", true, "", "");

		// Finish of the Create Device wizard
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// The release cycle number passed here is 0, while the assertion below expects 22, the
		// latest the description knows.
		createEngDevice.createSSPDevice(line1, ORDER_NUMBER, "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		Device device = DeviceServiceUtils.getDevice(line1, "PLC_1");
		assertNotNull("the device is in the project", device);
		assertEquals(ORDER_NUMBER, device.getOrderNo());
		assertEquals("the latest version the description knows, firmware 1.22, which runs ST, LD and SFC programs", 22, device.getReleaseCycleNumber());
		assertEquals("two module bus channels make a safety controller", Safetytype.SAFE, device.getSafetytype());
		assertEquals("192.168.0.10", device.getIpAddress());
		assertEquals("time synchronisation is off in a new project", 0, device.getSntpConfiguration().getSntpClientEnabled());
		assertEquals(123, device.getSntpConfiguration().getSntpClientPort());
		assertNotNull(device.getId());
		// The device's configuration file lies in a folder named after the device and holds the
		// device name as a quoted string.
		File deviceFile = device.getFolder().getFile(".device_config").getLocation().toFile();
		assertEquals("H$PLC_1", deviceFile.getParentFile().getName());
		assertTrue(Files.readString(deviceFile.toPath()).contains("\"PLC_1\""));

		// the rename dialog's job
		new RenameJob("Press_1", device).run(new NullProgressMonitor());
		assertNull(DeviceServiceUtils.getDevice(line1, "PLC_1"));
		assertSame(device, DeviceServiceUtils.getDevice(line1, "Press_1"));

		// Copy in the device's context menu
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(device));
		new DeviceCopyHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
		// The clipboard is copied into a list so its single entry can be fetched by index; the
		// bean records the source project, the new name and the device's id.
		List<Object> clipboard = new ArrayList<Object>(PlatformLogicPlugin.getProjectManager().getClipboard());
		assertEquals(1, clipboard.size());
		DeviceCopyPasteBean bean = (DeviceCopyPasteBean) clipboard.get(0);
		assertEquals("Line_1", bean.getProjectName());
		assertEquals("Press_1", bean.getDeviceName());
		assertEquals(device.getId(), bean.getDeviceUUID());

		// Paste on the device container of another project
		IPasProject line2 = PlatformLogicPlugin.getProjectManager().createProject(projects, "Line_2", true, "", "");
		// This must be set before the paste job runs, since the job takes its target container
		// from the planted viewer's selection.
		selected = DeviceServiceUtils.getDeviceContainer(line2.getModel());
		List<IPasDevice> pasted = new ArrayList<IPasDevice>();
		// The job runs synchronously and adds each device it pastes to the list passed in, which
		// the assertions below compare with the copy found by name.
		new DevicePasteJob(null, pasted).run(new NullProgressMonitor());
		Device copy = DeviceServiceUtils.getDevice(line2, "Press_1");
		assertNotNull("the copy is in the other project", copy);
		assertEquals(Collections.singletonList(copy), pasted);
		assertNotEquals("the copy has an id of its own", device.getId(), copy.getId());
		assertEquals(ORDER_NUMBER, copy.getOrderNo());
		assertEquals("192.168.0.10", copy.getIpAddress());
		assertTrue(copy.getFolder().getFile(".device_config").getLocation().toFile().isFile());
		assertSame("the original stays", device, DeviceServiceUtils.getDevice(line1, "Press_1"));
	}

	/**
	 * When the project is opened again, its device container is read from its file, which names
	 * its devices, and fills itself with the devices of its folder: each controller is one child.
	 */
	@Test
	public void controllersAreCountedOnceWhenTheirContainerIsReadAgain() throws Exception {
		IPasProject line3 = PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("line3").getAbsolutePath(), "Line_3", true, "", "");
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		createEngDevice.createSSPDevice(line3, ORDER_NUMBER, "PLC_A", 0, "192.168.0.11", "", "0.0.0.0", "255.255.255.0");
		createEngDevice.createSSPDevice(line3, ORDER_NUMBER, "PLC_B", 0, "192.168.0.12", "", "0.0.0.0", "255.255.255.0");
		Resource containerFile = DeviceServiceUtils.getDeviceContainer(line3.getModel()).eResource();
		// The container is saved first so the file holds both devices before the resource is
		// unloaded and read back.
		containerFile.save(null);

		containerFile.unload();
		containerFile.load(null);
		DeviceContainer container = (DeviceContainer) containerFile.getContents().get(0);
		List<String> names = new ArrayList<String>();
		// Reloading rebuilds the children from the file and the folder, so a controller counted
		// twice would show up as a duplicate name.
		for (Object child : container.getChildrenLink()) {
			names.add(((Device) child).getName());
		}
		Collections.sort(names);
		assertEquals(List.of("PLC_A", "PLC_B"), names);
	}
}
