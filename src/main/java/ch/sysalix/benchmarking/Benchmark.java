package ch.sysalix.benchmarking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An {@link java.lang.annotation.Annotation} used to mark a method as a
 * benchmark.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
@Inherited
public @interface Benchmark {

	/**
	 * Defines the number of times a benchmark is run.
	 */
	public int times() default 10;

	/**
	 * Defines the format in which the results will be printed.
	 */
	public BenchmarkFormat format() default BenchmarkFormat.BRIEF;

	/**
	 * Defines how the benchmark is executed and measured.
	 */
	public BenchmarkType type() default BenchmarkType.AUTO;

}
