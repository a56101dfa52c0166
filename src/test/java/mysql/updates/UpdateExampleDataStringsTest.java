/*
 * Blanks every example title, then runs UpdateExampleDataStrings with columns 1, 2 and 5 on the
 * rows of sense 4:0:2. It checks that those rows gain a dependency parse whose words come from
 * their own text, that their sense key stays, and that their title is refilled from the parsed
 * Wiktionary.
 */
package mysql.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import testsupport.TestData;

public class UpdateExampleDataStringsTest {

	@Test
	public void writesTheSenseKeyTitleAndParseOfTheSelectedExamples() throws Exception {
		TestData.loadExample();
		// With every title emptied first, a title found afterwards must have been written by the
		// update.
		TestData.sql("UPDATE example_data SET title = ''");
		UpdateExampleDataStrings.main(new String[] {"idioms", "example_data", TestData.wiktionary().getPath(), "1,2,5", "WHERE sense_key = '4:0:2'"});
		List<String> rows = TestData.column("SELECT CONCAT(text, '|', parse) FROM example_data WHERE parse IS NOT NULL");
		for (String row : rows) {
			String text = row.split("\\|")[0], parse = row.split("\\|")[1];
			assertTrue(parse, parse.contains("nsubj("));
			// Every dependency joins two numbered words of the sentence (or the root)
			for (String dep : parse.split("\\) ?")) {
				// Splitting on ")" and an optional space drops each closing parenthesis, so a
				// piece looks like "nsubj(have-2, I-1" and the pattern ends without ")". Group 1
				// is the head and group 2 is the dependent.
				Matcher m = Pattern.compile("[a-z:]+\\((\\S+)-\\d+, (\\S+)-\\d+").matcher(dep);
				assertTrue(dep, m.matches() && text.contains(m.group(2)));
				assertTrue(dep, m.group(1).equals("ROOT") || text.contains(m.group(1)));
			}
		}
		// The sense key stays and the title comes from that sense
		assertEquals(List.of("4:0:2|cold feet", "4:0:2|cold feet"), TestData.column("SELECT CONCAT(sense_key, '|', title) FROM example_data WHERE parse IS NOT NULL"));
	}
}
