package classifier.distances;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DistanceTest {

	private static int distance(String type, String from, String target, int max) {
		return Distance.TYPES.get("wordnet_" + type + "_distance").getDistance(from, target, max);
	}

	// Known WordNet 3.0 pairs
	@Test
	public void walksWordNetRelations() {
		assertEquals(1, distance("synonym", "car", "automobile", 1));
		assertEquals(0, distance("synonym", "car", "car", 1));
		assertEquals(1, distance("hypernym", "dog", "canine", 1));
		// dog, domestic animal, animal: not within 1 step
		assertEquals(-1, distance("hypernym", "dog", "animal", 1));
		assertEquals(2, distance("hypernym", "dog", "animal", 2));
		assertEquals(1, distance("hyponym", "canine", "dog", 1));
		assertEquals(-1, distance("hyponym", "dog", "canine", 1));
		assertEquals(0, distance("antonym", "good", "bad", 1));
	}
}
