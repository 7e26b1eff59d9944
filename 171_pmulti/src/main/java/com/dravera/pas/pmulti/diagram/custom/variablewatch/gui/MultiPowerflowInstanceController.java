/*
 * Keeps one controller per page edit part in a static weak map. A controller holds two kinds of
 * state: the block instances set from outside, and a cache of annotation places. The cache is
 * filled by cacheAnnotationLocations and read by getAnnotaionLocation, keyed by a link's string
 * form. getResouceForBii uses neither; it walks the instance tree up to a deployment.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The instances a power flow page shows (the instance of the page and, for a component block
 * type, the instances of all its component blocks) and the places of their blocks' annotations,
 * per page edit part.
 */
public class MultiPowerflowInstanceController {

	/**
	 * Weak keys let a disposed edit part and its controller be collected without any explicit
	 * removal.
	 */
	private static final Map<PageEditPart, MultiPowerflowInstanceController> INSTANCES = new WeakHashMap<PageEditPart, MultiPowerflowInstanceController>();

	private final List<TBlockInstance> blockInstances = new ArrayList<TBlockInstance>();

	private final Map<String, AnnotationPropInfo> annotationLocations = new HashMap<String, AnnotationPropInfo>();

	/**
	 * Synchronized, so two threads asking for the same edit part get the same controller.
	 */
	public static synchronized MultiPowerflowInstanceController getInstance(PageEditPart pageEditPart) {
		MultiPowerflowInstanceController controller = INSTANCES.get(pageEditPart);
		if (controller == null) {
			controller = new MultiPowerflowInstanceController();
			INSTANCES.put(pageEditPart, controller);
		}
		return controller;
	}

	/**
	 * The given list is copied into the controller's own list; null just empties it.
	 */
	public void setBlockInstList(List<TBlockInstance> instances) {
		blockInstances.clear();
		if (instances != null) {
			blockInstances.addAll(instances);
		}
	}

	public List<TBlockInstance> getBlockInstList() {
		// The live list is returned, so callers see the effect of later calls to setBlockInstList.
		return blockInstances;
	}

	/**
	 * Reads the places of the annotations of the page's blocks once, while the page is shown online.
	 */
	public void cacheAnnotationLocations(Page page) {
		// The cache is cleared first, so places of removed blocks never linger; a null page leaves
		// the cache empty.
		annotationLocations.clear();
		if (page == null) {
			return;
		}
		AnnotationPropController controller = AnnotationPropController.getInstance(page.getProject());
		for (AbstractBlock block : page.getBlocks()) {
			try {
				AnnotationPropInfo info = controller.findAnnotationProp(block.getLink());
				if (info != null) {
					annotationLocations.put(block.getLink().toString(), info);
				}
			} catch (AnnotationPropException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * @return the place of the annotation of the block of the link, or null
	 */
	public AnnotationPropInfo getAnnotaionLocation(Link link) {
		return link == null ? null : annotationLocations.get(link.toString());
	}

	/**
	 * @return the task (the resource of a device) the interface's instance runs on, or null if it
	 *         is not deployed
	 */
	public Object getResouceForBii(TInterfaceInstance interfaceInstance) {
		// The nearest deployed instance wins: for an interface of block B inside A, where only A
		// is deployed to task T, B gives nothing and the walk returns T.
		for (TBlockInstance current = interfaceInstance == null ? null : interfaceInstance.getBlock(); current != null; current = current
				.getParent()) {
			Object task = DeploymentUtils.getDeployedLeafTask(current);
			if (task != null) {
				return task;
			}
		}
		return null;
	}
}
