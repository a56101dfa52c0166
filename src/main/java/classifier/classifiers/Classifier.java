package classifier.classifiers;

import classifier.model.ClassifierData;

/**
 * Gives a label, 0 literal or 1 idiomatic, to one item.
 */
public interface Classifier {
	public int predict(ClassifierData cd);
}
