/*
 * Finds the least WordNet-free, Wiktionary-only distance that starts at an antonym of a word. It
 * takes the antonyms listed on the word's own page and runs the synonym search of
 * WiktionarySynonym from each one toward the target.
 */
package classifier.distances;

import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.RelationType;

public class WiktionaryOneLevelAntonym implements Distance {

	private WiktionarySynonym synonyms;
	private IWiktionaryEdition wkt;

	public WiktionaryOneLevelAntonym(IWiktionaryEdition wkt) {
		this.wkt = wkt;
		// Shares the same edition, so both hops read one Wiktionary.
		synonyms = new WiktionarySynonym(wkt);
	}

	// Smallest Wiktionary synonym distance from any antonym on from's own page to target
	@Override
	public int getDistance(String from, String target, int max) {
		int leastDistance = -1;
		for (String antFrom : WiktionaryUtils.getRelatedForWord(from, wkt, RelationType.ANTONYM)) {
			int dist = synonyms.getDistance(antFrom, target, max);
			// The first antonym's result is kept even when it is -1, and a later result replaces
			// it only if it is non-negative and smaller; results -1, 3, 2 give 2, and no antonyms
			// gives -1.
			if ((dist < leastDistance && dist >= 0) || leastDistance == -1) {
				leastDistance = dist;
			}
		}
		return leastDistance;
	}
}
