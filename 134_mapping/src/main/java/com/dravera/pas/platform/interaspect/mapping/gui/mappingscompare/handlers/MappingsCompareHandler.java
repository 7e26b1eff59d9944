/*
 * Plugs mapping-specific pieces into the generic project-level compare action: it names
 * MappingNode as the node type, builds a MappingsCompareInput from the compare configuration and
 * the left and right projects, and supplies the label format and icon. The superclass decides when
 * and in what order these hooks are called.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.handlers;

import com.dravera.pas.platform.gui.compare.actions.ProjectLevelCompareAction;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareInput;
import com.dravera.pas.platform.interaspect.mapping.project.tree.MappingNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.swt.graphics.Image;

@SuppressWarnings("restriction")
public class MappingsCompareHandler extends ProjectLevelCompareAction<MappingNode> {

	@Override
	protected Class<MappingNode> getTemplateClass() {
		return MappingNode.class;
	}

	@Override
	protected CompareEditorInput createInput(CompareConfiguration config, IPasProject left, IPasProject right)
	{
		return new MappingsCompareInput(config, left, right);
	}

	@Override
	protected String getLabelFormat() {
		return PluginTexts.MappingsCompare_Label;
	}

	@Override
	protected Image getImage() {
		// The icon is looked up by its path inside this plugin through the activator's image
		// registry.
		return Activator.getDefault().getImageFromRegistry("icons/full/mapping.png");
	}

}
