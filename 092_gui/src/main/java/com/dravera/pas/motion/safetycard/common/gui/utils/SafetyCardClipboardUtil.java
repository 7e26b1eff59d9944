/*
 * Helpers linking safety cards to the clipboard and to editing domains. One filters all clipboard
 * items across projects down to safety cards. The other resolves the editing domain of the project
 * a card is registered in.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils;

import com.dravera.pas.motion.common.logic.resource.TransactionEditingDomainGateway;
import com.dravera.pas.motion.common.logic.util.ClipboardUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SafetyCardClipboardUtil extends ClipboardUtils {

	public static List<SafetyCard> getCopiedSafetyConfigurations() {
		List<SafetyCard> cards = new ArrayList<SafetyCard>();
		// Items that are not SafetyCards are dropped, so the result is an empty list, never null,
		// when no card was copied.
		Collection<Object> objects = getAllTedClipboardItemsFromAllProjects();
		for (Object object : objects) {
			if (object instanceof SafetyCard) {
				cards.add((SafetyCard) object);
			}
		}
		return cards;
	}
	
	public static TransactionalEditingDomain getTedForSafetyCard(SafetyCard safetyCard) {
		TransactionalEditingDomain domain = null;
		SafetyCardProject project = SafetyCardProjectManager.getInstance()
				.getRegisteredSafetyCardProject(safetyCard);
		// A card without a registered project yields null, so callers must handle a missing
		// domain.
		if (project != null) {
			domain = TransactionEditingDomainGateway
					.getTransactionEditingDomain(project.getMotionProject());
		}
		return domain;
	}
}
