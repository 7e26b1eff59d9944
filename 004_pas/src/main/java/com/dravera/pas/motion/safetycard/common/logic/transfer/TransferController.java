/*
 * Runs one transfer for one card and records its outcome. transfer checks the card and the file,
 * dispatches on the mode to export, import or upload, and turns any failure into a message. It
 * then stores the result in DISTransferData, notifies observers and, on failure, shows an error
 * through the UI handler. Export builds a transfer model from the card and writes it as XML.
 * Import reads XML into a transfer model and applies it inside a write transaction through
 * ImportModifier, which keeps the cause of a failure for the caller. DOWNLOAD is declared but ends
 * in the unsupported case.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectException;
import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData.TransferDataStatus;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler.MessageType;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.upload.CardConfigurationUploader;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Transfers one safety card configuration: exports it to a configuration file, imports a
 * configuration file into it or uploads it from its drive.
 */
public class TransferController {

	public enum TransferMode {
		IMPORT, EXPORT, UPLOAD, DOWNLOAD
	}

	/** Extension of a configuration file. */
	public static final String CONFIGURATION_FILE_EXTENSION = ".scpp"; //$NON-NLS-1$

	private final TransferMode _mode;

	private final DISTransferData _transferData;

	/**
	 * Notified in the order they were added, after every transfer run, whether it succeeded or
	 * failed.
	 */
	private final List<ITransferControllerStatusObserver> _observers = new ArrayList<>();

	/**
	 * @param files the configuration file to export to or import from (the first one is used)
	 */
	public TransferController(TransferMode mode, SafetyCard card, List<String> files) {
		_mode = mode;
		// Only the first file is used. A null or empty list leaves the file null, which transfer
		// reports as an error for every mode except UPLOAD.
		_transferData = new DISTransferData(card, files == null || files.isEmpty() ? null : files.get(0));
	}

	public TransferMode getMode() {
		return _mode;
	}

	public DISTransferData getTransferData() {
		return _transferData;
	}

	public void addStatusObserver(ITransferControllerStatusObserver observer) {
		_observers.add(observer);
	}

	/**
	 * Runs the transfer and tells the user when it failed.
	 *
	 * @return whether the configuration was transferred
	 */
	public boolean transfer(ITransferControllerUIHandler uiHandler) {
		String error = null;
		SafetyCard card = _transferData.getSafetyCard();
		try {
			// The card is checked before the file, so a missing card is reported first; UPLOAD
			// needs no file.
			if (card == null) {
				error = "No safety card configuration is selected."; //$NON-NLS-1$
			} else if (_mode != TransferMode.UPLOAD && _transferData.getFile() == null) {
				error = "No configuration file is given."; //$NON-NLS-1$
			} else {
				switch (_mode) {
				case EXPORT:
					// The card is cast to DIS3SafetyCard; any other card type throws
					// ClassCastException, which the catch below turns into the failure message.
					exportConfiguration((DIS3SafetyCard) card, Path.of(_transferData.getFile()));
					break;
				case IMPORT:
					importConfiguration((DIS3SafetyCard) card, Path.of(_transferData.getFile()));
					break;
				case UPLOAD:
					// Upload reports problems as a list instead of throwing, and only the first
					// error's text becomes the message.
					List<Errors> errors = CardConfigurationUploader.upload(_transferData);
					if (!errors.isEmpty()) {
						error = errors.get(0).getDisplayableError();
					}
					break;
				default:
					// DOWNLOAD reaches this case, so it always fails with this message.
					error = "Unsupported transfer mode " + _mode; //$NON-NLS-1$
					break;
				}
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
			// Every exception, including failed casts and file I/O, ends here. When the exception
			// has no message, its toString is used, so the stored message is never null.
			error = e.getMessage() != null ? e.getMessage() : e.toString();
		}
		// The status is set before observers are told, so they read the final state; success
		// stores an empty message.
		_transferData.setStatus(error == null ? TransferDataStatus.TRANSFERRED : TransferDataStatus.FAILED,
				error == null ? "" : error); //$NON-NLS-1$
		for (ITransferControllerStatusObserver observer : _observers) {
			observer.statusChanged();
		}
		// The dialog comes after the observers and only on failure; a null handler simply skips
		// it.
		if (error != null && uiHandler != null) {
			uiHandler.showMessage(MessageType.ERROR, error, false);
		}
		return error == null;
	}

	/**
	 * Writes the card's configuration as transfer XML to the file.
	 */
	public static void exportConfiguration(DIS3SafetyCard card, Path file) throws Exception {
		// The transfer model is first created for the card, then filled by the converter.
		DIS3Transfer transfer = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject(card);
		new DIS3TransferDataConverter().exportData(transfer, card);
		// EcoreUtil.copy gives a separate copy of the filled model, and that copy is what gets
		// serialized.
		String xml = XMLSerializationUtil.convertToXML((DIS3Transfer) EcoreUtil.copy(transfer));
		// Written in the same runtime XML charset that importConfiguration reads with.
		// Files.writeString creates the file or overwrites an existing one.
		Files.writeString(file, xml, EMFUtils.getRuntimeXMLCharset());
	}

	/**
	 * Replaces the card's configuration by the one of the transfer XML file.
	 */
	public static void importConfiguration(DIS3SafetyCard card, Path file) throws Exception {
		String xml = Files.readString(file, EMFUtils.getRuntimeXMLCharset());
		// Both the read and the XML conversion happen before any change to the card, so a bad file
		// fails without touching it.
		importTransfer(card, XMLSerializationUtil.convertFromXML(xml, DIS3Transfer.class));
	}

	/**
	 * Replaces the card's configuration by the one of the transfer model, in a write transaction of
	 * the card's project.
	 */
	public static void importTransfer(DIS3SafetyCard card, DIS3Transfer transfer) throws Exception {
		ImportModifier modifier = new ImportModifier(card, transfer);
		// Fails when the modifier call returns false or when the import recorded an exception. The
		// recorded exception is thrown in preference, so the caller sees the real cause, such as a
		// SafetyLoopException, instead of the generic text.
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier) || modifier._failure != null) {
			throw modifier._failure != null ? modifier._failure
					: new Exception("Import of the safety card configuration failed."); //$NON-NLS-1$
		}
	}

	/**
	 * Imports the transfer model into the card in a write transaction of the card's project.
	 */
	private static final class ImportModifier extends AEMFModifier {

		private final DIS3SafetyCard _card;

		private final DIS3Transfer _transfer;

		/**
		 * Set by modify before it throws, so importTransfer can rethrow the original exception.
		 */
		private Exception _failure;

		ImportModifier(DIS3SafetyCard card, DIS3Transfer transfer) {
			_card = card;
			_transfer = transfer;
		}

		@Override
		public IStatus modify() throws ExecutionException {
			try {
				new DIS3TransferDataConverter().importData(_transfer, _card);
			} catch (SafetyLoopException | SafetyCardProjectException | RuntimeException e) {
				_failure = e;
				throw new ExecutionException(e.getMessage(), e);
			}
			return Status.OK_STATUS;
		}

		@Override
		public String getDescriptionForUndoableStack() {
			return "Import safety card configuration"; //$NON-NLS-1$
		}

		@Override
		public EObject getModifiableObject() {
			return _card;
		}
	}
}
