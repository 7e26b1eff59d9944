package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Device;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.IOPortGroups;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;

/**
 * Controller for connection tab.
 * 
 *
 */
public class IOAssociationController extends ASafetyComponentController {

	public static final String NO_ADDRESS_MATCH_ERROR_MESSAGE = "A SafetyCardIO's address had no matching address in the Divice xml! Address:%s";
	public static final String SAME_LOCATION_ERROR_MESSAGE = "Layout Failed, Probably caused by two or more ports in the device xml with the same location!";
	public static final String PORT_LOCATION_OFF_THE_GRID_ERROR_MESSAGE = "SafetyCardIO's Location was off the grid! %s";
	public static final int PORT_NUMBER_OF_COLUMNS = 2;
	
	public IOAssociationController(final SafetyCardPartController cardController) {
		super(cardController);
	}

	@Override
	public String getName() {
		return Messages.SafetyFunctionIO;
	}

	@Override
	public EObject getModel() {
		// The whole card is the model, so getParameterMapHolder depends on SafetyCard being a
		// ParameterMapHolder.
		return _cardController.getSafetyCardModel();
	}

	/**
	 * A Utility method to help with layout it checks for duplicate locations in a list of {@link IOPortInfo}.
	 * @param safetyCardIOs
	 * @return
	 * 		true if two or more IOs had the same location.
	 */
	public static boolean hasDuplicatesLocations(Map<IOPortInfo,SafetyCardIO> safetyCardIOs) {
		Set<IOPortInfo> keySet = safetyCardIOs.keySet();		
		
		Set<Point> pointSet = new HashSet<Point>();
		// Set.add returns false for a point already seen, so allMatch stops at the first duplicate
		// location.
		boolean allUnique = keySet.stream().map(info -> info.getLocation()).allMatch(location -> pointSet.add(location));
		return !allUnique;
	}

	/**
	 * This is a utility method to help layout the io controls. {@link SafetyCardIO} does
	 * not reveal what side of the device they belong to (Left or Right) and it also does not
	 * contain primitives that would allow the controls to be immediately layed out into a grid.
	 * So this does that by giving the {@link SafetyCardIO} to its default location but according
	 * to related {@link IOPortInfo}.
	 * 
	 * @param inputs
	 * @param outputs
	 * @param ports
	 * @return a TreeMap with the {@link SafetyCardIO} that pair to a {@link IOPortInfo} ordered
	 * by {@link IOPortInfo#getLocation()}
	 */
	public static TreeMap<IOPortInfo, SafetyCardIO> assignCardIOToPortInfo(List<SafetyCardIO> inputs, List<SafetyCardIO> outputs, List<IOPortInfo> ports){
		// The comparator throws when two different ports share a location, so duplicate locations
		// fail here when the ports are put in the map.
		TreeMap<IOPortInfo, SafetyCardIO> map = new TreeMap<IOPortInfo, SafetyCardIO>(new SortByLocation());
		for (IOPortInfo port : ports) {
			// Ports with a negative coordinate are left out of the layout.
			if (port.getLocation().x >= 0 && port.getLocation().y >= 0) {
				List<SafetyCardIO> ios = null;
				
				switch (port.getType()) {
				case INPUT:
					ios = inputs;
					break;
				case OUTPUT:
					ios = outputs;
					break;
				default:
					break;
				}
				
				SafetyCardIO safetcardIO = null;
				if (ios != null) {
					// Matches on the address as a decimal string plus the IO system. With no
					// matching IO, the port is placed with a null IO and a warning is logged.
					safetcardIO = ios.stream().filter(cio -> cio.getAddress().equals(Integer.toString(port.getAddress()))  && cio.getIoSystem().equals(port.getIOSystem())).findFirst().orElse(null);
					if (safetcardIO == null) {
						MotionLogger.logWarning(String.format(NO_ADDRESS_MATCH_ERROR_MESSAGE, port.getAddress()));
					}
				}
				
				// A port that is neither input nor output is still placed, with a null IO.
				map.put(port, safetcardIO);
			}		
		}
		
		return map;	
	}
	
