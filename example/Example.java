/*
 * Benchmarks sorting 200,000 ints from a fixed-seed Random three ways. BenchmarkRunner uses one
 * instance: it fills the shared numbers once, gives each timed run a fresh copy, and clears the
 * fields afterwards.
 */
import ch.sysalix.benchmarking.*;
import java.util.Arrays;
import java.util.Random;

/**
 * Times the sorting of an array of random numbers.
 */
public class Example {

	private static int[] numbers;
	private int[] array;

	/** Fills the numbers to sort. */
	@BeforeClass
	public static void fill() {
		numbers = new Random(1).ints(200_000).toArray();
	}

	/** Copies the numbers afresh before each run. */
	@Before
	public void copy() {
		// Each run sorts in place, so without a fresh copy every later run would sort data that is
		// already sorted.
		array = numbers.clone();
	}

	/** Sorts the copy as often as one second allows. */
	@Benchmark
	public void sort() {
		Arrays.sort(array);
	}

	/** Sorts the copy in parallel 20 times. */
	@Benchmark(times = 20, type = BenchmarkType.MANUAL, format = BenchmarkFormat.FULL)
	public void parallelSort() {
		Arrays.parallelSort(array);
	}

	/** Sorts half of the copy 20 times, leaving outlying runs out. */
	@Benchmark(times = 20, type = BenchmarkType.REMOVE_OUTLIERS, format = BenchmarkFormat.FULL)
	public void sortHalf() {
		// With 200,000 numbers this sorts indices 0 to 99,999 and leaves the rest unsorted.
		Arrays.sort(array, 0, array.length / 2);
	}

	/** Drops the sorted copy. */
	@After
	public void drop() {
		array = null;
	}

	/** Drops the numbers. */
	@AfterClass
	public static void dropAll() {
		numbers = null;
	}

	/** Runs the benchmarks. */
	public static void main(String[] args) throws Exception {
		BenchmarkRunner.run(Example.class);
	}
}
