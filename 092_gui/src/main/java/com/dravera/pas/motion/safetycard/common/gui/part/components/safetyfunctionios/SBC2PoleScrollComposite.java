package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The {@link SBC2PoleScrollComposite} Connect 2 Poles SBC Safety Outputs as
 * one SBC. 
 *
 */
public class SBC2PoleScrollComposite extends SafetyFunctionScrollComposite {

	/**
	 * This value contains the {@link SafetyCard} that is the container
	 * for the {@link SBC2PoleScrollComposite}.
	 */
	private final SafetyCard _card;

	/**
	 * This value contains the SBC address.
	 */
	private final int _SBC_address;

	/**
	 * Creates a {@link SBC2PoleScrollComposite}.
	 * @param parent - the parent of the {@link SBC2PoleScrollComposite}.
	 * @param sccc - The {@link SafetyCardComponentsContainer} for the
	 * 	{@link SBC2PoleScrollComposite}.
	 * @param alignment - the alignment of the
	 * 	{@link SBC2PoleScrollComposite}.
	 * @param height - the height of the {@link SBC2PoleScrollComposite}.
	 * @param connections - The connection array for the
	 * 	{@link SBC2PoleScrollComposite}.
	 * @param portComposite - The {@link IOPortComposite} for the
	 * 	{@link SBC2PoleScrollComposite}.
	 * @param card - The {@link SafetyCard} for the
	 * 	{@link SBC2PoleScrollComposite}.
	 * @param sbcAddress - The SBC address.
	 */
	public SBC2PoleScrollComposite(Composite parent,
								   SafetyCardComponentsContainer sccc,
								   int alignment,
								   int height,
								   Connection[] connections,
								   IOPortComposite portComposite,
								   SafetyCard card,
								   int sbcAddress) {

		// The super constructor used here builds no content; addFunctionContainer must run after
		// the card and address are set, because it calls the overridden setSafetyFunctions, which
		// reads them.
		super(parent, sccc, alignment, height, portComposite);
		_card = card;
		_SBC_address = sbcAddress;
		addFunctionContainer(parent, alignment, height, connections);
	}

	@Override
	protected void setSafetyFunctions(Map<SafetyFunction, List<Connection>> map) {
		// The map handed in is ignored; the SBC2 functions are looked up on the card instead.
		List<SafetyFunction> sbc2PoleExpansionBlocks =
				SafetyCardConfigUtil
						.getFunctionsWithType(SafetyFunctionType.SBC2,
											  _card);
		SafetyFunction safetyFunction = null;

		// Takes the first SBC2 function whose "SBC" IO mapping equals this composite's address; a
		// mapping that is not an integer throws NumberFormatException.
		for(SafetyFunction sf : sbc2PoleExpansionBlocks) {
			FunctionIO functionIO =
					SafetyCardConfigUtil.getFunctionIO(sf, "SBC");
			if(functionIO != null &&
					_SBC_address == Integer.parseInt(functionIO.getInternalMapping())) {
				safetyFunction = sf;
				break;
			}
		}

		// When no function matches, nothing is added and the port's in-use flag is left unchanged.
		if(safetyFunction != null) {
			SafetyFunctionType type = safetyFunction.getSafetyFunctionType();
			Image image = FunctionIconFactory.
									createIcon(type,
											   FunctionIconFactory.
											   ICON_SIZE.
											   LARGE);
			Label label = new Label(_content, SWT.NONE);
			// Uses the single-argument tooltip, so no connection names are listed.
			label.setToolTipText(generateTooltipText(safetyFunction));
			label.setImage(image);

			_portComposite.setInUse(safetyFunction != null);

			// Without a container the label gets no double-click listener and is not tracked in
			// the map.
			if(_safetyCardComponentsContainer != null) {
				OpenSafetyFunctionDoubleClickListener safetylistener =
						new OpenSafetyFunctionDoubleClickListener(_safetyCardComponentsContainer,
																  safetyFunction.getInformation().
																  		getName());

				label.addMouseListener(safetylistener);
				_labelListenerMap.put(label, safetylistener);
			}
		}
	}
}
