package com.dravera.pas.platform.logic.pasproject.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The property view of a project: the item provider factory adapts its properties and gives their
 * label and tells the view when a property changes; the provider of the properties model gives one
 * row for each property, with its English name.
 */
public class ProjectPropertiesItemProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Before any EMF class is used, so that EMF finds the workspace. */
	@BeforeClass
	public static void startTheWorkspace() throws Exception {
		EquinoxWorkspace.start();
	}

	@Test
	public void projectPropertiesShowInThePropertyView() {
		PasProjectItemProviderAdapterFactory factory = new PasProjectItemProviderAdapterFactory();
		ProjectProperties properties = PasProjectFactory.eINSTANCE.createProjectProperties();
		properties.setName("Demo");

		IItemLabelProvider labelProvider = (IItemLabelProvider) factory.adapt(properties, IItemLabelProvider.class);
		assertNotNull(labelProvider);
		assertEquals("Project Demo", labelProvider.getText(properties));

		// the generic provider of the properties model lists every property of it
		IItemPropertySource propertySource = new com.dravera.pas.platform.logic.internal.pasproject.provider.ProjectPropertiesItemProvider(
				factory);
		List<IItemPropertyDescriptor> descriptors = propertySource.getPropertyDescriptors(properties);
		assertEquals(PasProjectPackage.PROJECT_PROPERTIES_FEATURE_COUNT, descriptors.size());
		List<String> names = new ArrayList<String>();
		for (IItemPropertyDescriptor descriptor : descriptors) {
			names.add(descriptor.getDisplayName(properties));
		}
		assertTrue(names.toString(), names.contains("Name"));
		assertTrue(names.toString(), names.contains("Author"));
		assertTrue(names.toString(), names.contains("Diagnostic language"));
		assertTrue(names.toString(), names.contains("Backup copy password"));

		List<Notification> notifications = new ArrayList<Notification>();
		INotifyChangedListener listener = notifications::add;
		factory.addListener(listener);
		properties.setAuthor("Jane Doe");
		assertEquals(1, notifications.size());
		assertEquals(PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR, notifications.get(0).getFeature());
		assertEquals("Jane Doe", notifications.get(0).getNewValue());
	}

	@Test
	public void theExchangeFolderRowIsDescribedByTheExchangeFolder() throws Exception {
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.createProject(folder.newFolder("projects").getAbsolutePath(), "Line_1", true, "", "");
		List<String> descriptions = new ArrayList<String>();
		for (IItemPropertyDescriptor descriptor : new ProjectPropertiesItemProvider(
				new PasProjectItemProviderAdapterFactory()).getPropertyDescriptors(project)) {
			if (descriptor.getFeature(project) == PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER) {
				descriptions.add(descriptor.getDescription(project));
			}
		}
		// not a PASconnect sub project: the row's value and its description are "-", not the sub project's "No"
		assertEquals(Collections.singletonList(PASconnectUtils.getPASconnectExchangeFolder(project)), descriptions);
	}
}
