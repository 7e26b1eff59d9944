package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Makes the diagrams of multi pages (kind "Pmulti").
 * 
 * @generated NOT
 */
public class PmultiViewProvider implements IViewProvider {

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		if (!PageEditPart.MODEL_ID.equals(diagramKind) || semanticAdapter == null) {
			return null;
		}
		Page page = semanticAdapter.getAdapter(Page.class);
		return page == null ? null : PmultiDiagramUpdater.createDiagram(page);
	}
}
