package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants for the complete mapping editor. 
 *
 */
public interface CompleteMappingEditorConstants {

	/**
	 * The possible types of mappings
	 */
	public enum MappingType {
		/**
		 * Lookup walks values() in declaration order and takes the first match, so a new constant
		 * with the same pair of side types would be shadowed by an earlier one.
		 */
		IO_IO(MappingSideType.IO, MappingSideType.IO, null),
		VAR_IO(MappingSideType.VAR, MappingSideType.IO, Messages.ICMGeneralEditor_MappingType_VARIO),
		VAR_VAR(MappingSideType.VAR, MappingSideType.VAR, Messages.ICMGeneralEditor_MappingType_VARVAR),
		VAR_MODBUS(MappingSideType.VAR, MappingSideType.MODBUS, Messages.ICMGeneralEditor_MappingType_VARMODBUS),
		IO_MODBUS(MappingSideType.IO, MappingSideType.MODBUS, Messages.ICMGeneralEditor_MappingType_IOMODBUS),
		VAR_PROFIBUS(MappingSideType.VAR, MappingSideType.PROFIBUS, Messages.ICMGeneralEditor_MappingType_VARPROFIBUS),
		IO_PROFIBUS(MappingSideType.IO, MappingSideType.PROFIBUS, Messages.ICMGeneralEditor_MappingType_IOPROFIBUS),
		VAR_ETHIP(MappingSideType.VAR, MappingSideType.ETHIP, Messages.ICMGeneralEditor_MappingType_VARETHIP),
		IO_ETHIP(MappingSideType.IO, MappingSideType.ETHIP, Messages.ICMGeneralEditor_MappingType_IOETHIP),
		VAR_PROFINET(MappingSideType.VAR, MappingSideType.PROFINET, Messages.ICMGeneralEditor_MappingType_VARPROFINET),
		IO_PROFINET(MappingSideType.IO, MappingSideType.PROFINET, Messages.ICMGeneralEditor_MappingType_IOPROFINET),
		/**
		 * Both side types are null, so getBySideTypes never returns AGREE; it is reachable only
		 * through getByDisplayName.
		 */
		AGREE(null, null, Messages.ICMGeneralEditor_MappingType_AGREE);
		
		private final Map<MappingSide, MappingSideType> sideTypes;
		private final String displayName;
		
		/**
		 * Each instance stores LEFT and RIGHT even when null, so getSideType returns null for
		 * AGREE rather than missing the key.
		 */
		private MappingType(MappingSideType leftType, MappingSideType rightType, String displayName) {
			sideTypes = new HashMap<MappingSide, MappingSideType>(2);
			sideTypes.put(MappingSide.LEFT, leftType);
			sideTypes.put(MappingSide.RIGHT, rightType);
			
			this.displayName = displayName;
		}
		
		/**
		 * Gets the mapping side type depending on the side.
		 * 
		 * @param side The side of the mapping
		 * 
		 * @return The type of the side
		 */
		public MappingSideType getSideType(MappingSide side) {
			return sideTypes.get(side);
		}
		
		/**
		 * Gets the display name.
		 * 
		 * Can be null if it has no display name.
		 * 
		 * @return The display name.
		 */
		public String getDisplayName() {
			return displayName;
		}
		
		/**
		 * Gets the mapping types based on the ids of two aspects.
		 * 
		 * @param aspectId1 One ID 
		 * @param aspectId2 Any other ID
		 * 
		 * @return The matching mapping type or null.
		 */
		public static MappingType getByAspectIDs(int aspectId1, int aspectId2) {
			// Order of the arguments does not matter; getBySideTypes accepts the pair either way
			// round. An ID with no side type yields null.
			return getBySideTypes(getMappingSideType(aspectId1), getMappingSideType(aspectId2));
		}
		
		/**
		 * Gets the mapping types based on two links.
		 * 
		 * @param link1 One Link 
		 * @param link2 Any other Link
		 * 
		 * @return The matching mapping type or null.
		 */
		public static MappingType getByLinks(Link link1, Link link2) {
			// Both links must be non-null; a null semantic domain fails in the switch of
			// getMappingSideType.
			return getByDomains(link1.getSemanticDomain(), link2.getSemanticDomain());
		}
		
