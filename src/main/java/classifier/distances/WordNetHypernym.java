/*
 * Finds how many hypernym steps lead from one noun to another in WordNet, by a breadth-first
 * search from from that ends at target or at max steps. Each step looks up every noun sense of the
 * current word and queues all word forms of their hypernyms, while distances keeps the step count
 * of each word seen. The result is target's count, or -1 if target was never seen.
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

public class WordNetHypernym implements Distance {

	// Breadth-first search over noun hypernym links, up to max steps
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
			// A dequeued target ends the search, so from equal to target gives 0; a dequeued word
			// already max steps away also ends it.
			if (!distances.containsKey(current) || current.equals(target) || currentDist == max){
				break;
			}
			Synset[] synsets = db.getSynsets(current, SynsetType.NOUN);
			Set<String> hypernyms = new HashSet<>();
			for (Synset synset : synsets){
				NounSynset ns = (NounSynset) synset;
				NounSynset[] hypers = ns.getHypernyms();
				for (NounSynset hypset : hypers){
					for (String hyp : hypset.getWordForms()){
						hypernyms.add(hyp);
					}
				}
			}
			for (String syn : hypernyms){
				int alt = distances.get(current) + 1;
				// Only unseen words, or words now reachable in fewer steps, are queued, so each
				// count is the smallest found; if A's hypernym is B and B's is C, C gets 2.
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
