// Stand-in for the host program: gui.installation.RobotInstallationLookupService, plain.
package gui.installation;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Gives the components of the installation, one of each type, made when first asked for.
 */
@Singleton
public class RobotInstallationLookupService {

	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	public synchronized <T> T getComponent(Class<T> type) {
		Object component = components.get(type);
		if (component == null) {
			try {
				component = type.getConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("No installation component of type " + type.getName(), e);
			}
			components.put(type, component);
		}
		return type.cast(component);
	}
}
