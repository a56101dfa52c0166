package classifier.classifiers;

import classifier.model.ClassifierData;
import classifier.model.ClassifierModel;

import java.util.List;

/**
 * A linear classifier over the model's features: label 1 when the bias plus the weighted feature
 * values is above 0.
 */
public class Perceptron implements Classifier {

	protected ClassifierModel model;

	public Perceptron(ClassifierModel model) {
		this.model = model;
	}

	// A new model with these settings and zero weights
	public Perceptron(int iterations, double errorBound, double learningRate, List<Integer> features) {
		this(new ClassifierModel(iterations, errorBound, learningRate, features));
	}

	@Override
	public int predict(ClassifierData cd) {
		// The bias is the weight after the last feature's
		double sum = model.weights[model.features.size()];
		for (int i = 0; i < model.features.size(); i++) {
			// A feature the data lacks counts 0
			Double value = cd.getFeature(model.features.get(i));
			if (value != null) {
				sum += model.weights[i] * value;
			}
		}
		return sum > 0 ? 1 : 0;
	}
}
