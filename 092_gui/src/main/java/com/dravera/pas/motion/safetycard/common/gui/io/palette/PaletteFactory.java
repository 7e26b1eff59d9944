/*
 * Builds the GEF flyout palette for the safety card editor and can rebuild its drawers later.
 * createPalette fills a PaletteRoot in a fixed order: the selection tools group, one drawer per
 * function category, then an IO drawer with input and output entries, and only then hands the root
 * to the provider's edit domain. updatePaletteDrawers keeps the group labelled
 * Messages.Selection_Tools and re-creates every drawer after it, giving the same order again. The
 * safety card is fetched from the IOController on every drawer build, so the offered safety
 * functions and the IO system follow the card's state at that moment.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.palette;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.ConnectionFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.LogicalFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionCategoryUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This class handles creation of palette.
 * 
 */
public class PaletteFactory {

	/**
	 * The controller is the source of the safety card; the card is looked up on each use rather
	 * than stored here.
	 */
	final private IOController _controller;
	
	public PaletteFactory(IOController controller) {
		this._controller=controller;
	}
	
	/**
	 * Create palette
	 */
	public FlyoutPaletteComposite createPalette(Composite parent, 
			                       IWorkbenchPage page, 
			                       PaletteViewerProvider provider,
			                       FlyoutPaletteComposite.FlyoutPreferences preferences) {
		
		FlyoutPaletteComposite flyoutPaletteComposite = null;
		
		PaletteRoot paletteroot = createPaletteRoot();
		
		createSelectionToolsPaletteGroup(paletteroot);
		// The composite is created after the tool group is added but before the drawers; the root
		// reaches the edit domain only at the end of this method.
		flyoutPaletteComposite = new FlyoutPaletteComposite(parent,SWT.NONE,page,provider,preferences);
		
		// remove context menu from palette viewer
		removeGEFContextMenu(provider);
		
		createPaletteDrawers(paletteroot);
		
		createIOsPaletteDrawer(paletteroot);

		provider.getEditDomain().setPaletteRoot(paletteroot);
		
		return flyoutPaletteComposite;
	}

	private void removeGEFContextMenu(PaletteViewerProvider provider) {
		provider.getEditDomain().getPaletteViewer().setContextMenu(new MenuManager());
	}

	private PaletteRoot createPaletteRoot() {
		PaletteRoot paletteroot = new PaletteRoot();
		return paletteroot;
	}

	/**
	 * Adds the group with the selection, marquee and connection tools.
	 */
	private PaletteGroup createSelectionToolsPaletteGroup(PaletteRoot paletteroot) {
		PaletteGroup selectionToolsPaletteGroup = new PaletteGroup(Messages.Selection_Tools);
		paletteroot.add(selectionToolsPaletteGroup);
		
		SelectionToolEntry selectionToolEntry = new SelectionToolEntry(Messages.Palette_Select_Text, Messages.Palette_Select_Tooltip);
		selectionToolsPaletteGroup.add(selectionToolEntry);
		selectionToolsPaletteGroup.add(new MarqueeToolEntry(Messages.Palette_Marquee_Select_Text, Messages.Palette_Marquee_Select_Tooltip));
		// The selection tool becomes the root's default entry, the one GEF returns to when another
		// tool unloads.
		paletteroot.setDefaultEntry(selectionToolEntry);
		
		
		CreationFactory factory = new ConnectionFactory();
		ImageDescriptor iconSmall =GUIUtils.createImageDescriptor("com.dravera.pas.motion.safetycard.common.gui", "images/palette/connection.png");
		
		ToolEntry connectionTool = new ConnectionCreationToolEntry(Messages.Connection,Messages.Palette_Connection_Tooltip,
				 factory,iconSmall,null );
		// With PROPERTY_UNLOAD_WHEN_FINISHED GEF unloads the connection tool after each connection
		// is made, so the palette goes back to the default selection tool instead of staying in
		// connection mode.
		connectionTool.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, true);
		selectionToolsPaletteGroup.add(connectionTool);
		
