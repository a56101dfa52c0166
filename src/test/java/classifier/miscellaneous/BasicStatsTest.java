/*
 * Runs BasicStats over the example database and checks the avg_capitals section of its printed
 * output. Every feature column is first zeroed and every gloss set. Then avg_capitals is set per
 * sense key and one gloss is emptied, so the expected counts and averages follow from the values
 * in the comments. Printed lines are parsed into a map from the text before " : " to the text
 * after it.
 */
package classifier.miscellaneous;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import classifier.features.numeric.Feature;
import testsupport.TestData;

public class BasicStatsTest {

	@Test
	public void printsCountsAndAveragesPerClass() throws Exception {
		TestData.loadExample();
		// AVG of an all-NULL column is NULL, which BasicStats cannot parse, so every feature is 0
		for (Feature f : Feature.FEATURE_INDEXES.values()) {
			TestData.sql("UPDATE sense_data SET gloss = 'g', " + f.getDBName() + " = 0");
		}
		// idioms 1, 3, 0, 2; literals 0.5, 0, 0 and 9 on a row without gloss, which is left out
		TestData.sql("UPDATE sense_data SET avg_capitals = CASE sense_key WHEN '1:0:1' THEN 1 WHEN '2:0:1' THEN 3"
				+ " WHEN '4:0:1' THEN 2 WHEN '1:0:2' THEN 0.5 WHEN '4:0:2' THEN 9 ELSE 0 END",
				"UPDATE sense_data SET gloss = '' WHERE sense_key = '4:0:2'");
		String out = TestData.printed(() -> BasicStats.main(new String[] {"idioms", "sense_data", "gloss"}));
		// Keeps the text after the avg_capitals header up to the next ***, so lines of other
		// features do not enter the map.
		String section = out.split("Feature: avg_capitals")[1].split("\\*\\*\\*")[0];
		Map<String, String> printed = new HashMap<String, String>();
		for (String line : section.split("\n")) {
			if (line.contains(" : ")) {
				String[] kv = line.split(" : ");
				// Collapsing whitespace makes the key independent of how the printed label is
				// padded.
				printed.put(kv[0].replaceAll("\\s+", " ").trim(), kv[1].trim());
			}
		}
		String lit = "WHERE label != 1 AND gloss != \"\"", id = "WHERE label = 1 AND gloss != \"\"";
		// Only values above 0: idioms 1, 3, 2 and the literal 0.5
		assertEquals("3.000000", printed.get("For " + id + " AND > 0"));
		assertEquals("1.000000", printed.get("For " + lit + " AND > 0"));
		assertEquals("2.000000", printed.get("Average " + id + " AND > 0"));
		assertEquals("0.500000", printed.get("Average " + lit + " AND > 0"));
		// The idiom values above 0 are 1, 3 and 2, and two of the three are at least 2, giving 2
		// and 0.6667.
		assertEquals("2.000000 (0.6667)", printed.get(id + " AND > 0 AND >= 2.0"));
		// All values: idioms average 6 / 4, literals 0.5 / 3
		assertEquals("4.000000", printed.get("For " + id));
		assertEquals("3.000000", printed.get("For " + lit));
		assertEquals("1.500000", printed.get("Average " + id));
		assertEquals("0.166667", printed.get("Average " + lit));
		// Of the idiom values 1, 3, 0 and 2, the two below 1.5 are 1 and 0, which is half of four.
		assertEquals("2.000000 (0.5)", printed.get(id + " AND < 1.5"));
		assertEquals("3.000000", printed.get("Maximum " + id));
		// The maximum and minimum are taken over all four idiom values, 0 included.
		assertEquals("0.000000", printed.get("Minimum " + id));
	}
}
