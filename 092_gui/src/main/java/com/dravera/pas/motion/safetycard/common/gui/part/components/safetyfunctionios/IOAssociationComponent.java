/*
 * Builds the IO association view as a three-column grid: a column of safety function containers on
 * each side and, between them, a framed stack holding one port graphic per IO section from the
 * controller. Each section's ports are laid into a two-column grid, padded with placeholder cells
 * where locations are skipped. Every slot also adds a pin label and a safety function scroll
 * composite on the left or right, picked through IOAssociationController from the slot index and
 * section. The container lists are filled in section order, and both side columns are built before
 * any port graphic, so position i in each list belongs to section i.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.notification.RoundingSupportStackedTitleArea;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.IOPortGroupType;
import com.dravera.pas.motion.safetycard.common.logic.model.IDeviceStringMap;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IOAssociationController;
import com.dravera.pas.motion.safetycard.common.logic.part.IOAssociationGroup;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

/**
 * A safety component for associating SafetyFunctions to a variety of IOPorts.
 *
 */
public class IOAssociationComponent extends ABaseSafetyCardComponent
{
	public static final String SAME_LOCATION_ERROR_MESSAGE = "Layout Failed, Probably caused by two or more ports in the device xml with the same location";
	/**
	 * Edge length in pixels of every port cell and placeholder cell; the same value is also passed
	 * to the scroll composites.
	 */
	public static final int PORT_SIZE = 30;
	public static final int BORDER_THICKNESS = 3;
	private static final int CENTER_NUMBER_OF_COLUMNS = 3;
	/**
	 * Column count of each port grid; numberToPad is given the same value when counting padding
	 * slots.
	 */
	private static final int PORT_NUMBER_OF_COLUMNS = 2;
	private static final int TITLE_FONT_SIZE = 12;
	private static final int IN_USE_MARKER_RADIUS = 8;
	private static final int MARKER_COVER_THICKNESS = 2;

	private Color _darkGrey = new org.eclipse.swt.graphics.Color(Display.getCurrent(), 40, 40, 40);
	private Color _lightGrey = new Color(Display.getCurrent(), 80, 80, 80);
	private Color _wireColor = new Color(Display.getCurrent(), 232, 37, 37);
	private Color _wireColorInner = new Color(Display.getCurrent(), 228, 200, 0);
	private Color _black = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	private Color _white = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	/**
	 * Each of these lists holds one entry per IO section, in section order. createSide fills the
	 * side lists and createPortGraphic fills the label lists, and addLabel and
	 * addSafetyFunctionScrollComposite pick entries from them.
	 */
	private List<Composite> _safetyFunctionsLefts;
	private List<Composite> _safetyFunctionsRights;
	private List<Composite> _labelLefts;
	private List<Composite> _labelRights;
	private Font _titleFont = null;
	private SafetyCard _safetyCard;
	private IDeviceStringMap _deviceStringMap;
	/**
	 * When this flag is set, addLabel shows X2B pins 5 and 6 as 3 and 4.
	 */
	private boolean _isSB6Device; 

	public IOAssociationComponent(IBaseComponentController controller)
	{
		super(controller);
		// The card model and the device string map are read once here. The map translates section
		// titles, and the model is handed to SBC2 scroll composites.
		_safetyCard= controller.getCardController().getSafetyCardModel();
		_deviceStringMap = Util.createDeviceStringMap(_safetyCard);
		_isSB6Device = Util.isSB6Device(_safetyCard);
	}

	/**
	 * get component type
	 * @see #getComponentType()
	 */
	@Override
	public SafetyComponentType getComponentType()
	{
		return SafetyComponentType.SAFETYFUNCTIONIO;
	}

	/**
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#getIcon()
	 */
	@Override
	public Image getIcon()
	{
		return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/io_association.png");
	}

