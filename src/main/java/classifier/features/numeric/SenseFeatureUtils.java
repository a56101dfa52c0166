/*
 * Scores how close the words of a title are to the words of a gloss. Each non-blank title word is
 * paired with each gloss word that is neither blank nor a stop word. A pair's score comes from a
 * lookup table in a MySQL database when it has one, and otherwise from the given Distance,
 * normalized. One method keeps the smallest positive score and the other takes the mean of all
 * scores. Both return 0 when no pair is scored.
 */
package classifier.features.numeric;

import classifier.distances.Distance;
import classifier.utilities.StemUtils;
import classifier.utilities.StopWords;

import mysql.utilities.MySQLConnection;

public class SenseFeatureUtils {

	public static double getClosestWithDatabaseLookup(String title,
			String gloss, Distance d, int maxDist, String lookupDb,
			String lookupTable, StopWords stops) {
		String cleanGloss = StemUtils.cleanSentence(gloss);
		String[] titleWords = StemUtils.cleanSentence(title).split(" ");
		String[] glossWords = cleanGloss.split(" ");

		// Sentinel above any normalized score; if it is still unchanged at the end, no pair was
		// accepted and 0 is returned.
		double leastDistance = maxDist + 2;
		MySQLConnection moby = MySQLConnection.getInstance("localhost", lookupDb,
				"root", "");
		for (String tW : titleWords) {
			if (tW.trim().length() == 0) {
				//it...happens
				continue;
			}
			for (String gW : glossWords) {
				// Stop words are filtered only on the gloss side; title words are checked for
				// blanks only.
				if (stops.isStopWord(gW) || gW.trim().length() <= 0) {
					continue;
				}

				Double result = moby.selectFromDistanceTable(lookupTable, tW,
						gW);
				double dist = maxDist + 2;//any totally invalid

				if (result != null) {
					dist = result;
				} else {
					//not in the lookup table: compute and normalize by maxDist + 1
					dist = d.getDistance(tW, gW, maxDist) + 1;
					// Adding one before dividing keeps a distance of 0 positive. For example, with
					// maxDist 3 a raw distance of 1 gives (1+1)/4 = 0.5.
					dist = (1.0 * dist) / (maxDist + 1);
				}

				// Only scores above zero count, so a 0 stored in the table never becomes the
				// minimum.
				if (dist < leastDistance && dist > 0.) {
					leastDistance = dist;
				}
			}
		}

		if (leastDistance == (maxDist + 2)) {
			leastDistance = 0.;
		}

		return leastDistance;

	}

	public static double getAverageWithDatabaseLookup(String title,
			String gloss, Distance d, int maxDist, String lookupDb,
			String lookupTable, StopWords stops) {
		String cleanGloss = StemUtils.cleanSentence(gloss);
		String[] titleWords = StemUtils.cleanSentence(title).split(" ");
		String[] glossWords = cleanGloss.split(" ");

		MySQLConnection moby = MySQLConnection.getInstance("localhost", lookupDb,
				"root", "");
		double total = 0.;
		double count = 0.;
		for (String tW : titleWords) {
			if (tW.trim().length() == 0) {
				//it...happens
				continue;
			}
			for (String gW : glossWords) {

				if (stops.isStopWord(gW) || gW.trim().length() <= 0) {
					continue;
				}

				Double result = moby.selectFromDistanceTable(lookupTable, tW,
						gW);
				double dist = maxDist + 2;//any totally invalid

				if (result != null) {
					dist = result;
				} else {
					//not in the lookup table: compute and normalize by maxDist + 1
					dist = d.getDistance(tW, gW, maxDist) + 1;
					dist = (1.0 * dist) / (maxDist + 1);
				}
				total += dist;
				count += 1.0;

			}
		}

		// With no scored pair this returns 0 instead of dividing 0 by 0.
		if (count > 0) {
			return total / count;
		} else {
			return 0.;
		}

	}

}
