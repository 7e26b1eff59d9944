package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.ui.TemplateChangeListener;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.events.HTMLBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds edited copies of template blocks that differ from the stored ones; a template is dirty
 * exactly while it has an entry here.
 */
public class BlockEditorCache {
	/**
	 * Per template, at most one edited copy per block type; a template key is removed once its
	 * last block is removed.
	 */
	private final Map<ITemplate, Map<BlockType, Block>> templateCache = new HashMap<ITemplate, Map<BlockType, Block>>();
	private final List<TemplateChangeListener> listeners = new ArrayList<TemplateChangeListener>();
	/**
	 * Lazily created single instance; it is not volatile, so the double-checked creation below
	 * depends on the memory model for visibility.
	 */
	private static BlockEditorCache editorCache;

	/**
	 * Gets singletone instance of template editor cache
	 * 
	 * @return
	 */
	public static BlockEditorCache getEditorCache() {
		if (editorCache == null) {
			synchronized (BlockEditorCache.class) {
				if (editorCache == null) {
					editorCache = new BlockEditorCache();
				}
			}
		}
		return editorCache;
	}

	private BlockEditorCache() {
	}

	/**
	 * Removes template from the list of dirty templates
	 * 
	 * @param template
	 */
	public void removeTemplateFromCache(ITemplate template) {
		templateCache.remove(template);
	}

	/**
	 * Resolves whether a particular template has any unsaved blocks
	 * 
	 * @param template
	 * @return true if the template has one or more unsaved blocks
	 */
	public boolean isTemplateDirty(ITemplate template) {
		Map<BlockType, Block> blocks = templateCache.get(template);
		if (blocks != null && blocks.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Method used to determine whether there are any dirty/unsaved templates
	 * available
	 * 
	 * @return true if one or more templates are unsaved
	 */
	public boolean hasDirtyTemplates() {
		// Empty block maps are removed as they empty, so any key means at least one dirty block.
		if (templateCache.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Determines whether a particular block in the template is unsaved
	 * 
	 * @param template
	 * @param blockType
	 * @return
	 */
	public boolean isBlockDirty(ITemplate template, BlockType blockType) {
		Block block = getBlockFromCache(template, blockType);
		if (block != null) {
			return true;
		}
		return false;
	}

	/**
	 * Gets unsaved block from cache
	 * 
	 * @param template
	 * @param blockType
	 * @return
	 */
	public Block getBlockFromCache(ITemplate template, BlockType blockType) {
		Block block = null;
		Map<BlockType, Block> map = templateCache.get(template);
		if (map == null || map.isEmpty()) {
			return block;
		}
		return map.get(blockType);
	}

	/**
	 * Callback which should be invoked whenever there is a content change. This
	 * method in turn creates/upates dirty blocks
	 * 
	 * @param template - the template whose block is changed
	 * @param blockType - the type of the block that needs to be cached.
	 * @param content - new content.
	 */
	public void trackContentChange(ITemplate template, BlockType blockType,
			String content) {
		// A null template or a block type the template lacks is ignored, with no cache entry and
		// no listener call.
		if (template == null) {
			return;
		}
		Block block = template.getBlock(blockType);
		if (block == null) {
			return;
		}
		// The first change clones the stored block so later edits never touch the stored one.
		Block blockFromCache = getBlockFromCache(template, blockType);
		if (blockFromCache == null) {
			blockFromCache = cloneBlock(block);
			addBlockToCache(template, blockFromCache);
		}
		blockFromCache.setContent(content);
		// If the edit brings the copy back to the stored content, the block is no longer dirty and
		// leaves the cache.
		if (blockFromCache.equals(block)) {
			removeBlockToCache(template, blockFromCache);
		}
	}

	/**
	 * Listeners are told on every add, including the first change of a block.
	 */
	private void addBlockToCache(ITemplate template, Block block) {
		Map<BlockType, Block> blockMap = templateCache.get(template);
		if (blockMap == null) {
			blockMap = new HashMap<BlockType, Block>();
			templateCache.put(template, blockMap);
		}
		blockMap.put(block.getBlockType(), block);
		for (TemplateChangeListener listener : listeners) {
			listener.templateChanged();
		}
	}
	
	private void removeBlockToCache(ITemplate template, Block block) {
		Map<BlockType, Block> blockMap = templateCache.get(template);
		if (blockMap != null) {
			blockMap.remove(block.getBlockType());
			// Dropping the empty map keeps hasDirtyTemplates and getDirtyTemplates in line with
			// isTemplateDirty.
			if (blockMap.size() <= 0) {
				removeTemplateFromCache(template);
			}
			for (TemplateChangeListener listener : listeners) {
				listener.templateChanged();
			}
			return;
		}
	}

	/**
	 * The copy is always an HTMLBlock whatever the source type; sizes get new BlockSize objects so
	 * editing them leaves the stored block unchanged.
	 */
	private Block cloneBlock(Block block) {
		Block htmlBlock = new HTMLBlock(block.getBlockType());
		htmlBlock.setContent(block.getContent());
		Size height = block.getHeight();
		if (height != null) {
			BlockSize newHeight = new BlockSize(height.getValue(),
					height.getScale());
			htmlBlock.setHeight(newHeight);
		}
		Size width = block.getWidth();
		if (width != null) {
			BlockSize newWidth = new BlockSize(width.getValue(),
					width.getScale());
			htmlBlock.setWidth(newWidth);
		}
		return htmlBlock;
	}

	/**
	 * Same flow as trackContentChange, but for the block height.
	 */
	public void trackPropertyChange(ITemplate template, BlockType blockType,
			Size height) {
		if (template == null) {
			return;
		}
		Block block = template.getBlock(blockType);
		if (block == null) {
			return;
		}
		Block blockFromCache = getBlockFromCache(template, blockType);
		if (blockFromCache == null) {
			blockFromCache = cloneBlock(block);
			addBlockToCache(template, blockFromCache);
		}
		blockFromCache.setHeight(height);
		// if the block in edit matches with the one in the store,
		// remove it from the cache
		if (blockFromCache.equals(block)) {
			removeBlockToCache(template, blockFromCache);
		}
	}

	/**
	 * Gets all dirty templates
	 * 
	 * @return
	 */
	public ITemplate[] getDirtyTemplates() {
		Set<ITemplate> keySet = templateCache.keySet();
		return keySet.toArray(new ITemplate[keySet.size()]);
	}

	/**
	 * Gets all blocks under the specific template that are dirty.
	 * 
	 * @param template
	 * @return
	 */
	public Block[] getDirtyBlocks(ITemplate template) {
		// Returns an empty array rather than null for a template with no dirty blocks.
		Block[] blockList = null;
		Map<BlockType, Block> blockMap = templateCache.get(template);
		if (blockMap == null) {
			blockList = new Block[0];
			return blockList;
		}
		Collection<Block> values = blockMap.values();
		return values.toArray(new Block[values.size()]);
	}

	public void addTemplateChangeListener(TemplateChangeListener listener) {
		listeners.add(listener);
	}

	public void removeTemplateChangeListener(TemplateChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Method invoked during cleanup.
	 */
	public void cleanUp() {
		// Drops unsaved edits and all listeners; canvases still alive no longer get label updates.
		templateCache.clear();
		listeners.clear();
	}

}
