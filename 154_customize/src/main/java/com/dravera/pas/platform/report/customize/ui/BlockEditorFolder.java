/*
 * A tabbed editor for the blocks of a report template: one tab for each displayable BlockType,
 * ordered by sequence, with a BlockHeightView below it. Selecting a thumbnail in
 * TemplateSelectionManager loads that template through setContent. Edits reported by
 * NotificationManager are stored in the shared BlockEditorCache and marked by a "*" in front of
 * the tab title. A deleted template clears all tabs, and switching tabs is reported as a
 * BlockSelectionEvent. Tabs are looked up with a block type's sequence used as the tab index, and
 * the template field together with the cache links every step.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Widget;

public class BlockEditorFolder {

	/**
	 * The template shown in the tabs, or null; it is also the key for every BlockEditorCache call.
	 */
	private ITemplate template;
	private TabFolder editorFolder;
	private final BlockEditorCache editorCache;
	private static final String DIRTY_TAB_MARK = "*";
	/**
	 * Holds one editor per displayable block type, inserted in sequence order; types without a tab
	 * have no entry.
	 */
	private final Map<BlockType, Widget> editors = new LinkedHashMap<BlockType, Widget>();
	
	public BlockEditorFolder(final Composite parent) {

		editorCache = BlockEditorCache.getEditorCache();
		createControl(parent);
	}

	private void createControl(final Composite parent){

		// create the top composite and setup layout
		Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout(1, true));
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		group.setText(Messages.BlockEditorFolder_HTMLGroup_Title);
		
		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		createTabedFolder(composite);
		createHeightView(composite);
		addEventListeners();
	}

	private void createTabedFolder(final Composite composite){
		
		// The folder and the editors map must be filled before addEventListeners runs, since every
		// listener reads them.
		editorFolder = new TabFolder(composite, SWT.BORDER);
		editorFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// sort the block type based on it's sequence order
		BlockType[] blockTypes = BlockType.values();
		Arrays.sort(blockTypes, new Comparator<BlockType>() {

			@Override
			public int compare(final BlockType blockType1, final BlockType blockType2) {

				// Sorts by ascending sequence; for sequences 2 and 0 the result is 2, which places
				// the block with sequence 0 first.
				return (blockType1.getSequence() - blockType2.getSequence());
			}
		});
		
		// now iterate over the block type and add the tab item to the tabbed folder
		for(BlockType blockType: blockTypes){

			// if the block type is not displayable in the UI then no point in adding tab for that block
			if(!blockType.isDisplayable()){
				// A skipped type gets no tab and no editor, so getContents returns null for it.
				continue;
			}

			// add tabs to the tabbed folder
			TabItem tabItem = new TabItem(editorFolder, 0);
			BlockEditorTabItem editorItem = new BlockEditorTabItem(editorFolder, blockType);
			
			tabItem.setText(blockType.getTitle());
			// The BlockType is stored on the tab so the folder's selection listener can recover it
			// from e.item.
			tabItem.setData(blockType);
			tabItem.setControl(editorItem);
			editors.put(blockType, editorItem);
		}
	}

	private void createHeightView(final Composite composite){

		BlockHeightView heightView =  new BlockHeightView(composite, SWT.NONE);
		heightView.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	private void addEventListeners(){

		final INotificationManager notificationMgr = NotificationManager.getManager();
		editorFolder.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent e) {

				TabItem tabItem = (TabItem)e.item;
				BlockType blockType = (BlockType) tabItem.getData();
				BlockSelectionEvent event = new BlockSelectionEvent(e.getSource(), blockType);
				// The source is the folder, and the BlockType comes from the data set on the tab
				// when it was created.
				notificationMgr.blockSelectionChanged(event);
			}
		});
		
		// track content changes and mark the changed block tab as dirty
		notificationMgr.addTemplateListener(new TemplateAdapter() {

			public void contentChanged(final ContentChangeEvent event) {

				String content = (String)event.getChangedValue();
				BlockType blockType = event.getBlockType();
				// The edit is recorded in the cache first so that isBlockDirty below sees the
				// latest content.
				editorCache.trackContentChange(template, blockType, content);
				updateTabTitle(blockType);
			}
			
			private void updateTabTitle(final BlockType blockType){

				if(blockType == null){
					return;
				}
				
				int sequence =  blockType.getSequence();
				// The sequence is used as the tab index, which matches only while displayable
				// types have sequences 0, 1, 2… in tab order; for example, sequence 1 selects the
				// second tab.
				TabItem blockTab = editorFolder.getItem(sequence);
				if(blockTab == null){
					return;
				}
				
				// add asterisk symbol to the dirty block tab
				boolean blockDirty = editorCache.isBlockDirty(template, blockType);
				if(blockDirty){
					blockTab.setText(DIRTY_TAB_MARK + blockType.getTitle());
				}else{
					blockTab.setText(blockType.getTitle());
				}
			}
			
			@Override
			public void templateDeleted(TemplateEvent event) {
				
				// Any deleted template clears the tabs and drops the cached edits of the template
				// shown here.
				clearEditor();
			}
		});
		
		TemplateSelectionManager selectionMgr =  TemplateSelectionManager.getManager();
		selectionMgr.addSelectionListener(new TemplateSelectionListener() {
			
			@Override
			public void selectionChanged(final TemplateSelectionEvent event) {
				
				ITemplate selectedTemplate = null;
				PreviewCanvas  newSelection = (PreviewCanvas)event.getNewValue();
				// A missing or disposed canvas counts as no selection, so setContent gets null and
				// empties the tabs.
				if(newSelection != null && !newSelection.isDisposed()){
					selectedTemplate = newSelection.getTemplate();
				}
				setContent(selectedTemplate);
			}
		});
	}

	/**
	 * Returns the current editor content for a block type, or null for a type with no tab.
	 */
	public Object getContents(final BlockType blockType){
		
		Widget widget = editors.get(blockType);
		if(widget != null && widget instanceof BlockEditorTabItem){
			return ((BlockEditorTabItem)widget).getContent();
		}
		return null;
	}
	
	private void setBlockContent(final Block block){
		
		if(block == null){
			return;
		}
		
		Widget tabEditor = editors.get(block.getBlockType());
		if((tabEditor != null) && (tabEditor instanceof BlockEditorTabItem)){
			
			BlockEditorTabItem editor = (BlockEditorTabItem)tabEditor;
			String content = block.getContent();
			// A block with no content shows an empty editor rather than failing.
			editor.setContent(content == null ? "":content);
			// Standard templates are shown read-only; every other template can be edited.
			editor.setEditable(!TemplateUtil.isStandardTemplate(template));
		}
	}
	
	/**
	 * A template passed as null leaves every tab empty and read-only.
	 */
	public void setContent(final ITemplate template){

		// Set before the loop because updateFolderTab and setBlockContent both read this field.
		this.template = template;
		
		// iterate over the block types from template
		for(BlockType blockType: BlockType.values()){

			if(!blockType.isDisplayable()){
				continue;
			}
			
			updateFolderTab(blockType);
		}
	}
	
	private void updateFolderTab(final BlockType blockType){

		int sequence =  blockType.getSequence();
		TabItem blockTab = editorFolder.getItem(sequence);
		if(blockTab == null){
			return;
		}

		String tabTitle = blockType.getTitle();
		if(template == null){
			blockTab.setText(tabTitle);
			Widget widget = editors.get(blockType);
			if(widget instanceof BlockEditorTabItem){
				((BlockEditorTabItem)widget).setContent("");
				((BlockEditorTabItem)widget).setEditable(false);
			}
			return;
		}
		Block block = template.getBlock(blockType);
		// When the block has unsaved edits, the cached block replaces the stored one, so the edits
		// reappear after switching back to this template and the title gets the "*" mark.
		boolean dirty = editorCache.isBlockDirty(template, blockType);
		if(dirty){
			tabTitle = DIRTY_TAB_MARK + tabTitle;
			block = editorCache.getBlockFromCache(template, blockType);
		}
		setBlockContent(block);
		blockTab.setText(tabTitle);
	}

	/**
	 * Resets every tab to a plain title with an empty, read-only editor.
	 */
	private void clearEditor(){
		
		for(BlockType blockType: BlockType.values()){

			// skip the block type that is not displayabe in the UI
			if(!blockType.isDisplayable()){
				continue;
			}
	
			int sequence =  blockType.getSequence();
			TabItem blockTab = editorFolder.getItem(sequence);
			if(blockTab == null){
				return;
			}
			
			blockTab.setText(blockType.getTitle());
			Widget widget = editors.get(blockType);
			if((widget != null) && (widget instanceof BlockEditorTabItem)){
				BlockEditorTabItem blockTextEditor = (BlockEditorTabItem)widget;
				blockTextEditor.setContent("");
				blockTextEditor.setEditable(false);
			}
		}
		// Drops unsaved edits for the current template; the template field itself keeps its value.
		editorCache.removeTemplateFromCache(template);
	}
	
	/**
	 * Removes the "*" marks and discards the cached edits of the current template, leaving the
	 * editor contents unchanged.
	 */
	public void clearDirtyTabs(){
		
		for(BlockType blockType: BlockType.values()){

			// skip the block type that is not displayabe in the UI
			if(!blockType.isDisplayable()){
				continue;
			}
	
			int sequence =  blockType.getSequence();
			TabItem blockTab = editorFolder.getItem(sequence);
			if(blockTab == null){
				return;
			}
			
			blockTab.setText(blockType.getTitle());
		}
		editorCache.removeTemplateFromCache(template);
	}
	
	/**
	 * Returns the template last passed to setContent, or null.
	 */
	public ITemplate getTemplate(){
		
		return template;
	}
}
