/*
 * Looks up the PAS project for tree nodes as the visitor enters them. A node that is IAdaptable is
 * asked for an IPasProject adapter; otherwise an EObject inner object is resolved through the
 * plugin's project manager.
 */
package com.dravera.pas.platform.logic.referencetree.visitors;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

public class PITPasProjectViaInnerNodeModelAncestorFinder extends PlatformInstanceTreeVisitor {

	private Optional<IPasProject> _pasProjectOpt= Optional.empty();
	
	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		if (node instanceof IAdaptable) {
			Object pasProject = ((IAdaptable) node).getAdapter(IPasProject.class);
			// getAdapter returns Object, so the result is type-checked before it is kept.
			if (pasProject instanceof IPasProject)
				_pasProjectOpt = Optional.of((IPasProject) pasProject);
		} else if (node.getNode() instanceof EObject) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) node.getNode());
			if (pasProject != null)
				_pasProjectOpt = Optional.of(pasProject);
		}
		// we should go until we have a PasProject
		if (_pasProjectOpt.isPresent() || node.getNode() == null) {
			// A node whose inner object is null also ends the walk, so the result can stay empty.
			_stopVisiting = true;
		}

	}

	public Optional<IPasProject> getPasProjectOpt() {
		return _pasProjectOpt;
	}

 }
