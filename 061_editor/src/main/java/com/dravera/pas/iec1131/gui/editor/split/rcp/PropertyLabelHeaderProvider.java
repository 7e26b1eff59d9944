/*
 * Supplies the header image and text shown for a selected element, covering POUs, POU containers
 * and folders, type containers, and GEF edit parts. For an edit part, both methods recurse once on
 * the POU adapted from the active editor. For POUs, overrideTreeSelectionIfAppropriate may swap
 * the element for the POU of the active SplitEditorMain when the selection did not come from a
 * tree. Both methods return null when no branch applies.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.POUContainerImpl;
import com.dravera.pas.iec1131.model.impl.TypeContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.TypeContainerImpl;
import com.dravera.pas.iec1131.model.provider.GlobalVariablesItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PropertyLabelHeaderProvider implements ILabelHeaderProvider
{

	/**
	 * Program headers are built as label, COLON, name, OPEN_BRACKET, language, CLOSE_BRACKET, for
	 * example "<label> : MAIN (<language>)".
	 */
	private static final String CLOSE_BRACKET = ")";
	private static final String OPEN_BRACKET = " (";
	private static final String COLON = " : ";

	public PropertyLabelHeaderProvider()
	{
	}

	/**
	 * Programs and global variables get their images from the EMF item providers, resolved through
	 * ExtendedImageRegistry; other POU kinds get null. Container elements use keys from the
	 * plugin's image registry.
	 */
	@Override
	public org.eclipse.swt.graphics.Image getImage(Object element)
	{
		org.eclipse.swt.graphics.Image titleImage = null;

		if(element instanceof POU)
		{
			if(element instanceof Program)
			{
				// The override applies only in the Program branch, so the image may come from the
				// split editor's POU rather than the element that was passed in.
				element = overrideTreeSelectionIfAppropriate((POU) element);
				ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
				Adapter adapter = factory.createProgramAdapter();
				// If the factory returns any other adapter, no image is produced and null is
				// returned.
				if(adapter instanceof ProgramItemProvider)
				{
					ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
					Object url = programItemProvider.getImage(element);
					if(url != null)
					{
						titleImage = ExtendedImageRegistry.getInstance().getImage(url);
					}
				}
				
			}
			else if(element instanceof GlobalVariables) 
			{
				ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
				Adapter adapter = factory.createGlobalVariablesAdapter();
				GlobalVariablesItemProvider gVarItemProvider = (GlobalVariablesItemProvider) adapter;
				Object url = gVarItemProvider.getImage(element);
				if(url != null)
				{
					titleImage = ExtendedImageRegistry.getInstance().getImage(url);
				}
			}
		}
		else if(element instanceof POUContainerFolder)
		{
			// Folders are tested before plain containers, so an element that is both gets the
			// folder image.
			titleImage = Activator.getDefault().getImageRegistry().get("images.POUContainerFolder.gif");
		}
		else if(element instanceof POUContainer)
		{
			titleImage = Activator.getDefault().getImageRegistry().get("images.POUContainer.gif");
		}
		else if(element instanceof TypeContainer)
		{
			titleImage = Activator.getDefault().getImageRegistry().get("images.type_container.gif");
		}
		else if(element instanceof AbstractGraphicalEditPart)
		{
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if(editorPart != null)
			{
				POU pou = (POU) editorPart.getAdapter(POU.class);
				if(pou != null)
				{
					return this.getImage(pou);
				}
			} 
		}
		return titleImage;
	}

	/**
	 * Example: a function-block POU named FB1 yields the function-block label + " : FB1 (" + its
	 * language literal + ")". TypeDefinitions get the data-type title, global variables get a
	 * fixed label, and any other POU gets its bare name.
	 */
	@Override
	public String getText(Object element)
	{
		String text = null;

		if(element instanceof POU)
		{
			POU program = (POU) element;
			/*
			 * Prefer the POU of the active split editor unless the selection comes from a tree
			 */
			program = overrideTreeSelectionIfAppropriate(program);
			
			if(program instanceof TypeDefinitions)
			{
				text = ResourceMessages.Property_DataType_TITLE + " : " + program.getName();
				return text;
			}
			else if(program instanceof Program)
			{
				// The type literal is compared case-insensitively with each ProgramType name; an
				// unmatched type falls back to the generic POU title.
				String pouType = ((Program) program).getType().getLiteral();
				if(pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getName()))
				{
					text = ResourceMessages.NEWPOUDialog_POU_TYPE_PROGRAM_LABEL + COLON + program.getName() + OPEN_BRACKET + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
				}
				else if(pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getName()))
				{
					text = ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL + COLON + program.getName() + OPEN_BRACKET + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
				}
				else if(pouType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getName()))
				{
					text = ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTION_LABEL + COLON + program.getName() + OPEN_BRACKET + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
				}
				else
				{
					text = ResourceMessages.Property_POU_TITLE + COLON + program.getName() + OPEN_BRACKET + ((Program) program).getLanguage().getLiteral() + CLOSE_BRACKET;
				}
				return text;
			}
			else if(program instanceof GlobalVariables)
			{
				// Global variables always show this fixed label; the POU's name is not used.
				return com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
			}
			else
			{

				// This branch runs only when the POU is neither TypeDefinitions, Program
				// nor GlobalVariables.
				return program.getName();
			}

		}
		else if(element instanceof POUContainer || element instanceof POUContainerFolder)
		{
			// A folder yields the container title + " : " + its display name, and a
			// POUContainerImpl returns its display name alone. Any other container keeps the empty
			// name, giving just the title and " : ".
			String name = "";
			if(element instanceof POUContainerFolder)
			{
				name = ((POUContainerFolderImpl) element).getNameForDisplay();
			}
			else if(element instanceof POUContainerImpl)
			{
				return ((POUContainerImpl) element).getNameForDisplay();
			}
			return ResourceMessages.Property_POU_Container_TITLE + COLON + name;
		}
		else if(element instanceof TypeContainer)
		{
			// Mirrors the POU container case: a folder gets the title prefix, a TypeContainerImpl
			// returns its bare display name, and other containers give the title with an empty
			// name.
			String name = "";
			if(element instanceof TypeContainerFolderImpl)
			{
				name = ((TypeContainerFolderImpl) element).getNameForDisplay();
			}
			else if(element instanceof TypeContainerImpl)
			{
				name = ((TypeContainerImpl) element).getNameForDisplay();
				return name;
			}
			return ResourceMessages.Property_DataType_Container_TITLE + COLON + name;
		}
		else if(element instanceof AbstractGraphicalEditPart)
		{
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if(editorPart != null)
			{
				POU pou = (POU) editorPart.getAdapter(POU.class);
				if(pou != null)
				{
					return this.getText(pou);
				}
			} 
		}
		return null;
	}

	/**
	 * Returns the active SplitEditorMain's POU only when the workbench runs, an active page
	 * exists, the page selection is not a TreeSelection and the active editor is a
	 * SplitEditorMain. Otherwise the argument is returned unchanged, so a POU picked in a tree
	 * keeps its own header even while a split editor is active.
	 */
	private POU overrideTreeSelectionIfAppropriate(POU program)
	{
		if(PlatformUI.isWorkbenchRunning())
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if(window != null && window.getActivePage() != null)
			{
				if(!(window.getActivePage().getSelection() instanceof TreeSelection) && window.getActivePage().getActiveEditor() != null)
				{
					IEditorPart part = window.getActivePage().getActiveEditor();
					if(part instanceof SplitEditorMain)
					{
						program = ((SplitEditorMain) part).getPOU();
					}
				}
			}
		}
		return program;
	}


}
