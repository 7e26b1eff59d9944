package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.BlockSelectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.CreateConnectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.FigureFactory;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.FunctionFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.IOConnectorFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.IOConnectorLabelFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.RemoveIOConnectionModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.part.io.ConnectionHelper;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.IONames;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IEditorPart;

/**
 * Abstract class for motion node editor parts
 * 
 */
public abstract class AMotionNodeEditPart extends AMotionEditPart implements
		NodeEditPart {

	/** The safety card model that holds the block */
	private final SafetyCard _safetyCard;

	/** The Function part's underlying model */
	private final Function _function;

	/** workspace */
	private final Workspace _workspace;

	/** map of connector figures */
	private final Map<FunctionIO, IOConnectorFigure> _connectorsMap;
	private EditorTabNameUtil _tabNameUtil=new EditorTabNameUtil();
	
	/**
	 * Construct the node edit part
	 * 
	 * @param theme
	 *            theme
	 */
	protected AMotionNodeEditPart(final Workspace workspace,
			final SafetyCard safetyCard, final Function function,
			final ITheme theme) {
		super(theme);
		_safetyCard = safetyCard;
		_function = function;
		_workspace = workspace;
		_connectorsMap = new HashMap<FunctionIO, IOConnectorFigure>();
	}

	/**
	 * Get the function
	 * 
	 * @return The function
	 */
	public Function getFunction() {
		return _function;
	}

	/**
	 * Get the safety card
	 * 
	 * @return The safety card
	 */
	protected SafetyCard getSafetyCard() {
		return _safetyCard;
	}

	@Override
	protected Workspace getWorkspace() {
		return _workspace;
	}

	@Override
	public Message getTitleAreaDefaultMessage() {
		return new Message(Messages.bind(
				Messages.SafetyCard_Title_Area_Block_Selection,
				getFunctionType()), 1);
	}

	/**
	 * Get the block type
	 * 
	 * @return The function type
	 */
	protected abstract Object getFunctionType();

	/**
	 * Get the connectors
	 * 
	 * @return The connectors
	 */
	private List<? extends FunctionIO> getConnectors() {
		return _function.getFunctionIOContainer().getFunctionIOs();
	}

	@Override
	protected IFigure createFigure() {
		
		IFigure figure = null;
		ITheme theme = getTheme();

		FigureFactory factory = new FigureFactory(theme);
		figure = factory.createBlockFigure(getFunctionType());

		figure.setBounds(createRectangle(GEFUtil.PlaceHolderType.BLOCKS));
		figure.setFocusTraversable(true);

		figure.addMouseListener(new MouseListener.Stub() {
			@Override
			public void mousePressed(final MouseEvent me) {
				super.mousePressed(me);
				selectPaletteTool(PaletteUtil.Tooltype.SELECTION);
			}
		});

		return figure;
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * Set up edit policies.
	 */
	protected void createEditPolicies() {
		/**
		 * Disallows the removal of this edit part from its parent.
		 */
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
			@Override
			protected Command createDeleteCommand(final GroupRequest deleteRequest) {
				return super.createDeleteCommand(deleteRequest);
			}
		});

		/**
		 * Policy which handles connection creation.
		 */
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new CreateConnectionEditPolicy(getSafetyCard()));

		/**
		 * Selection feedback for blocks.
		 */
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new BlockSelectionEditPolicy(true));
	}

	@Override
	public Object getModel() {
		return _function;
	}

	@Override
	protected void refreshVisuals() {
		FunctionFigure blockFigure = (FunctionFigure) getFigure();

		refreshConnectors(blockFigure);
		blockFigure.setName((_function.getInformation()).getName());
		if(_function instanceof SafetyFunction){
			SafetyFunction safetyFunction=(SafetyFunction)_function;
			int axisID=safetyFunction.getAxisID();
			String axisLabel="";
			SafetyFunctionType sso=SafetyFunctionType.SSO;
			SafetyFunctionType srl=SafetyFunctionType.SRL;
			// SSO and SRL blocks get an empty axis label; every other safety function type shows
			// the axis label, or the index when no label is set.
			if(!(safetyFunction.getSafetyFunctionType().equals(sso))&& !(safetyFunction.getSafetyFunctionType().equals(srl))){
				axisLabel=SafetyCardAxisLabelUtil.getAxisLabel(_safetyCard, axisID, SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex);
			}
			blockFigure.setAxisLabel(axisLabel);
			
			// The per-axis instance limits below apply only to cards with this order number. On
			// any other card the axis validity state is left as it was.
			if(_safetyCard.getInformation().getOrderNumber().equals("680120")){
				FunctionInformation information =_function.getInformation();
				SafetyFunctionType functionType = ((SafetyFunctionInformation) information).getFunctionType();
				// These literals are compared with == (reference identity), not equals. The branch
				// is entered only when getLiteral returns the same String instance as the
				// constant.
				if(functionType.getLiteral()=="SBC"||functionType.getLiteral()=="SBC2"){	
					// SBC and SBC2 share one limit per axis. The count covers every function in
					// the SBC type list, and this block is counted as well.
					List<SafetyFunction> functionsList=ModelUtil.filterFunctions(_safetyCard.getFunctionsContainer().getFunctions(), SafetyCardConfigUtil.SBCTypeList);
					int sbcCnt_axis1 = 0;
					int sbcCnt_axis2 = 0;
					int sbc2Cnt_axis1 = 0;
					int sbc2Cnt_axis2 = 0;
					for (SafetyFunction sbc : functionsList) {
						String functionName=((SafetyFunctionInformation)sbc.getInformation()).getFunctionType().getLiteral();
						if(functionName.equals("SBC")){
						// Any axis ID other than 1 is counted against axis 2. A block with an axis
						// ID outside 1 and 2 still raises the axis 2 count, but it is never itself
						// marked invalid.
						if (sbc.getAxisID()==1)
							sbcCnt_axis1++;
						else
							sbcCnt_axis2++;
					}else if(functionName.equals("SBC2")){
						if (sbc.getAxisID()==1)
							sbc2Cnt_axis1++;
						else
							sbc2Cnt_axis2++;
					}
					}
					// At most two SBC/SBC2 instances are allowed per axis. For example, two SBC
					// and one SBC2 on axis 1 gives 3, so every SBC-type block on axis 1 is flagged
					// invalid, not only the extra one.
					boolean axis1InstancesCntValid = (sbcCnt_axis1+sbc2Cnt_axis1 <= 2) ;
					boolean axis2InstancesCntValid = (sbcCnt_axis2+sbc2Cnt_axis2 <= 2);
					// Only the total for this block's own axis decides its state. A block on a
					// valid axis stays valid even when the other axis is over its limit.
					if((!axis1InstancesCntValid && axisID == 1)||(!axis2InstancesCntValid && axisID == 2)){
						blockFigure.setAxisIDValidityState(false);
					}else{
						blockFigure.setAxisIDValidityState(true);
					}
				}
				else if(functionType.getLiteral()=="SBT"){
					List<SafetyFunction> functionsList=ModelUtil.filterFunctions(_safetyCard.getFunctionsContainer().getFunctions(), SafetyCardConfigUtil.SBTTypeList);
					int sbtCnt_axis1 = 0;
					int sbtCnt_axis2 = 0;
					for (SafetyFunction sbt : functionsList) {
						if (sbt.getAxisID()==1)
							sbtCnt_axis1++;
						else
							sbtCnt_axis2++;
						}
					boolean axis1InstancesCntValid = (sbtCnt_axis1 <= 1) ;
					boolean axis2InstancesCntValid = (sbtCnt_axis2 <= 1);
					if((!axis1InstancesCntValid && axisID == 1)||(!axis2InstancesCntValid && axisID == 2)){
						blockFigure.setAxisIDValidityState(false);
					}else{
						blockFigure.setAxisIDValidityState(true);
					}
				}
			}			
		}
		  

		        
		// The bounds are set again after the connectors have been refreshed.
		blockFigure.setBounds(createRectangle(GEFUtil.PlaceHolderType.BLOCKS));

		// The error marker shows whenever validation reports at least one marker for this
		// function, regardless of its severity.
		boolean hasErrors = !SafetyCardValidationUtil.getMarkers(_function)
				.isEmpty();

		blockFigure.setErrorVisible(hasErrors);


	}

	@Override
	protected List<EObject> getModelObjectsToObserve() {
		// These objects are the ones observed for this block. A change to any of them triggers a
		// refresh of this part.
		List<EObject> observedObjectsList = new ArrayList<EObject>();
		observedObjectsList.add(_function);
		observedObjectsList.add(_function.getInformation());
		observedObjectsList.add(getSafetyCard().getConnectionsContainer());
		observedObjectsList.add(getSafetyCard().getFunctionsContainer());
		observedObjectsList.add(_safetyCard.getUnitContainer());
		// The other SBC-type functions are observed because adding, removing or moving one of them
		// can change this block's axis validity state. This block is skipped here because it was
		// already added as _function.
		List<SafetyFunction> functionsList=ModelUtil.filterFunctions(_safetyCard.getFunctionsContainer().getFunctions(), SafetyCardConfigUtil.SBCTypeList);
		for (SafetyFunction sbc : functionsList) {	
			// The comparison is by ID, so another function that shares this ID would also be left
			// out.
			if(!sbc.getId().equals(_function.getId()))
			{
			observedObjectsList.add(sbc);				
			}
		}
			
		observedObjectsList.add(getSafetyCard().getEditorData());
		return observedObjectsList;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * Understands move requests.
	 */
	@Override
	public boolean understandsRequest(final Request req) {
		// Only move requests are reported as understood. Every other request type returns false.
		boolean understands = false;
		if (req.getType() == RequestConstants.REQ_MOVE) {
			understands = true;
		}
		return understands;
	}

	@Override
	protected List<Connection> getModelSourceConnections() {
		return ConnectionHelper.getSourceConnections(getSafetyCard(),
				_function);
	}

	@Override
	protected List<Connection> getModelTargetConnections() {
		return ConnectionHelper.getTargetConnections(getSafetyCard(),
				_function);
	}

	@Override
	public void performRequest(final Request req) {
		if (req.getType() == RequestConstants.REQ_OPEN && _function instanceof SafetyFunction) {
			
				IEditorPart ePart = SafetyCardUIUtils.getEditorPart(getSafetyCard());
				// This cast relies on the check above that the function is a SafetyFunction. For any
				// other Function type, no tab is selected.
				String componentName = _tabNameUtil.getSafetyFunctionTabName(_safetyCard, (SafetyFunction) _function);
				// The editor can be either the standard safety card wrapper or the Sx6 wrapper.
				// Each has its own part and container type, so both are handled. Any other editor
				// part does nothing here.
				if (ePart instanceof SafetyCardEditorWrapper) {
					SafetyCardEditorWrapper safetyWrapper = (SafetyCardEditorWrapper) ePart;
					SafetyCardPart part=(SafetyCardPart) safetyWrapper.getComponent();
					SafetyCardComponentsContainer componentsContainer = part.getContainer();
					if (componentsContainer != null) {
						componentsContainer.selectComponent(componentName);
					}
				} else if (ePart instanceof Sx6CardEditorWrapper) {
					Sx6CardEditorWrapper sx6Wrapper = (Sx6CardEditorWrapper) ePart;
					Sx6CardPart part=(Sx6CardPart) sx6Wrapper.getComponent();
					Sx6CardComponentsContainer componentsContainer = part.getContainer();					
					if (componentsContainer != null) {
						componentsContainer.selectComponent(componentName);
					}
				}
			}
		// The superclass handling runs for every request, including REQ_OPEN.
		super.performRequest(req);
	}

	@Override
	public String getTooltipText() {
		StringBuilder sb = new StringBuilder();
		sb.append(_function.getInformation().getName());
        String  toolTipText = sb.toString();
		return toolTipText;
	}

	/**
	 * Refresh the colours of the connectors
	 * 
	 * @param iosList
	 *            IOs list
	 * @param connectorsList
	 *            connectors list
	 */
	protected final void refreshConnectorsColours(final List<? extends FunctionIO> iosList,
			final List<IOConnectorFigure> connectorsList) {
		/** reset the colour of the connector */
		Iterator<Map.Entry<FunctionIO, IOConnectorFigure>> connectorMapIterator = _connectorsMap
				.entrySet().iterator();
		// Colours and tooltips are recomputed for every connector figure this part has ever
		// created, not for the iosList or connectorsList passed in.
		while (connectorMapIterator.hasNext()) {
			Map.Entry<FunctionIO, IOConnectorFigure> entry = connectorMapIterator.next();
			FunctionIO connector = entry.getKey();
			IOConnectorFigure connectorFigure = entry.getValue();
			Color backgroundColour;
			/** Set the Connector Colour */
			backgroundColour = getConnectorColour(connector);
			connectorFigure.setConnectorColour(backgroundColour);
			/** Set the outline circle colour */
			Color circleColour = getCircleColour(connector);
			connectorFigure.setOuterCircleColour(circleColour);
			FunctionInformation information = _function.getInformation();
			FunctionInformation safetyCandidate = information;
			SafetyFunctionInformation sfi;
			// The assignment inside the condition only binds sfi. The comparison is always true
			// once the instanceof check passes.
			if (safetyCandidate instanceof SafetyFunctionInformation
					&& (sfi = (SafetyFunctionInformation) safetyCandidate) == (SafetyFunctionInformation) safetyCandidate) {
				SafetyFunctionType functionType = sfi.getFunctionType();
				connectorFigure.setToolTip(new Label(getFunctionIOToolTip(
						connector, _safetyCard, functionType.getLiteral())));
			} else {
				FunctionInformation logicalCandidate = information;
				LogicalFunctionInformation lfi;
				if (logicalCandidate instanceof LogicalFunctionInformation
						&& (lfi = (LogicalFunctionInformation) logicalCandidate) == (LogicalFunctionInformation) logicalCandidate) {
					LogicalFunctionType functionType = lfi.getFunctionType();
					connectorFigure.setToolTip(new Label(getFunctionIOToolTip(
							connector, _safetyCard, functionType.getLiteral())));
				}
			}
		}
	}

	/**
	 * Get the connector tool tip associated for a specific functionIO
	 * @param connector the functionIO part
	 * @param card the safety card model
	 * @param functionName the safety function name
	 * @return the tool tip text
	 */

	protected static String getFunctionIOToolTip(final FunctionIO connector,final SafetyCard card,final String functionName) {

		String result = "";
		if (connector.isInternalConnected()) {
			result = AMotionNodeEditPart.getInternalConnectionToolTip(connector);
		} else if(functionName.equals("SBC2")){
			result = AMotionNodeEditPart.getSBC2IOToolTip(card);
		}
		else {
			// When no special case applies, the display name is looked up by the function type
			// literal.
			result = IONames.getDisplayName(functionName,connector);
		}	
		
		return result;
	}
	/**
	 * Get tool tip associated with an  internal IO
	 * 
	 * @param sbcIO
	 *            io
	 * @return tool tip text
	 */
	public static String getInternalConnectionToolTip(final FunctionIO sbcIO) {
		return SafetyCardConfigUtil.getInternalConnectionMessage(sbcIO);
	}
	 /** 
	 * Get the SBC2 IO tool tip based on the sx6 card orderNumber and device Id
	 * @param card
	 * @return tool tip txt
	 */
	public static String getSBC2IOToolTip(final SafetyCard card){
		String orderNo=card.getInformation().getOrderNumber();
		// The SBC2 tooltip depends on the card's order number. Within this order number it also
		// depends on whether the card is an SB6 device. An unknown order number gives an empty
		// tooltip.
		if(orderNo.equals("680120")){
			String toolTip="";
			if(Util.isSB6Device(card)){
				toolTip= com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyFunction_SB6_SBC2_IO_SX6_ToolTip;
			}else{
				toolTip=com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyFunction_SBC2_IO_SX6_ToolTip;
			}
			 return toolTip;
		}else if(orderNo.equals("680110")){
			return com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyFunction_SBC2_IO_SE6_ToolTip;
		}else{
			return "";
		}
	}


	/**
	 * Get the connector colour that depends whether or not the connector is
	 * connected to another connector
	 * 
	 * @param connector
	 *            connector instance
	 * @return colour
	 */
	private Color getConnectorColour(final IO connector) {

		// This default is returned only for an external connector that has no non-empty connected
		// IO ID and a minimum connection count other than 1.
		Color backgroundColour = GUIUtils.getColour(6);
		
		FunctionIO con = (FunctionIO) connector;
		if (!con.isInternalConnected()) {
			boolean isConnected = false;
			List<String> ioIDsList = con.getConnectedIOIDs();
			// Null and empty IDs in the list are treated as unconnected entries. A single
			// non-empty ID is enough to count the connector as connected.
			for (String ioID : ioIDsList) {
				if (ioID != null && !ioID.isEmpty()) {
					isConnected = true;
					break;
				}
			}

			if (isConnected) {
				backgroundColour = ITheme.BLACK;
			} else if (con.getMinNoConnections() == 1) {
				backgroundColour = ITheme.PILZ_STATUS_ALARM;
			}
		} else {
			backgroundColour = ITheme.DARK_GREY;
		}
		return backgroundColour;

	}

	/**
	 * Get the circle colour around the connector that depends on whether it's
	 * internal or external
	 * 
	 * @param connector
	 *            connector instance
	 * @return colour
	 */
	private Color getCircleColour(final FunctionIO connector) {

		// This default value is always overwritten by one of the two branches below.
		Color backgroundColour = GUIUtils.getColour(6);

		if (connector.isInternalConnected()) {
			backgroundColour = ITheme.LIGHT_GREY;
		} else {
			backgroundColour = ITheme.PILZ_ORANGE;
		}

		return backgroundColour;
	}

	/**
	 * This method creates all the connectors
	 * 
	 * @param blockFigure
	 *            Block figure
	 */
	protected void refreshConnectors(final FunctionFigure blockFigure) {

		List<? extends FunctionIO> modelConnectors = getConnectors();
		List<IOConnectorFigure> connectorsCurrentlyDisplayed = new ArrayList<IOConnectorFigure>();

		/**
		 * Get the children
		 */
		ArrayList<IOConnectorFigure> childIOs = blockFigure.getChildIOConnectorFigures();
		// The figure list may be null, which is treated the same as no connectors being displayed.
		if (childIOs != null) {
			connectorsCurrentlyDisplayed.addAll(childIOs);
		}

		// Figures must exist before the colours are refreshed, because the colour pass walks
		// _connectorsMap, which createIOConnectorFigure fills in.
		createNewIOConnectorFigureAndLabel(blockFigure, modelConnectors,
				connectorsCurrentlyDisplayed, blockFigure.getChildIOConnectorLabelFigures());

		refreshConnectorsColours(modelConnectors, connectorsCurrentlyDisplayed);

	}

	/**
	 * Create and add a new connector figure and its corresponding label figure
	 * 
	 * @param blockFigure
	 *            block figure
	 * @param modelConnectors
	 *            connectors list
	 * @param connectorsCurrentlyDisplayed
	 *            list of connectors currently displayed
	 * @param ioFigureLabelsList
	 *            list of current connectors labels
	 */
	protected final void createNewIOConnectorFigureAndLabel(
			final FunctionFigure blockFigure,
			final List<? extends FunctionIO> modelConnectors,
			final List<IOConnectorFigure> connectorsCurrentlyDisplayed,
			final List<IOConnectorLabelFigure> ioFigureLabelsList) {

		for (FunctionIO connector : modelConnectors) {
			boolean foundMatch = false;
			for (int i = 0; i < connectorsCurrentlyDisplayed.size(); i++) {
				IOConnectorFigure figure = connectorsCurrentlyDisplayed.get(i);
				// Matching is done by connector ID, or by the figure drawn for this IO before an
				// import changed its ID. Label i is assumed to belong to figure i, so
				// the figure and label lists must stay in the same order and have the same length.
				if (figure.getID().equals(connector.getId()) || figure == _connectorsMap.get(connector)) {
					IOConnectorLabelFigure ioConnectorLabelFigure = ioFigureLabelsList
							.get(i);
					// An existing figure only has its visibility updated. Its label text and
					// position are not refreshed.
					setIOConnectionVisibilityInCard(connector, ioConnectorLabelFigure, figure);
					foundMatch = true;
					break;
				}
			}

			// Connectors without a figure get a new figure and label. Model connectors that have
			// been removed are never taken off the block here.
			if (!foundMatch) {
				IOConnectorFigure newConnectorFigure = createIOConnectorFigure(connector);

				IOConnectorLabelFigure labelFigure = createIOLabel(connector,
						newConnectorFigure);

				if (newConnectorFigure != null && labelFigure != null) {
					/**
					 * Add the new connector to the block: inputs on the left,
					 * outputs on the right
					 */
					int position = -1;
					if (connector.getIoType()==IOType.INPUT) {
						// These values are the same constants as SWT.LEFT and SWT.RIGHT, which put
						// inputs on the left side and outputs on the right side.
						position = 16384;
					} else {
						position = 131072;
					}
					blockFigure.addConnector(newConnectorFigure, labelFigure, position);
				}
			}
		}

	}

	/**
	 * Create a connector figure for a connector
	 * 
	 * @param connector
	 *            connector model instance
	 * @return the connector figure
	 */
    private IOConnectorFigure createIOConnectorFigure(final FunctionIO connector) {
		IOConnectorFigure newConnectorFigure = new IOConnectorFigure(connector.getId());

		/**
		 * Add it to the map
		 */
		_connectorsMap.put(connector, newConnectorFigure);

		newConnectorFigure.addMouseListener(new MouseListener.Stub() {
			@Override
			public void mousePressed(final MouseEvent me) {

				// Pressing on a connector switches to the connection tool so that a drag starts a
				// wire, whereas pressing on the block body selects the selection tool.
				selectPaletteTool(PaletteUtil.Tooltype.CONNECTION);

			}
		});
		return newConnectorFigure;
	}

	/**
	 * Create a connector label for a connector
	 * 
	 * @param connector
	 *            connector model instance
	 * @param newConnectorFigure
	 *            connector figure
	 * @return the label
	 */
	private IOConnectorLabelFigure createIOLabel(final FunctionIO connector,
			final IOConnectorFigure newConnectorFigure) {
		IOConnectorLabelFigure labelFigure = null;

		/**
		 * I/O label
		 */
		int xLabel = 0;
		int align;
		if (connector.getIoType() == IOType.INPUT) {
			// The label offset is taken from the connector's bounds at creation time. For example,
			// an input connector at x=0 gets its label at x=15, and an output connector at x=100
			// gets its label at x=42, so the 60-wide label ends just before the connector.
			xLabel = newConnectorFigure.getBounds().x + 15;
			align = 1;
		} else {
			xLabel = newConnectorFigure.getBounds().x - 18 - 40;
			align = 3;
		}

		int yLabel = newConnectorFigure.getBounds().y;
		// Each label box is 60 by 23 and shares the connector's y coordinate.
		Rectangle boundsLabel = new Rectangle(xLabel, yLabel, 60, 23);

		// Get Name of IO to be shown in SDCML editor and use as label
		String displayName = IONames.getDisplayName(getFunction(),connector);

		labelFigure = new IOConnectorLabelFigure(displayName, align);
		labelFigure.setBounds(boundsLabel);

		return labelFigure;
	}

	/**
	 * Sets the connector visibility as well as removes any connections
	 * disconnected from functionIO in the card model based unitContainer
	 * configurations
	 * 
	 * @param connector
	 * @param ioConnectorLabelFigure
	 * @param figure
	 */
	private void setIOConnectionVisibilityInCard(final FunctionIO connector,
			final IOConnectorLabelFigure ioConnectorLabelFigure, final IOConnectorFigure figure) {
		boolean active = connector.isActive();
		List<Connection> connectionDeleteList = new ArrayList<Connection>();
		// Visibility follows connector.isActive, so the unit container configuration can hide an
		// IO without removing its figure.
		figure.setVisible(active);
		ioConnectorLabelFigure.setVisible(active);
		/**
		 * Find the connections associated with the functionIO and delete the
		 * connection of the IO
		 */
		EList<Connection> connections = getSafetyCard()
				.getConnectionsContainer().getConnections();
		for (Connection connection : connections) {
			// Every connection whose primary FunctionIO has this ID is collected. A connection
			// that refers to this IO only as its other FunctionIO does not match.
			if (connection.getFunctionIO().getId().equals(connector.getId())) {
				connectionDeleteList.add(connection);
			}
		}
		// Connections are removed only when the IO is inactive. This happens during a visual
		// refresh and bypasses undo/redo, so the removal cannot be undone from the editor.
		if (connectionDeleteList.size() > 0 && !active) {
			IEMFModifier deleteIOsConnectionModifier = new RemoveIOConnectionModifier(
					getSafetyCard(), connectionDeleteList);
			try {
				EMFResourceModifier
						.modifyWithoutUndoRedoSupport(deleteIOsConnectionModifier);
			} catch (ExecutionException e) {
				MotionLogger.logInfo(
						"Could not Delete Connections From Block: "
								+ connector.getId(), "com.dravera.pas.motion.common.logic");
			}
		}
	}

	/**
	 * Get the source connection anchor
	 * 
	 * @return The anchor as a connection anchor
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(
			final ConnectionEditPart connection) {
		IOConnectionEditPart connectionEditPart = 
				(IOConnectionEditPart) connection;

		com.dravera.pas.motion.safetycard.common.model.dis.Connection modelConnection = connectionEditPart.getConnection();

		String ioID = connectionEditPart.getConnection().getFunctionIO()
				.getId();

		// For an internal connection, both ends belong to this card's functions. When the
		// connection's source part is the other function, the anchor must come from the other
		// FunctionIO and not from the primary one.
		if (ConnectionType.INTERNAL.equals(modelConnection.getType())) {			
			if (connection.getSource().getModel()
					.equals(connectionEditPart.getConnection().getOtherFunction())) {
			ioID = connectionEditPart.getConnection().getOtherFunctionIO().getId();
			}
		}
			
		return getAnchor(ioID);
	}

	/**
	 * Get connection anchor
	 * 
	 * @param ioID
	 *            ID of the io
	 * @return anchor
	 */
	public ConnectionAnchor getAnchor(final String ioID) {
		ConnectionAnchor anchor;

		FunctionFigure figure = (FunctionFigure) getFigure();
		// The connector keeps the id its IO had when it was drawn; an import into an open card
		// gives the IOs of logical connections their ids from the file afterwards.
		String connectorID = ioID;
		for (Map.Entry<FunctionIO, IOConnectorFigure> connector : _connectorsMap.entrySet()) {
			if (ioID.equals(connector.getKey().getId())) {
				connectorID = connector.getValue().getID();
			}
		}
		anchor = figure.getConnectionAnchor(connectorID);

		// A missing anchor is logged and null is returned to the caller, which then gets no anchor
		// for this IO.
		if (anchor == null) {
			MotionLogger.logInfo("Failed to find anchor for " + ioID,
					"com.dravera.pas.motion.common.logic");
		}

		return anchor;
	}

	/**
	 * Get the connection anchor associated with the source connection
	 * 
	 * @param request
	 *            request
	 * @return the anchor
	 */
	public ConnectionAnchor getSourceConnectionAnchor(final Request request) {
		ConnectionAnchor anchor = null;

		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest connectionRequest = (CreateConnectionRequest) request;

			Point point = new Point(connectionRequest.getLocation());
			// The request location is in absolute coordinates. It is translated to the figure's
			// relative coordinates before the anchor lookup by point.
			getFigure().translateToRelative(point);

			FunctionFigure figure = (FunctionFigure) getFigure();
			anchor = figure.getConnectionAnchor(point);
			if (anchor == null) {
				MotionLogger.logInfo(
						"Could not find source anchor of the connection.",
						"com.dravera.pas.motion.common.logic");
			}
		}
		return anchor;
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(
			final ConnectionEditPart connection) {
		
		
		IOConnectionEditPart connectionEditPart = 
				(IOConnectionEditPart) connection;

		com.dravera.pas.motion.safetycard.common.model.dis.Connection modelConnection = connectionEditPart.getConnection();

		
		String ioID = modelConnection.getFunctionIO().getId();
			
		// This mirrors the source-side logic. When the target part is the other function of an
		// internal connection, its FunctionIO supplies the anchor.
		if (ConnectionType.INTERNAL.equals(modelConnection.getType())) {		
			
			if (connection.getTarget().getModel()
					.equals(connectionEditPart.getConnection().getOtherFunction())) {
			ioID = connectionEditPart.getConnection().getOtherFunctionIO().getId();
			}
		}
				
		return getAnchor(ioID);

	}

	/**
	 * Get the target connection anchor
	 * 
	 * @param request
	 *            request
	 * 
	 * @return target anchor
	 */
	public ConnectionAnchor getTargetConnectionAnchor(final Request request) {
		ConnectionAnchor anchor = null;

		// For any request other than a connection creation request, null is returned.
		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest connectionRequest = (CreateConnectionRequest) request;

			Point point = new Point(connectionRequest.getLocation());

			FunctionFigure figure = (FunctionFigure) getFigure();
			figure.translateToRelative(point);
			anchor = figure.getConnectionAnchor(point);
		}
		return anchor;
	}

	/**
	 * This method returns the io that was clicked on
	 * 
	 * @param location
	 *            location on the block
	 * @return the function io that was clicked on
	 */
	public IO getIO(final Point location) {
		List<? extends IO> connectors = getConnectors();
		if (connectors != null && !connectors.isEmpty()) {
			// The location is passed unchanged to findFigureAt. Only a hit directly on a connector
			// figure resolves to an IO. A hit on a label or on the block body returns null.
			IFigure figureAtPoint = getFigure().findFigureAt(location);
			if (figureAtPoint instanceof IOConnectorFigure) {
				IOConnectorFigure connectFigure = (IOConnectorFigure) figureAtPoint;
				String connectorID = connectFigure.getID();
				for (IO io : connectors) {
					if (io.getId().equals(connectorID)) {
						return io;
					}
				}
			}
		}
		return null;
	}

	@Override
	protected Location getLocation() {
		return _function.getLocation();
	}
}
