package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.GenerateSourceElementsVisitor;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

/**
 * Class which controls a PowerflowView instance for a binding PowerflowVW.
 * Every PowerflowVW will have its own Instance of this class attached to it,
 * in order to remember its pous, fields and the variables it has.
 * 
 *
 */
public class PowerflowVWInstance extends APowerflowVWInstance {
	
	private static Logger _logger = null;
	
	private String _topSource;
	private String _bottomSource;
	
	/**
	 * List of source code elements to be used in the Litename part of the view
	 */
	private List<ASourceElement> _sourceElements;
	
	/** Record the type of displayers being used */
	private boolean _useLargeDisplayers = false;
	
	/**
	 * Constructor
	 * 
	 * @param toolHandle tool handle used for watchlist connection
	 * @param pou the program for the instance
	 */
	public PowerflowVWInstance(String toolHandle, Program pou,
			IPlatformInstanceTreeNode root) {
		super(toolHandle, pou, root);
		
		
		// Any failure while building the sources or the watch list is logged and swallowed, so the
		// instance can be left without source elements or a watch list.
		try {
			// create source strings
			_topSource = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
			_bottomSource = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
			initializeSourceElements();
			
			// connect the watchlist
			createWatchList(getToolHandle());
			setVariableWatch();
			
		} catch (Exception e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PowerflowVWInstance.class);
		}
		return _logger;
	}
	
	@Override
	public void addDefaultDisplayer(AASourceElement sourceElement) {
		addNewDisplayer(null, (ActiveSourceElement) sourceElement, null);
		this.refreshView();
	}	
	
	/**
	 * Create a default displayer for all active source elements in this view
	 * 
	 * @param doCreateDisplayers whether or not the existing displayers are cleared first
	 */
	@Override
	public void addDefaultDisplayers(boolean doCreateDisplayers) {
		if (doCreateDisplayers) {
			/* Clear before Add */
			clearDisplayers();
		}
		for (ASourceElement element : _sourceElements) {
			if (element instanceof ActiveSourceElement) {
				addNewDisplayer(null, (ActiveSourceElement) element, null);
			}
		}
	}

	/**
	 * Creates a new displayer of the given type and attaches it into the view
	 * and creates a watchable node for it.
	 * 
	 * if displayerType is null then we must fetch the displayer ourselves....
	 * 
	 * @param displayerType type of displayer to use.
	 * @param sourceElement containing variable name and other relevant information
	 */
	public void addNewDisplayer(Class<ADisplayer> displayerType,
			ActiveSourceElement sourceElement, FormatTypes format) {
		
		// The link is resolved before any displayer exists, so an oversized array returns without
		// creating or registering anything.
		Link link = sourceElement.getLink(getRoot());
		
		if (link.isArrayElement()) {			
			int size = getArraySize(link);
			// The limit is strict, so an array of exactly 10000 elements still gets a displayer.
			if (size > 10000)
			{
				return;	/* If size of array is more than 10000, skip it */
			}
		}
		
		ADisplayer displayer = null;
		
		try {
			if (displayerType == null) {
				Class dispClass = PowerflowVWController.getInstance().getDisplayerClass(sourceElement);
				displayer = (ADisplayer) dispClass.newInstance();
			}
			else {
				displayer = displayerType.newInstance();
			}
		} catch (InstantiationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		// If instantiation failed above, displayer is still null here and this call throws
		// NullPointerException.
		if (!displayer.isTypeSupported(sourceElement.getType())) {
			displayer.dispose();
			return;
		}
		displayer.setPowerflowInstance(this);
		
		/* Set the format */
		if ((displayer instanceof IFormattableDisplay) && (format != null))
		{
			((IFormattableDisplay) displayer).setFormat(format);
		}
		
		// The displayer must be created before its layout data is set and before setLeftAttachment
		// reads its control.
		displayer.create(sourceElement.getParent(), sourceElement);
		
		// we must make sure if it is a multi-line displayer, that the next SE can be placed 
		// under it.
		if (sourceElement.getStyledText() != null) 
		{
			// The element to the right is re-anchored to this displayer, so later displayers on
			// the same line stack left to right.
			setLayoutDataLeftAttachment(sourceElement, displayer);
			
			FormData data = new FormData();
			// The new displayer attaches after the previous displayer of the element, or after the
			// styled text when it is the first one.
			data.left = new FormAttachment(getLeftControl(sourceElement));
			data.height = sourceElement.getStyledTextHeight();
			displayer.setLayoutData(data);
		}
		else {
			// A zero-size FormData keeps elements without styled text from taking any space in the
			// layout.
			displayer.setLayoutData(new FormData(0, 0));
		}
		
		if (!(displayer instanceof EmptyDisplayer)) {
			getView().setDrag(displayer, true); // set moving/cloning.
		}
		getDisplayers().add(displayer);
		
		WatchedVariable var = sourceElement.createWatchedVariables(link, 
					getWatchedNodesMap(), getWatchList());
		if (var != null) {
			displayer.setWatchedVariable(var);
			
			// A value already known to the powerflow manager is shown at once instead of waiting
			// for the next watch update.
			if (getPowerflowManager().getMapVal().get(var.getLink()) != null)
			{
				AFormattableValue val = (AFormattableValue) getPowerflowManager().getMapVal().get(var.getLink());
				
				displayer.setValue(val.getValue());
			}
		}
		// A displayer added while large mode is on is switched to large, and so is every existing
		// one.
		if(is_useLargeDisplayers()) {
			useLargeDisplayers();
		}
	}
	
	/**
	 * Returns number of items for a multi-dimensional array. 	<br\>
	 *  
	 * @param link		Instance specifies the dimension of the array.
	 * @return			Size of the array.
	 */
	private int getArraySize(Link link) {
		
		// Each comma-separated entry in the link instance is read as an upper index and counted as
		// index + 1 elements, and the dimensions are multiplied. For "3,4" the size is 4 * 5 = 20.
		// A non-numeric entry throws NumberFormatException, and an empty split leaves the size at
		// 0.
		int arraySize = 0;
		String[] split = link.getInstance().split(",");
		int index, integer;
		
		for (index = 0; index < split.length; index++) {
			
			integer = Integer.parseInt(split[index]);
			
			if (index == 0) {
				arraySize = ++integer;
			} else {
				arraySize *= ++integer;
			}
		}
		return arraySize;
	}

	/**
	 * Clears all displayers
	 */
	@Override
	public void clearDisplayers() {
		super.clearDisplayers();
		forceRefresh();
	}

	/**
	 * Use the large displayers instead of the default ADisplayer.
	 * This function will set the flag and then take all existing values and
	 * apply the necessary appropriate changes.
	 */
	public void useLargeDisplayers() 
	{
		_useLargeDisplayers = true;
		// The flag is set first so that addNewDisplayer sees the mode for displayers created
		// later.
		for (AADisplayer displayer : this.getDisplayers())
		{
			((ADisplayer)displayer).useLarge();
		}
		refreshView();
	}
	
	/**
	 * Use the small displayers instead of the large ADisplayer.
	 * 
	 * This function will set the flag and then take all existing values and
	 * apply the necessary appropriate changes.
	 */
	public void useSmallDisplayers() 
	{
		_useLargeDisplayers = false;
		for (AADisplayer displayer : this.getDisplayers())
		{
			((ADisplayer)displayer).useSmall();
		}
		refreshView();
	}
	
	/**
	 * Return reference to the List of source elements 
	 * associated with this view
	 */
	public List<ASourceElement> getSourceElements() {
		return _sourceElements;
	}
	
	/**
	 * Initialise the list of source elements to be used in the view.
	 */
	@Override
	protected void initializeSourceElements() 
	{

		GenerateSourceElementsVisitor visitor = new GenerateSourceElementsVisitor(_bottomSource, getPou());
		
		// run visitor against the appropriate AST
		TextNode pouNode = AccessHalUtility.getInstance().getCorrrectAstSection(
				getPou(), EditorSections.CODE_SECTION.name());
		pouNode.apply(visitor);

		// get the list of source elements
		_sourceElements = visitor.getSourceElements();
	}
	
	@Override
	public void refreshView() {
		
		if(getView() != null)
		{
			getView().refresh();
		}
	}
	
	public void forceRefresh() {
		// Unlike refreshView, this does not check for a null view.
		getView().forceRefresh();
	}

	/**
	 * Causes all currently visible displayers to get fresh values from an
	 * updated watchlist.
	 * @see AADisplayer.refreshViewPort()
	 */
	@Override
	public void refreshViewPort() {
		
		if(getView() != null)
			getView().refreshViewPort();
	}
	
	/**
	 * Remove a displayer from the watchlist and the view
	 * @param displayer
	 */
	@Override
	public void removeDisplayer(AADisplayer displayer) {
		
		getDisplayers().remove(displayer);
		displayer.setWatchedVariable(null);
		
		getView().removeDisplayerFromView(displayer);
		refreshView();
	}
	
	/**
	 * Check for referenced displayers visibility when updating power flow values coming from target
	 * @param displayer
	 * @return
	 */
	@Override
	public Boolean isDisplayerVisible(AADisplayer displayer) {
		Boolean controlVisible = false;
		if (displayer instanceof ADisplayer) {
			final ADisplayer aDisplayer = (ADisplayer) displayer;
			 // The parent of the control is expected to be a PowerflowRowComposite; any other
			 // parent fails the cast.
			 controlVisible = ((PowerflowRowComposite) aDisplayer.getControl().getParent()).isVisibleToUser();
		} else if (displayer instanceof ADisplayerLD) {
			controlVisible = ((ADisplayerLD)displayer).getFigure().getParent().isVisible();
		}
		return controlVisible;
	}
	
	public String getTopSource() {
		return _topSource;
	}

	public String getBottomSource() {
		return _bottomSource;
	}
	
		

	/**
	 * Clears the resources of a Powerflow
	 */
	@Override
	public void cleanup() {
		super.cleanup();
		
		// Source elements are detached from the view before the list is emptied, so they stop
		// referring to it.
		for(ASourceElement elem : getSourceElements())
			elem.setView(null);
		
		getSourceElements().clear();
	}

	public boolean is_useLargeDisplayers() {
		return _useLargeDisplayers;
	}

	public void set_useLargeDisplayers(boolean _useLargeDisplayers) {
		this._useLargeDisplayers = _useLargeDisplayers;
	}
	
	private void setLayoutDataLeftAttachment(ASourceElement sourceElement, ADisplayer displayer)
	{
		ASourceElement rightSe = sourceElement.getRightElement();
		
		if (rightSe == null)
		{
			return;
		}
		
		if (rightSe.getStyledText() == null)
		{
			return;
		}
		
		// Only FormData layout data is adjusted; any other layout data is left unchanged.
		Object layoutData = rightSe.getStyledText().getLayoutData();
		
		if (layoutData instanceof FormData)
		{
			FormData formData = (FormData) layoutData;
			formData.left = new FormAttachment(displayer.getControl());
		}
	}
	
	/**
	 * Returns the left control of the given SE.
	 * 
	 * @param sourceElement
	 * @return
	 */
	private Control getLeftControl(ASourceElement sourceElement)
	{
		// The newest displayer is already in the element's list, so the one before it is at len -
		// 2.
		int len = sourceElement.getDisplayers().size();
		Control control = null;
		
		if (len > 1)
		{
			ADisplayer lastDisplayer =  (ADisplayer)sourceElement.getDisplayers().get(len - 2);
			control = lastDisplayer.getControl();
		}
		else 
		{
			control = sourceElement.getStyledText();
		}
		
		return control;
	}
}