		return selectionToolsPaletteGroup;
	}
	
	/**
	 * Adds one drawer per function category, in a fixed order. Only the stop drawer starts open.
	 */
	private void createPaletteDrawers(PaletteRoot root) {
		
		// The list sets the drawer order from top to bottom; LOGICAL comes last.
		List<FunctionCategory> orderedList = new ArrayList<FunctionCategory>();
		orderedList.add(FunctionCategory.STOP);
		orderedList.add(FunctionCategory.SAFETY);
		orderedList.add(FunctionCategory.MONITORING);
		orderedList.add(FunctionCategory.BRAKE);
		orderedList.add(FunctionCategory.MISCELLANEOUS);
		orderedList.add(FunctionCategory.LOGICAL);
		
		PaletteDrawer paletteDrawer;
		for (FunctionCategory category: orderedList){
			String paletteName=FunctionCategoryUtil.getUserFriendlyName(category);
			paletteDrawer =createPaletteDrawer(paletteName, category);
			// Each category except LOGICAL gets only the safety function types supported for the
			// current card; LOGICAL always lists every LogicalFunctionType value.
			if(!FunctionCategory.LOGICAL.equals(category)){
				//Add function template to the palette 
				addSafetyFunctionAsPaletteItemIfSupported(paletteDrawer, category);
			} 
			else {
				List<LogicalFunctionType> logicalTypes = LogicalFunctionType.VALUES;
				paletteDrawer.addAll(this.getToolEntries(logicalTypes));	
			}
			// Only the STOP drawer starts open; every other category drawer starts closed.
			if (category==FunctionCategory.STOP){
				paletteDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_OPEN);
			} else {
				paletteDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
			}
			
			root.add(paletteDrawer);
		}
	}

	/**
	 * Removes everything but the selection tools group from the palette and recreates the drawers.
	 */
	public void updatePaletteDrawers(PaletteViewer paletteViewer) {
		PaletteRoot root = paletteViewer.getPaletteRoot();
		
		// The loop runs backwards so each removal does not shift the indices still to be visited;
		// a child is kept only if it is a PaletteGroup whose label equals
		// Messages.Selection_Tools.
		List children = root.getChildren();
		for (int childIndex = children.size() -1; childIndex >= 0; childIndex--) {
			Object rootChild = children.get(childIndex);
			Object o = rootChild;
			PaletteGroup pg; 
			// The middle clause only assigns pg and is always true once the instanceof check has
			// passed.
			if (o instanceof PaletteGroup
					&& (pg = (PaletteGroup) o) == (PaletteGroup)o
					&& Objects.equals(pg.getLabel(), Messages.Selection_Tools)	)
				continue;		
			
			children.remove(childIndex);
		}
		
		// New drawers are appended after the kept tool group, so the category drawers and then the
		// IO drawer come back in the same order as in createPalette.
		createPaletteDrawers(root);
		
		createIOsPaletteDrawer(root);
	}
	
	private PaletteDrawer createIOsPaletteDrawer(PaletteRoot paletteroot) {
		
		PaletteDrawer paletteDrawer = new PaletteDrawer(Messages.IO);
		
		SafetyCard safetyCard = _controller.getSafetyCard();
		
		// Both entries use the IO system unless the card's order number is exactly "680120", in
		// which case both use FSOE.
		IOSystem iosys = IOSystem.IO;
		
		if (safetyCard.getInformation().getOrderNumber().equals("680120")) {
			// this order number uses the FSoE IO system
			iosys  = IOSystem.FSOE;
		}
		// The input and output entries share the same card and IO system and differ only in
		// IOType, label, tooltip and icon.
		CreationFactory inputCreationFactory = new SafetyCardIOFactory(safetyCard,IOType.INPUT, iosys);
		
		ImageDescriptor inputIconDescriptor =GUIUtils.createImageDescriptor("com.dravera.pas.motion.safetycard.common.gui", "images/palette/input.png");		
		
		CombinedTemplateCreationEntry entry = new CombinedTemplateCreationEntry(Messages.INPUT, Messages.Create_New_Input,
				inputCreationFactory, inputIconDescriptor, null);
		
		paletteDrawer.add(entry);

		CreationFactory outputCreationFactory = new SafetyCardIOFactory(safetyCard, IOType.OUTPUT, iosys);
		
		ImageDescriptor outputIconDescriptor =GUIUtils.createImageDescriptor("com.dravera.pas.motion.safetycard.common.gui", "images/palette/output.png");		
		
		CombinedTemplateCreationEntry entryoutput = new CombinedTemplateCreationEntry(Messages.OUTPUT, Messages.Create_New_Output,
				outputCreationFactory, outputIconDescriptor, null);
		
		paletteDrawer.add(entryoutput);
		// The IO drawer always starts closed.
		paletteDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
		
		paletteroot.add(paletteDrawer);

		return paletteDrawer;
	}	
	

	private void addSafetyFunctionAsPaletteItemIfSupported(PaletteDrawer drawer, FunctionCategory category) {
		// The returned list depends on both the category and the card; if it is empty, the drawer
		// is still added to the root, just without entries.
		List<SafetyFunctionType> allSafetyFunctions = FunctionSupportManager.getSafetyFunctionTypesForCategory(category,_controller.getSafetyCard());	
		// The drawer is new and empty, so inserting at index++ keeps the entries in the order of
		// the returned list.
		int index=0;
		ToolEntry tool;
		for (SafetyFunctionType safetyFunctionType : allSafetyFunctions) {
			SafetyFunctionFactory factory = new SafetyFunctionFactory(_controller.getSafetyCard(),safetyFunctionType );
			// Safety function entries use LARGE icons, while getToolEntries uses SMALL icons for
			// logical functions.
			Image blockImage =FunctionIconFactory.createIcon(safetyFunctionType, FunctionIconFactory.ICON_SIZE.LARGE);
			ImageDescriptor desc = ImageDescriptor.createFromImage(blockImage);
			String userFriendlyName =FunctionSupportManager.getUserFriendlyName(safetyFunctionType);
			tool =new SafetyCardCreateTool(userFriendlyName,userFriendlyName,factory,desc,null );
			drawer.add(
					index++,
					tool);
		}
		
	}
	
	private PaletteDrawer createPaletteDrawer(String paletteName, FunctionCategory category ){
		PaletteDrawer drawer = new PaletteDrawer(paletteName);
		return drawer;
	}
	
	/**
	 * Makes one SafetyCardCreateTool per logical type, each with a LogicalFunctionFactory bound to
	 * the controller's current card and using the friendly name as both label and description, in
	 * the input's iteration order.
	 */
	private List<ToolEntry> getToolEntries(Collection<LogicalFunctionType> logicalType){
		List<ToolEntry> toolEntries = new LinkedList<ToolEntry>();
		for (LogicalFunctionType type : logicalType) {
			String userFriendlyName =FunctionSupportManager.getUserFriendlyName(type);
			Image icon = FunctionIconFactory.createIcon(type,FunctionIconFactory.ICON_SIZE.SMALL);
			toolEntries.add(new SafetyCardCreateTool(userFriendlyName, userFriendlyName, new LogicalFunctionFactory(_controller.getSafetyCard(), type), ImageDescriptor.createFromImage(icon), null));
		}
		
		return toolEntries;
	}
	
}
