/*
 * Finds a class's public methods by reflection and calls them on one instance built with the
 * public no-argument constructor. The BeforeClass methods run first. Each Benchmark method is then
 * timed run by run, with the Before and After methods wrapped around every run. Each method's
 * times are collected in milliseconds, optionally trimmed of outliers and printed as one line. The
 * AfterClass methods run last.
 */
package ch.sysalix.benchmarking;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;

/**
 * Runs the methods of a class marked with {@link Benchmark} and prints their
 * measurement results to {@link System#out}.
 * 
 */
public class BenchmarkRunner {

	/**
	 * Creates one instance of the given class and runs its marked methods on it.
	 */
	public static void run(Class<?> benchmarkClass) throws Exception {
		Object instance = benchmarkClass.getConstructor().newInstance();
		// getMethods returns only public methods, inherited ones included, in no particular order,
		// so benchmarks may run in any order.
		Method[] methods = benchmarkClass.getMethods();
		invoke(instance, methods, BeforeClass.class);
		for (Method method : methods) {
			Benchmark benchmark = method.getAnnotation(Benchmark.class);
			if (benchmark == null)
				continue;
			List<Double> times = new ArrayList<>();
			long start = System.nanoTime();
			// AUTO keeps starting runs until one second has passed since start, counting Before
			// and After time too; every other type runs exactly times() runs.
			while (benchmark.type() == BenchmarkType.AUTO ? System.nanoTime() - start < 1_000_000_000L
					: times.size() < benchmark.times()) {
				invoke(instance, methods, Before.class);
				long begin = System.nanoTime();
				method.invoke(instance);
				// Converts nanoseconds to milliseconds, for example 1,500,000 ns becomes 1.5 ms.
				times.add((System.nanoTime() - begin) / 1e6);
				invoke(instance, methods, After.class);
			}
			if (benchmark.type() == BenchmarkType.REMOVE_OUTLIERS) {
				DoubleSummaryStatistics all = statistics(times);
				// Drops runs more than two population standard deviations from the mean. For
				// example, nine runs near 0 ms and one of 100 ms give mean 10, deviation 30 and
				// limit 60, so only the 100 ms run is dropped.
				double limit = 2 * deviation(times, all.getAverage());
				times.removeIf(time -> Math.abs(time - all.getAverage()) > limit);
			}
			DoubleSummaryStatistics kept = statistics(times);
			System.out.println(benchmark.format() == BenchmarkFormat.BRIEF
					? String.format("%s: %.3f ms", method.getName(), kept.getAverage())
					: String.format("%s: %d runs, mean %.3f ms, min %.3f ms, max %.3f ms, deviation %.3f ms",
							method.getName(), kept.getCount(), kept.getAverage(), kept.getMin(), kept.getMax(),
							deviation(times, kept.getAverage())));
		}
		invoke(instance, methods, AfterClass.class);
	}

	private static void invoke(Object instance, Method[] methods, Class<? extends Annotation> annotation)
			throws Exception {
		for (Method method : methods)
			if (method.isAnnotationPresent(annotation))
				method.invoke(instance);
	}

	private static DoubleSummaryStatistics statistics(List<Double> times) {
		return times.stream().mapToDouble(Double::doubleValue).summaryStatistics();
	}

	private static double deviation(List<Double> times, double mean) {
		return Math.sqrt(times.stream().mapToDouble(time -> (time - mean) * (time - mean)).average().orElse(0));
	}
}
