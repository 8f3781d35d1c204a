package ch.sysalix.benchmarking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An {@link java.lang.annotation.Annotation} used to mark a method as an
 * "after"-benchmark method. These methods are executed after each
 * {@link Benchmark} method.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface After {}
