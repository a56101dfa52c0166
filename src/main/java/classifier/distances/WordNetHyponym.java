/*
 * Finds how many hyponym steps lead from one noun down to another in WordNet, by a breadth-first
 * search from from that is bounded by max steps. Each step takes every noun sense of the current
 * word and queues all word forms of their hyponyms, while distances keeps the step count of each
 * word seen. The count recorded for target is returned, or -1 when target was not reached.
 */
package classifier.distances;

import classifier.utilities.WordNetUtils;

import edu.smu.tspell.wordnet.NounSynset;
import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.SynsetType;
import edu.smu.tspell.wordnet.WordNetDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordNetHyponym implements Distance {

	// Breadth-first search over noun hyponym links, up to max steps
	@Override
	public int getDistance(String from, String target, int max) {
		WordNetUtils.setDatabaseDirectory();
		WordNetDatabase db = WordNetDatabase.getFileInstance();
		Map<String, Integer> distances = new HashMap<>();
		Map<String, String> backs = new HashMap<>();
		distances.put(from, 0);
		List<String> queue = new ArrayList<>();
		queue.add(from);
		int currentDist = 0;
		while (!queue.isEmpty() && currentDist < max){
			String current = queue.remove(0);
			currentDist = distances.get(current);
			// The search stops once target is dequeued or the dequeued word sits max steps away;
			// with max 0 the loop never runs, so only from itself scores 0.
			if (!distances.containsKey(current) || current.equals(target) || currentDist == max){
				break;
			}
			Synset[] synsets = db.getSynsets(current, SynsetType.NOUN);
			Set<String> hyponyms = new HashSet<>();
			for (Synset synset : synsets){
				NounSynset ns = (NounSynset) synset;
				NounSynset[] hypos = ns.getHyponyms();
				for (NounSynset hyposet : hypos){
					for (String hypo : hyposet.getWordForms()){
						hyponyms.add(hypo);
					}
				}
			}
			for (String syn : hyponyms){
				int alt = distances.get(current) + 1;
				// A word is queued only when unseen or newly reachable in fewer steps, so if B is
				// a hyponym of A and C of B, C is recorded at 2.
				if (!distances.containsKey(syn) || distances.get(syn) > alt){
					distances.put(syn, alt);
					backs.put(syn, current);
					queue.add(syn);
				}
			}
		}
		if (distances.containsKey(target)){
			return distances.get(target);
		}
		return -1;
	}

}
