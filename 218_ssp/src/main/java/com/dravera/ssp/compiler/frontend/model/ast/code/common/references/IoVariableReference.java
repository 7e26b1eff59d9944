package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Class which represents {@link VariableReference}s to physical input and output locations.
 * 
 *
 */
public class IoVariableReference extends VariableReference {

	private static final long serialVersionUID = -2630743032677132965L;

	/**
	 * The type of the I/O variable reference. Possible types are {@link LocationTypeEnum#INPUT_LOCATION},
	 * {@link LocationTypeEnum#OUTPUT_LOCATION} and {@link LocationTypeEnum#MEMORY_LOCATION}.
	 */
	private LocationTypeEnum locationType = LocationTypeEnum.MEMORY_LOCATION;

	public IoVariableReference() {
		super();
	}

	/**
	 * Constructor which takes Token's to set the token interval as the debug data of the variable reference.
	 * 
	 * @param start
	 *            The first token representing the variable reference.
	 * @param end
	 *            The last token representing the variable reference.
	 */
	public IoVariableReference(final CToken start, final CToken end) {
		
		setTextCoordinates(start, end);
		// Only the end token becomes the named segment. The start token only widens the source
		// coordinates.
		addSegment(new NamedReferenceSegment(end));
	}

	/**
	 * Gets the type of the I/O reference.
	 * 
	 * @return the type of the I/O reference.
	 */
	public LocationTypeEnum getLocationType() {
		return this.locationType;
	}

	/**
	 * Sets the type of the I/O reference.
	 * 
	 * @param type
	 *            the type of the I/O reference.
	 */
	public void setLocationType(final LocationTypeEnum type) {
		this.locationType = type;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String returnString = "[IOVariableReference]\n" + getClass().toString() + "\n";
		
		// print I/O reference type
		if(locationType == LocationTypeEnum.INPUT_LOCATION)
			returnString += "INPUT_LOCATION\n";
		else if(locationType == LocationTypeEnum.OUTPUT_LOCATION)
			returnString += "OUTPUT_LOCATION\n";
		else if(locationType == LocationTypeEnum.MEMORY_LOCATION)
			returnString += "MEMORY_LOCATION (illegal)\n";
			
		// get debug information
		final SourceLocation location = getLocation();
		
		if (location != null) {
			returnString += location.toString();
		} else {
			returnString += "[No source location available]";
		}
		
		return returnString;
	}
	
}
