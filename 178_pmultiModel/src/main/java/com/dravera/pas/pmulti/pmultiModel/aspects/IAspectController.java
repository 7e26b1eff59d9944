/*
 * Declares what an aspect offers the multi editor: opening its editors, a protection check, the
 * domain objects an aspect block can call, and release of per-project state.
 * DelegatingAspectController loads the contributions and calls each one in turn.
 */
package com.dravera.pas.pmulti.pmultiModel.aspects;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.Set;

/**
 * The part of an aspect (a domain whose objects aspect blocks call, e.g. the IEC 61131-3 POUs)
 * that the multi editor needs: opening the editors of its objects, their protection and the
 * objects an aspect block can call. Aspects contribute one through the extension point
 * com.dravera.pas.pmulti.pmultiModel.aspectControllers.
 */
public interface IAspectController
{
	/**
	 * Opens the editor of the domain object; objects of other domains are ignored.
	 */
	void openDomainEditor(PObject object);

	/**
	 * Opens the online (debug) view of the block instance.
	 */
	void openDebugEditor(TBlockInstance instance);

	/**
	 * Whether the object must not be changed. The delegating controller counts it as protected
	 * when any one controller answers true, so a false answer never overrides another domain's
	 * true.
	 */
	boolean isDomainObjectWriteProtected(PObject object);

	/**
	 * The objects of this domain found at the object (itself, or the ones it contains).
	 */
	Set<PObject> getPossibleDomainObjects(PObject object);

	/**
	 * Drops what the controller keeps for the project.
	 */
	void dispose(Project project);
}
