/*
 * Rates how near target is to the opposite of from: it gathers the direct antonyms of every word
 * form in all of from's synsets, then returns the smallest synonym distance from any antonym to
 * target.
 */
package classifier.distances;

import classifier.utilities.WordNetUtils;

import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.WordNetDatabase;
import edu.smu.tspell.wordnet.WordSense;

import java.util.HashSet;
import java.util.Set;

public class WordNetOneLevelAntonym implements Distance {

	// Smallest synonym distance from any direct antonym of from to target
	@Override
	public int getDistance(String from, String target, int max) {
		WordNetUtils.setDatabaseDirectory();
		WordNetDatabase db = WordNetDatabase.getFileInstance();
		Synset[] synsets = db.getSynsets(from);
		Set<String> antonyms = new HashSet<>();
		for (int i = 0; i < synsets.length; i++){
			Synset s = synsets[i];
			for (String word : s.getWordForms()){
				WordSense[] ws = s.getAntonyms(word);
				for (WordSense sense : ws){
					antonyms.add(sense.getWordForm());
				}
			}
		}
		int leastDistance = -1;
		for (String antFrom : antonyms){
			int dist = TYPES.get("wordnet_synonym_distance").getDistance(antFrom, target, max);
			// The first result is kept even if -1, then replaced only by a smaller non-negative
			// one: results -1, 4, 2 give 2; no antonyms give -1.
			if ((dist < leastDistance && dist >= 0) || leastDistance == -1){
				leastDistance = dist;
			}
		}
		return leastDistance;
	}

}
