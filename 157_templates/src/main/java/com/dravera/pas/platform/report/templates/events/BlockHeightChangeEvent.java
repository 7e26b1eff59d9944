/*
 * Height change event of one block. It fixes the changed property to SizeType.HEIGHT and adds the
 * template the block belongs to, so a listener can tell which template's block changed. For
 * example, a header remeasured from nothing to 96 pixels carries a null old value and 96.0 as its
 * new value.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.SizeType;

/**
 * The height of a template's block changed, e.g. as the preview measured it. Old and new value
 * are heights in pixels; the old one is null when the block had none measured before.
 */
public class BlockHeightChangeEvent extends PropertyChangeEvent {

	private static final long serialVersionUID = 1L;
	private final ITemplate template;

	public BlockHeightChangeEvent(Object source, ITemplate template, BlockType blockType, Double oldHeight,
			Double newHeight) {
		// The block type goes in as the changed element, and HEIGHT as the changed size property.
		super(source, blockType, SizeType.HEIGHT, oldHeight, newHeight);
		this.template = template;
	}

	public ITemplate getTemplate() {
		return template;
	}
}
