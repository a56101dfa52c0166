/*
 * Runs ProduceFile's command line for three kinds of output and reads each file back with the
 * project's readers. The kinds are senses with a chosen subset of features, all examples that
 * match a where clause, and a random sample of senses with a fixed number of examples each. The
 * example database is reloaded and a few feature values are set first, so the expected rows are
 * known.
 */
package fileio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import classifier.model.ClassifierData;
import classifier.utilities.ClassifierDataUtils;
import detector.model.Example;
import detector.utilities.ExampleUtilities;
import testsupport.TestData;

public class ProduceFileTest {

	/**
	 * The arguments are -kind, -db idioms and -outfile with a new temporary path, followed by the
	 * caller's flags. The method returns the file that ProduceFile wrote.
	 */
	private static File produce(String kind, String... args) throws Exception {
		File out = File.createTempFile(kind, ".txt");
		List<String> all = new ArrayList<String>(List.of("-kind", kind, "-db", "idioms", "-outfile", out.getPath()));
		all.addAll(List.of(args));
		ProduceFile.main(all.toArray(new String[0]));
		return out;
	}

	private static List<String> rows(List<ClassifierData> examples) {
		List<String> rows = new ArrayList<String>();
		for (ClassifierData cd : examples) {
			// The fields are joined as key|title|text|label, the same form the CONCAT_WS query
			// builds, so file rows and database rows compare as plain strings.
			rows.add(cd.getKey() + "|" + cd.getTitle() + "|" + ((Example) cd).getText() + "|" + cd.getLabel());
		}
		return rows;
	}

	@Test
	public void writesSensesExamplesAndRandomExamples() throws Exception {
		TestData.loadExample();
		// avg_capitals is set on 3:0:1 but is not among features 3 and 6, so it must not appear.
		// The expected features show 0.25 for 3:0:1 as feature 3 and 0.5 for 4:0:1 as feature 6.
		TestData.sql("UPDATE sense_data SET simple_definition_overlap = 0.25, avg_capitals = 2 WHERE sense_key = '3:0:1'",
				"UPDATE sense_data SET closest_synonym_phrase_definition_distance_wordnet = 0.5 WHERE sense_key = '4:0:1'");
		String test = "WHERE data_set = \"test\"";
		// Features 3 and 6 only, NULLs left out
		List<String> senses = new ArrayList<String>();
		for (ClassifierData s : ClassifierDataUtils.getSensesFromFile(
				produce("senses", "-table", "sense_data", "-where", test, "-features", "3,6"))) {
			senses.add(s.getKey() + " " + s.getLabel() + " " + s.getFeature(3) + " " + s.getFeature(4) + " " + s.getFeature(6));
		}
		// The senses are sorted because the order of rows in the file is not part of the check.
		Collections.sort(senses);
		assertEquals(List.of("3:0:1 1 0.25 null null", "3:0:2 0 null null null", "4:0:1 1 null null 0.5", "4:0:2 0 null null null"), senses);

		List<String> db = TestData.column("SELECT CONCAT_WS('|', sense_key, title, text, label) FROM example_data WHERE data_set = 'test'");
		List<String> examples = rows(ExampleUtilities.getExamplesFromFile(produce("examples", "-table", "example_data", "-where", test)));
		Collections.sort(examples);
		Collections.sort(db);
		// Both lists are sorted, so only the set of rows must match the test rows of the database.
		assertEquals(db, examples);

		// 2 random test senses with 1 of their 2 examples each
		List<String> random = rows(ExampleUtilities.getExamplesFromFile(
				produce("random", "-table", "example_data", "-where", test, "-num", "2", "-numexamples", "1")));
		assertEquals(2, random.size());
		// Each sampled row must be a test row. The first 6 characters hold the sense key and its
		// separator, as in "3:0:1|" against "4:0:2|", so different prefixes show that the two
		// examples come from two distinct senses.
		assertTrue(random.toString(), db.containsAll(random) && !random.get(0).startsWith(random.get(1).substring(0, 6)));
	}
}