	/**
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#addContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void addContents(Composite contentArea)
	{
		// The lists are new on every call, so rebuilding the contents does not append to the
		// containers of earlier sections.
		_safetyFunctionsLefts = new ArrayList<>();
		_safetyFunctionsRights = new ArrayList<>();
		_labelLefts = new ArrayList<>();
		_labelRights = new ArrayList<>();
		Composite mainComposite = new Composite(contentArea, SWT.NONE);
		mainComposite.setLayout(new GridLayout(1, false));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		mainComposite.setLayoutData(gridData);
		createGraphic(mainComposite);
	}

	/**
	 * Creates the safety function sides and the port graphic of every IO section
	 * 
	 * @param parent the parent composite
	 */
	private void createGraphic(Composite parent)
	{
		Composite outterBorder = new Composite(parent, SWT.NONE);
		// The three columns hold, in creation order, the left side, the port box and the right
		// side.
		outterBorder.setLayout(new GridLayout(3, false));

		// For every IO section create a port graphic
		List<IOAssociationGroup> ioSections = getController().getGroupedIOs();
		// With no grouped IOs, only the empty outer composite is shown.
		if (ioSections != null)
		{

			int numberOfIOSections = ioSections.size();
			// Both side columns are built before the loop because populateGraphic adds scroll
			// composites into them by section.
			createSide(outterBorder, numberOfIOSections, _safetyFunctionsLefts);
			DividedComposite boxContainer = new DividedComposite(outterBorder, BORDER_THICKNESS, _black, _white, numberOfIOSections);
			BorderComposite[] borderComposites = boxContainer.getBorderCompositeComponents();
			createSide(outterBorder, numberOfIOSections, _safetyFunctionsRights);
			IOAssociationGroup lastSection = null;
			for (int i = 0; i < numberOfIOSections; i++)
			{
				IOAssociationGroup currentSection = ioSections.get(i);
				RightLeftColumnTitle _rightLeftTitle;
				//a section with the same group type as the last section gets no column titles
				if (lastSection != null && Objects.equals(lastSection.getType(), currentSection.getType()))
				{
					// For two FSOE sections in a row, only the first shows the Input FSoE and
					// Output FSoE headings. Objects.equals also lets two null types match.
					_rightLeftTitle = new RightLeftColumnTitle("", "");
				}
				else
				{
					_rightLeftTitle = determineRightLeftTitle(currentSection.getType(), currentSection.getTitle());
				}
				// The section's vertical alignment among all sections decides, in initMargins,
				// whether this section's frame gets a top margin.
				createPortGraphic(borderComposites[i], currentSection.getIos(), IOAssociationController.getVerticalAlignment(i, numberOfIOSections), i,
						currentSection.getTitle(), _rightLeftTitle.getLeft(), _rightLeftTitle.getRight());
				lastSection = currentSection;

			}
		}
	}

	/**
	 * determine the title to display on each side of the view
	 * 
	 * @param portGroupType 
	 * @param title 
	 * @return 
	 */
	private RightLeftColumnTitle determineRightLeftTitle(IOPortGroupType portGroupType, String title)
	{
		String right = "";
		// Pins is the default title for both sides. A non-FSoE section titled X2A keeps it only on
		// the left, while any FSOE section gets Input FSoE on the left and Output FSoE on the
		// right.
		String left = Messages.IOAssignmentView_Pins_Title;

		//X2A and X2B get no title on the right side
		switch (title)
		{
			case "X2A":
			case "X2B":
				break;
			default:
				right = Messages.IOAssignmentView_Pins_Title;
		}
		//FSoE groups override the titles set above
		switch (portGroupType)
		{
			case FSOE:
				right = Messages.IOAssignmentView_Output_Title + " " + Messages.IOAssignmentView_FSoE_Title;
				left = Messages.IOAssignmentView_Input_Title + " " + Messages.IOAssignmentView_FSoE_Title;
				break;
			default:// pins are already set

		}
		return new RightLeftColumnTitle(right, left);
	}

	/**
	 * create the safety function container for the given side then add it to the given list passed in
	 * 
	 * @param parent 
	 * @param numberOfChildren 
	 * @param _safetyFunction -  the safety function list to which to add the created component
	 */
	private void createSide(Composite parent, int numberOfChildren, List<Composite> _safetyFunction)
	{
		// A white border and fill hide the frame, but using the same thickness as the middle
		// DividedComposite gives the side rows the same insets as the port sections.
		DividedComposite safetyFunLeft = new DividedComposite(parent, BORDER_THICKNESS, _white, _white, numberOfChildren);
		safetyFunLeft.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		BorderComposite[] containersLeft = safetyFunLeft.getBorderCompositeComponents();
		for (int i = 0; i < numberOfChildren; i++)
		{
			// Containers are appended in section order, so each list position equals the section
			// index.
			_safetyFunction.add(createSafetyFunctionContainer(containersLeft[i], IOAssociationController.getVerticalAlignment(i, numberOfChildren)));
		}
	}

