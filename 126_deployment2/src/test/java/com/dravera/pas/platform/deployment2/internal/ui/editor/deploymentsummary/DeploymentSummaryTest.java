package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The deployment editor's summary lists the deployments of the project's deployment file, each
 * with its tags.
 */
public class DeploymentSummaryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void summaryListsTheProjectsDeployments() throws Exception {
		// files of any extension are XMI, as the EMF XMI plug-in registers them in the platform
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		File directory = folder.newFolder("Press_Line");
		// Places the file in the folder src/-DEPLOYMENT under the project directory. The folder
		// stub below resolves project relative paths against that same directory.
		File file = new File(directory, "src/-DEPLOYMENT/" + DeploymentController.DEPLOYMENT_XMI_FILE_NAME);
		Resource resource = new ResourceSetImpl().createResource(URI.createFileURI(file.getAbsolutePath()));
		DeploymentContainer deployments = ModelFactory.eINSTANCE.createDeploymentContainer();
		// The two links are the expected row prefixes, and they appear in the same order in the
		// assertion below.
		for (String link : new String[] { "1131:-/Main:Program", "1131:-/Conveyor:Program" }) {
			SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
			deployment.setDeployableItemLink(new Link(link));
			deployments.getDeployments().add(deployment);
		}
		resource.getContents().add(deployments);
		// The file holds the deployment container first and an empty task container second.
		resource.getContents().add(ModelFactory.eINSTANCE.createTaskContainer());
		resource.save(Collections.emptyMap());

		// the platform's extension registry, with the extension points of the deployment and the
		// services plug-ins
		Object token = new Object();
		// Creates a registry guarded by this token. The same token must be passed to
		// addContribution below, or the contribution is refused.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		for (Class<?> pluginClass : new Class<?>[] { DeploymentController.class, LinkResolverService.class }) {
			// Builds a jar URL from the code source of each class. This works only when the class
			// was loaded from a jar that has plugin.xml at its root.
			URL plugin = new URL("jar:" + pluginClass.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml");
			try (InputStream in = plugin.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(pluginClass.getPackage().getName()), false,
						"plugin.xml", null, token);
			}
		}
		// From here on, RegistryFactory.getRegistry() returns this registry, so code that looks up
		// extension points finds the two contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		IPasProject project = project(directory);
		List<String> rows = new ArrayList<String>();
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			// the row's name is the item's instance name, which the IEC plug-in's link resolver
			// gives: the deployment's item link tells the row here
			rows.add(deployment.getDeployableItemLink() + " [" + DeploymentSummaryLabelProvider.concatenatedProperties(deployment) + "]");
		}
		// Each row must show its link followed by the tag text in brackets. Both deployments have
		// no tags set, and the expected tag text for each is "?".
		assertEquals("[1131:-/Main:Program [?], 1131:-/Conveyor:Program [?]]", rows.toString());
	}

	/**
	 * The project proxy answers from the temporary directory. Its name is the directory name, and
	 * both getName and toString return it.
	 */
	private static IPasProject project(File directory) {
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
					case "toString":
						return directory.getName();
					case "getProjectDirectory":
						return directory.getAbsolutePath();
					case "isHiddenInGui":
					case "isActive":
						return true;
					case "getEclipseProject":
						return openProject();
					case "getFolder":
						return folder(directory, new Path((String) args[0]));
					case "getURIFromFolder":
						// For getURIFromFolder, args[0] is the file name and args[1] the folder.
						// The result is a file URI of that name inside the folder's project
						// relative path, under the directory.
						IPath path = ((IFolder) args[1]).getProjectRelativePath().append((String) args[0]);
						return URI.createFileURI(new File(directory, path.toOSString()).getAbsolutePath());
					// Identity based hashCode and equals keep the proxy consistent when it is used
					// as a map key or compared.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * Gives a project stub whose only supported call is isOpen, which always answers true.
	 */
	private static IProject openProject() {
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "isOpen":
						return true;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * A folder stub that keeps its project relative path. Nested getFolder and getFile calls
	 * append their argument to that path, so "src" and then "-DEPLOYMENT" give src/-DEPLOYMENT.
	 */
	private static IFolder folder(File directory, IPath path) {
		return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFolder":
						return folder(directory, path.append((String) args[0]));
					case "getFile":
						return file(new File(directory, path.append((String) args[0]).toOSString()));
					case "getProjectRelativePath":
						return path;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * A file stub whose exists call reflects the real file on disk.
	 */
	private static IFile file(File file) {
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "exists":
						return file.exists();
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
