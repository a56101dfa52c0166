/*
 * Checks that the WithDatabaseLookup helpers of SenseFeatureUtils take a stored distance from
 * wordnet_synonym_distance when a row exists and compute a WordNet distance otherwise. A row for a
 * word WordNet lacks is inserted first and deleted in finally, so it does not outlive the test
 * even when an assertion fails.
 */
package classifier.features.numeric;

import static org.junit.Assert.assertEquals;

import classifier.distances.Distance;
import classifier.utilities.StopWords;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

public class SenseFeatureUtilsTest {

	/**
	 * Opens a fresh connection for each statement, against the same database the helpers are
	 * given.
	 */
	private static void sql(String s) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost/wiktionary_data_sets", "root", ""); Statement st = c.createStatement()) {
			st.execute(s);
		}
	}

	@Test
	public void usesStoredDistancesBeforeComputingOne() throws Exception {
		String db = "wiktionary_data_sets", t = "wordnet_synonym_distance";
		Distance d = Distance.TYPES.get(t);
		StopWords stops = StopWords.getInstance("./stopwords/full.txt");
		// "zqsa" is in no WordNet synset: only its stored row can give it a positive value
		sql("INSERT INTO " + t + " VALUES ('zqsa', 'automobile', 0.25)");
		try {
			// car to automobile computed: synonym distance 1, (1 + 1) / (2 + 1); "an" is a stop word
			assertEquals(2.0 / 3, SenseFeatureUtils.getClosestWithDatabaseLookup("car", "an automobile", d, 2, db, t, stops), 1e-9);
			// Per title word, car gives 2/3 and zqsa its stored 0.25. Closest returns the smaller
			// value, 0.25, and the average below is their mean, 11/24.
			assertEquals(0.25, SenseFeatureUtils.getClosestWithDatabaseLookup("car zqsa", "an automobile", d, 2, db, t, stops), 1e-9);
			assertEquals((2.0 / 3 + 0.25) / 2, SenseFeatureUtils.getAverageWithDatabaseLookup("car zqsa", "an automobile", d, 2, db, t, stops), 1e-9);
		} finally {
			// Removes every row whose word1 is zqsa.
			sql("DELETE FROM " + t + " WHERE word1 = 'zqsa'");
		}
	}
}
