/*
 * Counts synonym hops between two words in WordNet by breadth-first search: each step queues every
 * word form sharing any synset, of any part of speech, with the current word. The hop count
 * recorded for target is returned, or -1 if the search, bounded by max hops, never reached it.
 */
package classifier.distances;

import classifier.utilities.WordNetUtils;

import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.WordNetDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordNetSynonym implements Distance {
	
	// Returns distance using path of synonyms
	@Override
	public int getDistance(String from, String target, int max){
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
			// Stops when target is dequeued or the dequeued word is already max hops away; with
			// max 0 the loop never runs, so only from itself scores 0.
			if (!distances.containsKey(current) || current.equals(target) || currentDist == max){
				break;
			}
			Synset[] synsets = db.getSynsets(current);
			Set<String> synonyms = new HashSet<>();
			for (Synset synset : synsets){
				for (String syn : synset.getWordForms()){
					synonyms.add(syn);
				}
			}
			for (String syn : synonyms){
				int alt = distances.get(current) + 1;
				// Unseen words, or words reached in fewer hops, are queued; words sharing a synset
				// with from get 1, and their synonyms 2.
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
