package classifier.model;

/**
 * A classified item with the classifier's score for it: negative leans to label 0, positive to 1.
 */
public class Result {
	private double difference;
	private ClassifierData cd;

	public Result(double difference, ClassifierData cd) {
		this.difference = difference;
		this.cd = cd;
	}

	public double getDifference() {
		return difference;
	}

	public ClassifierData getClassifierData() {
		return cd;
	}
}
