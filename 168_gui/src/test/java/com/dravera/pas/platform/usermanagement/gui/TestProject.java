/*
 * Builds the project the user management code needs without a running workbench. A dynamic proxy
 * answers the few IPasProject calls it makes from a folder, an EMF model and an editing domain. A
 * ProjectManager subclass, installed by reflection, maps every object to that project. Save the
 * previous manager with setProjectManager before calling create, since create replaces it.
 */
package com.dravera.pas.platform.usermanagement.gui;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.PASDiagramEditingDomainFactory;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A project in a folder as the user management sees it (open, active, with its model, editing
 * domain and folders), and a project manager that knows it, in place of a running platform.
 */
public final class TestProject {

	private TestProject() {
	}

	/**
	 * Makes the project in the folder and the project manager that knows it.
	 *
	 * @return the project
	 */
	public static IPasProject create(File directory) throws Exception {
		// The user management commits transactions, which EMF Validation checks as a bundle.
		EquinoxValidation.start();
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName(directory.getName());
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key makes every resource in the set load and save with the platform's XMI
		// factory, whatever its extension.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
		TransactionalEditingDomain domain = PASDiagramEditingDomainFactory.getInstance().createEditingDomain(resourceSet,
				PlatformTransactionUtils.getWorkspaceOperationHistory());
		IPasProject project = project(directory, model, domain);
		// Every EObject maps to this one project, so any model lookup through the manager lands
		// here. The title bar update does nothing because there is no window.
		setProjectManager(new ProjectManager() {
			@Override
			public IPasProject getPasProject(EObject obj) {
				return project;
			}

			@Override
			public void updateTitleBarPlusUserStatusBar(IPasProject pasProject) {
				// no window
			}
		});
		return project;
	}

	/**
	 * @return the project manager in place before
	 */
	public static Object setProjectManager(Object manager) throws Exception {
		// The static field is read and written with null as the target. Renaming it in
		// PlatformLogicPlugin breaks this with NoSuchFieldException.
		Field field = PlatformLogicPlugin.class.getDeclaredField("projectManager");
		field.setAccessible(true);
		Object previous = field.get(null);
		field.set(null, manager);
		return previous;
	}

	private static IPasProject project(File directory, Project model, TransactionalEditingDomain domain) {
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					// Any method not listed throws UnsupportedOperationException with its name.
					// Code that starts using another IPasProject method fails here until a case
					// for it is added.
					switch (method.getName()) {
					case "getName":
					case "toString":
						return directory.getName();
					case "getProjectDirectory":
						return directory.getAbsolutePath();
					case "isEclipseProjectOpen":
					case "isActive":
					case "isOpen":
						return true;
					case "getModel":
						return model;
					case "getTransactionalEditingDomain":
						return domain;
					case "getFolder":
						return folder(new Path((String) args[0]));
					case "getURIFromFolder":
						// args[0] is the file name and args[1] the folder: for folder a/b and name
						// users.x the URI is the file directory/a/b/users.x.
						IPath path = ((IFolder) args[1]).getProjectRelativePath().append((String) args[0]);
						return URI.createFileURI(new File(directory, path.toOSString()).getAbsolutePath());
					// hashCode and equals reach the handler too. Identity keeps the proxy usable
					// as a key, for example with the logged-in user manager's put and get.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static IFolder folder(IPath path) {
		return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFolder":
						// Each getFolder appends one segment, so nested folder proxies carry the
						// whole project-relative path.
						return folder(path.append((String) args[0]));
					case "getProjectRelativePath":
						return path;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
