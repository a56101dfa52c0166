/*
 * Scores a title and gloss by their WordNet hyponym distances. It passes the shared WordNet
 * distance and its lookup table to SenseFeatureUtils, which averages over the word pairs.
 */
package classifier.features.numeric;

import classifier.distances.Distance;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

/**
 * The average scaled WordNet hyponym distance over title and gloss word pairs.
 */
public class AverageHyponymWordNet extends Feature {

	/**
	 * The hop limit passed to the distance search.
	 */
	public static final int MAX_DIST = 5;
	/**
	 * This is both the Distance.TYPES key and the table name; if no key matches, the map returns
	 * null.
	 */
	public static final String LOOKUP_TABLE = "wordnet_hyponym_distance";
	public static final String LOOKUP_DB = "wiktionary_data_sets";

	public AverageHyponymWordNet(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		return SenseFeatureUtils.getAverageWithDatabaseLookup(phrase, definition,
				Distance.TYPES.get(LOOKUP_TABLE), MAX_DIST, LOOKUP_DB, LOOKUP_TABLE, stops);
	}
}
