/*
 * Supplies column texts and background colours for a table whose rows are Modbus-aspect variables,
 * links or connections. getColumnText turns a row into a Link (unwrapping wrapped variables first)
 * and passes it with the column index to doLinkSwitch. doLinkSwitch reads fixed positions in the
 * link's element array to build each column's text. getBackground asks the project's mapper
 * whether an array-index proxy's link is mapped, and picks a colour by whether the variable is an
 * input.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.logic.logicaladdress.ModbusAbsVarWrapper;
import com.dravera.pas.modbus.logic.logicaladdress.ModbusLinkOracle;
import com.dravera.pas.modbus.logic.util.ModbusCodeUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ModbusMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider, ITableColorProvider {

	/** (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		// No column shows an image.
		return null;
	}
	
	/** {@inheritDoc}
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Stays "Error" for any element that is not a matching variable, a Link or a Connection.
		String result = "Error";
		Link link = null;
		// Only variables whose aspect ID is 9 are read as links; other variables fall through to
		// the later checks and usually keep "Error".
		if (element instanceof IMAbstractVariable && ((IMAbstractVariable)element).getAspectID() == 9) {
			IMInterface imvar = (IMInterface) element;
			 
			if (imvar instanceof ModbusAbsVarWrapper) {
				// A wrapper is replaced by the variable it wraps, so the link comes from the
				// underlying variable.
				imvar = ((ModbusAbsVarWrapper)imvar).unWrapVariable();
			} 
			link = imvar.getLink();
	
			result = doLinkSwitch(link, columnIndex);
		}
		else if (element instanceof Link) {
			link = (Link) element;
			result = doLinkSwitch(link, columnIndex);			
		}
		else if (element instanceof Connection) {
			result = ((Connection)element).getConnectionName();			
		}
		
		return result;
	}

	
	
	/**
	 * @param link
	 * @param columnIndex
	 * @return string for the respective column.
	 */
	private String doLinkSwitch(Link link, int columnIndex) {
		String result = "Error";
		// Elements are read by position, so columns 0 and 1 need at least 2 and 4 elements
		// respectively.
		Link linkElems[] = link.getElements();
		switch (columnIndex) {
			case 0: //instance of link element 1
				result = linkElems[1].getInstance();
				break;
			case 1: //instance of link element 3
				result = linkElems[3].getInstance();
				break;
			case 2: //6 elements: no address
					if (linkElems.length == 6){
						result = "-";
					}else 
					//7 elements: element 6 is the index, element 4 the function code or register range
					if (linkElems.length == 7){
						String index = linkElems[6].getInstance();
						// Left-pads the index with zeros to five characters, so "42" becomes
						// "00042"; an index of five or more characters is left unchanged.
						String newindex = String.format("%5s", index).replace(' ', '0');
						
						String modbusType = linkElems[3].getType();
						if (modbusType.compareTo("tcpclient") == 0){
							//tcp-client
							String connectionName = linkElems[4].getInstance();
							// The instance of element 4 is read as a function code, and its prefix
							// from ModbusCodeUtils goes in front of the padded index.
							ModbusFunctionCodes code = ModbusFunctionCodes.get(connectionName);
							String prePend = ModbusCodeUtils.getModbusFuctionCodex(code);
							result = String.format("%s%s", prePend , newindex);
							
						} else if (modbusType.compareTo("servertable") == 0){
							//server-table
							String connectionName = linkElems[4].getInstance();
							// For a server table, the same element is read as a register range,
							// and its register prefix is used instead.
							ModbusRegisterRanges code = ModbusRegisterRanges.get(connectionName);
							String prePend = ModbusCodeUtils.getModbusRegisterCodex(code);
							result = String.format("%s%s", prePend , newindex);
							
						} else if (modbusType.compareTo("rawtcp") == 0 
								|| modbusType.compareTo("rawudp") == 0){
							//raw tcp or udp
							String prePend = "0x";
							// Raw TCP and UDP addresses show as "0x" plus the padded index, for
							// example "0x00042"; any other type keeps "Error".
							result = String.format("%s%s", prePend , newindex);
						}
						
					}
				break;
			case 3: //direction of the link
				// ModbusLinkOracle decides the direction: consumption is shown as data source,
				// anything else as data sink.
				result = ModbusLinkOracle.isConsumption(link) ? PluginTexts.MappingDirection_DataSource
								: PluginTexts.MappingDirection_DataSink;
				break;
			case 4: //type of the last link element
				// Shows the type of the last element for 6- or 7-element links; other lengths keep
				// "Error".
				if (linkElems.length == 6){
					result = linkElems[5].getType();
				}else
				if (linkElems.length == 7){
					result = linkElems[6].getType();
				}
				break;
			default:
				break;
		}
		// Index -1 matches no case in the switch, so "Error" is replaced here by an arrow: "<--"
		// for consumption, otherwise "-->".
		if(columnIndex == -1)
		{
			result =ModbusLinkOracle.isConsumption(link) ? "<--" : "-->";
		}
		
		return result;
	}

	
	/** {@inheritDoc}
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		// Elements that are not IMAbstractVariable instances keep the default background.
		if (!(element instanceof IMAbstractVariable)) {
			return null;
		}
		IMAbstractVariable imvar = (IMAbstractVariable) element;
		// Only array-index proxies with aspect ID 9 can get a mapped colour.
		if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(imvar) && ((IMAbstractVariable)element).getAspectID() == 9) {
			final ArrayIndexVarProxy arrayIndexVarProxy = (ArrayIndexVarProxy) imvar;
			Link link = arrayIndexVarProxy.getLink();
			// The mapper is looked up for the project that owns the variable.
			final IMapper mapper = MapperFactory.getMapper( PlatformLogicPlugin.getProjectManager().getPasProject( imvar ) );
			final boolean isMapped = mapper.isMapped( link );
			if ( isMapped ){
				// Mapped inputs get the enabled colour and mapped outputs the disabled one;
				// unmapped links fall through to the default background.
				if(imvar.isInput() )
				{
					return MAPPED_AND_ENABLED;
				}
				else
				{
					return MAPPED_AND_DISABLED;
				}
			}
		}
		return null;
	}

	/**
	 * A variable is a data sink if it is an output.
	 */
	@Override
	protected final boolean isDataSink(final ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}

	/**
	 * A variable is a data sink if it is an output.
	 */
	@Override
	protected final boolean isDataSink(final IMAbstractVariable imav) {

		return imav.isOutput();
	}
	
	
	@Override
	public Color getForeground(Object element, int columnIndex) {
		// The foreground colour is always the viewer's default.
		return null;
	}


}