	/**
	 * Create an IO port graphic
	 * 
	 * @param parent
	 * @param ios
	 * @param titleLocation
	 * @param section
	 * @param titleText
	 * @param leftColTitle 
	 * @param rightColTitle 
	 */
	private void createPortGraphic(Composite parent, Map<IOPortInfo, SafetyCardIO> ios, int titleLocation, int section, String titleText, String leftColTitle,
			String rightColTitle)
	{
		// The parent is a DividedComposite child, and its layout is a GridLayout, so the cast
		// holds for the callers here.
		GridLayout layout = (GridLayout)parent.getLayout();
		// The first row holds the left heading, section title and right heading; the second holds
		// the left labels, port box and right labels. Creation order fixes these cells, so the
		// left heading must be created before the title even though its text is set later.
		layout.numColumns = 3;
		initMargins(layout, titleLocation);

		int topBorder = BORDER_THICKNESS;
		int bottomBorder = BORDER_THICKNESS;

		Label pinsLeftHeading = new Label(parent, SWT.NONE);
		Label title = new Label(parent, SWT.NONE);
		title.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, true, 1, 1));
		setLabelFontToTitle(title);
		// Section titles are shown through the device string map rather than as given.
		title.setText(_deviceStringMap.get(titleText));
		Label pinRightHeading = new Label(parent, SWT.NONE);
		pinRightHeading.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		pinRightHeading.setText(rightColTitle);
		pinsLeftHeading.setText(leftColTitle);
		// The label composites take the port's top and bottom thickness in white. This gives both
		// the same vertical inset (marginHeight 3 plus marginTop 3, so 6 pixels), so label rows
		// line up with port rows.
		Composite labelsLeft = createLabelComposite(parent, topBorder, bottomBorder);
		_labelLefts.add(labelsLeft);
		BorderComposite port = new BorderComposite(parent, topBorder, bottomBorder, BORDER_THICKNESS, BORDER_THICKNESS, _black, _lightGrey);
		GridData layoutData = new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1);
		port.setLayoutData(layoutData);
		Composite labelsRight = createLabelComposite(parent, topBorder, bottomBorder);
		_labelRights.add(labelsRight);
		// labelsLeft and labelsRight must already be in their lists here, because addLabel looks
		// them up by section.
		populateGraphic(port, section, _darkGrey, ios);
	}

	/**
	 * create a composite for the port labels
	 * 
	 * @param parent
	 * @param topBorder
	 * @param bottomBorder
	 * @return 
	 */
	private Composite createLabelComposite(Composite parent, int topBorder, int bottomBorder)
	{
		Composite labelsRight = new BorderComposite(parent, topBorder, bottomBorder, 0, 0, _white, _white);
		labelsRight.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// BorderComposite.setLayout reapplies the white border margins to this two-column layout,
		// which has one column for the name label and one for the pin label.
		labelsRight.setLayout(new GridLayout(2, false));
		return labelsRight;
	}

	/**
	 * Create the container for the safety function scroll composites
	 * 
	 * @param parent
	 * @param titleLocation
	 */
	private Composite createSafetyFunctionContainer(Composite parent, int titleLocation)
	{
		GridLayout layout = (GridLayout)parent.getLayout();
		layout.numColumns = 1;
		initMargins(layout, titleLocation);

		int topBorder = BORDER_THICKNESS;
		int bottomBorder = BORDER_THICKNESS;
		Label title = new Label(parent, SWT.NONE);
		title.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, false, 1, 1));
		// The empty title uses the same font as the port section titles, so it reserves a title
		// row of equal height on the sides.
		title.setText("");
		setLabelFontToTitle(title);
		Composite safetyFunctionContainer = new BorderComposite(parent, topBorder, bottomBorder, BORDER_THICKNESS, BORDER_THICKNESS, _white, _white);
		safetyFunctionContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		return safetyFunctionContainer;

	}

	/**
	 * Change the font size of the Title
	 * 
	 * @param label
	 */
	private void setLabelFontToTitle(Label label)
	{
		// A single font is created from the first label's font data and shared by all title
		// labels.
		if (_titleFont == null)
		{
			FontData fontData[] = label.getFont().getFontData();
			// Only the first FontData entry is used, with its height set to 12 points.
			fontData[0].setHeight(TITLE_FONT_SIZE);
			_titleFont = new Font(Display.getCurrent(), fontData[0]);
		}
		label.setFont(_titleFont);
	}

	/**
	 * Setup the grid layout to have the necessary margins
	 * 
	 * @param layout
	 * @param location
	 * @return 
	 */
	private GridLayout initMargins(GridLayout layout, int location)
	{
		// Replaces whatever margins BorderComposite derived. The inset becomes 3 on the left,
		// right and bottom, and 3 on top only when location has the SWT.TOP bit; otherwise the top
		// is 0.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginLeft = BORDER_THICKNESS;
		layout.marginRight = BORDER_THICKNESS;
		layout.marginTop = ((location & SWT.TOP) == SWT.TOP) ? BORDER_THICKNESS : 0;
		layout.marginBottom = BORDER_THICKNESS;
		return layout;
	}

	/**
	 * Populate a border composite with a MxN port layout
	 * 
	 * @param boxContainer
	 * @param section
	 * @param color
	 * @param ios 
	 */
	private void populateGraphic(Composite boxContainer, int section, Color color, Map<IOPortInfo, SafetyCardIO> ios)
	{

		// Setting the layout through BorderComposite reapplies the port's border margins to the
		// two-column grid.
		boxContainer.setLayout(new GridLayout(PORT_NUMBER_OF_COLUMNS, true));
		int location = 0;
		// This is the starting point passed to numberToPad for the first port, and it is updated
		// to each port's location in turn.
		Point lastPoint = new Point(-1, 0);
		// Ports are placed in the map's iteration order, so numberToPad only measures gaps between
		// consecutive entries.
		for (Entry<IOPortInfo, SafetyCardIO> io : ios.entrySet())
		{
			Point current = io.getKey().getLocation();
			int numberToPad = IOAssociationController.numberToPad(lastPoint, current, PORT_NUMBER_OF_COLUMNS);
			// Each padding slot still adds an empty label and an empty scroll composite so that
			// the side rows stay matched to grid cells. The placeholder cell is drawn in the box's
			// own grey, so it shows as blank.
			for (int j = 0; j < numberToPad; j++)
			{
				addLabel(null, section, location);
				addSafetyFunctionScrollComposite(null, null, section, location, null);
				BorderComposite borderComposite = new BorderComposite(boxContainer, BORDER_THICKNESS, _lightGrey, _lightGrey);
				// setSize also sets the size hints, so the placeholder keeps its 30x30 size in the
				// grid.
				borderComposite.setSize(IOAssociationComponent.PORT_SIZE, IOAssociationComponent.PORT_SIZE);
				location++;
			}
			IOPortComposite portComposite = new IOPortComposite(boxContainer, BORDER_THICKNESS, _black, _darkGrey, _wireColor, _wireColorInner,
					IN_USE_MARKER_RADIUS, MARKER_COVER_THICKNESS, PORT_SIZE, PORT_SIZE);
			addLabel(io, section, location);
			addSafetyFunctionScrollComposite(io.getKey(), io.getValue(), section, location, portComposite);
			lastPoint = current;
			// location counts every grid slot, padding included; addLabel and
			// addSafetyFunctionScrollComposite use it to choose the side.
			location++;
		}

		//its not even so lets pad
		if (!IOAssociationController.isIntegerEven(location))
		{
			// The extra slot gets a label and a scroll composite but no grid cell.
			addLabel(null, section, location);
			addSafetyFunctionScrollComposite(null, null, section, location, null);
		}
	}

	/**
	 * Add the label to the correct side based on the index and section
	 * 
	 * @param entry 
	 * @param section
	 * @param index
	 */
	private void addLabel(Entry<IOPortInfo, SafetyCardIO> entry, int section, int index)
	{
		int alignment = IOAssociationController.getHorzontalAlignment(index);
		Composite labelComposite = (Composite)IOAssociationController.getContainer(index, section, _labelLefts, _labelRights);
		Label nameLabel = new Label(labelComposite, SWT.NONE);
		nameLabel.setLayoutData(new GridData(alignment, SWT.CENTER, true, true, 1, 1));
		Label pinLabel = new Label(labelComposite, SWT.NONE);
		// The pin label's alignment is computed as if it belonged to the next slot.
		int horzontalAlignment = IOAssociationController.getHorzontalAlignment(index + 1);// this is the slot for pin info
		pinLabel.setLayoutData(new GridData(horzontalAlignment, SWT.CENTER, true, true, 1, 1));
		// A left-aligned pin label is moved before the name label, which makes it the first cell
		// of the two-column row.
		if (horzontalAlignment == SWT.LEFT)
		{
			pinLabel.moveAbove(nameLabel);
		}
		// A null entry leaves both labels blank, so padding slots still take up a row.
		if (entry != null)
		{
			SafetyCardIO io = entry.getValue();
			IOPortInfo info = entry.getKey();
			nameLabel.setText(IOAssociationController.getPortLabelText(info, io));
			String pin = info.getPin();
			// On SB6 devices, pins 5 and 6 of group X2B are shown as 3 and 4; all other pins and
			// groups are shown unchanged.
			if(_isSB6Device && info.getGroup().contentEquals("X2B"))
			{
				switch (pin)
				{
					case "5":
						pin = "3";
						break;
					case "6":
						pin = "4";
						break;
					default:
				}
			}
			pinLabel.setText(pin);
		}

	}

	/**
	 * Adds a safety function scroll composite or empty safety function composite to the correct side based on the parameters
	 * 
	 * @param ioInfo
	 * @param io
	 * @param section
	 * @param index
	 * @param portComposite
	 * 
	 */
	private void addSafetyFunctionScrollComposite(IOPortInfo ioInfo, SafetyCardIO io, int section, int index, IOPortComposite portComposite)
	{
		IOAssociationController controller = getController();
		// io is null for padding slots, and whatever the controller returns in that case is passed
		// on as is.
		Connection[] connectionsFiltered = controller.getRelevantConnections(io);
		Composite composite = (Composite)IOAssociationController.getContainer(index, section, _safetyFunctionsLefts, _safetyFunctionsRights);
		SafetyCardComponentsContainer sccc = null;
		// get safety card component container
		Composite parent = getControl().getParent().getParent();
		if(parent instanceof SafetyCardComponentsContainer)
		{
			sccc  = (SafetyCardComponentsContainer)parent;			
		}
		int sbc2Address = getSBC2Address(ioInfo);
		// Ports without an SBC2 address get the plain safety function list. Ports with one get the
		// SBC2 pole variant, which also receives the card model and the address.
		if(sbc2Address == -1)
		{
			 new SafetyFunctionScrollComposite(composite, sccc, IOAssociationController.getHorzontalAlignment(index), PORT_SIZE, connectionsFiltered,portComposite);			
		}
		else
		{
			 new SBC2PoleScrollComposite(composite, sccc, IOAssociationController.getHorzontalAlignment(index), PORT_SIZE, connectionsFiltered,portComposite, _safetyCard, sbc2Address);			
		}
	}

	/**
	 * @param ioInfo
	 * @return the SBC2 address of the port, or -1 if it has none
	 */
	public static int getSBC2Address(IOPortInfo ioInfo)
	{
		// A null info and a null address both give -1. A non-numeric address makes parseInt throw
		// a NumberFormatException.
		int result = -1;
		if(ioInfo != null)
		{
			String address = ioInfo.getSBC2Address();
			if(address != null)
			{
				result = Integer.parseInt(address);				
			}
		}
		return result;
	}

	@Override
	public IOAssociationController getController()
	{
		// Throws a ClassCastException if the component was built with another controller type.
		return (IOAssociationController)_controller;
	}

	@Override
	public void initTitleArea(boolean needsTitleArea)
	{
		Composite container = new Composite(getControl(), SWT.NONE);
		// The two columns hold the title area, which fills horizontally, followed by the return
		// button added below.
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(LayoutUtils.getFillHorizontalOnly());

		// Title area
		final String defaultMsg = ResourceStringFormatter.formatResource(Messages.Component_Configuration, getLongName());
		RoundingSupportStackedTitleArea stackedTitleArea = new RoundingSupportStackedTitleArea(container, defaultMsg, null);
		stackedTitleArea.setLayoutData(LayoutUtils.getFillHorizontalOnly());
		_titleArea = stackedTitleArea;
	
		addReturnToSafetyFunctionEditorButton(container);
	}
}
