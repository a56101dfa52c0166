package classifier.model;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings and weights of a perceptron: one weight per feature, in order, then the bias. A
 * model file holds the lines ExperimentResult.toString() prints for a model:
 * "Features: [1, 2]", "iterations: 100", "learning rate: 0.1", "error bound: 0.01" and
 * "weights: [0.5, -0.25, 1.0]".
 */
public class ClassifierModel {
	public List<Integer> features;
	public int numIterations;
	public double learningRate;
	public double errorBound;
	public double[] weights;

	public ClassifierModel(int iterations, double errorBound, double learningRate, List<Integer> features) {
		this.numIterations = iterations;
		this.errorBound = errorBound;
		this.learningRate = learningRate;
		this.features = features;
		this.weights = new double[features.size() + 1];
	}

	// Loads a model file; a missing or malformed file fails with an unchecked exception
	public ClassifierModel(File file) {
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath());
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read model file: " + file, e);
		}
		for (String line : lines) {
			int colon = line.indexOf(":");
			if (colon < 0) {
				continue;
			}
			String name = line.substring(0, colon).trim();
			String value = line.substring(colon + 1).trim();
			if (name.equals("Features")) {
				features = new ArrayList<Integer>();
				for (String num : parseList(value)) {
					features.add(Integer.parseInt(num));
				}
			} else if (name.equals("iterations")) {
				numIterations = Integer.parseInt(value);
			} else if (name.equals("learning rate")) {
				learningRate = Double.parseDouble(value);
			} else if (name.equals("error bound")) {
				errorBound = Double.parseDouble(value);
			} else if (name.equals("weights")) {
				String[] nums = parseList(value);
				weights = new double[nums.length];
				for (int i = 0; i < nums.length; i++) {
					weights[i] = Double.parseDouble(nums[i]);
				}
			}
		}
		if (features == null || weights == null || weights.length != features.size() + 1) {
			throw new IllegalArgumentException("Model file needs one weight per feature and a bias: " + file);
		}
	}

	// "[1, 2]" gives {"1", "2"}; "[]" gives none
	private static String[] parseList(String value) {
		String inner = value.replace("[", "").replace("]", "").trim();
		if (inner.length() == 0) {
			return new String[0];
		}
		return inner.split("\\s*,\\s*");
	}
}
