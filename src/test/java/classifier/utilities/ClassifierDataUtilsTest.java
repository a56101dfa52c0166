/*
 * Round-trips two senses through Sense.getDataString and ClassifierDataUtils.getSensesFromFile.
 * The first sense carries two features and a raw gloss that contains |. The file has a blank line
 * between the two senses, and the read list must keep their order and all their fields.
 */
package classifier.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import classifier.model.ClassifierData;
import classifier.model.Sense;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ClassifierDataUtilsTest {

	@Test
	public void readsBackSenseDataStrings() throws Exception {
		Sense s = new Sense("1:0:1", "kick the bucket", "to die", "{{idiomatic|euphemistic}} to [[die]]", 1);
		s.setFeature(3, 0.5);
		s.setFeature(10, 1.0);
		Sense t = new Sense("1:0:2", "kick the bucket", "to strike a bucket", "to [[strike]] a [[bucket]]", 0);
		File f = File.createTempFile("senses", ".txt");
		f.deleteOnExit();
		// The blank line between the records must be skipped, since exactly two senses are
		// expected back.
		Files.write(f.toPath(), (s.getDataString() + "\n\n" + t.getDataString() + "\n").getBytes());
		List<ClassifierData> read = ClassifierDataUtils.getSensesFromFile(f);
		assertEquals(2, read.size());
		Sense r = (Sense) read.get(0);
		// Joining with | checks all five fields in one comparison, including the | inside the raw
		// gloss.
		assertEquals("1:0:1|kick the bucket|to die|{{idiomatic|euphemistic}} to [[die]]|1",
				r.getKey() + "|" + r.getTitle() + "|" + r.getGloss() + "|" + r.getUncleanedGloss() + "|" + r.getLabel());
		assertEquals(0.5, r.getFeature(3), 0);
		assertEquals(1.0, r.getFeature(10), 0);
		// A feature never set reads back as null, not as 0.
		assertNull(r.getFeature(1));
		r = (Sense) read.get(1);
		assertEquals("1:0:2|to [[strike]] a [[bucket]]|0", r.getKey() + "|" + r.getUncleanedGloss() + "|" + r.getLabel());
		// The second sense had no features set, so feature 3 is also null.
		assertNull(r.getFeature(3));
	}
}
