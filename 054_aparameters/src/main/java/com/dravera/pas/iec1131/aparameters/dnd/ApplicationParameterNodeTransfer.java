/*
 * Carries application parameters through drag and drop as a byte array holding an int count
 * followed by one UTF string per parameter id. javaToNative writes that layout and nativeToJava
 * reads it back in the same order, so the two must change together. On the drop side each id is
 * resolved through the controller given to the constructor, which is the only state the instance
 * keeps apart from the registered type id.
 */
package com.dravera.pas.iec1131.aparameters.dnd;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Handles drag and drop transfer for {@link ApplicationParameter} nodes in the
 * Application Parameters tree.
 */
public class ApplicationParameterNodeTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "application-parameter-transfer-format";
	/**
	 * Registered when the class loads; the returned id pairs TYPE_NAME with the platform format
	 * reported by getTypeIds and getTypeNames.
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	private APController _apController;

	/**
	 * Creates a new transfer for Application Parameters nodes.
	 */
	public ApplicationParameterNodeTransfer(APController apController) {

		_apController = apController;
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {

		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

		// Any object that is not a collection produces no native data. Non-parameter elements are
		// filtered out first, so the count written always matches the number of ids written.
		if (object instanceof Collection<?>) {

			// create collection with valid Objects (only ApplicationParameter objects)
			final List<ApplicationParameter> apParamCollection = ((Collection<?>) object).stream()
					.filter(el -> el instanceof ApplicationParameter).map(el -> (ApplicationParameter) el)
					.collect(Collectors.toList());

			try {
				byte[] buffer = null;
				try (DataOutputStream out = new DataOutputStream(byteOut);) {

					out.writeInt(apParamCollection.size());

					for (ApplicationParameter applicationParameter : apParamCollection) {

						out.writeUTF(applicationParameter.getId());
					}

					out.close();
					buffer = byteOut.toByteArray();
					byteOut.close();
				}
				// The finished byte array is handed to ByteArrayTransfer, which does the platform
				// conversion.
				super.javaToNative(buffer, transferData);
			} catch (IOException e) {

				throw new RuntimeException(e);
			}
		}
	}

	@Override
	protected Object nativeToJava(TransferData data) {

		final byte[] bytes = (byte[]) super.nativeToJava(data);

		if (bytes != null) {

			try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));) {

				// Get the number of objects we need to read
				int n = in.readInt();
				List<ApplicationParameter> applicationParameterItems = new ArrayList<>();

				for (int i = 0; i < n; i++) {

					final String applicationParameterId = in.readUTF();

					// Ids are resolved against the controller at drop time, not carried as
					// objects.
					final Optional<ApplicationParameter> optionalParameter = _apController
							.getApplicationParameterById(applicationParameterId);

					// Unknown ids are skipped silently, so the list can be shorter than the count
					// read; for example 3 ids with one unresolvable yield 2 parameters.
					if (optionalParameter.isPresent()) {
						applicationParameterItems.add(optionalParameter.get());
					}
				}

				// Returns a list of the application parameters that were found
				return applicationParameterItems;

			} catch (IOException e) {

				throw new RuntimeException(e);
			}
		}
		// Null when the platform supplied no bytes for this format.
		return null;
	}

	@Override
	protected int[] getTypeIds() {

		return new int[] { TYPEID };
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}
}
