/*
 * Round-trips two examples through their detection strings. It writes them to a temporary file,
 * separated by a blank line and ended with a newline, then checks that getExamplesFromFile returns
 * exactly two examples with key, title, text and label in order.
 */
package detector.utilities;

import static org.junit.Assert.assertEquals;

import classifier.model.ClassifierData;

import detector.model.Example;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ExampleUtilitiesTest {

	@Test
	public void readsBackDetectionStrings() throws Exception {
		String a = new Example(1, "kick the bucket", "He will kick the bucket soon.", "1:0:1").getDetectionString();
		String b = new Example(0, "spill the beans", "Do not spill the beans on the floor.", "2:0:2").getDetectionString();
		File f = File.createTempFile("examples", ".txt");
		f.deleteOnExit();
		// The blank line and the trailing newline must not become examples, since exactly 2 are
		// expected.
		Files.write(f.toPath(), (a + "\n\n" + b + "\n").getBytes());
		List<ClassifierData> read = ExampleUtilities.getExamplesFromFile(f);
		assertEquals(2, read.size());
		Example e = (Example) read.get(0);
		// Joining the four fields with | lets one assert check them all and shows which field
		// differs.
		assertEquals("1:0:1|kick the bucket|He will kick the bucket soon.|1", e.getKey() + "|" + e.getTitle() + "|" + e.getText() + "|" + e.getLabel());
		e = (Example) read.get(1);
		assertEquals("2:0:2|spill the beans|Do not spill the beans on the floor.|0", e.getKey() + "|" + e.getTitle() + "|" + e.getText() + "|" + e.getLabel());
	}
}