	/**
	 * Reads the IO's from the SafetyCard and the device xml and finds out what
	 * {@link SafetyCardIO}s belong to which {@link IOPortInfo}s.
	 * 
	 * @return - a list with one {@link IOAssociationGroup} per IO port group of the device,
	 * each containing a map of {@link IOPortInfo} to {@link SafetyCardIO}.
	 */
	public List<IOAssociationGroup> getGroupedIOs() {
		ArrayList<IOAssociationGroup> IOSections = new ArrayList<IOAssociationGroup>();
		
		SafetyCard model = (SafetyCard) getModel();
		SafetyCardInformation information = model.getInformation();
				
		List<Device> devices = new ArrayList<Device>();
		try {
			devices = DataDefinitionFunctionController.getInstance().getDevices(information.getOrderNumber());
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
		

		//If no device could be read for the order number, return no groups.
		if (devices == null || devices.isEmpty()) {
			return IOSections;
		}
		
		// Only the first device for the order number is used.
		Device device = devices.get(0);
		
		SafetyCardIOsContainer safetyCardIOsContainer = model.getSafetyCardIOConfigs();
		
		if (safetyCardIOsContainer != null) {
			EList<SafetyCardIO> ios = safetyCardIOsContainer.getIos();
			
			List<SafetyCardIO> inputs = new ArrayList<SafetyCardIO>();
			List<SafetyCardIO> outputs = new ArrayList<SafetyCardIO>();
			    
			for (final SafetyCardIO io : ios) {

				IOType ioType = io.getIoType();
				
				switch (ioType) {
				case OUTPUT:
					outputs.add(io);
					break;
				case INPUT:
					// The PERM_MON input is kept out of the layout.
					if (!"PERM_MON".equals(io.getId())) {					
		 		   		inputs.add(io);
					}
					break;
				default:
					// Any IO type other than INPUT or OUTPUT stops the whole grouping.
					throw new RuntimeException("Unexpected IO Type");
				}
			}
			
			List<IOPortGroups> ioGroups = device.getIOGroups();
			for (IOPortGroups group : ioGroups) {
				TreeMap<IOPortInfo, SafetyCardIO> ioToPortInfo = assignCardIOToPortInfo(inputs, outputs, group.getPorts());
				IOSections.add(new IOAssociationGroup(group.getName(), group.getType(), ioToPortInfo));
			}
		}
		
		return IOSections;
	}

	/**
	 * A Utility method to help with layout it Gets the padding from the last port to this one,
	 * But does not keep adding all the padding's for n rows up to i.
	 * @param last
	 * @param next
	 * @param columns
	 * @return the number of grid cells between {@code last} and {@code next}.
	 */
	public static int numberToPad(Point last, Point next,final int columns) {
		int result = 0;
		// Only the next point is bounds-checked; the last point is taken as given.
		if(next.x >= columns || next.x < 0 || next.y < 0 ){
			throw new RuntimeException(String.format(IOAssociationController.PORT_LOCATION_OFF_THE_GRID_ERROR_MESSAGE, next.toString()));
		}
		// Cells are counted row by row. For example, with 2 columns, last (1,0) and next (0,2)
		// give 4 - 1 - 1 = 2 empty cells in between.
		result = (next.y - last.y) * columns;
		result += (next.x - last.x);
		//we want the distance from the next point to the last point,
		// so that number represents the number points to add up to.
		result -= 1;
		return result;
	}

	public static int getVerticalAlignment(int i, final int last) {
		int alignment = SWT.CENTER;
		if(i == 0){
			alignment = SWT.TOP;
		}else if((i+1) == last){
			alignment = SWT.BOTTOM;
		}
		return alignment;
	}

	public static int getHorzontalAlignment(int i) {
		int alignment = SWT.LEFT;
		// Even indexes go in the left column and so are right-aligned towards the centre.
		if(isIntegerEven(i)){
			alignment = SWT.RIGHT;
		}
		return alignment;
	}

	public static boolean isIntegerEven(int i) {
		boolean isEven = false;
		// A negative odd number gives -1 here, which is still not 0, so it still counts as odd.
		if(i % 2 == 0){
			isEven = true;
		}
		return isEven;
	}

	public static String getPortLabelText(IOPortInfo info, SafetyCardIO io) {
		String name = "";
		if(info != null && info.getName() != null){
			name = info.getName();
			if("".equals(name)){
				MotionLogger.logWarning(String.format("Name of IO at %s with ParentDeviceID of %s is emptyString",info.getLocation(),info.getGroup()));
			}
		}else if(io != null){
			name = new StringBuilder()
			.append(io.getIoType() == IOType.INPUT? "I" : "O")
			.append(io.getAddress())
			.toString();
		}
		return name;
	}

	/**
	 * Filters the Connections based off what {@link SafetyCardIO} is passed inside.
	 * @param io
	 * @return
	 * 		an array of Connections relevant to the io passed parameter. if io is 'null' return an empty array.
	 */
	public Connection[] getRelevantConnections(SafetyCardIO io) {
		EList<Connection> connectionsList = ((SafetyCard) getModel()).getConnectionsContainer().getConnections();
		Connection[] connectionsFiltered = new Connection[0];
		if(connectionsList != null && io != null){
			connectionsFiltered = connectionsList.stream()
					.filter(c -> io.equals(c.getSafetyCardIO()))
					.toArray(Connection[]::new);
		}
		return connectionsFiltered;
	}

	public static class SortByLocation implements Comparator<IOPortInfo> {

		public static final String message = "Diffrent IOPorts had the same location value!";

		@Override
		public int compare(IOPortInfo o1, IOPortInfo o2) {
			int result = 0;
			// The same object compares as 0 without a location check.
			if(o1 != o2){
				Point point1 = o1.getLocation();
				Point point2 = o2.getLocation();
				// Orders by row first, then by column.
				result = point1.y - point2.y;
				if(result == 0){
					result = point1.x - point2.x;
				}
				if(result == 0){
					// Two different ports at the same location make the comparator throw, which
					// the TreeMap passes up from put.
					throw new RuntimeException(message);
				}
			}
			return result;
		}
		
	}

	public static <T> T getContainer(int index, int section, List<T> even, List<T> odd) {
		List<T> values = null;
		if(isIntegerEven(index)){
			values = even;
		}else{
			values = odd;
		}
		// Even indexes read from "even" and odd ones from "odd"; a section out of range throws
		// IndexOutOfBoundsException.
		return values.get(section);
	}
}
