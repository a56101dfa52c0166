/*
 * Checks that ClassifierConfigs reads a key from the selected section of an XML file and falls
 * back to the default section when that section lacks the key. setSection switches which section
 * is read first. getSClassifier maps the classifierType text to a classifier class, or to null for
 * svm.
 */
package classifier.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import classifier.classifiers.Perceptron;
import classifier.classifiers.TrustingPerceptron;

public class ClassifierConfigsTest {

	@Test
	public void readsTheSectionThenTheDefault() throws Exception {
		File xml = File.createTempFile("config", ".xml");
		Files.writeString(xml.toPath(), "<config><default><classifierType>perceptron</classifierType><iterations>5</iterations>"
				+ "<sensesPath>senses.txt</sensesPath><trainPath>train.txt</trainPath>"
				+ "<learningRate>0.5</learningRate><errorBound>0.1</errorBound><features>3,6</features></default>"
				+ "<trust><classifierType>trusting</classifierType><iterations>7</iterations></trust>"
				+ "<other><classifierType>svm</classifierType></other></config>");
		// Before setSection, reads come from the default section, where perceptron maps to
		// Perceptron.
		ClassifierConfigs cc = ClassifierConfigs.getInstance(xml.getPath());
		assertEquals(Perceptron.class, cc.getSClassifier().getClass());
		assertEquals("senses.txt", cc.getSString(ClassifierConfigs.SENSES_PATH));
		cc.setSection("trust");
		// Iterations 7 comes from trust, while learning rate 0.5 and features 3,6 fall through to
		// the default section.
		assertEquals(7, (int) cc.getSInt(ClassifierConfigs.ITERATIONS));
		assertEquals(0.5, cc.getSDouble(ClassifierConfigs.LEARNING_RATE), 0);
		assertEquals(Arrays.asList(3, 6), cc.getSFeatures(ClassifierConfigs.FEATURES));
		assertEquals(TrustingPerceptron.class, cc.getSClassifier().getClass());
		cc.setSection("other");
		// The other section has no iterations, so the default's raw text 5 is returned as a
		// string.
		assertEquals("5", cc.getSString(ClassifierConfigs.ITERATIONS));
		// svm maps to no classifier type here, so getSClassifier gives null.
		assertNull(cc.getSClassifier());
	}
}
