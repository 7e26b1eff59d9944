/*
 * Keeps one process-wide registry that maps a project model, or any other key such as a name, to
 * the AstController built for it. getInstance hands out the single instance. The create methods
 * build a controller from the project's unique per-instance id, a library root and the workbench
 * project found through the platform project manager, and store it under the project, replacing
 * any earlier one. getOrCreateAstController reuses a stored controller or builds one on its first
 * request, and removeAstController drops the entry. Every method that touches the map is
 * synchronized on the instance, so lookups and inserts from different threads do not interleave.
 */
package com.dravera.pas.hal;

import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.resources.IProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one AST controller per project (and per other key, such as a name for an AST of its own):
 * the editors, the build and the services all work on the controller of their project. A
 * project's controller carries the project's unique id as the id of its AST root.
 */
public final class AstControllerFactory {

	private static final AstControllerFactory INSTANCE = new AstControllerFactory();

	/**
	 * A plain HashMap whose only guard is the synchronized methods; a null key is allowed and is
	 * stored like any other key.
	 */
	private final Map<Object, AstController> _controllers = new HashMap<Object, AstController>();

	private AstControllerFactory() {
	}

	public static AstControllerFactory getInstance() {
		return INSTANCE;
	}

	/** The controller of the project, null when none was made for it. */
	public synchronized AstController getAstController(Project project) {
		return project == null ? null : _controllers.get(project);
	}

	/** The controller of the project's model. */
	public AstController getAstController(IPasProject project) {
		// Not synchronized itself: the lock is taken by the Project overload it delegates to.
		return project == null ? null : getAstController(project.getModel());
	}

	/**
	 * Makes the controller of the project, whose library manager knows the blocks below the
	 * library root, and keeps it for the project (replacing one kept before).
	 */
	public synchronized AstController createAstController(Project project, ILibElement libraryRoot) {
		AstController controller = new AstController(idOf(project), libraryRoot, eclipseProject(project));
		_controllers.put(project, controller);
		return controller;
	}

	/**
	 * Makes a controller for a project that is not active (see {@link InactiveProjectAstController})
	 * and keeps it for the project.
	 */
	public synchronized InactiveProjectAstController createAstControllerForInactiveProject(Project project,
			ILibElement libraryRoot) {
		InactiveProjectAstController controller = new InactiveProjectAstController(idOf(project), libraryRoot,
				eclipseProject(project));
		// A null project still yields a controller, which is returned but not stored, so later
		// lookups will not find it.
		if (project != null) {
			_controllers.put(project, controller);
		}
		return controller;
	}

	/**
	 * The controller kept for the key (a project, or a name), made on first use.
	 */
	public synchronized AstController getOrCreateAstController(Object key, ILibElement libraryRoot) {
		AstController controller = _controllers.get(key);
		if (controller == null) {
			// A project key takes the create path, so the controller gets the project's unique id
			// and workbench project rather than the key's toString.
			if (key instanceof Project) {
				return createAstController((Project) key, libraryRoot);
			}
			// A key that is not a project gets its toString as the root id and no workbench
			// project; for example, the key "Lib" gives a controller whose root id is "Lib".
			controller = new AstController(key == null ? null : key.toString(), libraryRoot, null);
			_controllers.put(key, controller);
		}
		return controller;
	}

	/** Forgets the controller of the project (closed, deleted or reloaded). */
	public synchronized AstController removeAstController(Object key) {
		return _controllers.remove(key);
	}

	private static String idOf(Project project) {
		return project == null ? null : project.getIdUniquePerInstance();
	}

	private static IProject eclipseProject(Project project) {
		if (project == null) {
			return null;
		}
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// Either step may give null (no manager, or no PAS project for the model); the controller
		// is then made without a workbench project.
		IPasProject pasProject = manager == null ? null : manager.getPasProject(project);
		return pasProject == null ? null : pasProject.getEclipseProject();
	}
}
