package ch.sysalix.benchmarking;

/**
 * An {@link Enum} which is used to declare the format of the printed measurement
 * result.
 * 
 */
public enum BenchmarkFormat {
	/**
	 * The printed measurement result will be reduced to a minimum
	 */
	BRIEF,
	/**
	 * The printed measurement result will contain additional information.
	 */
	FULL;
}
