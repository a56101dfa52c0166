/*
 * Scores a title and gloss by the closest WordNet synonym distance. The shared distance from
 * Distance.TYPES and its table name go to SenseFeatureUtils.
 */
package classifier.features.numeric;

import classifier.distances.Distance;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

/**
 * The least scaled WordNet synonym distance from a title word to a gloss word.
 */
public class ClosestSynonymWordNet extends Feature {

	/**
	 * The hop limit given to the search.
	 */
	public static final int MAX_DIST = 5;
	/**
	 * Must equal a Distance.TYPES key; the same string selects both the distance and the table.
	 */
	public static final String LOOKUP_TABLE = "wordnet_synonym_distance";
	public static final String LOOKUP_DB = "wiktionary_data_sets";

	public ClosestSynonymWordNet(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		return SenseFeatureUtils.getClosestWithDatabaseLookup(phrase, definition,
				Distance.TYPES.get(LOOKUP_TABLE), MAX_DIST, LOOKUP_DB, LOOKUP_TABLE, stops);
	}
}
