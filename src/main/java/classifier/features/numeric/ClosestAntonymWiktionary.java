/*
 * Scores a title and gloss by the Wiktionary antonym distance. It builds an antonym-then-synonym
 * distance on the given edition and asks SenseFeatureUtils for the closest word pair, with results
 * read from or stored in its table.
 */
package classifier.features.numeric;

import classifier.distances.WiktionaryOneLevelAntonym;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

/**
 * The least scaled Wiktionary antonym distance from a title word to a gloss word.
 */
public class ClosestAntonymWiktionary extends Feature {

	public static final int MAX_DIST = 5;
	/**
	 * This name is not a key of Distance.TYPES, because this distance needs the edition.
	 */
	public static final String LOOKUP_TABLE = "wiktionary_antonym_distance";
	public static final String LOOKUP_DB = "wiktionary_data_sets";

	public ClosestAntonymWiktionary(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		// A new distance object is built on every call, bound to the wkt passed in.
		return SenseFeatureUtils.getClosestWithDatabaseLookup(phrase, definition,
				new WiktionaryOneLevelAntonym(wkt), MAX_DIST, LOOKUP_DB, LOOKUP_TABLE, stops);
	}
}
