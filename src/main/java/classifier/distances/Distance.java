package classifier.distances;

import java.util.HashMap;
import java.util.Map;

/**
 * A distance between two words over some relation; -1 when target is not reached within max steps.
 */
public interface Distance {

	/**
	 * Each distance under the name of the lookup table that stores its values.
	 */
	public static final Map<String, Distance> TYPES = new HashMap<String, Distance>() {
		private static final long serialVersionUID = 1L;

		{
			put("wordnet_synonym_distance", new WordNetSynonym());
			put("wordnet_antonym_distance", new WordNetOneLevelAntonym());
			put("wordnet_hypernym_distance", new WordNetHypernym());
			put("wordnet_hyponym_distance", new WordNetHyponym());
		}
	};

	public int getDistance(String from, String target, int max);
}
