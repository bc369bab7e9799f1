package com.e1c.chassis.gears.process;

/**
 * Error result stream of a process.
 *
 * @see IRoutineResult#err()
 */
public interface IRoutineErr {
}
