/*
 * Stand-in for the domain object resolver interface of the program's Subversion team plug-in
 * (not served): its members name the program's project and model types, so it lives with its only
 * implementation here rather than in stubs/. Called members only.
 */
package org.eclipse.team.svn.core.pilz.resolver;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.core.resources.IResource;
import org.eclipse.team.svn.core.connector.SVNNotification;

/**
 * What the Subversion team actions ask of the program about the domain objects behind versioned
 * files.
 */
public interface IDomainObjectServiceProvider {

	/**
	 * Accepts the current content of the resources (after an update or revert wrote them) by
	 * computing and storing their CRCs again.
	 */
	void crcUpdate(IResource[] resources);

	/**
	 * Called after an operation wrote the working copy, with the resources it touched by the
	 * action it performed on them.
	 */
	void postSVNWrite(Map<SVNNotification.PerformedAction, Set<IResource>> resourceAffectedByActionMap,
			boolean reloadModels);

	/**
	 * Gives the objects of the supplied resources whose ids collide with other objects of the
	 * project new ids; the result maps each old id to the objects that had it.
	 */
	Map<String, Set<PBaseObject>> resolveIDCollisions(IPasProject pasProject,
			Supplier<Set<IResource>> resourceForIDChecksSupplier);

	/**
	 * Takes a project and a map of the same type resolveIDCollisions returns, old id to the
	 * objects that carried it, e.g. "A1" to the two objects that both had A1. Its result can
	 * therefore be handed on unchanged for the same project once the collisions are resolved. This
	 * interface leaves what is done with the map to its implementation. Like crcUpdate and
	 * postSVNWrite, it returns nothing.
	 */
	void postIDCollisionResolve(IPasProject pasProject, Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDs);
}