		/**
		 * Gets the mapping types based on two domains.
		 * 
		 * @param domain1 One domain.
		 * @param domain2 Any other domain.
		 * @return The matching mapping type or null.
		 */
		public static MappingType getByDomains(Link.Domain domain1, Link.Domain domain2) {
			return getBySideTypes(getMappingSideType(domain1), getMappingSideType(domain2));
		}
		
		/**
		 * Gets the mapping types based on the display name of the mapping.
		 * 
		 * @param name The name to search for.
		 * 
		 * @return The mapping type or null.
		 */
		public static MappingType getByDisplayName(String name) {
			MappingType result = null;
			
			if(name != null) {
				for(MappingType mappingType : values()) {
					// IO_IO has a null display name and is never found here, since a non-null name
					// never equals null.
					if(name.equals(mappingType.displayName)) {
						result = mappingType;
						break;
					}
				}
			}
			
			return result;
		}
		
		/**
		 * Gets the mapping types based on two side types.
		 * 
		 * @param typeLeft A side type. 
		 * @param typeRight The other side type.
		 * 
		 * @return The mapping type or null.
		 */
		private static MappingType getBySideTypes(MappingSideType typeLeft, MappingSideType typeRight) {
			MappingType result = null;
			
			// Null on either side means the aspect or domain takes no part in mapping, so no type
			// is returned.
			if((typeLeft != null) && (typeRight != null))
			{
				for(MappingType mappingType : values())
				{				
					MappingSideType left = mappingType.sideTypes.get(MappingSide.LEFT);
					MappingSideType right = mappingType.sideTypes.get(MappingSide.RIGHT);
					
					// The match is symmetric: (VAR, IO) and (IO, VAR) both give VAR_IO. Reference
					// comparison is enough because the side types are enum constants.
					if(((left == typeLeft) && (right == typeRight))
						|| ((left == typeRight) && (right == typeLeft)) )
					{
						result = mappingType;
						break;
					}
				}
			}
			
			return result;
		}
		
		/**
		 * Gets the mapping side type by aspect id supported.
		 * 
		 * @param aspectId The Id of the aspect to get the type from.
		 * 
		 * @return The matching type or null.
		 */
		private static MappingSideType getMappingSideType(int aspectId) {
			switch(aspectId) {
			case AspectId.DEVICE_ASPECT_ID:
				return MappingSideType.IO;
				
			// Three aspect IDs share the VAR side type, so any two of them resolve to VAR_VAR.
			case AspectId.PASCONNECT_ASPECT_ID: case AspectId.EDITORS_ASPECT_ID: case AspectId.MULTI_ASPECT_ID:
				return MappingSideType.VAR;

			case AspectId.MODBUS_ASPECT_ID:
				return MappingSideType.MODBUS;
			case AspectId.PROFIBUS_ASPECT_ID:
				return MappingSideType.PROFIBUS;
			case AspectId.ETHERNETIP_ASPECT_ID:
				return MappingSideType.ETHIP;
			case AspectId.PROFINET_ASPECT_ID:
				return MappingSideType.PROFINET;
			}
			
			// Every ID not listed, such as the diagnostic or network aspect, has no side type.
			return null;
		
		}

		private static MappingSideType getMappingSideType(Link.Domain semanticDomain) {
			// Switching on a null domain throws NullPointerException instead of returning null.
			switch(semanticDomain) {
				case HW_CONFIG:
					return MappingSideType.IO;
				// Mirrors the aspect ID switch: each domain gives the same side type as its
				// matching aspect.
				case IEC1131: case PASCONNECT: case MULTI:
					return MappingSideType.VAR;
				case MODBUS:
					return MappingSideType.MODBUS;
				case PROFIBUS:
					return MappingSideType.PROFIBUS;
				case ETHIP:
					return MappingSideType.ETHIP;
				case PROFINET:
					return MappingSideType.PROFINET;
			}
			return null;
		}
	}
}
