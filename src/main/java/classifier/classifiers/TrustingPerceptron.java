package classifier.classifiers;

import classifier.model.ClassifierData;
import classifier.model.ClassifierModel;

import java.util.List;

/**
 * A perceptron that trusts an existing idiom label: data labelled 1 is predicted 1.
 */
public class TrustingPerceptron extends Perceptron {

	public TrustingPerceptron(ClassifierModel model) {
		super(model);
	}

	public TrustingPerceptron(int iterations, double errorBound, double learningRate, List<Integer> features) {
		super(iterations, errorBound, learningRate, features);
	}

	@Override
	public int predict(ClassifierData cd) {
		if (cd.getLabel() == 1) {
			return 1;
		}
		return super.predict(cd);
	}
}
