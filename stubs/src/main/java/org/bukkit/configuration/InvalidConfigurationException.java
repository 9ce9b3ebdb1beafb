// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
