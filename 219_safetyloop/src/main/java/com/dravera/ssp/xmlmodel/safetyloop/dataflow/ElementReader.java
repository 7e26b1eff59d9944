/*
 * Builds a DataflowBlock from a JDOM DATAFLOWBLOCK element by acting as the visitor that each
 * model object calls back from accept. parseDataflow stores the root, and the block's accept leads
 * to visitDataflow. That method creates Consumption and Production objects, whose visits create
 * the element objects in turn. The field current is a shared cursor: before each accept the caller
 * points it at the XML element to read, and nested visits save and restore it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom2.Element;

public class ElementReader implements ElementVisitor
{
	private Element zspDataflow;
	private Element current;

	private static Logger log = Logger.getLogger( LoggerConfig.class );

	/**
	 * Only a root whose fsst attribute is "fs", in any letter case, is read; otherwise null is
	 * returned and a debug line is logged. The fsst attribute must be present, because its value
	 * is read without a null check.
	 */
	public DataflowBlock parseDataflow( Element zspDataflow ) throws SafetyloopException
	{
		this.zspDataflow = zspDataflow;

		if ( this.zspDataflow.getAttribute( "fsst" ).getValue().toLowerCase().compareTo( "fs" ) == 0 )
		{
			DataflowBlock result = new DataflowBlock();
			result.accept( this );
			return result;
		}
		else
		{
			log.debug( "No fs dataflow object found in destination DATAFLOWBLOCK!" );
			return null;
		}
	}

	@Override
	public void visitConsumptionElement( ConsumptionElement consunmptionElement )
	{
		// Reads from current, which visitConsumption has pointed at one child of ListOfElements.
		// Index, Type, Name, Offset, BitOffset, Size and the fsst attribute are required; if one
		// is missing, getChild or getAttributeValue returns null and the call on that null fails.
		consunmptionElement.setIndex( current.getChild( "Index" ).getTextTrim() );
		consunmptionElement.setType( current.getChild( "Type" ).getTextTrim() );
		consunmptionElement.setName( current.getChild( "Name" ).getTextTrim() );
		consunmptionElement.setOffset( current.getChild( "Offset" ).getTextTrim() );
		consunmptionElement.setBitOffset( current.getChild( "BitOffset" ).getTextTrim() );
		consunmptionElement.setSize( current.getChild( "Size" ).getTextTrim() );
		consunmptionElement.setFsst( current.getAttributeValue( "fsst" ).trim() );
		// InvalidityReaction and DefaultValue are optional and become empty strings when absent,
		// so later string comparisons never meet null.
		String tmp = "";
		Element elem = current.getChild( "InvalidityReaction" );
		if ( elem != null )
		{
			tmp = elem.getTextTrim();
		}
		consunmptionElement.setInvalidityReaction( tmp );
		tmp = "";
		elem = current.getChild( "DefaultValue" );
		if ( elem != null )
		{
			tmp = elem.getTextTrim();
		}
		consunmptionElement.setDefaultValue( tmp );
	}

	@Override
	public void visitProductionElement( ProductionElement productionElement )
	{
		productionElement.setIndex( current.getChild( "Index" ).getTextTrim() );
		productionElement.setType( current.getChild( "Type" ).getTextTrim() );
		productionElement.setName( current.getChild( "Name" ).getTextTrim() );
		productionElement.setOffset( current.getChild( "Offset" ).getTextTrim() );
		productionElement.setBitOffset( current.getChild( "BitOffset" ).getTextTrim() );
		productionElement.setSize( current.getChild( "Size" ).getTextTrim() );
		// ValidBit is required here, unlike the optional children of consumption elements.
		productionElement.setValidBit( current.getChild( "ValidBit" ).getTextTrim() );
		productionElement.setFsst( current.getAttributeValue( "fsst" ).trim() );
	}

	@Override
	public void visitConsumption( Consumption consumption ) throws SafetyloopException
	{
		// Identity fields come from the tConsumption_ID child; Length and the fsst attribute are
		// also required.
		consumption.setIdName( current.getChild( "tConsumption_ID" ).getChild( "SSPIDName" ).getTextTrim() );
		consumption.setIdAlgorithm( current.getChild( "tConsumption_ID" ).getChild( "SSPIDAlgorithm" )
				.getTextTrim() );
		consumption.setID( current.getChild( "tConsumption_ID" ).getChild( "SSPIDMD5" ).getTextTrim() );
		consumption.setListLength( current.getChild( "Length" ).getTextTrim() );
		consumption.setFsst( current.getAttributeValue( "fsst" ).trim() );
		String tmp = "";
		Element elem = current.getChild( "GraceTime" );
		if ( elem != null )
		{
			tmp = elem.getTextTrim();
		}
		// An absent GraceTime is stored as an empty string, not null, so two consumptions without
		// one compare as equal in verifyEqual.
		consumption.setValidityTime( tmp );

		List grandchildren = current.getChild( "ListOfElements" ).getChildren();
		// Each element visit below overwrites current, so the list element is saved here and
		// restored after the loop.
		Element tmpElement = current;
		for ( Iterator iter = grandchildren.iterator(); iter.hasNext(); )
		{
			current = ( Element ) iter.next();
			ConsumptionElement element = new ConsumptionElement();
			element.accept( this );
			consumption.getElements().add( element );
		}
		current = tmpElement;
	}

	@Override
	public void visitProduction( Production production ) throws SafetyloopException
	{
		production.setIdName( current.getChild( "tProduction_ID" ).getChild( "SSPIDName" ).getTextTrim() );
		production.setIdAlgorithm( current.getChild( "tProduction_ID" ).getChild( "SSPIDAlgorithm" ).getTextTrim() );
		production.setID( current.getChild( "tProduction_ID" ).getChild( "SSPIDMD5" ).getTextTrim() );
		production.setListLength( current.getChild( "Length" ).getTextTrim() );
		production.setFsst( current.getAttributeValue( "fsst" ).trim() );
		String tmp = "";
		Element elem = current.getChild( "DefaultValidTime" );
		if ( elem != null )
		{
			tmp = elem.getTextTrim();
		}
		// An absent DefaultValidTime also becomes an empty string. That passes the zero check in
		// verifyEqual, but it must still match the other side.
		production.setValidityTime( tmp );

		List grandchildren = current.getChild( "ListOfElements" ).getChildren();
		Element tmpElement = current;
		for ( Iterator iter = grandchildren.iterator(); iter.hasNext(); )
		{
			current = ( Element ) iter.next();
			ProductionElement element = new ProductionElement();
			element.accept( this );
			production.getElements().add( element );
		}
		current = tmpElement;
	}

	@Override
	public void visitDataflow( DataflowBlock dataflowBlock ) throws SafetyloopException
	{
		// If either attribute is missing, getAttribute returns null and the exception ends this
		// block. When alignment is present and endianes is missing, alignment is set and
		// endianness stays null; when alignment is missing, both stay null.
		try
		{
			dataflowBlock.setAlignment( zspDataflow.getAttribute( "alignment" ).getValue() );
			dataflowBlock.setEndianness( zspDataflow.getAttribute( "endianes" ).getValue() );
		}
		catch ( NullPointerException e )
		{
			/* nothing todo */
		}
		Element consumptionListE = zspDataflow.getChild( "ConsumptionList" );
		Element productionListE = zspDataflow.getChild( "ProductionList" );

		if ( consumptionListE != null )
		{
			List currentList = dataflowBlock.getConsumptions();
			List children = consumptionListE.getChildren();

			for ( Iterator iter = children.iterator(); iter.hasNext(); )
			{
				Element tmpElement = ( Element ) iter.next();

				// Children whose fsst is "st", in any case, are skipped. Each child must carry an
				// fsst attribute.
				if ( "st".compareTo( tmpElement.getAttributeValue( "fsst" ).toLowerCase() ) != 0 )
				{
					current = tmpElement;
					Consumption c = new Consumption();
					c.accept( this );
					currentList.add( c );
				}
			}
		}
		if ( productionListE != null )
		{
			List currentList = dataflowBlock.getProductions();
			List children = productionListE.getChildren();

			for ( Iterator iter = children.iterator(); iter.hasNext(); )
			{
				Element tmpElement = ( Element ) iter.next();

				if ( "st".compareTo( tmpElement.getAttributeValue( "fsst" ).toLowerCase() ) != 0 )
				{
					current = tmpElement;
					Production p = new Production();
					p.accept( this );
					currentList.add( p );
				}
			}
		}
	}
}
