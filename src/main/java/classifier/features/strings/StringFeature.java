package classifier.features.strings;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import java.util.TreeMap;

/**
 * A text column computed for a sense or an example.
 */
public interface StringFeature {

	/*
	 * This is a lookup for every string feature
	 */
	public static final TreeMap<Integer, StringFeature> FEATURE_INDEXES = new TreeMap<Integer, StringFeature>() {
		private static final long serialVersionUID = 1L;

		{
			put(1, new SenseKey());
			put(2, new Title());
			put(3, new Gloss());
			put(4, new UncleanedGloss());
			put(5, new Parse());
		}
	};

	public String getDBName();

	public String calculate(String senseKey, String text, IWiktionaryEdition wkt);
}
