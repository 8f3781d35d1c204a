package ch.sysalix.benchmarking;

/**
 * An {@link Enum} which is use to declare how a benchmark will be executed and
 * measured.
 * 
 */
public enum BenchmarkType {
  /**
   * The number of runs is determined automatically.
   */
  AUTO,
  /**
   * The benchmark will be run the number of times specified in
   * {@link Benchmark#times()}
   */
  MANUAL,
  /**
   * Outlying measurements are taken into account when computing the result.
   */
  REMOVE_OUTLIERS;
}
