package classifier.features.numeric;

import classifier.distances.Distance;
import classifier.utilities.StemUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import mysql.utilities.MySQLConnection;

public class AverageSynonymWordNet extends Feature {

	public static final int MAX_DIST = 5;
	public static final String LOOKUP_TABLE = "wordnet_synonym_distance";
	public static final String LOOKUP_DB = "wiktionary_data_sets";

	public AverageSynonymWordNet(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		// The distance measure is chosen by the same name as the lookup table.
		Distance d = Distance.TYPES.get(LOOKUP_TABLE);

		String cleanGloss = StemUtils.cleanSentence(definition);

		String[] titleWords = StemUtils.cleanSentence(phrase).split(" ");

		String[] glossWords = cleanGloss.split(" ");

		MySQLConnection moby = MySQLConnection.getInstance(
				"localhost", LOOKUP_DB,
				"root", "");

		double total = 0;
		double count = 0;
		for (String tW : titleWords) {
			if (tW.trim().length() == 0) {
				continue;
			}

			for (String gW : glossWords) {
				// Stop words are filtered only on the gloss side. Title words are skipped only
				// when blank.
				if (stops.isStopWord(gW) || gW.trim().length() <= 0) {
					continue;
				}

				/*
				 * Right here, try to look up the distance in the
				 * distance table. If it cannot be found, then the
				 * distance is calculated.
				 */
				Double result = moby.selectFromDistanceTable(LOOKUP_TABLE, tW,
						gW);

				double dist = MAX_DIST + 2;

				if (result != null) {
					/*
					 * If the value is not null, then we have the answer
					 */
					dist = result;
				} else {
					/*
					 * If we cannot retrieve a distance, we calculate the
					 * distance (bounded by the max distance), add 1 to it
					 * and scale it by one more than the max distance.
					 */

					dist = d.getDistance(tW, gW, MAX_DIST);
					dist = dist + 1;
					// Only computed distances are shifted and scaled, and table values are used as
					// stored. For example, a computed distance of 2 becomes (2+1)/6 = 0.5.
					dist = (1.0 * dist) / (MAX_DIST + 1);
				}

				total += dist;
				count++;
			}
		}

		// Returns 0 when no title and gloss word pair was scored.
		if (count > 0) {
			return (total) / count;
		}

		return 0;
	}
}
