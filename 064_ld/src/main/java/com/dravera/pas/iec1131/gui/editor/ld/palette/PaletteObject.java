package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.palette.filter.ICloneableEntry;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * transfers the data between the palette and the editor.
 * Mainly used as data transfer object to provide the information about palette objects.
 */
public class PaletteObject extends CombinedTemplateCreationEntry implements ICloneableEntry, IContextHelpProvider {

	/**
	 * The key to determine if a palette entry is of type library element
	 */
	public static final String PALETTE_TYPE_LIBRARY_ELEM = "Palette_type_library_elem"; //$NON-NLS-1$

	/**
	 * Constructor for palette entry.
	 * 
	 * @param label
	 *            label of the palette entry
	 * @param shortDesc
	 *            short description of the palette object
	 * @param factoryClass
	 *            factory class. Used to create the actual elements behind
	 *            palette
	 * @param smallIcon
	 *            icon to represent the object
	 * @param largeIcon
	 *            icon to represent the object
	 */
	public PaletteObject(String label, String shortDesc, EClass factoryClass, ImageDescriptor smallIcon, ImageDescriptor largeIcon) {
		// The factory is built from the EClass before the tool class is set, because a delegating
		// constructor call must come first.
		this(label, shortDesc, LadderUtility.createFactory(factoryClass), smallIcon, largeIcon);
		setToolClass(LadderCreationTool.class);
	}
	
	/**
	 * Constructor for palette entry to create LadderBlocks
	 * @param ladderBlock
	 * 			The ladderblock-object
	 * @param _pasProject
	 * 			The pas-project in which the ladderBlock will be created
	 */
	public PaletteObject(LadderBlock ladderBlock, IPasProject _pasProject){
		// The entry label doubles as the factory name, so the name used in the palette and the one
		// used at creation stay the same.
		this(ladderBlock.getName(),ladderBlock.getDescription(), createFactoryForLadderBlock(ladderBlock, _pasProject), ladderBlock.getSmallIcon(), ladderBlock.getLargeIcon());
		setToolClass(LadderCreationTool.class);
	}

	/**
	 * Constructor for palette entry.
	 * 
	 * @param name
	 *            name of the palette entry
	 * @param description
	 *            description for tooltips
	 * @param createFactoryForLadderBlock
	 *            the factory to create elements from palette
	 * @param smallIcon
	 *            icon to represent the object
	 * @param largeIcon
	 *            icon to represent the object
	 */
	public PaletteObject(String name, String description, CreationFactory createFactoryForLadderBlock, ImageDescriptor smallIcon, ImageDescriptor largeIcon) {
		super(name, description, createFactoryForLadderBlock, smallIcon, largeIcon);
		// The palette ID is derived from the name alone, so two entries with the same name get the
		// same ID.
		setId(LadderEditorPaletteFactory.generatePaletteObjectID(name));
		
		// The tool stays loaded after each creation, so several elements can be placed without
		// picking the palette entry again.
		setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		setToolClass(LadderCreationTool.class);
	}


	/**
	 * Method, which creates a creationFactory for the palette-object.
	 * @param ladderBlock
	 * @param pasProject
	 * @return
	 * 		The new CreationFactory
	 */
	private static CreationFactory createFactoryForLadderBlock(
			LadderBlock ladderBlock, IPasProject pasProject) {

		// The factory keeps only the block name and project, not the block itself.
		LadderBlockCreationFactory factory = new LadderBlockCreationFactory();
		factory.setName(ladderBlock.getName());
		factory.setPasProject(pasProject);
		
		return factory;
	}

	/**
	 * Clones this palette entry including its tool properties
	 * 
	 */
	@Override
	public PaletteEntry provideClone() {
		// If the creation factory property is missing or not a CreationFactory, the clone is built
		// with a null factory.
		CreationFactory factory = null;
		Object temp = getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY);
		if (temp instanceof CreationFactory) {
			factory = (CreationFactory) temp;
		}
		PaletteObject clone = new PaletteObject(getLabel(), getDescription(), factory, getSmallIcon(), getLargeIcon());
		// Tool properties are copied after construction and overwrite the defaults the constructor
		// set, including the factory and the unload flag.
		clone.setType(getType());
		Map<?, ?> toolProps = getToolProperties();
		if (toolProps != null && !toolProps.isEmpty()) {
			Iterator<?> keyIter = toolProps.keySet().iterator();
			while (keyIter.hasNext()) {
				Object key = keyIter.next();
				Object value = toolProps.get(key);
				clone.setToolProperty(key, value);
			}
		}
		return clone;
	}

	/**
	 * Provide help : if this is a library elem, provide the elem's label for context help
	 * 
	 */
	@Override
	public String getHelpID() {
		// if it's a libraryElem -> return label
		Object currentFactory = getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY);
		// Library blocks use their label as help ID; every other entry uses the palette ID.
		if(currentFactory instanceof LadderBlockCreationFactory){
			return getLabel();
		}
		return getId();
	}

}
