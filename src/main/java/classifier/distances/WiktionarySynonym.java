package classifier.distances;

import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.RelationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each hop moves to a Wiktionary synonym on the current word's own page.
 */
public class WiktionarySynonym implements Distance {

	private IWiktionaryEdition wkt;

	public WiktionarySynonym(IWiktionaryEdition wkt) {
		this.wkt = wkt;
	}

	// Breadth-first search over synonym relations, up to max hops; -1 when target is not reached
	@Override
	public int getDistance(String from, String target, int max) {
		Map<String, Integer> distances = new HashMap<>();
		distances.put(from, 0);
		List<String> queue = new ArrayList<>();
		queue.add(from);
		while (!queue.isEmpty()) {
			String current = queue.remove(0);
			int currentDist = distances.get(current);
			// Words at distance max are recorded but not expanded
			if (current.equals(target) || currentDist >= max) {
				break;
			}
			for (String syn : WiktionaryUtils.getRelatedForWord(current, wkt, RelationType.SYNONYM)) {
				if (!distances.containsKey(syn)) {
					distances.put(syn, currentDist + 1);
					queue.add(syn);
				}
			}
		}
		if (distances.containsKey(target)) {
			return distances.get(target);
		}
		return -1;
	}
}
