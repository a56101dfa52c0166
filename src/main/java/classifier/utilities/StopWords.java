/*
 * Holds the stop words of one file and caches one instance per path, so repeated lookups read each
 * file only once. Words are trimmed and lower-cased on load, and queries are lower-cased as well.
 */
package classifier.utilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stop words of one file, one word a line; one instance per file.
 */
public class StopWords {

	/**
	 * Keyed by the exact path string, so two spellings of one file load it twice.
	 */
	private static final Map<String, StopWords> INSTANCES = new HashMap<String, StopWords>();

	private Set<String> words = new HashSet<String>();

	private StopWords(String path) {
		try {
			for (String line : Files.readAllLines(Paths.get(path))) {
				words.add(line.trim().toLowerCase());
			}
		} catch (IOException e) {
			// An unreadable file leaves the set empty, and that empty instance stays cached for
			// the path.
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized so that each path is loaded into the cache only once.
	 */
	public static synchronized StopWords getInstance(String path) {
		if (!INSTANCES.containsKey(path)) {
			INSTANCES.put(path, new StopWords(path));
		}
		return INSTANCES.get(path);
	}

	// Case-insensitive
	public boolean isStopWord(String word) {
		return words.contains(word.toLowerCase());
	}
}
