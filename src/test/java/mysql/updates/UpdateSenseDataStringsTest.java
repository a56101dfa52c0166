/*
 * Runs UpdateSenseDataStrings on the senses whose keys start with "1:". It checks that only those
 * rows get a title, and that 1:0:1 receives both the cleaned gloss and the raw wikitext gloss from
 * the parsed example dump.
 */
package mysql.updates;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import testsupport.TestData;

public class UpdateSenseDataStringsTest {

	@Test
	public void fillsTitleAndGlossesFromTheParsedWiktionary() throws Exception {
		TestData.loadExample();
		UpdateSenseDataStrings.main(new String[] {"idioms", "sense_data", TestData.wiktionary().getPath(), "2,3,4", "WHERE sense_key LIKE '1:%'"});
		// sense_key < '3' compares strings and selects the keys starting with 1 or 2. The two 2:
		// rows fall outside the where clause and keep empty titles.
		assertEquals(Arrays.asList("kick the bucket", "kick the bucket", "", ""),
				TestData.column("SELECT title FROM sense_data WHERE sense_key < '3' ORDER BY sense_key"));
		assertEquals(Arrays.asList("to die|{{idiomatic|euphemistic}} to [[die]]"),
				TestData.column("SELECT CONCAT(gloss, '|', uncleaned_gloss) FROM sense_data WHERE sense_key = '1:0:1'"));
	}
}
