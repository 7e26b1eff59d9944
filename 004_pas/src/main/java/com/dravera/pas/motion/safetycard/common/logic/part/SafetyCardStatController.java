package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineController;
import com.dravera.pas.motion.safetycard.common.logic.parser.StatCardXMLParser;

import org.eclipse.emf.ecore.EObject;

/**
 * Component controller that also supplies a parser for online polling of the card's data.
 */
public class SafetyCardStatController extends ASafetyComponentController implements IOnlineController
{

	private StatCardXMLParser _statCardXmlParser;

	public SafetyCardStatController(SafetyCardPartController cardController)
	{
		super(cardController);
		// One parser per controller, built once for this card; its buffered online data lives as
		// long as the controller.
		_statCardXmlParser = new StatCardXMLParser(cardController.getSafetyCardModel());
	}

	// --------------------------------------------------------------------------------
	// ISafetyComponentController Implementation
	// --------------------------------------------------------------------------------

	/**
	 * @see ISafetyComponentController#getName()
	 */
	@Override
	public String getName()
	{
		return Messages.Dynamic_Program;
	}

	/**
	 * @see ISafetyComponentController#getModel()
	 */
	@Override
	public EObject getModel()
	{
		return _cardController.getSafetyCardModel();
	}

	/**
	 * Resets the buffered online data of the parser.
	 *
	 * @param resetPos
	 *            whether the position data is reset, too.
	 */
	public void resetOnlineData(boolean resetPos)
	{
		// With resetPos false only the other buffered values are reset and position data is kept.
		_statCardXmlParser.resetOnlineData(resetPos);
	}

	/**
	 * @return the {@link AParser}s used for online polling by this controller.
	 */
	@Override
	public AParser[] getParsersForOnlinePolling()
	{
		// A new array is returned on each call, but it always wraps the same parser instance, so
		// buffered data is shared across polls.
		return new AParser[] { _statCardXmlParser };
	}

}
