/*
 * Checks BenchmarkRunner on small nested classes: the call order around manual runs, the
 * one-second automatic loop and outlier removal. Printed output is captured by swapping
 * System.out.
 */
package ch.sysalix.benchmarking;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class BenchmarkRunnerTest {

	/**
	 * Static because the runner creates its own instances; each callback appends one letter so the
	 * test can check their order.
	 */
	static String calls = "";
	static int runs;

	public static class Manual {
		@BeforeClass public static void beforeClass() { calls += "C"; }
		@Before public void before() { calls += "b"; }
		@Benchmark(times = 2, type = BenchmarkType.MANUAL) public void work() { calls += "w"; }
		@After public void after() { calls += "a"; }
		@AfterClass public void afterClass() { calls += "D"; }
	}

	public static class Auto {
		@Benchmark public void work() { runs++; }
	}

	public static class Outliers {
		@Benchmark(type = BenchmarkType.REMOVE_OUTLIERS, format = BenchmarkFormat.FULL)
		public void work() throws Exception { Thread.sleep(++runs == 5 ? 100 : 0); }
	}

	@Test
	public void runsAroundManualBenchmark() throws Exception {
		// The unescaped dot matches whatever decimal separator the default locale prints.
		assertTrue(run(Manual.class).matches("work: \\d+.\\d{3} ms\\R"));
		assertEquals("CbwabwaD", calls);
	}

	@Test
	public void autoRunsForOneSecond() throws Exception {
		runs = 0;
		run(Auto.class);
		assertTrue(runs > 10);
	}

	@Test
	public void removesOutliers() throws Exception {
		runs = 0;
		assertTrue(run(Outliers.class).startsWith("work: 9 runs, mean "));
	}

	private static String run(Class<?> benchmarkClass) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			BenchmarkRunner.run(benchmarkClass);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
