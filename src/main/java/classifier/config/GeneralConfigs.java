package classifier.config;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

/**
 * Reads single settings from any XML configuration file.
 */
public class GeneralConfigs {

	// The value of key (e.g. "default.database") in the file at path; null when the file cannot be
	// loaded, which prints its stack trace
	public static String getString(String path, String key) {
		try {
			return new XMLConfiguration(path).getString(key);
		} catch (ConfigurationException e) {
			e.printStackTrace();
			return null;
		}
	}
}
