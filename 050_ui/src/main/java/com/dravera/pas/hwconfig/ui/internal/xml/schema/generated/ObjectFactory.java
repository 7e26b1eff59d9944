package com.dravera.pas.hwconfig.ui.internal.xml.schema.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the package <tt>com.dravera.pas.hwconfig.ui.internal.xml.schema.generated</tt> package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.dravera.pas.hwconfig.ui.internal.xml.schema.generated
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Project }
	 *
	 */
	public Project createProject() {
		// JAXB finds these factory methods through @XmlRegistry; each returns an empty instance
		// with all fields unset, so required children must be set before marshalling.
		return new Project();
	}

	/**
	 * Create an instance of {@link Project.Devices }
	 *
	 */
	public Project.Devices createProjectDevices() {
		// Devices starts with no list; getDevice creates it on first access.
		return new Project.Devices();
	}

	/**
	 * Create an instance of {@link Project.Devices.Device }
	 *
	 */
	public Project.Devices.Device createProjectDevicesDevice() {
		return new Project.Devices.Device();
	}

	/**
	 * Create an instance of {@link Project.Devices.Device.Modules }
	 *
	 */
	public Project.Devices.Device.Modules createProjectDevicesDeviceModules() {
		return new Project.Devices.Device.Modules();
	}

	/**
	 * Create an instance of {@link Property }
	 *
	 */
	public Property createProperty() {
		return new Property();
	}

	/**
	 * Create an instance of {@link Project.Devices.Device.Modules.Module }
	 *
	 */
	public Project.Devices.Device.Modules.Module createProjectDevicesDeviceModulesModule() {
		// The method names follow the nesting path, here Project, Devices, Device, Modules and
		// Module.
		return new Project.Devices.Device.Modules.Module();
	}

}
