/*
 * Keeps a process-wide registry of report templates keyed by template name, and creates and
 * deletes template files on disk. On first access the single instance scans the resource folder
 * for files named custom*.template, ignoring case, and appends the default template file. It loads
 * each file into an HTMLTemplate and registers it under the name the template reports.
 * createNewTemplate builds a template block by block, either empty or copied from a registered
 * template, then saves it, registers it and announces it through NotificationManager.
 * deleteTemplate unregisters and announces only when the file is removed.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateManager;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemplateManager implements IProperties, ITemplateManager {

	private static TemplateManager templateMgr;
	/**
	 * A later template with the same name replaces the earlier one, so names must be unique across
	 * loaded and created files.
	 */
	private final Map<String, ITemplate> templates;
	private static final String[] PAS_TEMPLATE_FOLDERS = {
		DEFAULT_RESOURCE_LOCATION
	}; 

	private TemplateManager() {
		templates = new HashMap<String, ITemplate>();
		initTemplates();
	}


	public static TemplateManager getTemplateManager() {
		// Built on the first call, which also loads every template from disk; later calls return
		// the cached instance.
		if (templateMgr == null) {
			templateMgr = new TemplateManager();
		}
		return templateMgr;
	}

	private void initTemplates() {

		final File defaultTemplate = new File(IProperties.DEFAULT_RESOURCE_LOCATION + "/" + "Pilz" + ".template");

		final List<File> tempateFiles = findTemplates(PAS_TEMPLATE_FOLDERS);		
		// The default file is appended last, so if a custom file reports the same name, the
		// default template ends up in the map.
		tempateFiles.add(defaultTemplate);

		for (File templateFile : tempateFiles) {
			final ITemplate template = new HTMLTemplate();
			template.loadTemplate(templateFile);
			// The key is whatever getName returns after loading, not the file name.
			templates.put(template.getName(), template);	
		}
	}

	private List<File> findTemplates(String[] folders){
		final List<File> tempateFiles = new ArrayList<File>();
		if(folders != null && folders.length > 0){
			final FilenameFilter templateFileFilter = new FilenameFilter() {

				public boolean accept(File dir, String name) {
					String lowerCase = name.toLowerCase();
					// For example, "Custom-Report.TEMPLATE" is accepted and "report.template" is
					// not.
					if(lowerCase.startsWith("custom") && lowerCase.endsWith(".template")){
						return true;
					}
					return false;
				}
			};

			for (String folderPath : folders) {
				if(folderPath != null && !folderPath.isEmpty()){
					final File templateDir = new File(folderPath);

					if(templateDir.exists() && templateDir.isDirectory()){//1. Check if directory exist. 
						//2. Find all the template files available			
						final File[] listFiles = templateDir.listFiles(templateFileFilter);
						// listFiles returns null on an I/O error, and both null and an empty
						// result add nothing.
						if(listFiles != null && listFiles.length > 0 ){ 
							//3. Add the files to the templateFiles 
							tempateFiles.addAll(Arrays.asList(listFiles));	
						}
					}
				}
			}
		}
		return tempateFiles;		
	}

	/**
	 * Get the template based on its name
	 */
	public ITemplate getTmplate(final String templateName){
		// Returns null for a name that is not registered.
		return templates.get(templateName);
	}

	/**
	 * The template of the preview selected in the active template editor, as the editor's
	 * selection sets it.
	 */
	private ITemplate activeShellTemplate;

	@Override
	public ITemplate getActiveShellTemplate() {
		return activeShellTemplate;
	}

	public void setActiveShellTemplate(final ITemplate template) {
		activeShellTemplate = template;
	}

	public ITemplate[] getAllTemplates(){
		Collection<ITemplate> values = templates.values();
		// Returns a fresh array in HashMap iteration order, which is not sorted.
		return values.toArray(new ITemplate[values.size()]);
	}

	public String[] getAllTemplateNames(){
		Set<String> keySet = templates.keySet();
		return keySet.toArray(new String[keySet.size()]);
	}	

	public void createNewTemplate(final String newTemplate, final boolean useExisting,final String existTemplate) throws IOException{

		ITemplate useTemplate = null;
		// New files always go to the default resource folder with the custom- prefix, so the
		// startup scan finds them again.
		File templateFile = new File(DEFAULT_RESOURCE_LOCATION, "custom-" + newTemplate + ".template");
		ITemplate template = new HTMLTemplate(templateFile, newTemplate, "UTF-8");
		for (BlockType blockType : BlockType.values()) {
			Block newBlock = null;			
			Size blockWidth = null,blockHeight = null;
			if(useExisting){
				// When useExisting is true, existTemplate must name a registered template.
				useTemplate = TemplateManager.getTemplateManager().getTmplate(existTemplate);
				// Only the height is copied from the source, and blockWidth stays null, so copied
				// blocks get a null width.
				Size blockSize = useTemplate.getBlockSize(blockType, SizeType.HEIGHT);
				if(blockSize != null){
					blockHeight = new BlockSize(blockSize.getValue(),blockSize.getScale());
				}				
				newBlock = createNewBlock(useTemplate.getBlock(blockType),blockHeight,blockWidth);
			}else{
				// New empty templates give the header and footer a height of 1 inch, and all other
				// sizes stay null.
				if(blockType == BlockType.HEADER || blockType == BlockType.FOOTER){
					blockHeight = new BlockSize(1.0F,PrintConstants.Scale.INCHES);
				}
				newBlock = createNewBlock(blockType,blockHeight,blockWidth);
			}						
			// If the source template has no block of this type, the copying overload returns null
			// and that null is what gets added.
			template.addBlock(newBlock);
		}
		// If save throws, the template is neither registered nor announced.
		template.save(templateFile);
		addTemplate(template);
		NotificationManager.getManager().templateAdded(new TemplateEvent(this, template));
	}

	private Block createNewBlock(BlockType blockType,Size height,Size width){
		final Block newBlock = new HTMLBlock(blockType);										
		// Sizes are applied only to types whose canReSize is true, and content always starts
		// empty.
		if(blockType.canReSize()){
			newBlock.setWidth(width);
			newBlock.setHeight(height);
		}
		newBlock.setContent("");
		return newBlock;
	}

	private Block createNewBlock(Block block,Size height,Size width){
		Block newBlock = null;
		if(block == null){
			return newBlock;
		}
		newBlock = new HTMLBlock(block.getBlockType());										
		// Unlike the other overload, this sets sizes whatever the block type and copies the source
		// block's content.
		newBlock.setWidth(width);
		newBlock.setHeight(height);					
		newBlock.setContent(block.getContent());
		return newBlock;
	}

	private void addTemplate(ITemplate template){
		if(template != null){
			templates.put(template.getName(), template);
		}
	}

	public void deleteTemplate(ITemplate template) {
		// The CSS file with the template's name in the same folder is deleted first and its result
		// is ignored, so this delete is attempted even when the template file delete then fails.
		new File(template.getFile().getParentFile(),template.getName()+".css").delete();
		// The template is unregistered and then listeners are told, only when deleting the template
		// file succeeds; otherwise nothing changes.
		if(template.getFile().delete()){
			templates.remove(template.getName());
			NotificationManager.getManager().templateDeleted(new TemplateEvent(this, template));		
		}
	}	
}
